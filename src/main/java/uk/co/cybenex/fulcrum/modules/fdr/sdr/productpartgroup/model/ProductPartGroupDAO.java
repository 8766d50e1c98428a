/*
 * Reads product part groups, their product parts, cross-reference lookups and audit rows, and
 * stages changes to groups and lookups as pending rows in authorisation tables instead of writing
 * them directly. Every query picks its SQL by the current database dialect, Oracle or Teradata.
 * The write methods each open their own connection and turn off auto-commit, and on Teradata they
 * lock the authorisation tables first. They then insert a staged group or lookup row, take its
 * generated auth id, link any part set rows to that id, and add an authorisation control entry
 * pointing at it, all under one commit. Private row-mapping helpers turn query rows into data
 * objects for callers.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.model;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.product.model.ProductPartDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.product.view.ProductPartBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.view.ProductPartGroupForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

/**
 * DAO Class for ProductPartGroup
 */
public class ProductPartGroupDAO extends GenericDAO {
    
    /** AUTHORISATION_TABLE_NAME Constant String. 
     */
    public static final String AUTHORISATION_TABLE_NAME = "FR_AUTH_PRODUCT_PART_GROUP";

	/**
	 * Key column of the staged group table. It is written into each authorisation control entry,
	 * and on Teradata it is the column read back to get the generated id of a new staged row.
	 */
	public static final String AUTHORISATION_ROW_ID = "PPGA_AUTH_ID";
    public static final String TABLE_NAME = "FR_PRODUCT_PART_GROUP";
		
	/**
	 * One logger per DAO instance; it only traces entry, exit and the SQL with its bound values.
	 */
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(ProductPartGroupDAO.class);
	
    /**
     * Method getProductPartGroupsByFilteredCriteria.
     * @param filter
     * @return List<ProductPartGroupDO>
     */
    public List<ProductPartGroupDO> getProductPartGroupsByFilteredCriteria(ProductPartGroupDO filter) 
    {
    	
		// Runs a filtered search built from the non-empty fields of the filter object and maps
		// each returned row to a group object.
		logger.debug("getProductPartGroupsByFilteredCriteria <entry>");
		
  		// Starts as an empty list, so a search with no matches returns an empty list rather than
  		// null.
  		List<ProductPartGroupDO> productPartGroups = new LinkedList<ProductPartGroupDO>();
		// The SQL builder fills this list as a side effect, one value per placeholder it writes,
		// in placeholder order, so it must be passed in before the statement text is used.
		List<Object> parameters = new LinkedList<Object>();
		
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = ProductPartGroupSQLUtilsOracle.getFilteredProductPartGroupsSQLStatement(filter, parameters);
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// Asks for one row more than FDRBaseActionForm.maxRows. For example, maxRows 500 gives
			// TOP 501, so a result longer than maxRows shows that rows were left out.
			String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
			// The Teradata builder's text is appended straight after "SELECT TOP n ", so it has to
			// begin with the column list and not with its own SELECT keyword.
			statementSQL =  "SELECT TOP " + maxRowNo + " " +
				prepareSQL(ProductPartGroupSQLUtilsTeradata.getFilteredProductPartGroupsSQLStatement(filter, parameters));
	    }
		logger.debug("getProductPartGroupsByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters.toArray()) + "]");

		// The parameter list becomes an array in the same order the builder added values, matching
		// the placeholders left to right.
		List<Row> rows = findObjects(statementSQL, parameters.toArray());
		
		logger.debug("getProductPartGroupsByFilteredCriteria statement executed OK");
		// With no rows the empty list from above is returned unchanged.
		if (rows.size() > 0) {
			productPartGroups = this.processProductPartGroupsRows(rows);			
		}
		
		logger.debug("getProductPartGroupsByFilteredCriteria <exit>");
		return productPartGroups;
    }
    
    /**
     * Method processProductPartGroupsRows.  Takes a list of product part group DB rows and 
     * constructs product part group info objects from them.
     * @param productPartGroupsRows
     * @return List<ProductPartGroupDO>
     */
    private List<ProductPartGroupDO> processProductPartGroupsRows(List<Row> productPartGroupsRows) {
		// Maps every row in order, so the result has one group object per row and the same length
		// and order as the input.
		logger.debug("processProductPartGroupsRows <entry>");
		
  		List<ProductPartGroupDO> productPartGroups = new LinkedList<ProductPartGroupDO>();
		ProductPartGroupDO productPartGroupDO = null;
		Iterator<Row> it = productPartGroupsRows.iterator();
		
		while (it.hasNext()) {
			Row productPartGroupRow = it.next();
			// Each row goes through the single-row mapper, so both the search and the lookup by id
			// share one column mapping.
			productPartGroupDO = this.processProductPartGroupRow(productPartGroupRow);
			productPartGroups.add(productPartGroupDO);
		} 
		
		logger.debug("processProductPartGroupsRows <exit>");
		return productPartGroups;
	}
    
    /**
     * Method processProductPartGroupRow.  Takes a product part group DB row and 
     * constructs a product part group info object from it.
     * @param productPartGroupRow
     * @return ProductPartGroupDO
     */
    private ProductPartGroupDO processProductPartGroupRow(Row productPartGroupRow) {
    	logger.debug("processProductPartGroupRow <entry>");
		
		// A null row still yields a new, empty group object with no fields set, never null.
		ProductPartGroupDO productPartGroupDO = new ProductPartGroupDO();
		
    if (productPartGroupRow != null) {
				
	    // Column values are cast straight to the setter types; a column holding another type fails
	    // here with a ClassCastException.
	    productPartGroupDO.setProductGroupId((String) productPartGroupRow.get("PPG_PRODUCT_PART_GROUP_ID"));
	    productPartGroupDO.setProductGroupCode((String) productPartGroupRow.get("PPG_PRODUCT_PART_GROUP_CODE"));
	    productPartGroupDO.setProductGroupName((String) productPartGroupRow.get("PPG_PRODUCT_PART_GROUP_NAME"));
	    productPartGroupDO.setActive((String) productPartGroupRow.get("PPG_ACTIVE"));
	    productPartGroupDO.setAction((String) productPartGroupRow.get("PPG_ACTION"));
	    productPartGroupDO.setAuthBy((String) productPartGroupRow.get("PPG_AUTH_BY"));
	    productPartGroupDO.setAuthStatus((String) productPartGroupRow.get("PPG_AUTH_STATUS"));
	    productPartGroupDO.setDeleteTime((java.util.Date) productPartGroupRow.get("PPG_DELETE_TIME"));
	    productPartGroupDO.setInputBy((String) productPartGroupRow.get("PPG_INPUT_BY"));
	    productPartGroupDO.setInputTime((java.util.Date) productPartGroupRow.get("PPG_INPUT_TIME"));
	    productPartGroupDO.setValidFrom((java.util.Date) productPartGroupRow.get("PPG_VALID_FROM"));
	    productPartGroupDO.setValidTo((java.util.Date) productPartGroupRow.get("PPG_VALID_TO"));
	    // AUTH_COUNT arrives as a BigDecimal. When it is null the outstanding-change count is 0;
	    // otherwise it is truncated to int, so a value of 3 gives 3.
	    productPartGroupDO.setOutstandingChanges(productPartGroupRow.get("AUTH_COUNT") != null ? ((BigDecimal) productPartGroupRow.get("AUTH_COUNT")).intValue() : 0);
	    
    }
    
  		logger.debug("processproductPartGroupRow <exit>");
  		return productPartGroupDO;
    }
    
    /**
     * Method getProductPartGroup.
     * @param groupId
     * @return ProductPartGroupDO
     */
    public ProductPartGroupDO getProductPartGroup(String groupId) {
    	logger.debug("getProductPartGroup <entry>");
		
    	// Stays null when the id matches nothing, so callers must check for null.
    	ProductPartGroupDO productPartGroupDO = null;
		Row productPartGroupRow = null;
		
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = ProductPartGroupSQLUtilsOracle.SELECT_PRODUCT_PART_GROUP;
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(ProductPartGroupSQLUtilsTeradata.SELECT_PRODUCT_PART_GROUP);
		}
		logger.debug("getProductPartGroup about to execute statement: [" + statementSQL + " parameter:" + groupId + "]");

		// The group id is the only bound value, for the one placeholder in
		// SELECT_PRODUCT_PART_GROUP.
		List<Row> rows = findObjects(statementSQL, new String[]{
				groupId,				
		});
		
		logger.debug("getProductPartGroup statement executed OK");
		// Only the first returned row is mapped; any further rows are ignored.
		if (rows.size() > 0) {
			productPartGroupRow = rows.get(0);
			
		if (productPartGroupRow != null) {
			productPartGroupDO = this.processProductPartGroupRow(productPartGroupRow);
		}
		
		logger.debug("getProductPartGroup <exit>");
		return productPartGroupDO;
		    	
    } else {
      	// The not-found path returns null without logging the exit line.
      	return productPartGroupDO;
    	
    }
    }
    
    /**
         * Method getProductPartGroup.
         * @param groupId
         * @return ProductPartGroupDO
         */
    public ProductPartGroupDO getProductPartGroup(Connection conn, String groupId) throws SQLException{
      	// Same lookup as the single-argument version, but run on the caller's connection, so it
      	// takes part in that caller's transaction and sees its uncommitted work. It does not close
      	// the connection and passes SQL errors up.
      	logger.debug("getProductPartGroup <entry>");
    		
       	ProductPartGroupDO productPartGroupDO = null;
    		Row productPartGroupRow = null;
    		
    		String statementSQL = "";
    		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
    			statementSQL = ProductPartGroupSQLUtilsOracle.SELECT_PRODUCT_PART_GROUP;
    		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
    			statementSQL = prepareSQL(ProductPartGroupSQLUtilsTeradata.SELECT_PRODUCT_PART_GROUP);
    		}
    		logger.debug("getProductPartGroup about to execute statement: [" + statementSQL + " parameter:" + groupId + "]");

    		// Uses the connection overload of findObjects, so the caller keeps ownership of the
    		// connection.
    		List<Row> rows = findObjects(conn, statementSQL, new String[]{
    				groupId,				
    		});
    		
    		logger.debug("getProductPartGroup statement executed OK");
    		if (rows.size() > 0) {
    			// Only the first matching row is used, as in the version without a connection.
    			productPartGroupRow = rows.get(0);
    			
    		if (productPartGroupRow != null) {
    			productPartGroupDO = this.processProductPartGroupRow(productPartGroupRow);
    		}
    		
    		logger.debug("getProductPartGroup <exit>");
    		return productPartGroupDO;
    		    	
        } else {
          	return productPartGroupDO;
        	
        }
        }
    
    /**
     * Method getProductPart.
     * @param productPartId
     * @return ProductPartDO
     */
    public ProductPartDO getProductPart(String productPartId)
    {
    	// Returns null when no product part matches the id.
    	ProductPartDO result = null;
    	Object[] params = {productPartId};
    	String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = ProductPartGroupSQLUtilsOracle.SELECT_PRODUCT_PART;
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(ProductPartGroupSQLUtilsTeradata.SELECT_PRODUCT_PART);
		}
		
		// Binds the part id as the single parameter of SELECT_PRODUCT_PART.
		List<Row> rows = findObjects(statementSQL, params);
		
		if (rows != null && rows.size() > 0)
		{
			result = new ProductPartDO();
			// Only the first row is mapped, through the same helper used for part sets.
			result = populateProductPartDO(rows.get(0));
		}
			
    	return result;
    }
    
    /**
     * Method populateProductPartDO.  Takes a product part db row and 
     * constructs a product part do from it
     *
     * @param Row
     * @return ProductPartDO.
     */
    public ProductPartDO populateProductPartDO(Row r)
    {
    	logger.debug("populateProductPartDO <entry>");

    	// Maps just the id, product code and short description; every other field of the part
    	// object keeps its default.
    	ProductPartDO result = new ProductPartDO();
    	
    	result.setProductPartId((String) r.get("PP_PRODUCT_PART_ID"));
    	result.setProductCode((String) r.get("PP_PRODUCT_CODE"));
    	result.setProductShortDescription((String) r.get("PP_PRODUCT_SHORT_DESC"));

    	logger.debug("populateProductPartDO <exit>");
    	
    	return result;
    }
    
    /**
     * Method getActiveProductPartSet.
     * @param groupId
     * @return List<ProductPartDO>
     */
    public List<ProductPartDO> getActiveProductPartSet(String groupId)
    {
    	// Returns null, not an empty list, when the group has no rows, so callers must test for
    	// null before iterating.
    	List<ProductPartDO> result = null;
    	Object[] params = {groupId};
    	String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = ProductPartGroupSQLUtilsOracle.SELECT_ACTIVE_PRODUCT_PART_SETS;
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(ProductPartGroupSQLUtilsTeradata.SELECT_ACTIVE_PRODUCT_PART_SETS);
		}
		
		// The group id is the only bound value; the query constant decides which part set rows
		// count as active.
		List<Row> rows = findObjects(statementSQL, params);
		
		if (rows != null && rows.size() > 0)
		{
			result = new LinkedList<ProductPartDO>();
			
			Iterator<Row> it = rows.iterator();
			while (it.hasNext())
			{
				Row r = it.next();
				// Each row becomes a part object in query order, through the same mapper as
				// getProductPart.
				result.add(populateProductPartDO(r));
			}
		}
	    return result;
    }
    
    /**
     * Method addProductPartGroup.
     * @param productPartGroupForm
     * @param user
     * @throws SDRException
     */
    public boolean addProductPartGroup(ProductPartGroupForm productPartGroupForm, FDRUser user) throws SDRException {
    	
    	// Set to true only after the finally block, and every failure path throws, so the method
    	// either returns true or throws SDRException.
    	boolean success = false;
    	
		logger.debug("addProductPartGroup <entry>");
		
		// Opens its own connection, which this method also closes, so the caller cannot fold this
		// insert into a wider transaction.
		Connection conn = DatabaseUtil.getConnection();
		
		try {
			// With auto-commit off, the group row, its part set rows and the control entry become
			// visible together at commit or are discarded together on rollback.
			conn.setAutoCommit(false);

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// On Teradata the control table under the GUI schema and both staged tables under
				// the FDR schema are write-locked inside the transaction before any insert, so
				// concurrent staging on these tables waits for the lock.
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_PRODUCT_PART_GROUP FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_PRODUCT_PART_SET FOR WRITE;");
			}
			
			
			// Add Record for Product Part Group
			BigDecimal ID = this.addProductPartGroupRecord(conn, productPartGroupForm, user, "I");
			// The generated auth id of the staged group row is the link the part set rows and the
			// control entry both refer to.
			long authGroupId = ID.longValue();

          //Add Product part set records.
            if (StringUtils.isEmpty(productPartGroupForm.getProductGroupId()) || productPartGroupForm.getProductGroupId() == null)
                productPartGroupForm.setProductGroupId(productPartGroupForm.getProductGroupCode());
            
            // Inserts one staged set row per part in the form's list; an empty list stages the
            // group row alone.
            for (ProductPartBean node : productPartGroupForm.getProductPartsList()) {
            	// The group id passed here has already fallen back to the code when the form's id
            	// was blank, matching the id written into the staged group row.
            	this.addProductPartSetRecord(conn, node, authGroupId, productPartGroupForm.getProductGroupId(), user );
            }
			
			// The control entry identifies the staged row by table name, key column and auth id,
			// so it can be located for authorisation later.
			AuthorisationDO authDO = new AuthorisationDO();
			authDO.setUserId(user.getUserName());
			authDO.setTableName(AUTHORISATION_TABLE_NAME);
			authDO.setPrimaryKeyColumn(AUTHORISATION_ROW_ID);
			authDO.setTableRowId(String.valueOf(authGroupId));
			authDO.setChangeDescription("Inserted Record For Product Part Group: "+ productPartGroupForm.getProductGroupId() + ".");
			authDO.setAction("I");
			
			AuthorisationDAO authDAO = new AuthorisationDAO();
			// Written on the same connection, so the control entry is part of this transaction.
			authDAO.insertAuthCtlRecord(conn, authDO);
			
			// Commit is the last step; an exception before it leaves nothing committed by this
			// method.
			conn.commit();
			
		} catch (SQLException e) {
			try {
				// If the rollback itself fails, that failure is what gets thrown and the original
				// SQL error is only seen as the later log line is skipped.
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("addProductPartGroup: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("saveProductPartGroup: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) {
			// Any non-SQL exception, for example a runtime error from missing form data, is logged
			// and wrapped as SDRException.
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			// The connection is closed on every path. A failure while closing throws from finally,
			// which in Java replaces any exception already being thrown.
			if (conn != null) {
				try {
	    			conn.close();
	    		} catch (SQLException e1) {
	    			logger.error("addProductPartGroup: ", e1);
	        		throw new SDRException("Unable to execute SQL statement", e1);
	    		} 	        	   		
	    	}
		}
		
		success = true;
		logger.debug("addProductPartGroup <exit>");
		
		return success;
	   }

    
    /**
     * Method updateProductPartGroup.
     * @param productPartGroupForm
     * @param user
     * @throws SDRException
     */
    public boolean updateProductPartGroup(ProductPartGroupForm productPartGroupForm, FDRUser user) throws SDRException {
	   // Like addProductPartGroup, this returns true or throws and never returns false.
	   boolean success = false;
		logger.debug("updateProductPartGroup <entry>");
		
		Connection conn = DatabaseUtil.getConnection();
		
		try {
			// Auto-commit off so the updated group row, its set rows and the control entry commit
			// as one unit.
			conn.setAutoCommit(false);

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// Same three Teradata write locks as the add path, taken before any insert.
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_PRODUCT_PART_GROUP FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_PRODUCT_PART_SET FOR WRITE;");
			}
			
			// Add Record for Product Part Group
			BigDecimal ID = this.addProductPartGroupRecord(conn, productPartGroupForm, user, "U");
			long authGroupId = ID.longValue();
			
            //Add Product part set records.
            for (ProductPartBean node : productPartGroupForm.getProductPartsList()) {
            	// Unlike the add path, no fallback from code to id happens here, so the form's id
            	// is used as it stands. Each staged set row still carries the insert flag and
            	// action "I" set by addProductPartSetRecord.
            	this.addProductPartSetRecord(conn, node, authGroupId, productPartGroupForm.getProductGroupId(), user );
            }
            
			AuthorisationDO authDO = new AuthorisationDO();
			authDO.setUserId(user.getUserName());
			authDO.setTableName(AUTHORISATION_TABLE_NAME);
			authDO.setPrimaryKeyColumn(AUTHORISATION_ROW_ID);
			authDO.setTableRowId(String.valueOf(authGroupId));
			// The description names the group id taken from the form.
			authDO.setChangeDescription("Updated Record For Product Part Group: "+ productPartGroupForm.getProductGroupId() + ".");
			authDO.setAction("U");
			
			AuthorisationDAO authDAO = new AuthorisationDAO();
			// Same connection, so the control entry commits or rolls back with the staged rows.
			authDAO.insertAuthCtlRecord(conn, authDO);
			
			conn.commit();

		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("updateProductPartGroup: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("updateProductPartGroup: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			if (conn != null) {
				try {
	    			conn.close();
	    		} catch (SQLException e1) {
	    			logger.error("updateProductPartGroup: ", e1);
	        		throw new SDRException("Unable to execute SQL statement", e1);
	    		} 	        	   		
	    	}
		}
		
		success = true;
		logger.debug("updateProductPartGroup <exit>");
		return success;
	   }
    
    /**
     * Method deleteProductPartGroups.
     * @param productPartGroups
     * @param user
     * @throws SDRException
     */
    public void deleteProductPartGroups(List<ProductPartGroupDO> productPartGroups, FDRUser user) throws SDRException 
    {
  		// Stages a delete for every group in the list inside one transaction; a failure on any
  		// group rolls back all of them.
  		logger.debug("deleteProductPartGroups <entry>");
		Connection conn = DatabaseUtil.getConnection();
		
    	try 
    	{
    		// Auto-commit off so all staged delete rows and control entries commit together.
    		conn.setAutoCommit(false);  
    		
    		// One AuthorisationDAO is shared across the loop; a new control object is built for
    		// each group.
    		AuthorisationDO authDO = null;
    		AuthorisationDAO authDAO = new AuthorisationDAO();
        	if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
    			// Same Teradata write locks as add and update, taken once before the loop.
    			executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
    			executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_PRODUCT_PART_GROUP FOR WRITE;");
    			executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_PRODUCT_PART_SET FOR WRITE;");
        	}

        	// Only the group id of each list entry is used, because the full record is reloaded on
        	// the transaction's connection. An empty list commits without writing anything.
        	for (ProductPartGroupDO productPartGroupDO : productPartGroups) 
    		{
        		// Get the full record
        		productPartGroupDO = getProductPartGroup(conn, productPartGroupDO.getProductGroupId());
        		
            	// Uses the reloaded record, so its name, code and valid-from come from the
            	// database. If the id matches nothing the reload gives null and this call fails,
            	// which is wrapped as an unexpected error.
            	BigDecimal ID = this.addProductPartGroupRecordForDelete(conn, productPartGroupDO, user);
            	// The generated auth id of this delete row links the copied set rows and the
            	// control entry.
            	long authGroupId = ID.longValue();
              	// Copies the group's active live set rows into the staged table instead of using
              	// any list from the caller.
              	this.addProductPartSetRecords(conn, authGroupId, productPartGroupDO.getProductGroupId());
            	
    			authDO = new AuthorisationDO();
    			authDO.setUserId(user.getUserName());
    			authDO.setTableName(AUTHORISATION_TABLE_NAME);
    			authDO.setPrimaryKeyColumn(AUTHORISATION_ROW_ID);
    			authDO.setTableRowId(String.valueOf(authGroupId));
    			authDO.setChangeDescription("Delete Record for Product Part Group: "+ productPartGroupDO.getProductGroupId() + ".");
    			authDO.setAction("D");
    			
    			// Each group gets its own control entry pointing at its own staged delete row.
    			authDAO.insertAuthCtlRecord(conn, authDO);

    		}
    		
            // One commit covers every group in the list.
            conn.commit();
            
        } catch (SQLException e) {
    		try {
    			conn.rollback();
    		} catch (SQLException e1) {
    			logger.error("deleteProductPartGroups: ", e1);
    			e1.printStackTrace();
        		throw new SDRException("Unable to execute SQL statement", e1);
    		}
			logger.error("deleteProductPartGroups: ", e);
    		throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
			logger.error("Unexpected error", e);
    		throw new SDRException("Unexpected error", e);
		} finally {
        	if (conn != null) {
        		try {
        			conn.close();
        		} catch (SQLException e1) {
        			logger.error("deleteProductPartGroups: ", e1);
            		throw new SDRException("Unable to execute SQL statement", e1);
        		} 	        	   		
        	}
        }
        
    	logger.debug("deleteProductPartGroups <exit>");
	}

    /**
     * Method validateID.
     * @param productPartGroupId
     * @return boolean
     */
    public boolean validateID(String productPartGroupId) {
		logger.debug("validateID <entry>");
		
		// Starts false, so a missing count row also reports the id as not valid.
		boolean valid = false;
		String statementSQL = "";
		
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = ProductPartGroupSQLUtilsOracle.SELECT_COUNT_PRODUCT_PART_GROUP_ID;
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(ProductPartGroupSQLUtilsTeradata.SELECT_COUNT_PRODUCT_PART_GROUP_ID);
		}
		// The id is the single bound value of the count query.
		String[] parameters = {productPartGroupId};
	
		logger.debug("validateID about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");

		List<Row> rows = findObjects(statementSQL, parameters);
		
		logger.debug("validateID statement executed OK");
		Row countRow = null;
		// No returned row leaves the result false.
		if (rows.size() > 0) {
			countRow = rows.get(0);
			// True only for a count of exactly 1; a count of 0 or of 2 or more gives false.
			if (((BigDecimal) countRow.get("PRODUCT_PART_GROUP_COUNT")).longValue() == 1) {
				valid = true;
			}
		}
		
		logger.debug("validateID <exit>");
		return valid;
	}

    /**
     * Method validateCode.
     * @param productPartGroupCode
     * @return boolean
     */
    public boolean validateCode(String productPartGroupCode) {
    	
		logger.debug("validateCode <entry>");
		
		// Starts true: here true means the code is not yet in use, the opposite sense to
		// validateID.
		boolean valid = true;
		String statementSQL = "";
		
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = ProductPartGroupSQLUtilsOracle.SELECT_COUNT_PRODUCT_PART_GROUP_CODE;
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(ProductPartGroupSQLUtilsTeradata.SELECT_COUNT_PRODUCT_PART_GROUP_CODE);
		}
		// The same code is bound three times, one per placeholder in the count query, in that
		// order.
		String[] parameters = {productPartGroupCode,productPartGroupCode,productPartGroupCode};
	
		logger.debug("validateCode about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");

		List<Row> rows = findObjects(statementSQL, parameters);
		
		logger.debug("validateCode statement executed OK");
		Row countRow = null;
		// No returned row leaves the code reported as free.
		if (rows.size() > 0) {
			countRow = rows.get(0);
			// Any count of 1 or more marks the code as taken; for example 0 gives true and 2 gives
			// false.
			if (((BigDecimal) countRow.get("PRODUCT_PART_GROUP_COUNT")).longValue() >= 1) {
				valid = false;
			}
		}
		
		logger.debug("validateCode <exit>");
		return valid;
	}
    
  /**
   * Inserts one staged group row from the form with the given action and returns its generated
   * auth id, on the caller's connection and inside the caller's transaction.
   */
  private BigDecimal addProductPartGroupRecord(Connection conn, ProductPartGroupForm productPartGroupForm, FDRUser user, String action) throws SQLException {
  
		logger.debug("addProductPartGroupRecord <entry>");
		
		// Valid-to is set to 31 December 2099 at midnight. Calendar.set leaves milliseconds
		// untouched, so the stored time keeps the current millisecond value.
		Calendar cal = Calendar.getInstance();
    cal.set(2099, Calendar.DECEMBER, 31, 0, 0, 0);
      
      String groupId;
      // A blank or null form id falls back to the group code; StringUtils.isEmpty already covers
      // null, so the second test adds nothing to the result.
      if (StringUtils.isEmpty(productPartGroupForm.getProductGroupId()) || productPartGroupForm.getProductGroupId() == null)
          groupId = productPartGroupForm.getProductGroupCode();
      else
          groupId = productPartGroupForm.getProductGroupId();

      // Delete time is set only when updating to inactive. For example, action "U" with active "I"
      // gives now, "U" with "A" gives null, and action "I" gives null whatever the flag.
      Date deleteTime = null;
      if ( action.equals("U") )
          if ( productPartGroupForm.getActive().equals("I") )
              deleteTime =  new Date();
      
      // Values are bound by position, so their order must match the columns of
      // INSERT_AUTH_PRODUCT_PART_GROUP. The action is bound twice, first and sixth, auth-by is
      // null and the auth status is "U".
      Object[] parameters = {  
              action,
              groupId,
              productPartGroupForm.getProductGroupCode(),
              productPartGroupForm.getProductGroupName(),
              productPartGroupForm.getActive(),
              action,
              null,    // "AUTH_BY" 
              "U",     // "AUTH_STATUS" 
              deleteTime,  // "DELETE_TIME" 
              user.getUserName(),
              new Date(),
              cal.getTime()
                };
      // Logs the values once before the statement is chosen and again with the statement below.
      logger.debug("addProductPartGroupRecord parameters before copy to List:[" + Arrays.toString(parameters) + "]");
      
		String statementSQL = "";
		// Unlike most Teradata statements in this class, this text is used without prepareSQL.
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = ProductPartGroupSQLUtilsOracle.INSERT_AUTH_PRODUCT_PART_GROUP;
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = ProductPartGroupSQLUtilsTeradata.INSERT_AUTH_PRODUCT_PART_GROUP;
		}
		logger.debug("addProductPartGroupRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");

	    BigDecimal result = BigDecimal.ZERO;
	    // Oracle returns the generated id through saveObjectGetIDs. Teradata inserts and reads
	    // back the PPGA_AUTH_ID column, taking the first value returned.
	    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			List<Object> params = Arrays.asList(parameters);
		  	result = saveObjectGetIDs(conn, statementSQL, params, true);
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			List<Object> IDList = insertObjectWithRead(conn, statementSQL, parameters, new String[] {AUTHORISATION_ROW_ID});
			result = ObjectFormatter.getBigDecimal(IDList.get(0));
		}
		logger.debug("addProductPartRecord <exit>");
		// Stays BigDecimal.ZERO when the dialect is neither Oracle nor Teradata.
		return result;
	   }

  /**
   * Stages a delete row for an existing group, copying its id, code and name, and returns the
   * generated auth id.
   */
  private BigDecimal addProductPartGroupRecordForDelete(Connection conn, ProductPartGroupDO productPartGroupDO, FDRUser user) throws SQLException {
		  
			logger.debug("addProductPartGroupRecordForDelete <entry>");
			 
			// Fixes action "D" twice, active "I", auth status "U" and delete time now. It keeps
			// the group's stored valid-from and uses now as the last date, where the add and
			// update paths use 31 December 2099.
			Object[] parameters = {  
					"D",
					productPartGroupDO.getProductGroupId(),
					productPartGroupDO.getProductGroupCode(),
					productPartGroupDO.getProductGroupName(),
					"I",
					"D",
					null,    // "AUTH_BY" 
					"U",     // "AUTH_STATUS" 
					new Date(),  // "DELETE_TIME" 
					user.getUserName(),
					productPartGroupDO.getValidFrom(),
					new Date()
			};
			logger.debug("addProductPartGroupRecordForDelete parameters before copy to List:[" + Arrays.toString(parameters) + "]");
			
			String statementSQL = "";
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				// Uses the same insert statement as addProductPartGroupRecord, so the twelve
				// values keep the same positional order.
				statementSQL = ProductPartGroupSQLUtilsOracle.INSERT_AUTH_PRODUCT_PART_GROUP;
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = ProductPartGroupSQLUtilsTeradata.INSERT_AUTH_PRODUCT_PART_GROUP;
			}
			logger.debug("addProductPartGroupRecordForDelete about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");

		    BigDecimal result = BigDecimal.ZERO;
		    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				List<Object> params = Arrays.asList(parameters);
			  	result = saveObjectGetIDs(conn, statementSQL, params, true);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// The column read back is the same literal as AUTHORISATION_ROW_ID.
				List<Object> IDList = insertObjectWithRead(conn, statementSQL, parameters, new String[] {"PPGA_AUTH_ID"});
				result = ObjectFormatter.getBigDecimal(IDList.get(0));
			}
			logger.debug("addProductPartRecordForDelete <exit>");
			// Returns BigDecimal.ZERO when neither dialect matches.
			return result;
		   }

  
  
	/**
	 * Method addProductPartSetRecord.  This adds product part set records.  
	 * Used for Add and update.
	 * @param conn
	 * @param node
	 * @param authGroupId
	 * @param groupId
	 * @param user
	 * @throws SQLException
	 */
	private void addProductPartSetRecord(Connection conn, ProductPartBean node, 
			long authGroupId, String groupId, FDRUser user) throws SQLException {
  
		// Writes one staged set row linking one part to the staged group row, on the caller's
		// connection.
		logger.debug("addProductPartSetRecord <entry>");
		
		Calendar cal = Calendar.getInstance();
        // Same 31 December 2099 valid-to as the group row, again with milliseconds left at the
        // current value.
        cal.set(2099, Calendar.DECEMBER, 31, 0, 0, 0);
      
        // The auth group id comes first and ties this row to its staged group row. The insert flag
        // "I", active "A" and action "I" are fixed, so add and update both stage the part as a new
        // active row.
        Object[] parameters = {  
                authGroupId,
                "I",
                groupId,
                node.getProductPartId(),
                "A",
                "I",
                null,    // "AUTH_BY" 
                "U",     // "AUTH_STATUS" 
                null,  // "DELETE_TIME" 
                user.getUserName(),
                new Date(),
                new Date(),
                cal.getTime()
        };
        logger.debug("addProductPartSetRecord parameters before copy to List:[" + Arrays.toString(parameters) + "]");
      
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = ProductPartGroupSQLUtilsOracle.INSERT_AUTH_PRODUCT_PART_SET;
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// Teradata text goes through prepareSQL before execution, as in most statements here.
			statementSQL = prepareSQL(ProductPartGroupSQLUtilsTeradata.INSERT_AUTH_PRODUCT_PART_SET);
		}
		
		logger.debug("addProductPartSETRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");

	    // saveObject is used because no generated id is needed from the set row.
	    saveObject(conn, statementSQL, parameters);
		logger.debug("addProductPartSetRecord <exit>");
	}
	
   /**
     * Method addProductPartSetRecords.  Copies the group's active product part set 
     * records into the authorisation table.  Used for delete.
     * @param conn
     * @param authGroupId
     * @param groupId
     * @throws SQLException
     */
    private void addProductPartSetRecords(Connection conn, long authGroupId, String groupId) throws SQLException {
  
        // Copies a group's active set rows into the staged set table under one auth group id, for
        // the delete path.
        logger.debug("addProductPartSetRecords <entry>");
        
        // Bound by position: the auth id fills the first placeholder and the group id the second.
        Object[] parameters = {  
                authGroupId,
                groupId,
        };
      
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // Oracle SQL is inline. It copies every live set row of the group with PPS_ACTIVE 'A',
            // stamping the new auth id and insert flag 'I' and carrying every other column over
            // unchanged. A group with no active rows inserts nothing and raises no error.
            statementSQL = 
            		"INSERT INTO FDR.FR_AUTH_PRODUCT_PART_SET " +
            		"(PPSA_PPGA_AUTH_ID, PPSA_INS_UPD_DEL_FLAG, PPSA_PPG_PRODUCT_PART_GROUP_ID, " +
            		"PPSA_PP_PRODUCT_PART_ID, PPSA_ACTIVE, PPSA_ACTION, PPSA_AUTH_BY, PPSA_AUTH_STATUS, " +
            		"PPSA_DELETE_TIME, PPSA_INPUT_BY, PPSA_INPUT_TIME, PPSA_VALID_FROM, PPSA_VALID_TO) " +
            		"SELECT " +
            		":1,   " +
            		"'I',   " +
            		"PPS_PPG_PRODUCT_PART_GROUP_ID,   " +
            		"PPS_PP_PRODUCT_PART_ID,   " +
            		"PPS_ACTIVE,   " +
            		"PPS_ACTION,   " +
            		"PPS_AUTH_BY,   " +
            		"PPS_AUTH_STATUS,   " +
            		"PPS_DELETE_TIME,   " +
            		"PPS_INPUT_BY,   " +
            		"PPS_INPUT_TIME,   " +
            		"PPS_VALID_FROM,   " +
            		"PPS_VALID_TO " +
            		"FROM FDR.FR_PRODUCT_PART_SET " +
            		"WHERE PPS_PPG_PRODUCT_PART_GROUP_ID = :2 " +
            		"  and PPS_ACTIVE = 'A'";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // Teradata uses the matching constant from the Teradata SQL class through prepareSQL.
            statementSQL = prepareSQL(ProductPartGroupSQLUtilsTeradata.INSERT_AUTH_PRODUCT_PART_SET_FROM_PRODUCT_PART_SET);
        }
        
        logger.debug("addProductPartSetRecords about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");

        // Runs the INSERT ... SELECT as one statement on the caller's connection, inside the
        // delete transaction.
        saveObject(conn, statementSQL, parameters);
        logger.debug("addProductPartSetRecords <exit>");
    }

    /**
     * Method getCrossReferences.
     * @param productPartGroupId
     * @return List<ProductPartGroupCrossRefDO>
     */
    public List<ProductPartGroupCrossRefDO> getCrossReferences(String productPartGroupId)
    {
    	
    	// Returns null, not an empty list, when the group has no lookups.
    	List<ProductPartGroupCrossRefDO> result = null;
    	Object[] params = {productPartGroupId};
    	
    	String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = ProductPartGroupSQLUtilsOracle.SELECT_PRODUCT_PART_GROUP_CROSS_REFERENCE;
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// Caps the Teradata result at maxRows + 1, the same one-extra-row rule as the filtered
			// group search.
			String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
			// The prefix has no column list; the prepared text that follows begins with a space,
			// so the column names are separated from the row count.
			statementSQL =  "SELECT  TOP " + maxRowNo ;
			statementSQL = statementSQL + prepareSQL(" PPGL_LOOKUP_KEY, PPGL_PPG_PROD_PART_GROUP_ID, PPGL_SIL_SYS_INST_CLICODE," +
			" PPGL_INPUT_TIME, PPGL_INPUT_BY FROM FR_PRODUCT_PART_GROUP_LOOKUP WHERE PPGL_PPG_PROD_PART_GROUP_ID = :1 ");
		}
		
      	logger.debug("getAudits about to execute statement: [" + statementSQL + "]");

        // The group id is the single bound value.
        List<Row> rows = findObjects(statementSQL, params);
		
		if (rows != null && rows.size() > 0)
		{
			result = new LinkedList<ProductPartGroupCrossRefDO>();
			
			Iterator<Row> it = rows.iterator();
			while (it.hasNext())
			{
				Row r = it.next();
				// Each row becomes a cross-reference object in query order.
				result.add(populateProductPartGroupCrossRefDO(r));
			}
		}
        return result;    	
    }
    
    /**
     * Method populateProductPartGroupCrossRefDO.  Takes a Product Part Group Cross ref db row and 
     * constructs a Product Part Group Cross ref do from it
     *
     * @param Row
     * @return ProductPartGroupCrossRefDO.
     */
    public ProductPartGroupCrossRefDO populateProductPartGroupCrossRefDO(Row r)
    {
    	logger.debug("populateProductPartGroupCrossRefDO <entry>");

    	// Maps the lookup key, client code, group id and input details from the PPGL_ columns.
    	ProductPartGroupCrossRefDO result = new ProductPartGroupCrossRefDO();
    	
    	result.setProductPartGroupId((String) r.get("PPGL_PPG_PROD_PART_GROUP_ID"));
    	result.setLookupKey((String) r.get("PPGL_LOOKUP_KEY"));
    	result.setClientCode((String) r.get("PPGL_SIL_SYS_INST_CLICODE"));
    	result.setInputTime((Date) r.get("PPGL_INPUT_TIME"));
    	result.setInputBy((String) r.get("PPGL_INPUT_BY"));
        
    	logger.debug("populateProductPartGroupCrossRefDO <exit>");
    
        return result;
    }
    

    /**
     * Method checkProductPartGroupLookupUnique.  This querys the database 
     * to check that the lookup key is unique 
     *
     * @param xrefDo
     * @return isUnique.
     */
  	public boolean checkProductPartGroupLookupUnique(ProductPartGroupCrossRefDO xrefDo) {
    	logger.debug("checkProductPartGroupLookupUnique <entry>");
    	
  		// Starts false; only a query that returns no rows makes the lookup unique.
  		boolean isUnique = false;
  		// Lookup key and client code are each bound twice, in the order key, code, key, code, to
  		// fill the four placeholders.
  		String[] parameters = { xrefDo.getLookupKey(), xrefDo.getClientCode(), xrefDo.getLookupKey(), xrefDo.getClientCode() };
		String statementSQL = "";
		
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = ProductPartGroupSQLUtilsOracle.CHECK_UNIQUE_PRODUCT_PART_GROUP_LOOKUP;
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(ProductPartGroupSQLUtilsTeradata.CHECK_UNIQUE_PRODUCT_PART_GROUP_LOOKUP);
		}
		
		logger.debug("checkProductPartGroupLookupUnique about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");

		List<Row> rows = findObjects(statementSQL, parameters);
		
		logger.debug("checkProductPartGroupLookupUnique statement executed OK");
		
		Row itemIdRow = null;
		// Any returned row means the key and client code are already in use; only the first row's
		// ID is logged.
		if (rows.size() > 0) {
			String offendingId = "";
			itemIdRow = rows.get(0);
			
			// Both dialects read the same ID column.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				offendingId = (String) itemIdRow.get("ID");
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				offendingId = (String) itemIdRow.get("ID");
			}
			
			String[] values = {xrefDo.getLookupKey(),  xrefDo.getClientCode(), xrefDo.getProductPartGroupId()};
			// The message is built from the key, client code and group id, but it is only logged
			// and not returned to the caller.
			String errorMessage = MessageResourcesHelper.getMessage("error.static.duplicate.lookup", values);

			logger.error(errorMessage + " ID=" + offendingId);
		
		} else {
			// Reached only when the query returned no rows.
			isUnique = true;
		}
		
  		logger.debug("checkProductPartGroupLookupUnique <exit>");
  		return isUnique;
    }
  	
    /**
     * Method checkDuplicateClientStaticLookups.  This querys the database 
     * to check that there is only one client static assigned to the item 
     *
     * @param xrefDo
     * @return isUnique.
     */
  	public boolean checkDuplicateClientStaticLookups(ProductPartGroupCrossRefDO xrefDo) {
    	logger.debug("checkDuplicateClientStaticLookups <entry>");
    	
  		// Starts false, so a query returning no row also gives false.
  		boolean isUnique = false;
  		Object[] parameters = null;
		String statementSQL = "";
		
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = ProductPartGroupSQLUtilsOracle.COUNT_PRODUCT_PART_GROUP_CLIENT_STATIC_INSTANCES;
			// Both dialects bind the group id twice, once per placeholder.
			parameters = new Object[] { xrefDo.getProductPartGroupId(), xrefDo.getProductPartGroupId() };
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(ProductPartGroupSQLUtilsTeradata.COUNT_PRODUCT_PART_GROUP_CLIENT_STATIC_INSTANCES);
	  		parameters = new Object[] { xrefDo.getProductPartGroupId(), xrefDo.getProductPartGroupId() };
		}
		
		logger.debug("checkDuplicateClientStaticLookups about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		
		logger.debug("checkDuplicateClientStaticLookups statement executed OK");
		
		Row countRow = null;
		if (rows.size() > 0) {
			countRow = rows.get(0);
			
			// The count is read as a BigDecimal and truncated to int.
			int noClientStaticValues = ((BigDecimal) countRow.get("PRODUCT_PART_GROUP_COUNT")).intValue();
			
			// A count of 0 gives true; any positive count, for example 1, gives false and an error
			// log.
			if (noClientStaticValues > 0) {
				logger.error("More than one client static value for Deliverable Item " + xrefDo.getProductPartGroupId());
				isUnique = false;
			} else {
				isUnique = true;
			}
		}
		
		logger.debug("checkDuplicateClientStaticLookups <exit>");
		return isUnique;
    }
  	
    /**
     * Method addProductPartGroupCrossReference.
     * @param productPartGroupCrossRefDO
     * @throws SDRException
     */
    public void addProductPartGroupCrossReference(ProductPartGroupCrossRefDO productPartGroupCrossRefDO) throws SDRException {
		logger.debug("addProductPartGroupCrossReference <entry>");
		
		// Opens and later closes its own connection; the staged lookup and its control entry share
		// one transaction.
		Connection conn = DatabaseUtil.getConnection();
		
		try {
			// Auto-commit off so the staged lookup row and its control entry commit together.
			conn.setAutoCommit(false);

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
				// Locks only the control table and the staged lookup table, not the group tables.
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_PROD_PART_GROUP_LOOKUP FOR WRITE;");
			}
			
			// Add Record for product part group cross ref change
			long last_seq = this.addProductPartGroupCrossRefRecord(conn, productPartGroupCrossRefDO, "I");
			// Logs the generated auth id of the staged lookup row.
			logger.debug("addLookup::seqNum::"+last_seq);
		
			AuthorisationDO authDO = new AuthorisationDO();
			// The user comes from the cross-reference's inputBy value, not from an FDRUser as in
			// the group methods.
			authDO.setUserId(productPartGroupCrossRefDO.getInputBy());
			
			// Both dialect branches set the same table name and key column.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				authDO.setTableName("FR_AUTH_PROD_PART_GROUP_LOOKUP");
				authDO.setPrimaryKeyColumn("PPGLA_AUTH_ID");
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				authDO.setTableName("FR_AUTH_PROD_PART_GROUP_LOOKUP");
				authDO.setPrimaryKeyColumn("PPGLA_AUTH_ID");
			}
			
			// The control entry points at the staged lookup row by its generated auth id.
			authDO.setTableRowId(String.valueOf(last_seq));
			authDO.setChangeDescription("Inserted X-REF Record for Product Part Group: "+ productPartGroupCrossRefDO.getProductPartGroupId() + ".");
			authDO.setAction("I");
			
			AuthorisationDAO authDAO = new AuthorisationDAO();
			authDAO.insertAuthCtlRecord(conn, authDO);
			
			// Commit makes the staged row and the control entry visible together.
			conn.commit();
			
		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("addProductPartGroupCrossReference: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("addProductPartGroupCrossReference: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			if (conn != null) {
				try {
	    			conn.close();
	    		} catch (SQLException e1) {
	    			logger.error("addProductPartGroupCrossReference: ", e1);
	        		throw new SDRException("Unable to execute SQL statement", e1);
	    		} 	        	   		
	    	}
		}
		
		logger.debug("addProductPartGroupCrossReference <exit>");
	   }

    
	/**
	 * Inserts one staged lookup row with the given action and returns its generated auth id as a
	 * long, on the caller's connection.
	 */
	private long addProductPartGroupCrossRefRecord(Connection conn, ProductPartGroupCrossRefDO productPartGroupCrossRefDO, String action) throws SQLException {
      
		logger.debug("addProductPartGroupCrossRefRecord <entry>");
		long ID;
		String statementSQL = "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = ProductPartGroupSQLUtilsOracle.INSERT_AUTH_PRODUCT_PART_GROUP_LOOKUP;
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(ProductPartGroupSQLUtilsTeradata.INSERT_AUTH_PRODUCT_PART_GROUP_LOOKUP);
		}
		
		// Five values bound by position, which must match the placeholders of
		// INSERT_AUTH_PRODUCT_PART_GROUP_LOOKUP; the action comes first.
		Object[] parameters = {  
				action,
				productPartGroupCrossRefDO.getLookupKey(),
				productPartGroupCrossRefDO.getClientCode(),
				productPartGroupCrossRefDO.getProductPartGroupId(),
				productPartGroupCrossRefDO.getInputBy()
		};

		// This list form is used only on the Oracle path.
		List<Object> params = Arrays.asList(parameters);
		logger.debug("addProductPartGroupCrossRefRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");

	    // Stays 0 when the dialect is neither Oracle nor Teradata.
	    ID = 0;
	    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
		  	ID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
	    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[] {"PPGLA_AUTH_ID"});
			// Teradata reads back PPGLA_AUTH_ID and converts the first returned value to a long.
			ID = ObjectFormatter.getLong(IDArr.get(0));
		}
		
		logger.debug("addProductPartGroupCrossRefRecord <exit>");
		return ID;
	}
	
	/**
	 * Inserts authorisation records for Product Part Group cross reference lookups 
	 * that are about to be deleted
	 */	
	public void deleteProductPartGroupCrossReferences(List<ProductPartGroupCrossRefDO> productPartGroupCrossRefList) throws SDRException {
		logger.debug("deleteProductPartGroupCrossReferences <entry>");
		// All lookups in the list are staged in one transaction; one failure rolls back every one
		// of them.
		Connection conn = DatabaseUtil.getConnection();
		
    	try {
    		// Auto-commit off so every staged delete row and control entry commit together.
    		conn.setAutoCommit(false);  
    		
    		AuthorisationDO authDO = null;
    		AuthorisationDAO authDAO = new AuthorisationDAO();
        	if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      			// Takes the same two Teradata locks as the add path, once before the loop.
      			executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
      			executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_PROD_PART_GROUP_LOOKUP FOR WRITE;");
        	}

        	// Each lookup gets its own staged "D" row and its own control entry; an empty list
        	// commits with no writes.
        	for (ProductPartGroupCrossRefDO delItemCrossRefDO : productPartGroupCrossRefList) {
        		long last_seq = this.addProductPartGroupCrossRefRecord(conn, delItemCrossRefDO, "D");
      			
      			authDO = new AuthorisationDO();
				// The user is taken from each lookup's inputBy value.
				authDO.setUserId(delItemCrossRefDO.getInputBy());
				
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					authDO.setTableName("FR_AUTH_PROD_PART_GROUP_LOOKUP");
					authDO.setPrimaryKeyColumn("PPGLA_AUTH_ID");
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					authDO.setTableName("FR_AUTH_PROD_PART_GROUP_LOOKUP");
					authDO.setPrimaryKeyColumn("PPGLA_AUTH_ID");
				}
      			
      			// Links this control entry to the staged row just inserted for this lookup.
      			authDO.setTableRowId(String.valueOf(last_seq));
      			authDO.setChangeDescription("Deleted X-REF Record for Product Part Group Lookup: "+ delItemCrossRefDO.getProductPartGroupId() + ".");
      			authDO.setAction("D");

      			authDAO.insertAuthCtlRecord(conn, authDO);
      		}
    		
            // One commit covers every lookup in the list.
            conn.commit();
            
        } catch (SQLException e) {
    		try {
    			conn.rollback();
    		} catch (SQLException e1) {
    			logger.error("deleteProductPartGroupCrossReferences: ", e1);
    			e1.printStackTrace();
        		throw new SDRException("Unable to execute SQL statement", e1);
    		}
			logger.error("deleteProductPartGroupCrossReferences: ", e);
    		throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
			logger.error("Unexpected error", e);
    		throw new SDRException("Unexpected error", e);
		} finally {
        	if (conn != null) {
        		try {
        			conn.close();
        		} catch (SQLException e1) {
        			logger.error("deleteProductPartGroupCrossReferences: ", e1);
            		throw new SDRException("Unable to execute SQL statement", e1);
        		} 	        	   		
        	}
        }
        
    	logger.debug("deleteProductPartGroupCrossReferences <exit>");
    }

    /**
     * Method getAudits.
     * @param productGroupId
     * @return List<ProductPartGroupAuditDO>
     */
    public List<ProductPartGroupAuditDO> getAudits(String productGroupId)
    {
    	// Returns null when no audit rows exist for the group.
    	List<ProductPartGroupAuditDO> result = null;
    	Object[] params = {productGroupId};
		String statementSQL = "";
		
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = ProductPartGroupSQLUtilsOracle.SELECT_PRODUCT_PART_GROUP_AUDIT;
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(ProductPartGroupSQLUtilsTeradata.SELECT_PRODUCT_PART_GROUP_AUDIT);
		}

        // The group id is the single bound value of the audit query.
        List<Row> rows = findObjects(statementSQL, params);

		if (rows != null && rows.size() > 0)
		{
			result = new LinkedList<ProductPartGroupAuditDO>();
			Iterator<Row> it = rows.iterator();
			while (it.hasNext())
			{
				Row r = it.next();
				// Each audit row is mapped in query order.
				result.add(populateProductPartGroupAuditDO(r));
			}
		}
        return result;    	
    }

    /**
     * Method populateProductPartGroupAuditDO.  Takes a product part group audit db row and 
     * constructs a product part group audit do from it
     *
     * @param Row
     * @return ProductPartGroupAuditDO.
     */
    public ProductPartGroupAuditDO populateProductPartGroupAuditDO(Row r)
    {
    	logger.debug("populateProductPartGroupAuditDao <entry>");

    	// Maps the same PPG_ columns as the group row mapper plus PPG_REP_SCHEMA_UPD, but reads no
    	// AUTH_COUNT.
    	ProductPartGroupAuditDO result = new ProductPartGroupAuditDO();
    	
    	result.setProductGroupId((String) r.get("PPG_PRODUCT_PART_GROUP_ID"));
    	result.setProductGroupCode((String) r.get("PPG_PRODUCT_PART_GROUP_CODE"));
    	result.setProductGroupName((String) r.get("PPG_PRODUCT_PART_GROUP_NAME"));
    	result.setActive((String) r.get("PPG_ACTIVE"));
    	result.setAction((String) r.get("PPG_ACTION"));
    	result.setInputBy((String) r.get("PPG_INPUT_BY"));
    	result.setAuthBy((String) r.get("PPG_AUTH_BY"));
    	result.setAuthStatus((String) r.get("PPG_AUTH_STATUS"));
    	result.setInputTime((java.util.Date) r.get("PPG_INPUT_TIME"));
    	result.setValidFrom((java.util.Date) r.get("PPG_VALID_FROM"));
    	result.setValidTo((java.util.Date) r.get("PPG_VALID_TO"));
    	result.setDeleteTime((java.util.Date) r.get("PPG_DELETE_TIME"));
    	result.setRepSchemaUpd((String) r.get("PPG_REP_SCHEMA_UPD"));
    	
    	logger.debug("populateProductPartGroupAuditDao <exit>");
    
        return result;
    }
    


}
