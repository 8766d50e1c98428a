package uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

/**
 * This is the model class that deals with interactions with the database
 * 
 */	
public class HierarchyTypeManager extends FDRBaseManager implements IFDRManager
{
	/**
	 * Every method replaces this field with a new DAO, then closes and clears it in its finally
	 * block, so the field only holds the DAO of a call that is still running.
	 */
	private HierarchyTypeDAO dao   = null;
	private FDRUser           user  = null;
	private FdrLogger		    logger 	= (FdrLogger) FdrLogger.getLogger(HierarchyTypeManager.class);


	/**
	 * Constructor
	 * 
	 */
	public HierarchyTypeManager( FDRUser user)
	throws FDRSystemException {
		logger.debug("HierarchyTypeManager() <entry>");
		// Runs before the user is assigned, so the manager is initialised while user is still
		// null.
		super.initManager( this);
		this.user = user;
		logger.debug("HierarchyTypeManager() <exit>");
	}


	/**
	 * Gets a list of all the hierarchy types assigned to this user
	 * @return List  List of hierarchy types
	 * @throws SDRException If dao component is unable to query database
	 */
	public List getList() throws SDRException {
		List returnList = null;

		// The same pattern is used in every method. An SDRException is logged and rethrown
		// unchanged. An FDRSystemException is logged and wrapped, so callers only ever have to
		// handle SDRException.
		try {
			// Read methods build the DAO with the user given to the constructor. After close()
			// that user is null.
			dao  =  new HierarchyTypeDAO(user);
			returnList = dao.getHierarchyTypes();
		} catch( SDRException sde) {
			logger.error(sde);
			throw sde;
		} catch( FDRSystemException fdrse) {
			logger.error(fdrse);
			throw new SDRException( fdrse);
		} finally {
			if( dao != null) { dao.close(); dao = null; }
		}
		return returnList;
	}


  /**
   * Gets a list of all the hierarchy types assigned to this user
   * filtered by filter criteria
   * @param filter HierarchyTypeDO containing filter fields
   * @return List           List of hierarchy types
	 * @throws SDRException If dao component is unable to query database
   */
  public List getListByFilteredCriteria( HierarchyTypeDO filter)
  throws SDRException {
		List returnList = null;
		try {
	    dao  =  new HierarchyTypeDAO(user);
			returnList = dao.getHierarchyTypesByFilteredCriteria( filter);
		} catch( SDRException sde) {
			logger.error(sde);
			throw sde;
		} catch( FDRSystemException fdrse) {
			logger.error(fdrse);
			throw new SDRException( fdrse);
		} finally {
			if( dao != null) { dao.close(); dao = null; }
		}
    return returnList;
  }


	/**
	 * Used to add a Hierarchy type  
	 * @param pd HierarchyTypeDO  Pojo to write to database 
	 * @param user FDRUser   User making the update
	 * @throws SDRException If dao component is unable to write pojo to database
	 */
	public void add( HierarchyTypeDO pd, FDRUser user)
	throws SDRException {
		try {
			// The user parameter shadows the field, so writes run as the user passed in, not the
			// one given to the constructor.
			dao  =  new HierarchyTypeDAO(user);
			dao.addHierarchyType( pd, user);
		} catch( SDRException sde) {
			logger.error(sde);
			throw sde;
		} catch( FDRSystemException fdrse) {
			logger.error(fdrse);
			throw new SDRException( fdrse);
		} finally {
			if( dao != null) { dao.close(); dao = null; }
		}
	}


	/**
	 * Used to update a hierarchy type
	 * @param pd HierarchyTypeDO  Pojo to write to database 
	 * @param user FDRUser   User making the update
	 * @throws SDRException If dao component is unable to write pojo to database
	 */
	public void update( HierarchyTypeDO pd, FDRUser user) 
	throws SDRException {
		try {
			dao  =  new HierarchyTypeDAO(user);
			dao.updateHierarchyType( pd, user);
		} catch( SDRException sde) {
			logger.error(sde);
			throw sde;
		} catch( FDRSystemException fdrse) {
			logger.error(fdrse);
			throw new SDRException( fdrse);
		} finally {
			if( dao != null) { dao.close(); dao = null; }
		}
	}


	/**
	 * Used to obtain a hierarchy type from the database
	 * @param id long  Hierarchy type id
	 * @return HierarchyTypeDO Hierarchy type returned from database
	 * @throws SDRException If dao component is unable to query database
	 */
	public HierarchyTypeDO get( long id) 
	throws SDRException {
		HierarchyTypeDO hierarchyType = null;
		try {
			dao  =  new HierarchyTypeDAO(user);
			hierarchyType = dao.getHierarchyType( id);
		} catch( SDRException sde) {
			logger.error(sde);
			throw sde;
		} catch( FDRSystemException fdrse) {
			logger.error(fdrse);
			throw new SDRException( fdrse);
		} finally {
			if( dao != null) { dao.close(); dao = null; }
		}
		return hierarchyType;
	}

	
	/**
	 * Get the list of hierarchy type audits for the given parent id 
	 * @param pdId long Hierarchy type id
	 * @return List    list of hierarchy type audits
	 * @throws SDRException If dao component is unable to query database
	 */
	public List getAudit( long pdId) 
	throws SDRException {
		List returnList = null;
		try {
			dao  =  new HierarchyTypeDAO(user);
      returnList = dao.getHierarchyTypeAuditList( pdId);
		} catch( SDRException sde) {
			logger.error(sde);
			throw sde;
		} catch( FDRSystemException fdrse) {
			logger.error(fdrse);
			throw new SDRException( fdrse);
		} finally {
			if( dao != null) { dao.close(); dao = null; }
		}
    return returnList;
	}

	
	
	/**
	 * Checks the valid from / valid to values of a hierarchy type
	 * @param pd HierarchyTypeDO  Hierarchy type pojo
	 * @return if valid
	 * @throws SDRException If dao component is unable to query database
	 */
	public boolean checkValidFromTo( HierarchyTypeDO pd)
  throws SDRException {
		// The false default is only returned if the DAO call succeeds. Any failure throws instead
		// of returning false.
		boolean isValid = false;
		try {
			dao  =  new HierarchyTypeDAO(user);
			isValid = dao.checkHierarchyTypeValidFromTo( pd);
		} catch( SDRException sde) {
			logger.error(sde);
			throw sde;
		} catch( FDRSystemException fdrse) {
			logger.error(fdrse);
			throw new SDRException( fdrse);
		} finally {
			if( dao != null) { dao.close(); dao = null; }
		}
    return isValid;
	}


	/**
	 * Checks to see whether "hierarchy type" is unique
	 * @param pd HierarchyTypeDO  Hierarchy type pojo
	 * @return if unique
	 * @throws SDRException If dao component is unable to query database
	 */
	public boolean checkUniqueness( HierarchyTypeDO pd)
  throws SDRException {
		boolean isUnique = false;
		try {
			dao  =  new HierarchyTypeDAO(user);
			isUnique = dao.checkHierarchyTypeUniqueness( pd);
		} catch( SDRException sde) {
			logger.error(sde);
			throw sde;
		} catch( FDRSystemException fdrse) {
			logger.error(fdrse);
			throw new SDRException( fdrse);
		} finally {
			if( dao != null) { dao.close(); dao = null; }
		}
    return isUnique;
	}


	/**
	 * To support the interface and to tidy up any resources if necessary
	 */
	@Override
	public void close() {
		// Only drops references. Each method has already closed its own DAO, so there is nothing
		// left open here.
		user  = null; 
		dao   = null; 
	}
	
	
	/**
	 * Given a list of hierarchy types will attempt to delete them
	 * @param pdList List  List of HierarchyTypeDO
	 * @param user   FDRUser
	 * @throws SDRException If dao component is unable to query database
	 */
	public void delete( List pdList, FDRUser user) 
  throws SDRException {
		try {
			dao  =  new HierarchyTypeDAO(user);
			// The whole list goes to the DAO in a single call rather than being deleted one item
			// at a time.
			dao.deleteHierarchyTypes( pdList, user);
		} catch( SDRException sde) {
			logger.error(sde);
			throw sde;
		} catch( FDRSystemException fdrse) {
			logger.error(fdrse);
			throw new SDRException( fdrse);
		} finally {
			if( dao != null) { dao.close(); dao = null; }
		}
	}
}
