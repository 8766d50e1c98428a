/*
 * Imports an uploaded journal file and then shows the summary of the journal it created.
 * importFile validates the upload form, hands the file bytes to a reader chosen by
 * FileUploadFactory, and turns the reader's journal errors into page messages. On success it runs
 * the same summary search as the journal list page for the new journal id. Form errors forward to
 * "failure", unreadable formats and parse errors or warnings to "validation_failure", and other
 * caught exceptions to "error". The manager, reader and user manager created on the way are closed
 * in one finally block.
 */
package uk.co.cybenex.fulcrum.modules.slr.journals.fileupload.action;

import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.upload.FormFile;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRExceptionTypes;
import uk.co.cybenex.fulcrum.core.exceptions.FileUploadException;
import uk.co.cybenex.fulcrum.core.exceptions.McgConnectionException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.usermanagement.model.UserManager;
import uk.co.cybenex.fulcrum.data.FileUploadFactory;
import uk.co.cybenex.fulcrum.data.file.IUploadReader;
import uk.co.cybenex.fulcrum.modules.slr.journals.JournalHelper;
import uk.co.cybenex.fulcrum.modules.slr.journals.action.dispatchers.JournalBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.slr.journals.fileupload.view.FileUploadForm;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalDO;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalErrorDO;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalListDO;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalManager;
import uk.co.cybenex.fulcrum.modules.slr.journals.view.JournalListForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * @file File Upload dispatch action.
 * 
 */

/**
 * 
 * Imports an uploaded journal file and shows the resulting journal summary.
 * 
 */
public class FileImportDispatchAction extends JournalBaseDispatchAction
{
    public FileImportDispatchAction()
    {
       // The static task array is initialised when the class loads, so it is already filled when
       // this constructor hands it to the base action.
       super(fullAccessTasks);
    }

    /** Logger. */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(FileImportDispatchAction.class);

    /** Forward name for validation failure errors. */
    private static String VALIDATION_FAILURE = "validation_failure";

    /**
     * Task keys passed to the JournalBaseDispatchAction constructor by every instance of this
     * action.
     */
    private static String[] fullAccessTasks =
    {
      "task.madj.journal.csv.file.upload", 
      "task.madj.journal.authorise",
      "task.madj.journal.reject",
      "task.madj.journal.search",
      "task.madj.journal.delete",
      "task.madj.journal.view",
      "task.madj.journal.update",
      "task.madj.journal.add",
    };

    /**
     * Reads the user from the session and validates the form, then parses the file and stores
     * result messages on the request. It then builds the journal list form for the new journal.
     * Exceptions from the user lookup, the validation step or the summary search are not caught
     * here and propagate to the caller, after the finally block has closed what was opened.
     */
    public ActionForward importFile(ActionMapping mapping,
                                      ActionForm incomingForm,
                                      HttpServletRequest request,
                                      HttpServletResponse response) throws Exception
    {
        logger.debug("importFile <entry>");
        
        logger.debug("HttpServletRequest query string=" + request.getQueryString());
        
        // These are declared before the try so the finally block can close whichever were created;
        // a null manager or reader is skipped there.
        JournalManager manager = null;
        FileUploadFactory fileUploadFactory = null;
        IUploadReader reader = null;
        FormFile csvFile = null;
        UserManager userMgr=null;
        
        try
        {
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
    
            manager = new JournalManager(user);
            
            //reload the user entity for the form 
            userMgr = new UserManager(user);
            userMgr.reloadEntities(user);

            FileUploadForm uploadForm = (FileUploadForm) incomingForm;
            logger.debug("Perform validation on file parameters");

            // validate the file upload form values
            ActionMessages  errors =  super.getActionMessages(request);

            // The form's own validation messages are merged into the messages already held for the
            // request, and the whole set is then tested.
            errors.add( uploadForm.validate(mapping, request));

            // Any message in the merged set sends the user back to the failure page, and the parse
            // step below is not attempted.
            if (errors != null && errors.size() > 0)
            {               
                super.populateActionErrors(request, errors);
                
                logger.debug("Validation errors:" + errors.size() + " " + errors);
                // The failure page still needs an empty list form and its list values to render.
                JournalListForm journalListForm = new JournalListForm();
                
                // save the form back in the request
                request.setAttribute("journal.list.form", journalListForm);
                JournalHelper.getListLOVs(request);

                return mapping.findForward("failure");
            }
            // After validation passed, csvFile is non-null, has a non-empty name and a non-zero
            // size, because validate adds an error for each of those cases.
            csvFile = uploadForm.getCsvFile();

            String fileName = csvFile.getFileName();
            // The whole file is read into memory. The bytes and the name select the reader type,
            // while the reader itself parses a separate input stream of the same file.
            byte[] fileData = csvFile.getFileData();

            // Pass the input stream from the form
            // file to the appropriate (upload file type) reader class.
            long timeStarted = 0;

            JournalDO journalDo = null;

            try
            {
                logger.info("Uploaded file '" + fileName + "' of length (bytes):" + fileData.length);

                fileUploadFactory = FileUploadFactory.getInstance();

                // The returned reader keeps its state between processFile and getObject, so these
                // calls must run in this order on the one instance.
                reader = (IUploadReader) fileUploadFactory.getUploadReader(fileData, fileName);

                timeStarted = System.currentTimeMillis();

                // Process the input file stream with the 
                // returned (upload file type) reader class.
                reader.processFile(csvFile.getInputStream(), user);

                logger.debug("importFile <upload> time " + this.elapsedTime(timeStarted) + "s");

                // Get the parsed object data.
                journalDo = (JournalDO)reader.getObject();

                // A journal id above -1 means the journal was created despite line errors.
                // Otherwise no journal exists and every error is listed for the user.
                long errorCount = journalDo.getErrors().size();
                long journalId = journalDo.getJournalId();

                ActionMessages returnMessage = super.getActionMessages(request);
                
                if(errorCount>0)
                {
                    if(journalId>-1)
                    {
                        int maxRowCount = FileUploadForm.maxRows;
                        
                        String errorCountString = String.valueOf(errorCount);  
                        if(errorCount>maxRowCount)
                        { 
                            // If there are more errors than FileUploadForm.maxRows, the count is
                            // shown as one less plus "+". For example, with maxRows 100 and 101
                            // errors the text is "100+".
                            errorCountString = String.valueOf(errorCount-1)+"+";
                        }
                        
                        String[] parameters = {String.valueOf(journalId), errorCountString};
                        returnMessage.add("GLOBAL_INFO_MESSAGE", new ActionMessage("error.journal.upload.succeed.errors", parameters));    
                    }
                    else
                    {
                        // Each error becomes its own fileErrors message.
                        Iterator iterator = journalDo.getErrors().iterator();
                        JournalErrorDO errorDo ;
                        while (iterator.hasNext())
                        {
                            errorDo = (JournalErrorDO)iterator.next();
                            if (errorDo.getJournalLine()>0)
                            {
                                String[] parameters = {"Journal line " +errorDo.getJournalLine()+ ": " + errorDo.getErrorString() + "<BR/>"};
                                returnMessage.add("fileErrors", new ActionMessage("error.journal.general.message", parameters) );                            
                            }
                            else
                            {    
                                String[] parameters = {"Journal header: " + errorDo.getErrorString() + "<BR/>"};
                                returnMessage.add("fileErrors", new ActionMessage("error.journal.general.message", parameters) );
                            }                            
                        }
                        
                        // If we have more than the maximum we'll display a 'too many errors...' message.                    
                        int maxRowCount = FileUploadForm.maxRows;
                        // The marker is added after all listed errors, so it appears last on the
                        // page.
                        if(errorCount>maxRowCount) 
                        {
                            String[] parameters = {"Too many errors to display"};
                            returnMessage.add("fileErrors", new ActionMessage("error.journal.general.message", parameters) );
                        }   
                        
                        if (manager != null ) JournalManager.close(manager);
                        if (reader != null) reader.close();
                                                     
                        // The collected messages travel inside the exception as its warnings. The
                        // FileUploadException handler below adds them to the page errors and
                        // forwards to validation_failure.
                        throw new FileUploadException(FDRExceptionTypes.SUB_LED_UPLOAD_WARNINGS,returnMessage);                                          
                    }
                }
                else
                {
                    // With no errors, a plain success message carries the new journal id.
                    returnMessage.add("GLOBAL_INFO_MESSAGE", new ActionMessage("error.journal.upload.succeed", String.valueOf(journalId) ));
                }
                
                // The messages are stored on the request before the summary is built, so the
                // success page can show them beside the journal.
                super.populateActionMessages(request, returnMessage);
            }
            catch (McgConnectionException mce)
            {
                logger.error(mce);

                ActionErrors connectionErrors = new ActionErrors();
                // The generic upload-failed message is added first, and the file-specific text
                // follows under fileErrors.
                connectionErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.journal.upload.failed"));
                
                String errorString = "Unknown file format found in file";
                
                if (csvFile !=null) 
                {
                    // The file's name is put into the message when the file object is available.
                    errorString = "Unknown format found in file '" + csvFile.getFileName()+"'";
                }
                
                String[] parameters = {errorString};
    
                connectionErrors.add("fileErrors", new ActionMessage("error.journal.general.message", parameters));
                
                saveErrors(request, connectionErrors);
              
                // no journal was created, so stay on the same page
                return mapping.findForward(VALIDATION_FAILURE);
            }
            catch (FileUploadException fue)
            {
    
                logger.error("Unable to parse the uploaded CSV file", fue);
                logger.debug("importFile <upload> time " + this.elapsedTime(timeStarted) + "s");

                ActionErrors fileErrors = new ActionErrors();
                String forwardName = "failure";
                
                // Every upload exception gets the generic failure message, whatever its type.
                fileErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.journal.upload.failed"));

                // Parse exceptions add their message text and warnings add their collected
                // messages; both stay on validation_failure. Any other exception type goes to
                // "failure" with only the generic message.
                if(fue.getExceptionType()==FDRExceptionTypes.SUB_LED_UPLOAD_EXCEPTION ){
                    String[] parameters = {fue.getMessage()};
                    fileErrors.add("fileErrors", new ActionMessage("error.journal.general.message", parameters));
                    forwardName=VALIDATION_FAILURE;
                }else if (fue.getExceptionType()==FDRExceptionTypes.SUB_LED_UPLOAD_WARNINGS ){
                    fileErrors.add(fue.getWarnings());
                    forwardName=VALIDATION_FAILURE;
                } 
                
                saveErrors(request, fileErrors);
                
                return mapping.findForward(forwardName);
            }            
            catch (Exception e)
            {
                // Unexpected exceptions, including a null journal object from the reader, end here
                // with the "error" forward. The finally block still closes resources.
                logger.error(e);

                return mapping.findForward("error");
            }
    
            // now do the 'add' flow so it all goes to the journal overview page for the newly uploaded journal 
            
            // create the request form
            JournalListForm journalListForm = new JournalListForm();                                   
            // This point is reached only when the inner try completed, so journalDo is non-null
            // and already holds the new journal id.
            journalListForm.setJournalId( journalDo.getJournalId() );
            
            // create the model object
            JournalListDO input = new JournalListDO();                                      
        
            // copy the form criteria onto the model object
            BeanUtils.copyProperties(input, journalListForm);
            
            // These values are set after copyProperties, so the copy from the form cannot
            // overwrite the user's entities, departments or name.
            input.setEntities (user.getEntities() );
        
            input.setDepartmentsList(user.getDepartments());
            
            input.setDepartment(user.getDepartmentName());
            
            // set the current user
            input.setCurrentUser( user.getUserName());
            
            // run the search transaction on the manager that the upload used
            // The summary search runs with the user's entities, departments and name copied onto
            // the input, which limits what the page can list.
            JournalListDO output = manager.getJournalSummary(input, user);
    
            //put the journal details into the form and stash back into the request
            journalListForm.setJournals(output.getJournals());  
       
            // used to control which buttons appear on the page
            journalListForm.setAuthorisor( JournalHelper.isUserAuthorisor(request) );
            
            // save it back in the request
            request.setAttribute("journal.list.form", journalListForm);
    
            // Populate list values.
            JournalHelper.getListLOVs(request);
        }
        finally    
        {
            // This runs on every exit, including the early returns from the catch blocks and
            // exceptions that propagate.
            if (manager != null ) JournalManager.close(manager);
            if (reader != null) reader.close();
            UserManager.close(userMgr);                                                
        }
        // This is reached only after the summary form and list values were stored on the request.
        return mapping.findForward("success");
    }

    /**
     * elapsedTime
     * 
     * @return String containing elapsed time in seconds.
     * @param startTime    time in ms at start
     */
    private String elapsedTime(long startTime)
    {
        // Milliseconds are turned into seconds with a fraction, so 2500 ms elapsed is returned as
        // "2.5".
        double timeTaken = (double)(System.currentTimeMillis() - startTime) / 1000.0;
        return String.valueOf(timeTaken);
    }
}
