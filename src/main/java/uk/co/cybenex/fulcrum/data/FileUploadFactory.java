package uk.co.cybenex.fulcrum.data;

import uk.co.cybenex.fulcrum.core.exceptions.McgConnectionException;
import uk.co.cybenex.fulcrum.data.file.GenericJournalUploadReader;
import uk.co.cybenex.fulcrum.data.file.LegacyJournalUploadReader;

/**
 * Factory used to separate uploads
 *
 */
public class FileUploadFactory {
    /**
     * Besides naming a reader, these are the numbers read from a file's first field. Only 100 and
     * 101 map to a reader; 102 ends in "Unknown file format".
     */
    public final static int UPLOAD_LEGACY_CSV_JOURNAL = 100;
    public final static int UPLOAD_GENERIC_CSV_JOURNAL = 101;
    public final static int UPLOAD_GENERIC_XL_JOURNAL = 102;
    public final static String EXT_XLS = "xls";

    private static FileUploadFactory singletonInstance = null;

    /**
     * private contructor
     *
     */
    private FileUploadFactory() {
    }

    /**
     * return an instance of this object
     * @return FileUploadFactory instance
     */
    public static FileUploadFactory getInstance() {
        if(singletonInstance == null){
            singletonInstance = new FileUploadFactory();
        }

        return singletonInstance;
    }

    /**
     * tries to identify the contents of the file and then return
     * an upload reader implementation
     * @return Object
     * @throws McgConnectionException
     */
    public Object getUploadReader(byte[] fileData, String filename) throws McgConnectionException {
        boolean bExcel = false;
        Object returnObj = null;
        String ext = getFileExtension(filename);

        // excel check first
        if(EXT_XLS.equals(ext)) {
            bExcel = true;
            throw new McgConnectionException("Uploading Excel files in not supported");
        }

        int fileId =  getFileIdentifier(fileData);

        switch(fileId) {
            case UPLOAD_LEGACY_CSV_JOURNAL :
                returnObj = new LegacyJournalUploadReader();
                break;
           case UPLOAD_GENERIC_CSV_JOURNAL :
               returnObj = new GenericJournalUploadReader();
                break;
           default :
               throw new McgConnectionException("Unknown file format");
       }

        return returnObj;
    }

    /**
     * return the extension of the file name
     * @param filename
     * @return String
     */
    private String getFileExtension(String filename) {
        // Returns the lower-cased text after the last dot: "a.CSV" gives "csv" and "name." gives
        // "". A name that is null, empty or has no dot gives null.
        if((filename != null) && (filename.length() > 0)) {
            int lastDot = filename.lastIndexOf(".");
            int length = filename.length();

            if(lastDot >= 0) {
                return filename.substring(lastDot + 1, length).toLowerCase();
            }
        }

        return null;
    }


    /**
     * gets a specific identifier from the contents of the file depending
     * on the file type. This assumes that the contents have been checked
     * for the correct extension so this method assumes a propper csv
     * ie CSV bytes
     * @param fileData
     * @return int the file identifier
     */
    private int getFileIdentifier(byte[] fileData) {
    	// Reads the first six bytes; shorter data gives 0, which matches no reader. Each
    	// byte becomes a char without a charset.
    	if (fileData.length < 6) {
    		return 0;
    	}
    	char[] array = new char[6];
		// TODO inefficient - see how this works using Unicode if possible
		array[0] = (char)fileData[0];
		array[1] = (char)fileData[1];
		array[2] = (char)fileData[2];
		array[3] = (char)fileData[3];
		array[4] = (char)fileData[4];
		array[5] = (char)fileData[5];	
		
		String id = String.valueOf(array);

		// Keeps the text before the first comma, turns quotes into spaces and trims it:
		// "\"100\",x" gives 100. Anything that does not parse gives 0, which matches no reader.
		int delimitter = id.indexOf(',');
		if (delimitter >= 0) {
  		   id = id.substring(0, delimitter);
		}

		// convert - removing any spaces
		int fileId = 0;
		try {
			fileId = Integer.parseInt(id.replaceAll("\"", " ").trim());
		} catch(NumberFormatException e) {
			// this is ok
		}

        return fileId;
    }

    /**
     * method used to get an upload reader based on type
     * @param readerType
     * @return Object
     */
    public Object getUploadReader(int readerType) throws McgConnectionException{
    	return null;
    }
}
