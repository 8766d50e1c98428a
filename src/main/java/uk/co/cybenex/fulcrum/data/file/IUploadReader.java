package uk.co.cybenex.fulcrum.data.file;

import java.io.InputStream;

import uk.co.cybenex.fulcrum.core.exceptions.FileUploadException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

/**
 * Contract for turning an uploaded stream into a data object for the logged-on user; read failures
 * surface as FileUploadException.
 */
public interface IUploadReader {
	
	/**
	 * Process the file
	 * 
	 * @param uploadFile File to be processed
	 * @param user Logged on user
	 * @throws FileUploadException
	 */
	void processFile(InputStream uploadFile, FDRUser user) throws FileUploadException;
	
	/**
	 * Provide the processed data object
	 * 
	 * @return Containing the data from the file
	 */
	Object getFileData(InputStream uploadFile, FDRUser user) throws FileUploadException;
	
	Object getObject() throws FileUploadException;
	
	void close();	
}
