package uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

/**
 * Every operation opens its own PartyBusinessDAO, delegates to it and closes it in finally, so no
 * DAO stays open between calls. Failures reach callers only as SDRException.
 */
public class PartyBusinessManager 
extends FDRBaseManager 
implements IFDRManager {
	
	/**
	 * Holds the DAO of the current operation; every method replaces it before use.
	 */
	private PartyBusinessDAO dao = null;
	private FDRUser user = null;
	private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(PartyBusinessManager.class);

	/**
	 * A new dao is created for every operation.
	 * @param user
	 * @throws FDRSystemException
	 */
	public PartyBusinessManager(FDRUser user) throws FDRSystemException{
		logger.debug("PartyBusinessManager() <entry>");
		// Registers with the base manager before the user is stored.
		super.initManager(this);
		this.user = user;
		logger.debug("PartyBusinessManager() <exit>");
	}
	
	/**
	 * Retrieves all PartyBusiness objects from the database.
	 * @return list of party business entities
	 * @throws SDRException
	 */
	public List getPartyBusinessEntities() throws SDRException{
		try{
			// Read operations use the user given to the constructor.
			dao = null;
			dao = new PartyBusinessDAO(this.user);
			return dao.getPartyBusinessEntities();
			
		}catch(SDRException sde){
			// Logged here, then rethrown unchanged so callers get the original exception.
			logger.error(sde);
			throw sde;
			
		}catch(FDRSystemException fdrse){
			logger.error(fdrse);
			// Wrapped so that every method of this class throws only SDRException.
			throw new SDRException(fdrse);
			
		}finally{
			// Runs on success and on failure, releasing the DAO opened in this call.
			if (dao != null) {
				dao.close();
			}
		}
	}
	
	/**
	 * Retrieves all PartyBusiness objects matching the filtered criteria. 
	 * @param partyBusinessDO the filter criteria
	 * @throws SDRException
	 */
	public List getPartyBusinessEntitiesByFilteredCriteria(PartyBusinessDO partyBusinessDO) throws SDRException{
		try{
			dao = new PartyBusinessDAO(this.user);
			return dao.getPartyBusinessEntitiesByFilteredCriteria(partyBusinessDO);
			
		}catch(SDRException sde){
			logger.error(sde);
			throw sde;
			
		}catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
			
		}finally{
			if (dao != null) dao.close();
		}
	}
	
	/**
	 * Deletes the party business entities from the database.
	 * 
	 * @param partyBusinessEntities
	 * @param user
	 * @throws SDRException
	 */
	public void deletePartyBusinessEntities(List partyBusinessEntities, FDRUser user) throws SDRException{
		try{
			// Uses the user argument, not the constructor's user, both to open the DAO and for the
			// delete itself.
			dao = new PartyBusinessDAO(user);
			dao.deletePartyBusinessEntities(partyBusinessEntities, user);
			
		}catch(SDRException sde){
			logger.error(sde);
			throw sde;
			
		}catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
			
		}finally{
			if (dao != null) dao.close();
		}
	}
	
	/**
	 * Retrieves an object from the database given its Party Business Id.
	 * @param partyBusinessId
	 * @throws SDRException
	 */
	public PartyBusinessDO getPartyBusinessEntity(String partyBusinessId) throws SDRException{
		try{
			dao = new PartyBusinessDAO(this.user);
			return dao.getPartyBusinessEntity(partyBusinessId);
			
		}catch(SDRException sde){
			logger.error(sde);
			throw sde;
			
		}catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
			
		}finally{
			if (dao != null) dao.close();
		}
	}
	
	/**
	 * Retrieves a collection of client cross references for the matching
	 * partyBusinessId
	 * @param partyBusinessId
	 * @throws SDRException
	 */
	public List getCrossReferences(String partyBusinessId) throws SDRException{
		// Cross references are looked up by party business id; see PartyBusinessCrossRefDO for the
		// fields.
		try{
			dao = new PartyBusinessDAO(this.user);
			return dao.getCrossReferences(partyBusinessId);
			
		}catch(SDRException sde){
			logger.error(sde);
			throw sde;
			
		}catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
			
		}finally{
			if (dao != null) dao.close();
		}
	}
	
	/**
	 * Retrieves an collection of audits from the database given its Party Business Id.
	 * @param partyBusinessId
	 * @throws SDRException
	 */
	public List getAudit(String partyBusinessId) throws SDRException{
		try{
			dao = new PartyBusinessDAO(this.user);
			return dao.getAudits(partyBusinessId);
			
		}catch(SDRException sde){
			logger.error(sde);
			throw sde;
			
		}catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
			
		}finally{
			if (dao != null) dao.close();
		}
	}	
	
	/**
	 * Adds a cross reference to the database.
	 * @param partyBusinessCrossRefDO
	 * @throws SDRException
	 */
	public void addCrossReference(PartyBusinessCrossRefDO partyBusinessCrossRefDO) throws SDRException{
		try{
			// Write operations on cross references use the constructor's user, unlike the entity
			// writes, which take a user argument.
			dao = new PartyBusinessDAO(this.user);
			dao.addCrossReference(partyBusinessCrossRefDO);
			
		}catch(SDRException sde){
			logger.error(sde);
			throw sde;
			
		}catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
			
		}finally{
			if (dao != null) dao.close();
		}
	}
	
	/**
	 * Deletes a list of cross references from the database.
	 * @param crossRefList
	 * @throws SDRException
	 */
	public void deleteCrossReferences(List crossRefList) throws SDRException{
		try{
			dao = new PartyBusinessDAO(this.user);
			dao.deleteCrossReferences(crossRefList);
			
		}catch(SDRException sde){
			logger.error(sde);
			throw sde;
			
		}catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
			
		}finally{
			if (dao != null) dao.close();
		}
	}
	/**
	 * Adds one party business entity to the database.
	 * @param partyBusinessDO
	 * @param user
	 * @throws SDRException
	 */
	public void addPartyBusinessEntity(PartyBusinessDO partyBusinessDO, FDRUser user) throws SDRException{
		try{
			// Uses the user argument, not the constructor's user, both to open the DAO and for the
			// insert.
			dao = new PartyBusinessDAO(user);
			dao.addPartyBusinessEntity(partyBusinessDO, user);
			
		}catch(SDRException sde){
			logger.error(sde);
			throw sde;
			
		}catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
			
		}finally{
			if (dao != null) dao.close();
		}
	}
	
	/**
	 * Updates one party business entity in the database.
	 * @param partyBusinessDO
	 * @param user
	 * @throws SDRException
	 */
	public void updatePartyBusinessEntity(PartyBusinessDO partyBusinessDO, FDRUser user) throws SDRException{
		try{
			// Uses the user argument, not the constructor's user, both to open the DAO and for the
			// update.
			dao = new PartyBusinessDAO(user);
			dao.updatePartyBusinessEntity(partyBusinessDO, user);
			
		}catch(SDRException sde){
			logger.error(sde);
			throw sde;
			
		}catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
			
		}finally{
			if (dao != null) dao.close();
		}
	}
	
	/**
	 * Validates the party business id against the database
	 * @param partyBusinessDO
	 * @param user
	 * @return true if valid
	 * @throws SDRException
	 */
	public boolean validateID(PartyBusinessDO partyBusinessDO, FDRUser user) throws SDRException{
		try{
			// Uses the user argument, not the constructor's user.
			dao = new PartyBusinessDAO(user);
			return dao.validateID(partyBusinessDO, user);
			
		}catch(SDRException sde){
			logger.error(sde);
			throw sde;
			
		}catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
			
		}finally{
			if (dao != null) dao.close();
		}
	}
	
	/**
	 * Validates the client code against the database
	 * @param partyBusinessDO
	 * @param user
	 * @return true if valid
	 * @throws SDRException
	 */
	public boolean validateClientCode(PartyBusinessDO partyBusinessDO, FDRUser user) throws SDRException{
		try{
			// Uses the user argument, not the constructor's user.
			dao = new PartyBusinessDAO(user);
			return dao.validateClientCode(partyBusinessDO, user);
			
		}catch(SDRException sde){
			logger.error(sde);
			throw sde;
			
		}catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
			
		}finally{
			if (dao != null) dao.close();
		}
	}
	
	/**
	 * Checks if the party business name is unique or not
	 * @param name
	 * @throws SDRException
	 */
	public boolean checkPartyBusinessUnique(String name) throws SDRException{
		try{
			dao = new PartyBusinessDAO(this.user);
			return dao.checkPartyBusinessUnique(name);
			
		}catch(SDRException sde){
			logger.error(sde);
			throw sde;
			
		}catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
			
		}finally{
			if (dao != null) dao.close();
		}
	}
	
	/**
	 * Asks the DAO whether clientCode is unique for the given party business id, with the same
	 * open, delegate and close steps as the other checks.
	 */
	public boolean checkPartyBusinessUniqueClientCode(String partyBusinessId, String clientCode) throws SDRException{
		try{
			dao = new PartyBusinessDAO(this.user);
			return dao.checkPartyBusinessUniqueClientCode(partyBusinessId, clientCode);
			
		}catch(SDRException sde){
			logger.error(sde);
			throw sde;
			
		}catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
			
		}finally{
			if (dao != null) dao.close();
		}
	}
	
	/**
	 * Checks if the lookup of the cross reference is unique or not
	 * @param xrefDo
	 * @throws SDRException
	 */
	public boolean checkPartyBusinessLookupUnique(PartyBusinessCrossRefDO xrefDo) throws SDRException{
		try{
			dao = new PartyBusinessDAO(this.user);
			return dao.checkPartyBusinessLookupUnique(xrefDo);
			
		}catch(SDRException sde){
			logger.error(sde);
			throw sde;
			
		}catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
			
		}finally{
			if (dao != null) dao.close();
		}
	}
	
	/**
	 * Checks for duplicate client static lookups for the given cross reference
	 * @param xrefDo
	 * @throws SDRException
	 */
	public boolean checkDuplicateClientStaticLookups(PartyBusinessCrossRefDO xrefDo) throws SDRException{
		try{
			dao = new PartyBusinessDAO(this.user);
			return dao.checkDuplicateClientStaticLookups(xrefDo);
			
		}catch(SDRException sde){
			logger.error(sde);
			throw sde;
			
		}catch(FDRSystemException fdrse){
			logger.error(fdrse);
			throw new SDRException(fdrse);
			
		}finally{
			if (dao != null) dao.close();
		}
	}
	
	@Override
	public void close() {
		this.user=null;
		this.dao=null;
	}
}
