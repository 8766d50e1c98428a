/*
 * Handles the Struts dispatch requests for a book record: showing it, preparing a blank create
 * form, adding or updating it, and adding or deleting its lookup-key cross references. Each public
 * method is one dispatch target that returns a named forward. Each handler casts the incoming form
 * to BookForm, gets BookManager and other managers from the base class, validates or loads data,
 * fills the form's select lists, and puts the form in the request under REQUEST_KEY_BOOK. Errors
 * go through populateActionErrors and the "error" forward, rejected input re-renders through
 * VALIDATION_FAILURE, and managers are closed in finally blocks. The cross-reference handlers
 * store their success message in the session and forward to view_book, while viewBook reads
 * session messages back with getMessagesFromSession.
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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model.BookAuditDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model.BookCrossRefDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model.BookDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model.BookManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model.BookSQLUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model.BookStatusDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.book.view.BookAuditBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.book.view.BookCrossRefBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.book.view.BookForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.GeneralCodesUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.sourcesystem.model.SourceSystemManager;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class BookDispatchAction extends SDRBaseDispatchAction {
	/** * Logger for this class */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(BookDispatchAction.class);


    /**
     * Request attribute name under which the populated BookForm is placed whenever a handler
     * renders the book page, whether on success or after rejected input.
     */
    public static final String REQUEST_KEY_BOOK = "book";

    public static final String REQUEST_KEY_STATUSES = "statuses";
    /**
     * Logical forward names looked up through the ActionMapping. READ_SUCCESS is used by both
     * viewBook and getEmptyBook, ADD_SUCCESS by addBook and UPDATE_SUCCESS by updateBook.
     */
    private static final String ADD_SUCCESS = "add_success";
    private static final String EDIT_SUCCESS = "edit_success";
    private static final String READ_SUCCESS = "read_success";
    private static final String UPDATE_SUCCESS = "update_success";
    /**
     * Forward returned after a handler has recorded errors and rebuilt the form, so the same page
     * is shown again with the errors attached.
     */
    public static final String VALIDATION_FAILURE = "validation_failure";

    public static final String INVALID_TRANSACTION="invalid_transaction";
    /**
     * Task keys handed to SDRBaseDispatchAction by the constructor below: the add, delete and
     * update tasks for books.
     */
    private static String[] fullAccessTasks = {"task.static.data.books.add",
                                                "task.static.data.books.delete",
                                                "task.static.data.books.update" };

    public BookDispatchAction() {
        super(fullAccessTasks);
    }

    /**
     * Loads one book and renders it as a read view together with its cross references and audit
     * rows.
     */
    public ActionForward viewBook(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
                                  HttpServletResponse response) throws Exception {
        logger.debug("viewBook <entry>");
        BookManager bookMgr = null;
        SourceSystemManager sourceSystemManager = null;
        BookSQLUtils bookSQLUtil = null;
        try {
            bookMgr = getBookManager(request);
            sourceSystemManager = getSourceSystemManager(request);
            BookForm form = (BookForm) incomingForm;
            String bookId = null;
            // A row selected on a list page takes precedence, and its id is also exposed as the
            // bookId request attribute. With no selection, the id comes from the bookId request
            // parameter.
            if (form.getSelectedItems().length > 0) {
                bookId = form.getSelectedItems()[0];
                request.setAttribute("bookId", bookId);
            }
            else {
                bookId = ApplicationUtils.getRequestParameter(request, "bookId");
            }

            // Republishes any messages a previous handler left in the session. The cross-reference
            // add and delete handlers store their success messages there before forwarding.
            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages(request, messages);

            BookDO book = bookMgr.getBook(bookId);
            // BeanUtils copies each property with a matching name from the DO onto the form.
            // Status is a nested BookStatusDO on the DO but a plain id on the form, so the next
            // line copies it by hand.
            BeanUtils.copyProperties(form, book);
            form.setStatusId(book.getStatus().getStatusId());

            // Both helpers return a new list or throw, so they never return null. The row counts
            // below are therefore always set, to 0 when the book has no cross references or no
            // audits.
            List crossRefBeans = getCrossReferences(bookMgr, bookId);
            form.setCrossReferences(crossRefBeans);
            List auditsBeans = getAudits(bookMgr, bookId);
            form.setAudits(auditsBeans);

            if (crossRefBeans != null) {
                form.setRowCount("xrefCount", crossRefBeans.size());
            }
            if (auditsBeans != null) {
                form.setRowCount("auditCount", auditsBeans.size());
            }

            bookSQLUtil = new BookSQLUtils();

            //populate the select boxes
            form.setViewType("read");
            // The same four option lists are rebuilt in each path that renders the book page,
            // including the error paths below. A new select box has to be filled in every one of
            // them.
            form.setIasTradeTypes(SDRUtils.toLabelValueBeans(GeneralCodesUtils.getIASTradeTypeBeans()));
            form.setSourceSystems(SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));
            form.setStatuses(SDRUtils.toLabelValueBeans(BookUtils.getStatuses(bookMgr)));
            form.setInternalProcEntities(SDRUtils.toLabelValueBeans(bookSQLUtil.getInternalProcEntityBeans()));

            request.setAttribute(REQUEST_KEY_BOOK, form);
        }
        catch (FDRSystemException fse) {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (SDRException se) {
            logger.error("Failed to get book", se);
            populateActionErrors(se, request, "error.book.get");
            return mapping.findForward("error");
        }
        catch (Exception e) {
            logger.error("Failed to get book", e);
            populateActionErrors(e, request, "error.book.get");
            return mapping.findForward("error");
        }
        finally {
            BookManager.close(bookMgr);
            SourceSystemManager.close(sourceSystemManager);
        }
        logger.debug("viewBook <exit>");
        return mapping.findForward(READ_SUCCESS);
    }


    /**
     * Converts the manager's audit DOs for the book into BookAuditBean view objects by property
     * copy, keeping the manager's order. An empty result gives an empty list, and an element that
     * is not a BookAuditDO raises ClassCastException.
     */
    private List getAudits(BookManager bookMgr, String bookId) throws SDRException, IllegalAccessException,
                                                                      InvocationTargetException {
        List audits = bookMgr.getAudit(bookId);
        List auditsBeans = new LinkedList();
        for (int i = 0; i < audits.size(); i++) {
            BookAuditDO bookAuditsDO = (BookAuditDO) audits.get(i);
            BookAuditBean bookAuditBean = new BookAuditBean();
            BeanUtils.copyProperties(bookAuditBean, bookAuditsDO);
            auditsBeans.add(bookAuditBean);
        }

        return auditsBeans;
    }

    /**
     * Same conversion as getAudits, for the book's cross references into BookCrossRefBean objects.
     */
    private List getCrossReferences(BookManager bookMgr, String bookId) throws SDRException, IllegalAccessException,
                                                                               InvocationTargetException {
        List crossReferences = bookMgr.getCrossReferences(bookId);
        List crossRefBeans = new LinkedList();
        for (int i = 0; i < crossReferences.size(); i++) {
            BookCrossRefDO bookCrossRefDO = (BookCrossRefDO) crossReferences.get(i);
            BookCrossRefBean bookCrossRefBean = new BookCrossRefBean();
            BeanUtils.copyProperties(bookCrossRefBean, bookCrossRefDO);
            crossRefBeans.add(bookCrossRefBean);
        }
        return crossRefBeans;
    }

    /**
     * Adds one cross reference (client code plus lookup key) to a book after form validation and
     * duplicate checks, then forwards to view_book. On any error it reloads the stored book and
     * re-renders the read page.
     */
    public ActionForward addCrossReference(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
                                           HttpServletResponse response) throws Exception {
        logger.debug("addCrossReference <entry>");
        BookForm form = null;
        BookManager bookMgr = null;
        SourceSystemManager sourceSystemManager = null;
        BookSQLUtils bookSQLUtil = null;
        try {
            bookMgr = getBookManager(request);
            form = (BookForm) incomingForm;

            ActionErrors errors =  super.getActionErrors(request);
            // Form-level errors are collected, but the duplicate checks below still run. All
            // problems are reported together, and the manager is queried even with values the form
            // rejected.
            errors.add(form.validateCrossReferences(mapping, request));

            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            //build the cross reference to add
            BookCrossRefDO bookCrossRefDO = new BookCrossRefDO();
            bookCrossRefDO.setBookId(form.getBookId());
            bookCrossRefDO.setClientCode(form.getCrossRefClientCode());
            bookCrossRefDO.setLookupKey(form.getLookupKey());
            // The current user from the session is recorded as the inputter of the new cross
            // reference.
            bookCrossRefDO.setInputBy(user.getUserName());

            // Only a client code exactly equal to "Client Static" gets this extra duplicate check.
            // The comparison is case-sensitive, so "client static" skips it. Such an entry can
            // fail both this check and the lookup check, each on its own field key.
            if ("Client Static".equals(form.getCrossRefClientCode())) {
                if (!bookMgr.checkDuplicateClientStaticLookups(bookCrossRefDO)) {
                    errors.add("book.xref.source.system", new ActionMessage("error.already.added"));
                }
            }

            // Runs for every client code, reporting under the lookup-key field.
            if (!bookMgr.checkBookLookupUnique(bookCrossRefDO)) {
              errors.add("book.xref.lookup.key", new ActionMessage("error.already.added"));
            }

            // On any error the page is rebuilt from the database. The stored book's matching
            // properties overwrite the form's book fields, while the collected errors stay on the
            // request.
            if (errors != null && errors.size() > 0) {
                String title = MessageResourcesHelper.getMessage("header.sdr.book");
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
                super.populateActionErrors(request, errors);
                // The reload uses the bookId request parameter, whereas the cross reference was
                // built from form.getBookId(). Both must name the same book for the re-rendered
                // page to match what was attempted.
                String bookId = ApplicationUtils.getRequestParameter(request, "bookId");

                // The manager used for the checks is closed and a new one is obtained for the
                // reload. Reassigning bookMgr means the finally block closes the new instance, not
                // the closed one a second time.
                BookManager.close(bookMgr);
                // Cleared before reacquiring, so that if getBookManager throws, the finally block
                // is given null rather than the manager that was just closed.
                bookMgr = null;
                bookMgr = getBookManager(request);
                sourceSystemManager = getSourceSystemManager(request);

                BookDO book = bookMgr.getBook(bookId);
                BeanUtils.copyProperties(form, book);
                form.setStatusId(book.getStatus().getStatusId());

                List crossRefBeans = getCrossReferences(bookMgr, bookId);
                form.setCrossReferences(crossRefBeans);
                List auditsBeans = getAudits(bookMgr, bookId);
                form.setAudits(auditsBeans);

                if (crossRefBeans != null) {
                    form.setRowCount("xrefCount", crossRefBeans.size());
                }
                if (auditsBeans != null) {
                    form.setRowCount("auditCount", auditsBeans.size());
                }

                bookSQLUtil = new BookSQLUtils();

                //populate the select boxes
                form.setViewType("read");
                form.setIasTradeTypes(SDRUtils.toLabelValueBeans(GeneralCodesUtils.getIASTradeTypeBeans()));
                form.setSourceSystems(SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));
                form.setStatuses(SDRUtils.toLabelValueBeans(BookUtils.getStatuses(bookMgr)));
                form.setInternalProcEntities(SDRUtils.toLabelValueBeans(bookSQLUtil.getInternalProcEntityBeans()));

                request.setAttribute(REQUEST_KEY_BOOK, form);
                return mapping.findForward(VALIDATION_FAILURE);
            }
            // Reached only when no errors of any kind were collected.
            bookMgr.addBookCrossReference(bookCrossRefDO);
            String title = MessageResourcesHelper.getMessage("term.gl.book.xref");

            // The success message is stored in the session rather than the request so that it is
            // still available on the page reached through view_book. viewBook picks up session
            // messages with getMessagesFromSession.
            ActionMessages messages = super.getActionMessages(request);
            messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.add", title));
            setMessagesInSession(request, messages);
        }
        catch (FDRSystemException fse) {
            logger.error("unable to get BookManager", fse);
            populateActionErrors(fse, request, "error.crossref.add");
            return mapping.findForward("error");
        }
        catch (SDRException se) {
            logger.error("failed to add book cross references", se);
            populateActionErrors(se, request, "error.crossref.add");
            return mapping.findForward("error");
        }
        catch (Exception e) {
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        }
        finally {
            BookManager.close(bookMgr);
            SourceSystemManager.close(sourceSystemManager);
        }
        // Runs only when the try block finished without returning. It keeps the book id in the
        // session for the view_book forward.
        ApplicationUtils.setRequestParameterInSession(request, "bookId", form.getBookId());
        logger.debug("addCrossReference <exit>");
        return mapping.findForward("view_book");
    }


    /**
     * Deletes the selected cross references of a book in a single manager call. Each selected item
     * is a string of the form LOOKUP|key|CC|clientCode, and all items are parsed before anything
     * is deleted.
     */
    public ActionForward deleteCrossReference(ActionMapping mapping, ActionForm incomingForm,
                                              HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("deleteCrossReference <entry>");
        BookManager bookMgr = null;
        SourceSystemManager sourceSystemManager = null;
        BookSQLUtils bookSQLUtil = null;

        BookForm form;
        try {
            form = (BookForm) incomingForm;
            LinkedList bookCrossRefList = new LinkedList();
            String[] crossReferences = form.getSelectedItems();

            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            for (int i = 0; i < crossReferences.length; i++) {
                BookCrossRefDO bookCrossRefDO = new BookCrossRefDO();
                String crossReference = crossReferences[i];
                // Worked example: for "LOOKUP|ABC|CC|SYS1", indexOf gives 10. The lookup key is
                // substring(7, 10) = "ABC" and the client code is substring(14) = "SYS1". Only the
                // first |CC| splits, so a key that itself contains |CC| would be cut short.
                int clientCodeIndex = crossReference.indexOf("|CC|");

                if (clientCodeIndex > -1) {
                    String clinetCodeStr =  crossReference.substring(clientCodeIndex + "|CC|".length());
                    bookCrossRefDO.setClientCode(clinetCodeStr);
                    // The lookup key starts right after the fixed seven-character prefix length.
                    // The prefix text itself is skipped without being checked.
                    bookCrossRefDO.setLookupKey(crossReference.substring("LOOKUP|".length(), clientCodeIndex));
                    bookCrossRefDO.setBookId(form.getBookId());
                    bookCrossRefDO.setInputBy(user.getUserName());
                    bookCrossRefList.add(bookCrossRefDO);
                }
                else {
                    String title = MessageResourcesHelper.getMessage("term.gl.book.xref");
                    ActionErrors errors =  super.getActionErrors(request);
                    errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.delete", title));
                    super.populateActionErrors(request, errors);

                    String bookId = ApplicationUtils.getRequestParameter(request, "bookId");

                    // On this error path the managers are obtained here for the reload and closed
                    // by the finally block.
                    bookMgr = getBookManager(request);
                    sourceSystemManager = getSourceSystemManager(request);
                    bookSQLUtil = new BookSQLUtils();

                    // The reload uses the bookId request parameter, while the parsed items took
                    // their book id from the form.
                    BookDO book = bookMgr.getBook(bookId);
                    BeanUtils.copyProperties(form, book);
                    form.setStatusId(book.getStatus().getStatusId());

                    List crossRefBeans = getCrossReferences(bookMgr, bookId);
                    form.setCrossReferences(crossRefBeans);
                    List auditsBeans = getAudits(bookMgr, bookId);
                    form.setAudits(auditsBeans);

                    if (crossRefBeans != null) {
                        form.setRowCount("xrefCount", crossRefBeans.size());
                    }
                    if (auditsBeans != null) {
                        form.setRowCount("auditCount", auditsBeans.size());
                    }

                    form.setViewType("read");
                    form.setIasTradeTypes(SDRUtils.toLabelValueBeans(GeneralCodesUtils.getIASTradeTypeBeans()));
                    form.setSourceSystems(SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));
                    form.setStatuses(SDRUtils.toLabelValueBeans(BookUtils.getStatuses(bookMgr)));
                    form.setInternalProcEntities(SDRUtils.toLabelValueBeans(bookSQLUtil.getInternalProcEntityBeans()));


                    request.setAttribute(REQUEST_KEY_BOOK, form);
                    return mapping.findForward(VALIDATION_FAILURE);
                }
            }
            // The manager is obtained only once every item has parsed. An empty selection still
            // reaches this call, with an empty list.
            bookMgr = getBookManager(request);
            bookMgr.deleteBookCrossReferences(bookCrossRefList);
            // Clearing the selection matters because viewBook takes the first selected item as the
            // book id whenever one is present. If it received this form with the old selection, it
            // would read a cross-reference string instead of the book id.
            form.setSelectedItems(new String[0]);

            String title = MessageResourcesHelper.getMessage("term.gl.book.xref");
            ActionMessages messages = super.getActionMessages(request);
            messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.delete", title));
            setMessagesInSession(request, messages);
        }
        catch (FDRSystemException fse) {
            logger.error("unable to get BookManager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (SDRException se) {
            logger.error("failed to delete book cross references", se);
            populateActionErrors(se, request, "error.crossref.delete");
            return mapping.findForward("error");
        }
        catch (Exception e) {
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        }
        finally {
            BookManager.close(bookMgr);
            SourceSystemManager.close(sourceSystemManager);
        }
        logger.debug("deleteCrossReference <exit>");

        // Reached only when the try block did not return. It keeps the book id in the session for
        // the view_book forward.
        ApplicationUtils.setRequestParameterInSession(request, "bookId", form.getBookId());
        return mapping.findForward("view_book");
    }

    /**
     * Validates and inserts a new book. The order is form validation, party-legal code check, name
     * uniqueness, associated-funding check, then client-code uniqueness. Any error re-renders the
     * create page instead of inserting.
     */
    public ActionForward addBook(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
                                 HttpServletResponse response) throws Exception {
        logger.debug("addBook <entry>");
        BookManager bookMgr = null;
        PartyLegalManager partyLegalManager = null;
        SourceSystemManager sourceSystemManager = null;
        BookSQLUtils bookSQLUtil = null;
        try {
            BookForm form = (BookForm) incomingForm;
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            ActionErrors errors = super.getActionErrors(request);
            errors.add(form.validate(mapping, request));

            partyLegalManager = getPartyLegalManager(request);
            // The party-legal code is checked only when form validation passed and a code was
            // entered. In every other case, including when errors already exist, the else branch
            // clears plLedgerClientCode.
            if (errors != null && errors.size() == 0 && (!ApplicationUtils.isEmpty(form.getPlLedgerEntityCode()))) {
                // The check depends on the database dialect. On ORACLE the entered value is
                // validated as a party legal id. On TERADATA it is validated as a client code, and
                // on success the id read back from the same DO becomes plLedgerClientCode. Under
                // any other dialect no check runs and plLedgerClientCode keeps its value.
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
                    if (!partyLegalManager.validateID(new PartyLegalDO(form.getPlLedgerEntityCode()), user)) {
                        errors.add("book.edit.party.legal.code", new ActionMessage("error.invalid"));
                    }
                }
                else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    PartyLegalDO partyLegalDO = new PartyLegalDO();
                    partyLegalDO.setPartyLegalClientCode(form.getPlLedgerEntityCode());
                    if (!partyLegalManager.validateClientCode(partyLegalDO, user)) {
                        errors.add("book.edit.party.legal.code", new ActionMessage("error.invalid"));
                    }
                    else {
                        form.setPlLedgerClientCode(partyLegalDO.getPartyLegalId());
                    }
                }
            }
            else {
                form.setPlLedgerClientCode("");
            }

            bookMgr = getBookManager(request);
            // Name uniqueness is checked whatever errors already exist.
            if (!bookMgr.checkBookUnique(form.getBookName())) {
               errors.add("book.edit.book.name", new ActionMessage("error.not.unique"));
            }

            // Runs only with no errors so far. A duplicate name or a rejected party-legal code
            // therefore skips the funding check.
            if (errors != null && errors.size() == 0) {
                // Both null and empty mean no associated funding, and its client code is cleared.
                if ((form.getAssociatedFunding() == null) || (form.getAssociatedFunding() != null
                                                              && (form.getAssociatedFunding().equals("")))) {
                    form.setAssociatedFundingClientCode("");
                }
                else {
                    BookDO bookDo = new BookDO();
                    // Same dialect split as the party-legal check. ORACLE validates the value as a
                    // book id. TERADATA validates it as a client code and, on success, stores the
                    // book id read back from the DO as the funding client code.
                    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                        bookDo.setBookId(form.getAssociatedFunding());
                        if (!bookMgr.validateID(bookDo, user)) {
                            errors.add("book.edit.associate.funding", new ActionMessage("error.invalid"));
                        }
                    }
                    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                        bookDo.setClientCode(form.getAssociatedFunding());
                        if (!bookMgr.validateClientCode(bookDo, user)) {
                           errors.add("book.edit.associate.funding", new ActionMessage("error.invalid"));
                        }
                        else {
                           form.setAssociatedFundingClientCode(bookDo.getBookId());
                        }
                    }
                }
            }

            // The DO is built even when errors exist, because the client-code check below needs
            // its id and client code.
            BookDO bookDO = copyProperties(form);

            // On TERADATA an empty id becomes "0", and an id longer than 12 characters is cut to
            // its first 12. For example, "ABCDEFGHIJKLMNO" (15 characters) becomes "ABCDEFGHIJKL".
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                if (bookDO.getBookId().equals(""))  bookDO.setBookId("0");
                if (bookDO.getBookId().length() > 12 ) {
                    bookDO.setBookId(bookDO.getBookId().substring(0, 12));
                }
            }

            if (!ApplicationUtils.isEmpty(bookDO.getClientCode())) {
                // The setting is read through MessageResourcesHelper with "N" as its default. Only
                // an exact "Y" skips the uniqueness check; "y" or "Yes" still run it.
                String allowDuplicateClientCode = MessageResourcesHelper.getMessagex("allow.static.client.code.duplicates", "N");
                if (!"Y".equals(allowDuplicateClientCode)) {
                    // On TERADATA the id passed here is the adjusted one from above, for example
                    // "0" for a new book whose id was empty.
                    if (!bookMgr.checkBookUniqueClientCode(bookDO.getBookId(), bookDO.getClientCode())) {
                        errors.add("book.edit.client.code", new ActionMessage("error.already.exists"));
                    }
                }
            }

            // The failure page keeps the view type create and the user's input. No cross
            // references or audits are loaded, since the book has not been stored.
            if (errors != null && errors.size() > 0) {
                String title = MessageResourcesHelper.getMessage("term.gl.book");
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
                super.populateActionErrors(request, errors);

                // The source-system manager is obtained only on this failure path, for the select
                // list.
                sourceSystemManager = getSourceSystemManager(request);
                bookSQLUtil = new BookSQLUtils();

                //populate the select boxes
                form.setViewType("create");
                form.setIasTradeTypes(SDRUtils.toLabelValueBeans(GeneralCodesUtils.getIASTradeTypeBeans()));
                form.setSourceSystems(SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));
                form.setStatuses(SDRUtils.toLabelValueBeans(BookUtils.getStatuses(bookMgr)));
                form.setInternalProcEntities(SDRUtils.toLabelValueBeans(bookSQLUtil.getInternalProcEntityBeans()));

                request.setAttribute(REQUEST_KEY_BOOK, form);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            bookMgr.addBook(bookDO, user);
            String title = MessageResourcesHelper.getMessage("term.gl.book");

            // Unlike the cross-reference handlers, the success message goes straight into the
            // request through populateActionMessages before the ADD_SUCCESS forward.
            ActionMessages messages = super.getActionMessages(request);
            messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.add", title));
            super.populateActionMessages(request, messages);
        }
        catch (FDRSystemException fse) {
            logger.error("unable to get BookManager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (SDRException se) {
            logger.error("failed to add book ", se);
            populateActionErrors(se, request, "error.book.add");
            return mapping.findForward("error");
        }
        catch (Exception e) {
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        }
        finally {
            BookManager.close(bookMgr);
            PartyLegalManager.close(partyLegalManager);
            SourceSystemManager.close(sourceSystemManager);
        }
        logger.debug("addBook <exit>");
        return mapping.findForward(ADD_SUCCESS);
    }

    /**
     * Same party-legal and associated-funding validation as addBook. There is no name-uniqueness
     * check, no TERADATA id adjustment and no client-code duplicate check before updateBook is
     * called.
     */
    public ActionForward updateBook(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
                                    HttpServletResponse response) throws Exception {
        logger.debug("updateBook <entry>");
        BookManager bookMgr = null;
        PartyLegalManager plManager = null;
        SourceSystemManager sourceSystemManager = null;
        BookSQLUtils bookSQLUtil = null;
        try {
            BookForm form = (BookForm) incomingForm;
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            ActionErrors errors = super.getActionErrors(request);
            errors.add(form.validate(mapping, request));

            plManager = getPartyLegalManager(request);
            if (errors != null && errors.size() == 0 && (!ApplicationUtils.isEmpty(form.getPlLedgerEntityCode()))) {
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    if (!plManager.validateID(new PartyLegalDO(form.getPlLedgerEntityCode()), user)) {
                        errors.add("book.edit.party.legal.code", new ActionMessage("error.invalid"));
                    }
                }
                else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    PartyLegalDO partyLegalDO = new PartyLegalDO();
                    partyLegalDO.setPartyLegalClientCode(form.getPlLedgerEntityCode());
                    if (!plManager.validateClientCode(partyLegalDO, user)) {
                        errors.add("book.edit.party.legal.code", new ActionMessage("error.invalid"));
                    }
                    else {
                        form.setPlLedgerClientCode(partyLegalDO.getPartyLegalId());
                    }
                }
            }
            else {
                form.setPlLedgerClientCode("");
            }

            bookMgr = getBookManager(request);

            // With no name check here, the funding check runs whenever form validation and the
            // party-legal check both passed.
            if (errors != null && errors.size() == 0) {
                if ((form.getAssociatedFunding() == null) || (form.getAssociatedFunding() != null
                                                              && (form.getAssociatedFunding().equals("")))) {
                    form.setAssociatedFundingClientCode("");
                }
                else {
                    BookDO bookDo = new BookDO();

                    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                        bookDo.setBookId(form.getAssociatedFunding());
                        if (!bookMgr.validateID(bookDo, user)) {
                            errors.add("book.edit.associate.funding", new ActionMessage("error.invalid"));
                        }
                    }
                    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                        bookDo.setClientCode(form.getAssociatedFunding());
                        if (!bookMgr.validateClientCode(bookDo, user)) {
                            errors.add("book.edit.associate.funding", new ActionMessage("error.invalid"));
                        }
                        else {
                            form.setAssociatedFundingClientCode(bookDo.getBookId());
                        }
                    }
                }
            }

            BookDO bookDO = copyProperties(form);

            // On failure the form keeps the user's edited fields. Only cross references, audits
            // and select lists are reloaded, with the book id taken from the bookId request
            // parameter.
            if (errors != null && errors.size() > 0) {
                String title = MessageResourcesHelper.getMessage("header.sdr.book");
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.update", title));
                super.populateActionErrors(request, errors);

                String bookId = ApplicationUtils.getRequestParameter(request, "bookId");

                sourceSystemManager = getSourceSystemManager(request);
                List crossRefBeans = getCrossReferences(bookMgr, bookId);
                form.setCrossReferences(crossRefBeans);
                List auditsBeans = getAudits(bookMgr, bookId);
                form.setAudits(auditsBeans);

                if (crossRefBeans != null) {
                    form.setRowCount("xrefCount", crossRefBeans.size());
                }
                if (auditsBeans != null) {
                    form.setRowCount("auditCount", auditsBeans.size());
                }

                bookSQLUtil = new BookSQLUtils();

                //populate the select boxes
                form.setViewType("read");
                form.setIasTradeTypes(SDRUtils.toLabelValueBeans(GeneralCodesUtils.getIASTradeTypeBeans()));
                form.setSourceSystems(SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));
                form.setStatuses(SDRUtils.toLabelValueBeans(BookUtils.getStatuses(bookMgr)));
                form.setInternalProcEntities(SDRUtils.toLabelValueBeans(bookSQLUtil.getInternalProcEntityBeans()));

                request.setAttribute(REQUEST_KEY_BOOK, form);
                return mapping.findForward(VALIDATION_FAILURE);
            }
            // Reached only when no errors were collected. The DO built above, including its
            // hand-set status, is what gets stored.
            bookMgr.updateBook(bookDO, user);
            String title = MessageResourcesHelper.getMessage("term.gl.book");
            ActionMessages messages = super.getActionMessages(request);
            messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.update", title));
            super.populateActionMessages(request, messages);

        }
        catch (FDRSystemException fse) {
            logger.error("unable to get BookManager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (SDRException se) {
            logger.error("failed to update book ", se);
            populateActionErrors(se, request, "error.book.update");
            return mapping.findForward("error");
        }
        catch (Exception e) {
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        }
        finally {
            BookManager.close(bookMgr);
            PartyLegalManager.close(plManager);
            SourceSystemManager.close(sourceSystemManager);

        }
        logger.debug("updateBook <exit>");
        return mapping.findForward(UPDATE_SUCCESS);
    }


    /**
     * Builds a new BookDO from the form by BeanUtils property copy. The status is then set as a
     * BookStatusDO holding only the form's statusId, since the form carries the id and not the
     * nested object. This is the reverse of what viewBook does.
     */
    private BookDO copyProperties(BookForm form) throws IllegalAccessException, InvocationTargetException {
        BookDO bookDO = new BookDO();
        BeanUtils.copyProperties(bookDO, form);

        BookStatusDO statusDO = new BookStatusDO();
        statusDO.setStatusId(form.getStatusId());
        bookDO.setStatus(statusDO);
        return bookDO;
    }


    /**
     * Prepares a blank create form by filling the select lists, and forwards to READ_SUCCESS like
     * viewBook. The view type is set before the try, so it is in place even when the error forward
     * is taken.
     */
    public ActionForward getEmptyBook(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
                                      HttpServletResponse response) throws Exception {
        logger.debug("getEmptyBook <entry>");
        BookForm form = (BookForm) incomingForm;
        form.setViewType("create");

        BookManager bookMgr = null;
        SourceSystemManager sourceSystemManager = null;
        BookSQLUtils bookSQLUtil = null;
        try {
            bookMgr = getBookManager(request);
            sourceSystemManager = getSourceSystemManager(request);
            bookSQLUtil = new BookSQLUtils();
            //populate the select boxes
            form.setIasTradeTypes(SDRUtils.toLabelValueBeans(GeneralCodesUtils.getIASTradeTypeBeans()));
            form.setSourceSystems(SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));
            form.setStatuses(SDRUtils.toLabelValueBeans(BookUtils.getStatuses(bookMgr)));
            form.setInternalProcEntities(SDRUtils.toLabelValueBeans(bookSQLUtil.getInternalProcEntityBeans()));

            request.setAttribute(REQUEST_KEY_BOOK, form);
        }
        catch (FDRSystemException fse) {
            logger.error("unable to get BookManager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (SDRException se) {
            logger.error("failed to get Book Statuses", se);
            populateActionErrors(se, request, "error.book.general");
            return mapping.findForward("error");
        }
        catch (Exception e) {
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        }
        finally {
            BookManager.close(bookMgr);
            SourceSystemManager.close(sourceSystemManager);
        }
        // Reached only when the try block did not return. The form is placed in the request again
        // under the same key before forwarding.
        request.setAttribute(REQUEST_KEY_BOOK, form);
        logger.debug("getEmptyBook <exit>");
        return mapping.findForward(READ_SUCCESS);
    }
}
