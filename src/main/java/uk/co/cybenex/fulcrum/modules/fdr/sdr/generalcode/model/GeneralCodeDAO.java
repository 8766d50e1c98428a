/*
 * Reads general code records and writes change requests for them, choosing SQL text, row limiting,
 * table locking and generated-key retrieval by the configured dialect (Oracle or Teradata). Reads
 * run through GenericDAO's findObjects on its own connection, except the getGeneralCode overload
 * that takes the caller's Connection. Insert, update and delete each add a row tagged I, U or D to
 * the authorisation general codes table (FR_AUTH_GENERAL_CODES on Teradata). On the same
 * connection they then record an authorisation control entry that points at that row's generated
 * id, and commit both together or roll both back. Row mapping calls setGeneralCodeDesc, which runs
 * one more query per row to fetch the code type name.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcode.model;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

/**
 * Data Access Object for general codes: reads, inserts, updates and deletes
 * general code records, recording each change for authorisation.
 */
public class GeneralCodeDAO extends GenericDAO {

	/**
	 * Shared by every method for entry, exit and statement logging; statement logs include bound
	 * parameter values except in getGeneralCode.
	 */
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(GeneralCodeDAO.class);

	public GeneralCodeDAO() {
	}

	/**
	 * Returns summary rows that match the filter, capped at FDRBaseActionForm.maxRows + 1; with
	 * maxRows 500 the limit is 501. The dialect helper appends a bind value to parameters for each
	 * criterion as it builds the SQL text, so values line up with placeholders in build order.
	 * When nothing matches, the empty list created here is returned, never null.
	 */
	public List<GeneralCodeDO> getGeneralCodeByFilteredCriteria(GeneralCodeDO filter) {
		logger.debug("getGeneralCodeByFilteredCriteria <entry>");
		List<GeneralCodeDO> generalCode = new LinkedList<GeneralCodeDO>();

		List<Object> parameters = new LinkedList<Object>();
		String statementSQL = "";
		// The filtered query becomes an inner select, and ROWNUM limits its output; the limit
		// placeholder comes after all filter placeholders in the text.
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// One row more than FDRBaseActionForm.maxRows, as TOP does on Teradata; the limit is
			// the last parameter.
			statementSQL = "SELECT * FROM (SELECT " + GeneralCodeSQLUtilsOracle.getFilteredGeneralCodesSQLStatement(filter,
					parameters) + ") WHERE ROWNUM <= ?";
			parameters.add(Integer.valueOf(FDRBaseActionForm.maxRows + 1));
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// On Teradata the limit is put into the SQL text as a literal rather than bound, so
			// parameters holds only the filter values.
			String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
			statementSQL = "SELECT  TOP " + maxRowNo;
			// Only the Teradata text goes through prepareSQL; the Oracle text is used as built.
			statementSQL += prepareSQL(GeneralCodeSQLUtilsTeradata.getFilteredGeneralCodesSQLStatement(filter,
					parameters));
		}
		logger.debug("getGeneralCodeByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:"
				+ Arrays.toString(parameters.toArray()) + "]");
		List<Row> rows = findObjects(statementSQL, parameters.toArray());
		logger.debug("getGeneralCodeByFilteredCriteria statement executed OK");
		// Rows are mapped only when some came back; otherwise the empty list from the start is
		// kept.
		if (rows.size() > 0) {
			generalCode = processGeneralCodesRows(rows);
		}
		logger.debug("getGeneralCodeByFilteredCriteria <exit>");
		return generalCode;
	}

	/**
	 * Maps rows one to one in their given order. Each mapping runs a separate code type name
	 * query, so 50 rows cost 50 extra queries.
	 */
	private List<GeneralCodeDO> processGeneralCodesRows(List<Row> generalCodeRows) {
		logger.debug("processGeneralCodesRows <entry>");
		List<GeneralCodeDO> generalCodes = new LinkedList<GeneralCodeDO>();
		GeneralCodeDO generalCodeDO = null;
		for (Row genralCodeRow : generalCodeRows) {
			generalCodeDO = processGeneralCodeRow(genralCodeRow);
			generalCodes.add(generalCodeDO);
		}
		logger.debug("processGeneralCodesRows <exit>");
		return generalCodes;
	}

	/**
	 * Maps only the summary columns, leaving client texts, audit fields and dates unset. A null
	 * row yields an empty object rather than null. The code type name comes from
	 * setGeneralCodeDesc using the row's type id.
	 */
	private GeneralCodeDO processGeneralCodeRow(Row generalCodeRow) {
		logger.debug("processGenralCodeRow <entry>");
		GeneralCodeDO generalCodeDO = new GeneralCodeDO();
		if (generalCodeRow != null) {
			generalCodeDO.setGenaralCodeId((String) generalCodeRow.get("GC_GENERAL_CODE_ID"));
			generalCodeDO.setCodeTypeId((String) generalCodeRow.get("GC_GCT_CODE_TYPE_ID"));
			generalCodeDO.setClientCode((String) generalCodeRow.get("GC_CLIENT_CODE"));
			generalCodeDO.setDescription((String) generalCodeRow.get("GC_DESCRIPTION"));
			generalCodeDO.setActive((String) generalCodeRow.get("GC_ACTIVE"));
			// Set code type description
			generalCodeDO.setCodeTypeDesc(setGeneralCodeDesc((String) generalCodeRow.get("GC_GCT_CODE_TYPE_ID")));
			// AUTH_COUNT is read as a BigDecimal and truncated to int; a count of 3 gives 3
			// outstanding changes, and a null (no pending requests joined) gives 0.
			generalCodeDO.setOutstandingChanges(generalCodeRow.get("AUTH_COUNT") != null ? Integer
					.valueOf(((BigDecimal) generalCodeRow.get("AUTH_COUNT")).intValue()).intValue() : 0);
		}
		logger.debug("processGenralCodeRow <exit>");
		return generalCodeDO;
	}

	/**
	 * Returns true only when the unique-check query returns no rows. A duplicate is not thrown as
	 * an error; it is logged and reported as false.
	 */
	public boolean checkGeneralCodeUnique(String genaralCodeId, String codeTypeId) {
		logger.debug("checkGeneralCodeUnique <entry>");
		boolean isUnique = false;
		Object parameters[] = null;
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = GeneralCodeSQLUtilsOracle.CHECK_UNIQUE_GENERAL_CODES;
			// The id and type pair is bound twice, in the order id, type, id, type, to fill the
			// four placeholders of the check statement; the Teradata branch binds the same four.
			parameters = new Object[] { genaralCodeId, codeTypeId, genaralCodeId, codeTypeId };
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(GeneralCodeSQLUtilsTeradata.CHECK_UNIQUE_GENERAL_CODES);
			parameters = new Object[] { genaralCodeId, codeTypeId, genaralCodeId, codeTypeId };
		}
		logger.debug("checkGeneralCodeUnique about to execute statement: [" + statementSQL + " parameters:"
				+ Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		logger.debug("checkGeneralCodeUnique statement executed OK");
		Row instrIdRow = null;
		// Only the first returned row is inspected, and its ID column is used just for the log
		// line, so a second conflicting row changes nothing.
		if (rows.size() > 0) {
			String offendingId = "";
			instrIdRow = rows.get(0);
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				offendingId = (String) instrIdRow.get("ID");
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				offendingId = (String) instrIdRow.get("ID");
			}
			// The same four bind values are passed as the message arguments, so the text can name
			// the duplicate id and type.
			String errorMessage = MessageResourcesHelper.getMessage("error.static.duplicate", parameters);
			logger.error(errorMessage + " ID=" + offendingId);
		} else {
			isUnique = true;
		}
		logger.debug("checkGeneralCodeUnique <exit>");
		return isUnique;
	}

	/**
	 * Records an insert request for one general code in a single transaction. Autocommit is off so
	 * that the auth row and its control entry commit or roll back together. The caller's object is
	 * changed: active is set to A here, and inputBy is set inside insertGeneralCodeRecord. The
	 * connection is closed in every path.
	 */
	public void insertGenralCode(GeneralCodeDO generalCode, FDRUser user) throws SDRException {
		logger.debug("insertGenralCode <entry>");
		Connection conn = DatabaseUtil.getConnection();
		try {
			conn.setAutoCommit(false);
			AuthorisationDO authDO = null;
			AuthorisationDAO authDAO = new AuthorisationDAO();
			generalCode.setActive("A");
			// Oracle takes no explicit lock here. On Teradata both the control table and the auth
			// general codes table are write-locked before any insert, inside the same transaction.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				// Oracle version
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
				executeStatement(conn,
						"LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_GENERAL_CODES FOR WRITE;");
			}
			// The returned value is the generated key of the new auth row (GCA_AUTH_ID on
			// Teradata). It becomes the control entry's table row id, which is how the request and
			// its control record are linked.
			long last_seq = insertGeneralCodeRecord(conn, generalCode, user, "I");
			// Add a row to the authorisation control table
			authDO = new AuthorisationDO();
			authDO.setUserId(user.getUserName());
			// The table name and key column written into the control entry must name the table and
			// key that last_seq came from, per dialect.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				authDO.setTableName(GeneralCodeSQLUtilsOracle.AUTHORISATION_TABLE_NAME);
				authDO.setPrimaryKeyColumn(GeneralCodeSQLUtilsOracle.AUTHORISATION_ROW_ID);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				authDO.setTableName("FR_AUTH_GENERAL_CODES");
				authDO.setPrimaryKeyColumn("GCA_AUTH_ID");
			}
			authDO.setTableRowId(String.valueOf(last_seq));
			authDO.setChangeDescription("Insert Record for General Code: " + generalCode.getGenaralCodeId() + ", "
					+ generalCode.getCodeTypeId() + ".");
			authDO.setAction("I");
			authDAO.insertAuthCtlRecord(conn, authDO);
			conn.commit();
		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("insertGenralCode: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("insertGenralCode: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) {
			if (conn != null) {
				try {
					conn.rollback();
				} catch (SQLException e1) {
					logger.error("insertGenralCode: ", e1);
				}
			}
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("insertGenralCode: ", e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}
		logger.debug("insertGenralCode <exit>");
	}

	/**
	 * Inserts one auth row tagged with the given action on the caller's connection and returns its
	 * generated id; it never commits. The user's name is written into the object as inputBy before
	 * the parameters are built. Oracle passes a list to saveObjectGetIDs and takes its number.
	 * Teradata asks insertObjectWithRead for the GCA_AUTH_ID column and converts the first
	 * returned value to long.
	 */
	private long insertGeneralCodeRecord(Connection conn, GeneralCodeDO filter, FDRUser user, String action)
			throws SQLException {
		logger.debug("insertGeneralCodeRecord <entry>");
		filter.setInputBy(user.getUserName());
		Object parameters[] = null;
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			parameters = getOracleParametersForInsert(filter, action);
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			parameters = getTeradataParametersForInsert(filter, action);
		}
		logger.debug("insertGeneralCodeRecord parameters before copy to List:[" + Arrays.toString(parameters) + "]");
		// Arrays.asList gives a fixed-size list view over the same array, which is the form
		// saveObjectGetIDs takes.
		List<Object> params = Arrays.asList(parameters);
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = GeneralCodeSQLUtilsOracle.INSERT_AUTH_GENERAL_CODES;
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(GeneralCodeSQLUtilsTeradata.INSERT_AUTH_GENERAL_CODES);
		}
		logger.debug("insertGeneralCodeRecord about to execute statement: [" + statementSQL + " parameters:"
				+ Arrays.toString(parameters) + "]");
		long ID = 0;
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			ID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[] { "GCA_AUTH_ID", });
			ID = ObjectFormatter.getLong(IDArr.get(0));
		}
		logger.debug("insertGeneralCodeRecord <exit>");
		return ID;
	}

	/**
	 * Seventeen values in fixed order: action, code id, type id, client code, description, client
	 * texts 1 to 10, active, input by. The order must match the placeholders of the Oracle insert
	 * statement.
	 */
	private Object[] getOracleParametersForInsert(GeneralCodeDO filter, String action) {
		Object parameters[] = { action, filter.getGenaralCodeId(), filter.getCodeTypeId(), filter.getClientCode(),
				filter.getDescription(), filter.getClientText1(), filter.getClientText2(), filter.getClientText3(),
				filter.getClientText4(), filter.getClientText5(), filter.getClientText6(), filter.getClientText7(),
				filter.getClientText8(), filter.getClientText9(), filter.getClientText10(), filter.getActive(),
				filter.getInputBy() };

		return parameters;
	}

	/**
	 * Same seventeen values in the same order as the Oracle builder, matched to the Teradata
	 * insert statement's placeholders.
	 */
	private Object[] getTeradataParametersForInsert(GeneralCodeDO filter, String action) {
		Object parameters[] = { action, filter.getGenaralCodeId(), filter.getCodeTypeId(), filter.getClientCode(),
				filter.getDescription(), filter.getClientText1(), filter.getClientText2(), filter.getClientText3(),
				filter.getClientText4(), filter.getClientText5(), filter.getClientText6(), filter.getClientText7(),
				filter.getClientText8(), filter.getClientText9(), filter.getClientText10(), filter.getActive(),
				filter.getInputBy() };

		return parameters;
	}

	/**
	 * Loads one full record, including client texts, on a connection that findObjects obtains
	 * itself. Only the first row is used. When nothing matches, an empty object with all fields
	 * unset is returned, not null, so callers must check its fields to detect a miss.
	 */
	public GeneralCodeDO getGeneralCode(String genaralCodeId, String codeTypeId) {
		logger.debug("getGeneralCode <entry>");
		GeneralCodeDO generalCodeDO = new GeneralCodeDO();
		Row generalCodeRow = null;
		String statementSQL = "";
		List<Row> rows = null;
		Object params[] = null;

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = GeneralCodeSQLUtilsOracle.SELECT_GENERAL_CODE;
			params = new Object[] { genaralCodeId, codeTypeId };
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(GeneralCodeSQLUtilsTeradata.SELECT_GENERAL_CODE);
			params = new Object[] { genaralCodeId, codeTypeId };
		}
		// Only the statement text is logged here; the id and type values are not included.
		logger.debug(
				"getGeneralCode about to execute statement: [" + statementSQL + " " + "parameter:" + "]");
		rows = findObjects(statementSQL, params);
		logger.debug("getGeneralCode statement executed OK");
		if (rows.size() > 0) {
			generalCodeRow = rows.get(0);
			if (generalCodeRow != null) {
				generalCodeDO.setGenaralCodeId((String) generalCodeRow.get("GC_GENERAL_CODE_ID"));
				generalCodeDO.setCodeTypeId((String) generalCodeRow.get("GC_GCT_CODE_TYPE_ID"));
				generalCodeDO.setClientCode((String) generalCodeRow.get("GC_CLIENT_CODE"));
				generalCodeDO.setDescription((String) generalCodeRow.get("GC_DESCRIPTION"));
				generalCodeDO.setClientText1((String) generalCodeRow.get("GC_CLIENT_TEXT1"));
				generalCodeDO.setClientText2((String) generalCodeRow.get("GC_CLIENT_TEXT2"));
				generalCodeDO.setClientText3((String) generalCodeRow.get("GC_CLIENT_TEXT3"));
				generalCodeDO.setClientText4((String) generalCodeRow.get("GC_CLIENT_TEXT4"));
				generalCodeDO.setClientText5((String) generalCodeRow.get("GC_CLIENT_TEXT5"));
				generalCodeDO.setClientText6((String) generalCodeRow.get("GC_CLIENT_TEXT6"));
				generalCodeDO.setClientText7((String) generalCodeRow.get("GC_CLIENT_TEXT7"));
				generalCodeDO.setClientText8((String) generalCodeRow.get("GC_CLIENT_TEXT8"));
				generalCodeDO.setClientText9((String) generalCodeRow.get("GC_CLIENT_TEXT9"));
				generalCodeDO.setClientText10((String) generalCodeRow.get("GC_CLIENT_TEXT10"));
				generalCodeDO.setActive((String) generalCodeRow.get("GC_ACTIVE"));
				// Set code type description
				generalCodeDO.setCodeTypeDesc(setGeneralCodeDesc((String) generalCodeRow.get("GC_GCT_CODE_TYPE_ID")));
			}
			logger.debug("getGeneralCode <exit>");
			return generalCodeDO;
		}
		return generalCodeDO;
	}

	/**
	 * Same mapping as the overload above, but the lookup runs on the caller's connection, so it
	 * sees that transaction's state and SQL errors reach the caller as SQLException. The code type
	 * name lookup inside still uses setGeneralCodeDesc, which does not use this connection.
	 */
	public GeneralCodeDO getGeneralCode(String genaralCodeId, String codeTypeId, Connection conn) throws SQLException {
		logger.debug("getGeneralCode <entry>");
		GeneralCodeDO generalCodeDO = new GeneralCodeDO();
		Row generalCodeRow = null;
		String statementSQL = "";
		List<Row> rows = null;
		Object params[] = null;

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = GeneralCodeSQLUtilsOracle.SELECT_GENERAL_CODE;
			params = new Object[] { genaralCodeId, codeTypeId };
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(GeneralCodeSQLUtilsTeradata.SELECT_GENERAL_CODE);
			params = new Object[] { genaralCodeId, codeTypeId };
		}
		logger.debug(
				"getGeneralCode about to execute statement: [" + statementSQL + " " + "parameter:" + "]");
		rows = findObjects(conn, statementSQL, params);
		logger.debug("getGeneralCode statement executed OK");
		if (rows.size() > 0) {
			generalCodeRow = rows.get(0);
			if (generalCodeRow != null) {
				generalCodeDO.setGenaralCodeId((String) generalCodeRow.get("GC_GENERAL_CODE_ID"));
				generalCodeDO.setCodeTypeId((String) generalCodeRow.get("GC_GCT_CODE_TYPE_ID"));
				generalCodeDO.setClientCode((String) generalCodeRow.get("GC_CLIENT_CODE"));
				generalCodeDO.setDescription((String) generalCodeRow.get("GC_DESCRIPTION"));
				generalCodeDO.setClientText1((String) generalCodeRow.get("GC_CLIENT_TEXT1"));
				generalCodeDO.setClientText2((String) generalCodeRow.get("GC_CLIENT_TEXT2"));
				generalCodeDO.setClientText3((String) generalCodeRow.get("GC_CLIENT_TEXT3"));
				generalCodeDO.setClientText4((String) generalCodeRow.get("GC_CLIENT_TEXT4"));
				generalCodeDO.setClientText5((String) generalCodeRow.get("GC_CLIENT_TEXT5"));
				generalCodeDO.setClientText6((String) generalCodeRow.get("GC_CLIENT_TEXT6"));
				generalCodeDO.setClientText7((String) generalCodeRow.get("GC_CLIENT_TEXT7"));
				generalCodeDO.setClientText8((String) generalCodeRow.get("GC_CLIENT_TEXT8"));
				generalCodeDO.setClientText9((String) generalCodeRow.get("GC_CLIENT_TEXT9"));
				generalCodeDO.setClientText10((String) generalCodeRow.get("GC_CLIENT_TEXT10"));
				generalCodeDO.setActive((String) generalCodeRow.get("GC_ACTIVE"));
				// Set code type description
				generalCodeDO.setCodeTypeDesc(setGeneralCodeDesc((String) generalCodeRow.get("GC_GCT_CODE_TYPE_ID")));
			}
			logger.debug("getGeneralCode <exit>");
			return generalCodeDO;
		}
		return generalCodeDO;
	}

	/**
	 * Returns every history row for the id and type pair, in the order the audit query yields
	 * them, with an empty list when there are none. Each row is mapped with full details plus
	 * input and auth users, auth status and the input, validity and delete timestamps. It also
	 * fetches the code type name with one query per row.
	 */
	public List<GeneralCodeDO> getAuditGeneralCodes(String genaralCodeId, String codeTypeId) {
		logger.debug("getAuditGeneralCodes <entry>");
		List<GeneralCodeDO> auditData = new LinkedList<GeneralCodeDO>();
		Object[] parameters = null;
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = GeneralCodeSQLUtilsOracle.GENERAL_CODES_AUD;
			// Oracle binds a String array and Teradata an Object array; both carry the same two
			// values in the same order.
			parameters = new String[] { genaralCodeId, codeTypeId };
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(GeneralCodeSQLUtilsTeradata.GENERAL_CODES_AUD);
			parameters = new Object[] { genaralCodeId, codeTypeId };
		}
		logger.debug("getAuditGeneralCodes about to execute statement: [" + statementSQL + " parameter:"
				+ Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		logger.debug("getAuditGeneralCodes statement executed OK");
		for (Row generalCodeRow : rows) {
			GeneralCodeDO generalCodeDO = new GeneralCodeDO();
			generalCodeDO.setGenaralCodeId((String) generalCodeRow.get("GC_GENERAL_CODE_ID"));
			generalCodeDO.setCodeTypeId((String) generalCodeRow.get("GC_GCT_CODE_TYPE_ID"));
			generalCodeDO.setCodeTypeDesc(setGeneralCodeDesc((String) generalCodeRow.get("GC_GCT_CODE_TYPE_ID")));
			generalCodeDO.setClientCode((String) generalCodeRow.get("GC_CLIENT_CODE"));
			generalCodeDO.setDescription((String) generalCodeRow.get("GC_DESCRIPTION"));
			generalCodeDO.setClientText1((String) generalCodeRow.get("GC_CLIENT_TEXT1"));
			generalCodeDO.setClientText2((String) generalCodeRow.get("GC_CLIENT_TEXT2"));
			generalCodeDO.setClientText3((String) generalCodeRow.get("GC_CLIENT_TEXT3"));
			generalCodeDO.setClientText4((String) generalCodeRow.get("GC_CLIENT_TEXT4"));
			generalCodeDO.setClientText5((String) generalCodeRow.get("GC_CLIENT_TEXT5"));
			generalCodeDO.setClientText6((String) generalCodeRow.get("GC_CLIENT_TEXT6"));
			generalCodeDO.setClientText7((String) generalCodeRow.get("GC_CLIENT_TEXT7"));
			generalCodeDO.setClientText8((String) generalCodeRow.get("GC_CLIENT_TEXT8"));
			generalCodeDO.setClientText9((String) generalCodeRow.get("GC_CLIENT_TEXT9"));
			generalCodeDO.setClientText10((String) generalCodeRow.get("GC_CLIENT_TEXT10"));
			generalCodeDO.setActive((String) generalCodeRow.get("GC_ACTIVE"));
			generalCodeDO.setInputBy((String) generalCodeRow.get("GC_INPUT_BY"));
			generalCodeDO.setAuthBy((String) generalCodeRow.get("GC_AUTH_BY"));
			generalCodeDO.setAuthStatus((String) generalCodeRow.get("GC_AUTH_STATUS"));
			generalCodeDO.setInputTime((Date) generalCodeRow.get("GC_INPUT_TIME"));
			generalCodeDO.setValidFrom((Date) generalCodeRow.get("GC_VALID_FROM"));
			generalCodeDO.setValidTo((Date) generalCodeRow.get("GC_VALID_TO"));
			generalCodeDO.setDeleteTime((Date) generalCodeRow.get("GC_DELETE_TIME"));

			auditData.add(generalCodeDO);
		}
		logger.debug("getAuditGeneralCodes <exit>");
		return auditData;
	}

	/**
	 * Records a delete request for every entry in the list inside one transaction, so one failure
	 * rolls back the requests for all entries. An empty list still takes the Teradata locks and
	 * commits nothing. Each request carries the stored values rather than the caller's, marked
	 * inactive and tagged D.
	 */
	public void deleteGeneralCode(List<GeneralCodeDO> generalCode, FDRUser user) throws SDRException {
		logger.debug("deleteGeneralCode <entry>");
		Connection conn = DatabaseUtil.getConnection();
		try {
			conn.setAutoCommit(false);
			AuthorisationDO authDO = null;
			AuthorisationDAO authDAO = new AuthorisationDAO();
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				// Oracle version
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
				executeStatement(conn,
						"LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_GENERAL_CODES FOR WRITE;");
			}
			for (GeneralCodeDO genCodeDO : generalCode) {
				// The record is reloaded on the transaction's connection using only the id and
				// type from the caller's entry. Reassigning the loop variable does not change the
				// caller's list. If no stored row matches, the empty object returned is what gets
				// inserted.
				genCodeDO = getGeneralCode(genCodeDO.getGenaralCodeId(), genCodeDO.getCodeTypeId(), conn);
				// The delete request stores active as I, while insert requests store A.
				genCodeDO.setActive("I");
				long last_seq = insertGeneralCodeRecord(conn, genCodeDO, user, "D");
				// Add a row to the authorisation control table
				authDO = new AuthorisationDO();
				authDO.setUserId(user.getUserName());
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					authDO.setTableName(GeneralCodeSQLUtilsOracle.AUTHORISATION_TABLE_NAME);
					authDO.setPrimaryKeyColumn(GeneralCodeSQLUtilsOracle.AUTHORISATION_ROW_ID);
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					authDO.setTableName("FR_AUTH_GENERAL_CODES");
					authDO.setPrimaryKeyColumn("GCA_AUTH_ID");
				}
				// Each entry gets its own control entry pointing at the auth row just inserted for
				// it.
				authDO.setTableRowId(String.valueOf(last_seq));
				authDO.setChangeDescription("Delete Record for General Code: " + genCodeDO.getGenaralCodeId() + ", "
						+ genCodeDO.getCodeTypeId() + ".");
				authDO.setAction("D");
				authDAO.insertAuthCtlRecord(conn, authDO);
			}
			conn.commit();
		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("deleteGeneralCode: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("deleteGeneralCode: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) {
			if (conn != null) {
				try {
					conn.rollback();
				} catch (SQLException e1) {
					logger.error("deleteGeneralCode: ", e1);
				}
			}
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("deleteGeneralCode: ", e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}
		logger.debug("deleteGeneralCode <exit>");
	}

	/**
	 * Records an update request using the caller's object as given. Unlike insert it does not set
	 * active, and unlike delete it does not reload stored values, so every field the caller leaves
	 * unset is inserted as it stands. Transaction, locking, rollback and close behaviour follow
	 * insertGenralCode.
	 */
	public void updateGeneralCode(GeneralCodeDO generalCode, FDRUser user) throws SDRException {
		logger.debug("updateGeneralCode <entry>");
		Connection conn = DatabaseUtil.getConnection();
		try {
			conn.setAutoCommit(false);
			AuthorisationDO authDO = null;
			AuthorisationDAO authDAO = new AuthorisationDAO();
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				// Oracle version
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
				executeStatement(conn,
						"LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_GENERAL_CODES FOR WRITE;");
			}
			// Tagged U; inputBy on the caller's object is set to the user's name inside this call.
			long last_seq = insertGeneralCodeRecord(conn, generalCode, user, "U");
			// Add a row to the authorisation control table
			authDO = new AuthorisationDO();
			authDO.setUserId(user.getUserName());
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				authDO.setTableName(GeneralCodeSQLUtilsOracle.AUTHORISATION_TABLE_NAME);
				authDO.setPrimaryKeyColumn(GeneralCodeSQLUtilsOracle.AUTHORISATION_ROW_ID);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				authDO.setTableName("FR_AUTH_GENERAL_CODES");
				authDO.setPrimaryKeyColumn("GCA_AUTH_ID");
			}
			authDO.setTableRowId(String.valueOf(last_seq));
			authDO.setChangeDescription("Update Record for General Code: " + generalCode.getGenaralCodeId() + ", "
					+ generalCode.getCodeTypeId() + ".");
			authDO.setAction("U");
			authDAO.insertAuthCtlRecord(conn, authDO);
			conn.commit();
		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("updateGeneralCode: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("updateGeneralCode: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) {
			if (conn != null) {
				try {
					conn.rollback();
				} catch (SQLException e1) {
					logger.error("updateGeneralCode: ", e1);
				}
			}
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("updateGeneralCode: ", e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}
		logger.debug("updateGeneralCode <exit>");
	}

	/**
	 * Returns, rather than sets, the name of the code type whose id is passed in; the callers
	 * above pass the row's type id. It runs its own query. If several rows come back, the loop
	 * keeps the last GCT_CODE_TYPE_NAME, and no rows gives null.
	 */
	public String setGeneralCodeDesc(String generalCode) {
		logger.debug("setGeneralCodeDesc <entry>");
		Object[] parameters = null;
		String desc = null;
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = GeneralCodeSQLUtilsOracle.SELECT_GENERAL_CODE_TYPES;
			parameters = new String[] { generalCode };
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(GeneralCodeSQLUtilsTeradata.SELECT_GENERAL_CODE_TYPES);
			parameters = new Object[] { generalCode };
		}
		logger.debug("setGeneralCodeDesc about to execute statement: [" + statementSQL + " parameter:"
				+ Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		logger.debug("setGeneralCodeDesc statement executed OK");
		for (Row generalCodeRow : rows) {
			desc = (String) generalCodeRow.get("GCT_CODE_TYPE_NAME");
		}
		logger.debug("setGeneralCodeDesc <exit>");
		return desc;
	}
}
