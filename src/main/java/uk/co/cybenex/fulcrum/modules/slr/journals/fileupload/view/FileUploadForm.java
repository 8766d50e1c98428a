package uk.co.cybenex.fulcrum.modules.slr.journals.fileupload.view;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.upload.FormFile;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * File Upload Form.
 *
 */
public class FileUploadForm extends FDRBaseActionForm
{
    /**
     * Keep this value fixed so serialized instances of the form stay compatible.
     */
    private static final long serialVersionUID = 100000034L;

    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(FileUploadForm.class);
    
    /** Uploaded file object. */
    private FormFile csvFile;

    /**
     * Constructor.
     */
    public FileUploadForm()
    {
        super();
        logger.debug("FileUploadForm <constructor>");
    }

    /**
     * Get Uploaded file object.
     *
     * @return FormFile Uploaded file object
     */
    public FormFile getCsvFile() 
    {
        return csvFile;
    }

    /**
     * Set uploaded file object.
     *
     * @param csvFile  Uploaded file object
     */
    public void setCsvFile(FormFile csvFile)
    {
        this.csvFile = csvFile;
    }

    /**
     * Validate form fields and return any errors encountered.
     *
     * @param mapping Configuration.
     * @param request Incoming request.
     * @return ErrorMessages
     */
    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
        // All checks use the "jrnls.add.upload" property, so one file can raise both the format
        // error and the missing-file error.
        ActionErrors errors = new ActionErrors();


        // The name format is checked only when a file object is present.
        if (csvFile != null && !ApplicationUtils.isFilename(csvFile.getFileName())) 
        {
            errors.add("jrnls.add.upload", new ActionMessage("error.journal.upload.invalid.file.format"));
        }

        //has a file been selected for upload
        if (csvFile == null || csvFile.getFileName().length() == 0)
        {
            errors.add("jrnls.add.upload", new ActionMessage("error.journal.upload.missing.filename"));
        }
        else
        {
            //is the file selected for upload empty
            if (csvFile.getFileSize() == 0)
            {
                // An empty file reports the same message as no file being selected.
                errors.add("jrnls.add.upload", new ActionMessage("error.journal.upload.missing.filename"));
            }
        }
        return errors;
    }
}
