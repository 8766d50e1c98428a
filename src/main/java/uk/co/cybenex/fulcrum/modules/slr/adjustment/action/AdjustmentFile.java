/*
 * Holds an uploaded adjustment file's bytes, content type and name as a serializable value.
 * fromFormFile builds it from a Struts upload, and fromBlob reads it back from a serialized blob.
 * While reading, fromBlob resolves only this class, byte arrays and String by name, so a blob
 * naming any other class fails with InvalidClassException before that class is loaded.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.action;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;

import org.apache.struts.upload.FormFile;

public class AdjustmentFile implements Serializable {

	/**
	 * Kept fixed so stored blobs stay readable after recompiling; changing it makes fromBlob throw
	 * InvalidClassException for every blob already stored.
	 */
	private static final long serialVersionUID = -8028840192482067422L;

	/**
	 * Null when the upload was empty, as set by fromFormFile.
	 */
	private byte[] fileContents;
	private String contentType;
	private String fileName;

	public static AdjustmentFile fromFormFile(FormFile file) throws FileNotFoundException, IOException {
		String contentType = file.getContentType();
		String fName = file.getFileName();
		byte[] data = file.getFileData();
		// an empty upload is stored as no contents
		if(data.length == 0) 
			data = null;
		return new AdjustmentFile(data, contentType, fName);
	}
	
	/**
	 * restore java object (AdjustmentFile) from BLOB
	 */
	public static AdjustmentFile fromBlob(byte[] blob) throws IOException, ClassNotFoundException {
		ByteArrayInputStream bis = new ByteArrayInputStream(blob);
		ObjectInputStream ois = new ObjectInputStream(bis) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				String name = desc.getName();
				if (!name.equals(AdjustmentFile.class.getName())
						&& !name.equals(byte[].class.getName())
						&& !name.equals(String.class.getName())) {
					throw new InvalidClassException(name, "Unexpected class in adjustment file");
				}
				return super.resolveClass(desc);
			}
		};
		// The cast throws ClassCastException if the top-level object is another allowed type, such
		// as a byte array or a String.
		return (AdjustmentFile) ois.readObject();
	}
	
	/**
	 * Leaves all three fields null until the setters fill them.
	 */
	public AdjustmentFile() {}
	
	private AdjustmentFile(byte[] fileContents, String contentType, String fileName) {
		this.fileContents = fileContents;
		this.contentType = contentType;
		this.fileName = fileName;
	}

	public byte[] getFileContents() {
		return fileContents;
	}
	
	public void setFileContents(byte[] fileContents) {
		this.fileContents = fileContents;
	}
	
	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
}
