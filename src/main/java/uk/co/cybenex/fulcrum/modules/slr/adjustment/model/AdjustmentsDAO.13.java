package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.system.model.SystemManager;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

/**
 * Each statement is chosen by database dialect, with inline SQL for Oracle and prepared shared SQL
 * for Teradata.
 */
public class AdjustmentsDAO extends GenericDAO {
   private static FdrLogger logger = (FdrLogger)FdrLogger.getInstance(AdjustmentsDAO.class);

   public List<UserPrivilegeDO> getAdjustmentAccessgroupUsers(AdjustmentAccessgroupDO adjustmentAccessgroupDO) {
      logger.debug("getAdjustmentAccessgroupUsers <entry>");
      List<UserPrivilegeDO> result = new ArrayList<>();
      String statementSQL = "";
      Object[] parameters = new Object[]{adjustmentAccessgroupDO.getAccessgroupId()};
      if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
         // Lists every user, not only members of the group. Each privilege has its own left join,
         // so a flag is 1 exactly when a row for that user, group and privilege exists. The group
         // id is bound once as :1 and copied onto every user row so all seven joins can use it.
         statementSQL = "select t0.mtu_id ,t0.mtu_name ,case when t1.uap_privilege is null then 0 else 1 end VIEW_ ,case when t2.uap_privilege is null then 0 else 1 end CREATE_ ,case when t3.uap_privilege is null then 0 else 1 end EDIT_ ,case when t4.uap_privilege is null then 0 else 1 end DELETE_ ,case when t5.uap_privilege is null then 0 else 1 end VALIDATE_ ,case when t6.uap_privilege is null then 0 else 1 end AUTHORISE_ ,case when t8.uap_privilege is null then 0 else 1 end EXECUTE_ from (select :1 group_id, t_users.* from gui.UIV_USERS t_users) t0 left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t1 on t1.uap_privilege = 'VIEW' and t0.mtu_id = t1.uap_user_id and t0.group_id=t1.uap_aa_group_id left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t2 on t2.uap_privilege = 'CREATE' and t0.mtu_id = t2.uap_user_id and t0.group_id=t2.uap_aa_group_id left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t3 on t3.uap_privilege = 'EDIT' and t0.mtu_id = t3.uap_user_id and t0.group_id=t3.uap_aa_group_id left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t4 on t4.uap_privilege = 'DELETE' and t0.mtu_id = t4.uap_user_id and t0.group_id=t4.uap_aa_group_id left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t5 on t5.uap_privilege = 'VALIDATE' and t0.mtu_id = t5.uap_user_id and t0.group_id=t5.uap_aa_group_id left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t6 on t6.uap_privilege = 'AUTHORISE' and t0.mtu_id = t6.uap_user_id and t0.group_id=t6.uap_aa_group_id left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t8 on t8.uap_privilege = 'EXECUTE' and t0.mtu_id = t8.uap_user_id and t0.group_id=t8.uap_aa_group_id order by 1,2";
      } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
         statementSQL = this.prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_ACCESSGROUP_SELECT_USERS_PRIVILEGES);
      }

      logger.debug("getAdjustmentAccessgroupUsers about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
      List<Row> columns = this.findObjects(statementSQL, parameters);
      logger.debug("getAdjustmentAccessgroupUsers statement executed OK");
      Iterator rows = columns.iterator();

      while(rows.hasNext()) {
         Row accessgroup = (Row)rows.next();
         if (accessgroup != null) {
            UserPrivilegeDO userPrivilegeDO = new UserPrivilegeDO();
            // Values are read by their upper-case column aliases, and a flag is true only when its
            // text is exactly "1".
            userPrivilegeDO.setUserId(accessgroup.get("MTU_ID").toString());
            userPrivilegeDO.setUserName(accessgroup.get("MTU_NAME").toString());
            userPrivilegeDO.setView(accessgroup.get("VIEW_").toString().equals("1"));
            userPrivilegeDO.setCreate(accessgroup.get("CREATE_").toString().equals("1"));
            userPrivilegeDO.setEdit(accessgroup.get("EDIT_").toString().equals("1"));
            userPrivilegeDO.setDelete(accessgroup.get("DELETE_").toString().equals("1"));
            userPrivilegeDO.setValidate(accessgroup.get("VALIDATE_").toString().equals("1"));
            userPrivilegeDO.setAuthorise(accessgroup.get("AUTHORISE_").toString().equals("1"));
            userPrivilegeDO.setExecute(accessgroup.get("EXECUTE_").toString().equals("1"));
            result.add(userPrivilegeDO);
         }
      }

      logger.debug("getAllUsers <exit>");
      return result;
   }

   /**
    * Saves the privilege flags of every listed user except the caller in a single transaction. A
    * SQL failure rolls back all users and is rethrown as SDRException. The connection is closed on
    * every path.
    */
   public void updateUserAdjustmentAccessgroup(AdjustmentAccessgroupDO adjustmentAccessgroupDO, FDRUser user) throws SDRException {
      logger.debug("updateUserAdjustmentAccessgroup <entry>");
      Connection conn = DatabaseUtil.getConnection();

      try {
         conn.setAutoCommit(false);
         Iterator adjAccessgroupUsers;
         UserPrivilegeDO userPrivilegeDO;
         if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // The caller's id is rendered the way each dialect formats ids so it can match the
            // user ids in the list. If the formats differ, the caller's own entry is not skipped.
            String userId = this.getLongString(new BigDecimal(user.getUserId()));
            adjAccessgroupUsers = adjustmentAccessgroupDO.getAdjustmentAccessgroupUsers().iterator();

            // Neither outer loop ever repeats. The labelled break when the iterator runs out is
            // the only normal exit, and the do-while skips every entry whose id equals the
            // caller's.
            oracleUsers:
            while(true) {
               while(true) {
                  // the current user's own privileges are never changed here
                  do {
                     if (!adjAccessgroupUsers.hasNext()) {
                        break oracleUsers;
                     }

                     userPrivilegeDO = (UserPrivilegeDO)adjAccessgroupUsers.next();
                  } while(userId.equals(userPrivilegeDO.getUserId()));

                  // Each of the seven privileges is either inserted or deleted, so the flags in
                  // the list entry replace what is stored for that user and group.
                  if (userPrivilegeDO.isView()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "VIEW", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "VIEW", conn);
                  }

                  if (userPrivilegeDO.isCreate()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "CREATE", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "CREATE", conn);
                  }

                  if (userPrivilegeDO.isEdit()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "EDIT", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "EDIT", conn);
                  }

                  if (userPrivilegeDO.isDelete()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "DELETE", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "DELETE", conn);
                  }

                  if (userPrivilegeDO.isValidate()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "VALIDATE", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "VALIDATE", conn);
                  }

                  if (userPrivilegeDO.isAuthorise()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "AUTHORISE", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "AUTHORISE", conn);
                  }

                  if (userPrivilegeDO.isExecute()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "EXECUTE", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "EXECUTE", conn);
                  }
               }
            }
         } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            String userId = Long.toString(user.getUserId());
            adjAccessgroupUsers = adjustmentAccessgroupDO.getAdjustmentAccessgroupUsers().iterator();

            teradataUsers:
            while(true) {
               while(true) {
                  // the current user's own privileges are never changed here
                  do {
                     if (!adjAccessgroupUsers.hasNext()) {
                        break teradataUsers;
                     }

                     userPrivilegeDO = (UserPrivilegeDO)adjAccessgroupUsers.next();
                  } while(userId.equals(userPrivilegeDO.getUserId()));

                  if (userPrivilegeDO.isView()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "VIEW", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "VIEW", conn);
                  }

                  if (userPrivilegeDO.isCreate()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "CREATE", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "CREATE", conn);
                  }

                  if (userPrivilegeDO.isEdit()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "EDIT", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "EDIT", conn);
                  }

                  if (userPrivilegeDO.isDelete()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "DELETE", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "DELETE", conn);
                  }

                  if (userPrivilegeDO.isValidate()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "VALIDATE", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "VALIDATE", conn);
                  }

                  if (userPrivilegeDO.isAuthorise()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "AUTHORISE", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "AUTHORISE", conn);
                  }

                  if (userPrivilegeDO.isExecute()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "EXECUTE", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "EXECUTE", conn);
                  }
               }
            }
         }

         // Runs even when the list is empty or every entry was the caller, in which case nothing
         // has changed.
         conn.commit();
      } catch (SQLException e) {
         try {
            // If the rollback itself fails, that failure is thrown and the original exception is
            // never logged.
            conn.rollback();
         } catch (SQLException e1) {
            logger.error("updateUserAdjustmentAccessgroup: ", e1);
            e1.printStackTrace();
            throw new SDRException("Unable to execute SQL statement", e1);
         }

         logger.error("updateUserAdjustmentAccessgroup: ", e);
         throw new SDRException("Unable to execute SQL statement", e);
      } catch (Exception e) {
         logger.error("Unexpected error", e);
         throw new SDRException("Unexpected error", e);
      } finally {
         if (conn != null) {
            try {
               // An exception thrown here replaces any exception already leaving the try or catch
               // blocks.
               conn.close();
            } catch (SQLException e1) {
               logger.error("updateUserAdjustmentAccessgroup: ", e1);
               throw new SDRException("Unable to execute SQL statement", e1);
            }
         }

      }

      logger.debug("insertAdjAccessgroup <exit>");
   }

   /**
    * Returns the maximum authorise amount of the access group linked to the adjustment type, as
    * text. Returns an empty string when no row matches, and null when the current business date
    * falls outside the limit's validity period. If several rows match, the last row's value wins
    * unless an earlier row returns null first.
    */
   private String getAdjustmentMaxAuthorizeAmountSqlStatement(String targetTableName, String typeId, FDRUser user) throws FDRSystemException {
      logger.debug("getAdjustmentMaxAuthorizeAmountSqlStatement <entry>");
      String result = "";
      String statementSQL = "";
      Object[] parameters = null;
      if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
         statementSQL = "SELECT AA_MAX_ADJ_AMOUNT_AUTHORISE ,AA_MAX_AUTH_VALID_FROM ,AA_MAX_AUTH_VALID_TO FROM FDR.FR_ADJUSTMENT_TYPE adt, gui.T_UI_ADJUSTMENT_ACCESSGROUP aa WHERE aa.AA_GROUP_ID = adt.ADT_AA_GROUP_ID AND adt.ADT_TYPE_ID = :1 ";
      } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
         statementSQL = this.prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_MAX_ADJ_AMOUNT_AUTHORISE);
      }

      parameters = new Object[]{typeId};
      logger.debug("getAdjustmentMaxAuthorizeAmountSqlStatement about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
      List<Row> columns = this.findObjects(statementSQL, parameters);
      logger.debug("getAdjustmentMaxAuthorizeAmountSqlStatement statement executed OK");
      Iterator rows = columns.iterator();

      while(rows.hasNext()) {
         Row maxAmount = (Row)rows.next();
         if (maxAmount != null) {
            result = this.getDoubleString((BigDecimal)maxAmount.get("AA_MAX_ADJ_AMOUNT_AUTHORISE"));
            // A null amount skips the date check and leaves result null, which is returned unless
            // a later row overwrites it.
            if (result != null) {
               Date validFrom = (Date)maxAmount.get("AA_MAX_AUTH_VALID_FROM");
               Date validTo = (Date)maxAmount.get("AA_MAX_AUTH_VALID_TO");
               SystemManager systemManager = new SystemManager(user);
               Date businessDate = systemManager.getCurrentBusinessDate();
               // no limit applies outside its validity period
               if (validFrom != null && businessDate.compareTo(validFrom) < 0 || validTo != null && businessDate.compareTo(validTo) > 0) {
                  logger.debug("getAdjustmentMaxAuthorizeAmountSqlStatement <exit>");
                  return null;
               }
            }
         }
      }

      logger.debug("getAdjustmentMaxAuthorizeAmountSqlStatement <exit>");
      return result;
   }

   /**
    * Inserts one batch row on the caller's connection and returns the generated ADB_BATCH_ID. It
    * does not commit, so the batch belongs to the caller's transaction.
    */
   public Long insertBatchFromFile(AdjustmentDO adjDO, FDRUser user, Connection conn) throws Exception {
      logger.debug("insertBatchFromFile <entry>");
      Object[] parameters = null;
      if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
         parameters = this.getOracleParametersForInsertToAdjBatch(adjDO, user);
      } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
         parameters = this.getTeradataParametersForInsertToAdjBatch(adjDO, user);
      }

      logger.debug("insertBatchFromFile parameters before copy to List:[" + Arrays.toString(parameters) + "]");
      // Arrays.asList gives a fixed-size list backed by the parameter array.
      List<Object> params = Arrays.asList(parameters);
      String statementSQL = "";
      if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
         // The generated id is returned through the RETURNING bind, and the input time is taken
         // from the database clock via SYSDATE.
         statementSQL = "BEGIN INSERT INTO FR_ADJUSTMENT_BATCH (ADB_GROUP_ID, ADB_TYPE_ID, ADB_BATCH_STATUS, ADB_COMMENTS, ADB_INPUT_BY, ADB_BATCH_COUNT,ADB_INPUT_TIME, LPG_ID) VALUES (:1,:2,:3,:4,:5,:6,SYSDATE,:7) RETURNING ADB_BATCH_ID INTO :8; END;";
      } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
         statementSQL = this.prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_BATCH_INSERT);
      }

      logger.debug("insertBatchFromFile about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
      long batchID = 0L;
      if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
         batchID = this.saveObjectGetIDs(conn, statementSQL, params, true).longValue();
      } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
         // Teradata reads the generated key back by column name, and the first value returned is
         // the batch id.
         List<Object> IDArr = this.insertObjectWithRead(conn, statementSQL, parameters, new String[]{"ADB_BATCH_ID"});
         batchID = ObjectFormatter.getLong(IDArr.get(0));
      }

      logger.debug("insertBatchFromFile <exit>");
      return batchID;
   }

   /**
    * Saves a file upload as one batch plus one line per inner list, all in one transaction.
    * Returns {batchID, headerID} on success, or null after adding the database message to errors.
    */
   public Object[] insertAdjustmentFromFile(AdjustmentDO adjDO, List<List<AdjustmentDO>> adjustmentColumnList, FDRUser user, ActionErrors errors) throws Exception {
      logger.debug("insertAdjustmentFromFile <entry>");
      Connection conn = DatabaseUtil.getConnection();
      Object[] ID = null;

      try {
         conn.setAutoCommit(false);
         // The batch line count is the number of inner lists, one per file line.
         String count = Integer.toString(adjustmentColumnList.size());
         long batchID = 0L;
         long headerID = 0L;
         // With an existing batch id, the lines are added to that batch and its stored line count
         // is increased. For example, 12 stored plus 5 file lines gives 17. The stored count must
         // parse as an int, or the generic catch wraps the failure.
         if (adjDO.getAdjustmentBatchId() != null && !adjDO.getAdjustmentBatchId().equals("0")) {
            batchID = adjDO.getAdjustmentBatchId();
            // The batch row is updated before any line is inserted, so a failure while inserting
            // lines also rolls back the new count.
            adjDO.setAdjustmentBatchCountLine(Integer.toString(Integer.parseInt(adjDO.getAdjustmentBatchCountLine()) + Integer.parseInt(count)));
            this.updateBatch(adjDO, conn, batchID);
         } else {
            adjDO.setAdjustmentBatchCountLine(count);
            batchID = this.insertBatchFromFile(adjDO, user, conn);
         }

         Iterator lineLists = adjustmentColumnList.iterator();

         while(lineLists.hasNext()) {
            List<AdjustmentDO> adjList = (List)lineLists.next();
            this.insertAdjustmentLineFromFile(adjList, adjDO, user, batchID, headerID, conn);
         }

         // headerID is never reassigned in this method, so every line gets 0 and the returned
         // array always holds 0 in its second slot.
         ID = new Object[]{batchID, headerID};
         logger.debug("insertAdjustmentFromFile <exit>");
         // Committed only after every line has been inserted, so a failure on any line leaves
         // neither the batch change nor any line stored.
         conn.commit();
         return ID;
      } catch (SQLException e) {
         try {
            String error = e.getMessage();
            // The raw database message is shown to the user under the upload-constraint error key.
            errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.adjustment.save.constraint.upload.file", error));
            conn.rollback();
         } catch (SQLException e1) {
            logger.error("insertAdjustment: ", e1);
            e1.printStackTrace();
            throw new SDRException("Unable to execute SQL statement", e1);
         }

         logger.error("insertAdjustment: ", e);
         // A SQL failure is reported through the Struts errors and a null return rather than an
         // exception, so callers must check for null.
         return null;
      } catch (Exception e) {
         logger.error("Unexpected error", e);
         throw new SDRException("Unexpected error", e);
      } finally {
         if (conn != null) {
            try {
               conn.close();
            } catch (SQLException e1) {
               logger.error("insertAdjustment: ", e1);
               throw new SDRException("Unable to execute SQL statement", e1);
            }
         }

      }
   }
}
