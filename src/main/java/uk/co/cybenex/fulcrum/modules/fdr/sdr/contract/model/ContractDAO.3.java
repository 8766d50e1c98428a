package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractPartyBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRightBean;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/**
 * Data access for contracts, their related records and their authorisation records.
 */
public class ContractDAO extends GenericDAO {

	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(ContractDAO.class);

	/**
	 * Loads the royalty price of the pending authorisation copy. getContractAuthId must be
	 * non-null, because toString is called on it. Only the first row is used. When no row is
	 * found, contractDO is left unchanged.
	 */
	public void getContractAuthRoyaltyPrice(ContractDO contractDO) {
        logger.debug("getContractAuthRoyaltyPrice <entry>");		

		Row contractRoyaltyPriceRow = null;
        
		String[] parameters = { contractDO.getContractAuthId().toString() };

		String statementSQL = "";
		// Only the Teradata text goes through prepareSQL. The Oracle constant is used as written.
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_AUTH_ROYALTY_PRICE_FULL;
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_AUTH_ROYALTY_PRICE_FULL);

		logger.debug("getContractAuthRoyaltyPrice about to execute statement: " + "[" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
		List<Row> rows = this.findObjects(statementSQL, parameters);
		logger.debug("getContractAuthRoyaltyPrice statement executed OK");

        if (rows.size() > 0)
        {
        	contractRoyaltyPriceRow = rows.get(0);

            if (contractRoyaltyPriceRow != null)
            	this.processContractAuthRoyaltyPriceRow(contractDO, contractRoyaltyPriceRow);

            logger.debug("getContractAuthRoyaltyPrice <exit>");
            return;
        }		
	}

	/**
	 * Loads the live minimum guarantee, matched on royalty id and contract id. Only the first row
	 * returned is applied.
	 */
	public void getContractMinGuar(ContractDO contractDO) {
        logger.debug("getContractMinGuar <entry>");		

		Row contractMinGuarRow = null;
        
		String[] parameters = { contractDO.getRoyaltyId(), contractDO.getContractId() };

		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_MIN_GUAR_FULL;
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_MIN_GUAR_FULL);

		logger.debug("getContractMinGuar about to execute statement: " + "[" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
		List<Row> rows = this.findObjects(statementSQL, parameters);
		logger.debug("getContractMinGuar statement executed OK");

		// The flag is reset before the lookup, so a contract with no row reads as having no
		// minimum guarantee. updateContract then treats that as an insert.
		contractDO.setMinGuaranteeActive("");

        if (rows.size() > 0)
        {
        	contractMinGuarRow = rows.get(0);

            if (contractMinGuarRow != null)
            	this.processContractMinGuarRow(contractDO, contractMinGuarRow);

            logger.debug("getContractMinGuar <exit>");
            return;
        }		
	}

	/**
	 * Loads the minimum guarantee of the pending authorisation copy. The contract's authorisation
	 * id must be set. When no row is found, contractDO is left unchanged.
	 */
	public void getContractAuthMinGuar(ContractDO contractDO) {
        logger.debug("getContractAuthMinGuar <entry>");		

		Row contractMinGuarRow = null;
        
		String[] parameters = { contractDO.getContractAuthId().toString() };

		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_AUTH_MIN_GUAR_FULL;
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_AUTH_MIN_GUAR_FULL);

		logger.debug("getContractAuthMinGuar about to execute statement: " + "[" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
		List<Row> rows = this.findObjects(statementSQL, parameters);
		logger.debug("getContractAuthMinGuar statement executed OK");

        if (rows.size() > 0)
        {
        	contractMinGuarRow = rows.get(0);

            if (contractMinGuarRow != null)
            	this.processContractAuthMinGuarRow(contractDO, contractMinGuarRow);

            logger.debug("getContractAuthMinGuar <exit>");
            return;
        }		
	}

	/**
	 * Every contract in the list, and its authorisation control record, is written in one
	 * transaction: if any statement fails, none of the deletes are committed.
	 */
	public void deleteContracts(List<ContractDO> contracts, FDRUser user) throws SDRException {
		logger.debug("deleteContract <entry>");
		
		Connection conn = DatabaseUtil.getConnection();
	
        try {
            // Auto-commit is off so that the contract rows and the matching authorisation control
            // rows commit or roll back together.
            conn.setAutoCommit(false);

            ContractDO contractDO = null;
            AuthorisationDO authDO = null;
            AuthorisationDAO authDAO = new AuthorisationDAO();

    		// On Teradata, the write lock on the authorisation control table is taken first and
    		// held until commit or rollback. This keeps concurrent writers from interleaving their
    		// control records with this batch.
    		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
    			executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");

            for (ContractDO currentContractDO : contracts) {
            	// Each contract is reloaded in full by its id, because the "D" record is built
            	// from the stored contract rather than from the caller's object.
            	contractDO = this.getContractFull(currentContractDO.getContractId());
                // The returned sequence is the key of the new authorisation contract row. It
                // becomes the table row id of the control record, which ties the two together.
                long last_seq = addContractRecord(conn, contractDO, user, "D");
                
                authDO = new AuthorisationDO();
    			authDO.setUserId(user.getUserName());

    			// Both dialects set the same table and key column. For any other dialect neither
    			// value is set on the control record.
    			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
    			{
    				authDO.setTableName("FR_AUTH_CONTRACT");
        			authDO.setPrimaryKeyColumn("CONA_AUTH_ID");
    			}
    			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
    			{
    				authDO.setTableName("FR_AUTH_CONTRACT");
        			authDO.setPrimaryKeyColumn("CONA_AUTH_ID");
    			}

    			authDO.setTableRowId(String.valueOf(last_seq));
    			authDO.setChangeDescription("Delete Record for Contract: " + contractDO.getContractNo() + ".");
    			authDO.setAction("D");

    			authDAO.insertAuthCtlRecord(conn, authDO);
            }
            conn.commit();
        } 
        catch (SQLException sqle) {
            // If the rollback itself fails, that failure is the one thrown, and the original SQL
            // error is not logged.
            try {
                conn.rollback();
            } catch (SQLException sqle2) {
                logger.error("deleteContract: ", sqle2);
                sqle2.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", sqle2);
            }

            logger.error("deleteContract: ", sqle);
            throw new SDRException("Unable to execute SQL statement", sqle);
        } 
        catch (Exception e) {
        	logger.error("Unexpected error", e);
        	throw new SDRException("Unexpected error", e);
        }
        finally {
            /* Always close the connection. */
            if (conn != null) {
                try {
                    // An exception thrown while closing replaces any exception already propagating
                    // from the try or catch blocks.
                    conn.close();
                } catch (SQLException sqle2) {
                    logger.error("deleteContract: ", sqle2);
                    throw new SDRException("Unable to execute SQL statement", sqle2);
                }
            }
        }
		logger.debug("deleteContract <exit>");
	}

	/**
	 * Builds a pending "U" authorisation copy of the contract and all its related records, plus
	 * one control record, in a single transaction.
	 */
	public void updateContract(ContractDO contractDO, FDRUser user) throws SDRException {
		logger.debug("updateContract <entry>");
		
		Connection conn = DatabaseUtil.getConnection();
	
        try {
            conn.setAutoCommit(false);

    		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
    			executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");

    		// Missing BLOB content is read from the live contract first, so the pending copy
    		// carries the existing content instead of none.
    		if (!contractDO.isContractContentLoaded())
    			this.getContractContentBlob(conn, contractDO);

    		if (!contractDO.isLetterOfCreditContentLoaded())
        		this.getContractLetterOfCreditBlob(conn, contractDO);

    		AuthorisationDO authDO = null;
            AuthorisationDAO authDAO = new AuthorisationDAO();

            // The new sequence is stored on the contract before any later step reads it, so every
            // following write sees the id of the new authorisation row.
            long last_seq = addContractRecord(conn, contractDO, user, "U");
            logger.debug("updateContract::seqNum::" + last_seq);
			contractDO.setContractAuthId(last_seq);

            if (contractDO.isContractContentLoaded() || contractDO.isLetterOfCreditContentLoaded())
            	this.updateContractBLOBData(conn, contractDO);

            // Group handling covers three cases. If a group id exists and the group is not whole,
            // a "U" group record is added. If it exists and is whole, nothing is written. If there
            // is no group id, an "I" group record is added.
            if (this.checkContractGroupID(conn, contractDO))
            {
            	if(!this.checkContractGroupWhole(conn, contractDO))
            		this.addContractGroupRecord(conn, contractDO, user, "U");      	
            }
            else
            	this.addContractGroupRecord(conn, contractDO, user, "I");
            
       		// An empty royalty or minimum-guarantee active flag means no such record exists yet,
       		// so an insert is queued instead of an update. This relies on getContractMinGuar
       		// having reset the flag to empty when no row was found.
       		this.addContractRoyaltyPriceRecord(conn, contractDO, user, !"".equals(contractDO.getRoyaltyActive()) ? "U" : "I");
       		this.addContractMinGuarRecord(conn, contractDO, user, !"".equals(contractDO.getMinGuaranteeActive()) ? "U" : "I");

            this.addContractParties(conn, contractDO, user);
            this.addContractRights(conn, contractDO, user);
            this.addContractRightRoyaltyPrices(conn, contractDO, user);
            this.addContractRoyaltyUnitFees(conn, contractDO, user);
            this.addContractRoyaltyUnitMinGuars(conn, contractDO, user);
            this.addContractRoyaltyUnitCaps(conn, contractDO, user);

            authDO = new AuthorisationDO();
			authDO.setUserId(user.getUserName());

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
				authDO.setTableName("FR_AUTH_CONTRACT");
    			authDO.setPrimaryKeyColumn("CONA_AUTH_ID");
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				authDO.setTableName("FR_AUTH_CONTRACT");
    			authDO.setPrimaryKeyColumn("CONA_AUTH_ID");
			}

			authDO.setTableRowId(String.valueOf(last_seq));
			authDO.setChangeDescription("Update Record for Contract: " + contractDO.getContractNo() + ".");
			authDO.setAction("U");

			authDAO.insertAuthCtlRecord(conn, authDO);
            conn.commit();
        } 
        catch (SQLException sqle) {
            try {
                conn.rollback();
            } catch (SQLException sqle2) {
                logger.error("updateContract: ", sqle2);
                sqle2.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", sqle2);
            }

            logger.error("updateContract: ", sqle);
            throw new SDRException("Unable to execute SQL statement", sqle);
        } 
        catch (Exception e) {
        	logger.error("Unexpected error", e);
        	throw new SDRException("Unexpected error", e);
        }
        finally {
            /* Always close the connection. */
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException sqle2) {
                    logger.error("updateContract: ", sqle2);
                    throw new SDRException("Unable to execute SQL statement", sqle2);
                }
            }
        }
		logger.debug("updateContract <exit>");
	}
	
	/**
	 * Reworks an existing pending authorisation in place. The control record is updated rather
	 * than inserted, and it is keyed by the contract's current authorisation id.
	 */
	public void updateContractAuth(ContractDO contractDO, FDRUser user) throws SDRException {
		logger.debug("updateContractAuth <entry>");
		
		Connection conn = DatabaseUtil.getConnection();
	
        try {
            conn.setAutoCommit(false);

    		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
    			executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");

    		// need BLOB data for storing on table
    		if (!contractDO.isContractContentLoaded())
    			this.getContractAuthContentBlob(conn, contractDO);

    		if (!contractDO.isLetterOfCreditContentLoaded())
    	  		this.getContractAuthLetterOfCreditBlob(conn, contractDO);

    		AuthorisationDO authDO = null;
            AuthorisationDAO authDAO = new AuthorisationDAO();

            // The action flag is taken from the contract object, so the original insert, update or
            // delete intent of the pending record is kept.
            this.updateContractRecord(conn, contractDO, user, contractDO.getContractActionFlag());

            if (contractDO.isContractContentLoaded() || contractDO.isLetterOfCreditContentLoaded())
            	this.updateContractBLOBData(conn, contractDO);
            
            // Related rows are cleared before the re-adds below, so an edit replaces the previous
            // set instead of adding to it.
            this.deleteContractRelatedData(conn, contractDO);

            if (this.checkContractGroupID(conn, contractDO))
            {
            	if(!this.checkContractGroupWhole(conn, contractDO))
            		this.addContractGroupRecord(conn, contractDO, user, "U");      	
            }
            else
            	this.addContractGroupRecord(conn, contractDO, user, "I");

       		// Royalty and minimum-guarantee actions come from flags carried on the contract, not
       		// from the active-flag test used in updateContract.
       		this.addContractRoyaltyPriceRecord(conn, contractDO, user, contractDO.getRoyaltyActionFlag());
       		this.addContractMinGuarRecord(conn, contractDO, user, contractDO.getMinGuaranteeActionFlag());

            this.addContractParties(conn, contractDO, user);
            this.addContractRights(conn, contractDO, user);
            this.addContractRightRoyaltyPrices(conn, contractDO, user);
            this.addContractRoyaltyUnitFees(conn, contractDO, user);
            this.addContractRoyaltyUnitMinGuars(conn, contractDO, user);
            this.addContractRoyaltyUnitCaps(conn, contractDO, user);

    		authDO = new AuthorisationDO();
			authDO.setUserId(user.getUserName());

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
				authDO.setTableName("FR_AUTH_CONTRACT");
    			authDO.setPrimaryKeyColumn("CONA_AUTH_ID");
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				authDO.setTableName("FR_AUTH_CONTRACT");
    			authDO.setPrimaryKeyColumn("CONA_AUTH_ID");
			}

			// The control record is matched on the existing authorisation id. Setting no change
			// description leaves the stored one in place.
			authDO.setTableRowId(String.valueOf(contractDO.getContractAuthId()));

			// no change description for auth so leave this empty

			authDAO.updateAuthCtlRecord(conn, authDO);
            conn.commit();
        } 
        catch (SQLException sqle) {
            try {
                conn.rollback();
            } catch (SQLException sqle2) {
                logger.error("updateContract: ", sqle2);
                sqle2.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", sqle2);
            }

            logger.error("updateContract: ", sqle);
            throw new SDRException("Unable to execute SQL statement", sqle);
        } 
        catch (Exception e) {
        	logger.error("Unexpected error", e);
        	throw new SDRException("Unexpected error", e);
        }
        finally {
            /* Always close the connection. */
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException sqle2) {
                    logger.error("updateContract: ", sqle2);
                    throw new SDRException("Unable to execute SQL statement", sqle2);
                }
            }
        }
		logger.debug("updateContract <exit>");
	}

	/**
	 * Creates a pending "I" authorisation for a new contract, together with all its related
	 * records and one control record, in one transaction.
	 */
	public void addContract(ContractDO contractDO, FDRUser user) throws SDRException {
		logger.debug("addContract <entry>");
		
		Connection conn = DatabaseUtil.getConnection();
	
        try {
            conn.setAutoCommit(false);

    		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
    			executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");

    		if (!contractDO.isContractContentLoaded())
    			this.getContractContentBlob(conn, contractDO);

    		if (!contractDO.isLetterOfCreditContentLoaded())
    			this.getContractLetterOfCreditBlob(conn, contractDO);

            // The sequence is stored on the contract before the BLOB and child writes, as in
            // updateContract.
            long last_seq = addContractRecord(conn, contractDO, user, "I");
            logger.debug("addContract::seqNum::" + last_seq);
			contractDO.setContractAuthId(last_seq);

            if (contractDO.isContractContentLoaded() || contractDO.isLetterOfCreditContentLoaded())
            	this.updateContractBLOBData(conn, contractDO);

            if (this.checkContractGroupID(conn, contractDO))
            {
            	if(!this.checkContractGroupWhole(conn, contractDO))
            		this.addContractGroupRecord(conn, contractDO, user, "U");      	
            }
            else
            	this.addContractGroupRecord(conn, contractDO, user, "I");

       		// A new contract has no prior royalty or minimum-guarantee record, so both are always
       		// queued as inserts.
       		this.addContractRoyaltyPriceRecord(conn, contractDO, user, "I");
       		this.addContractMinGuarRecord(conn, contractDO, user, "I");

            this.addContractParties(conn, contractDO, user);
            this.addContractRights(conn, contractDO, user);
            this.addContractRightRoyaltyPrices(conn, contractDO, user);
            this.addContractRoyaltyUnitFees(conn, contractDO, user);
            this.addContractRoyaltyUnitMinGuars(conn, contractDO, user);
            this.addContractRoyaltyUnitCaps(conn, contractDO, user);

			AuthorisationDO authDO = new AuthorisationDO();
			authDO.setUserId(user.getUserName());

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
				authDO.setTableName("FR_AUTH_CONTRACT");
    			authDO.setPrimaryKeyColumn("CONA_AUTH_ID");
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				authDO.setTableName("FR_AUTH_CONTRACT");
    			authDO.setPrimaryKeyColumn("CONA_AUTH_ID");
			}

			authDO.setTableRowId(String.valueOf(last_seq));
			authDO.setChangeDescription("Insert new Record for Contract: " + contractDO.getContractNo() + ".");
			authDO.setAction("I");

			AuthorisationDAO authDAO = new AuthorisationDAO();
			authDAO.insertAuthCtlRecord(conn, authDO);

            conn.commit();
        } 
        catch (SQLException sqle) {
            try {
                conn.rollback();
            } catch (SQLException sqle2) {
                logger.error("addContract: ", sqle2);
                sqle2.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", sqle2);
            }
            logger.error("addContract: ", sqle);
            throw new SDRException("Unable to execute SQL statement", sqle);
        } 
        catch (Exception e) {
        	logger.error("Unexpected error", e);
        	throw new SDRException("Unexpected error", e);
        }
        finally {
            /* Always close the connection. */
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException sqle2) {
                    logger.error("addContract: ", sqle2);
                    throw new SDRException("Unable to execute SQL statement", sqle2);
                }
            }
        }
		logger.debug("addContract <exit>");
	}

	/**
	 * Each of these row mappers keeps the query's row order and returns an empty list for an empty
	 * result.
	 */
	private List<ContractDO> processContractsRows(List<Row> contractRows) {
		logger.debug("processContractsRows <entry>");

		List<ContractDO> contracts = new LinkedList<ContractDO>();
		ContractDO contractDO = null;
		
        for (Row contractRow : contractRows)
        {
        	contractDO = this.processContractRow(contractRow);
        	contracts.add(contractDO);
        }

        logger.debug("processContractsRows <exit>");
		return contracts;
	}	

	private List<ContractPartyBean> processContractPartiesRows(List<Row> contractPartiesRows) {
		logger.debug("processContractPartiesRows <entry>");

		List<ContractPartyBean> contractParties = new LinkedList<ContractPartyBean>();
		ContractPartyBean contractPartyBean = null;
		
        for (Row contractPartyRow : contractPartiesRows)
        {
        	contractPartyBean = this.processContractPartyRow(contractPartyRow);
        	contractParties.add(contractPartyBean);
        }

        logger.debug("processContractPartiesRows <exit>");
		return contractParties;
	}	

	/**
	 * Uses the authorisation-copy party mapper, not the live one.
	 */
	private List<ContractPartyBean> processContractAuthPartiesRows(List<Row> contractPartiesRows) {
		logger.debug("processContractAuthPartiesRows <entry>");

		List<ContractPartyBean> contractParties = new LinkedList<ContractPartyBean>();
		ContractPartyBean contractPartyBean = null;
		
        for (Row contractPartyRow : contractPartiesRows)
        {
        	contractPartyBean = this.processContractAuthPartyRow(contractPartyRow);
        	contractParties.add(contractPartyBean);
        }

        logger.debug("processContractAuthPartiesRows <exit>");
		return contractParties;
	}	

	private List<ContractRightBean> processContractRightsRows(List<Row> contractRightsRows) {
		logger.debug("processContractRightsRows <entry>");

		List<ContractRightBean> contractRights = new LinkedList<ContractRightBean>();
		ContractRightBean contractRightBean = null;
		
        for (Row contractRightRow : contractRightsRows)
        {
        	contractRightBean = this.processContractRightRow(contractRightRow);
        	contractRights.add(contractRightBean);
        }

        logger.debug("processContractRightsRows <exit>");
		return contractRights;
	}	

	/**
	 * Uses the authorisation-copy right mapper, not the live one.
	 */
	private List<ContractRightBean> processContractAuthRightsRows(List<Row> contractRightsRows) {
		logger.debug("processContractAuthRightsRows <entry>");

		List<ContractRightBean> contractRights = new LinkedList<ContractRightBean>();
		ContractRightBean contractRightBean = null;
		
        for (Row contractRightRow : contractRightsRows)
        {
        	contractRightBean = this.processContractAuthRightRow(contractRightRow);
        	contractRights.add(contractRightBean);
        }

        logger.debug("processContractAuthRightsRows <exit>");
		return contractRights;
	}	

	private List<ContractRightRoyaltyDO> processContractRightRoyaltyPricesRows(List<Row> contractRightRoyaltyPricesRows) {
		logger.debug("processContractRightRoyaltyPricesRows <entry>");

		List<ContractRightRoyaltyDO> contractRightRoyaltyPrices = new LinkedList<ContractRightRoyaltyDO>();
		ContractRightRoyaltyDO contractRightRoyaltyPriceDO = null;
		
        for (Row contractRightRoyaltyPriceRow : contractRightRoyaltyPricesRows)
        {
        	contractRightRoyaltyPriceDO = this.processContractRightRoyaltyPriceRow(contractRightRoyaltyPriceRow);
        	contractRightRoyaltyPrices.add(contractRightRoyaltyPriceDO);
        }

        logger.debug("processContractRightRoyaltyPricesRows <exit>");
		return contractRightRoyaltyPrices;
	}	

	/**
	 * Uses the authorisation-copy royalty price mapper, not the live one.
	 */
	private List<ContractRightRoyaltyDO> processContractAuthRightRoyaltyPricesRows(List<Row> contractRightRoyaltyPricesRows) {
		logger.debug("processContractAuthRightRoyaltyPricesRows <entry>");

		List<ContractRightRoyaltyDO> contractRightRoyaltyPrices = new LinkedList<ContractRightRoyaltyDO>();
		ContractRightRoyaltyDO contractRightRoyaltyPriceDO = null;
		
        for (Row contractRightRoyaltyPriceRow : contractRightRoyaltyPricesRows)
        {
        	contractRightRoyaltyPriceDO = this.processContractAuthRightRoyaltyPriceRow(contractRightRoyaltyPriceRow);
        	contractRightRoyaltyPrices.add(contractRightRoyaltyPriceDO);
        }

        logger.debug("processContractAuthRightRoyaltyPricesRows <exit>");
		return contractRightRoyaltyPrices;
	}
}
