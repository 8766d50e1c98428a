/*
 * Reads and writes product part structures, which are trees of product parts linked to deliver
 * items for an instrument, against either Oracle or Teradata; each call picks its SQL text and
 * bind types from DatabaseDialectUtil.getDialect(). saveStructure runs one transaction on one
 * connection: it inserts a batch row, then a product part row and a structure row for every node
 * of the form's flat hierarchy, all tagged with the batch id, then an authorisation control row
 * pointing at that batch, and commits only at the end. The read methods run queries through the
 * inherited findObjects and map each Row through processStructureRow into ProductPartDO, or build
 * GeneralCodesDO lists for dropdown codes. getProductStructureFlatHierarchy then reorders a
 * structure so that each child directly follows its parent. Several id columns arrive as
 * BigDecimal on Teradata and are turned into strings, while on Oracle they are read as strings.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.product.model;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.product.view.ProductPartBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.product.view.ProductPartForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

/**
 * This class takes care of all DB calls for ProductPart handling.
 *
 */
public class ProductStructureDAO extends GenericDAO {

  /**
   * Table name recorded in the authorisation control row, so the pending change refers to the
   * batch table rather than to the individual part rows.
   */
  public static final String AUTHORISATION_TABLE_NAME = "FR_AUTH_PRODUCT_PART_BATCH";
  /**
   * Primary key column of the batch table, given to the authorisation record together with the new
   * batch id; addBatchGroupingRecord reads back a column with this same name as the generated key
   * on Teradata.
   */
  public static final String AUTHORISATION_ROW_ID = "PPAB_AUTH_ID";
  
  // logger
  private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(ProductStructureDAO.class);

  /**
   * Null or empty text gives null, so a blank cost is bound as a database null instead of failing;
   * other text is parsed, e.g. "12.5" gives 12.5, and non-numeric text throws
   * NumberFormatException, which saveStructure's general catch turns into a rollback and
   * SDRException.
   */
  private Double strToDouble(String str) {
      if (str == null || "".equals(str)) {
          return null;
      } else {
          return Double.parseDouble(str);
      }
  }
  
  /**
   * Saves Product Structure when updated.
   * @param structureForm ProductPartForm
   * @param user FDRUser
   * @return boolean
   * @throws SDRException
   */  
  public boolean saveStructure(ProductPartForm structureForm, FDRUser user)
    throws SDRException {
    // Every failure path below throws SDRException, so the method either returns true or throws;
    // it never returns false.
    boolean success = false;

    logger.debug("saveStructure <entry>");
    // This single connection is passed to every insert helper and to AuthorisationDAO, which is
    // what puts all the rows into one transaction.
    Connection conn = DatabaseUtil.getConnection();
    try {
      // set autocommit to false - so we manually commit statements
      conn.setAutoCommit(false);

      // TERADATA ONLY - LOCK THE TABLE
      if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
        // On Teradata, write locks on the authorisation control table and both pending part tables
        // are requested before any row is inserted.
        executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;"); 
        executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_PRODUCT_PART FOR WRITE;"); 
        executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_PRODUCT_PART_STRUCT FOR WRITE;"); 
      }
      
      // First insert into FR_AUTH_PRODUCT_PART_BATCH
      long newBatchId = addBatchGroupingRecord(conn, structureForm.getInstrumentId());
      // For each node the part row is written before its structure row. With an empty hierarchy
      // only the batch and authorisation rows are written, and with a dialect other than the two
      // checked no part rows are written either.
      if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
        
        // Nodes are written in the order getProductPartsFlatHierarchy returns them; that order is
        // not checked here.
        for (ProductPartBean node: structureForm.getProductPartsFlatHierarchy()) {
          addOracleProductPartRecord(conn, node, newBatchId, structureForm.getInstrumentId(), user);
          addOracleProductPartStructureRecord(conn, node, newBatchId, structureForm.getInstrumentId(), user);
        }
      } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
        for (ProductPartBean node: structureForm.getProductPartsFlatHierarchy()) {
          // The Teradata helpers differ from the Oracle ones mainly in binding the instrument and
          // centre ids as BigDecimal, and the structure helper adds a date value.
          addTeradataProductPartRecord(conn, node, newBatchId, structureForm.getInstrumentId(), user);
          addTeradataProductPartStructureRecord(conn, node, newBatchId, structureForm.getInstrumentId(), user);
        }
      } 
      // insert the authorisation control record for the batch
      AuthorisationDO authDO = new AuthorisationDO();
      authDO.setUserId(user.getUserName());
      authDO.setTableName(AUTHORISATION_TABLE_NAME);
      authDO.setPrimaryKeyColumn(AUTHORISATION_ROW_ID);
      // The authorisation row refers to the batch by its key as text, e.g. batch 42 is stored as
      // "42" in the row id column named by AUTHORISATION_ROW_ID.
      authDO.setTableRowId(String.valueOf(newBatchId));
      authDO.setChangeDescription("Update Product Part Structure for Product: " + 
          structureForm.getInstrumentId() + ".");
      // Recorded as action "U", matching the "Update Product Part Structure" description set
      // above.
      authDO.setAction("U");
      
      AuthorisationDAO authDAO = new AuthorisationDAO();
      // Inserted on the same connection, so it commits or rolls back together with the batch and
      // part rows.
      authDAO.insertAuthCtlRecord(conn, authDO);
      
      // Reached only when every insert succeeded; any exception before this point skips the commit
      // and goes to a rollback in one of the catch blocks.
      conn.commit();
      success = true;
    } catch (SQLException e) {
      // If the rollback itself fails, that rollback error is logged and thrown, and the original
      // SQLException is neither logged nor passed on.
      try {
        conn.rollback();
      } catch (SQLException e1) {
        logger.error("saveStructure: ", e1);
          e1.printStackTrace();
        throw new SDRException("Unable to execute SQL statement", e1);
      }
      logger.error("saveStructure: ", e);
      throw new SDRException("Unable to execute SQL statement", e);
    } catch (Exception e) {
        logger.error("Unexpected error", e);
        if (conn != null) {
          try {
            conn.rollback();
          } catch (SQLException e1) {
            logger.error("saveStructure: ", e1);
          }
        }
        throw new SDRException("Unexpected error", e);
	} finally {
      // Runs after every path; if close fails, the SDRException thrown here replaces any exception
      // already thrown from a catch block.
      if (conn != null) {
        try {
          conn.close();
        } catch (SQLException e1) {
          logger.error("saveStructure: ", e1);
          throw new SDRException("Unable to execute SQL statement", e1);
        }
      }
    }

    logger.debug("saveStructure <exit>");    
    return success;
  }
  /**
   * Get relevant Product Part Ids - used in the unique test
   * @param structureForm ProductPartForm
   * @return List of Product Part Ids
   * @throws FDRSystemException
   */
  public List<ProductPartDO> getProductPartIdForUniqueTest(ProductPartForm structureForm) 
    throws FDRSystemException {
    
    logger.debug("getProductPartIdForUniqueTest <entry>");
    
    // Stays empty when the query matches nothing, so callers get an empty list rather than null.
    List<ProductPartDO> productParts = new LinkedList<ProductPartDO>();

    // Handed to the dialect's SQL builder; once it returns, the list contents are the bind values
    // for the generated text, and the builder's own code decides what goes in.
    List<Object> parameters = new LinkedList<Object>();
    String statementSQL = "";
    
    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = ProductStructureSQLUtilsOracle.getProdPartsForUniqueTest(structureForm, parameters);
    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      // On Teradata the builder's text also goes through prepareSQL; the Oracle text is used as
      // returned.
      statementSQL = prepareSQL(ProductStructureSQLUtilsTeradata.getProdPartsForUniqueTest(structureForm, parameters));
    }
    
    logger.debug("getProductPartIdForUniqueTest about to execute statement: [" + statementSQL + " parameters:"
                 + Arrays.toString(parameters.toArray()) + "]");
    // The collected values are bound in list order.
    List<Row> rows = findObjects(statementSQL, parameters.toArray());
    logger.debug("getProductPartIdForUniqueTest statement executed OK");

    if (rows.size() > 0) {
      productParts = processStructureRows(rows);
    }
    
    logger.debug("getProductPartIdForUniqueTest <exit>");
    return productParts;
  }

  /**
   * Retrieves a deliver item
   * @param deliverItemId String
   * @return a ProductPartDO
   */
  public ProductPartDO getDeliverItem(String deliverItemId) {
    logger.debug("getDeliverItem <entry>");
    
    // Returned unchanged when the id matches no row, so a missing deliver item yields an empty
    // ProductPartDO, not null.
    ProductPartDO productPart = new ProductPartDO();
    String statementSQL = "";
    
    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      // Only deliver item columns are selected; processStructureRow is shared with the structure
      // query, so the product part fields it reads have no matching column here.
      statementSQL = "select DI_DELIVER_ITEM_ID, DI_FOR_FORMAT_ID, DI_DELITEM_PRODUCT_CODE, " +
                    "DI_DELITEM_SHORT_DESC, DI_DELITEM_LONG_DESC, DI_ACTIVATION_PERIOD, " +
                    "DI_PL_MANUFACTURER_ID, DI_SPECIFICATION, DI_DISCLAIMER, " +
                    "DI_DIT_DELIVER_ITEM_TYPE_ID " +
                    "from FR_DELIVER_ITEM " +
                    "where DI_DELIVER_ITEM_ID = :1";

    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      // Same statement as the Oracle branch, passed through prepareSQL for Teradata.
      statementSQL = prepareSQL("select DI_DELIVER_ITEM_ID, DI_FOR_FORMAT_ID, DI_DELITEM_PRODUCT_CODE, " +
                    "DI_DELITEM_SHORT_DESC, DI_DELITEM_LONG_DESC, DI_ACTIVATION_PERIOD, " +
                    "DI_PL_MANUFACTURER_ID, DI_SPECIFICATION, DI_DISCLAIMER, " +
                    "DI_DIT_DELIVER_ITEM_TYPE_ID " +
                    "from FR_DELIVER_ITEM " +
                    "where DI_DELIVER_ITEM_ID = :1");
    }
    
    logger.debug("ProductStructure about to execute statement: [" + statementSQL + " parameter:" 
        + deliverItemId + "]");
    // The id is bound as a string on both dialects.
    List<Row> rows = findObjects(statementSQL, new String[] {deliverItemId});
    logger.debug("getDeliverItem statement executed OK");
    
    // Only the first row is mapped, and any further rows are ignored.
    if (rows.size() > 0) {
      productPart = processStructureRow(rows.get(0));
    }
    
    logger.debug("getDeliverItem <exit>");
    
    return productPart;
  }
  
  /**
   * Get a Product Structure for an Instrument.
   * 
   * @param instrumentId String
   * @return List of ProductPartDO - contains their parent and child relationships.
   */
  public List<ProductPartDO> getProductStructure(String instrumentId) {
   
    logger.debug("getProductStructure <entry>");
    
    List<ProductPartDO> productParts = new LinkedList<ProductPartDO>();
    String statementSQL = "";
    Object[] parameters = null;

    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      // Oracle hierarchical query: it starts from structure rows whose parent id is '1' and
      // follows child to parent links via CONNECT BY, so LEVEL is 1 for top-level parts and rises
      // by one per generation. COUNT(*) over() puts the total row count on every row. Parts are
      // accepted when their instrument id is the bound value or '1'. Ordering by LEVEL guarantees
      // every parent precedes its children, which getProductStructureFlatHierarchy relies on.
      statementSQL = "SELECT PRST_PP_PARENT_NODE_ID, PRST_PP_CHILD_NODE_ID, PP_I_INSTRUMENT_ID, " +
                     "PP_DI_DELIVER_ITEM_ID, PP_PRODUCT_PART_ID, PP_PRODUCT_CODE, PP_PRODUCT_CODE_EXTERN, " +
                     "PP_PRODUCT_SHORT_DESC, PP_PRODUCT_LONG_DESC, PP_PRODUCT_VERSION, PP_COMBO_FLAG, " +
                     "PP_THIRD_PARTY_COMPONENT, PP_SCREEN_HEADING, " +
                     "PP_RET_COST_RECOG_TYPE_ID, PP_RET_REVENUE_RECOG_TYPE_ID, PP_MA_MARKET_ID, " +
                     "PP_IPE_COST_CENTRE_ID, PP_IPE_PROFIT_CENTRE_ID, PP_COST_ABS_OR_PCT, PP_COST, " +
                     "PP_COST_AT_PROD_PART_LEVEL, " +
                     "DI_DELIVER_ITEM_ID, DI_FOR_FORMAT_ID, DI_DELITEM_PRODUCT_CODE, " +
                     "DI_DELITEM_SHORT_DESC, DI_DELITEM_LONG_DESC, " +
                     "DI_ACTIVATION_PERIOD, DI_PL_MANUFACTURER_ID, DI_SPECIFICATION, " +
                     "DI_DISCLAIMER, DI_DIT_DELIVER_ITEM_TYPE_ID, " +
                     "LEVEL, COUNT(*) over() NODES_COUNTER " +
                     "FROM FR_PROD_PART_STRUCTURE, FR_PRODUCT_PART, FR_DELIVER_ITEM " +
                     "WHERE PRST_PP_CHILD_NODE_ID = PP_PRODUCT_PART_ID " +
                     "AND PP_I_INSTRUMENT_ID IN (:1, '1') AND DI_DELIVER_ITEM_ID = PP_DI_DELIVER_ITEM_ID " +
                     "START WITH PRST_PP_PARENT_NODE_ID = '1' " +
                     "CONNECT BY PRIOR PRST_PP_CHILD_NODE_ID = PRST_PP_PARENT_NODE_ID " +
                     "ORDER BY LEVEL, PRST_PP_PARENT_NODE_ID";

      // A single bind value, used for :1.
      parameters = new Object[] {instrumentId};
    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      // Teradata recursive form of the same tree walk: the anchor takes structure rows with parent
      // '1' for the instrument at LEVEL 1, and each recursive step joins children to the previous
      // level and adds one. LEVEL is cast to NUMERIC(12) so it is returned as a number, which
      // processStructureRow casts to BigDecimal. Unlike the Oracle query, the instrument filter is
      // applied to the structure table at both steps.
      statementSQL = prepareSQL(
          "WITH RECURSIVE PART_STRUCTURE (CHILD_NODE_ID, PARENT_NODE_ID,LEVEL) AS " +
          "( " +
          "SELECT PRST_PP_CHILD_NODE_ID AS CHILD_NODE_ID, PRST_PP_PARENT_NODE_ID AS PARENT_NODE_ID, " +
          "1 (NUMERIC(12)) AS LEVEL " +
          "FROM FR_PROD_PART_STRUCTURE root " +
          "WHERE PRST_PP_PARENT_NODE_ID = '1' AND\tPRST_I_INSTRUMENT_ID = :1 " +
          "UNION ALL " +
          "SELECT indirect.PRST_PP_CHILD_NODE_ID,indirect.PRST_PP_PARENT_NODE_ID, direct.level + 1 as level " +
          "FROM PART_STRUCTURE direct, FR_PROD_PART_STRUCTURE indirect " +
          "WHERE direct.CHILD_NODE_ID = indirect.PRST_PP_PARENT_NODE_ID AND\tPRST_I_INSTRUMENT_ID = :2 " +
          ") " +
          "SELECT PARENT_NODE_ID AS PRST_PP_PARENT_NODE_ID, CHILD_NODE_ID AS PRST_PP_CHILD_NODE_ID, PP_I_INSTRUMENT_ID, " +
          "PP_DI_DELIVER_ITEM_ID, PP_PRODUCT_PART_ID, PP_PRODUCT_CODE, PP_PRODUCT_CODE_EXTERN, " +
          "PP_PRODUCT_SHORT_DESC, PP_PRODUCT_LONG_DESC, PP_PRODUCT_VERSION, PP_COMBO_FLAG, " +
          "PP_THIRD_PARTY_COMPONENT, PP_SCREEN_HEADING, " +
          "PP_RET_COST_RECOG_TYPE_ID, PP_RET_REVENUE_RECOG_TYPE_ID, PP_MA_MARKET_ID, " +
          "PP_IPE_COST_CENTRE_ID, PP_IPE_PROFIT_CENTRE_ID, PP_COST_ABS_OR_PCT, PP_COST, " +
          "PP_COST_AT_PROD_PART_LEVEL, " +
          "DI_DELIVER_ITEM_ID, DI_FOR_FORMAT_ID, DI_DELITEM_PRODUCT_CODE, " +
          "DI_DELITEM_SHORT_DESC, DI_DELITEM_LONG_DESC, " +
          "DI_ACTIVATION_PERIOD, DI_PL_MANUFACTURER_ID, DI_SPECIFICATION, " +
          "DI_DISCLAIMER, DI_DIT_DELIVER_ITEM_TYPE_ID, " +
          "LEVEL, COUNT(*) over() NODES_COUNTER " +
          "FROM PART_STRUCTURE, FR_PRODUCT_PART, FR_DELIVER_ITEM " +
          "WHERE CHILD_NODE_ID = PP_PRODUCT_PART_ID " +
          "AND DI_DELIVER_ITEM_ID = PP_DI_DELIVER_ITEM_ID " +
          "ORDER BY LEVEL, PRST_PP_PARENT_NODE_ID");

      // the instrument id is bound twice (:1 and :2)
      parameters = new Object[] {convertStringToBigDecimal(instrumentId)};

      // Turns the one-element array into two copies, e.g. [id] becomes [id, id], one for :1 and
      // one for :2.
      List<Object> paramList = new ArrayList<Object>(Arrays.asList(parameters));
      paramList.addAll(Arrays.asList(parameters));

      parameters = paramList.toArray(new Object[0]);
      
    }
    
    logger.debug("ProductStructure about to execute statement: [" + statementSQL + " parameter:" 
                 + instrumentId + "]");
    List<Row> rows = findObjects(statementSQL, parameters);
    logger.debug("ProductStructure statement executed OK");

    // Rows are mapped in query order, so the level ordering from the SQL is preserved in the
    // result.
    if (rows.size() > 0) {
      productParts = processStructureRows(rows);
    }
    
    logger.debug("getProductStructure <exit>");
    
    return productParts;
  }
  
  /**
   * Get a Product Structure for an Instrument 
   * so the tree can be represented in a flat hierarchy 
   * in a JSP.
   * 
   * @param productPartList List of ProductPartDO objects without a parent/child relationship.
   * @return List of ProductPartDO - contains their parent and child relationships.
   */
  public List<ProductPartDO> getProductStructureFlatHierarchy(List<ProductPartDO> productPartList)
  {
    logger.debug("getProductStructureFlatHierarchy <entry>");
    
    // Reorders the list so that each child directly follows its parent

    List<ProductPartDO> productPartHierarchy = new LinkedList<ProductPartDO>();
    // Reset for every non-root part; true means the part has been placed after its parent.
    boolean found = false;
    int i = 0; // cursor position in productPartHierarchy
    
    // Assumes that parents will _always_ appear in the list sequentially 
    // before their children - and no 'orphans' will get added like this.
    
    for (ProductPartDO product: productPartList) {
      // Root-level parts are appended, so top-level parts keep their input order.
      if (product.getIsOnRootLevel()) {
        productPartHierarchy.add(product);  // Note this adds to the end of the list.
      } else {

       // Now get the parent ID and look for it in the
       // productPartHierarchy
       // Once found, add the product after it.
       found = false; 
       i = 0; 
       // Linear scan from the start of the list for the parent; a part whose parent is not yet in
       // the list is not added at all, and a non-root part with a null parent id throws
       // NullPointerException.
       while ((!found) && (productPartHierarchy.size() > i)) 
       {
         if (product.getProductPartParentId().equals(productPartHierarchy.get(i).getProductPartId())) 
         {
           // Inserted directly after the parent, so siblings end up in reverse input order.
           // Example with input A (root), B and C (children of A), D (child of B): [A], then
           // [A,B], then [A,C,B], then [A,C,B,D], and each part's descendants still follow it.
           productPartHierarchy.add(i+1, product);
           found = true;
         }
         // After an insertion this increment is harmless because found ends the loop.
         i++;
        }
      }
    }
    
    logger.debug("getProductStructureFlatHierarchy <exit>");
    return productPartHierarchy;
  }

  /**
   * Processes a list of Row objects
   * @param structureRows: the rows
   * @return a List of ProductPartDO Objects
   */
  private List<ProductPartDO> processStructureRows(List<Row> structureRows) {
    logger.debug("processStructureRows <entry>");
    // One DO per row in the same order; processStructureRow never returns null.
    List<ProductPartDO> productParts = new LinkedList<ProductPartDO>();
    ProductPartDO productPartDO = null;
 
    for (Row structureRow: structureRows) {
      productPartDO = processStructureRow(structureRow);
      productParts.add(productPartDO);
    }
    logger.debug("processStructureRows <exit>");
    return productParts;
  }
  
  /**
   * Maps one result row to a ProductPartDO; a null row gives an empty DO with isInDatabase left
   * unset. Column types differ by dialect for the centre and manufacturer ids, so each read uses
   * the type its database returns.
   */
  private ProductPartDO processStructureRow(Row structureRow) {
    ProductPartDO productPartDO = new ProductPartDO();
    if (structureRow != null) {
       // Same for all dialects
        productPartDO.setProductPartParentId((String) structureRow.get("PRST_PP_PARENT_NODE_ID"));
        productPartDO.setProductPartId((String) structureRow.get("PRST_PP_CHILD_NODE_ID"));
        productPartDO.setProductCode((String) structureRow.get("PP_PRODUCT_CODE"));
        productPartDO.setExternalProductCode((String) structureRow.get("PP_PRODUCT_CODE_EXTERN"));
        productPartDO.setProductShortDescription((String) structureRow.get("PP_PRODUCT_SHORT_DESC"));
        productPartDO.setProductLongDescription((String) structureRow.get("PP_PRODUCT_LONG_DESC"));
        productPartDO.setProductVersion((String) structureRow.get("PP_PRODUCT_VERSION"));
        productPartDO.setComboFlag((String) structureRow.get("PP_COMBO_FLAG"));
        productPartDO.setThirdPartyComponent((String) structureRow.get("PP_THIRD_PARTY_COMPONENT"));
        productPartDO.setScreenHeading((String) structureRow.get("PP_SCREEN_HEADING"));
     if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
        // On Oracle the centre ids arrive as text; on Teradata they are numeric and are turned
        // into strings with getLongString.
        productPartDO.setCostCentreId((String) structureRow.get("PP_IPE_COST_CENTRE_ID"));
        productPartDO.setProductCentreId((String) structureRow.get("PP_IPE_PROFIT_CENTRE_ID"));
      }else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
         productPartDO.setCostCentreId(getLongString((BigDecimal) structureRow.get("PP_IPE_COST_CENTRE_ID")));
        productPartDO.setProductCentreId(getLongString((BigDecimal) structureRow.get("PP_IPE_PROFIT_CENTRE_ID")));
      }
      productPartDO.setCostRecognitionType((String) structureRow.get("PP_RET_COST_RECOG_TYPE_ID"));
      productPartDO.setRevenueRecognitionType((String) structureRow.get("PP_RET_REVENUE_RECOG_TYPE_ID"));
      productPartDO.setMarket((String) structureRow.get("PP_MA_MARKET_ID"));
      // LEVEL is read as BigDecimal on both dialects, so it must come back numeric from every
      // query this method maps.
      productPartDO.setLevel(getLongValue((BigDecimal) structureRow.get("LEVEL")));
      productPartDO.setCostAbsoluteOrPercentage((String) structureRow.get("PP_COST_ABS_OR_PCT"));
      // Cost is numeric in the database and kept as a string in the DO via getDoubleString.
      productPartDO.setCost(getDoubleString((BigDecimal) structureRow.get("PP_COST")));
      productPartDO.setCostLevel((String) structureRow.get("PP_COST_AT_PROD_PART_LEVEL"));
      productPartDO.setDeliverableItemId((String) structureRow.get("DI_DELIVER_ITEM_ID"));
      productPartDO.setFormat((String) structureRow.get("DI_FOR_FORMAT_ID"));
      productPartDO.setDeliverProductCode((String) structureRow.get("DI_DELITEM_PRODUCT_CODE"));
      productPartDO.setShortDescription((String) structureRow.get("DI_DELITEM_SHORT_DESC"));
      productPartDO.setLongDescription((String) structureRow.get("DI_DELITEM_LONG_DESC"));
      // The activation period is stored twice, as a number and as text, both taken from the same
      // column.
      productPartDO.setActivationPeriod(getLongValue((BigDecimal) structureRow.get("DI_ACTIVATION_PERIOD")));
      productPartDO.setActivationPeriodString(getLongString((BigDecimal) structureRow.get("DI_ACTIVATION_PERIOD")));
      // The manufacturer id is numeric on Teradata
      if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
        productPartDO.setManufacturer((String) structureRow.get("DI_PL_MANUFACTURER_ID"));
      }else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
         productPartDO.setManufacturer(getLongString((BigDecimal) structureRow.get("DI_PL_MANUFACTURER_ID")));
      }
      productPartDO.setSpecification((String) structureRow.get("DI_SPECIFICATION"));
      productPartDO.setDisclaimer((String) structureRow.get("DI_DISCLAIMER"));
      productPartDO.setDeliverItemType((String) structureRow.get("DI_DIT_DELIVER_ITEM_TYPE_ID"));
      // Same value on every row of a structure query: the total number of rows returned, from
      // COUNT(*) over().
      productPartDO.setNodesCounter(getLongValue((BigDecimal) structureRow.get("NODES_COUNTER")));
      // A non-empty child node id means the row came from the structure tables, so the part is
      // marked as already stored; StringUtils.isNotEmpty treats null as empty.
      if(StringUtils.isNotEmpty(productPartDO.getProductPartId())){productPartDO.setIsInDatabase(true);}
    }
    return productPartDO;
  }
  
  /**
   * Returns active recognition types whose cost-or-revenue column matches flag ignoring case,
   * since UPPER is applied on both sides; the type id serves as both code and description.
   */
  public List<GeneralCodesDO> getRecognitionTypes(String flag) {
 
    logger.debug("getRecognitionTypes <entry>");
    
    List<GeneralCodesDO> result = new LinkedList<GeneralCodesDO>();
    String statementSQL = "";
    
    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = "SELECT RET_RECOG_TYPE_ID FROM FR_RECOG_TYPE " +
                     "WHERE UPPER(ret_cost_or_revenue) = UPPER(:1) AND RET_ACTIVE = 'A'";
    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL("SELECT RET_RECOG_TYPE_ID FROM FR_RECOG_TYPE " +
      "WHERE UPPER(ret_cost_or_revenue) = UPPER(:1) AND RET_ACTIVE = 'A'");
    }
    
    logger.debug("getRecognitionTypes about to execute statement: [" + statementSQL + "] with param: " + flag);
    List<Row> rows = findObjects(statementSQL, new String[] {flag});
    logger.debug("getRecognitionTypes statement executed OK");
    
    for (Row recognitionTypeRow: rows) {
      // Null rows are skipped rather than producing empty codes.
      if (recognitionTypeRow != null) {
        GeneralCodesDO gcdo = new GeneralCodesDO();
          gcdo.setGeneralCodeId((String) recognitionTypeRow.get("RET_RECOG_TYPE_ID"));
          gcdo.setDescription((String) recognitionTypeRow.get("RET_RECOG_TYPE_ID"));
        result.add(gcdo);
      }
    }   
    logger.debug("getRecognitionTypes <exit>");    
    return result;
  }

  /**
   * Returns the active internal processing entities as choices for the cost and profit centre
   * fields, which processStructureRow fills from the same entity ids.
   */
  public List<GeneralCodesDO> getProductAndCostCentre() {
    
    logger.debug("getProductAndCostCentre <entry>");
    
    List<GeneralCodesDO> result = new LinkedList<GeneralCodesDO>();
    String statementSQL = "";
    
    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = "select IPE_INTERNAL_ENTITY_ID,IPE_ENTITY_CLIENT_CODE " +
                     "from  FR_INTERNAL_PROC_ENTITY WHERE IPE_ACTIVE = 'A'";
    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL("select IPE_INTERNAL_ENTITY_ID,IPE_ENTITY_CLIENT_CODE " +
      "from  FR_INTERNAL_PROC_ENTITY WHERE IPE_ACTIVE = 'A'");
    }
    
    logger.debug("getProductAndCostCentre about to execute statement: [" + statementSQL + "]");
    List<Row> rows = findObjects(statementSQL);
    logger.debug("getProductAndCostCentre statement executed OK");
    
    for (Row productAndCostCentreRow: rows) {
      if (productAndCostCentreRow != null) {
        GeneralCodesDO gcdo = new GeneralCodesDO();
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
          gcdo.setGeneralCodeId((String) productAndCostCentreRow.get("IPE_INTERNAL_ENTITY_ID"));
          // Description is the id and client code joined by " - ", e.g. id "101" and code "ABC"
          // give "101 - ABC".
          gcdo.setDescription((String) productAndCostCentreRow.get("IPE_INTERNAL_ENTITY_ID") 
                              + " - " + (String) productAndCostCentreRow.get("IPE_ENTITY_CLIENT_CODE"));
        }else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
          // On Teradata the entity id is numeric and is turned into text with getLongString before
          // being used as code and description.
          gcdo.setGeneralCodeId(getLongString((BigDecimal)productAndCostCentreRow.get("IPE_INTERNAL_ENTITY_ID")));
          gcdo.setDescription(getLongString((BigDecimal)productAndCostCentreRow.get("IPE_INTERNAL_ENTITY_ID")) 
                  + " - " + (String) productAndCostCentreRow.get("IPE_ENTITY_CLIENT_CODE"));
        }
        result.add(gcdo);
      }
    }
    
    logger.debug("getProductAndCostCentre <exit>");
    
    return result;
    
  }

  /**
   * Returns active market ids; each id serves as both code and description.
   */
  public List<GeneralCodesDO> getMarkets() {
    
    logger.debug("getMarkets <entry>");
    
    List<GeneralCodesDO> result = new LinkedList<GeneralCodesDO>();
    String statementSQL = "";
    
    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = "select MA_MARKET_ID from FR_MARKET where MA_ACTIVE = 'A'";
    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL("select MA_MARKET_ID from FR_MARKET where MA_ACTIVE = 'A'");
    }

    logger.debug("getMarkets about to execute statement: [" + statementSQL + "]");
    List<Row> rows = findObjects(statementSQL);
    logger.debug("getMarkets statement executed OK");
    
    for (Row marketRow: rows) {
      if (marketRow != null) {
        GeneralCodesDO gcdo = new GeneralCodesDO();
          gcdo.setGeneralCodeId((String) marketRow.get("MA_MARKET_ID"));
          gcdo.setDescription((String) marketRow.get("MA_MARKET_ID"));
        result.add(gcdo);
      }
    }
    
    logger.debug("getMarkets <exit>");
    return result;
  }
  
  /**
   * Inserts one batch grouping row for the instrument on the caller's connection and returns its
   * generated key. There is no commit here, so the row only becomes permanent when saveStructure
   * commits.
   */
  private long addBatchGroupingRecord(Connection conn, String instrId)
      throws SQLException {
    logger.debug("addBatchGroupingRecord <entry>");
    String statementSQL = "";
    Object[] parameters = new Object[1];

    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      // Oracle binds the instrument id as given; Teradata binds it as BigDecimal.
      parameters[0] = instrId;
      statementSQL = ProductStructureSQLUtilsOracle.INSERT_AUTH_PRODUCT_PART_BATCH;
      
    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      parameters[0] = convertStringToBigDecimal(instrId);
      statementSQL = prepareSQL(ProductStructureSQLUtilsTeradata.INSERT_AUTH_PRODUCT_PART_BATCH);
    }

    logger.debug("addBatchGroupingRecord parameters before copy to List:[" + Arrays.toString(parameters) + "]");
    // This list view is used only by the Oracle call below; the Teradata call takes the array
    // itself.
    List<Object> params = Arrays.asList(parameters);
    logger.debug("addBatchGroupingRecord about to execute statement: [" + statementSQL 
                 + " parameters:" + Arrays.toString(parameters) + "]"); 

    // Stays 0 if the dialect is neither of the two handled below.
    long ID = 0;

    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      // On Oracle the key is the number returned by saveObjectGetIDs.
      ID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      // On Teradata the insert is asked to return the PPAB_AUTH_ID column, and the first returned
      // value is converted with ObjectFormatter.getLong.
      List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[] {"PPAB_AUTH_ID"});
      ID = ObjectFormatter.getLong(IDArr.get(0));
    }
    
    logger.debug("addBatchGroupingRecord <exit>");

    return ID;
  }
  
  /**
   * Inserts one pending product part row tagged with the batch id on the caller's connection. The
   * 21 values must stay in the order of the placeholders in
   * ProductStructureSQLUtilsTeradata.INSERT_AUTH_PRODUCT_PART.
   */
  private void addTeradataProductPartRecord(Connection conn, ProductPartBean node, long ID, String instrId, FDRUser user)
      throws SQLException {
    logger.debug("addTeradataProductPartRecord <entry>");
    
    // Same order as the Oracle variant; the instrument and both centre ids are converted to
    // BigDecimal and the cost text to Double via strToDouble.
    Object[] parameters = {ID, node.getProductPartId(), 
                           convertStringToBigDecimal(instrId), 
                           node.getDeliverableItemId(), node.getProductCode(),
                           node.getExternalProductCode(),node.getProductShortDescription(), 
                           node.getProductLongDescription(), node.getProductVersion(),
                           node.getComboFlag(), node.getThirdPartyComponent(),
                           node.getScreenHeading(), node.getCostRecognitionType(),
                           node.getRevenueRecognitionType(), 
                           convertStringToBigDecimal(node.getCostCentreId()),
                           convertStringToBigDecimal(node.getProductCentreId()), 
                           node.getMarket(), user.getUserName(), node.getCostAbsoluteOrPercentage(),
                           strToDouble(node.getCost()), node.getCostLevel()};
    logger.debug("addTeradataProductPartRecord parameters before copy to List:[" + Arrays.toString(parameters) + "]");

    String statementSQL = "";
    statementSQL = prepareSQL(ProductStructureSQLUtilsTeradata.INSERT_AUTH_PRODUCT_PART);
    
    logger.debug("addTeradataProductPartRecord about to execute statement: [" + statementSQL 
                 + " parameters:" + Arrays.toString(parameters) + "]");

    // Executed on the shared connection without commit, so a later failure in saveStructure rolls
    // this row back.
    saveObject(conn, statementSQL, parameters);
    
    logger.debug("addTeradataProductPartRecord <exit>");

  }
  
  /**
   * Oracle counterpart of addTeradataProductPartRecord: the same 21 values in the same order, but
   * the instrument and centre ids are bound as strings. The order must match
   * ProductStructureSQLUtilsOracle.INSERT_AUTH_PRODUCT_PART.
   */
  private void addOracleProductPartRecord(Connection conn, ProductPartBean node, long ID, String instrId, FDRUser user)
      throws SQLException {
    logger.debug("addOracleProductPartRecord <entry>");
    Object[] parameters = {ID, node.getProductPartId(), instrId, node.getDeliverableItemId(), node.getProductCode(), 
        node.getExternalProductCode(),
        node.getProductShortDescription(), node.getProductLongDescription(), 
        node.getProductVersion(), node.getComboFlag(), node.getThirdPartyComponent(),
        node.getScreenHeading(), node.getCostRecognitionType(), node.getRevenueRecognitionType(), 
        node.getCostCentreId(), node.getProductCentreId(), node.getMarket(),
        user.getUserName(), node.getCostAbsoluteOrPercentage(),
        strToDouble(node.getCost()), node.getCostLevel()};
    
    logger.debug("addOracleProductPartRecord parameters before copy to List:[" + Arrays.toString(parameters) + "]");

    String statementSQL = "";
    statementSQL = ProductStructureSQLUtilsOracle.INSERT_AUTH_PRODUCT_PART;
    
    logger.debug("addOracleProductPartRecord about to execute statement: [" + statementSQL 
                 + " parameters:" + Arrays.toString(parameters) + "]");

    saveObject(conn, statementSQL, parameters);

    logger.debug("addOracleProductPartRecord <exit>");

  }
  
  /**
   * Inserts the pending parent-child link for one node under the batch id. Its six values must
   * match INSERT_AUTH_PRODUCT_PART_STRUCT for Teradata, including the fixed date value as the last
   * one.
   */
  private void addTeradataProductPartStructureRecord(Connection conn, ProductPartBean node, long ID, String instrId, FDRUser user)
      throws SQLException {
    logger.debug("addTeradataProductPartStructureRecord <entry>");
    
    Calendar cal = Calendar.getInstance();
    // Sets a fixed calendar date at midnight; this set call does not clear milliseconds, so the
    // value keeps the milliseconds of the current time.
    cal.set(2099, Calendar.DECEMBER, 31, 0, 0, 0);
    
    Object[] parameters = {ID, convertStringToBigDecimal(instrId), node.getProductPartParentId(), 
                           node.getProductPartId(), user.getUserName(), cal.getTime()};
    logger.debug("addTeradataProductPartStructureRecord parameters before copy to List:[" + Arrays.toString(parameters) + "]");

    String statementSQL = "";
    statementSQL = prepareSQL(ProductStructureSQLUtilsTeradata.INSERT_AUTH_PRODUCT_PART_STRUCT);
    
    logger.debug("addTeradataProductPartStructureRecord about to execute statement: [" + statementSQL 
                 + " parameters:" + Arrays.toString(parameters) + "]");

    saveObject(conn, statementSQL, parameters);
    
    logger.debug("addTeradataProductPartStructureRecord <exit>");

  }

  /**
   * Oracle counterpart of the structure insert: five values with the instrument id as a string and
   * no date value, in the order INSERT_AUTH_PRODUCT_PART_STRUCT for Oracle expects.
   */
  private void addOracleProductPartStructureRecord(Connection conn, ProductPartBean node, long ID, String instrId, FDRUser user)
      throws SQLException {
    logger.debug("addOracleProductPartStructureRecord <entry>");
    
    Object[] parameters = {ID, instrId, node.getProductPartParentId(), 
                           node.getProductPartId(), user.getUserName()};
    logger.debug("addOracleProductPartStructureRecord parameters before copy to List:[" + Arrays.toString(parameters) + "]");

    String statementSQL = "";
    statementSQL = ProductStructureSQLUtilsOracle.INSERT_AUTH_PRODUCT_PART_STRUCT;
    
    logger.debug("addOracleProductPartStructureRecord about to execute statement: [" + statementSQL 
                 + " parameters:" + Arrays.toString(parameters) + "]");

    // Runs on the shared connection, so the link commits or rolls back together with the node's
    // part row.
    saveObject(conn, statementSQL, parameters);
    
    logger.debug("addOracleProductPartStructureRecord <exit>");

  }
}
