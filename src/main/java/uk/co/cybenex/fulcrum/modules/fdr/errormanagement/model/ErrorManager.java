package uk.co.cybenex.fulcrum.modules.fdr.errormanagement.model;

import java.util.Date;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.ErrorManagementException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

/**
 * Description: action that provides for management of error detail.
 * <P> * <B>Usecases:</B>
 * <UL>
 * <LI> providing the summary detail of current errors,
 * <LI> list of common cause errors
 * <LI> list of single trade errors
 * <LI> update the status of errors
 * <LI> resubmit transactions for STP processing
 * </UL> 
 * <B>Uses:</B>
 * <UL>
 * </UL>
 * <B>Used By:</B>
 * <UL>
 * </UL>
 */
public class ErrorManager extends FDRBaseManager implements IFDRManager
{	   
	/**
	 * Each public method puts a fresh DAO here and closes it before returning. No DAO outlives one
	 * call, and one manager should serve one call at a time, since a second call would replace
	 * this field.
	 */
	private ErrorManagementDAO dao = null;
	private FDRUser user = null;
	private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ErrorManager.class);
	
	/**
	 * Public constructor for an ErrorManager
	 * 
	 * @param user The user session object.
	 * 
	 * @throws FDRSystemException
	 */	
	public ErrorManager(FDRUser user) throws FDRSystemException
	{
		logger.debug("ErrorManager() <entry>");	
		// Runs while the user field is still null; the user is stored only afterwards.
		super.initManager(this);
		this.user = user;		
		logger.debug("ErrorManager() <exit>");
	}
	
	/**
	 * Method to return the error summary for a business date.
	 * 
	 * 
	 * @param date the business date that we are interested. If null then assume the current business date.
	 * @exception ErrorManagementException
	 */
	public ErrorSummaryDO getErrorSummary(Date date) throws ErrorManagementException{
			
		// A null date falls back to the DAO's current business date. Either way, the summary's
		// date and all five totals use that same date.
		logger.debug("getErrorSummary <entry>");
		
		ErrorSummaryDO summaryDO;
		try {
			summaryDO = new ErrorSummaryDO();
			
			dao = new ErrorManagementDAO(user);
			
		 	// Called before any dated total is read, in both branches below.
		 	dao.populateTodaysBusDate();
		 
			// If date passed in use that otherwise get the current business date.
		 	if(date != null)
			{
			 	summaryDO.setCurrentBusinessDate(date);
			 	summaryDO.setTotalCommonCauseErrors(dao.getTotalCommonCauseErrors(date));
				summaryDO.setTotalTradeErrors(dao.getTotalTradeErrors(date));
				summaryDO.setTotalErrors(dao.getTotalErrors(date));
				summaryDO.setTotalWarnings(dao.getTotalWarnings(date));
				summaryDO.setErrorCategorySummaryList(dao.getErrorCategorySummaryList(date));
		
			}else{
				
				//Get the BusinessDate.
		     	Date currentBusinessDay = dao.getCurrentBusinessDate();
		     	// Read once and reused for every query below, so all five values are asked for the
		     	// same business day.
		     	summaryDO.setCurrentBusinessDate(currentBusinessDay);
		     	
		     	//Get the totalCommonCauseErrors.
				summaryDO.setTotalCommonCauseErrors(dao.getTotalCommonCauseErrors(currentBusinessDay));
					
				//Get the TotalTradeErrors.
				summaryDO.setTotalTradeErrors(dao.getTotalTradeErrors(currentBusinessDay));
						
				//Get the TotalErrors.
				summaryDO.setTotalErrors(dao.getTotalErrors(currentBusinessDay));
				
				//Get the TotalWarnings.
				summaryDO.setTotalWarnings(dao.getTotalWarnings(currentBusinessDay));
					
				//errorCategorySummaryList
				summaryDO.setErrorCategorySummaryList(dao.getErrorCategorySummaryList(currentBusinessDay));
				
			}	 

		}catch (ErrorManagementException eme) {
			// Caught first so an ErrorManagementException passes through unwrapped. Every other
			// exception below is logged and wrapped, so callers of these methods only see
			// ErrorManagementException.
			logger.error(eme);			
			throw eme ;
		} catch (FDRSystemException fdrse)
		{
			logger.error(fdrse);
			throw new ErrorManagementException(fdrse);
		}catch (Exception e) {
			logger.error(e);
			throw new ErrorManagementException(e);
		}finally {
			// tidy up.
			if (dao != null) {
				dao.close();
			}
		}
		
		logger.debug("getErrorSummary <exit>");
		return summaryDO;
	}
	
	
	/**
	 * Method to Return a list of common cause errors.
	 * 
	 * 
	 * @param date the business date that we are interested. If null then assume the current business date.
	 * @return
	 * @exception ErrorManagementException
	 */
	public List getCommonCauseErrors(Date date) throws ErrorManagementException{
		
		try{
			dao = new ErrorManagementDAO(user);
			Date currentBusinessDay = null;
			//Get the BusinessDate.
		    if(date == null){
				currentBusinessDay = dao.getCurrentBusinessDate();
			}else{
				currentBusinessDay = date;
			}

			// Called after the date is resolved but before the query; getTradeErrors makes no such
			// call.
			dao.populateTodaysBusDate();
			
			return dao.getCommonCauseErrors(currentBusinessDay );
		}catch (ErrorManagementException eme) {
			logger.error(eme);			
			throw eme ;
		} catch (FDRSystemException fdrse)
		{
			logger.error(fdrse);
			throw new ErrorManagementException(fdrse);
		}catch (Exception e) {
			logger.error(e);
			throw new ErrorManagementException(e);
		}finally {
			// tidy up.
			if (dao != null) {
				dao.close();
			}
		}
	}
	
	
	
	/**
	 * Method to Return a list of tradeErrors.
	 * 
	 * @param date the business date that we are interested. If null then assume the current business date.
	 * @return
	 * @exception ErrorManagementException
	 */
	public List getTradeErrors(Date date) throws ErrorManagementException{
		
		// A null date means the current business date, read from the DAO opened for this call.
		try{
			dao = new ErrorManagementDAO(user);
			
			Date currentBusinessDay = null;
			//Get the BusinessDate.
		    if(date == null){
				currentBusinessDay = dao.getCurrentBusinessDate();
			}else{
				currentBusinessDay = date;
			}
			
			return dao.getTradeErrors(currentBusinessDay );
			
		}catch (ErrorManagementException eme) {
			logger.error(eme);			
			throw eme ;
		} catch (FDRSystemException fdrse)
		{
			logger.error(fdrse);
			throw new ErrorManagementException(fdrse);
		}catch (Exception e) {
			logger.error(e);
			throw new ErrorManagementException(e);
		}finally {
			// tidy up.
			if (dao != null) {
				dao.close();
			}
		}
	}

	/**
	 * Method to Return a list of all single errors for the current business date.
	 * 
	 * @return
	 * @throws ErrorManagementException
	 */
	public List getAllSingleErrors() throws ErrorManagementException{
		
		try{
			// There is no date argument: this always uses the DAO's current business date.
			dao = new ErrorManagementDAO(user);
			
			Date currentBusinessDay = dao.getCurrentBusinessDate();
			
			return dao.getAllSingleErrors(currentBusinessDay );
			
		}catch (ErrorManagementException eme) {
			logger.error(eme);			
			throw eme ;
		} catch (FDRSystemException fdrse)
		{
			logger.error(fdrse);
			throw new ErrorManagementException(fdrse);
		}catch (Exception e) {
			logger.error(e);
			throw new ErrorManagementException(e);
		}finally {
			// tidy up.
			if (dao != null) {
				dao.close();
			}
		}
		
		
	}

	/**
	 * Method to Return a list of single errors for a trade.
	 * 
	 * @return
	 * @throws ErrorManagementException
	 */
	public List getSingleErrorsByTradeId(String tradeId, Date businessDate) throws ErrorManagementException{
		
		try{
			dao = new ErrorManagementDAO(user);

			// businessDate is passed on as given, with no fallback to the current business date
			// when it is null.
			return dao.getSingleErrorsByTradeId(tradeId, businessDate);
			
		}catch (ErrorManagementException eme) {
			logger.error(eme);			
			throw eme ;
		} catch (FDRSystemException fdrse)
		{
			logger.error(fdrse);
			throw new ErrorManagementException(fdrse);
		}catch (Exception e) {
			logger.error(e);
			throw new ErrorManagementException(e);
		}finally {
			// tidy up.
			if (dao != null) {
				dao.close();
			}
		}
		
		
	}
	
	
	/**
	 * Method to Return a list of single errors for a common cause.
	 * 
	 * @return
	 * @throws ErrorManagementException
	 */
	public List getSingleErrorsByCommonCause(String text, String value, Date businessDate) throws ErrorManagementException{
		
		try{
			dao = new ErrorManagementDAO(user);

			// As with the trade lookup, businessDate is passed on as given, with no null fallback.
			return dao.getSingleErrorsByCommonCause(text,value, businessDate);
			
		}catch (ErrorManagementException eme) {
			logger.error(eme);			
			throw eme ;
		} catch (FDRSystemException fdrse)
		{
			logger.error(fdrse);
			throw new ErrorManagementException(fdrse);
		}catch (Exception e) {
			logger.error(e);
			throw new ErrorManagementException(e);
		}finally {
			// tidy up.
			if (dao != null) {
				dao.close();
			}
		}
		
	}
	
	/**
	 * Method to Return a filtered list of error collections.
	 * 
	 * @return
	 * @throws ErrorManagementException
	 */
	public List getSingleErrorsByFilteredCriteria(SingleErrorDO filter) throws ErrorManagementException{
		
		try{
			dao = new ErrorManagementDAO(user);

			// All selection rules come from filter; this method adds no defaults of its own.
			return dao.getSingleErrorsByFilteredCriteria(filter);
			
		}catch (ErrorManagementException eme) {
			logger.error(eme);			
			throw eme ;
		} catch (FDRSystemException fdrse)
		{
			logger.error(fdrse);
			throw new ErrorManagementException(fdrse);
		}catch (Exception e) {
			logger.error(e);
			throw new ErrorManagementException(e);
		}finally {
			// tidy up.
			if (dao != null) {
				dao.close();
			}
		}
		
		
	}

	
	/**
	 * Method to update the status of single errors.
	 * 
	 * @return
	 * @throws ErrorManagementException
	 */
	public boolean updateErrorStatusesForSingleErrors(String status, List singleErrorsList) throws ErrorManagementException{
		// Stays false only if the DAO returns false; any failure throws rather than returning
		// false.
		boolean success = false;
		
		try{
			dao = new ErrorManagementDAO(user);
			success = dao.updateErrorStatusesForSingleErrors(status, singleErrorsList);
			
		}catch (ErrorManagementException eme) {
			logger.error(eme);			
			throw eme ;
		} catch (FDRSystemException fdrse)
		{
			logger.error(fdrse);
			throw new ErrorManagementException(fdrse);
		}catch (Exception e) {
			logger.error(e);
			throw new ErrorManagementException(e);
		}finally {
			// tidy up.
			if (dao != null) {
				dao.close();
			}
		}
		
		return success;
		
	}

	/**
	 * Method to update the status of trade errors.
	 * 
	 * @return
	 * @throws ErrorManagementException
	 */
	public boolean updateErrorStatusesForTradeErrors(String status, List tradeErrorsList, Date date) throws ErrorManagementException{
		
		boolean success = false;
		
		try{
			dao = new ErrorManagementDAO(user);
			Date currentBusinessDay = null;
			//Get the BusinessDate.
		    if(date == null){
				currentBusinessDay = dao.getCurrentBusinessDate();
			}else{
				currentBusinessDay = date;
			}
			// A null date has already been replaced by the current business date at this point.
			success = dao.updateErrorStatusesForTradeErrors(status, tradeErrorsList, currentBusinessDay);

		}catch (ErrorManagementException eme) {
			logger.error(eme);			
			throw eme ;
		} catch (FDRSystemException fdrse)
		{
			logger.error(fdrse);
			throw new ErrorManagementException(fdrse);
		}catch (Exception e) {
			logger.error(e);
			throw new ErrorManagementException(e);
		}finally {
			// tidy up.
			if (dao != null) {
				dao.close();
			}
		}
		return success;
	}

	/**
	 * Method to update the status of common cause errors.
	 * 
	 * @return
	 * @throws ErrorManagementException
	 */
	public boolean updateErrorsStatusesForCommonCauseErrors(String status, List commonCauseErrorsList) throws ErrorManagementException{
		boolean success = false;
		
		try{
			dao = new ErrorManagementDAO(user);
			
			// Always updates against the current business date; unlike the trade-error update, the
			// caller cannot choose the date.
			Date currentBusinessDay = dao.getCurrentBusinessDate();
			success = dao.updateErrorsStatusesForCommonCauseErrors(status, commonCauseErrorsList, currentBusinessDay);

		}catch (ErrorManagementException eme) {
			logger.error(eme);			
			throw eme ;
		} catch (FDRSystemException fdrse)
		{
			logger.error(fdrse);
			throw new ErrorManagementException(fdrse);
		}catch (Exception e) {
			logger.error(e);
			throw new ErrorManagementException(e);
		}finally {
			// tidy up.
			if (dao != null) {
				dao.close();
			}
		}
		return success;
		
	}

	/**
	 * Method to re-submit transactions for STP processing.
	 * 
	 * @return
	 * @throws ErrorManagementException
	 */
	public boolean resubmitTransactions(List tradeErrorsList, Date date) throws ErrorManagementException{
		
		boolean success = false;
		
		try{
			dao = new ErrorManagementDAO(user);
			
			Date currentBusinessDay = null;
			//Get the BusinessDate.
		    if(date == null){
				currentBusinessDay = dao.getCurrentBusinessDate();
			}else{
				currentBusinessDay = date;
			}
			
			// Resubmits against the given date or, when it is null, the current business date. The
			// result is the DAO's own flag.
			success = dao.resubmitTransactions(tradeErrorsList, currentBusinessDay);
		}catch (ErrorManagementException eme) {
			logger.error(eme);			
			throw eme ;
		} catch (FDRSystemException fdrse)
		{
			logger.error(fdrse);
			throw new ErrorManagementException(fdrse);
		}catch (Exception e) {
			logger.error(e);
			throw new ErrorManagementException(e);
		}finally {
			// tidy up.
			if (dao != null) {
				dao.close();
			}
		}
		
		return success;
	}
	
	
	/**
	 * Method to Return the current businessDate
	 * 
	 * @return
	 * @throws ErrorManagementException
	 */
	public Date getCurrentBusinessDate() throws ErrorManagementException
	{
		try
		{
			dao = new ErrorManagementDAO(user);
			// The date is obtained before the finally block closes the DAO, so the value is still
			// returned after the close.
			return dao.getCurrentBusinessDate();
		}catch (ErrorManagementException eme) {
			logger.error(eme);			
			throw eme ;
		} catch (FDRSystemException fdrse)
		{
			logger.error(fdrse);
			throw new ErrorManagementException(fdrse);
		}catch (Exception e) {
			logger.error(e);
			throw new ErrorManagementException(e);
		}finally {
			// tidy up.
			if (dao != null) {
				dao.close();
			}
		}
		
	}

	
	/* (non-Javadoc)
	 *  @see uk.co.cybenex.fulcrum.core.managers.IFDRManager#close()
	 */
	@Override
	public void close()
	{
		// Only drops references; each method has already closed its own DAO. Later calls then
		// build their DAO with a null user.
		user = null;
		dao = null;
		
	}

	/**This method get the log categories for filtering of errors
	 * 
	 */
	public List getLogCategories() throws ErrorManagementException{
		
		List categoryList = null;
		
		// There is no separate handler for ErrorManagementException here. One raised inside is
		// therefore wrapped in a new ErrorManagementException rather than rethrown as is.
		try {

			dao = new ErrorManagementDAO(user);			
			
			
			categoryList = dao.getLogCategories();
			
		} 
		
		catch (FDRSystemException fdrse)
		{
			logger.error(fdrse);
			throw new ErrorManagementException(fdrse);
		} 
		
		catch (Exception e)
		{
			logger.error(e);
			throw new ErrorManagementException(e);
		} 
	
		finally 
		{
			if (dao != null) {
				dao.close();
			}
		}
		
		// Whatever the DAO returned, including null, is passed straight back.
		return categoryList;
		
	}

}
