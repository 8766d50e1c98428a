package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

/**
 * Copies pending rows from the FR_AUTH_* tables into their live tables. Oracle and Teradata each
 * get their own SQL text.
 */
public class AuthorisationDAO extends GenericDAO {
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(AuthorisationDAO.class);

    /**
     * Authorises one contract authorisation row and cascades the change to its group, royalty
     * price, minimum guarantee, parties, rights, rights royalty prices, unit fees, unit minimum
     * guarantees and unit caps. Returns false when a lookup that should match at most one row
     * matches several. Any statements already run on conn are not undone here. For a dialect other
     * than Oracle or Teradata, no statement runs and true is returned.
     */
    private boolean authoriseContract(Connection conn, Row r, FDRUser user) throws SQLException{
        String statement = null;
        // Every child lookup below is keyed on this value, so r must carry SAC_AUTH_TABLE_ROW_ID
        // as a BigDecimal. A null there throws NullPointerException before anything is written.
        String contractAuthId = ((BigDecimal)r.get("SAC_AUTH_TABLE_ROW_ID")).toString();

        //Authorise Parent record
        List<Row> rows = new LinkedList<Row>();

        // getDialect() is read again before each step. The branches assume it gives the same
        // answer every time within one call.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            rows = this.findObjects(conn,
                    "SELECT 'FR_AUTH_CONTRACT_GROUP' SAC_AUTH_TABLE_NAME," +
                    "    'CGA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME," +
                    "    CGA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
                    "\tCGA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
                    "\tCGA_CONTRACT_GROUP_ID   FROM FR_AUTH_CONTRACT_GROUP  WHERE CGA_AUTH_ID = :1",
                    new Object[]{contractAuthId});
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            rows = this.findObjects(conn,
                    prepareSQL("SELECT 'FR_AUTH_CONTRACT_GROUP' SAC_AUTH_TABLE_NAME," +
                    "    'CGA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME," +
                    "    CGA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
                    "\tCGA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
                    "\tCGA_CONTRACT_GROUP_ID   FROM FR_AUTH_CONTRACT_GROUP  WHERE CGA_AUTH_ID = :1"),
                    new Object[]{contractAuthId});
        }

		// This is checked before any write, so several group rows abort the call with nothing
		// changed. Unlike the child lookups, the group query has no status filter.
		if (rows.size() > 1) {
            return false;
        }
        if (rows.size() == 1) {

            // The group row must be authorised before the contract, and its own statement precedes
            // the status update on it.
            statement = AuthorisationSQLUtils.getAuthorisationsInsUpdDelSQLStatement(rows.get(0), user, "", "");

            logger.debug("authoriseContract authorise Group statement: " + statement);
            this.saveObject(conn, statement, null);
            
            statement = AuthorisationSQLUtils.getAuthorisationsAuthUpdateSQLStatement("A",r, user, "");

            logger.debug("authoriseContract update Group status statement: " + statement);
            this.saveObject(conn, statement, null);
        }

        //Authorise the contract record
        statement = AuthorisationSQLUtils.getAuthorisationsInsUpdDelSQLStatement(r, user, "", "");

        logger.debug("authoriseContract authorise statement: " + statement);
        // The contract must be written before the child tables are touched. An insert produces the
        // contract id that the children are then tagged with.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
        // Only inserts need the generated key. Updates and deletes run the statement as it is (see
        // the else branch).
        if ("I".equals((String)r.get("SAC_ACTION_TYPE")))
        {
        	// Each UPDATE below stamps the new id onto the pending child rows of this auth id. The
        	// child lookups later read *_CON_CONTRACT_ID back and build their where-conditions
        	// from it, so these updates must stay ahead of those lookups.
        	String newContractId = this.saveObjectGetIDs(conn, statement, null, true).toString();

        logger.debug("authoriseContract update Royalty Price contract reference column statement: " + "UPDATE FR_AUTH_CONTRACT_ROYALTY_PRICE SET CROA_CON_CONTRACT_ID = :1  WHERE CROA_AUTH_ID = :2 " );
        this.saveObject(conn,  "UPDATE FR_AUTH_CONTRACT_ROYALTY_PRICE SET CROA_CON_CONTRACT_ID = :1  WHERE CROA_AUTH_ID = :2 ", new Object[]{newContractId, contractAuthId});

        logger.debug("authoriseContract update Min Guar contract reference column statement: " + "UPDATE FR_AUTH_CONTRACT_MIN_GUAR  SET CMGA_CON_CONTRACT_ID = :1 WHERE CMGA_AUTH_ID = :2");
        this.saveObject(conn,  "UPDATE FR_AUTH_CONTRACT_MIN_GUAR  SET CMGA_CON_CONTRACT_ID = :1 WHERE CMGA_AUTH_ID = :2", new Object[]{newContractId, contractAuthId});

        logger.debug("authoriseContract update Parties contract reference column statement: " + "UPDATE FR_AUTH_CONTRACT_PARTY SET CPAA_CON_CONTRACT_ID = :1  WHERE CPAA_AUTH_ID = :2 " );
        this.saveObject(conn,  "UPDATE FR_AUTH_CONTRACT_PARTY SET CPAA_CON_CONTRACT_ID = :1  WHERE CPAA_AUTH_ID = :2 ", new Object[]{newContractId, contractAuthId});

        logger.debug("authoriseContract update Rights contract reference column statement: " + "UPDATE FR_AUTH_RIGHTS SET RIGA_CON_CONTRACT_ID = :1  WHERE RIGA_AUTH_ID = :2 " );
        this.saveObject(conn,  "UPDATE FR_AUTH_RIGHTS SET RIGA_CON_CONTRACT_ID = :1  WHERE RIGA_AUTH_ID = :2 ", new Object[]{newContractId, contractAuthId});

        logger.debug("authoriseContract update Rights Royalty Price contract reference column statement: " + "UPDATE FR_AUTH_RIGHTS_ROYALTY_PRICE SET RRPA_CON_CONTRACT_ID = :1  WHERE RRPA_AUTH_ID = :2 " );
        this.saveObject(conn,  "UPDATE FR_AUTH_RIGHTS_ROYALTY_PRICE SET RRPA_CON_CONTRACT_ID = :1  WHERE RRPA_AUTH_ID = :2 ", new Object[]{newContractId, contractAuthId});

        logger.debug("authoriseContract update Units Fee Or Price contract reference column statement: " + "UPDATE FR_AUTH_UNITS_FEE_OR_PRICE  SET UFPA_CON_CONTRACT_ID = :1 WHERE UFPA_AUTH_ID = :2");
        this.saveObject(conn,  "UPDATE FR_AUTH_UNITS_FEE_OR_PRICE  SET UFPA_CON_CONTRACT_ID = :1 WHERE UFPA_AUTH_ID = :2", new Object[]{newContractId, contractAuthId});

        logger.debug("authoriseContract update Units Min Guarantee contract reference column statement: " + "UPDATE FR_AUTH_UNITS_MIN_GUARANTEE  SET UMGA_CON_CONTRACT_ID = :1 WHERE UMGA_AUTH_ID = :2");
        this.saveObject(conn,  "UPDATE FR_AUTH_UNITS_MIN_GUARANTEE  SET UMGA_CON_CONTRACT_ID = :1 WHERE UMGA_AUTH_ID = :2", new Object[]{newContractId, contractAuthId});

        logger.debug("authoriseContract update Units Caps contract reference column statement: " + "UPDATE FR_AUTH_UNITS_CAPS  SET UCA_CON_CONTRACT_ID = :1 WHERE UCA_AUTH_ID = :2");
        this.saveObject(conn,  "UPDATE FR_AUTH_UNITS_CAPS  SET UCA_CON_CONTRACT_ID = :1 WHERE UCA_AUTH_ID = :2", new Object[]{newContractId, contractAuthId});
        
		} else {
			this.saveObject(conn, statement, null);
		}
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
        	// This mirrors the Oracle branch. Here the new key is read back by column name
        	// instead.
        	if ("I".equals((String)r.get("SAC_ACTION_TYPE")))
        	{
        		// The first element is taken as the generated CON_CONTRACT_ID. An empty list
        		// throws IndexOutOfBoundsException.
        		List<Object> IDArr = this.insertObjectWithRead(conn, statement, null,new String[]{"CON_CONTRACT_ID"});

        		String newContractId=ObjectFormatter.getString(IDArr.get(0));

    	        logger.debug("authoriseContract update Royalty Price contract reference column statement: " +this.prepareSQL( "UPDATE FR_AUTH_CONTRACT_ROYALTY_PRICE SET CROA_CON_CONTRACT_ID = :1  WHERE CROA_AUTH_ID = :2 ")  );
    	        this.saveObject(conn, this.prepareSQL( "UPDATE FR_AUTH_CONTRACT_ROYALTY_PRICE SET CROA_CON_CONTRACT_ID = :1  WHERE CROA_AUTH_ID = :2 "), new Object[]{newContractId, contractAuthId});

    	        logger.debug("authoriseContract update Min Guar contract reference column statement: " + this.prepareSQL("UPDATE FR_AUTH_CONTRACT_MIN_GUAR  SET CMGA_CON_CONTRACT_ID = :1 WHERE CMGA_AUTH_ID = :2"));
    	        this.saveObject(conn, this.prepareSQL("UPDATE FR_AUTH_CONTRACT_MIN_GUAR  SET CMGA_CON_CONTRACT_ID = :1 WHERE CMGA_AUTH_ID = :2"), new Object[]{newContractId, contractAuthId});

    	        logger.debug("authoriseContract update Parties contract reference column statement: " + this.prepareSQL("UPDATE FR_AUTH_CONTRACT_PARTY SET CPAA_CON_CONTRACT_ID = :1  WHERE CPAA_AUTH_ID = :2 ") );
    	        this.saveObject(conn, this.prepareSQL("UPDATE FR_AUTH_CONTRACT_PARTY SET CPAA_CON_CONTRACT_ID = :1  WHERE CPAA_AUTH_ID = :2 "), new Object[]{newContractId, contractAuthId});

    	        logger.debug("authoriseContract update Rights contract reference column statement: " + this.prepareSQL("UPDATE FR_AUTH_RIGHTS SET RIGA_CON_CONTRACT_ID = :1  WHERE RIGA_AUTH_ID = :2 ") );
    	        this.saveObject(conn, this.prepareSQL("UPDATE FR_AUTH_RIGHTS SET RIGA_CON_CONTRACT_ID = :1  WHERE RIGA_AUTH_ID = :2 "), new Object[]{newContractId, contractAuthId});

    	        logger.debug("authoriseContract update Rights Royalty Price contract reference column statement: " + this.prepareSQL("UPDATE FR_AUTH_RIGHTS_ROYALTY_PRICE SET RRPA_CON_CONTRACT_ID = :1  WHERE RRPA_AUTH_ID = :2 ") );
    	        this.saveObject(conn, this.prepareSQL("UPDATE FR_AUTH_RIGHTS_ROYALTY_PRICE SET RRPA_CON_CONTRACT_ID = :1  WHERE RRPA_AUTH_ID = :2 "), new Object[]{newContractId, contractAuthId});

    	        logger.debug("authoriseContract update Units Fee Or Price contract reference column statement: " + this.prepareSQL("UPDATE FR_AUTH_UNITS_FEE_OR_PRICE  SET UFPA_CON_CONTRACT_ID = :1 WHERE UFPA_AUTH_ID = :2"));
    	        this.saveObject(conn, this.prepareSQL("UPDATE FR_AUTH_UNITS_FEE_OR_PRICE  SET UFPA_CON_CONTRACT_ID = :1 WHERE UFPA_AUTH_ID = :2"), new Object[]{newContractId, contractAuthId});

    	        logger.debug("authoriseContract update Units Min Guarantee contract reference column statement: " + this.prepareSQL("UPDATE FR_AUTH_UNITS_MIN_GUARANTEE  SET UMGA_CON_CONTRACT_ID = :1 WHERE UMGA_AUTH_ID = :2"));
    	        this.saveObject(conn, this.prepareSQL("UPDATE FR_AUTH_UNITS_MIN_GUARANTEE  SET UMGA_CON_CONTRACT_ID = :1 WHERE UMGA_AUTH_ID = :2"), new Object[]{newContractId, contractAuthId});

    	        logger.debug("authoriseContract update Units Caps contract reference column statement: " + this.prepareSQL("UPDATE FR_AUTH_UNITS_CAPS  SET UCA_CON_CONTRACT_ID = :1 WHERE UCA_AUTH_ID = :2"));
    	        this.saveObject(conn, this.prepareSQL("UPDATE FR_AUTH_UNITS_CAPS  SET UCA_CON_CONTRACT_ID = :1 WHERE UCA_AUTH_ID = :2"), new Object[]{newContractId, contractAuthId});
        	}
        	else
        	{
        		this.saveObject(conn, statement, null);
        	}
        }

        //Royalty Price
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
	        rows = this.findObjects(conn,
	                "SELECT 'FR_AUTH_CONTRACT_ROYALTY_PRICE' SAC_AUTH_TABLE_NAME," +
	                "    'CROA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME," +
	                "    CROA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
	                "\tCROA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
	                "\tCROA_CONTROYAL_ID, " +
	                "\tCROA_CON_CONTRACT_ID   FROM FR_AUTH_CONTRACT_ROYALTY_PRICE  WHERE CROA_AUTH_STATUS = 'U'   AND  CROA_AUTH_ID = :1",
	                new Object[]{contractAuthId});
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
	        rows = this.findObjects(conn,
	                prepareSQL("SELECT 'FR_AUTH_CONTRACT_ROYALTY_PRICE' SAC_AUTH_TABLE_NAME," +
	                "    'CROA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME," +
	                "    CROA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
	                "\tCROA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
	                "\tCROA_CONTROYAL_ID, " +
	                "\tCROA_CON_CONTRACT_ID   FROM FR_AUTH_CONTRACT_ROYALTY_PRICE  WHERE CROA_AUTH_STATUS = 'U'   AND  CROA_AUTH_ID = :1"),
	                new Object[]{contractAuthId});        	
        }
        
		// From here on, returning false leaves the contract and group statements already run on
		// conn.
		if (rows.size() > 1) {
            return false;
        }
        if (rows.size() == 1) {

	        //Cascade the other related authorisation records to the real tables
            String extWhereCond = "CROA_CON_CONTRACT_ID = " + ((BigDecimal)rows.get(0).get("CROA_CON_CONTRACT_ID")).toString();
	        // The extra condition restricts the generated statement to rows of this contract
	        // within the live table.
	        statement = AuthorisationSQLUtils.getAuthorisationsInsUpdDelSQLStatement(rows.get(0), user, "", extWhereCond);

	        logger.debug("authoriseContract authorise Royalty Price statement: " + statement);
	        this.saveObject(conn, statement, null);
	        

            statement = AuthorisationSQLUtils.getAuthorisationsAuthUpdateSQLStatement("A", r, user, extWhereCond);

	        logger.debug("authoriseContract update Royalty Price status statement: " + statement);
	        this.saveObject(conn, statement, null);
	    }


        //Royalty Price Min Guarantee
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
	        // The min guarantee SQL lives in per-dialect constant classes instead of inline text.
	        // It is bound to the same single auth id parameter.
	        rows = this.findObjects(conn, AuthorisationSQLOracle.SELECT_CONTRACT_MIN_GUAR_AUTHORISATION_RECORD, new Object[]{contractAuthId} );
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
	        rows = this.findObjects(conn, prepareSQL(AuthorisationSQLTeradata.SELECT_CONTRACT_MIN_GUAR_AUTHORISATION_RECORD ), new Object[]{contractAuthId} );        	
        }
        
		// This is the same at-most-one rule as royalty price. Earlier writes stay in place on a
		// false return.
		if (rows.size() > 1) {
            return false;
        }
        if (rows.size() == 1) {

	        //Cascade the other related authorisation records to the real tables
            String extWhereCond = "CMGA_CON_CONTRACT_ID = " + ((BigDecimal)rows.get(0).get("CMGA_CON_CONTRACT_ID")).toString();
	        statement = AuthorisationSQLUtils.getAuthorisationsInsUpdDelSQLStatement(rows.get(0), user, "", extWhereCond);

	        logger.debug("authoriseContract authorise Royalty Price Min Guarantee statement: " + statement);
	        this.saveObject(conn, statement, null);

            statement = AuthorisationSQLUtils.getAuthorisationsAuthUpdateSQLStatement("A", r, user, extWhereCond);

	        logger.debug("authoriseContract update Royalty Price Min Guarantee status statement: " + statement);
	        this.saveObject(conn, statement, null);
	    }


        //Parties
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
	        rows = this.findObjects(conn,
	                "SELECT 'FR_AUTH_CONTRACT_PARTY' SAC_AUTH_TABLE_NAME," +
	                "    'CPAA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME," +
	                "    CPAA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
	                "\tCPAA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE," +
	                "    CPAA_PBU_PARTY_BUSINESS_ID   FROM FR_AUTH_CONTRACT_PARTY  WHERE CPAA_AUTH_STATUS = 'U'   AND CPAA_AUTH_ID = :1",
	                new Object[]{contractAuthId});
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
	        rows = this.findObjects(conn,
	                prepareSQL("SELECT 'FR_AUTH_CONTRACT_PARTY' SAC_AUTH_TABLE_NAME," +
	                "    'CPAA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME," +
	                "    CPAA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
	                "\tCPAA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE," +
	                "    CPAA_PBU_PARTY_BUSINESS_ID   FROM FR_AUTH_CONTRACT_PARTY  WHERE CPAA_AUTH_STATUS = 'U'   AND CPAA_AUTH_ID = :1"),
	                new Object[]{contractAuthId});        	
        }
        

        // There can be any number of parties. Each one gets its own insert/update/delete and
        // status update, and an empty result skips the step.
        for (Row row : rows) {

            String extWhereCond = null;
            // The party business id is read as a String and quoted on Oracle, but as a BigDecimal
            // and left unquoted on Teradata. The cast has to match what each driver returns for
            // that column, or it throws ClassCastException.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
            	// escapeSqlLiteral doubles embedded quotes so the value stays inside the quoted
            	// literal.
            	extWhereCond = "CPAA_PBU_PARTY_BUSINESS_ID = '" +escapeSqlLiteral((String)row.get("CPAA_PBU_PARTY_BUSINESS_ID")) + "' ";
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            {
            	extWhereCond = "CPAA_PBU_PARTY_BUSINESS_ID = " +getLongString((BigDecimal)row.get("CPAA_PBU_PARTY_BUSINESS_ID")) + " ";
            }
            // extWhereCond narrows the generated statement to this party, since every party shares
            // the same auth id.
            statement = AuthorisationSQLUtils.getAuthorisationsInsUpdDelSQLStatement(row, user, "", extWhereCond);

	        logger.debug("authoriseContract authorise Party statement: " + statement);
	        this.saveObject(conn, statement, null);

            statement = AuthorisationSQLUtils.getAuthorisationsAuthUpdateSQLStatement("A", row, user, extWhereCond);

	        logger.debug("authoriseContract update Party status statement: " + statement);
	        this.saveObject(conn, statement, null);
	                                                        }

        //Rights
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
	        rows = this.findObjects(conn,
	                "SELECT 'FR_AUTH_RIGHTS' SAC_AUTH_TABLE_NAME," +
	                "    'RIGA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME," +
	                "    RIGA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
	                "\tRIGA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
	                "\tRIGA_RIGHTS_ID   FROM FR_AUTH_RIGHTS  WHERE  RIGA_AUTH_STATUS = 'U'   AND RIGA_AUTH_ID = :1",
	                new Object[]{contractAuthId});
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
	        rows = this.findObjects(conn,
	                prepareSQL("SELECT 'FR_AUTH_RIGHTS' SAC_AUTH_TABLE_NAME," +
	                "    'RIGA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME," +
	                "    RIGA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
	                "\tRIGA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
	                "\tRIGA_RIGHTS_ID   FROM FR_AUTH_RIGHTS  WHERE  RIGA_AUTH_STATUS = 'U'   AND RIGA_AUTH_ID = :1"),
	                new Object[]{contractAuthId});        	
        }


        // Rights are matched on RIGA_RIGHTS_ID, and that value is quoted as a string in both
        // dialects.
        for (Row row : rows) {

            String extWhereCond = "RIGA_RIGHTS_ID = '" +escapeSqlLiteral((String)row.get("RIGA_RIGHTS_ID")) + "' ";
            statement = AuthorisationSQLUtils.getAuthorisationsInsUpdDelSQLStatement(row, user, "", extWhereCond);

	        logger.debug("authoriseContract authorise Right statement: " + statement);
	        this.saveObject(conn, statement, null);

            statement = AuthorisationSQLUtils.getAuthorisationsAuthUpdateSQLStatement("A", row, user, extWhereCond);

	        logger.debug("authoriseContract update Right status statement: " + statement);
	        this.saveObject(conn, statement, null);
	    }


        //Rights Royalty Prices
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
	        rows = this.findObjects(conn,
	                "SELECT 'FR_AUTH_RIGHTS_ROYALTY_PRICE' SAC_AUTH_TABLE_NAME," +
	                "    'RRPA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME," +
	                "    RRPA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
	                "\tRRPA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
	                "\tRRPA_RIGHTROYAL_ID   FROM FR_AUTH_RIGHTS_ROYALTY_PRICE  WHERE RRPA_AUTH_STATUS = 'U'   AND RRPA_AUTH_ID = :1",
	                new Object[]{contractAuthId});
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
	        rows = this.findObjects(conn,
	                prepareSQL("SELECT 'FR_AUTH_RIGHTS_ROYALTY_PRICE' SAC_AUTH_TABLE_NAME," +
	                "    'RRPA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME," +
	                "    RRPA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
	                "\tRRPA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
	                "\tRRPA_RIGHTROYAL_ID   FROM FR_AUTH_RIGHTS_ROYALTY_PRICE  WHERE RRPA_AUTH_STATUS = 'U'   AND RRPA_AUTH_ID = :1"),
	                new Object[]{contractAuthId});        	
        }
        
        // Each rights royalty price is keyed by its own RRPA_RIGHTROYAL_ID. These rows are
        // processed after the rights they belong to.
        for (Row row : rows) {

            String extWhereCond = "RRPA_RIGHTROYAL_ID = '" +escapeSqlLiteral((String)row.get("RRPA_RIGHTROYAL_ID")) + "' ";
            statement = AuthorisationSQLUtils.getAuthorisationsInsUpdDelSQLStatement(row, user, "", extWhereCond);

	        logger.debug("authoriseContract authorise Right Royalty Price statement: " + statement);
	        this.saveObject(conn, statement, null);

            statement = AuthorisationSQLUtils.getAuthorisationsAuthUpdateSQLStatement("A", row, user, extWhereCond);

	        logger.debug("authoriseContract update Right Royalty Price status statement: " + statement);
	        this.saveObject(conn, statement, null);
	    }


        //Units Fee or Price
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
	        rows = this.findObjects(conn,
	                "SELECT 'FR_AUTH_UNITS_FEE_OR_PRICE' SAC_AUTH_TABLE_NAME, " +
	                "  'UFPA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME, " +
	                "  UFPA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
	                "  UFPA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
	                "  UFPA_CON_CONTRACT_ID, " +
	                "  UFPA_RRP_RIGHTROYAL_ID , " +
	                "  UFPA_DATE_FROM , " +
	                "  UFPA_DATE_TO , " +
	                "  UFPA_VOLUME_FROM , " +
	                "  UFPA_VOLUME_TO " +
	                "FROM FR_AUTH_UNITS_FEE_OR_PRICE  WHERE UFPA_AUTH_STATUS = 'U'   AND UFPA_AUTH_ID = :1",
	                new Object[]{contractAuthId});
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
	        rows = this.findObjects(conn,
	                prepareSQL("SELECT 'FR_AUTH_UNITS_FEE_OR_PRICE' SAC_AUTH_TABLE_NAME, " +
	                "  'UFPA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME, " +
	                "  UFPA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
	                "  UFPA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
	                "  UFPA_CON_CONTRACT_ID, " +
	                "  UFPA_RRP_RIGHTROYAL_ID , " +
	                "  UFPA_DATE_FROM , " +
	                "  UFPA_DATE_TO , " +
	                "  UFPA_VOLUME_FROM , " +
	                "  UFPA_VOLUME_TO " +
	                "FROM FR_AUTH_UNITS_FEE_OR_PRICE  WHERE UFPA_AUTH_STATUS = 'U'   AND UFPA_AUTH_ID = :1"),
	                new Object[]{contractAuthId});        	
        }
        
        // Unit fee rows have no single id column to match on. The condition instead combines
        // rights royalty id, contract id, date range and volume range.
        for (Row row : rows) {

            String extWhereCond= "";

            // The Oracle form truncates the column to a day by formatting and reparsing it as
            // dd-MM-yyyy, so any time part is ignored. The Java date is formatted and parsed with
            // the same pattern. For 5 March 2021 the literal has to come out as '05-03-2021'. If
            // dateToStringWithOracleFormat produced another layout, to_date would fail or match
            // the wrong day.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
            // A null contract id or volume in the row throws NullPointerException through
            // toString(). A null rights royalty id still passes through escapeSqlLiteral and ends
            // up as text.
            extWhereCond = "  UFPA_RRP_RIGHTROYAL_ID = '" +escapeSqlLiteral((String)row.get("UFPA_RRP_RIGHTROYAL_ID")) + "' AND "  +
                    "  UFPA_CON_CONTRACT_ID = " +((BigDecimal)row.get("UFPA_CON_CONTRACT_ID")).toString() + " AND "  +
                    "  to_date(to_char(UFPA_DATE_FROM, '" + "dd-MM-yyyy" + "'), '" + "dd-MM-yyyy" + "') = to_date( '" + ApplicationUtils.dateToStringWithOracleFormat( ((Date)row.get("UFPA_DATE_FROM")) ) + "',  '" + "dd-MM-yyyy" + "')  AND "  +
                    "  to_date(to_char(UFPA_DATE_TO, '" + "dd-MM-yyyy" + "'), '" + "dd-MM-yyyy" + "') = to_date( '" + ApplicationUtils.dateToStringWithOracleFormat( ((Date)row.get("UFPA_DATE_TO")) ) + "',  '" + "dd-MM-yyyy" + "')  AND "  +
                    "  UFPA_VOLUME_FROM = " +((BigDecimal)row.get("UFPA_VOLUME_FROM")).toString() + " AND "  +
                    "  UFPA_VOLUME_TO = " +((BigDecimal)row.get("UFPA_VOLUME_TO")).toString();
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            {
                extWhereCond = "  UFPA_RRP_RIGHTROYAL_ID = '" +escapeSqlLiteral((String)row.get("UFPA_RRP_RIGHTROYAL_ID")) + "' AND "  +
                "  UFPA_CON_CONTRACT_ID = " +((BigDecimal)row.get("UFPA_CON_CONTRACT_ID")).toString() + " AND "  +
                "  cast(UFPA_DATE_FROM as date format '" + "dd-MM-yyyy" + "')  = cast( '" + ApplicationUtils.dateToStringWithOracleFormat( ((Date)row.get("UFPA_DATE_FROM")) ) + "' as date format '" + "dd-MM-yyyy" + "')  AND "  +
                "  cast(UFPA_DATE_TO as date format '" + "dd-MM-yyyy" + "') = cast( '" + ApplicationUtils.dateToStringWithOracleFormat( ((Date)row.get("UFPA_DATE_TO")) )   + "' as date format '" + "dd-MM-yyyy" + "')  AND "  +
                "  UFPA_VOLUME_FROM = " +((BigDecimal)row.get("UFPA_VOLUME_FROM")).toString() + " AND "  +
                "  UFPA_VOLUME_TO = " +((BigDecimal)row.get("UFPA_VOLUME_TO")).toString();
            }
            
            // The same condition is reused for the status update, so both statements touch exactly
            // the same live rows.
            statement = AuthorisationSQLUtils.getAuthorisationsInsUpdDelSQLStatement(row, user, "", extWhereCond);

	        logger.debug("authoriseContract authorise Unit Fee Price statement: " + statement);
	        this.saveObject(conn, statement, null);

            statement = AuthorisationSQLUtils.getAuthorisationsAuthUpdateSQLStatement("A", row, user, extWhereCond);

	        logger.debug("authoriseContract update Unit Fee Price status statement: " + statement);
	        this.saveObject(conn, statement, null);
	    }


        //Units Min Guarantee
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
	        rows = this.findObjects(conn,
	                "SELECT 'FR_AUTH_UNITS_MIN_GUARANTEE' SAC_AUTH_TABLE_NAME, " +
	                "  'UMGA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME, " +
	                "  UMGA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
	                "  UMGA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
	                "  UMGA_CON_CONTRACT_ID, " +
	                "  UMGA_RRP_RIGHTROYAL_ID , " +
	                "  UMGA_DATE_FROM , " +
	                "  UMGA_DATE_TO , " +
	                "  UMGA_VOLUME_FROM , " +
	                "  UMGA_VOLUME_TO " +
	                "FROM FR_AUTH_UNITS_MIN_GUARANTEE  WHERE UMGA_AUTH_STATUS = 'U'   AND UMGA_AUTH_ID = :1",
	                new Object[]{contractAuthId});
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
	        rows = this.findObjects(conn,
	                prepareSQL("SELECT 'FR_AUTH_UNITS_MIN_GUARANTEE' SAC_AUTH_TABLE_NAME, " +
	                "  'UMGA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME, " +
	                "  UMGA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
	                "  UMGA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
	                "  UMGA_CON_CONTRACT_ID, " +
	                "  UMGA_RRP_RIGHTROYAL_ID , " +
	                "  UMGA_DATE_FROM , " +
	                "  UMGA_DATE_TO , " +
	                "  UMGA_VOLUME_FROM , " +
	                "  UMGA_VOLUME_TO " +
	                "FROM FR_AUTH_UNITS_MIN_GUARANTEE  WHERE UMGA_AUTH_STATUS = 'U'   AND UMGA_AUTH_ID = :1"),
	                new Object[]{contractAuthId});        	
        }
        
        // This has the same composite match as unit fees, against the UMGA_ columns.
        for (Row row : rows) {

            String extWhereCond= "";

            // The day-level date comparison and the dd-MM-yyyy literal rule are the same as for
            // unit fees.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
            extWhereCond = "  UMGA_RRP_RIGHTROYAL_ID = '" +escapeSqlLiteral((String)row.get("UMGA_RRP_RIGHTROYAL_ID")) + "' AND "  +
                    "  UMGA_CON_CONTRACT_ID = " +((BigDecimal)row.get("UMGA_CON_CONTRACT_ID")).toString() + " AND "  +
                    "  to_date(to_char(UMGA_DATE_FROM, '" + "dd-MM-yyyy" + "'), '" + "dd-MM-yyyy" + "') = to_date( '" + ApplicationUtils.dateToStringWithOracleFormat( ((Date)row.get("UMGA_DATE_FROM")) ) + "',  '" + "dd-MM-yyyy" + "')  AND "  +
                    "  to_date(to_char(UMGA_DATE_TO, '" + "dd-MM-yyyy" + "'), '" + "dd-MM-yyyy" + "') = to_date( '" + ApplicationUtils.dateToStringWithOracleFormat( ((Date)row.get("UMGA_DATE_TO")) ) + "',  '" + "dd-MM-yyyy" + "')  AND "  +
                    "  UMGA_VOLUME_FROM = " +((BigDecimal)row.get("UMGA_VOLUME_FROM")).toString() + " AND "  +
                    "  UMGA_VOLUME_TO = " +((BigDecimal)row.get("UMGA_VOLUME_TO")).toString();
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            {
            	 // This is the Teradata cast form of the same composite condition. Its clauses
            	 // must stay in step with the Oracle branch above.
            	 extWhereCond = "  UMGA_RRP_RIGHTROYAL_ID = '" +escapeSqlLiteral((String)row.get("UMGA_RRP_RIGHTROYAL_ID")) + "' AND "  +
                 "  UMGA_CON_CONTRACT_ID = " +((BigDecimal)row.get("UMGA_CON_CONTRACT_ID")).toString() + " AND "  +
                 "  cast(UMGA_DATE_FROM as date format '" + "dd-MM-yyyy" + "') = cast( '" + ApplicationUtils.dateToStringWithOracleFormat( ((Date)row.get("UMGA_DATE_FROM")) ) + "' as date format '" + "dd-MM-yyyy" + "') AND "  +
                 "  cast(UMGA_DATE_TO as date format '" + "dd-MM-yyyy" + "') = cast( '" + ApplicationUtils.dateToStringWithOracleFormat( ((Date)row.get("UMGA_DATE_TO")) ) + "' as date format '" + "dd-MM-yyyy" + "')  AND "  +
                 "  UMGA_VOLUME_FROM = " +((BigDecimal)row.get("UMGA_VOLUME_FROM")).toString() + " AND "  +
                 "  UMGA_VOLUME_TO = " +((BigDecimal)row.get("UMGA_VOLUME_TO")).toString();            	
            }
            // Insert/update/delete comes first and the status update second, both under the same
            // condition.
            statement = AuthorisationSQLUtils.getAuthorisationsInsUpdDelSQLStatement(row, user, "", extWhereCond);

	        logger.debug("authoriseContract authorise Unit Min Guarantee statement: " + statement);
	        this.saveObject(conn, statement, null);

            statement = AuthorisationSQLUtils.getAuthorisationsAuthUpdateSQLStatement("A", row, user, extWhereCond);

	        logger.debug("authoriseContract update Unit Min Guarantee status statement: " + statement);
	        this.saveObject(conn, statement, null);
	    }


        //Units Caps
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
        	rows = this.findObjects(conn,
                "SELECT 'FR_AUTH_UNITS_CAPS' SAC_AUTH_TABLE_NAME, " +
                "  'UCA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME, " +
                "  UCA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
                "  UCA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
                "  UCA_CON_CONTRACT_ID, " +
                "  UCA_RRP_RIGHTROYAL_ID , " +
                "  UCA_DATE_FROM , " +
                "  UCA_DATE_TO , " +
                "  UCA_VOLUME_FROM , " +
                "  UCA_VOLUME_TO " +
                "FROM FR_AUTH_UNITS_CAPS  WHERE UCA_AUTH_STATUS = 'U'   AND UCA_AUTH_ID = :1",
                new Object[]{contractAuthId});
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
	        rows = this.findObjects(conn,
	                prepareSQL("SELECT 'FR_AUTH_UNITS_CAPS' SAC_AUTH_TABLE_NAME, " +
	                "  'UCA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME, " +
	                "  UCA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
	                "  UCA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
	                "  UCA_CON_CONTRACT_ID, " +
	                "  UCA_RRP_RIGHTROYAL_ID , " +
	                "  UCA_DATE_FROM , " +
	                "  UCA_DATE_TO , " +
	                "  UCA_VOLUME_FROM , " +
	                "  UCA_VOLUME_TO " +
	                "FROM FR_AUTH_UNITS_CAPS  WHERE UCA_AUTH_STATUS = 'U'   AND UCA_AUTH_ID = :1"),
	                new Object[]{contractAuthId});        	
        }
        
        // Unit caps use the same composite key pattern with UCA_ columns.
        for (Row row : rows) {

            String extWhereCond= "";

            // Dates are compared by day only, and the literal must follow dd-MM-yyyy.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
            extWhereCond = "  UCA_RRP_RIGHTROYAL_ID = '" +escapeSqlLiteral((String)row.get("UCA_RRP_RIGHTROYAL_ID")) + "' AND "  +
                    "  UCA_CON_CONTRACT_ID = " +((BigDecimal)row.get("UCA_CON_CONTRACT_ID")).toString() + " AND "  +
                    "  to_date(to_char(UCA_DATE_FROM, '" + "dd-MM-yyyy" + "'), '" + "dd-MM-yyyy" + "') = to_date( '" + ApplicationUtils.dateToStringWithOracleFormat( ((Date)row.get("UCA_DATE_FROM")) ) + "',  '" + "dd-MM-yyyy" + "')  AND "  +
                    "  to_date(to_char(UCA_DATE_TO, '" + "dd-MM-yyyy" + "'), '" + "dd-MM-yyyy" + "') = to_date( '" + ApplicationUtils.dateToStringWithOracleFormat( ((Date)row.get("UCA_DATE_TO")) ) + "',  '" + "dd-MM-yyyy" + "')  AND "  +
                    "  UCA_VOLUME_FROM = " +((BigDecimal)row.get("UCA_VOLUME_FROM")).toString() + " AND "  +
                    "  UCA_VOLUME_TO = " +((BigDecimal)row.get("UCA_VOLUME_TO")).toString();            	
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            {
            	 // The Teradata branch mirrors the Oracle clauses field for field.
            	 extWhereCond = "  UCA_RRP_RIGHTROYAL_ID = '" +escapeSqlLiteral((String)row.get("UCA_RRP_RIGHTROYAL_ID")) + "' AND "  +
                 "  UCA_CON_CONTRACT_ID = " +((BigDecimal)row.get("UCA_CON_CONTRACT_ID")).toString() + " AND "  +
                 "  cast(UCA_DATE_FROM as date format '" + "dd-MM-yyyy" + "') = cast( '" + ApplicationUtils.dateToStringWithOracleFormat( ((Date)row.get("UCA_DATE_FROM")) ) + "' as date format '" + "dd-MM-yyyy" + "')  AND "  +
                 "  cast(UCA_DATE_TO as date format '" + "dd-MM-yyyy" + "') = cast( '" + ApplicationUtils.dateToStringWithOracleFormat( ((Date)row.get("UCA_DATE_TO")) ) + "' as date format '" + "dd-MM-yyyy" + "')  AND "  +
                 "  UCA_VOLUME_FROM = " +((BigDecimal)row.get("UCA_VOLUME_FROM")).toString() + " AND "  +
                 "  UCA_VOLUME_TO = " +((BigDecimal)row.get("UCA_VOLUME_TO")).toString();            	
            }
            
            // These unit caps statements are the last writes of the cascade.
            statement = AuthorisationSQLUtils.getAuthorisationsInsUpdDelSQLStatement(row, user, "", extWhereCond);

	        logger.debug("authoriseContract authorise Unit Caps statement: " + statement);
	        this.saveObject(conn, statement, null);

            statement = AuthorisationSQLUtils.getAuthorisationsAuthUpdateSQLStatement("A", row, user, extWhereCond);

	        logger.debug("authoriseContract update Unit Caps status statement: " + statement);
	        this.saveObject(conn, statement, null);
	    }


        // True means every lookup that allowed one row found at most one. The multi-row steps may
        // have processed zero rows.
        return true;
    }

    /**
     * Doubles each single quote so the value can sit inside a '...' SQL literal, for example
     * O'Neil becomes O''Neil. Null is returned as null.
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
