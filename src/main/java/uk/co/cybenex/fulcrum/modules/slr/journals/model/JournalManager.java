package uk.co.cybenex.fulcrum.modules.slr.journals.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRMaxRowLimitException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRValidationException;
import uk.co.cybenex.fulcrum.core.exceptions.SubLedgerException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.counterparty.model.EntityDO;
import uk.co.cybenex.fulcrum.modules.slr.journals.view.JournalBean;
import uk.co.cybenex.fulcrum.modules.slr.journals.view.JournalLineBean;
import uk.co.cybenex.fulcrum.modules.slr.journals.view.JournalLovValuesBean;

/**
 * Manages the creation and the manipulation of Journal Objects
 *
 */
public class JournalManager extends FDRBaseManager implements IFDRManager {
    /**
     * One logger is shared by all methods; messages use the "<entry>", "<exit>" and "<stats>"
     * markers so calls can be traced in the log.
     */
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(JournalManager.class);
    /**
     * Each operation overwrites this field with a new JournalDAO and closes it in its own finally
     * block. The field only ever refers to the DAO of the most recent call.
     */
    private JournalDAO dao = null;
    /**
     * The user passed to the constructor. Every DAO this manager creates is built for this user,
     * even in methods that take a separate FDRUser parameter.
     */
    private FDRUser user = null;
	
    /** Constructor
	 * @param user the current user
	 */	
    public JournalManager(FDRUser user) throws FDRSystemException {
		// Base manager initialisation runs before the user is stored, so it cannot depend on
		// this.user.
		this.initManager(this);
		this.user = user;
	}
	
	/**
	 * Retrieves the current business date
	 * 
	 * @param entity
	 * @return Date - the current business date
	 * @throws SubLedgerException Used to wrap FDRSystemException
	 */
	public Date getCurrentBusinessDate(EntityDO entity) throws Exception {
		// Only FDRSystemException is wrapped in SubLedgerException. Any other exception is
		// rethrown unchanged, which is why the method declares Exception.
		try{
			dao  = new JournalDAO(user);
			return dao.getCurrentBusinessDate(entity);
		}catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SubLedgerException(fdrse);
		}catch(Exception e){
			throw e;
		}finally{
			if (dao != null) dao.close();
		}
	}
	
	/**
	 * Retrieves the current fdr business date
	 * 
	 * @param entity
	 * @return Date - the current business date for the entity's code
	 * @throws SubLedgerException Used to wrap FDRSystemException
	 */
	public Date getCurrentFDRBusinessDate(EntityDO entity) throws Exception {
		try{
			dao  = new JournalDAO(user);
			// Unlike getCurrentBusinessDate, only the entity code is passed to the DAO, not the
			// whole entity. A null entity fails here with a NullPointerException.
			return dao.getCurrentBusinessDateForChosenEntity(entity.getEntityCode());
		}catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SubLedgerException(fdrse);
		}catch(Exception e){
			throw e;
		}finally{
			if (dao != null) dao.close();
		}
	}
	
	/**
	 * Retrieves the next business date
	 * 
	 * @param entity
	 * @return Date - the next business date
	 * @throws SubLedgerException Used to wrap FDRSystemException
	 */
	public Date getNextBusinessDate(EntityDO entity) throws Exception {
		try{
			dao  = new JournalDAO(user);
			return dao.getNextBusinessDate(entity);
		}catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SubLedgerException(fdrse);
		}catch(Exception e){
			throw e;
		}finally{
			if (dao != null) dao.close();
		}
	}
	
	/**
	 * Accepts a JournalListDO object as input. Retrieves the journal summary level details based on the filter object in the JournalListDO and copies these details a JournalListDO object and returns it
	 *
     * @param JournalListDO - the filter object
	 * @param FDRUser - the current user
     * @throws SubLedgerException Use to wrap all exceptions
	 */
	public JournalListDO getJournalSummary(JournalListDO input, FDRUser user) throws SubLedgerException, FDRMaxRowLimitException {
		logger.debug("getJournalSummary <entry>");
		
		JournalListDO output = new JournalListDO();
		try{
			// The DAO is built for the constructor's user, while the user parameter is passed to
			// the query itself. The two can differ.
			dao = new JournalDAO(this.user);

			ArrayList journals = dao.getJournalSummary(input, user);
			Iterator iterator = journals.iterator();
			List outputJournals = new ArrayList();
			JournalSummaryDO journal = null;
			JournalBean bean = null;
			//for each journal, create and populate the JournalBean and put them in a List.
			while (iterator.hasNext()){
				journal = (JournalSummaryDO) iterator.next();
				
				bean = new JournalBean();
				// BeanUtils.copyProperties takes the destination first. Properties with matching
				// names are copied from the summary row into the bean.
				BeanUtils.copyProperties(bean,journal);
			
				// Set after the copy so that the input's current user always wins over any
				// currentUser copied from the row.
				bean.setCurrentUser(input.getCurrentUser());
				
				outputJournals.add(bean);

			}
			// If the DAO returns no rows, the output still carries an empty list rather than null.
			output.setJournals(outputJournals);
		}catch (FDRMaxRowLimitException frl){
			// Rethrown without logging or wrapping, so callers can tell a row-limit breach apart
			// from other failures. It must stay ahead of the broader catches, or the final catch
			// would wrap it as an unhandled exception.
			throw frl;
		} catch (SubLedgerException mae) {
			logger.error(mae);
			throw mae;
		} catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SubLedgerException(fdrse);
		} catch(Exception e){
			logger.error("getJournalSummary() Unhandled exception " + e.toString(), e);
			throw new SubLedgerException("Unhandled exception " + e.toString(), e);
		} finally{
			if (dao != null) dao.close();
		}
		
		logger.debug("getJournalSummary <exit>");
		return output;
	}
	
	/**
	 * Accepts a JournalDO object (containing the input details for the filter). Retrieves the journal line level details based on the filter and the current user 
	 * and copies each of them to a JournalLineBean in the returned list
	 * 
	 * @param JournalDO
	 * @param FDRUser - the current user
     * @throws SubLedgerException Use to wrap all exceptions
	 */
	public List getJournalLines(JournalDO input, FDRUser user) throws SubLedgerException {
		logger.debug("getJournalLines <entry>");
		
		// Returned empty, never null, when the DAO finds no lines.
		List outputLines = new ArrayList();
		
		try{
			dao = new JournalDAO(this.user);
		
			// The user parameter filters the lines, but the DAO itself belongs to this.user.
			List inputLines = dao.getJournalLines(input, user);
			JournalLineDO line = null;
			JournalLineBean bean = null;
			Iterator iterator = inputLines.iterator();
			while (iterator.hasNext()){
				line = (JournalLineDO) iterator.next();
	
				bean = new JournalLineBean();
				BeanUtils.copyProperties(bean,line);
			
				outputLines.add(bean);
			}
		} catch (SubLedgerException mae) {
			logger.error(mae);
			throw mae;
		} catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SubLedgerException(fdrse);
		} catch(Exception e){
			logger.error("getJournalLines() Unhandled exception " + e.toString(), e);
			throw new SubLedgerException("Unhandled exception " + e.toString(), e);
		} finally{
			if (dao != null) dao.close();
		}
		
		logger.debug("getJournalLines <exit>");
		return outputLines;
	}
	
	/**
	 * Accepts a JournalDO object as input. Retrieves the journal header and the journal line level details and copies the lines to  
	 * JournalLineBean beans which are put in a list and returned as part of the output JournalDO object.
	 * 
	 * @param JournalDO
	 * @param FDRUser - the current user
     * @throws SubLedgerException Use to wrap all exceptions
	 */
	public JournalDO getJournal(JournalDO input, FDRUser user) throws SubLedgerException {
		logger.debug("getJournal <entry>");
		
		JournalDO output = new JournalDO();
		
		try{
			dao = new JournalDAO(this.user);
			
			long timeStarted = System.currentTimeMillis();
			output = dao.getJournalHeader(input);
			// Dividing by 1000.0D gives seconds with a fraction. For example, 1250 ms becomes
			// 1.25s, where integer division would log 1.
			double timeTaken = (System.currentTimeMillis() - timeStarted)/1000.0D;
			
			logger.debug("getJournal <stats> Header fetched: " + timeTaken + "s");
			
			// The source type stored on the header is copied onto the input before the lines are
			// fetched, so the line query uses the stored value rather than whatever the caller
			// supplied. This must stay after getJournalHeader and before getJournalLines.
			input.setJournalSourceType(output.getJournalSourceType());
						
			timeStarted = System.currentTimeMillis();
			List inputLines = dao.getJournalLines(input, user);
			timeTaken = (System.currentTimeMillis() - timeStarted)/1000.0D;
			
			logger.debug("getJournal <stats> Lines fetched: " + timeTaken + "s");
			
			JournalLineDO line = null;
			JournalLineBean bean = null;
			Iterator iterator = inputLines.iterator();
			List outputLines = new ArrayList();
			timeStarted = System.currentTimeMillis();
			while (iterator.hasNext()){
				line = (JournalLineDO) iterator.next();

				bean = new JournalLineBean();
				// Each line row becomes a JournalLineBean, copied by matching property names.
				BeanUtils.copyProperties(bean, line);
			
				outputLines.add(bean);
			}
			timeTaken = (System.currentTimeMillis() - timeStarted)/1000.0D;
			logger.debug("getJournal <stats> Bean Translation: " + timeTaken + "s");
			
			// The lines are attached to the header object returned by the DAO. The initial new
			// JournalDO above is discarded.
			output.setJournalLines(outputLines);
		} catch (SubLedgerException mae) {
			logger.error(mae);
			throw mae;
		} catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SubLedgerException(fdrse);
		} catch(Exception e){
			logger.error("getJournal() Unhandled exception " + e.toString(), e);
			throw new SubLedgerException("Unhandled exception " + e.toString(), e);
		} finally{
			if (dao != null) dao.close();
		}
		
		logger.debug("getJournal <exit>");
		return output;
	}
	
	/**
	 * Same header fetch and timing as getJournal, but no lines are loaded and the input's source
	 * type is left untouched.
	 */
	public JournalDO getJournalHeader(JournalDO input, FDRUser user) throws SubLedgerException {
		logger.debug("getJournalHeader <entry>");
		
		JournalDO output = new JournalDO();
		
		try{
			dao = new JournalDAO(this.user);
			
			long timeStarted = System.currentTimeMillis();
			output = dao.getJournalHeader(input);
			double timeTaken = (System.currentTimeMillis() - timeStarted)/1000.0D;
			
			logger.debug("getJournalHeader <stats> Header fetched: " + timeTaken + "s");
			
		} catch (SubLedgerException mae) {
			logger.error(mae);
			throw mae;
		} catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SubLedgerException(fdrse);
		} catch(Exception e){
			logger.error("getJournalHeader() Unhandled exception " + e.toString(), e);
			throw new SubLedgerException("Unhandled exception " + e.toString(), e);
		} finally{
			if (dao != null) dao.close();
		}
		
		logger.debug("getJournalHeader <exit>");
		return output;
	}
	
	/**
	 * Accepts a JournalLineDO object as input. Retrieves the journal line level details for it 
	 * and returns them as a JournalLineDO object.
	 * 
	 * @param JournalLineDO
	 * @throws SubLedgerException Use to wrap all exceptions
	 */
	public JournalLineDO getJournalLine(JournalLineDO input) throws SubLedgerException {

		// Only FDRSystemException is wrapped here. Unchecked exceptions pass through unwrapped and
		// are not logged.
		JournalLineDO output = null;
		
		try{
			dao = new JournalDAO(user);
			logger.debug("getJournalLine <entry>");
		
			output = dao.getJournalLine(input);
		} catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SubLedgerException(fdrse);
		} finally{
			if (dao != null) dao.close();
		}
		
		logger.debug("getJournalLine <exit>");
		return output;
	}

	/**
     * Get the sub ledger meta data
     */
	public List getMetaData() throws SubLedgerException {
		List output = null;
		
		try{
			dao = new JournalDAO(user);
			logger.debug("getMetaData <entry>");
		
			output = dao.getMetaData();
		} catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SubLedgerException(fdrse);
		} finally{
			if (dao != null) dao.close();
		}
		
		logger.debug("getMetaData <exit>");
		return output;
	}
	
	/**
     * Gets the dropdown dropdownValues
	 * @param An JournalLookupDO object used for filtering
	 * @return List - the dropdown values returned by the DAO
     * @throws SubLedgerException Use to wrap all exceptions
     */
	public List getDropdownValues(JournalLookupDO input) throws SubLedgerException {
		List output = null;
		
		try{
			dao = new JournalDAO(user);
			logger.debug("getDropdownValues <entry>");
		
			output = dao.getDropdownValues(input);
		} catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SubLedgerException(fdrse);
		} finally{
			if (dao != null) dao.close();
		}
		
		logger.debug("getDropdownValues <exit>");
		return output;
	}

	/**
     * Gets list of lov dropdownValues
	 * @param JournalLovDO
	 * @return List - containing a list of JournalLovValuesBean objects
     * @throws SubLedgerException Use to wrap all exceptions
     */
	public List getLovValues(JournalLovDO input) throws SubLedgerException {
		logger.debug("getDropdownValues <entry>");
		
		List output = new ArrayList();
		
		try{
			dao = new JournalDAO(user);
			// Each value comes back as a JournalLookupDO and is copied into a JournalLovValuesBean
			// by matching property names.
			List values = dao.getLovValues(input);
			JournalLookupDO value = null;
			JournalLovValuesBean bean = null;
			Iterator iterator = values.iterator();
			while (iterator.hasNext()){
				value = (JournalLookupDO) iterator.next();
				bean = new JournalLovValuesBean();
				BeanUtils.copyProperties(bean, value);
				output.add(bean);
			} 
		} catch (SubLedgerException mae) {
			logger.error("getDropdownValues()", mae);
			throw mae;
		} catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SubLedgerException(fdrse);
		} catch(Exception e){
			logger.error("getDropdownValues() Unhandled exception " + e.toString());
			throw new SubLedgerException("Unhandled exception " + e.toString(), e);
		} finally{
			if (dao != null) dao.close();
		}
		
		logger.debug("getDropdownValues <exit>");
		return output;
	}
	
	/**
	 * Accepts a JournalDO object as input and passes it to the DAO to upsert the journal
	 * 
	 * @param JournalDO
	 * @return JournalDO
	 * @throws SubLedgerException Use to wrap all exceptions
	 */
	public JournalDO upsertJournal(JournalDO input) throws SubLedgerException {
		
		try{
			dao = new JournalDAO(user);

			logger.debug("upsertJournal <entry>");
			
			// The caller receives the object returned by the DAO, which may differ from the one
			// passed in.
			input = dao.upsertJournal(input);
			
		} catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SubLedgerException(fdrse);
		} finally{
			if (dao != null) dao.close();
		}
		
		logger.debug("upsertJournal <exit>");
		return input;
	}
	
	public JournalDO upsertJournalAttachment(JournalDO input) throws SubLedgerException {
		try {
			// Attachment methods use a JournalAttachmentDAO created for the call. It is built
			// without the user and is not closed here.
			JournalAttachmentDAO newDAO = new JournalAttachmentDAO();
			logger.debug("upsertJournalAttachment <entry>");
			// The attachment is first staged in the temporary store. The BLOB update then works
			// from that staged data.
			newDAO.upsertTmpJournalAttachmentData(input);
			// Upsert passes true, while add and update pass false. Here the temporary data for the
			// session is removed only on failure, and the content type and file name are cleared
			// to empty strings.
			input.setSuccess(newDAO.updateJournalAttachmentBLOBData(input, true));
			if(!input.isSuccess()) {
				newDAO.deleteTempJournalAttachment(input.getSessionId());
				input.setAttachmentContentType("");
				input.setAttachmentFileName("");
			}
		}catch (Exception e) {
			logger.error(e);
			throw new SubLedgerException(e);
		}		
		
		logger.debug("upsertJournalAttachment <exit>");
		return input;
	}

	public JournalDO addJournalAttachment(JournalDO input) throws SubLedgerException {
		try {
			JournalAttachmentDAO newDAO = new JournalAttachmentDAO();
			logger.debug("updateJournalAttachment <entry>");
			newDAO.upsertTmpJournalAttachmentData(input);
			// Unlike upsertJournalAttachment, the temporary data is removed, and the name and type
			// cleared, only when the BLOB update succeeds.
			input.setSuccess(newDAO.updateJournalAttachmentBLOBData(input, false));
			if(input.isSuccess()) {
				newDAO.deleteTempJournalAttachment(input.getSessionId());
				input.setAttachmentContentType("");
				input.setAttachmentFileName("");
			}
		}catch (Exception e) {
			logger.error(e);
			throw new SubLedgerException(e);
		}		
		
		logger.debug("updateJournalAttachment <exit>");
		return input;
	}
	
	public JournalDO updateJournalAttachment(JournalDO input) throws SubLedgerException {
		try {
			JournalAttachmentDAO newDAO = new JournalAttachmentDAO();
			logger.debug("updateJournalAttachment <entry>");
			newDAO.upsertTmpJournalAttachmentData(input);
			input.setSuccess(newDAO.updateJournalAttachmentBLOBData(input, false));
			if(input.isSuccess()) {
				newDAO.deleteTempJournalAttachment(input.getSessionId());
				input.setAttachmentContentType("");
				input.setAttachmentFileName("");
			}
		}catch (Exception e) {
			logger.error(e);
			throw new SubLedgerException(e);
		}		
		
		logger.debug("updateJournalAttachment <exit>");
		return input;
	}

	public JournalDO replaceJournalAttachment(JournalDO input) throws SubLedgerException {
		try {
			JournalAttachmentDAO newDAO = new JournalAttachmentDAO();
			logger.debug("replaceJournalAttachment <entry>");
			// The stored attachment is read into a separate JournalDO, keyed by session id and
			// file number, so the caller's input is not overwritten by the lookup.
			JournalDO copyInput = new JournalDO();
			copyInput.setSessionId(input.getSessionId());
			copyInput.setAttachmentFileNo(input.getAttachmentFileNo());
			copyInput = newDAO.getJournalAttachmentData(copyInput);
			// The BLOB is written only when stored content was actually loaded. The input's
			// success flag is not set by this method.
			if(copyInput.isAttachmentContentLoaded()) {
				newDAO.updateJournalAttachmentBLOBData(input, false);
			}
		}catch (Exception e) {
			logger.error(e);
			throw new SubLedgerException(e);
		}		
		
		logger.debug("replaceJournalAttachment <exit>");
		return input;
	}

	public JournalDO changeJournalAttachmentID(JournalDO input) throws SubLedgerException {
		try {
			JournalAttachmentDAO newDAO = new JournalAttachmentDAO();
			logger.debug("changeJournalAttachmentID <entry>");
			input = newDAO.updateJournalAttachment(input);
		}catch (Exception e) {
			logger.error(e);
			throw new SubLedgerException(e);
		}		
		
		logger.debug("changeJournalAttachmentID <exit>");
		return input;
	}

	public JournalDO getJournalAttachmentDataToTemp(JournalDO input) throws SubLedgerException {
		try {
			JournalAttachmentDAO newDAO = new JournalAttachmentDAO();
			logger.debug("getJournalAttachmentData <entry>");
			// The input is replaced by the loaded attachment data, so the session id used below is
			// the loaded one.
			input = newDAO.getJournalAttachmentData(input);
			// The session's temporary attachment is cleared before the copy, so the temporary
			// store then holds only this attachment.
			newDAO.deleteTempJournalAttachment(input.getSessionId());
			newDAO.copyJournalAttachmentDataToTemp(input);
		}catch (Exception e) {
			logger.error(e);
			throw new SubLedgerException(e);
		}		
		
		logger.debug("getJournalAttachmentData <exit>");
		return input;
	}

	
	/**
	 * Accepts a JournalDO object as input. Deletes the journal from the database.
	 * 
	 * @param JournalDO
	 * @return JournalDO
	 * @throws SubLedgerException Use to wrap all exceptions
	 */
	public JournalDO deleteJournal(JournalDO input) throws SubLedgerException {
		try{
			dao = new JournalDAO(user);
			
			logger.debug("deleteJournal <entry>");
			input = dao.deleteJournal(input);
		} catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SubLedgerException(fdrse);
		} finally{
			if (dao != null) dao.close();
		}
		
		logger.debug("deleteJournal <exit>");
		return input;
	}
	
	/**
	 * Accepts a JournalListDO object as input. Deletes the journals from the database.
	 * 
	 * @param JournalListDO
	 * @return boolean 
     * @throws SubLedgerException Use to wrap all exceptions
	 */
	public boolean deleteJournals(JournalListDO input) throws SubLedgerException {
		// Stays false unless the DAO call completes and reports success.
		boolean success = false;
		try{
			dao = new JournalDAO(user);
			logger.debug("deleteJournals <entry>");
			success = dao.deleteJournals(input);
		}catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SubLedgerException(fdrse);
		} finally{
			if (dao != null) dao.close();
		}
		logger.debug("deleteJournals <exit>");
		return success;
	}
	
	/**
	 * Accepts a Journal DO object as input and does the batch insertion of the journals by calling the journal dao. 
	 * 
	 * @param JournalDO
	 * @return boolean
	 * @throws SubLedgerException Use to wrap all exceptions
	 */
	public boolean bulkInsertJournal(JournalDO input) throws SubLedgerException {
		boolean success = false;
		try{
			dao = new JournalDAO(user);
			
			logger.debug("bulkInsertJournal <entry>");
			success = dao.bulkInsertJournal(input);
		} catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SubLedgerException(fdrse);
		} finally{
			if (dao != null) dao.close();
		}
		
		logger.debug("bulkInsertJournal <exit>");
		return success;
	}
	
	/**
	 * Accepts a Journal DO object and passes it to the DAO to submit the bulk uploaded journals.
	 * 
	 * @param JournalDO
	 * @return JournalDO
     * @throws SubLedgerException Use to wrap all exceptions
	 */
	public JournalDO bulkSubmitJournal(JournalDO input) throws SubLedgerException {
		try{
			dao = new JournalDAO(user);
			logger.debug("bulkSubmitJournal <entry>");
			input = dao.bulkSubmitJournal(input);
		}catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SubLedgerException(fdrse);
		} finally{
			if (dao != null) dao.close();
		}
		logger.debug("bulkSubmitJournal <exit>");
		return input;
	}
	
	/**
	 * Accepts a JournalLineDO object as input and passes it to the DAO to upsert the journal line
	 * 
	 * @param JournalLineDO
	 * @return JournalLineDO
	 * @throws SubLedgerException Use to wrap all exceptions
	 */
	public JournalLineDO upsertJournalLine(JournalLineDO input) throws SubLedgerException {
		try{
			dao = new JournalDAO(user);
			logger.debug("upsertJournalLine <entry>");			
			input = dao.upsertJournalLine(input);
		} catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SubLedgerException(fdrse);
		} finally{
			if (dao != null) dao.close();
		}
		logger.debug("upsertJournalLine <exit>");
		return input;
	}
	
	/**
	 * Accepts a JournalDO object as input and passes it to the DAO to delete the requested journal line
	 * 
	 * @param journal - JournalDO
	 * @return JournalDO
	 * @throws SubLedgerException Use to wrap all exceptions
	 */
	public JournalDO deleteJournalLine(JournalDO input) throws SubLedgerException {
		try{
			dao = new JournalDAO(user);
			
			logger.debug("deleteJournalLine <entry>");
			input = dao.deleteJournalLine(input);
		}catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SubLedgerException(fdrse);
		} finally{
			if (dao != null) dao.close();
		}
		
		logger.debug("deleteJournalLine <exit>");
		return input;
	}
	
	/**
	 * The method accepts a JournalDO object as input and passes it to the DAO to copy the journal line.
	 * 
	 * @param JournalDO
	 * @return JournalDO
	 * @throws SubLedgerException Use to wrap all exceptions
	 */
	public JournalDO copyJournalLine(JournalDO input) throws SubLedgerException {
		try{
			dao = new JournalDAO(user);
			logger.debug("copyJournalLine <entry>");			
			input = dao.copyJournalLine(input);
		}catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SubLedgerException(fdrse);
		} finally{
			if (dao != null) dao.close();
		}
		logger.debug("copyJournalLine <exit>");
		return input;
	}
	
	/**
	 * Accepts a JournalListDO object as input. It authorises all journals listed in the JournalListDO and returns a boolean value (success =true or false).
	 * 
	 * @param JournalListDO 
	 * @return boolean   
     * @throws SubLedgerException Use to wrap all exceptions
	 */
	public boolean authoriseJournals(JournalListDO input) throws SubLedgerException {
		boolean success = false;
		
		try{
			dao = new JournalDAO(user);
			
			logger.debug("authoriseJournals <entry>");
			success = dao.authoriseJournals(input);
		} catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SubLedgerException(fdrse);
		} finally{
			if (dao != null) dao.close();
		}
		
		logger.debug("authoriseJournals <exit>");
		return success;
	}
	
	/**
	 * Accepts a JournalListDO object as input. It rejects all journals listed in the JournalListDO bean and returns a boolean value (success =true or false).
	 * 
	 * @param JournalListDO 
	 * @return boolean     
     * @throws SubLedgerException Use to wrap all exceptions
	 */
	public boolean rejectJournals(JournalListDO input) throws SubLedgerException {
		boolean success = false;
		
		try{
			dao = new JournalDAO(user);
			
			logger.debug("rejectJournals <entry>");
			success = dao.rejectJournals(input);
		} catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SubLedgerException(fdrse);
		} finally{
			if (dao != null) dao.close();
		}
		
		logger.debug("rejectJournals <exit>");
		return success;
	}
	
	/**
	 * Accepts a JournalDO object as input. It passes the call to the DAO and posts the journal listed in the JournalDO
	 * 
	 * @param JournalDO 
	 * @return JournalDO
     * @throws SubLedgerException Use to wrap all exceptions
	 */
	public JournalDO postJournal(JournalDO input) throws SubLedgerException, FDRValidationException {

		try{
			dao = new JournalDAO(user);
			
			logger.debug("postJournal <entry>");
			input = dao.postJournal(input);
		} catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SubLedgerException(fdrse);
		} finally{
			if (dao != null) dao.close();
		}
		
		logger.debug("postJournal <exit>");
		return input;
	}
	
	/**
	 * Accepts a JournalListDO object as input. It passes the call to the DAO and posts the journals listed in the JournalListDO
	 * 
	 * @param JournalListDO 
	 * @return boolean   
     * @throws SubLedgerException Use to wrap all exceptions
	 */
	public boolean postJournals(JournalListDO input) throws SubLedgerException, FDRValidationException {
		boolean success = false;
		
		try{
			dao = new JournalDAO(user);
			
			logger.debug("postJournals <entry>");
			success = dao.postJournals(input);
		} catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SubLedgerException(fdrse);
		} finally{
			if (dao != null) dao.close();
		}
		
		logger.debug("postJournals <exit>");
		return success;
	}
	
	/**
	 * Accepts a JournalLineDO object as input. It retrieves the errors for the journal line from the DAO layer by journal id, journal line and session id
	 * 
	 * @param JournalLineDO
	 * @return List - the journal errors
	 * @throws SubLedgerException Use to wrap all exceptions
	 */
	public List getJournalErrors(JournalLineDO input) throws SubLedgerException {
		List errors = null;
		try{
			dao = new JournalDAO(user);
			logger.debug("getJournalErrors <entry>");
			
			// Errors are looked up by journal id, journal line and session id, all taken from the
			// input line.
			errors = dao.getJournalErrors(input.getJournalId(),input.getJournalLine(), input.getSessionId());
		}catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SubLedgerException(fdrse);
		} finally{
			if (dao != null) dao.close();
		}
		logger.debug("getJournalErrors <exit>");
		return errors;
	}
	
	/**
	 * Accepts a JournalDO object as input and passes it to the DAO to validate the journal
	 * 
	 * @param JournalDO
	 * @return JournalDO
	 * @throws SubLedgerException Use to wrap all exceptions
	 */
	public JournalDO validateJournal(JournalDO input) throws SubLedgerException, FDRValidationException {
		
		try{
			dao = new JournalDAO(user);
			
			logger.debug("validateJournal <entry>");			
			input = dao.validateJournal(input);			
		}catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SubLedgerException(fdrse);
		} finally{
			if (dao != null) dao.close();
		}
		
		logger.debug("validateJournal <exit>");
		return input;
	}
	
	/**
     * Gets list of currencies for provided principal entity
     * @param entity
     * @return String []    
     * @throws SubLedgerException Use to wrap all exceptions
     */
	public String[] getEntityCurrency(String entity) throws SubLedgerException {
		
		try{
			dao  = new JournalDAO(user);
			// The finally block still closes the DAO after the return value has been computed.
			return dao.getEntityCurrency(entity);
		}catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SubLedgerException(fdrse);
		}finally{
			if (dao != null) dao.close();
		}
	}

	@Override
	public void close() {
		user = null;
		dao = null;
	}	
}
