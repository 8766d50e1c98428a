/*
 * Streams a contract's stored content file to the browser as a Struts download. getStreamInfo
 * takes the ContractDO held in the session and loads its content blob through ContractDAO only
 * when it is not already loaded. It wraps the bytes in ByteArrayStreamInfo, which DownloadAction
 * reads for the content type and data. A blob loaded by this request is dropped from the session
 * object after it is read, so only content loaded elsewhere stays cached.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.action;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DownloadAction;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.action.dispatch.ContractDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractForm;

public class ContractFileDownloadAction extends DownloadAction {
        
    protected StreamInfo getStreamInfo(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response)
                throws Exception {
        byte[] myBytes = null;
        ContractForm form = (ContractForm) incomingForm;
        boolean blobCanBeDeleted = false;
        ContractDO contractDO = ContractDispatchAction.getContractFromSession(request);
        if (contractDO.isContractContentLoaded()) {
            // ok to proceed
        } else {
            // load the content blob from the contract or the contract authorisation record
            ContractDAO contractDAO = new ContractDAO();
            // An auth id of 0 selects the contract record's blob; any other value reads the blob
            // from the contract authorisation record.
            if (contractDO.getContractAuthId().equals(new Long(0))) {
                contractDAO.getContractContentBlob(contractDO);
            } else {
                contractDAO.getContractAuthContentBlob(contractDO);
            }
            // Marks the blob as loaded by this request, so it is cleared from the session contract
            // again before returning.
            blobCanBeDeleted = true;
        }
        // Empty content or a blank content name yields a plain-text placeholder instead of the
        // blob.
        if (contractDO.isContractContentEmpty() || contractDO.isContractContentNameBlank()) {
                if (blobCanBeDeleted) {
                    contractDO.setContractContentLoaded(false);
                    contractDO.setContractContentFile(null);
                }
                return new ByteArrayStreamInfo("text/plain", "no data.".getBytes());
            
        } else {
            // The bytes and name are copied into locals before the session copy is cleared, so the
            // response still has them.
            myBytes = contractDO.getContractContentFile();
            String contentType = contractDO.getContractContentName();
            if (blobCanBeDeleted) {
                contractDO.setContractContentLoaded(false);
                contractDO.setContractContentFile(null);
            }
            return new ByteArrayStreamInfo(contentType, myBytes);
        }
    }

    protected class ByteArrayStreamInfo implements StreamInfo {
        protected String contentType;

        protected byte[] bytes;

        public ByteArrayStreamInfo(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public String getContentType() {
            return this.contentType;
        }

        /**
         * Each call opens a fresh stream over the same array, starting at its first byte.
         */
        public InputStream getInputStream() throws IOException {
            return new ByteArrayInputStream(this.bytes);
        }
    }
    
};
