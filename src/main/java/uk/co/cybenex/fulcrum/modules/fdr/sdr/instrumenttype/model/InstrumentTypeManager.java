/*
 * Passes each instrument type request to a new InstrumentTypeDAO and returns the DAO's result
 * unchanged. Each data method has the same shape: build the DAO for a user, make one DAO call, log
 * and rethrow an SDRException as it is, log an FDRSystemException and wrap it in an SDRException,
 * and close the DAO in a finally block. The DAO is held in an instance field shared by all methods
 * of one manager, not in a local variable. updateInstrumentType, addInstrumentType and
 * deleteInstrumentTypes build the DAO with the user they are given; every other method uses the
 * user passed to the constructor.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

/**
 * This manager handles instrument type interactions with the SDR module.
 * Each call opens a new DAO and closes it when done.
 */ 

public class InstrumentTypeManager extends FDRBaseManager implements IFDRManager  {

        /**
         * Holds the DAO of the call in progress. Methods other than getInstrumentTypes set it back
         * to null after closing it; getInstrumentTypes leaves the closed DAO here until the next
         * call replaces it.
         */
        private InstrumentTypeDAO dao = null;
        /**
         * Set once by the constructor and used to build the DAO in every method that has no user
         * parameter.
         */
        private FDRUser user = null;
        private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(InstrumentTypeManager.class);
    

        /**
         * Constructor for the InstrumentTypeManager object
         * 
         * @param user the user the manager acts for
         */
        public InstrumentTypeManager(FDRUser user) throws FDRSystemException {
        	logger.debug("InstrumentTypeManager() <entry>");
            // initManager runs before the user is stored, so the user field is still null while it
            // runs.
            super.initManager(this);
            this.user = user;
        	logger.debug("InstrumentTypeManager() <exit>");           
            
        }

        /**
         * Get all Instrument Types
         *
         * @return List
         * @throws SDRException
         */
        public List getInstrumentTypes()
        throws SDRException {

            // Clearing the field first means that if the DAO constructor throws, the finally block
            // finds null and closes nothing.
            dao = null;
            try {
                dao = new InstrumentTypeDAO(user);
                // The DAO call finishes before finally runs, so the DAO produces the list while it
                // is still open.
                return dao.getInstrumentTypes();
            } catch (SDRException sde) {
            	// An SDRException is logged and rethrown as the same object, so callers see the
            	// DAO's own exception.
            	logger.error(sde);
                throw sde;
            } catch (FDRSystemException fdrse) {
            	logger.error(fdrse);
                // Wrapping means every failure reaches callers as an SDRException, whichever of
                // the two types the DAO or its constructor threw.
                throw new SDRException(fdrse);
            } finally {
                // Runs on return and on both exception paths, so a created DAO is closed whichever
                // way the call ends.
                if (dao != null) {
                    dao.close();
                }
            }
        }

        /**
         * Get all Instrument Type Price Types
         *
         * @return List
         * @throws SDRException
         */
        public List getInstrumentTypePriceTypes()
        throws SDRException {

            // Here the field is not cleared first. If the DAO constructor throws, the finally
            // block sees the value the field held before this call.
            try {
                dao = new InstrumentTypeDAO(user);
                return dao.getInstrumentTypePriceTypes();
            } catch (SDRException sde) {
            	logger.error(sde);
                throw sde;
            } catch (FDRSystemException fdrse) {
            	logger.error(fdrse);
                throw new SDRException(fdrse);
            } finally {
                // Setting the field back to null after closing stops the manager from holding a
                // closed DAO between calls.
                if (dao != null) { dao.close(); dao = null; }
            }
        }

        /**
         * Get all Instrument Type Classes
         *
         * @return List
         * @throws SDRException
         */
        public List getInstrumentTypeClasses()
        throws SDRException {

            try {
                dao = new InstrumentTypeDAO(user);
                return dao.getInstrumentTypeClasses();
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
         * Get all Instrument Type Patterns
         *
         * @return List
         * @throws SDRException
         */
        public List getInstrumentTypePatterns()
        throws SDRException {

            try {
                dao = new InstrumentTypeDAO(user);
                return dao.getInstrumentTypePatterns();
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
         * Get the Instrument Types matching the given filter
         *
         * @param filter
         * @return List
         * @throws SDRException
         */
        public List getInstrumentTypesByFilteredCriteria(InstrumentTypeDO filter)
        throws SDRException {

            try {
                dao = new InstrumentTypeDAO(user);
                // The filter is passed on as it is; the DAO decides which of its fields narrow the
                // search.
                return dao.getInstrumentTypesByFilteredCriteria(filter);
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
		 * get the Instrument Type by Id
         * 
         * @param instrumentTypeId
         * @return InstrumentTypeDO
         * @throws SDRException
		 */
		public InstrumentTypeDO getInstrumentType(String instrumentTypeId) throws SDRException {
	        try {
	            dao = new InstrumentTypeDAO(user);
				// The id is passed through unchanged, including null; the DAO decides what comes
				// back when no type matches.
				return dao.getInstrumentType(instrumentTypeId);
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
		 * get the Instrument Type Cross References by Id
         * 
         * @param instrumentTypeId
         * @return List
         * @throws SDRException
		 */
		public List getCrossReferences(String instrumentTypeId) throws SDRException {
	        try {
	            dao = new InstrumentTypeDAO(user);
				// The method name differs from the DAO's: it forwards to
				// getInstrumentTypeCrossReferences with the id unchanged.
				return dao.getInstrumentTypeCrossReferences(instrumentTypeId);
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
		 * get the Instrument Type Audit records by Id
         * 
         * @param instrumentTypeId
         * @return List
         * @throws SDRException
		 */
		public List getAudit(String instrumentTypeId) throws SDRException {
	        try {
	            dao = new InstrumentTypeDAO(user);
				// Returns the DAO's audit list as a raw List; the DAO sets the element type.
				return dao.getInstrumentTypeAudit(instrumentTypeId);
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
         * Update an Instrument Type
         * 
         * @param instrumentTypeDO
         * @param user
         * @throws SDRException
         */
        public void updateInstrumentType(InstrumentTypeDO instrumentTypeDO, FDRUser user) throws SDRException {
	        try {
	            // This user is the method's parameter, which shadows the field. The DAO therefore
	            // acts for the caller's user rather than the one given to the constructor.
	            dao = new InstrumentTypeDAO(user);
	            dao.updateInstrumentType(instrumentTypeDO, user);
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
         * Add an Instrument Type Cross Reference
         * 
         * @param instrumentTypeCrossRefDO
         * @throws SDRException
         */
        public void addInstrumentTypeCrossReference(InstrumentTypeCrossRefDO instrumentTypeCrossRefDO) throws SDRException {
	        try {
	            dao = new InstrumentTypeDAO(user);
				// Unlike adding and updating instrument types, this uses the user given to the
				// constructor.
				dao.addInstrumentTypeCrossReference(instrumentTypeCrossRefDO);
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
         * Delete Instrument Type Cross References
         * 
         * @param instrumentTypeCrossRefList
         * @throws SDRException
         */
        public void deleteInstrumentTypeCrossReferences(List instrumentTypeCrossRefList) throws SDRException {
	        try {
	            dao = new InstrumentTypeDAO(user);
				// The whole list goes to the DAO in one call on one DAO instance, which is then
				// closed once.
				dao.deleteInstrumentTypeCrossReferences(instrumentTypeCrossRefList);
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
         * Add an Instrument Type
         * 
         * @param instrumentTypeDO
         * @param user
         * @throws SDRException
         */
        public void addInstrumentType(InstrumentTypeDO instrumentTypeDO, FDRUser user) throws SDRException {
	        try {
	            // Built with the parameter user, as in updateInstrumentType.
	            dao = new InstrumentTypeDAO(user);
				dao.addInstrumentType(instrumentTypeDO, user);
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
         * Delete Instrument Types
         * 
         * @param instrumentTypes
         * @param user
         * @throws SDRException
         */
        public void deleteInstrumentTypes(List instrumentTypes, FDRUser user) throws SDRException {
	        try {
	            dao = new InstrumentTypeDAO(user);
	            // The parameter user is used both to build the DAO and as the argument of the DAO
	            // call.
	            dao.deleteInstrumentTypes(instrumentTypes, user);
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
         * Check whether an Instrument Type Id is unique
         * 
         * @param instrumentTypeId
         * @return boolean
         * @throws SDRException
         */
        public boolean checkInstrumentTypeUnique(String instrumentTypeId) throws SDRException {
	        try {
	            dao = new InstrumentTypeDAO(user);
	            // Returns the DAO's answer unchanged. An error while checking surfaces as
	            // SDRException, never as false.
	            return dao.checkInstrumentTypeUnique(instrumentTypeId);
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
         * Check whether an Instrument Type client code is unique
         * 
         * @param instrumentTypeId
         * @param clientCode
         * @return boolean
         * @throws SDRException
         */
        public boolean checkInstrumentTypeUniqueClientCode(String instrumentTypeId, String clientCode) throws SDRException {
	        try {
	            dao = new InstrumentTypeDAO(user);
	            // Both the id and the client code are passed on unchanged; the DAO decides the
	            // result.
	            return dao.checkInstrumentTypeUniqueClientCode(instrumentTypeId, clientCode);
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
         * Check whether an Instrument Type lookup is unique
         * 
         * @param xrefDo
         * @return boolean
         * @throws SDRException
         */
        public boolean checkInstrumentTypeLookupUnique(InstrumentTypeCrossRefDO xrefDo) throws SDRException {
	        try {
	            dao = new InstrumentTypeDAO(user);
	            // The cross reference object is passed on whole; the DAO decides which of its
	            // fields form the lookup.
	            return dao.checkInstrumentTypeLookupUnique(xrefDo);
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
         * Check for duplicate client static lookups
         * 
         * @param xrefDo
         * @return boolean
         * @throws SDRException
         */
        public boolean checkDuplicateClientStaticLookups(InstrumentTypeCrossRefDO xrefDo) throws SDRException {
            try {
                dao = new InstrumentTypeDAO(user);
                // As in checkInstrumentTypeLookupUnique, a failure is rethrown rather than turned
                // into a boolean.
                return dao.checkDuplicateClientStaticLookups(xrefDo);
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
         * Releases the user and DAO references held by this manager.
         */
        public void close() {
        	// Only drops the references and does not call the DAO's close, since each data method
        	// already closes its own DAO in finally. A manager can still be used afterwards, but
        	// methods that use the field user then build their DAO with null.
        	this.user = null;            
        	this.dao = null;
        }

}
