package uk.co.cybenex.fulcrum.modules.slr.journals.action;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DownloadAction;

import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalAttachmentDAO;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalDO;
import uk.co.cybenex.fulcrum.modules.slr.journals.view.JournalForm;

/**
 * Struts Controller Action - Attachment Download
 */
public class JournalAttachmentDownloadAction
		extends
			DownloadAction {

	/**
	 * Builds the stream used to download a journal attachment
	 */
	protected StreamInfo getStreamInfo(ActionMapping mapping,
			ActionForm incomingForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		byte[] myBytes = null;
		
		// Get the Session Bean etc
		JournalForm inputForm = (JournalForm) incomingForm;
		inputForm.setJournalId(Long.parseLong(request.getParameter("HDRID")));
		inputForm.setSessionId(request.getParameter("SESSIONID"));

		String attFileNo = request.getParameter("LINEID");
		
		// This need to be null safe because it might be '' because that
		// is what you get back from selecting
		if (attFileNo != null && !"".equals(attFileNo)) {
			inputForm.setAttachmentFileNo(new BigDecimal(attFileNo));
		}

		JournalDO journalDO = new JournalDO();

		BeanUtils.copyProperties(journalDO, inputForm);

		JournalAttachmentDAO newDAO = new JournalAttachmentDAO();
		
		// look up the attachment held against the session and file number
		
		JournalDO copyInput = new JournalDO();
		copyInput.setSessionId(inputForm.getSessionId());
		copyInput.setAttachmentFileNo(inputForm.getAttachmentFileNo());
		
		copyInput = newDAO.getJournalAttachmentData(copyInput);
				
		if (!copyInput.isAttachmentContentTypeBlank() ) {
			
			// Sql goes and gets the data - fill up the dao with output
			// stuff
			newDAO.getJournalAttachmentContentBlob(copyInput);

			// Lets Copy back the output for the web
			journalDO.setAttachmentContentFile(copyInput
					.getAttachmentContentFile());
			journalDO.setAttachmentContentType(copyInput
					.getAttachmentContentType());
			journalDO
					.setAttachmentFileName(copyInput.getAttachmentFileName());
			
		} else {

			// Sql goes and gets the data - fill up the dao with
			// output stuff
			newDAO.getJournalAttachmentContentBlob(journalDO);
			
		}

		if (journalDO.isAttachmentContentEmpty() || journalDO.isAttachmentContentTypeBlank()) {
			// 
			// no data and you know it
			//
			journalDO.setAttachmentContentLoaded(false);
			journalDO.setAttachmentContentFile(null);
			
			return new ByteArrayStreamInfo("text/plain", "no data.".getBytes());
		} else {
			myBytes = journalDO.getAttachmentContentFile();

			// get ContentType
			String contentType = journalDO.getAttachmentContentType();
			
			response.setHeader("Content-Disposition",
					"attachment; filename=\""
							+ journalDO.getAttachmentFileName() + "\"");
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
			return contentType;
		}

		public InputStream getInputStream() throws IOException {
			return new ByteArrayInputStream(bytes);
		}
	}
}
