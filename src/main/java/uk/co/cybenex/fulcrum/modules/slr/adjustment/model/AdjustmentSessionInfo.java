/*
 * Carries adjustment state as one Serializable object: the column list of AdjustmentDO items and
 * an uploaded header file, kept as the Struts FormFile, its file name and its raw bytes. The class
 * does not link these values. Each setter stores the reference it is given without copying it, so
 * callers must keep the file, name and bytes consistent with one another.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

import java.io.Serializable;
import java.util.List;

import org.apache.struts.upload.FormFile;

public class AdjustmentSessionInfo implements Serializable{	
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Starts as null, not as an empty list, so readers must check for null before iterating.
	 */
	private List<AdjustmentDO> columnList = null;
	private FormFile  adjustmentHeaderUploadFile;
	private String adjustmentHeaderUploadFileName;
	/**
	 * Callers can hold the header file's contents here separately from the FormFile, which keeps
	 * the bytes available without going back to the upload object.
	 */
	private byte[] adjustmentHeaderFile;
	public List<AdjustmentDO> getColumnList() {
		return columnList;
	}
	public void setColumnList(List<AdjustmentDO> columnList) {
		this.columnList = columnList;
	}
	/**
	 * @return the adjustmentHeaderUploadFile
	 */
	public FormFile getAdjustmentHeaderUploadFile() {
		return adjustmentHeaderUploadFile;
	}
	/**
	 * @param adjustmentHeaderUploadFile the adjustmentHeaderUploadFile to set
	 */
	public void setAdjustmentHeaderUploadFile(FormFile adjustmentHeaderUploadFile) {
		this.adjustmentHeaderUploadFile = adjustmentHeaderUploadFile;
	}
	/**
	 * @return the adjustmentHeaderUploadFileName
	 */
	public String getAdjustmentHeaderUploadFileName() {
		return adjustmentHeaderUploadFileName;
	}
	/**
	 * @param adjustmentHeaderUploadFileName the adjustmentHeaderUploadFileName to set
	 */
	public void setAdjustmentHeaderUploadFileName(
			String adjustmentHeaderUploadFileName) {
		this.adjustmentHeaderUploadFileName = adjustmentHeaderUploadFileName;
	}
	/**
	 * @return the adjustmentHeaderFile
	 */
	public byte[] getAdjustmentHeaderFile() {
		return adjustmentHeaderFile;
	}
	/**
	 * @param adjustmentHeaderFile the adjustmentHeaderFile to set
	 */
	public void setAdjustmentHeaderFile(byte[] adjustmentHeaderFile) {
		this.adjustmentHeaderFile = adjustmentHeaderFile;
	}

	
}
