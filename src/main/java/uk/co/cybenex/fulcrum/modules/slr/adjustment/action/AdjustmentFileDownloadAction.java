/*
 * Streams a stored adjustment file back through the Struts DownloadAction. The dowloadFileId
 * request parameter picks either the header file of the adjustment held in the session or the file
 * of one column. The chosen blob is turned back into an AdjustmentFile with fromBlob. Its content
 * type and bytes are then wrapped in ByteArrayStreamInfo, which DownloadAction reads to write the
 * response.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.action;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DownloadAction;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.action.dispatch.AdjustmentDispatchAction;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentSessionInfo;

public class AdjustmentFileDownloadAction extends DownloadAction implements Serializable {
	private static final long serialVersionUID = 3748121457841429687L;

	protected StreamInfo getStreamInfo(ActionMapping mapping, ActionForm incomingForm,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		FdrLogger logger = (FdrLogger) FdrLogger.getLogger(
				AdjustmentFileDownloadAction.class);
		byte[] myBytesFromAdj = null;
		AdjustmentDO columId = new AdjustmentDO();
		
		AdjustmentSessionInfo adjustmentSessionInfo = new AdjustmentSessionInfo();


		adjustmentSessionInfo = AdjustmentDispatchAction.getAdjustmentFromSession(request);
		List<AdjustmentDO> adjustmentColumnsList = adjustmentSessionInfo.getColumnList();
		String[] downloadFileId = request.getParameterValues("dowloadFileId");

		// either the header file or the file of the column at the given index
		if (downloadFileId[0].equals("header_file")) {
			myBytesFromAdj = adjustmentSessionInfo.getAdjustmentHeaderFile();
		} else {
			// The parameter is a zero-based column index, so dowloadFileId=2 selects the third
			// column. A non-numeric value or an index outside the list throws here, outside the
			// try below.
			int id = Integer.parseInt(downloadFileId[0]);
			columId = adjustmentColumnsList.get(id);
			myBytesFromAdj = columId.getAdjustmentFile();
		}

		try {
			AdjustmentFile af = AdjustmentFile.fromBlob(myBytesFromAdj);
			return (new ByteArrayStreamInfo(af.getContentType(), af.getFileContents()));
		} catch (IOException e) {
			logger.error("Failed to get adjustment file", e);
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			logger.error("Failed to get adjustment file", e);
			e.printStackTrace();
		}

		// Reached only after deserialization failed and was logged; null is handed back to
		// DownloadAction as the stream info.
		return null;
	}

	protected class ByteArrayStreamInfo implements StreamInfo {
		protected String contentType;
		protected byte bytes[];

		public ByteArrayStreamInfo(String contentType,
				byte bytes[]) {
			this.contentType = contentType;
			this.bytes = bytes;
		}

		public String getContentType() {
			return contentType;
		}

		public InputStream getInputStream() throws IOException {
			// Null contents, which fromFormFile stores for an empty upload, become an empty
			// stream, so a zero-length file is still served.
			return new ByteArrayInputStream(bytes != null ? bytes : new byte[0]);
		}

	}
}
