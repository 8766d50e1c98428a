/*
 * Struts dispatch action behind the books static-data screens: listing, searching and deleting
 * books. Each handler opens a BookManager from the request, does its work, converts data objects
 * into view beans with BeanUtils, and puts a BooksListForm on the request under
 * REQUEST_KEY_BOOKS_LIST_FORM. Every handler closes the manager in a finally block. Searches that
 * pass validation are saved in the form history under that same key, so getBooksBack can replay
 * them, while getBooks clears that history. Failures are logged, turned into action errors with a
 * message key, and sent to the "error" forward.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.book.action;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.book.BookUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model.BookDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model.BookManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model.BookStatusDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.book.view.BookBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.book.view.BooksListForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class BooksDispatchAction extends SDRBaseDispatchAction {
    
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(BooksDispatchAction.class);
    
    //request keys
    public static final String REQUEST_KEY_BOOKS_LIST_FORM = "books.list.form";
    public static final String REQUEST_KEY_STATUSES = "statuses";
    
    /**
     * Forward name returned when the search form fails validation, so the Struts mapping needs a
     * forward of this name next to "success" and "error".
     */
    public static final String VALIDATION_FAILURE = "validation_failure";    
    public static final String INVALID_TRANSACTION = "invalid_transaction";
    
    //Tasks
    private static String[] fullAccessTasks = { 
                        "task.static.data.books.view",
                        "task.static.data.books.add",
                        "task.static.data.books.delete",
                        "task.static.data.books.update" }; 
                        
    /**
     * Hands the four book task names to the base class, which decides what they grant.
     */
    public BooksDispatchAction() {
        super(fullAccessTasks);
    }
    
    /**
     * Re-runs the previous books search held in the form history, or shows the
     * books list screen when there is no previous search
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward getBooksBack(ActionMapping mapping, ActionForm incomingForm,
                                            HttpServletRequest request, HttpServletResponse response)
        throws Exception {
        logger.debug("getBooksBack <entry>");
        
        // Looks up the last search form saved by getBooksByFilteredCriteria, which uses the same
        // key as the request attribute.
        ActionForm form = (ActionForm)getFormHistory(request, REQUEST_KEY_BOOKS_LIST_FORM);
        if(form == null) {
            // There is no saved search, for example after getBooks cleared the history, so the
            // empty list screen is built instead.
            return getBooks(mapping, incomingForm, request,response);
        }
        logger.debug("getBooksBack <exit>");            
        // Copies the saved criteria onto the incoming form. The search below then runs on the
        // saved form object itself, and that object is what gets re-saved to history and set on
        // the request.
        BeanUtils.copyProperties(incomingForm, form);
        return getBooksByFilteredCriteria(mapping, form, request, response);        
    }
    
    /**
     * Prepares the books list screen with an empty list and the book statuses
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward getBooks(ActionMapping mapping, ActionForm incomingForm,
                                            HttpServletRequest request, HttpServletResponse response)
        throws Exception {
        logger.debug("getBooks <entry>");
        
        // Declared outside the try so the finally block can reach it; it is still null there if
        // getBookManager threw.
        BookManager bookMgr = null;
        
        // Clearing the history first means a later getBooksBack falls through to this empty screen
        // rather than replaying an older search.
        try {
            // clear previous search history
            clearFormHistory(request);
            // get the book manager
            bookMgr = getBookManager(request);
            
            // no books are listed until a search is run
            List bookBeansList = null;
                        
            // A fresh form is built instead of reusing the incoming one, so no earlier criteria or
            // results show. Only the status choices are filled, from BookUtils.getStatuses turned
            // into label/value pairs.
            BooksListForm form = new BooksListForm();
            form.setBookBeansList(bookBeansList);
                        
            // Get booksstatuses
            // Transform to label value list from list of BookStatusBeans
            form.setStatuses(SDRUtils.toLabelValueBeans(BookUtils.getStatuses(bookMgr)));
            
            // Stored under the same attribute name that getBooksByFilteredCriteria uses, so both
            // handlers leave the form in one place.
            request.setAttribute(REQUEST_KEY_BOOKS_LIST_FORM, form);
            
        } catch (FDRSystemException fse) {
            // FDRSystemException is caught first and gets its own message key; SDRException and
            // any other Exception both report error.books.get.
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch(SDRException se) {
            logger.error("Failed to get books", se);
            populateActionErrors(se, request, "error.books.get");
            return mapping.findForward("error");
        } catch(Exception e) {
            logger.error("Failed to get books", e);
            populateActionErrors(e, request, "error.books.get");
            return mapping.findForward("error");
        } finally {
            // A finally block runs on every exit, including the error returns above, so any
            // manager opened in this call is closed.
            BookManager.close(bookMgr);
        }
        logger.debug("getBooks <exit>");            
        return mapping.findForward("success");        
    }
    
    
    /**
     * Gets all the books based on filtered criteria from the books list screen
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward getBooksByFilteredCriteria(ActionMapping mapping, ActionForm incomingForm,
                            HttpServletRequest request, HttpServletResponse response)
                                throws Exception {
        logger.debug("getBooksByFilteredCriteria <entry>");
        BookManager bookMgr = null;
        
        try {
            // Opened before validation because the failure branch also needs it to reload the
            // status choices.
            bookMgr = getBookManager(request);
            
            BooksListForm form = (BooksListForm) incomingForm;
            
            // validate the search form
            ActionErrors errors = super.getActionErrors(request);
            // Merges the form's own validate errors into the errors the base class already holds
            // for this request.
            errors.add(form.validate(mapping, request));
            
            // On failure the results are blanked and the statuses reloaded, so the screen redraws
            // with the user's criteria and the messages. The form history is left untouched, so
            // getBooksBack still replays the last search that passed validation.
            if(errors != null && errors.size() > 0) {
                // Return action errors to form
                form.setBookBeansList(null);
                form.setStatuses(SDRUtils.toLabelValueBeans(BookUtils.getStatuses(bookMgr))); 
                request.setAttribute(REQUEST_KEY_BOOKS_LIST_FORM, form);
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }
            
            //Populates the searchDO to pass to manager
            BookDO bookDO = new BookDO();
            // From here on the criteria are valid. History is replaced with this form before the
            // search runs, so even a search that then fails can be replayed by getBooksBack.
            BookStatusDO statusDO = new BookStatusDO();
            
            // clear previous search history
            clearFormHistory(request);
            //Pass details to formHistory            
            setFormHistory(request, REQUEST_KEY_BOOKS_LIST_FORM, form);
            
            // Copies each property with a matching name from form to data object, converting types
            // where BeanUtils can. Properties the form lacks keep their BookDO defaults, for
            // example clientText9 stays an empty string.
            BeanUtils.copyProperties(bookDO, form);
            // BookDO has no statusId property, so copyProperties skips the form's statusId; it
            // reaches the search through this nested BookStatusDO instead.
            statusDO.setStatusId(form.getStatusId()); 
            bookDO.setStatus(statusDO);
            
            // search for the books
            List booksList = bookMgr.getBooksByFilteredCriteria(bookDO);
            // An empty result gives an empty bean list, not null, so listCount is set to 0 rather
            // than skipped. A null booksList throws here and is reported as error.books.get.
            List bookBeansList = populateBookBeanList(booksList);
            form.setBookBeansList(bookBeansList);
            // Get booksstatuses
            // Transform to label value list from list of BookStatusBeans
            form.setStatuses(SDRUtils.toLabelValueBeans(BookUtils.getStatuses(bookMgr)));
            
            if(bookBeansList != null){
                form.setRowCount("listCount", bookBeansList.size());
            }
            request.setAttribute(REQUEST_KEY_BOOKS_LIST_FORM, form);
            
            // When the form carries no page offset, it takes the pager.offset request attribute,
            // which may itself be null. The form is already on the request, and it is the same
            // object, so the view sees this change.
            if (form.getPageOffSet() ==null || form.getPageOffSet().length()==0){
                form.setPageOffSet( (String)request.getAttribute("pager.offset"));
            }
        } catch (FDRSystemException fse) {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch(SDRException se) {
            logger.error("Failed to get books", se);
            populateActionErrors(se, request, "error.books.get");
            return mapping.findForward("error");
        } catch(Exception e) {
            logger.error("Failed to get books", e);
            populateActionErrors(e, request, "error.books.get");
            return mapping.findForward("error");
        } finally {
            BookManager.close(bookMgr);
        }
        logger.debug("getBooksByFilteredCriteria <exit>");            
        return mapping.findForward("success");        
    }
    
    
    /**
     * Deletes every book whose id is in the form's selected items, then adds a deletion message
     * and forwards to search_books. An empty selection sends an empty list to deleteBooks. A null
     * selection throws at books.length and is reported through the general Exception branch as
     * error.book.delete.
     */
    public ActionForward deleteBook(ActionMapping mapping, ActionForm incomingForm,
                                            HttpServletRequest request, HttpServletResponse response)
        throws Exception {
        logger.debug("deleteBook <entry>");
        
        BookManager bookMgr = null;
        try {
            BooksListForm form = (BooksListForm) incomingForm;
            LinkedList bookList = new LinkedList();
            
            String books[] = form.getSelectedItems();
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            // Selecting two ids gives two BookDOs. Each carries only its id and the session user's
            // name as inputBy; no other field is set.
            for( int i = 0; i < books.length; i++) {
                BookDO bookDO = new BookDO();
                bookDO.setBookId(books[i]);
                bookDO.setInputBy(user.getUserName());
                bookList.add(bookDO);
            }
            // The manager is opened only after the list is built, so a failure while reading the
            // selection or the session user leaves bookMgr null in the finally block.
            bookMgr = getBookManager(request);
            bookMgr.deleteBooks(bookList, user);
            // Runs only after deleteBooks returns, so a redisplayed form holds no selected ids.
            form.setSelectedItems(new String[0]);
        } catch (FDRSystemException fse) {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch(SDRException se) {
            logger.error("Failed to delete books", se);
            populateActionErrors(se, request, "error.book.delete");
            return mapping.findForward("error");
        } catch(Exception e) {
            logger.error("Failed to delete books", e);
            populateActionErrors(e, request, "error.book.delete");
            return mapping.findForward("error");
        } finally {
            BookManager.close(bookMgr);
        }
        
        // To display message at top of screen
        String title = MessageResourcesHelper.getMessage("term.gl.book");
        // Reached only when the try block completed, so the info message appears only after a
        // successful delete. message.static.delete is filled with the localised term.gl.book text.
        ActionMessages messages = super.getActionMessages(request);
        messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.delete", title));
        super.populateActionMessages(request, messages);
        
        logger.debug("deleteBook <exit>");            
        return mapping.findForward("search_books");
    }
    
    /**
     * Converts a list of BookDOs into BookBeans for display.
     * 
     * @param booksList
     * @return
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    private List populateBookBeanList(List booksList)
        throws IllegalAccessException, InvocationTargetException {
            
        // Keeps the order of booksList. Properties are copied by name first, then statusId and
        // statusName are taken from the nested BookStatusDO, which copyProperties does not flatten
        // onto the bean.
        List bookBeansList = new LinkedList();
        for(int i = 0; i < booksList.size(); i++) {
            BookDO bookDO = (BookDO) booksList.get(i);
            BookBean bookBean = new BookBean();
            BookStatusDO statusDO = bookDO.getStatus();
            
            BeanUtils.copyProperties(bookBean, bookDO);
        
            // Add statuses to bean.
            bookBean.setStatusId(statusDO.getStatusId());
            bookBean.setStatusName(statusDO.getStatusName());           
            bookBeansList.add(bookBean);
        }    
        return bookBeansList;
    }    
}
