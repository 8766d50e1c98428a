package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * DAO behind the accounting explorer's summed-balances search. It runs the dialect-specific query
 * for Oracle or Teradata and turns each row into a SumBalancesDO.
 */
public class SumBalancesDAO extends GenericDAO implements Globals {
	
	private static int UNIT_LENGTH = 384;

	private static final String DEFAULT_SEPARATOR = ",";

	private ArrayList<ArrayList> csvData = null;
	private int maxRowWidth = 0;

	private String separator = DEFAULT_SEPARATOR;

	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(SumBalancesDAO.class);

	/**
	 * Returns null for a null value rather than the text "null".
	 */
	private String getStringValue(BigDecimal value) {
		if (value != null) {
			return value.toString();
		}
		
		return null;
	}
	
	/**
	 * Returns null for a null value, so a missing amount stays distinct from zero.
	 */
	private Double getDoubleValue(BigDecimal value) {
		if (value != null) {
			return value.doubleValue();
		}
		
		return null;
	}

	/**
	 * Gets the sum balances by filtered criteria.
	 * 
	 * @param filter the filter
	 * @param user the user
	 * @param errors the errors
	 * @return the connection followed by the list of sum balances
	 * @throws FDRSystemException the FDR system exception
	 */
	@SuppressWarnings("unchecked")
	public List<Object> getSumBalancesByFilteredCriteria(SumBalancesDO filter, FDRUser user, ActionErrors errors) throws FDRSystemException {

		logger.debug("getSumBalancesByFilteredCriteria <entry>");
		Connection conn = DatabaseUtil.getConnection();
		long timeStarted = System.currentTimeMillis();
		List<SumBalancesDO> resultList = new LinkedList<SumBalancesDO>();
		List<Object> result = new LinkedList<Object>();
		List<Object> parameters = new LinkedList<Object>();
		
		// The user id is the only bind value and is passed as a BigDecimal.
		parameters.add(new BigDecimal(user.getUserId()));
		
		// Stays empty for any dialect other than Oracle or Teradata.
		String statementSQL = "";
		
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = SumBalancesSQLUtilsOracle.getFilteredSumBalancesQuerySqlStatement(filter);
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// The Teradata builder needs the live connection, and its text passes through
			// prepareSQL before use.
			statementSQL = prepareSQL(SumBalancesSQLUtilsTeradata.getFilteredSumBalancesQuerySqlStatement(conn, filter));
		}
		
		
		logger.debug("getSumBalancesByFilteredCriteria about to execute query: " + statementSQL + " parameters[" + parameters.toArray() + "]");

		List<Row> rows = null;
		try {
			
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// Auto-commit is turned off so the LOCKING statements and the query run in one
				// transaction on this connection. That transaction is still open when the
				// connection is handed back in the result, so the caller owns the commit or
				// rollback and the close.
				conn.setAutoCommit(false);
				// Lock the SLR tables read by the query
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_FAK_COMBINATIONS FOR WRITE;" +
					"LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_FAK_DAILY_BALANCES FOR WRITE;" + 
					"LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_EBA_DAILY_BALANCES FOR WRITE;" + 
					"LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_FAK_DEFINITIONS FOR WRITE;" + 
					"LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_EBA_COMBINATIONS FOR WRITE;" + 
					"LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_EBA_DEFINITIONS FOR WRITE;");
			}
			
			// Asks for one row more than maxRows, so a result longer than maxRows tells the caller
			// the limit was passed.
			rows = findObjects(conn, statementSQL, FDRBaseActionForm.maxRows + 1, parameters.toArray());
		} 
		catch (SQLException e) 
		{
			e.getMessage();
			int code = e.getErrorCode();
			// Any SQL failure closes the connection and sets it to null. In the 2646 case that
			// null is still returned as the first element of the result, so callers must check it
			// before use.
			if (conn != null) {
				try {
					conn.close();
					conn = null;
				} catch (SQLException e2) {
					logger.error("getSumBalancesByFilteredCriteria: ", e2);
				}
			}
			logger.error("getSumBalancesByFilteredCriteria: ", e);
			// Error 2646 is reported to the user as too many rows instead of being thrown
			if (2646 != code) {
				throw new FDRSystemException("Unable to execute SQL statement in the getSumBalancesByFilteredCriteria", e);
			} 
			else {
				// rows stays null on this path, so the caller gets an empty balance list together
				// with this message.
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.max.rows.exceeded"));
			}
		}

		// A null or empty row list leaves resultList empty, never null.
		if (rows != null && rows.size() > 0) {
			SumBalancesDO sbdo = null;
			for (Row r : rows) {
				sbdo = processSumBalancesRow(r, filter);
				resultList.add(sbdo);
			}
		}

		logger.debug("getSumBalancesByFilteredCriteria TIME: " + (System.currentTimeMillis() - timeStarted) / 1000.0 + "s");
		logger.debug("getSumBalancesByFilteredCriteria <exit>");
		// Callers read the result by position: index 0 is the connection, which is still open on
		// success, and index 1 is the list of SumBalancesDO.
		result.add(conn);
		result.add(resultList);
		return result;
	}

	/**
	 * Maps one query row to a SumBalancesDO. Under Oracle each display field copies its raw code.
	 * Under Teradata it comes from a separate lookup column. Under any other dialect the display
	 * fields are left unset. A null row yields a new SumBalancesDO with none of the row columns
	 * set.
	 */
	private SumBalancesDO processSumBalancesRow(Row r, SumBalancesDO filter) {

		logger.debug("processSumBalancesRow <entry>");

		new GregorianCalendar();
		SumBalancesDO sbdo = new SumBalancesDO();

		if (r != null) {
			sbdo.setFakId(getLongValue((BigDecimal)r.get("FDB_FAK_ID")));

			sbdo.setLegalEntity((String) r.get("FC_ENTITY"));

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				sbdo.setLegalEntityDisplay(sbdo.getLegalEntity());
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				sbdo.setLegalEntityDisplay((String) r.get("ENT_ENTITY_SHORT_CODE"));
			}
			
			
			// A segment is filled only when the filter asks for it and the row's definition does
			// not name it NOT_USED_TOKEN. Otherwise the result's useFakSegment flag is set false,
			// even if the filter had it on. Segments 2 to 10 follow the same rule.
			if (filter.isUseFakSegment1() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FD_SEGMENT_1_NAME"))) {
				sbdo.setFakSegment1Name((String) r.get("FD_SEGMENT_1_NAME"));
				
				// A null or empty segment name falls back to the resource label for that segment
				// number.
				if(StringUtils.isEmpty(sbdo.getFakSegment1Name())) {
					sbdo.setFakSegment1Name(MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment1"));
				}
				
				sbdo.setFakSegment1((String)r.get("FC_SEGMENT_1"));
				
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					sbdo.setFakSegment1Display(sbdo.getFakSegment1());
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					sbdo.setFakSegment1Display((String)r.get("SEGMENT_1_LKP"));
				}
			} else {
				sbdo.setUseFakSegment1(false);
			}
			
			if (filter.isUseFakSegment2() &&  !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FD_SEGMENT_2_NAME"))) {
				sbdo.setFakSegment2Name((String) r.get("FD_SEGMENT_2_NAME"));
				
				if (StringUtils.isEmpty(sbdo.getFakSegment2Name())) {
					sbdo.setFakSegment2Name(MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment2"));
				}
				
				sbdo.setFakSegment2((String)r.get("FC_SEGMENT_2"));
								
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					sbdo.setFakSegment2Display(sbdo.getFakSegment2());
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					sbdo.setFakSegment2Display((String) r.get("SEGMENT_2_LKP"));
				}
				
			} else {
				sbdo.setUseFakSegment2(false);
			}
			
			if (filter.isUseFakSegment3() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FD_SEGMENT_3_NAME"))) {
				sbdo.setFakSegment3Name((String) r.get("FD_SEGMENT_3_NAME"));
				
				if (StringUtils.isEmpty(sbdo.getFakSegment3Name())) {
					sbdo.setFakSegment3Name(MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment3"));
				}
				
				sbdo.setFakSegment3((String)r.get("FC_SEGMENT_3"));
				
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					sbdo.setFakSegment3Display(sbdo.getFakSegment3());
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					sbdo.setFakSegment3Display((String) r.get("SEGMENT_3_LKP"));
				}
				
			} else {
				sbdo.setUseFakSegment3(false);
			}
			
			if (filter.isUseFakSegment4() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FD_SEGMENT_4_NAME"))) {
				sbdo.setFakSegment4Name((String) r.get("FD_SEGMENT_4_NAME"));
				
				if (StringUtils.isEmpty(sbdo.getFakSegment4Name())) {
					sbdo.setFakSegment4Name(MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment4"));
				}
				
				sbdo.setFakSegment4((String)r.get("FC_SEGMENT_4"));
				
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					sbdo.setFakSegment4Display(sbdo.getFakSegment4());
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					sbdo.setFakSegment4Display((String) r.get("SEGMENT_4_LKP"));
				}
				
			} else {
				sbdo.setUseFakSegment4(false);
			}
			
			if (filter.isUseFakSegment5() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FD_SEGMENT_5_NAME"))) {
				sbdo.setFakSegment5Name((String) r.get("FD_SEGMENT_5_NAME"));
				
				if (StringUtils.isEmpty(sbdo.getFakSegment5Name())) {
					sbdo.setFakSegment5Name(MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment5"));
				}
				
				sbdo.setFakSegment5((String)r.get("FC_SEGMENT_5"));	
				
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					sbdo.setFakSegment5Display(sbdo.getFakSegment5());
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					sbdo.setFakSegment5Display((String) r.get("SEGMENT_5_LKP"));
				}
				
				
			} else {
				sbdo.setUseFakSegment5(false);
			}
			
			if (filter.isUseFakSegment6() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FD_SEGMENT_6_NAME"))) {
				sbdo.setFakSegment6Name((String) r.get("FD_SEGMENT_6_NAME"));
				
				if (StringUtils.isEmpty(sbdo.getFakSegment6Name())) {
					sbdo.setFakSegment6Name(MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment6"));
				}
				
				sbdo.setFakSegment6((String)r.get("FC_SEGMENT_6"));
				
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					sbdo.setFakSegment6Display(sbdo.getFakSegment6());
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					sbdo.setFakSegment6Display((String) r.get("SEGMENT_6_LKP"));
				}
				
			} else {
				sbdo.setUseFakSegment6(false);
			}
			
			if (filter.isUseFakSegment7() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FD_SEGMENT_7_NAME"))) {
				sbdo.setFakSegment7Name((String) r.get("FD_SEGMENT_7_NAME"));
				
				if (StringUtils.isEmpty(sbdo.getFakSegment7Name())) {
					sbdo.setFakSegment7Name(MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment7"));
				}
				
				sbdo.setFakSegment7((String)r.get("FC_SEGMENT_7"));	
				
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					sbdo.setFakSegment7Display(sbdo.getFakSegment7());
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					sbdo.setFakSegment7Display((String) r.get("SEGMENT_7_LKP"));
				}
				
			} else {
				sbdo.setUseFakSegment7(false);
			}
			
			if (filter.isUseFakSegment8() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FD_SEGMENT_8_NAME"))) {
				sbdo.setFakSegment8Name((String) r.get("FD_SEGMENT_8_NAME"));
				
				if (StringUtils.isEmpty(sbdo.getFakSegment8Name())) {
					sbdo.setFakSegment8Name(MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment8"));
				}
				
				sbdo.setFakSegment8((String)r.get("FC_SEGMENT_8"));	
				
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					sbdo.setFakSegment8Display(sbdo.getFakSegment8());
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					sbdo.setFakSegment8Display((String) r.get("SEGMENT_8_LKP"));
				}
				
			} else {
				sbdo.setUseFakSegment8(false);
			}
			
			if (filter.isUseFakSegment9() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FD_SEGMENT_9_NAME"))) {
				sbdo.setFakSegment9Name((String) r.get("FD_SEGMENT_9_NAME"));
				
				if (StringUtils.isEmpty(sbdo.getFakSegment9Name())) {
					sbdo.setFakSegment9Name(MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment9"));
				}
				
				sbdo.setFakSegment9((String)r.get("FC_SEGMENT_9"));	
				
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					sbdo.setFakSegment9Display(sbdo.getFakSegment9());
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					sbdo.setFakSegment9Display((String) r.get("SEGMENT_9_LKP"));
				}
				
			} else {
				sbdo.setUseFakSegment9(false);
			}
			
			if (filter.isUseFakSegment10() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FD_SEGMENT_10_NAME"))) {
				sbdo.setFakSegment10Name((String) r.get("FD_SEGMENT_10_NAME"));
				
				if (StringUtils.isEmpty(sbdo.getFakSegment10Name())) {
					sbdo.setFakSegment10Name(MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment10"));
				}
				
				sbdo.setFakSegment10((String)r.get("FC_SEGMENT_10"));
				
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					sbdo.setFakSegment10Display(sbdo.getFakSegment10());
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					sbdo.setFakSegment10Display((String) r.get("SEGMENT_10_LKP"));
				}
				
			} else {
				sbdo.setUseFakSegment10(false);
			}

			sbdo.setBaseCurrency((String) r.get("ENT_BASE_CCY"));
			
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				sbdo.setBaseCurrencyDisplay(sbdo.getBaseCurrency());
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				sbdo.setBaseCurrencyDisplay((String) r.get("ENT_BASE_CCY_LOOKUP"));
			}
			
			sbdo.setLocalCurrency((String) r.get("ENT_LOCAL_CCY"));
			
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				sbdo.setLocalCurrencyDisplay(sbdo.getLocalCurrency());
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				sbdo.setLocalCurrencyDisplay((String) r.get("ENT_LOCAL_CCY_LOOKUP"));
			}

			sbdo.setAccount((String) r.get("FC_ACCOUNT"));
			sbdo.setAccountDescription((String) r.get("GA_ACCOUNT_NAME"));
			sbdo.setAccountType((String) r.get("GA_ACCOUNT_TYPE"));
			sbdo.setTransactionCurrency((String) r.get("FC_CCY"));
			

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				sbdo.setTransactionCurrencyDisplay(sbdo.getTransactionCurrency());
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				sbdo.setTransactionCurrencyDisplay((String) r.get("TRAN_CCY_LOOKUP"));
			}
			
			// The query must return every balance column as a String. A numeric value here would
			// fail the cast with a ClassCastException.
			sbdo.setLtdTotal((String) r.get("FDB_TRAN_LTD_BALANCE"));
			sbdo.setYtdTotal((String) r.get("FDB_TRAN_YTD_BALANCE"));
			sbdo.setMtdTotal((String) r.get("FDB_TRAN_MTD_BALANCE"));
			sbdo.setDailyTotal((String) r.get("FDB_TRAN_DAILY_MOVEMENT"));
			sbdo.setBaseLTD((String) r.get("FDB_BASE_LTD_BALANCE"));
			sbdo.setBaseYTD((String) r.get("FDB_BASE_YTD_BALANCE"));
			sbdo.setBaseMTD((String) r.get("FDB_BASE_MTD_BALANCE"));
			sbdo.setBaseDaily((String) r.get("FDB_BASE_DAILY_MOVEMENT"));
			sbdo.setLocalLTD((String) r.get("FDB_LOCAL_LTD_BALANCE"));
			sbdo.setLocalYTD((String) r.get("FDB_LOCAL_YTD_BALANCE"));
			sbdo.setLocalMTD((String) r.get("FDB_LOCAL_MTD_BALANCE"));
			sbdo.setLocalDaily((String) r.get("FDB_LOCAL_DAILY_MOVEMENT"));

			sbdo.setReportDate((Date) r.get("REPORT_DATE"));
			sbdo.setBalanceDate((Date) r.get("FDB_BALANCE_DATE"));
			// Each row carries the date the user searched on as well as its own balance date,
			// since the two may differ.
			sbdo.setFilterBalanceDate(filter.getBalanceDate());
			sbdo.setBalanceDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(sbdo.getBalanceDate()));
			sbdo.setStringReportDate(getStringDateTime(sbdo.getReportDate()));
			sbdo.setBalanceType(getLongValue((BigDecimal)r.get("FDB_BALANCE_TYPE")));
			// Display order and source action are copied from the filter onto every row, so each
			// row carries the search settings it came from.
			sbdo.setDisplayOrder(filter.getDisplayOrder());
			sbdo.setSourceAction(filter.getSourceAction());
			// These flags arrive as text and are parsed with Integer.valueOf. A null or
			// non-numeric value throws NumberFormatException and aborts the whole result.
			sbdo.setZeroDaily(Integer.valueOf((String) r.get("ZERO_DAILY")));
			sbdo.setZeroYTD(Integer.valueOf((String) r.get("ZERO_YTD")));
			sbdo.setZeroLTD(Integer.valueOf((String) r.get("ZERO_LTD")));
			sbdo.setZeroMTD(Integer.valueOf((String) r.get("ZERO_MTD")));
		}

		logger.debug("processSumBalancesRow <exit>");
		return sbdo;
	}

}
