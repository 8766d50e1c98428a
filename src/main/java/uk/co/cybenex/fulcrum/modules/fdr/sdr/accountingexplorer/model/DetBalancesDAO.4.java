package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * Reads FAK and EBA definitions, entities and journal lines, and maps them into DetBalancesDO
 * objects. SQL is chosen per dialect: Oracle text is built here, and Teradata text comes from
 * prepareSQL over shared constants.
 */
public class DetBalancesDAO extends GenericDAO implements Globals {

	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(DetBalancesDAO.class);

	/**
	 * method to get the unused segment columns (eg. if no Fak segment1 exists then we do not use this when populating the GUI)
	 */
	public DetBalancesDO getUnusedSegmentsAndAttr() {

		logger.debug("getUnusedSegmentsAndAttr <entry>");

		List<Row> rows;

		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// Each UNION branch counts the definitions whose segment N name is 'NOT USED' and puts
			// NULL in every other column. The last branch counts all definitions. The outer SUMs
			// ignore the NULLs and fold everything into one row. COUNTER is the MAX, which is
			// always the total, since no filtered count can exceed it.
			statementSQL = "select sum(s1) FAK_SEG1 "
					+ ",sum(s2) FAK_SEG2 " + ",sum(s3) FAK_SEG3 "
					+ ",sum(s4) FAK_SEG4 " + ",sum(s5) FAK_SEG5 "
					+ ",sum(s6) FAK_SEG6 " + ",sum(s7) FAK_SEG7 "
					+ ",sum(s8) FAK_SEG8 " + ",sum(s9) FAK_SEG9 "
					+ ",sum(s10) FAK_SEG10 " + ",max(counter) COUNTER "
					+ "from (" + "select count(FD_SEGMENT_1_NAME) s1"
					+ ", NULL s2, NULL s3, NULL s4, NULL s5"
					+ ", NULL s6, NULL s7, NULL s8, NULL s9, NULL s10"
					+ ", count(1) counter " + "from SLR_FAK_DEFINITIONS "
					+ "where FD_SEGMENT_1_NAME = 'NOT USED' " + "union "
					+ "select NULL, count(FD_SEGMENT_2_NAME) s2,"
					+ " NULL s3, NULL s4, NULL s5"
					+ ", NULL s6, NULL s7, NULL s8, NULL s9, NULL s10"
					+ ", count(1) " + "from SLR_FAK_DEFINITIONS "
					+ "where FD_SEGMENT_2_NAME = 'NOT USED' " + "union "
					+ "select NULL, NULL" + ", count(FD_SEGMENT_3_NAME) s3, "
					+ "NULL s4, NULL s5, "
					+ "NULL s6, NULL s7, NULL s8, NULL s9, NULL s10, "
					+ "count(1) " + "from SLR_FAK_DEFINITIONS "
					+ "where FD_SEGMENT_3_NAME = 'NOT USED' " + "union "
					+ "select NULL, NULL, NULL, count(FD_SEGMENT_4_NAME) s4, "
					+ "NULL s5, NULL s6, NULL s7, NULL s8, NULL s9, NULL s10, "
					+ "count(1) " + "from SLR_FAK_DEFINITIONS "
					+ "where FD_SEGMENT_4_NAME = 'NOT USED' " + "union "
					+ "select NULL, NULL, NULL, NULL, count(FD_SEGMENT_5_NAME) s5, "
					+ "NULL s6, NULL s7, NULL s8, NULL s9, NULL s10, "
					+ "count(1) " + "from SLR_FAK_DEFINITIONS "
					+ "where FD_SEGMENT_5_NAME = 'NOT USED' " + "union "
					+ "select NULL, NULL, NULL, NULL, NULL, "
					+ "count(FD_SEGMENT_6_NAME) s6, NULL s7, NULL s8, NULL s9, NULL s10, "
					+ "count(1) " + "from SLR_FAK_DEFINITIONS "
					+ "where FD_SEGMENT_6_NAME = 'NOT USED' " + "union "
					+ "select NULL, NULL, NULL, NULL, NULL, NULL, count(FD_SEGMENT_7_NAME) s7, "
					+ "NULL s8, NULL s9, NULL s10, " + "count(1) "
					+ "from SLR_FAK_DEFINITIONS "
					+ "where FD_SEGMENT_7_NAME = 'NOT USED'"
					+ " union " + " select NULL, NULL, NULL, NULL, NULL, NULL, NULL, "
					+ "count(FD_SEGMENT_8_NAME) s8, NULL s9, NULL s10, " + "count(1) "
					+ "from SLR_FAK_DEFINITIONS "
					+ "where FD_SEGMENT_8_NAME = 'NOT USED'"
					+ " union " + " select NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, "
					+ "count(FD_SEGMENT_9_NAME) s9, NULL s10, " + "count(1) "
					+ "from SLR_FAK_DEFINITIONS "
					+ "where FD_SEGMENT_9_NAME = 'NOT USED'"
					+ " union " + " select NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, "
					+ "NULL,count(FD_SEGMENT_7_NAME) s10, " + "count(1) "
					+ "from SLR_FAK_DEFINITIONS "
					+ "where FD_SEGMENT_10_NAME = 'NOT USED' "
					+ "union " + "select NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, "
					+ "NULL,NULL,count(1) " + "from SLR_FAK_DEFINITIONS "
					+ ") ";
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// Teradata text comes from the shared constant after prepareSQL rather than being
			// inlined.
			statementSQL = this.prepareSQL(SumBalancesSQLUtilsTeradata.SELECT_FAK_DEFINITIONS_UNUSED_SEGMENTS);
		}

		logger.debug("getUnusedSegments about to execute statement: [" + statementSQL + "]");

		rows = findObjects(statementSQL);
		logger.debug("getUnusedSegments statement executed OK");

		//set value in do
		DetBalancesDO detBalancesDO = new DetBalancesDO();
		// The aggregate query yields a single row. Flags are only ever cleared here, so any flag
		// not cleared keeps whatever value DetBalancesDO starts with.
		for (Row row : rows) {
			// A segment is hidden when every definition marks it 'NOT USED', or when its message
			// key is "N" in any case. Example: 4 definitions with 4 'NOT USED' gives 4 == 4, so it
			// is hidden; 3 of 4 keeps it. With no definitions at all, every count and COUNTER is
			// 0, so every segment is hidden.
			if ((getLongValue((BigDecimal) row.get("FAK_SEG1")) == getLongValue((BigDecimal) row.get("COUNTER"))) || "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("sum.balances.use.fak.segment1"))) {
				detBalancesDO.setUseFakSegment1(false);
			}
			if ((getLongValue((BigDecimal) row.get("FAK_SEG2")) == getLongValue((BigDecimal) row.get("COUNTER"))) || "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("sum.balances.use.fak.segment2"))) {
				detBalancesDO.setUseFakSegment2(false);
			}
			if ((getLongValue((BigDecimal) row.get("FAK_SEG3")) == getLongValue((BigDecimal) row.get("COUNTER"))) || "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("sum.balances.use.fak.segment3"))) {
				detBalancesDO.setUseFakSegment3(false);
			}
			if ((getLongValue((BigDecimal) row.get("FAK_SEG4")) == getLongValue((BigDecimal) row.get("COUNTER"))) || "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("sum.balances.use.fak.segment4"))) {
				detBalancesDO.setUseFakSegment4(false);
			}
			if ((getLongValue((BigDecimal) row.get("FAK_SEG5")) == getLongValue((BigDecimal) row.get("COUNTER"))) || "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("sum.balances.use.fak.segment5"))) {
				detBalancesDO.setUseFakSegment5(false);
			}
			if ((getLongValue((BigDecimal) row.get("FAK_SEG6")) == getLongValue((BigDecimal) row.get("COUNTER"))) || "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("sum.balances.use.fak.segment6"))) {
				detBalancesDO.setUseFakSegment6(false);
			}
			if ((getLongValue((BigDecimal) row.get("FAK_SEG7")) == getLongValue((BigDecimal) row.get("COUNTER"))) || "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("sum.balances.use.fak.segment7"))) {
				detBalancesDO.setUseFakSegment7(false);
			}
			if ((getLongValue((BigDecimal) row.get("FAK_SEG8")) == getLongValue((BigDecimal) row.get("COUNTER"))) || "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("sum.balances.use.fak.segment8"))) {
				detBalancesDO.setUseFakSegment8(false);
			}
			if ((getLongValue((BigDecimal) row.get("FAK_SEG9")) == getLongValue((BigDecimal) row.get("COUNTER"))) || "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("sum.balances.use.fak.segment9"))) {
				detBalancesDO.setUseFakSegment9(false);
			}
			if ((getLongValue((BigDecimal) row.get("FAK_SEG10")) == getLongValue((BigDecimal) row.get("COUNTER"))) || "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("sum.balances.use.fak.segment9"))) {
				detBalancesDO.setUseFakSegment10(false);
			}
		}

		// Same scheme as the FAK query, applied to the five EBA attributes of SLR_EBA_DEFINITIONS.
		// The counts are taken against that table's own total.
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			//check for unused det segment attributes
			statementSQL = "SELECT "
					+ "SUM(eba1) EBA_ATTR1 , SUM(eba2) EBA_ATTR2 , SUM(eba3) EBA_ATTR3 , SUM(eba4) EBA_ATTR4 , "
					+ " SUM(eba5) EBA_ATTR5 , MAX(counter) COUNTER "
					+ "FROM ( "
					+ "  \tSELECT "
					+ "COUNT(ED_ATTRIBUTE_1_NAME) eba1, NULL eba2, NULL eba3, NULL eba4, NULL eba5, COUNT(1) counter "
					+ "\tFROM SLR_EBA_DEFINITIONS "
					+ "\tWHERE ED_ATTRIBUTE_1_NAME = 'NOT USED' UNION "
					+ "\tSELECT NULL eba1, COUNT(ED_ATTRIBUTE_2_NAME) eba2, NULL eba3, NULL eba4, NULL eba5, COUNT(1) counter FROM SLR_EBA_DEFINITIONS "
					+ "\tWHERE ED_ATTRIBUTE_2_NAME = 'NOT USED' UNION "
					+ "\tSELECT NULL eba1, NULL eba2, COUNT(ED_ATTRIBUTE_3_NAME) eba3, NULL eba4, NULL eba5, COUNT(1) counter FROM SLR_EBA_DEFINITIONS "
					+ "\tWHERE ED_ATTRIBUTE_3_NAME = 'NOT USED' UNION "
					+ "\tSELECT NULL eba1, NULL eba2, NULL eba3, COUNT(ED_ATTRIBUTE_4_NAME) eba4, NULL eba5, COUNT(1) counter FROM SLR_EBA_DEFINITIONS "
					+ "\tWHERE ED_ATTRIBUTE_4_NAME = 'NOT USED' UNION "
					+ "\tSELECT NULL eba1, NULL eba2, NULL eba3, NULL eba4, COUNT(ED_ATTRIBUTE_5_NAME) eba5, COUNT(1) counter FROM   SLR_EBA_DEFINITIONS "
					+ "\tWHERE ED_ATTRIBUTE_5_NAME = 'NOT USED' UNION "
					+ "\tSELECT NULL, NULL, NULL, NULL, NULL, COUNT(1) counter "
					+ "\tFROM SLR_EBA_DEFINITIONS " + " )";
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = this.prepareSQL(DetBalancesSQLUtilsTeradata.SELECT_EBA_DEFINITIONS_UNUSED_ATTRIBUTES);
		}

		logger.debug("getUnusedSegmentsAndAttr about to execute statement: [" + statementSQL + "]");
		rows.clear();
		rows = findObjects(statementSQL);
		logger.debug("getUnusedSegmentsAndAttr statement executed OK");

		//set value in do
		for (Row ebaRow : rows) {
			// An attribute is hidden when all EBA definitions mark it 'NOT USED' or when its
			// "det.balances.use.eba" key is "N". It reuses the DetBalancesDO built from the FAK
			// results, so both sets of flags come back together.
			if ((getLongValue((BigDecimal) ebaRow.get("EBA_ATTR1")) == getLongValue((BigDecimal) ebaRow.get("COUNTER")))|| "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("det.balances.use.eba.attr1"))) {
				detBalancesDO.setUseEbaAttribute1(false);
			}
			if ((getLongValue((BigDecimal) ebaRow.get("EBA_ATTR2")) == getLongValue((BigDecimal) ebaRow.get("COUNTER")))|| "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("det.balances.use.eba.attr2"))) {
				detBalancesDO.setUseEbaAttribute2(false);
			}
			if ((getLongValue((BigDecimal) ebaRow.get("EBA_ATTR3")) == getLongValue((BigDecimal) ebaRow.get("COUNTER")))|| "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("det.balances.use.eba.attr3"))) {
				detBalancesDO.setUseEbaAttribute3(false);
			}
			if ((getLongValue((BigDecimal) ebaRow.get("EBA_ATTR4")) == getLongValue((BigDecimal) ebaRow.get("COUNTER")))|| "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("det.balances.use.eba.attr4"))) {
				detBalancesDO.setUseEbaAttribute4(false);
			}
			if ((getLongValue((BigDecimal) ebaRow.get("EBA_ATTR5")) == getLongValue((BigDecimal) ebaRow.get("COUNTER")))|| "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("det.balances.use.eba.attr5"))) {
				detBalancesDO.setUseEbaAttribute5(false);
			}
		}

		return detBalancesDO;

	}

	/**
	 * this method returns all slr_entity records for the given user
	 */
	private List<SlrEntitiesDO> getSlrEntities(FDRUser user) {

		logger.debug("getSlrEntities <entry>");

		List<Object> parameters = new LinkedList<Object>();
		// The user id is the only bind parameter and is passed as a BigDecimal.
		parameters.add(new BigDecimal(user.getUserId()));
		List<Row> rows;
		String statementSQL = "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = SumBalancesSQLUtilsOracle.SELECT_SLR_ENTITIES;
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = this.prepareSQL(SumBalancesSQLUtilsTeradata.SELECT_SLR_ENTITIES);
		}

		logger.debug(new StringBuilder().append("getSlrEntities about to execute statement: [").append(statementSQL).append("]").append(" parameters[").append(parameters.toArray()).append("]").toString());
		rows = findObjects(statementSQL, parameters.toArray());
		logger.debug("getSlrEntities statement executed OK");

		List<SlrEntitiesDO> slrEntitesList = new LinkedList<SlrEntitiesDO>();

		//process rows and loop round inserting into the slrEntitesList
		for (Row slRow : rows) {
			// convert to an SlrEntitiesDO
			if (slRow != null) {
				SlrEntitiesDO slrEntitiesDO = new SlrEntitiesDO();

				slrEntitiesDO.setEntity((String) slRow.get("ENT_ENTITY"));
				slrEntitiesDO.setEntityShortCode((String) slRow.get("ENT_ENTITY_SHORT_CODE"));

				slrEntitesList.add(slrEntitiesDO);

			}//end of if

		}//end of for each row loop
		logger.debug("getSlrEntities <exit>");
		return slrEntitesList;
	}

	/**
	 * Maps each journal row, then stamps it with the request's report date, currency display
	 * choices and source action. Every result therefore carries the same request context.
	 */
	private List<DetBalancesDO> processJournalRows(List<Row> rows, DetBalancesDO dbdo) {

		logger.debug("processJournalRows <entry>");

		List<DetBalancesDO> detList = new LinkedList<DetBalancesDO>();
		DetBalancesDO detBalancesDO = null;
		for (Row row : rows) {
			detBalancesDO = processJournalRow(row);
			detBalancesDO.setStringReportDate(dbdo.getStringReportDate());
			// The report date is reparsed for each row. A string that does not fit yyyyMMddHHmmss
			// gives a null report date rather than an exception.
			detBalancesDO.setReportDate(getDateFromString(dbdo.getStringReportDate()));
			detBalancesDO.setJournalTransactionCurrDisplay(dbdo.getJournalTransactionCurrDisplay());
			detBalancesDO.setJournalBaseCurrDisplay(dbdo.getJournalBaseCurrDisplay());
			detBalancesDO.setJournalLocalCurrDisplay(dbdo.getJournalLocalCurrDisplay());
			detBalancesDO.setSourceAction(dbdo.getSourceAction());
			detList.add(detBalancesDO);
		}
		logger.debug("processJournalRows <exit>");
		return detList;
	}

	private DetBalancesDO processJournalRow(Row r) {

		logger.debug("processJournalRow <entry>");
		DetBalancesDO detBalancesDO = new DetBalancesDO();
		// A null row still yields a new, empty DetBalancesDO, so callers never receive null from
		// here.
		if (r != null) {
			detBalancesDO.setLegalEntity((String) r.get("JL_ENTITY"));
			detBalancesDO.setFakSegment1((String) r.get("JL_SEGMENT_1"));
			detBalancesDO.setFakSegment2((String) r.get("JL_SEGMENT_2"));
			detBalancesDO.setFakSegment3((String) r.get("JL_SEGMENT_3"));
			detBalancesDO.setFakSegment4((String) r.get("JL_SEGMENT_4"));
			detBalancesDO.setFakSegment5((String) r.get("JL_SEGMENT_5"));
			detBalancesDO.setFakSegment6((String) r.get("JL_SEGMENT_6"));
			detBalancesDO.setFakSegment7((String) r.get("JL_SEGMENT_7"));
			detBalancesDO.setFakSegment8((String) r.get("JL_SEGMENT_8"));
			detBalancesDO.setFakSegment9((String) r.get("JL_SEGMENT_9"));
			detBalancesDO.setFakSegment10((String) r.get("JL_SEGMENT_10"));
			detBalancesDO.setEbaAttribute1((String) r.get("JL_ATTRIBUTE_1"));
			detBalancesDO.setEbaAttribute2((String) r.get("JL_ATTRIBUTE_2"));
			detBalancesDO.setEbaAttribute3((String) r.get("JL_ATTRIBUTE_3"));
			detBalancesDO.setEbaAttribute4((String) r.get("JL_ATTRIBUTE_4"));
			detBalancesDO.setEbaAttribute5((String) r.get("JL_ATTRIBUTE_5"));
			detBalancesDO.setAccount((String) r.get("JL_ACCOUNT"));
			detBalancesDO.setBalanceDate((Date) r.get("JL_VALUE_DATE"));
			// ////////////////////////////////////////////
			// base currency
			// ////////////////////////////////////////////
			detBalancesDO.setJournalBaseCurr((String) r.get("JL_BASE_CCY"));
			// Amounts are read as strings. Only the rates are converted, and only when the column
			// is non-null, so a missing rate leaves the object's default in place.
			detBalancesDO.setJournalBaseAmount((String) r.get("JL_BASE_AMOUNT"));
			if (r.get("JL_BASE_RATE") != null) {
				detBalancesDO.setJournalBaseRate(getDoubleValue((BigDecimal) r.get("JL_BASE_RATE")));
			}
			// //////////////////////////////////////////////
			// Transaction Currency
			// //////////////////////////////////////////////
			detBalancesDO.setJournalTransactionCurr((String) r.get("JL_TRAN_CCY"));
			detBalancesDO.setJournalTransactionAmount((String) r.get("JL_TRAN_AMOUNT"));
			// //////////////////////////////////////////
			// local currency
			// /////////////////////////////////////////
			detBalancesDO.setJournalLocalCurr((String) r.get("JL_LOCAL_CCY"));
			detBalancesDO.setJournalLocalAmount((String) r.get("JL_LOCAL_AMOUNT"));
			if (r.get("JL_LOCAL_RATE") != null) {
				detBalancesDO.setJournalLocalRate(getDoubleValue((BigDecimal) r.get("JL_LOCAL_RATE")));
			}
			detBalancesDO.setJournalDescription((String) r.get("JL_DESCRIPTION"));
			detBalancesDO.setEffectiveDate((Date) r.get("JL_EFFECTIVE_DATE"));
			detBalancesDO.setJournalHeaderId(getLongValue((BigDecimal) r.get("JL_JRNL_HDR_ID")));
			detBalancesDO.setJournalLineNumber(getLongValue((BigDecimal) r.get("JL_JRNL_LINE_NUMBER")));
			detBalancesDO.setJournalReference1((String) r.get("JL_REFERENCE_1"));
			detBalancesDO.setJournalReference2((String) r.get("JL_REFERENCE_2"));
			detBalancesDO.setJournalReference3((String) r.get("JL_REFERENCE_3"));
			detBalancesDO.setJournalReference4((String) r.get("JL_REFERENCE_4"));
			detBalancesDO.setJournalReference5((String) r.get("JL_REFERENCE_5"));
			detBalancesDO.setJournalReference6((String) r.get("JL_REFERENCE_6"));
			detBalancesDO.setJournalReference7((String) r.get("JL_REFERENCE_7"));
			detBalancesDO.setJournalReference8((String) r.get("JL_REFERENCE_8"));
			detBalancesDO.setJournalReference9((String) r.get("JL_REFERENCE_9"));
			detBalancesDO.setJournalReference10((String) r.get("JL_REFERENCE_10"));
			detBalancesDO.setJournalSourceId((String) r.get("JL_SOURCE_JRNL_ID"));
			detBalancesDO.setJournalStatus((String) r.get("JL_JRNL_STATUS"));
			// JRNL_ATTACHMENT_COUNT must be present. Unlike the rates it is not null-checked, and
			// a null here throws NullPointerException. Any count above zero sets the flag, and
			// zero leaves it false.
			detBalancesDO.setJournalAttachmentExists(((BigDecimal) (r.get("JRNL_ATTACHMENT_COUNT"))).compareTo(BigDecimal.ZERO) > 0 ? true : false);
		}
		return detBalancesDO;

	}

	/**
	 * True only when exactly one SLR_FAK_COMBINATIONS row has this FC_FAK_ID. Zero matches,
	 * duplicate matches or an empty result all give false.
	 */
	public boolean validateFakCombinationsID(String fakCombinationsId) {

		logger.debug("validateFakCombinationsID <entry>");

		boolean valid = false;

		String[] parameters = { fakCombinationsId };
		String statementSQL = "";
		List<Row> rows;

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// The id is bound positionally as :1, never concatenated into the SQL text.
			statementSQL = "SELECT COUNT(*) FAK_COMBINATIONS_COUNT "
					+ "FROM SLR_FAK_COMBINATIONS "
					+ "WHERE FC_FAK_ID = :1 ";
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = this.prepareSQL(DetBalancesSQLUtilsTeradata.SELECT_COUNT_FAK_COMBINATIONS_ID);
		}

		logger.debug("validateFakCombinationsID about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");

		rows = findObjects(statementSQL, parameters);

		logger.debug("validateFakCombinationsID statement executed OK");

		Row countRow = null;

		// COUNT(*) always returns one row, but the size check keeps an empty result at false
		// instead of failing on get(0).
		if (rows.size() > 0) {
			countRow = rows.get(0);

			if (((BigDecimal) countRow.get("FAK_COMBINATIONS_COUNT")).longValue() == 1) {
				valid = true;
			}
		}

		logger.debug("validateFakCombinationsID <exit>");

		return valid;
	}

	/**
	 * parses a yyyyMMddHHmmss string into a date, or returns null if it cannot be parsed
	 */
	private Date getDateFromString(String stringDate) {

		// This initial value never reaches the caller, because it is replaced either by the parse
		// result or by null.
		Date newDate = new Date();
		try {
			newDate = ResultsHelper.parseDate(stringDate, "yyyyMMddHHmmss");
		} catch (FDRParsingException pe) {
			newDate = null;
		}
		return newDate;
	}

	/**
	 * Uses the same yyyyMMddHHmmss pattern as getDateFromString, so a formatted value parses back
	 * to the same second.
	 */
	private String getStringDateTime(Date date) {
		return ApplicationUtils.formatDate(date, "yyyyMMddHHmmss");
	}

}
