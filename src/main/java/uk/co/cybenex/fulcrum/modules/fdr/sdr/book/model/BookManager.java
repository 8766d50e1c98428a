/*
 * Gives callers book lists, single books, cross references, audit entries, statuses and uniqueness
 * or validity checks, with each call forwarded to a BookDAO. Every data method follows the same
 * steps: build a BookDAO for a user, forward exactly one call, log any failure, and release the
 * DAO in finally. Callers only ever see SDRException, because FDRSystemException is wrapped. The
 * user given to the constructor is used unless a method takes its own user argument. close() drops
 * the stored user, so it belongs at the end of the manager's use.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

/**
 * Every method opens a new BookDAO and closes it in finally, so each DAO is closed before the
 * method returns. The dao field is cleared once its DAO has been closed.
 */
public class BookManager extends FDRBaseManager implements IFDRManager {

	/**
	 * An instance field rather than a local, so all methods of this manager write to the same
	 * slot; outside a call it holds null.
	 */
	private BookDAO dao					= null;
	/**
	 * The identity handed to BookDAO by the methods without a user parameter; set once by the
	 * constructor and cleared by close().
	 */
	private FDRUser user				= null;
	private FdrLogger logger 			= (FdrLogger)FdrLogger.getLogger(BookManager.class);	
	
	
	public BookManager(FDRUser user) throws FDRSystemException {		
		logger.debug("BookManager() <entry>");
		// Base-class setup runs before the user is stored; unlike the other methods, the
		// constructor declares FDRSystemException instead of wrapping it.
		super.initManager(this);
		this.user = user;
		logger.debug("BookManager() <exit>");
	}
	
	
	/**
	 * @return
	 * @throws SDRException
	 */
	public List getBooks() throws SDRException {
		try{
			dao = new BookDAO(user);
			return dao.getBooks();
		}catch (SDRException sde){
			logger.error(sde);
			throw sde;
		}catch (FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
		}finally{
			// Runs on success and failure alike; if the BookDAO constructor threw, dao is still
			// null from earlier cleanup, and the check skips close().
			if (dao != null) { dao.close(); dao = null; }
		}
	}
	
	
	/**
	 * filter is passed on unchanged; which books it selects is decided inside BookDAO.
	 */
	public List getBooksByFilteredCriteria(BookDO filter) throws SDRException {
		try{
			dao = new BookDAO(user);
			return dao.getBooksByFilteredCriteria(filter);
		}catch (SDRException sde){
			logger.error(sde);
			throw sde;
		}catch (FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
		}finally{
			if (dao != null) { dao.close(); dao = null; }
		}
	}
	
	/**
	 * @param bookId
	 * @return
	 * @throws SDRException
	 */
	public BookDO getBook(String bookId) throws SDRException {
		try{
			dao = new BookDAO(user);
			return dao.getBook(bookId);
		}catch (SDRException sde){
			logger.error(sde);
			throw sde;
		}catch (FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
		}finally{
			if (dao != null) { dao.close(); dao = null; }
		}
	}
	
	/**
	 * @param bookId
	 * @return
	 * @throws SDRException
	 */
	public List getCrossReferences(String bookId) throws SDRException {
		try{
			dao = new BookDAO(user);
			return dao.getBookCrossReferences(bookId);
		}catch (SDRException sde){
			logger.error(sde);
			throw sde;
		}catch (FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
		}finally{
			if (dao != null) { dao.close(); dao = null; }
		}
	}

	/**
	 * @param bookId
	 * @return
	 * @throws SDRException
	 */
	public List getAudit(String bookId) throws SDRException {
		try{
			dao = new BookDAO(user);
			return dao.getBookAudit(bookId);
		}catch (SDRException sde){
			logger.error(sde);
			throw sde;
		}catch (FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
		}finally{
			if (dao != null) { dao.close(); dao = null; }
		}
	}	
	
	
	public void deleteBookCrossReferences(List bookCrossRefList) throws SDRException {
		try {
			dao = new BookDAO(user);
			dao.deleteBookCrossReferences(bookCrossRefList);
		} catch (SDRException sde) {
			logger.error(sde);
			throw sde;
		} catch (FDRSystemException fdrse) {
			logger.error(fdrse);
			throw new SDRException(fdrse);
		} finally {
			if (dao != null) { dao.close(); dao = null; }
		}
	}	

	public void addBookCrossReference(BookCrossRefDO bookCrossRefDO) throws SDRException {
		try {
			dao = new BookDAO(user);
			dao.addBookCrossReference(bookCrossRefDO);
		} catch (SDRException sde) {
			logger.error(sde);
			throw sde;
		} catch (FDRSystemException fdrse) {
			logger.error(fdrse);
			throw new SDRException(fdrse);
		} finally {
			if (dao != null) { dao.close(); dao = null; }
		}
	}

	/**
	 * @param bookDO
	 * @param user
	 * @throws SDRException
	 */
	public void addBook(BookDO bookDO, FDRUser user ) throws SDRException {
		try{
			// The user parameter shadows the field, so this call builds its DAO with that user and
			// passes it as the acting user; the constructor's user plays no part here.
			dao = new BookDAO(user);
			dao.addBook(bookDO, user);
		}catch (SDRException sde){
			logger.error(sde);
			throw sde;
		}catch (FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
		}finally{
			if (dao != null) { dao.close(); dao = null; }
		}
	}
	
	
	/**
	 * @param books
	 * @param user
	 * @throws SDRException
	 */
	public void deleteBooks(List books, FDRUser user) throws SDRException {
		try{
			// As in addBook, the parameter user, not the field, drives both the DAO and the
			// delete.
			dao = new BookDAO(user);
			dao.deleteBooks(books, user);
		}catch (SDRException sde){
			logger.error(sde);
			throw sde;
		}catch (FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
		}finally{
			if (dao != null) { dao.close(); dao = null; }
		}
	}	
	
	/**
	 * @param bookDO
	 * @param user
	 * @throws SDRException
	 */
	public void updateBook(BookDO bookDO, FDRUser user) throws SDRException {
		try{
			// Again the parameter user is used for both the DAO and the update.
			dao = new BookDAO(user);
			dao.updateBook(bookDO, user);
		}catch (SDRException sde){
			logger.error(sde);
			throw sde;
		}catch (FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
		}finally{
			if (dao != null) { dao.close(); dao = null; }
		}
	}
	
	
	/**
	 * @return
	 * @throws SDRException
	 */
	public List getBookStatuses() throws SDRException {
		try{
			dao = new BookDAO(user);
			return dao.getBookStatuses();
		}catch (SDRException sde){
			logger.error(sde);
			throw sde;
		}catch (FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
		}finally{
			if (dao != null) { dao.close(); dao = null; }
		}
	}
	

	/**
	 * @param bookDO
	 * @param user
	 * @return
	 * @throws SDRException
	 */
	public boolean validateID(BookDO bookDO, FDRUser user) throws SDRException{

		// Starts false, but it is returned only when the DAO call completed, because every failure
		// path throws.
		boolean valid = false;
		try{
			dao = new BookDAO(user); 
			valid = dao.validateID(bookDO, user);
		}catch (SDRException sde){
			logger.error(sde);
			throw sde;
		}catch (FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
		}finally{
			if (dao != null) { dao.close(); dao = null; }
		}
		return valid;
	}
		
	/**
	 * @param bookName
	 * @return
	 * @throws SDRException
	 */
	public boolean checkBookUnique(String bookName) throws SDRException {
		boolean ret = false;
		
		// Only FDRSystemException is caught here, so an SDRException from the DAO reaches the
		// caller without being logged by this method; finally still closes the DAO.
		try {
			dao = new BookDAO(user);
			ret = dao.checkBookUnique(bookName);
		} catch (FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
		} finally {
			if (dao != null) { dao.close(); dao = null; }
		}
		
		return ret;
	}

	/**
	 * @param bookId
	 * @param clientCode
	 * @return
	 * @throws SDRException
	 */
	public boolean checkBookUniqueClientCode(String bookId, String clientCode) throws SDRException {
		boolean ret = false;
		
		try {
			dao = new BookDAO(user);
			// Handled like checkBookUnique: no SDRException catch, and finally still closes the
			// DAO.
			ret = dao.checkBookUniqueClientCode(bookId, clientCode);
		} catch (FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
		} finally {
			if (dao != null) { dao.close(); dao = null; }
		}
		
		return ret;
	}
	
	
	/**
	 * @param bookDO
	 * @param user
	 * @return
	 * @throws SDRException
	 */
	public boolean validateClientCode(BookDO bookDO, FDRUser user) throws SDRException{

		boolean valid = false;
		try{
			dao = new BookDAO(user); 
			// The user argument only selects the DAO's user; the DAO's validateClientCode is given
			// just the book.
			valid = dao.validateClientCode(bookDO);
		}catch (SDRException sde){
			logger.error(sde);
			throw sde;
		}catch (FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
		}finally{
			if (dao != null) { dao.close(); dao = null; }
		}
		return valid;
	}	
	
	
	public boolean checkBookLookupUnique(BookCrossRefDO xrefDo) throws SDRException {
		boolean ret = false;
		
		try {
			dao = new BookDAO(user);
			// Same handling as checkBookUnique: no SDRException catch, and finally still closes
			// the DAO.
			ret = dao.checkBookLookupUnique(xrefDo);
		} catch (FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
		} finally {
			if (dao != null) { dao.close(); dao = null; }
		}
		
		return ret;
	}	

	public boolean checkDuplicateClientStaticLookups(BookCrossRefDO xrefDo) throws SDRException {
		boolean ret = false;
		
		try {
			dao = new BookDAO(user);
			// Same handling as checkBookUnique; the result comes straight from the DAO.
			ret = dao.checkDuplicateClientStaticLookups(xrefDo);
		} catch (FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
		} finally {
			if (dao != null) { dao.close(); dao = null; }
		}
		
		return ret;
	}		
	
	/* (non-Javadoc)
	 * @see uk.co.cybenex.fulcrum.core.managers.FDRBaseManager#close()
	 */
	@Override
	public void close() {
		// Only clears references and closes nothing; later calls that read the user field would
		// hand null to BookDAO.
		user = null;
		dao = null;
	}		

}
