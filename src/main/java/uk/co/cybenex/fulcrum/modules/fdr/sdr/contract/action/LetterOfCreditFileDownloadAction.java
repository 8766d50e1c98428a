/*
 * Serves a contract's letter of credit document as a Struts download. getStreamInfo reads the
 * ContractDO from the session and fetches the letter of credit blob through ContractDAO if it is
 * not yet loaded. It returns a ByteArrayStreamInfo holding the content type and bytes for
 * DownloadAction to write. A blob fetched during this request is removed from the session object
 * once copied out, while one already loaded beforehand is left there.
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

public class LetterOfCreditFileDownloadAction extends DownloadAction {
        
        protected StreamInfo getStreamInfo(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response)
                throws Exception {
            byte[] myBytes = null;
            ContractForm form = (ContractForm) incomingForm;
            boolean blobCanBeDeleted = false;
            ContractDO contractDO = ContractDispatchAction.getContractFromSession(request);
            // A letter of credit already on the session contract is reused without a database read
            // and is not cleared afterwards.
            if (contractDO.isLetterOfCreditContentLoaded()) {
                // ok to proceed
            } else {
                // load the letter of credit blob from the contract or the contract authorisation record
                ContractDAO contractDAO = new ContractDAO();
                // Auth id 0 reads the blob from the contract itself; any other id reads it from
                // the contract authorisation record.
                if (contractDO.getContractAuthId().equals(new Long(0))) {
                    contractDAO.getContractLetterOfCreditBlob(contractDO);
                } else {
                    contractDAO.getContractAuthLetterOfCreditBlob(contractDO);
                }
                blobCanBeDeleted = true;
            }
            // If either the content or its name is missing, the response is the text "no data." as
            // text/plain, after releasing any blob loaded here.
            if (contractDO.isLetterOfCreditContentEmpty()  || contractDO.isLetterOfCreditContentNameBlank()) {
                if (blobCanBeDeleted) {
                    contractDO.setLetterOfCreditContentLoaded(false);
                    contractDO.setLetterOfCreditContentFile(null);
                }
                return new ByteArrayStreamInfo("text/plain", "no data.".getBytes());
            } else {
                myBytes = contractDO.getLetterOfCreditContentFile();
                // The stored letter of credit name is what becomes the response content type.
                String contentType = contractDO.getLetterOfCreditContentName();
                // Clearing happens after the locals are taken, so the returned bytes survive while
                // the session no longer holds them.
                if (blobCanBeDeleted) {
                    contractDO.setLetterOfCreditContentLoaded(false);
                    contractDO.setLetterOfCreditContentFile(null);
                }
                return new ByteArrayStreamInfo(contentType, myBytes);
            }
        }

        /**
         * Holds a content type and byte array, and gives DownloadAction a new ByteArrayInputStream
         * over the array on each call to getInputStream.
         */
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

            public InputStream getInputStream() throws IOException {
                return new ByteArrayInputStream(this.bytes);
            }
        }
        
    };
