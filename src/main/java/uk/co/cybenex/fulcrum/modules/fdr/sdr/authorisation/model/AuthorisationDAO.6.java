package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;
import java.sql.Connection;
import java.sql.SQLException;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

/**
 * Data access for the authorisation step. Statements run on the connection the caller passes in,
 * and nothing in this class commits, rolls back or closes it. Whether the steps of
 * upsertProductParts take effect together therefore depends on that connection.
 */
public class AuthorisationDAO extends GenericDAO
{
  private FdrLogger logger   = (FdrLogger) FdrLogger.getInstance( AuthorisationDAO.class );
  
  // Copies authorised product parts and their structure from the authorisation tables,
  // with separate statement sets for Oracle and Teradata.
  private boolean upsertProductParts(Connection conn, FDRUser user, String sourceTabId, String status)
      throws SQLException
    {
      logger.debug("upsertProductParts <entry>");
      // user must not be null: getUserName() is called here, before any statement runs, and again
      // to bind the auth-by value. A null status or sourceTabId is only logged as the text null
      // here.
      logger.debug("upsertProductParts procedure prameters: UserName=" + user.getUserName() + ", status=" + status + ", authRecordId=" + sourceTabId);
      // Only Oracle and Teradata have statements here. Any other dialect runs nothing, and the
      // method still returns true.
      if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
      {
        // Each debug line repeats the SQL text of the statement that follows it. Edit both
        // together, or the log will show a statement that was not the one run. In every call the
        // values array is ordered by the :n numbers in the SQL.
        logger.debug("upsertProductParts about to execute statement: UPDATE FR_PRODUCT_PART tgt SET ("+
                     "PP_PRODUCT_CODE , PP_PRODUCT_CODE_EXTERN , PP_PRODUCT_SHORT_DESC , "+
                     "PP_PRODUCT_LONG_DESC , PP_PRODUCT_VERSION , PP_COMBO_FLAG , "+
                     "PP_THIRD_PARTY_COMPONENT , PP_SCREEN_HEADING , PP_RET_COST_RECOG_TYPE_ID , "+
                     "PP_RET_REVENUE_RECOG_TYPE_ID , PP_IPE_COST_CENTRE_ID , PP_IPE_PROFIT_CENTRE_ID , "+
                     "PP_MA_MARKET_ID , PP_INPUT_TIME , PP_INPUT_BY , "+
                     "PP_COST_ABS_OR_PCT , PP_COST , PP_COST_AT_PROD_PART_LEVEL , "+
                     "PP_ACTIVE , PP_AUTH_BY , PP_AUTH_STATUS , "+
                     "PP_DELETE_TIME )"
                     +
                     " = "+
                     "(SELECT "+
                     "PPA_PRODUCT_CODE, PPA_PRODUCT_CODE_EXTERN, PPA_PRODUCT_SHORT_DESC, "+
                     "PPA_PRODUCT_LONG_DESC, PPA_PRODUCT_VERSION, PPA_COMBO_FLAG, "+
                     "PPA_THIRD_PARTY_COMPONENT, PPA_SCREEN_HEADING, PPA_RET_COST_RECOG_TYPE_ID, "+
                     "PPA_RET_REVENUE_RECOG_TYPE_ID, PPA_IPE_COST_CENTRE_ID, PPA_IPE_PROFIT_CENTRE_ID, "+
                     "PPA_MA_MARKET_ID, SYSDATE, PPA_INPUT_BY, "+
                     "PPA_COST_ABS_OR_PCT, PPA_COST, PPA_COST_AT_PROD_PART_LEVEL, "+
                     "'A', :1, :2, "+
                     "NULL "+
                     "FROM FR_AUTH_PRODUCT_PART src WHERE src.PPA_PRODUCT_PART_ID = tgt.PP_PRODUCT_PART_ID AND src.PPA_AUTH_ID = :3 AND src.PPA_I_INSTRUMENT_ID = tgt.PP_I_INSTRUMENT_ID ) "+
                     "WHERE tgt.PP_PRODUCT_PART_ID IN ("+
                     "\tSELECT PPA_PRODUCT_PART_ID FROM FR_AUTH_PRODUCT_PART WHERE PPA_PRODUCT_PART_ID = tgt.PP_PRODUCT_PART_ID AND PPA_AUTH_ID = :3 AND PPA_I_INSTRUMENT_ID = tgt.PP_I_INSTRUMENT_ID )");        
        // The IN filter keeps rows without a matching authorisation row out of this update;
        // without it, the SET subquery would return no row for them and set all listed columns to
        // NULL. Its conditions must stay identical to the SET subquery's. The SET subquery must
        // yield at most one row per target, so part id, auth id and instrument together have to be
        // unique in FR_AUTH_PRODUCT_PART.
        saveObject( conn,
                    "UPDATE FR_PRODUCT_PART tgt SET ("+
                    "PP_PRODUCT_CODE , PP_PRODUCT_CODE_EXTERN , PP_PRODUCT_SHORT_DESC , "+
                    "PP_PRODUCT_LONG_DESC , PP_PRODUCT_VERSION , PP_COMBO_FLAG , "+
                    "PP_THIRD_PARTY_COMPONENT , PP_SCREEN_HEADING , PP_RET_COST_RECOG_TYPE_ID , "+
                    "PP_RET_REVENUE_RECOG_TYPE_ID , PP_IPE_COST_CENTRE_ID , PP_IPE_PROFIT_CENTRE_ID , "+
                    "PP_MA_MARKET_ID , PP_INPUT_TIME , PP_INPUT_BY , "+
                    "PP_COST_ABS_OR_PCT , PP_COST , PP_COST_AT_PROD_PART_LEVEL , "+
                    "PP_ACTIVE , PP_AUTH_BY , PP_AUTH_STATUS , "+
                    "PP_DELETE_TIME )"
                    +
                    " = "+
                    "(SELECT "+
                    "PPA_PRODUCT_CODE, PPA_PRODUCT_CODE_EXTERN, PPA_PRODUCT_SHORT_DESC, "+
                    "PPA_PRODUCT_LONG_DESC, PPA_PRODUCT_VERSION, PPA_COMBO_FLAG, "+
                    "PPA_THIRD_PARTY_COMPONENT, PPA_SCREEN_HEADING, PPA_RET_COST_RECOG_TYPE_ID, "+
                    "PPA_RET_REVENUE_RECOG_TYPE_ID, PPA_IPE_COST_CENTRE_ID, PPA_IPE_PROFIT_CENTRE_ID, "+
                    "PPA_MA_MARKET_ID, SYSDATE, PPA_INPUT_BY, "+
                    "PPA_COST_ABS_OR_PCT, PPA_COST, PPA_COST_AT_PROD_PART_LEVEL, "+
                    "'A', :1, :2, "+
                    "NULL "+
                    "FROM FR_AUTH_PRODUCT_PART src WHERE src.PPA_PRODUCT_PART_ID = tgt.PP_PRODUCT_PART_ID AND src.PPA_AUTH_ID = :3 AND src.PPA_I_INSTRUMENT_ID = tgt.PP_I_INSTRUMENT_ID ) "+
                    "WHERE tgt.PP_PRODUCT_PART_ID IN ("+
                    "\tSELECT PPA_PRODUCT_PART_ID FROM FR_AUTH_PRODUCT_PART WHERE PPA_PRODUCT_PART_ID = tgt.PP_PRODUCT_PART_ID AND PPA_AUTH_ID = :3 AND PPA_I_INSTRUMENT_ID = tgt.PP_I_INSTRUMENT_ID )",
                    new Object[] { user.getUserName(), status, sourceTabId} );
        logger.debug("upsertProductParts statement UPDATE_EXISTING_PROD_PART executed ok");
        
        logger.debug("upsertProductParts about to execute statement: INSERT INTO FR_PRODUCT_PART ("+
                     " PP_PRODUCT_PART_ID,"+
                     " PP_I_INSTRUMENT_ID,"+
                     " PP_DI_DELIVER_ITEM_ID,"+
                     " PP_PRODUCT_CODE,"+
                     " PP_PRODUCT_CODE_EXTERN,"+
                     " PP_PRODUCT_SHORT_DESC,"+
                     " PP_PRODUCT_LONG_DESC,"+
                     " PP_PRODUCT_VERSION,"+
                     " PP_COMBO_FLAG,"+
                     " PP_THIRD_PARTY_COMPONENT,"+
                     " PP_SCREEN_HEADING,"+
                     " PP_RET_COST_RECOG_TYPE_ID,"+
                     " PP_RET_REVENUE_RECOG_TYPE_ID,"+
                     " PP_IPE_COST_CENTRE_ID,"+
                     " PP_IPE_PROFIT_CENTRE_ID,"+
                     " PP_MA_MARKET_ID,"+
                     " PP_INPUT_TIME,"+
                     " PP_INPUT_BY,"+
                     " PP_COST_ABS_OR_PCT,"+
                     " PP_COST,"+
                     " PP_COST_AT_PROD_PART_LEVEL,"+
                     " PP_ACTIVE,"+
                     " PP_AUTH_BY,"+
                     " PP_AUTH_STATUS ) "+
                     "( SELECT"+
                     " sr.PPA_PRODUCT_PART_ID,"+
                     " sr.PPA_I_INSTRUMENT_ID,"+
                     " sr.PPA_DI_DELIVER_ITEM_ID,"+
                     " sr.PPA_PRODUCT_CODE,"+
                     " sr.PPA_PRODUCT_CODE_EXTERN,"+
                     " sr.PPA_PRODUCT_SHORT_DESC,"+
                     " sr.PPA_PRODUCT_LONG_DESC,"+
                     " sr.PPA_PRODUCT_VERSION,"+
                     " sr.PPA_COMBO_FLAG,"+
                     " sr.PPA_THIRD_PARTY_COMPONENT,"+
                     " sr.PPA_SCREEN_HEADING,"+
                     " sr.PPA_RET_COST_RECOG_TYPE_ID,"+
                     " sr.PPA_RET_REVENUE_RECOG_TYPE_ID,"+
                     " sr.PPA_IPE_COST_CENTRE_ID,"+
                     " sr.PPA_IPE_PROFIT_CENTRE_ID,"+
                     " sr.PPA_MA_MARKET_ID,"+
                     " SYSDATE,"+
                     " sr.PPA_INPUT_BY,"+
                     " sr.PPA_COST_ABS_OR_PCT,"+
                     " sr.PPA_COST,"+
                     " sr.PPA_COST_AT_PROD_PART_LEVEL,"+
                     " 'A',"+
                     " :1,"+
                     " :2 "+
                     "FROM FR_AUTH_PRODUCT_PART sr WHERE NOT EXISTS "+
                     "(SELECT NULL FROM FR_PRODUCT_PART tgt WHERE sr.PPA_PRODUCT_PART_ID = tgt.PP_PRODUCT_PART_ID ) AND sr.PPA_AUTH_ID = :3 ) ");
        // Only the part id decides whether a row is new; the instrument is not compared. An
        // authorisation row whose part id already exists under another instrument is therefore
        // neither updated by the previous statement nor inserted here. PP_DELETE_TIME and
        // PP_ACTION are not listed, so they take the column default.
        saveObject( conn,
                    "INSERT INTO FR_PRODUCT_PART ("+
                    " PP_PRODUCT_PART_ID,"+
                    " PP_I_INSTRUMENT_ID,"+
                    " PP_DI_DELIVER_ITEM_ID,"+
                    " PP_PRODUCT_CODE,"+
                    " PP_PRODUCT_CODE_EXTERN,"+
                    " PP_PRODUCT_SHORT_DESC,"+
                    " PP_PRODUCT_LONG_DESC,"+
                    " PP_PRODUCT_VERSION,"+
                    " PP_COMBO_FLAG,"+
                    " PP_THIRD_PARTY_COMPONENT,"+
                    " PP_SCREEN_HEADING,"+
                    " PP_RET_COST_RECOG_TYPE_ID,"+
                    " PP_RET_REVENUE_RECOG_TYPE_ID,"+
                    " PP_IPE_COST_CENTRE_ID,"+
                    " PP_IPE_PROFIT_CENTRE_ID,"+
                    " PP_MA_MARKET_ID,"+
                    " PP_INPUT_TIME,"+
                    " PP_INPUT_BY,"+
                    " PP_COST_ABS_OR_PCT,"+
                    " PP_COST,"+
                    " PP_COST_AT_PROD_PART_LEVEL,"+
                    " PP_ACTIVE,"+
                    " PP_AUTH_BY,"+
                    " PP_AUTH_STATUS ) "+
                    "( SELECT"+
                    " sr.PPA_PRODUCT_PART_ID,"+
                    " sr.PPA_I_INSTRUMENT_ID,"+
                    " sr.PPA_DI_DELIVER_ITEM_ID,"+
                    " sr.PPA_PRODUCT_CODE,"+
                    " sr.PPA_PRODUCT_CODE_EXTERN,"+
                    " sr.PPA_PRODUCT_SHORT_DESC,"+
                    " sr.PPA_PRODUCT_LONG_DESC,"+
                    " sr.PPA_PRODUCT_VERSION,"+
                    " sr.PPA_COMBO_FLAG,"+
                    " sr.PPA_THIRD_PARTY_COMPONENT,"+
                    " sr.PPA_SCREEN_HEADING,"+
                    " sr.PPA_RET_COST_RECOG_TYPE_ID,"+
                    " sr.PPA_RET_REVENUE_RECOG_TYPE_ID,"+
                    " sr.PPA_IPE_COST_CENTRE_ID,"+
                    " sr.PPA_IPE_PROFIT_CENTRE_ID,"+
                    " sr.PPA_MA_MARKET_ID,"+
                    " SYSDATE,"+
                    " sr.PPA_INPUT_BY,"+
                    " sr.PPA_COST_ABS_OR_PCT,"+
                    " sr.PPA_COST,"+
                    " sr.PPA_COST_AT_PROD_PART_LEVEL,"+
                    " 'A',"+
                    " :1,"+
                    " :2 "+
                    "FROM FR_AUTH_PRODUCT_PART sr WHERE NOT EXISTS "+
                    "(SELECT NULL FROM FR_PRODUCT_PART tgt WHERE sr.PPA_PRODUCT_PART_ID = tgt.PP_PRODUCT_PART_ID ) AND sr.PPA_AUTH_ID = :3 ) ",
                    new Object[] { user.getUserName(), status, sourceTabId});
        logger.debug("upsertProductParts statement INSERT_NEW_PROD_PART executed ok");
        
        logger.debug("upsertProductParts about to execute statement: UPDATE ("+
                     "\tSELECT "+
                     "tgt.PP_ACTIVE      AS TGT_ACTIVE, "+
                     "tgt.PP_DELETE_TIME AS TGT_DELETE_TIME, "+
                     "tgt.PP_ACTION      AS TGT_ACTION, "+
                     "tgt.PP_AUTH_BY     AS TGT_AUTH_BY, "+
                     "tgt.PP_VALID_TO    AS TGT_VALID_TO, "+
                     "tgt.PP_AUTH_STATUS AS TGT_AUTH_STATUS "+
                     "FROM FR_PRODUCT_PART tgt "+
                     "WHERE NOT EXISTS "+
                     "(SELECT NULL "+
                     "FROM FR_AUTH_PRODUCT_PART src "+
                     "WHERE "+
                     "src.PPA_PRODUCT_PART_ID = tgt.PP_PRODUCT_PART_ID "+
                     "AND src.PPA_AUTH_ID = :1 "+
                     ") "+
                     "AND PP_I_INSTRUMENT_ID = "+
                     "(\tSELECT DISTINCT PPAB_I_INSTRUMENT_ID "+
                     "FROM FR_AUTH_PRODUCT_PART_BATCH "+  
                     "WHERE PPAB_AUTH_ID = :2 "+
                     ") "+
                     ") SET "+
                     "TGT_ACTIVE = 'I', "+
                     "TGT_DELETE_TIME = SYSDATE, "+
                     "TGT_VALID_TO = SYSDATE, "+
                     "TGT_ACTION = 'D', "+
                     "TGT_AUTH_BY = :3, "+
                     "TGT_AUTH_STATUS = :4");
        // The inline view exposes the target columns under the TGT_ aliases, and the SET list must
        // use those aliases. The instrument subquery is compared with =, so the batch may hold at
        // most one distinct instrument for this auth id. More than one raises an error, and none
        // matches no row, so nothing is deactivated. The values are ordered differently here: :1
        // and :2 are both sourceTabId, while :3 and :4 are the user name and status.
        saveObject( conn,
                    "UPDATE ("+
                    "\tSELECT "+
                    "tgt.PP_ACTIVE      AS TGT_ACTIVE, "+
                    "tgt.PP_DELETE_TIME AS TGT_DELETE_TIME, "+
                    "tgt.PP_ACTION      AS TGT_ACTION, "+
                    "tgt.PP_AUTH_BY     AS TGT_AUTH_BY, "+
                    "tgt.PP_VALID_TO    AS TGT_VALID_TO, "+
                    "tgt.PP_AUTH_STATUS AS TGT_AUTH_STATUS "+
                    "FROM FR_PRODUCT_PART tgt "+
                    "WHERE NOT EXISTS "+
                    "(SELECT NULL "+
                    "FROM FR_AUTH_PRODUCT_PART src "+
                    "WHERE "+
                    "src.PPA_PRODUCT_PART_ID = tgt.PP_PRODUCT_PART_ID "+
                    "AND src.PPA_AUTH_ID = :1 "+
                    ") "+
                    "AND PP_I_INSTRUMENT_ID = "+
                    "(\tSELECT DISTINCT PPAB_I_INSTRUMENT_ID "+
                    "FROM FR_AUTH_PRODUCT_PART_BATCH "+  
                    "WHERE PPAB_AUTH_ID = :2 "+
                    ") "+
                    ") SET "+
                    "TGT_ACTIVE = 'I', "+
                    "TGT_DELETE_TIME = SYSDATE, "+
                    "TGT_VALID_TO = SYSDATE, "+
                    "TGT_ACTION = 'D', "+
                    "TGT_AUTH_BY = :3, "+
                    "TGT_AUTH_STATUS = :4",
                      new Object[] { sourceTabId,
                      sourceTabId, user.getUserName(), status } );
        logger.debug("upsertProductParts statement UPDATE_DELETED_PROD_PART executed ok");

        logger.debug("upsertProductParts about to execute statement: INSERT INTO FR_PROD_PART_STRUCTURE ("+
                     " PRST_I_INSTRUMENT_ID,"+
                     " PRST_PP_PARENT_NODE_ID,"+
                     " PRST_PP_CHILD_NODE_ID,"+
                     " PRST_ACTIVE,"+
                     " PRST_AUTH_BY,"+
                     " PRST_AUTH_STATUS,"+
                     " PRST_DELETE_TIME,"+
                     " PRST_INPUT_BY,"+
                     " PRST_INPUT_TIME,"+
                     " PRST_VALID_FROM,"+
                     " PRST_VALID_TO ) "+
                     " (SELECT"+
                     " PRSTA_I_INSTRUMENT_ID,"+
                     " PRSTA_PP_PARENT_NODE_ID,"+
                     " PRSTA_PP_CHILD_NODE_ID,"+
                     " PRSTA_ACTIVE,"+
                     " :1,"+
                     " :2,"+
                     " PRSTA_DELETE_TIME,"+
                     " PRSTA_INPUT_BY,"+
                     " SYSDATE,"+
                     " PRSTA_VALID_FROM,"+
                     " PRSTA_VALID_TO"+
                     " FROM FR_AUTH_PRODUCT_PART"+
                     " LEFT JOIN FR_AUTH_PRODUCT_PART_STRUCT"+
                     " ON PRSTA_I_INSTRUMENT_ID = PPA_I_INSTRUMENT_ID"+
                     " AND PPA_PRODUCT_PART_ID = PRSTA_PP_CHILD_NODE_ID"+
                     " AND PPA_AUTH_ID = PRSTA_AUTH_ID"+
                     " WHERE PPA_AUTH_ID = :3 AND PPA_I_INSTRUMENT_ID = (select PPAB_I_INSTRUMENT_ID from FR_AUTH_PRODUCT_PART_BATCH where PPAB_AUTH_ID = :3))");
        // Because this is a LEFT JOIN from the authorised parts, a part with no matching structure
        // row still yields one inserted row. In that row the copied PRSTA columns, including the
        // instrument and node ids, are NULL. The batch subquery has no DISTINCT and is compared
        // with =, so exactly one batch row per auth id is needed: two rows raise an error, and
        // none inserts nothing. This step only inserts, and existing structure rows are left as
        // they are.
        saveObject( conn,
                    "INSERT INTO FR_PROD_PART_STRUCTURE ("+
                    " PRST_I_INSTRUMENT_ID,"+
                    " PRST_PP_PARENT_NODE_ID,"+
                    " PRST_PP_CHILD_NODE_ID,"+
                    " PRST_ACTIVE,"+
                    " PRST_AUTH_BY,"+
                    " PRST_AUTH_STATUS,"+
                    " PRST_DELETE_TIME,"+
                    " PRST_INPUT_BY,"+
                    " PRST_INPUT_TIME,"+
                    " PRST_VALID_FROM,"+
                    " PRST_VALID_TO ) "+
                    " (SELECT"+
                    " PRSTA_I_INSTRUMENT_ID,"+
                    " PRSTA_PP_PARENT_NODE_ID,"+
                    " PRSTA_PP_CHILD_NODE_ID,"+
                    " PRSTA_ACTIVE,"+
                    " :1,"+
                    " :2,"+
                    " PRSTA_DELETE_TIME,"+
                    " PRSTA_INPUT_BY,"+
                    " SYSDATE,"+
                    " PRSTA_VALID_FROM,"+
                    " PRSTA_VALID_TO"+
                    " FROM FR_AUTH_PRODUCT_PART"+
                    " LEFT JOIN FR_AUTH_PRODUCT_PART_STRUCT"+
                    " ON PRSTA_I_INSTRUMENT_ID = PPA_I_INSTRUMENT_ID"+
                    " AND PPA_PRODUCT_PART_ID = PRSTA_PP_CHILD_NODE_ID"+
                    " AND PPA_AUTH_ID = PRSTA_AUTH_ID"+
                    " WHERE PPA_AUTH_ID = :3 AND PPA_I_INSTRUMENT_ID = (select PPAB_I_INSTRUMENT_ID from FR_AUTH_PRODUCT_PART_BATCH where PPAB_AUTH_ID = :3))",
                    new Object[] { user.getUserName(), status, sourceTabId} );
        logger.debug("upsertProductParts statement INSERT_PRODUCT_PART_STRUCTURE executed ok");
      }
      else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
      {
        logger.debug("upsertProductParts about to execute statement: UPDATE FR_PRODUCT_PART  FROM FR_AUTH_PRODUCT_PART src"+
                     " SET PP_PRODUCT_CODE = PPA_PRODUCT_CODE, PP_PRODUCT_CODE_EXTERN = PPA_PRODUCT_CODE_EXTERN,"+
                     " PP_PRODUCT_SHORT_DESC = PPA_PRODUCT_SHORT_DESC, PP_PRODUCT_LONG_DESC = PPA_PRODUCT_LONG_DESC, PP_PRODUCT_VERSION = PPA_PRODUCT_VERSION,"+
                     " PP_COMBO_FLAG = PPA_COMBO_FLAG, PP_THIRD_PARTY_COMPONENT= PPA_THIRD_PARTY_COMPONENT ,"+
                     " PP_SCREEN_HEADING = PPA_SCREEN_HEADING, PP_RET_COST_RECOG_TYPE_ID = PPA_RET_COST_RECOG_TYPE_ID,"+
                     " PP_RET_REVENUE_RECOG_TYPE_ID = PPA_RET_REVENUE_RECOG_TYPE_ID, PP_IPE_COST_CENTRE_ID = PPA_IPE_COST_CENTRE_ID,"+
                     " PP_IPE_PROFIT_CENTRE_ID = PPA_IPE_PROFIT_CENTRE_ID, PP_MA_MARKET_ID = PPA_MA_MARKET_ID,"+
                     " PP_INPUT_TIME = current_timestamp, PP_INPUT_BY = PPA_INPUT_BY,"+
                     " PP_COST_ABS_OR_PCT = PPA_COST_ABS_OR_PCT, PP_COST = PPA_COST,"+
                     " PP_COST_AT_PROD_PART_LEVEL = PPA_COST_AT_PROD_PART_LEVEL,"+
                     " PP_ACTIVE =  'A', PP_ACTION = 'U', PP_AUTH_BY = :1, PP_AUTH_STATUS = :2,"+
                     " PP_DELETE_TIME = null, PP_AUD_UPD = 'N'"+
                     " WHERE src.PPA_PRODUCT_PART_ID = PP_PRODUCT_PART_ID"+
                     " AND src.PPA_AUTH_ID = CAST(:3 AS NUMERIC(12)) AND src.PPA_I_INSTRUMENT_ID = PP_I_INSTRUMENT_ID"+
                     " AND PP_PRODUCT_PART_ID IN"+
                     " ( SELECT PPA_PRODUCT_PART_ID FROM FR_AUTH_PRODUCT_PART WHERE PPA_PRODUCT_PART_ID = PP_PRODUCT_PART_ID AND"+
                     " PPA_AUTH_ID = CAST(:4 AS NUMERIC(12)) AND PPA_I_INSTRUMENT_ID = PP_I_INSTRUMENT_ID ) ");
        // sourceTabId arrives as a String and is cast to NUMERIC(12) before it is compared with
        // the auth id. It must therefore be a number of at most 12 digits: 123456789012 fits, but
        // a 13-digit or non-numeric value makes the statement fail. Each placeholder here has its
        // own number, so sourceTabId is passed twice, as :3 and :4. Matched rows are reactivated
        // with PP_ACTION 'U' and PP_DELETE_TIME cleared.
        saveObject( conn,
                    prepareSQL("UPDATE FR_PRODUCT_PART  FROM FR_AUTH_PRODUCT_PART src"+
                               " SET PP_PRODUCT_CODE = PPA_PRODUCT_CODE, PP_PRODUCT_CODE_EXTERN = PPA_PRODUCT_CODE_EXTERN,"+
                               " PP_PRODUCT_SHORT_DESC = PPA_PRODUCT_SHORT_DESC, PP_PRODUCT_LONG_DESC = PPA_PRODUCT_LONG_DESC, PP_PRODUCT_VERSION = PPA_PRODUCT_VERSION,"+
                               " PP_COMBO_FLAG = PPA_COMBO_FLAG, PP_THIRD_PARTY_COMPONENT= PPA_THIRD_PARTY_COMPONENT ,"+
                               " PP_SCREEN_HEADING = PPA_SCREEN_HEADING, PP_RET_COST_RECOG_TYPE_ID = PPA_RET_COST_RECOG_TYPE_ID,"+
                               " PP_RET_REVENUE_RECOG_TYPE_ID = PPA_RET_REVENUE_RECOG_TYPE_ID, PP_IPE_COST_CENTRE_ID = PPA_IPE_COST_CENTRE_ID,"+
                               " PP_IPE_PROFIT_CENTRE_ID = PPA_IPE_PROFIT_CENTRE_ID, PP_MA_MARKET_ID = PPA_MA_MARKET_ID,"+
                               " PP_INPUT_TIME = current_timestamp, PP_INPUT_BY = PPA_INPUT_BY,"+
                               " PP_COST_ABS_OR_PCT = PPA_COST_ABS_OR_PCT, PP_COST = PPA_COST,"+
                               " PP_COST_AT_PROD_PART_LEVEL = PPA_COST_AT_PROD_PART_LEVEL,"+
                               " PP_ACTIVE =  'A', PP_ACTION = 'U', PP_AUTH_BY = :1, PP_AUTH_STATUS = :2,"+
                               " PP_DELETE_TIME = null, PP_AUD_UPD = 'N'"+
                               " WHERE src.PPA_PRODUCT_PART_ID = PP_PRODUCT_PART_ID"+
                               " AND src.PPA_AUTH_ID = CAST(:3 AS NUMERIC(12)) AND src.PPA_I_INSTRUMENT_ID = PP_I_INSTRUMENT_ID"+
                               " AND PP_PRODUCT_PART_ID IN"+
                               " ( SELECT PPA_PRODUCT_PART_ID FROM FR_AUTH_PRODUCT_PART WHERE PPA_PRODUCT_PART_ID = PP_PRODUCT_PART_ID AND"+
                               " PPA_AUTH_ID = CAST(:4 AS NUMERIC(12)) AND PPA_I_INSTRUMENT_ID = PP_I_INSTRUMENT_ID ) "),
                               new Object[] { user.getUserName(), status, sourceTabId, sourceTabId} );
        logger.debug("upsertProductParts statement UPDATE_EXISTING_PROD_PART executed ok");
        
        logger.debug( "upsertProductParts about to execute statement: INSERT INTO FR_PRODUCT_PART ("+
                      " PP_PRODUCT_PART_ID,"+
                      " PP_I_INSTRUMENT_ID,"+
                      " PP_DI_DELIVER_ITEM_ID,"+
                      " PP_PRODUCT_CODE,"+
                      " PP_PRODUCT_CODE_EXTERN,"+
                      " PP_PRODUCT_SHORT_DESC,"+
                      " PP_PRODUCT_LONG_DESC,"+
                      " PP_PRODUCT_VERSION,"+
                      " PP_COMBO_FLAG,"+
                      " PP_THIRD_PARTY_COMPONENT,"+
                      " PP_SCREEN_HEADING,"+
                      " PP_RET_COST_RECOG_TYPE_ID,"+
                      " PP_RET_REVENUE_RECOG_TYPE_ID,"+
                      " PP_IPE_COST_CENTRE_ID,"+
                      " PP_IPE_PROFIT_CENTRE_ID,"+
                      " PP_MA_MARKET_ID,"+
                      " PP_INPUT_TIME,"+
                      " PP_INPUT_BY,"+
                      " PP_COST_ABS_OR_PCT,"+
                      " PP_COST,"+
                      " PP_COST_AT_PROD_PART_LEVEL,"+
                      " PP_ACTIVE,"+
                      " PP_ACTION ,"+
                      " PP_AUTH_BY,"+
                      " PP_AUTH_STATUS )"+
                      " SELECT"+
                      " sr.PPA_PRODUCT_PART_ID,"+
                      " sr.PPA_I_INSTRUMENT_ID,"+
                      " sr.PPA_DI_DELIVER_ITEM_ID,"+
                      " sr.PPA_PRODUCT_CODE,"+
                      " sr.PPA_PRODUCT_CODE_EXTERN,"+
                      " sr.PPA_PRODUCT_SHORT_DESC,"+
                      " sr.PPA_PRODUCT_LONG_DESC,"+
                      " sr.PPA_PRODUCT_VERSION,"+
                      " sr.PPA_COMBO_FLAG,"+
                      " sr.PPA_THIRD_PARTY_COMPONENT,"+
                      " sr.PPA_SCREEN_HEADING,"+
                      " sr.PPA_RET_COST_RECOG_TYPE_ID,"+
                      " sr.PPA_RET_REVENUE_RECOG_TYPE_ID,"+
                      " sr.PPA_IPE_COST_CENTRE_ID,"+
                      " sr.PPA_IPE_PROFIT_CENTRE_ID,"+
                      " sr.PPA_MA_MARKET_ID,"+
                      " current_timestamp,"+
                      " sr.PPA_INPUT_BY,"+
                      " sr.PPA_COST_ABS_OR_PCT,"+
                      " sr.PPA_COST,"+
                      " sr.PPA_COST_AT_PROD_PART_LEVEL,"+
                      " 'A',"+
                      " 'I',"+
                      " :1,"+
                      " :2 "+
                      "FROM FR_AUTH_PRODUCT_PART sr WHERE NOT EXISTS "+
                      "(SELECT NULL FROM FR_PRODUCT_PART tgt WHERE sr.PPA_PRODUCT_PART_ID = tgt.PP_PRODUCT_PART_ID ) AND sr.PPA_AUTH_ID = CAST(:3 AS NUMERIC(12)) ");
        // New rows get PP_ACTION 'I'. This must stay after the update above: if it ran first, that
        // update would also match the freshly inserted rows and overwrite 'I' with 'U'. As in the
        // Oracle branch, existence is checked on the part id alone.
        saveObject( conn,
                    prepareSQL("INSERT INTO FR_PRODUCT_PART ("+
                               " PP_PRODUCT_PART_ID,"+
                               " PP_I_INSTRUMENT_ID,"+
                               " PP_DI_DELIVER_ITEM_ID,"+
                               " PP_PRODUCT_CODE,"+
                               " PP_PRODUCT_CODE_EXTERN,"+
                               " PP_PRODUCT_SHORT_DESC,"+
                               " PP_PRODUCT_LONG_DESC,"+
                               " PP_PRODUCT_VERSION,"+
                               " PP_COMBO_FLAG,"+
                               " PP_THIRD_PARTY_COMPONENT,"+
                               " PP_SCREEN_HEADING,"+
                               " PP_RET_COST_RECOG_TYPE_ID,"+
                               " PP_RET_REVENUE_RECOG_TYPE_ID,"+
                               " PP_IPE_COST_CENTRE_ID,"+
                               " PP_IPE_PROFIT_CENTRE_ID,"+
                               " PP_MA_MARKET_ID,"+
                               " PP_INPUT_TIME,"+
                               " PP_INPUT_BY,"+
                               " PP_COST_ABS_OR_PCT,"+
                               " PP_COST,"+
                               " PP_COST_AT_PROD_PART_LEVEL,"+
                               " PP_ACTIVE,"+
                               " PP_ACTION ,"+
                               " PP_AUTH_BY,"+
                               " PP_AUTH_STATUS )"+
                               " SELECT"+
                               " sr.PPA_PRODUCT_PART_ID,"+
                               " sr.PPA_I_INSTRUMENT_ID,"+
                               " sr.PPA_DI_DELIVER_ITEM_ID,"+
                               " sr.PPA_PRODUCT_CODE,"+
                               " sr.PPA_PRODUCT_CODE_EXTERN,"+
                               " sr.PPA_PRODUCT_SHORT_DESC,"+
                               " sr.PPA_PRODUCT_LONG_DESC,"+
                               " sr.PPA_PRODUCT_VERSION,"+
                               " sr.PPA_COMBO_FLAG,"+
                               " sr.PPA_THIRD_PARTY_COMPONENT,"+
                               " sr.PPA_SCREEN_HEADING,"+
                               " sr.PPA_RET_COST_RECOG_TYPE_ID,"+
                               " sr.PPA_RET_REVENUE_RECOG_TYPE_ID,"+
                               " sr.PPA_IPE_COST_CENTRE_ID,"+
                               " sr.PPA_IPE_PROFIT_CENTRE_ID,"+
                               " sr.PPA_MA_MARKET_ID,"+
                               " current_timestamp,"+
                               " sr.PPA_INPUT_BY,"+
                               " sr.PPA_COST_ABS_OR_PCT,"+
                               " sr.PPA_COST,"+
                               " sr.PPA_COST_AT_PROD_PART_LEVEL,"+
                               " 'A',"+
                               " 'I',"+
                               " :1,"+
                               " :2 "+
                               "FROM FR_AUTH_PRODUCT_PART sr WHERE NOT EXISTS "+
                               "(SELECT NULL FROM FR_PRODUCT_PART tgt WHERE sr.PPA_PRODUCT_PART_ID = tgt.PP_PRODUCT_PART_ID ) AND sr.PPA_AUTH_ID = CAST(:3 AS NUMERIC(12)) "),
                               new Object[] { user.getUserName(), status, sourceTabId});
        logger.debug("upsertProductParts statement INSERT_NEW_PROD_PART executed ok");
        
        logger.debug("upsertProductParts about to execute statement: UPDATE FR_PRODUCT_PART FROM FR_AUTH_PRODUCT_PART_BATCH AS APPB SET "+
                     "PP_ACTIVE = 'I', PP_DELETE_TIME = current_timestamp, PP_INPUT_TIME = current_timestamp, "+
                     "PP_ACTION = 'D', PP_AUD_UPD = 'N', PP_AUTH_BY = :1, PP_AUTH_STATUS = :2"+
                     " WHERE "+
                     "    PP_ACTIVE  = 'A'"+
                     " AND NOT EXISTS (SELECT NULL"+
                     " FROM FR_AUTH_PRODUCT_PART src"+
                     " WHERE src.PPA_PRODUCT_PART_ID = PP_PRODUCT_PART_ID"+
                     " AND src.PPA_AUTH_ID = :3 ) "+
                     " AND PP_I_INSTRUMENT_ID = APPB.PPAB_I_INSTRUMENT_ID "+
                     "AND APPB.PPAB_AUTH_ID = :4 ");
        
        // Only rows still active ('A') are deactivated, so a rerun leaves already inactive rows
        // and their delete time alone. The join to FR_AUTH_PRODUCT_PART_BATCH limits the update to
        // the instruments the batch lists for this auth id, and with no batch row nothing changes.
        // Running after the insert is harmless, because every newly inserted part has an
        // authorisation row and NOT EXISTS excludes it.
        saveObject( conn,
                    prepareSQL("UPDATE FR_PRODUCT_PART FROM FR_AUTH_PRODUCT_PART_BATCH AS APPB SET "+
                               "PP_ACTIVE = 'I', PP_DELETE_TIME = current_timestamp, PP_INPUT_TIME = current_timestamp, "+
                               "PP_ACTION = 'D', PP_AUD_UPD = 'N', PP_AUTH_BY = :1, PP_AUTH_STATUS = :2"+
                               " WHERE "+
                               "    PP_ACTIVE  = 'A'"+
                               " AND NOT EXISTS (SELECT NULL"+
                               " FROM FR_AUTH_PRODUCT_PART src"+
                               " WHERE src.PPA_PRODUCT_PART_ID = PP_PRODUCT_PART_ID"+
                               " AND src.PPA_AUTH_ID = :3 ) "+
                               " AND PP_I_INSTRUMENT_ID = APPB.PPAB_I_INSTRUMENT_ID "+
                               "AND APPB.PPAB_AUTH_ID = :4 "),
                               new Object[] { user.getUserName(), status, sourceTabId, sourceTabId} );
        logger.debug("upsertProductParts statement UPDATE_DELETED_PROD_PART executed ok");
        
        logger.debug("upsertProductParts about to execute statement: INSERT INTO FR_PROD_PART_STRUCTURE ("+
                     " PRST_I_INSTRUMENT_ID,"+
                     " PRST_PP_PARENT_NODE_ID,"+
                     " PRST_PP_CHILD_NODE_ID,"+
                     " PRST_ACTIVE,"+
                     " PRST_AUTH_BY,"+
                     " PRST_AUTH_STATUS,"+
                     " PRST_DELETE_TIME,"+
                     " PRST_INPUT_BY,"+
                     " PRST_INPUT_TIME,"+
                     " PRST_VALID_FROM,"+
                     " PRST_VALID_TO ) "+
                     " SELECT"+
                     " PRSTA_I_INSTRUMENT_ID,"+
                     " PRSTA_PP_PARENT_NODE_ID,"+
                     " PRSTA_PP_CHILD_NODE_ID,"+
                     " PRSTA_ACTIVE,"+
                     " :1,"+
                     " :2,"+
                     " PRSTA_DELETE_TIME,"+
                     " PRSTA_INPUT_BY,"+
                     " current_timestamp,"+
                     " PRSTA_VALID_FROM,"+
                     " PRSTA_VALID_TO"+
                     " FROM FR_AUTH_PRODUCT_PART"+
                     " LEFT JOIN FR_AUTH_PRODUCT_PART_STRUCT"+
                     " ON PRSTA_I_INSTRUMENT_ID = PPA_I_INSTRUMENT_ID"+
                     " AND PPA_PRODUCT_PART_ID = PRSTA_PP_CHILD_NODE_ID"+
                     " AND PPA_AUTH_ID = PRSTA_AUTH_ID"+
                     " INNER JOIN (select PPAB_I_INSTRUMENT_ID from FR_AUTH_PRODUCT_PART_BATCH where PPAB_AUTH_ID = CAST(:3 AS NUMERIC(12)) ) APPB ON" +
                     " PPA_I_INSTRUMENT_ID = APPB.PPAB_I_INSTRUMENT_ID"+
                     " WHERE PPA_AUTH_ID = CAST(:4 AS NUMERIC(12)) ");
        
        // The batch table is joined rather than compared, so each batch row for this auth id and
        // instrument repeats the inserted rows, and with no batch row nothing is inserted. The
        // LEFT JOIN behaves as in the Oracle branch: a part without a structure row still produces
        // one row with NULL PRSTA columns.
        saveObject( conn,
                    prepareSQL("INSERT INTO FR_PROD_PART_STRUCTURE ("+
                               " PRST_I_INSTRUMENT_ID,"+
                               " PRST_PP_PARENT_NODE_ID,"+
                               " PRST_PP_CHILD_NODE_ID,"+
                               " PRST_ACTIVE,"+
                               " PRST_AUTH_BY,"+
                               " PRST_AUTH_STATUS,"+
                               " PRST_DELETE_TIME,"+
                               " PRST_INPUT_BY,"+
                               " PRST_INPUT_TIME,"+
                               " PRST_VALID_FROM,"+
                               " PRST_VALID_TO ) "+
                               " SELECT"+
                               " PRSTA_I_INSTRUMENT_ID,"+
                               " PRSTA_PP_PARENT_NODE_ID,"+
                               " PRSTA_PP_CHILD_NODE_ID,"+
                               " PRSTA_ACTIVE,"+
                               " :1,"+
                               " :2,"+
                               " PRSTA_DELETE_TIME,"+
                               " PRSTA_INPUT_BY,"+
                               " current_timestamp,"+
                               " PRSTA_VALID_FROM,"+
                               " PRSTA_VALID_TO"+
                               " FROM FR_AUTH_PRODUCT_PART"+
                               " LEFT JOIN FR_AUTH_PRODUCT_PART_STRUCT"+
                               " ON PRSTA_I_INSTRUMENT_ID = PPA_I_INSTRUMENT_ID"+
                               " AND PPA_PRODUCT_PART_ID = PRSTA_PP_CHILD_NODE_ID"+
                               " AND PPA_AUTH_ID = PRSTA_AUTH_ID"+
                               " INNER JOIN (select PPAB_I_INSTRUMENT_ID from FR_AUTH_PRODUCT_PART_BATCH where PPAB_AUTH_ID = CAST(:3 AS NUMERIC(12)) ) APPB ON" +
                               " PPA_I_INSTRUMENT_ID = APPB.PPAB_I_INSTRUMENT_ID"+
                               " WHERE PPA_AUTH_ID = CAST(:4 AS NUMERIC(12)) "),
                               new Object[] { user.getUserName(), status, sourceTabId, sourceTabId});
        logger.debug("upsertProductParts statement INSERT_PRODUCT_PART_STRUCTURE executed ok");
      }
      
      logger.debug("upsertProductParts <exit>");
      // Always true; a failure reaches the caller only as an exception.
      return true;
    }
}
