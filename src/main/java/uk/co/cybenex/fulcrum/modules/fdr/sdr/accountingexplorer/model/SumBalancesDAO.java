/*
 * Reads summary balances and journal lines through SQL that differs between the Oracle and
 * Teradata dialects, maps the result rows into SumBalancesDO objects, and writes a form's balance
 * beans out as XLSX, XLS or CSV. The screen flow runs getSumBalancesByFilteredCriteria first,
 * which returns its still-open connection ahead of the rows. That connection then goes to
 * getSumBalancesGroupedByFilteredCriteria, which adds the keyed totals, commits the Teradata
 * transaction that holds the table locks, and closes it. The drill-down, audit, period,
 * default-date, entity and unused-segment lookups each run one statement and either fill the
 * filter or return results. The buffered CSV writers share the csvData and maxRowWidth fields: the
 * title, label and value steps append lines and widen the row width, and the final write pads
 * every line to that width, while generateSumBalancesCsvAll streams one line per result row on its
 * own connection.
 */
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
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import org.apache.commons.beanutils.BeanUtils;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.SlrEntitiesBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.TotalSumBalancesBean;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.PrintSetup;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.SumBalancesForm;
import uk.co.cybenex.fulcrum.util.ResultsHelper;
import jxl.write.DateFormats;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.SumBalancesBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.SumBalancesXlsLabels;
import jxl.format.Colour;
import jxl.write.NumberFormat;
import java.io.BufferedWriter;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.DecimalFormat;
import java.text.ParseException;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * The mutable instance state written by methods here is csvData and maxRowWidth, which belong to
 * the CSV export in progress. Two CSV exports running on one instance at the same time would mix
 * their lines and widths.
 */
public class SumBalancesDAO extends GenericDAO implements Globals {
	
	/**
	 * Multiplier that turns a character count into an XLSX column width. A 12-character heading
	 * gives 12 × 384 = 4608 width units. The title cells use fixed minimums of 10 and 20
	 * characters, and the amount headings a fixed 15.
	 */
	private static int UNIT_LENGTH = 384;

	/**
	 * Field separator for both CSV writers; escapeEmbeddedCharacters wraps any field that contains
	 * it in quotes.
	 */
	private static final String DEFAULT_SEPARATOR = ",";

	/**
	 * Lines of the buffered CSV output, in output order, each a list of cell strings.
	 * generateSumBalancesCSV replaces it before filling it, generateSumBalancesCsvAll replaces it
	 * when the first result row arrives, and writeCSVFile reads it as it stands.
	 */
	private ArrayList<ArrayList> csvData = null;
	/**
	 * Width of the widest CSV line seen so far, in cells. The title, label and value steps raise
	 * it to the width they report. Every line is then written with exactly this many cells:
	 * shorter lines are padded with empty cells and extra cells are dropped.
	 */
	private int maxRowWidth = 0;

	/**
	 * Starts as DEFAULT_SEPARATOR and is not reassigned here. It is appended between cells and
	 * checked when deciding whether to quote a field.
	 */
	private String separator = DEFAULT_SEPARATOR;

	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(SumBalancesDAO.class);

	/**
	 * Null-preserving BigDecimal-to-text conversion: a null column value stays null rather than
	 * becoming the four-letter text null.
	 */
	private String getStringValue(BigDecimal value) {
		if (value != null) {
			return value.toString();
		}
		
		return null;
	}
	
	/**
	 * Null-preserving conversion used for the journal exchange rates. The double can lose digits
	 * beyond double precision that the BigDecimal held.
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
		// The connection opened here outlives this call. It is returned as the first element of
		// the result so the caller can pass it to getSumBalancesGroupedByFilteredCriteria, which
		// commits it on Teradata and closes it. This method closes it only when the query fails.
		Connection conn = DatabaseUtil.getConnection();
		// Start time for the timing debug line at exit, which divides milliseconds by 1000.0; for
		// example, 2350 ms is logged as 2.35s.
		long timeStarted = System.currentTimeMillis();
		// Mapped DOs in result order; appending to the LinkedList keeps the order in which the
		// query returned the rows.
		List<SumBalancesDO> resultList = new LinkedList<SumBalancesDO>();
		List<Object> result = new LinkedList<Object>();
		List<Object> parameters = new LinkedList<Object>();
		
		// The user's id, wrapped as a BigDecimal, is the only bind value passed with the
		// statement.
		parameters.add(new BigDecimal(user.getUserId()));
		
		String statementSQL = "";
		
		// Oracle SQL is used as the builder returns it. Teradata SQL is built with the open
		// connection and then passed through prepareSQL before it runs.
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = SumBalancesSQLUtilsOracle.getFilteredSumBalancesQuerySqlStatement(filter);
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(SumBalancesSQLUtilsTeradata.getFilteredSumBalancesQuerySqlStatement(conn, filter));
		}
		
		
		logger.debug("getSumBalancesByFilteredCriteria about to execute query: " + statementSQL + " parameters[" + parameters.toArray() + "]");

		List<Row> rows = null;
		try {
			
			// On Teradata, auto-commit is switched off before the LOCKING requests, so the locks
			// and the query that follows share one transaction on this connection.
			// getSumBalancesGroupedByFilteredCriteria commits that transaction later, on the same
			// connection.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				conn.setAutoCommit(false);
				// Lock the SLR tables read by the query
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_FAK_COMBINATIONS FOR WRITE;" +
					"LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_FAK_DAILY_BALANCES FOR WRITE;" + 
					"LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_EBA_DAILY_BALANCES FOR WRITE;" + 
					"LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_FAK_DEFINITIONS FOR WRITE;" + 
					"LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_EBA_COMBINATIONS FOR WRITE;" + 
					"LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_EBA_DEFINITIONS FOR WRITE;");
			}
			
			// Reads at most maxRows + 1 rows, one more than the display limit, so callers can tell
			// a truncated result from one that fits exactly. With maxRows 500, up to 501 rows come
			// back, and the export title lines add their truncation note when the list holds more
			// than 500.
			rows = findObjects(conn, statementSQL, FDRBaseActionForm.maxRows + 1, parameters.toArray());
		} 
		catch (SQLException e) 
		{
			e.getMessage();
			// The vendor error code decides below whether the failure is rethrown or turned into a
			// message for the user.
			int code = e.getErrorCode();
			// On failure the connection is closed and set to null, so the first element of the
			// result is null. getSumBalancesGroupedByFilteredCriteria closes the connection it
			// receives only when it is non-null.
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
				// Any other error code aborts the search with an FDRSystemException wrapping the
				// SQL error; the connection is already closed by this point.
				throw new FDRSystemException("Unable to execute SQL statement in the getSumBalancesByFilteredCriteria", e);
			} 
			else {
				// For 2646 the method carries on: the message is queued under the Struts global
				// message key and, because rows is still null, an empty DO list is returned next
				// to the null connection.
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.max.rows.exceeded"));
			}
		}

		// Rows are mapped one at a time in result order with the same filter, so each DO's segment
		// flags depend on both the filter and that row's segment definition names.
		if (rows != null && rows.size() > 0) {
			SumBalancesDO sbdo = null;
			for (Row r : rows) {
				sbdo = processSumBalancesRow(r, filter);
				resultList.add(sbdo);
			}
		}

		logger.debug("getSumBalancesByFilteredCriteria TIME: " + (System.currentTimeMillis() - timeStarted) / 1000.0 + "s");
		logger.debug("getSumBalancesByFilteredCriteria <exit>");
		// The result is positional: index 0 holds the Connection (null after a failed query) and
		// index 1 the List of SumBalancesDO, and callers cast each element by its position.
		result.add(conn);
		result.add(resultList);
		return result;
	}

	/**
	 * Maps one balance row to a new SumBalancesDO, taking codes and amounts from the row and view
	 * settings from the filter. Display fields copy the raw codes on Oracle and read separate
	 * lookup columns on Teradata. Both the on-screen search and the streaming CSV export use this
	 * method; the CSV export passes a Row it reuses for every record. A null row yields a DO with
	 * only its constructor defaults.
	 */
	private SumBalancesDO processSumBalancesRow(Row r, SumBalancesDO filter) {

		logger.debug("processSumBalancesRow <entry>");

		new GregorianCalendar();
		SumBalancesDO sbdo = new SumBalancesDO();

		if (r != null) {
			// FDB_FAK_ID arrives as a BigDecimal and is narrowed through getLongValue.
			sbdo.setFakId(getLongValue((BigDecimal)r.get("FDB_FAK_ID")));

			sbdo.setLegalEntity((String) r.get("FC_ENTITY"));

			// Legal entity display: the entity code itself on Oracle and ENT_ENTITY_SHORT_CODE on
			// Teradata. For any other dialect the display is not set here.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				sbdo.setLegalEntityDisplay(sbdo.getLegalEntity());
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				sbdo.setLegalEntityDisplay((String) r.get("ENT_ENTITY_SHORT_CODE"));
			}
			
			
			// A segment is carried only when the filter asks for it and this row's definition name
			// is not NOT_USED_TOKEN. A null name does not equal the token, so it counts as used
			// and then gets the resource label through the empty-name fallback below. When the
			// test fails, only this row's DO flag is cleared, so the next row is judged afresh.
			if (filter.isUseFakSegment1() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FD_SEGMENT_1_NAME"))) {
				sbdo.setFakSegment1Name((String) r.get("FD_SEGMENT_1_NAME"));
				
				// A blank definition name falls back to the generic resource label for the
				// segment, so the column still gets a heading in the exports.
				if(StringUtils.isEmpty(sbdo.getFakSegment1Name())) {
					sbdo.setFakSegment1Name(MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment1"));
				}
				
				sbdo.setFakSegment1((String)r.get("FC_SEGMENT_1"));
				
				// The segment display follows the same dialect rule as the entity: the raw code on
				// Oracle, the SEGMENT_n_LKP column on Teradata.
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					sbdo.setFakSegment1Display(sbdo.getFakSegment1());
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					sbdo.setFakSegment1Display((String)r.get("SEGMENT_1_LKP"));
				}
			} else {
				// Clearing the flag on the row DO rather than on the filter keeps this decision
				// per row. amendUnusedSegments, by contrast, writes the same kind of decision into
				// the filter itself.
				sbdo.setUseFakSegment1(false);
			}
			
			// Segments 2 to 10 apply the segment 1 rules with their own FD_SEGMENT_n_NAME,
			// FC_SEGMENT_n and SEGMENT_n_LKP columns and their own resource label keys.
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

			// Base and local currency follow the same dialect display rule. On Teradata the
			// display comes from ENT_BASE_CCY_LOOKUP and ENT_LOCAL_CCY_LOOKUP.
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
			

			// The transaction currency display uses the same Oracle/Teradata split, with
			// TRAN_CCY_LOOKUP on Teradata.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				sbdo.setTransactionCurrencyDisplay(sbdo.getTransactionCurrency());
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				sbdo.setTransactionCurrencyDisplay((String) r.get("TRAN_CCY_LOOKUP"));
			}
			
			// All twelve amounts stay as the text the query produced: daily, MTD, YTD and LTD in
			// the transaction, base and local currencies. The spreadsheet writers turn them into
			// numbers later with convertStrToDouble, which reads a value in parentheses as
			// negative.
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
			// The filter's balance date is copied onto every row, so each row keeps the searched
			// date next to its own FDB_BALANCE_DATE.
			sbdo.setFilterBalanceDate(filter.getBalanceDate());
			// Two string forms are kept: the balance date in the standard application format, and
			// the report date as yyyyMMddHHmmss. getDateFromString parses that second pattern back
			// into a Date.
			sbdo.setBalanceDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(sbdo.getBalanceDate()));
			sbdo.setStringReportDate(getStringDateTime(sbdo.getReportDate()));
			// The balance type arrives as a BigDecimal and is narrowed to a long; the spreadsheet
			// rows show it through the bean's descriptive balance type.
			sbdo.setBalanceType(getLongValue((BigDecimal)r.get("FDB_BALANCE_TYPE")));
			// Display order and source action come from the filter. In the grouped totals, the
			// display order decides whether a key ends with the transaction currency or with the
			// account.
			sbdo.setDisplayOrder(filter.getDisplayOrder());
			sbdo.setSourceAction(filter.getSourceAction());
			// These flags arrive as text from the Teradata query, the only one that selects them
			// (the Oracle query shows the balances as stored), and are parsed with Integer.valueOf.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// Integer.valueOf throws NumberFormatException for a null or non-numeric string, so on
			// Teradata each of these four flag columns has to hold digit text for the mapping to
			// succeed.
			sbdo.setZeroDaily(Integer.valueOf((String) r.get("ZERO_DAILY")));
			sbdo.setZeroYTD(Integer.valueOf((String) r.get("ZERO_YTD")));
			sbdo.setZeroLTD(Integer.valueOf((String) r.get("ZERO_LTD")));
			sbdo.setZeroMTD(Integer.valueOf((String) r.get("ZERO_MTD")));
			}
		}

		logger.debug("processSumBalancesRow <exit>");
		return sbdo;
	}

    /**
     * Get sum balances groups by applied search criteria header, entity and account type.
     */
    public HashMap<String, TotalSumBalancesBean> getSumBalancesGroupedByFilteredCriteria(Connection conn, SumBalancesDO sbdo, FDRUser user, ActionErrors errors) throws FDRSystemException {
        // Fills one map from two queries on the caller's connection and takes that connection
        // over: it is committed on Teradata and closed in the finally block, whatever the outcome.
        // Call this once, after getSumBalancesByFilteredCriteria, with the connection from that
        // method's result.
        logger.debug("getSumBalancesGroupedByFilteredCriteria <entry>");
        // Keys from the two queries have different shapes. Entity totals use ENTITY or
        // ENTITY-TYPE, while header totals use longer dash-joined keys ending in currencies and an
        // account or currency; the two helpers below show worked keys.
        HashMap<String, TotalSumBalancesBean> totalMap = new HashMap<>();

        logger.debug("getSumBalancesGroupedByFilteredCriteria about to execute query");

        try {
            // Entity and account-type totals go in first and header totals second. Both use put,
            // so a key written twice keeps the later value.
            getSumBalancesGroupedByEntityAndAccType(conn, sbdo, totalMap, user);
            getSumBalancesGroupedByHeader(conn, sbdo, totalMap, user);
            // This commit ends the Teradata transaction that getSumBalancesByFilteredCriteria
            // opened on this connection for its LOCKING requests. On Oracle nothing is committed
            // here.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) conn.commit();
        } catch (SQLException e) {
            int code = e.getErrorCode();
            logger.error("getSumBalancesGroupedByFilteredCriteria: ", e);
            // Error 2646 becomes the max-rows message, and the map is returned with whatever had
            // been added before the failure; any other code is rethrown wrapped. In both cases the
            // finally block closes the connection.
            if (code != 2646) {
                throw new FDRSystemException("Unable to execute SQL statement in the getSumBalancesGroupedByFilteredCriteria", e);
            }
            errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.max.rows.exceeded"));
        }
        finally{
            // Once closed here, the connection cannot be used again by the caller. A null
            // connection, as left by a failed search, is skipped.
            if (conn != null) {
                try {
                    conn.close();
                    conn = null;
                }
                catch (SQLException ex2) {
                    logger.error("getSumBalancesGroupedByFilteredCriteria: ", ex2);
                }
            }
        }

        logger.debug("getSumBalancesGroupedByFilteredCriteria <exit>");
        return totalMap;
    }

    /**
     * Get sum balances groups by applied search criteria.
     */
    private HashMap<String, TotalSumBalancesBean> getSumBalancesGroupedByHeader(Connection conn,  SumBalancesDO filter, HashMap<String, TotalSumBalancesBean> totalMap, FDRUser user) throws FDRSystemException, SQLException {
        // Runs the header-level sum query and stores one TotalSumBalancesBean per row in totalMap
        // under a key built from that row. The map passed in is changed in place and also
        // returned. SQLException is left to the caller, which applies the 2646 handling.
        logger.debug("getSumBalancesGroupedByHeader <entry>");

        long timeStarted = System.currentTimeMillis();

        String statementSQL = "";

        List<Object> parameters = new LinkedList<>();
        parameters.add(new BigDecimal(user.getUserId()));

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = SumBalancesSQLUtilsOracle.getFilteredSumBalancesQuerySqlSumStatement(filter);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(SumBalancesSQLUtilsTeradata.getFilteredSumBalancesQuerySqlSumStatement(conn, filter));
        }

        logger.debug("getSumBalancesGroupedByHeader about to execute statement: " + statementSQL + " parameters["+ parameters.toArray() +"]");

        // Like the main search, this reads at most maxRows + 1 sum rows.
        List<Row> rows = findObjects(conn, statementSQL, FDRBaseActionForm.maxRows + 1, parameters.toArray());

        if (rows != null && rows.size() > 0) {
            for (Row r : rows) {
                // Key shape: entity, account type, each segment group the filter uses and the row
                // does not mark with NOT_USED_TOKEN, base currency, local currency, and then the
                // transaction currency or the account, all joined by dashes. Example: entity E1,
                // type A, only segment 1 used with group S1, base B1, local L1, account 1000, and
                // a display order other than AWC give E1-A-S1-B1-L1-1000.
                StringBuffer key = new StringBuffer();
                TotalSumBalancesBean totalSumBalancesBean = new TotalSumBalancesBean();

                // Appending a null String to a StringBuffer adds the text null, so a null column
                // still produces a key, with that word inside it.
                key.append((String)r.get("FC_ENTITY"));
                key.append("-");

                key.append((String)r.get("GA_ACCOUNT_TYPE"));
                key.append("-");

                // Here the token is checked against the row's FC_SEGMENT_n_GROUP value rather than
                // a definition name, so a group reported as not used adds no part to the key.
                if (filter.isUseFakSegment1() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FC_SEGMENT_1_GROUP"))){
                    key.append((String)r.get("FC_SEGMENT_1_GROUP"));
                    key.append("-");
                }
                if (filter.isUseFakSegment2() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FC_SEGMENT_2_GROUP"))){
                    key.append((String)r.get("FC_SEGMENT_2_GROUP"));
                    key.append("-");
                }
                if (filter.isUseFakSegment3() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FC_SEGMENT_3_GROUP"))){
                    key.append((String)r.get("FC_SEGMENT_3_GROUP"));
                    key.append("-");
                }
                if (filter.isUseFakSegment4() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FC_SEGMENT_4_GROUP"))){
                    key.append((String)r.get("FC_SEGMENT_4_GROUP"));
                    key.append("-");
                }
                if (filter.isUseFakSegment5() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FC_SEGMENT_5_GROUP"))){
                    key.append((String)r.get("FC_SEGMENT_5_GROUP"));
                    key.append("-");
                }
                if (filter.isUseFakSegment6() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FC_SEGMENT_6_GROUP"))){
                    key.append((String)r.get("FC_SEGMENT_6_GROUP"));
                    key.append("-");
                }
                if (filter.isUseFakSegment7() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FC_SEGMENT_7_GROUP"))){
                    key.append((String)r.get("FC_SEGMENT_7_GROUP"));
                    key.append("-");
                }
                if (filter.isUseFakSegment8() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FC_SEGMENT_8_GROUP"))){
                    key.append((String)r.get("FC_SEGMENT_8_GROUP"));
                    key.append("-");
                }
                if (filter.isUseFakSegment9() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FC_SEGMENT_9_GROUP"))){
                    key.append((String)r.get("FC_SEGMENT_9_GROUP"));
                    key.append("-");
                }
                if (filter.isUseFakSegment10() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FC_SEGMENT_10_GROUP"))){
                    key.append((String)r.get("FC_SEGMENT_10_GROUP"));
                    key.append("-");
                }

                key.append((String)r.get("ENT_BASE_CCY"));
                key.append("-");
                key.append((String)r.get("ENT_LOCAL_CCY"));
                key.append("-");

                // AWC, compared ignoring case, ends the key with the transaction currency FC_CCY.
                // Any other display order, including null, ends it with FC_ACCOUNT. In the example
                // above with AWC, the key would end in the currency code instead of 1000.
                if ("AWC".equalsIgnoreCase(filter.getDisplayOrder())) {
                    key.append((String)r.get("FC_CCY"));
                }
                else {
                    key.append((String)r.get("FC_ACCOUNT"));
                }

                // Only the base and local sums are stored in these totals beans, and they stay as
                // query text; no transaction-currency sum is kept.
                totalSumBalancesBean.setSumBaseDaily((String)r.get("FDB_BASE_DAILY_MOVEMENT"));
                totalSumBalancesBean.setSumBaseMTD((String)r.get("FDB_BASE_MTD_BALANCE"));
                totalSumBalancesBean.setSumBaseYTD((String)r.get("FDB_BASE_YTD_BALANCE"));
                totalSumBalancesBean.setSumBaseLTD((String)r.get("FDB_BASE_LTD_BALANCE"));
                totalSumBalancesBean.setSumLocalDaily((String)r.get("FDB_LOCAL_DAILY_MOVEMENT"));
                totalSumBalancesBean.setSumLocalMTD((String)r.get("FDB_LOCAL_MTD_BALANCE"));
                totalSumBalancesBean.setSumLocalYTD((String)r.get("FDB_LOCAL_YTD_BALANCE"));
                totalSumBalancesBean.setSumLocalLTD((String)r.get("FDB_LOCAL_LTD_BALANCE"));

                // A later row with the same key replaces the earlier bean rather than adding to
                // it.
                totalMap.put(key.toString(), totalSumBalancesBean);
            }
        }

        logger.debug("getSumBalancesGroupedByHeader TIME: " +  (System.currentTimeMillis() - timeStarted)  /1000.00 + "s");
        logger.debug("getSumBalancesGroupedByHeader <exit>");

        return totalMap;
    }

    /**
     * Get sum balances groups by applied search criteria.
     */
    private HashMap<String, TotalSumBalancesBean> getSumBalancesGroupedByEntityAndAccType(Connection conn, SumBalancesDO filter, HashMap<String, TotalSumBalancesBean> totalMap, FDRUser user) throws FDRSystemException, SQLException {
        // Runs the entity and account-type grouping query and stores its base and local sums in
        // totalMap, which is changed in place and returned.
        logger.debug("getSumBalancesGroupedByEntityAndAccType <entry>");

        long timeStarted = System.currentTimeMillis();

        String statementSQL = "";
        List<Object> parameters = new LinkedList<>();
        parameters.add(new BigDecimal(user.getUserId()));

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = SumBalancesSQLUtilsOracle.getEntityAndAccTypesGroups(filter);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(SumBalancesSQLUtilsTeradata.getEntityAndAccTypesGroups(conn, filter));
        }

        logger.debug("getSumBalancesGroupedByEntityAndAccType about to execute statement: " + statementSQL + " parameters["+ parameters.toArray() +"]");

        // No row-limit argument is passed here, unlike the header query.
        List<Row> rows = findObjects(conn, statementSQL, parameters.toArray());

        if (rows != null && rows.size() > 0) {
            for (Row r : rows) {
                StringBuffer key = new StringBuffer();
                TotalSumBalancesBean totalSumBalancesBean = new TotalSumBalancesBean();

                // The key is the entity alone, or entity-dash-account type when the type is
                // present and non-empty. E1 with type A gives E1-A, and E1 with a null or empty
                // type gives E1, so the two kinds of row are told apart by key shape.
                key.append((String)r.get("FC_ENTITY"));

                if ((String)r.get("GA_ACCOUNT_TYPE") != null && !"".equals((String)r.get("GA_ACCOUNT_TYPE"))) {
                    key.append("-");
                    key.append((String)r.get("GA_ACCOUNT_TYPE"));
                }

                totalSumBalancesBean.setSumBaseDaily((String)r.get("FDB_BASE_DAILY_MOVEMENT"));
                totalSumBalancesBean.setSumBaseMTD((String)r.get("FDB_BASE_MTD_BALANCE"));
                totalSumBalancesBean.setSumBaseYTD((String)r.get("FDB_BASE_YTD_BALANCE"));
                totalSumBalancesBean.setSumBaseLTD((String)r.get("FDB_BASE_LTD_BALANCE"));
                totalSumBalancesBean.setSumLocalDaily((String)r.get("FDB_LOCAL_DAILY_MOVEMENT"));
                totalSumBalancesBean.setSumLocalMTD((String)r.get("FDB_LOCAL_MTD_BALANCE"));
                totalSumBalancesBean.setSumLocalYTD((String)r.get("FDB_LOCAL_YTD_BALANCE"));
                totalSumBalancesBean.setSumLocalLTD((String)r.get("FDB_LOCAL_LTD_BALANCE"));

                totalMap.put(key.toString(), totalSumBalancesBean);
            }
        }

        logger.debug("getSumBalancesGroupedByEntityAndAccType TIME: "+  (System.currentTimeMillis() - timeStarted)  /1000.00);
        logger.debug("getSumBalancesGroupedByEntityAndAccType <exit>");

        return totalMap;
    }


    /**
     * Get all SumBalances journal lines for current ticket for audit
     */
    public List<SumBalancesDO> getSumBalancesForTicketAud(SumBalancesDO filter) throws FDRSystemException {
        // Loads the audit journal lines for the filter's journal source id. When any are found, it
        // also updates the filter: its segment flags and names through amendUnusedSegments, and
        // its three journal totals from the first row. With no rows the filter is left untouched.
        logger.debug("getSumBalancesForTicketAud <entry>");

        long timeStarted = System.currentTimeMillis();

        // sumList starts as an empty list and is only replaced by another new list, so callers
        // never receive null.
        List<SumBalancesDO> sumList = new LinkedList<>();
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = SumBalancesSQLUtilsOracle.getJrnlLinesForTicketAud(filter);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(SumBalancesSQLUtilsTeradata.getJrnlLinesForTicketAud(filter));
        }

        logger.debug("getSumBalancesForTicketAud about to execute statement: " + statementSQL + " parameters["+ filter.getJournalSourceId() +"]");

        // The journal source id is the only bind value. This findObjects call takes no connection
        // argument, unlike the balance search.
        List<Row> rows = findObjects(statementSQL, new Object[]{filter.getJournalSourceId()});
        logger.debug("getSumBalancesForTicketAud statement executed");

        // rows is used without a null check, so this relies on findObjects returning a list.
        if (rows.size()>0) {
            sumList = processJournalRowsForAudit(rows);

            // Only the first row is inspected for segment names and ticket totals; the other rows
            // do not change the filter.
            amendUnusedSegments(filter, rows.get(0));

            filter.setJournalBaseAmountTotal((String)rows.get(0).get("JL_BASE_AMOUNT_TOTAL"));
            filter.setJournalLocalAmountTotal((String)rows.get(0).get("JL_LOCAL_AMOUNT_TOTAL"));
            filter.setJournalTransactionAmountTotal((String)rows.get(0).get("JL_TRAN_AMOUNT_TOTAL"));
        }

        logger.debug("getSumBalancesForTicketAud fetched rows in: " +  (System.currentTimeMillis() - timeStarted)  /1000.00 + "s");
        logger.debug("getSumBalancesForTicketAud  <exit>");

        return sumList;
    }

    /**
     * Get all SumBalances journal lines for current search criteria
     */
    public List<SumBalancesDO> getSumBalances(SumBalancesDO filter) throws FDRSystemException {
        // Drill-down details: the builder is called with SELECT_DETAILS, and setSumBalancesTotal
        // calls the same builder with SELECT_SUM, so the list and its totals come from one filter
        // definition. No bind values are passed, and at most maxRows + 1 lines are read.
        logger.debug("getSumBalances <entry>");

        List<SumBalancesDO> sumList = new LinkedList<>();
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = SumBalancesSQLUtilsOracle.getFilteredSumBalancesDrillDownQuerySqlStatement(filter, "SELECT_DETAILS");
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(SumBalancesSQLUtilsTeradata.getFilteredSumBalancesDrillDownQuerySqlStatement(filter, "SELECT_DETAILS"));
        }

        logger.debug("getSumBalances about to execute query: " + statementSQL);

        List<Row> rows = findObjects(statementSQL, FDRBaseActionForm.maxRows + 1, null);

        // Lines are mapped with processJournalRows, which also stamps the filter's display and
        // report-date fields onto each line.
        if (rows.size()>0) {
            sumList = processJournalRows(rows, filter);
        }

        logger.debug("getSumBalances  <exit>");
        return sumList;
    }


    /**
     * Get journal sum values for current search criteria
     */
    public void setSumBalancesTotal(SumBalancesDO filter) throws FDRSystemException {
        // Runs the SELECT_SUM form of the drill-down query and writes the three amount sums into
        // the filter instead of returning them.
        logger.debug("setSumBalancesTotal <entry>");

        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = SumBalancesSQLUtilsOracle.getFilteredSumBalancesDrillDownQuerySqlStatement(filter, "SELECT_SUM");
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(SumBalancesSQLUtilsTeradata.getFilteredSumBalancesDrillDownQuerySqlStatement(filter, "SELECT_SUM"));
        }

        logger.debug("setSumBalancesTotal about to execute query: " + statementSQL);

        List<Row> rows  = findObjects(statementSQL, null);

        if (rows != null && rows.size() > 0) {
            // With several rows, each overwrites the previous one, so the last row's sums remain.
            // With no rows, the filter keeps whatever totals it held before.
            for (Row r : rows) {
                filter.setJournalBaseAmountTotal((String)r.get("JL_BASE_AMOUNT_SUM"));
                filter.setJournalLocalAmountTotal((String)r.get("JL_LOCAL_AMOUNT_SUM"));
                filter.setJournalTransactionAmountTotal((String)r.get("JL_TRAN_AMOUNT_SUM"));
            }
        }

        logger.debug("setSumBalancesTotal  <exit>");
    }

    /**
     * Get the First Date and last date of a Reporting Period for the Legal Entity which correspond with the Balance Date.
     */
    public void setPeriodsDates(SumBalancesDO filter) throws FDRSystemException {
        // Looks up the calendar period that contains the filter's balance date for its legal
        // entity. Only the filter's period start and end are written.
        logger.debug("setPeriodsDates <entry>");

        // The date is bound as text, so its pattern must match what the SQL parses: the Oracle
        // statement below reads it with TO_DATE and dd-MM-yyyy, while Teradata receives
        // yyyy-MM-dd. For the same date, Oracle gets day-month-year and Teradata gets
        // year-month-day.
        String sdf = null;
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            sdf = "yyyy-MM-dd";
        else
            sdf = "dd-MM-yyyy";

        // Bind order is positional: the entity goes to the first placeholder and the formatted
        // date to the second.
        Object[] parameters =  { filter.getLegalEntity(), ApplicationUtils.formatDate(filter.getBalanceDate(), sdf)};
        logger.debug("setPeriodsDates parameters before copy to List:[" + Arrays.toString(parameters) + "]");
        Arrays.asList(parameters);

        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT EP_CAL_PERIOD_START, EP_CAL_PERIOD_END FROM SLR_ENTITY_PERIODS WHERE EP_ENTITY = :1 AND TO_DATE( :2, 'dd-MM-yyyy')" +
                           "BETWEEN EP_CAL_PERIOD_START AND EP_CAL_PERIOD_END";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(SumBalancesSQLUtilsTeradata.SELECT_CAL_PERIODS);
        }

        logger.debug("setPeriodsDates about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");

        List<Row> rows  = findObjects(statementSQL, parameters);

        if (rows != null && rows.size() > 0) {
            // If more than one period matches, the last row read wins.
            for (Row r : rows) {
                filter.setCalPeriodStart((Date)r.get("EP_CAL_PERIOD_START"));
                filter.setCalPeriodEnd((Date)r.get("EP_CAL_PERIOD_END"));
            }
        }
        else {
            // With no matching period, start and end are both set to one fixed date written in the
            // code. Calendar.set changes only the year, month and day, so the time of day comes
            // from the moment of the call.
            Calendar cal = Calendar.getInstance();
            cal.set(2099, Calendar.DECEMBER, 31);
            filter.setCalPeriodStart(cal.getTime());
            filter.setCalPeriodEnd(cal.getTime());
        }

        logger.debug("setPeriodsDates  <exit>");
    }

    /**
     * Get the default last business date
     */
    public Date getDefaultBalanceDate() {
        // Returns ENT_BUSINESS_DATE from the default-date query, or the current date-time when no
        // row comes back. With several rows, the last non-null row's value is used, even when its
        // date is null; that null then becomes the current time at return.
        logger.debug("getDefaultBalanceDate <entry>");

        Date defaultSumBalanceDate = new Date();

        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = SumBalancesSQLUtilsOracle.SELECT_DEFAULT_BALANCE_DATE;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(SumBalancesSQLUtilsTeradata.SELECT_DEFAULT_BALANCE_DATE);
        }

        logger.debug("getDefaultBalanceDate about to execute statement: [" + statementSQL + "]");

        List<Row> rows = findObjects(statementSQL);
        logger.debug("getDefaultBalanceDate statement executed OK");
        logger.debug("getDefaultBalanceDate fetched date");

        for (Row dateRow : rows) {
            if (dateRow != null) {
                defaultSumBalanceDate = (Date)dateRow.get("ENT_BUSINESS_DATE");
            }
        }

        logger.debug("getDefaultBalanceDate <exit>");

        return defaultSumBalanceDate == null ? new Date() : defaultSumBalanceDate;
    }

    /**
     * Based on FDRUser returns associated Slr Entities bean list.
     */
    public final List<SlrEntitiesBean> getSlrEntitiesBeans(FDRUser user) throws SDRException, IllegalAccessException, InvocationTargetException {
        // Converts the DOs from getSlrEntities into view beans, keeping their order.
        // BeanUtils.copyProperties copies only the properties whose names match on both sides, and
        // its reflection failures propagate as IllegalAccessException or
        // InvocationTargetException.
        List<SlrEntitiesDO> slrEntitiesDOList = getSlrEntities(user);
        List<SlrEntitiesBean> slrEntitiesBeansList = new LinkedList<>();

        for (int i = 0; i < slrEntitiesDOList.size(); i++) {
            SlrEntitiesDO slrEntitiesDO = slrEntitiesDOList.get(i);
            SlrEntitiesBean slrEntitiesBean = new SlrEntitiesBean();
            // Use BeanUtils to copy
            BeanUtils.copyProperties(slrEntitiesBean, slrEntitiesDO);

            slrEntitiesBeansList.add(slrEntitiesBean);
        }

        return slrEntitiesBeansList;
    }
	
	/**
	 * Find unused segments that are available.
	 * @return populated SumBalancesDO
	 */
	public SumBalancesDO getUnusedSegments()
	{
		// Decides which of the ten segments to hide. A segment's flag is cleared when every FAK
		// definition names it NOT USED, or when its sum.balances.use.fak.segmentN resource is N,
		// ignoring case. Flags that are not cleared keep the value a new SumBalancesDO starts
		// with.
		logger.debug( "getUnusedSegments <entry>" );
		
		String statementSQL = "";
		
		if( DatabaseDialectUtil.getDialect( ) == DatabaseDialect.ORACLE )
		{
			// Each union branch counts, in its own column, the definitions whose segment n is
			// named NOT USED, with count(1) in the shared counter column; the last branch counts
			// all definitions. The outer select sums each column, where SQL ignores the nulls, and
			// takes the largest counter, which is the total. Example: with 3 definitions, segment
			// 4 NOT USED in all 3 and segment 2 in 2, FAK_SEG4 = 3 equals COUNTER = 3, while
			// FAK_SEG2 = 2 does not.
			statementSQL = "select sum(s1) FAK_SEG1 " +
					",sum(s2) FAK_SEG2 " +
					",sum(s3) FAK_SEG3 " +
					",sum(s4) FAK_SEG4 " +
					",sum(s5) FAK_SEG5 " +
					",sum(s6) FAK_SEG6 " +
					",sum(s7) FAK_SEG7 " +
					",sum(s8) FAK_SEG8 " +
					",sum(s9) FAK_SEG9 " +
					",sum(s10) FAK_SEG10 " +
					",max(counter) COUNTER " +
					"from (select count(FD_SEGMENT_1_NAME) s1, " +
					"NULL s2, " +
					"NULL s3, " +
					"NULL s4, " +
					"NULL s5, " +
					"NULL s6, " +
					"NULL s7, " +
					"NULL s8, " +
					"NULL s9, " +
					"NULL s10, " +
					"count(1) counter from SLR_FAK_DEFINITIONS where FD_SEGMENT_1_NAME = 'NOT USED' " +
					"union " +
					"select NULL, count(FD_SEGMENT_2_NAME) s2, " +
					"NULL s3, " +
					"NULL s4, " +
					"NULL s5, " +
					"NULL s6, " +
					"NULL s7, " +
					"NULL s8, " +
					"NULL s9, " +
					"NULL s10, " +
					"count(1) from SLR_FAK_DEFINITIONS where FD_SEGMENT_2_NAME = 'NOT USED' " +
					"union " +
					"select NULL, " +
					"NULL, " +
					"count(FD_SEGMENT_3_NAME) s3, " +
					"NULL s4, " +
					"NULL s5, " +
					"NULL s6, " +
					"NULL s7, " +
					"NULL s8, " +
					"NULL s9, " +
					"NULL s10, " +
					"count(1) from SLR_FAK_DEFINITIONS where FD_SEGMENT_3_NAME = 'NOT USED' " +
					"union " +
					"select NULL, " +
					"NULL, " +
					"NULL, " +
					"count(FD_SEGMENT_4_NAME) s4, " +
					"NULL s5, " +
					"NULL s6, " +
					"NULL s7, " +
					"NULL s8, " +
					"NULL s9, " +
					"NULL s10, " +
					"count(1) from SLR_FAK_DEFINITIONS where FD_SEGMENT_4_NAME = 'NOT USED' " +
					"union " +
					"select NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"count(FD_SEGMENT_5_NAME) s5, " +
					"NULL s6, " +
					"NULL s7, " +
					"NULL s8, " +
					"NULL s9, " +
					"NULL s10, " +
					"count(1) from SLR_FAK_DEFINITIONS where FD_SEGMENT_5_NAME = 'NOT USED' " +
					"union " +
					"select NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"count(FD_SEGMENT_6_NAME) s6, " +
					"NULL s7, " +
					"NULL s8, " +
					"NULL s9, " +
					"NULL s10, " +
					"count(1) from SLR_FAK_DEFINITIONS where FD_SEGMENT_6_NAME = 'NOT USED' " +
					"union " +
					"select NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"count(FD_SEGMENT_7_NAME) s7, " +
					"NULL s8, " +
					"NULL s9, " +
					"NULL s10, " +
					"count(1) from SLR_FAK_DEFINITIONS where FD_SEGMENT_7_NAME = 'NOT USED' " +
					"union  " +
					"select NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"count(FD_SEGMENT_8_NAME) s8, " +
					"NULL s9, " +
					"NULL s10, " +
					"count(1) from SLR_FAK_DEFINITIONS where FD_SEGMENT_8_NAME = 'NOT USED' " +
					"union  " +
					"select NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"count(FD_SEGMENT_9_NAME) s9, " +
					"NULL s10, " +
					"count(1) from SLR_FAK_DEFINITIONS where FD_SEGMENT_9_NAME = 'NOT USED' " +
					"union  " +
					"select NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL," +
					"count(FD_SEGMENT_10_NAME) s10, " +
					"count(1) from SLR_FAK_DEFINITIONS where FD_SEGMENT_10_NAME = 'NOT USED' " +
					"union " +
					"select NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL," +
					"NULL," +
					"count(1) from SLR_FAK_DEFINITIONS " +
					") ";
		}
		else if( DatabaseDialectUtil.getDialect( ) == DatabaseDialect.TERADATA )
		{
			// The mapping below reads FAK_SEG1 to FAK_SEG10 and COUNTER from whichever statement
			// ran, so the Teradata constant has to return those columns as well.
			statementSQL = prepareSQL( SumBalancesSQLUtilsTeradata.SELECT_FAK_DEFINITIONS_UNUSED_SEGMENTS );
		}
		
		logger.debug( "getUnusedSegments about to execute statement: [" + statementSQL + "]" );
		List<Row> rows = findObjects( statementSQL );
		logger.debug( "getUnusedSegments statement executed OK" );
	
		SumBalancesDO sumBalancesDO = new SumBalancesDO( );
		
		for( Row row:rows )
		{
			
			// A segment is hidden when its NOT USED count equals the total number of definitions,
			// or when configuration switches it off with N. This loop only ever clears flags; it
			// never sets one back to true.
			if( getLongValue((BigDecimal)row.get("FAK_SEG1")) == getLongValue((BigDecimal)row.get("COUNTER")) ||
					"N".equalsIgnoreCase( MessageResourcesHelper.getMessage("sum.balances.use.fak.segment1")) )
			{
				
				sumBalancesDO.setUseFakSegment1(false);
			}
			if( getLongValue((BigDecimal)row.get("FAK_SEG2")) == getLongValue((BigDecimal)row.get("COUNTER")) ||
					"N".equalsIgnoreCase( MessageResourcesHelper.getMessage("sum.balances.use.fak.segment2")) )
			{
				
				sumBalancesDO.setUseFakSegment2(false);
			}
			if( getLongValue((BigDecimal)row.get("FAK_SEG3")) == getLongValue((BigDecimal)row.get("COUNTER"))  ||
					"N".equalsIgnoreCase( MessageResourcesHelper.getMessage("sum.balances.use.fak.segment3")) )
			{
			
				sumBalancesDO.setUseFakSegment3(false);
			}
			if( getLongValue((BigDecimal)row.get("FAK_SEG4")) == getLongValue((BigDecimal)row.get("COUNTER")) ||
					"N".equalsIgnoreCase( MessageResourcesHelper.getMessage("sum.balances.use.fak.segment4")) )
			{
			
				sumBalancesDO.setUseFakSegment4(false);
			}
			if( getLongValue((BigDecimal)row.get("FAK_SEG5")) == getLongValue((BigDecimal)row.get("COUNTER")) ||
					"N".equalsIgnoreCase( MessageResourcesHelper.getMessage("sum.balances.use.fak.segment5")) )
			{
				
				sumBalancesDO.setUseFakSegment5(false);
			}
			if( getLongValue((BigDecimal)row.get("FAK_SEG6")) == getLongValue((BigDecimal)row.get("COUNTER")) ||
					"N".equalsIgnoreCase( MessageResourcesHelper.getMessage("sum.balances.use.fak.segment6")) )
			{
				
				sumBalancesDO.setUseFakSegment6(false);
			}
			if( getLongValue((BigDecimal)row.get("FAK_SEG7")) == getLongValue((BigDecimal)row.get("COUNTER")) ||
					"N".equalsIgnoreCase( MessageResourcesHelper.getMessage("sum.balances.use.fak.segment7")) )
			{
				
				sumBalancesDO.setUseFakSegment7(false);
			}
			if( getLongValue((BigDecimal)row.get("FAK_SEG8")) == getLongValue((BigDecimal)row.get("COUNTER")) ||
					"N".equalsIgnoreCase( MessageResourcesHelper.getMessage("sum.balances.use.fak.segment8")) )
			{
				
				sumBalancesDO.setUseFakSegment8(false);
			}
			if( getLongValue((BigDecimal)row.get("FAK_SEG9")) == getLongValue((BigDecimal)row.get("COUNTER")) ||
					"N".equalsIgnoreCase( MessageResourcesHelper.getMessage("sum.balances.use.fak.segment9")) )
			{
				
				sumBalancesDO.setUseFakSegment9(false);
			}
			if( getLongValue((BigDecimal)row.get("FAK_SEG10")) == getLongValue((BigDecimal)row.get("COUNTER")) ||
					"N".equalsIgnoreCase( MessageResourcesHelper.getMessage("sum.balances.use.fak.segment10")) )
			{
				
				sumBalancesDO.setUseFakSegment10(false);
			}	
		}
		
		return sumBalancesDO;
	}
	
	
	/**
	 * Find all available entities.
	 * @param user user whose id is passed to the query
	 * @return list of SlrEntitiesDO
	 */
	private List<SlrEntitiesDO> getSlrEntities( FDRUser user )
	{
		// Lists the entities returned for the user's id, each as a DO holding the entity code and
		// short code. Null rows in the result are skipped.
		logger.debug( "getSlrEntities <entry>" );
		
		String statementSQL = "";
		
		List<Object> parameters = new LinkedList<Object>( );
		parameters.add( new BigDecimal( user.getUserId( ) ) );
		
		if( DatabaseDialectUtil.getDialect( ) == DatabaseDialect.ORACLE )
		{
			statementSQL = SumBalancesSQLUtilsOracle.SELECT_SLR_ENTITIES;
				
		}
		else if( DatabaseDialectUtil.getDialect( ) == DatabaseDialect.TERADATA )
		{
			statementSQL = prepareSQL( SumBalancesSQLUtilsTeradata.SELECT_SLR_ENTITIES );			
		}
		
		logger.debug( "getSlrEntities about to execute statement: [" + statementSQL + "]" );
		List<Row> rows = findObjects( statementSQL, parameters.toArray( ) );
		logger.debug( "getSlrEntities statement executed OK" );
		
		List<SlrEntitiesDO> slrEntitesList = new LinkedList<SlrEntitiesDO>( );
		
		for ( Row slRow : rows )
		{
			if( slRow != null)
			{
				SlrEntitiesDO slrEntitiesDO = new SlrEntitiesDO( );
				slrEntitiesDO.setEntity( (String)slRow.get("ENT_ENTITY") );
				slrEntitiesDO.setEntityShortCode( (String)slRow.get("ENT_ENTITY_SHORT_CODE") );
				slrEntitesList.add( slrEntitiesDO );
			}
		}	
		logger.debug("getSlrEntities <exit>");
		return slrEntitesList;	
	}
	
	
	/**
	 * Take the rows returned from the query and construct 
	 * our collection of DO objects.
	 * 
	 * @param rows List of Row objects to process
	 * @param sbdo SumBalancesDO for attributes
	 * @return List of SumBalancesDO's
	 */
	private List<SumBalancesDO> processJournalRows( List<Row> rows, SumBalancesDO sbdo )
	{
		// Builds drill-down line DOs and stamps each one with fields from the filter DO: the
		// report date in both forms, the three currency displays, the ten segment displays and the
		// source action. These values are therefore the same on every line.
		logger.debug( "processJournalRows <entry>" );
		
		List<SumBalancesDO> sumList = new LinkedList<SumBalancesDO>( );
		SumBalancesDO sumBalancesDO = null;
		
		for( Row row:rows )
		{
			sumBalancesDO = processJournalRow( row );
			sumBalancesDO.setStringReportDate( sbdo.getStringReportDate( ) );
			// The report date is rebuilt from its yyyyMMddHHmmss string. An empty string gives the
			// current time and an unparsable one gives null, as getDateFromString defines.
			sumBalancesDO.setReportDate( getDateFromString( sbdo.getStringReportDate( ) ) );
			sumBalancesDO.setJournalTransactionCurrDisplay( sbdo.getJournalTransactionCurrDisplay( ) );
			sumBalancesDO.setJournalBaseCurrDisplay( sbdo.getJournalBaseCurrDisplay( ) );
			sumBalancesDO.setJournalLocalCurrDisplay( sbdo.getJournalLocalCurrDisplay( ) );
			sumBalancesDO.setFakSegment1Display( sbdo.getFakSegment1Display( ) );
			sumBalancesDO.setFakSegment2Display( sbdo.getFakSegment2Display( ) );
			sumBalancesDO.setFakSegment3Display( sbdo.getFakSegment3Display( ) );
			sumBalancesDO.setFakSegment4Display( sbdo.getFakSegment4Display( ) );
			sumBalancesDO.setFakSegment5Display( sbdo.getFakSegment5Display( ) );
			sumBalancesDO.setFakSegment6Display( sbdo.getFakSegment6Display( ) );
			sumBalancesDO.setFakSegment7Display( sbdo.getFakSegment7Display( ) );
			sumBalancesDO.setFakSegment8Display( sbdo.getFakSegment8Display( ) );
			sumBalancesDO.setFakSegment9Display( sbdo.getFakSegment9Display( ) );
			sumBalancesDO.setFakSegment10Display( sbdo.getFakSegment10Display( ) );
			sumBalancesDO.setSourceAction( sbdo.getSourceAction( ) );
			
			sumList.add( sumBalancesDO );
		}
		
		logger.debug( "processJournalRows <exit>" );
		return sumList;
	}
	
	
	/**
	 * Take the rows returned from the query and construct 
	 * our collection of DO objects.
	 *
	 * @param rows List of Row objects to process
	 * @return List of SumBalancesDO's
	 */
	private List<SumBalancesDO> processJournalRowsForAudit( List<Row> rows )
	{
		// Maps audit rows one to one, in order, without the filter-derived fields that
		// processJournalRows adds.
		logger.debug( "processJournalRowsForAudit <entry>" );
		
		List<SumBalancesDO> sumList = new LinkedList<SumBalancesDO>( );
		SumBalancesDO sumBalancesDO = null;
		
		for( Row row : rows )
		{
			sumBalancesDO = processJournalRowForAudit( row );
			sumList.add( sumBalancesDO );
		}
		
		logger.debug( "processJournalRowsForAudit <exit>" );
		return sumList;
	}
	
	
	/*********************************************************************************************
	 * Process the row into a SumBalancesDO
	 * @param r Row returned from the query
	 * @return populated SumBalancesDO
	 *********************************************************************************************/
	private SumBalancesDO processJournalRow( Row r )
	{
		// Maps a detail journal row using the raw JL_ codes for entity, segments and currencies on
		// both dialects; processJournalRows takes the display values from the filter instead.
		logger.debug( "processJournalRow <entry>" );
		
		SumBalancesDO sumBalancesDO = new SumBalancesDO( );
		
		if( r != null )
		{
			sumBalancesDO.setLegalEntity( (String)r.get("JL_ENTITY") );
			sumBalancesDO.setFakSegment1( (String)r.get("JL_SEGMENT_1") );
			sumBalancesDO.setFakSegment2( (String)r.get("JL_SEGMENT_2") );
			sumBalancesDO.setFakSegment3( (String)r.get("JL_SEGMENT_3") );
			sumBalancesDO.setFakSegment4( (String)r.get("JL_SEGMENT_4") );
			sumBalancesDO.setFakSegment5( (String)r.get("JL_SEGMENT_5") );
			sumBalancesDO.setFakSegment6( (String)r.get("JL_SEGMENT_6") );
			sumBalancesDO.setFakSegment7( (String)r.get("JL_SEGMENT_7") );
			sumBalancesDO.setFakSegment8( (String)r.get("JL_SEGMENT_8") );
			sumBalancesDO.setFakSegment9( (String)r.get("JL_SEGMENT_9") );
			sumBalancesDO.setFakSegment10( (String)r.get("JL_SEGMENT_10") );
			sumBalancesDO.setAccount( (String)r.get("JL_ACCOUNT") );
			sumBalancesDO.setBalanceDate( (Date)r.get("JL_VALUE_DATE") );
			sumBalancesDO.setJournalBaseCurr( (String)r.get("JL_BASE_CCY") );
			sumBalancesDO.setJournalBaseAmount( (String)r.get("JL_BASE_AMOUNT") );
			
			// Each rate is converted to a double only when its column is non-null.
			if( null != r.get("JL_BASE_RATE") )
			{
				sumBalancesDO.setJournalBaseRate(getDoubleValue((BigDecimal)r.get("JL_BASE_RATE")));
			}
			
			sumBalancesDO.setJournalTransactionCurr( (String)r.get("JL_TRAN_CCY") );
			sumBalancesDO.setJournalTransactionAmount( (String)r.get("JL_TRAN_AMOUNT") );
			sumBalancesDO.setJournalLocalCurr( (String)r.get("JL_LOCAL_CCY") );
			sumBalancesDO.setJournalLocalAmount( (String)r.get("JL_LOCAL_AMOUNT") );
					
			if( null != r.get("JL_LOCAL_RATE") )
			{
				sumBalancesDO.setJournalLocalRate( getDoubleValue((BigDecimal)r.get("JL_LOCAL_RATE")) );
			}
			
			sumBalancesDO.setJournalDescription( (String)r.get("JL_DESCRIPTION") );
			sumBalancesDO.setEffectiveDate( (Date)r.get("JL_EFFECTIVE_DATE"));
			sumBalancesDO.setJournalHeaderId( getLongValue((BigDecimal)r.get("JL_JRNL_HDR_ID")) );
			sumBalancesDO.setJournalLineNumber( getLongValue((BigDecimal)r.get("JL_JRNL_LINE_NUMBER")) );
						
			sumBalancesDO.setJournalReference1( (String)r.get("JL_REFERENCE_1") );
			sumBalancesDO.setJournalReference2( (String)r.get("JL_REFERENCE_2") );
			sumBalancesDO.setJournalReference3( (String)r.get("JL_REFERENCE_3") );
			sumBalancesDO.setJournalReference4( (String)r.get("JL_REFERENCE_4") );
			sumBalancesDO.setJournalReference5( (String)r.get("JL_REFERENCE_5") );
			sumBalancesDO.setJournalReference6( (String)r.get("JL_REFERENCE_6") );
			sumBalancesDO.setJournalReference7( (String)r.get("JL_REFERENCE_7") );
			sumBalancesDO.setJournalReference8( (String)r.get("JL_REFERENCE_8") );
			sumBalancesDO.setJournalReference9( (String)r.get("JL_REFERENCE_9") );
			sumBalancesDO.setJournalReference10( (String)r.get("JL_REFERENCE_10") );	
			
			sumBalancesDO.setJournalSourceId( (String)r.get("JL_SOURCE_JRNL_ID") ); 
			sumBalancesDO.setJournalStatus( (String)r.get("JL_JRNL_STATUS") );
			// The attachment flag is true when the count is above zero. The count column must be
			// non-null, because compareTo is called on it directly.
			sumBalancesDO.setJournalAttachmentExists( ((BigDecimal)r.get("JRNL_ATTACHMENT_COUNT")).compareTo( BigDecimal.ZERO ) > 0 );
		}	
		
		return sumBalancesDO;
	}

	/**
	 * Maps one audit row, including its header and group markers and its ticket, group and line
	 * amounts. Entity, segments and currencies use the raw JL_ codes on Oracle and the lookup
	 * columns on Teradata, and segment names are copied as they are, without the NOT USED test.
	 */
	private SumBalancesDO processJournalRowForAudit(Row r) {

		logger.debug("processJournalRowForAudit <entry>");

		SumBalancesDO sumBalancesDO = new SumBalancesDO();
		if (r != null) {

			// HEADER equal to 1 marks a header row, and LAST_ROW_IN_GROUP above zero marks the
			// last line of a group; both columns must be non-null for compareTo. For example,
			// HEADER 1 with LAST_ROW_IN_GROUP 0 gives header true and lastInGroup false.
			sumBalancesDO.setHeader(((BigDecimal) r.get("HEADER")).compareTo(BigDecimal.ONE) == 0);
			sumBalancesDO.setLastInGroup(((BigDecimal) r.get("LAST_ROW_IN_GROUP")).compareTo(BigDecimal.ZERO) > 0);

			// Three levels of amount are kept per row: the ticket total, the group subtotal and
			// the line's own amount, each in base, transaction and local currency.
			sumBalancesDO.setJournalBaseAmountTotal((String) r.get("JL_BASE_AMOUNT_TOTAL"));
			sumBalancesDO.setJournalTransactionAmountTotal((String) r.get("JL_TRAN_AMOUNT_TOTAL"));
			sumBalancesDO.setJournalLocalAmountTotal((String) r.get("JL_LOCAL_AMOUNT_TOTAL"));

			sumBalancesDO.setJournalBaseAmountGroup((String) r.get("JL_BASE_AMOUNT_GROUP"));
			sumBalancesDO.setJournalTransactionAmountGroup((String) r.get("JL_TRAN_AMOUNT_GROUP"));
			sumBalancesDO.setJournalLocalAmountGroup((String) r.get("JL_LOCAL_AMOUNT_GROUP"));

			sumBalancesDO.setJournalBaseAmount((String) r.get("JL_BASE_AMOUNT"));
			sumBalancesDO.setJournalTransactionAmount((String) r.get("JL_TRAN_AMOUNT"));
			sumBalancesDO.setJournalLocalAmount((String) r.get("JL_LOCAL_AMOUNT"));

			sumBalancesDO.setAccountType((String) r.get("GA_ACCOUNT_TYPE"));

			// For the entity, segments and currencies below, Oracle reads the stored code and
			// Teradata the lookup text; with any other dialect these fields are not set here.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				sumBalancesDO.setLegalEntity((String) r.get("JL_ENTITY"));
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				sumBalancesDO.setLegalEntity((String) r.get("ENT_ENTITY_SHORT_CODE"));
			}

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				sumBalancesDO.setFakSegment1((String) r.get("JL_SEGMENT_1"));
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				sumBalancesDO.setFakSegment1((String) r.get("SEGMENT_1_LKP"));
			}

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				sumBalancesDO.setFakSegment2((String) r.get("JL_SEGMENT_2"));
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				sumBalancesDO.setFakSegment2((String) r.get("SEGMENT_2_LKP"));
			}

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				sumBalancesDO.setFakSegment3((String) r.get("JL_SEGMENT_3"));
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				sumBalancesDO.setFakSegment3((String) r.get("SEGMENT_3_LKP"));
			}

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				sumBalancesDO.setFakSegment4((String) r.get("JL_SEGMENT_4"));
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				sumBalancesDO.setFakSegment4((String) r.get("SEGMENT_4_LKP"));
			}

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				sumBalancesDO.setFakSegment5((String) r.get("JL_SEGMENT_5"));
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				sumBalancesDO.setFakSegment5((String) r.get("SEGMENT_5_LKP"));
			}

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				sumBalancesDO.setFakSegment6((String) r.get("JL_SEGMENT_6"));
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				sumBalancesDO.setFakSegment6((String) r.get("SEGMENT_6_LKP"));
			}

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				sumBalancesDO.setFakSegment7((String) r.get("JL_SEGMENT_7"));
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				sumBalancesDO.setFakSegment7((String) r.get("SEGMENT_7_LKP"));
			}

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				sumBalancesDO.setFakSegment8((String) r.get("JL_SEGMENT_8"));
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				sumBalancesDO.setFakSegment8((String) r.get("SEGMENT_8_LKP"));
			}

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				sumBalancesDO.setFakSegment9((String) r.get("JL_SEGMENT_9"));
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				sumBalancesDO.setFakSegment9((String) r.get("SEGMENT_9_LKP"));
			}

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				sumBalancesDO.setFakSegment10((String) r.get("JL_SEGMENT_10"));
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				sumBalancesDO.setFakSegment10((String) r.get("SEGMENT_10_LKP"));
			}

			// Segment names are copied without the NOT USED test; amendUnusedSegments applies that
			// test to the filter using the first row.
			sumBalancesDO.setFakSegment1Name((String) r.get("FD_SEGMENT_1_NAME"));
			sumBalancesDO.setFakSegment2Name((String) r.get("FD_SEGMENT_2_NAME"));
			sumBalancesDO.setFakSegment3Name((String) r.get("FD_SEGMENT_3_NAME"));
			sumBalancesDO.setFakSegment4Name((String) r.get("FD_SEGMENT_4_NAME"));
			sumBalancesDO.setFakSegment5Name((String) r.get("FD_SEGMENT_5_NAME"));
			sumBalancesDO.setFakSegment6Name((String) r.get("FD_SEGMENT_6_NAME"));
			sumBalancesDO.setFakSegment7Name((String) r.get("FD_SEGMENT_7_NAME"));
			sumBalancesDO.setFakSegment8Name((String) r.get("FD_SEGMENT_8_NAME"));
			sumBalancesDO.setFakSegment9Name((String) r.get("FD_SEGMENT_9_NAME"));
			sumBalancesDO.setFakSegment10Name((String) r.get("FD_SEGMENT_10_NAME"));

			sumBalancesDO.setAccount((String) r.get("JL_ACCOUNT"));

			sumBalancesDO.setBalanceDate((Date) r.get("JL_VALUE_DATE"));

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				sumBalancesDO.setJournalBaseCurr((String) r.get("JL_BASE_CCY"));
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				sumBalancesDO.setJournalBaseCurr((String) r.get("JL_BASE_CCY_LOOKUP"));
			}

			sumBalancesDO.setJournalBaseAmount((String) r.get("JL_BASE_AMOUNT"));

			if (r.get("JL_BASE_RATE") != null) {
				sumBalancesDO.setJournalBaseRate(getDoubleValue((BigDecimal) r.get("JL_BASE_RATE")));
			}

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				sumBalancesDO.setJournalTransactionCurr((String) r.get("JL_TRAN_CCY"));
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				sumBalancesDO.setJournalTransactionCurr((String) r.get("JL_TRAN_CCY_LOOKUP"));
			}

			sumBalancesDO.setJournalTransactionAmount((String) r.get("JL_TRAN_AMOUNT"));

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				sumBalancesDO.setJournalLocalCurr((String) r.get("JL_LOCAL_CCY"));
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				sumBalancesDO.setJournalLocalCurr((String) r.get("JL_LOCAL_CCY_LOOKUP"));
			}

			sumBalancesDO.setJournalLocalAmount((String) r.get("JL_LOCAL_AMOUNT"));

			if (r.get("JL_LOCAL_RATE") != null) {
				sumBalancesDO.setJournalLocalRate(getDoubleValue((BigDecimal) r.get("JL_LOCAL_RATE")));
			}

			sumBalancesDO.setJournalDescription((String) r.get("JL_DESCRIPTION"));

			sumBalancesDO.setEffectiveDate((Date) r.get("JL_EFFECTIVE_DATE"));

			sumBalancesDO.setJournalHeaderId(getLongValue((BigDecimal) r.get("JL_JRNL_HDR_ID")));

			sumBalancesDO.setJournalLineNumber(getLongValue((BigDecimal) r.get("JL_JRNL_LINE_NUMBER")));

			sumBalancesDO.setJournalReference1((String) r.get("JL_REFERENCE_1"));
			sumBalancesDO.setJournalReference2((String) r.get("JL_REFERENCE_2"));
			sumBalancesDO.setJournalReference3((String) r.get("JL_REFERENCE_3"));
			sumBalancesDO.setJournalReference4((String) r.get("JL_REFERENCE_4"));
			sumBalancesDO.setJournalReference5((String) r.get("JL_REFERENCE_5"));
			sumBalancesDO.setJournalReference6((String) r.get("JL_REFERENCE_6"));
			sumBalancesDO.setJournalReference7((String) r.get("JL_REFERENCE_7"));
			sumBalancesDO.setJournalReference8((String) r.get("JL_REFERENCE_8"));
			sumBalancesDO.setJournalReference9((String) r.get("JL_REFERENCE_9"));
			sumBalancesDO.setJournalReference10((String) r.get("JL_REFERENCE_10"));

			sumBalancesDO.setJournalSourceId((String) r.get("JL_SOURCE_JRNL_ID"));

			sumBalancesDO.setJournalStatus((String) r.get("JL_JRNL_STATUS"));
		}

		return sumBalancesDO;
	}

	/**
	 * Parses yyyyMMddHHmmss text, the pattern getStringDateTime writes. Null or empty input
	 * returns the current time, and text that fails to parse returns null, so callers can get
	 * three different kinds of result.
	 */
	private Date getDateFromString(String stringDate) {
		Date newDate = new Date();
		try {
			if (StringUtils.isNotEmpty(stringDate)) {
				newDate = ResultsHelper.parseDate(stringDate, "yyyyMMddHHmmss");
			}
		} catch (FDRParsingException pe) {
			newDate = null;
		}
		return newDate;
	}

	/**
	 * Formats a date with the yyyyMMddHHmmss pattern that getDateFromString reads back, so a value
	 * survives the trip through text at one-second precision.
	 */
	private String getStringDateTime(Date date) {
		return ApplicationUtils.formatDate(date, "yyyyMMddHHmmss");
	}

	/**
	 * Writes segment decisions into the filter itself, based on one row. A segment stays enabled
	 * only when the filter already had it on and the row's definition name is not the token; the
	 * filter then takes that name. Unlike processSumBalancesRow there is no fallback label, so an
	 * empty or null name is stored as it is, and a cleared flag is never set again here.
	 */
	private void amendUnusedSegments(SumBalancesDO filter, Row r) {
		if (!filter.isUseFakSegment1() || SumBalancesSQLUtils.NOT_USED_TOKEN.equals(
				(String) r.get("FD_SEGMENT_1_NAME"))) {
			filter.setUseFakSegment1(false);
		} else {
			filter.setFakSegment1Name((String) r.get("FD_SEGMENT_1_NAME"));
		}

		if (!filter.isUseFakSegment2() || SumBalancesSQLUtils.NOT_USED_TOKEN.equals(
				(String) r.get("FD_SEGMENT_2_NAME"))) {
			filter.setUseFakSegment2(false);
		} else {
			filter.setFakSegment2Name((String) r.get("FD_SEGMENT_2_NAME"));
		}

		if (!filter.isUseFakSegment3() || SumBalancesSQLUtils.NOT_USED_TOKEN.equals(
				(String) r.get("FD_SEGMENT_3_NAME"))) {
			filter.setUseFakSegment3(false);
		} else {
			filter.setFakSegment3Name((String) r.get("FD_SEGMENT_3_NAME"));
		}

		if (!filter.isUseFakSegment4() || SumBalancesSQLUtils.NOT_USED_TOKEN.equals(
				(String) r.get("FD_SEGMENT_4_NAME"))) {
			filter.setUseFakSegment4(false);
		} else {
			filter.setFakSegment4Name((String) r.get("FD_SEGMENT_4_NAME"));
		}

		if (!filter.isUseFakSegment5() || SumBalancesSQLUtils.NOT_USED_TOKEN.equals(
				(String) r.get("FD_SEGMENT_5_NAME"))) {
			filter.setUseFakSegment5(false);
		} else {
			filter.setFakSegment5Name((String) r.get("FD_SEGMENT_5_NAME"));
		}

		if (!filter.isUseFakSegment6() || SumBalancesSQLUtils.NOT_USED_TOKEN.equals(
				(String) r.get("FD_SEGMENT_6_NAME"))) {
			filter.setUseFakSegment6(false);
		} else {
			filter.setFakSegment6Name((String) r.get("FD_SEGMENT_6_NAME"));
		}

		if (!filter.isUseFakSegment7() || SumBalancesSQLUtils.NOT_USED_TOKEN.equals(
				(String) r.get("FD_SEGMENT_7_NAME"))) {
			filter.setUseFakSegment7(false);
		} else {
			filter.setFakSegment7Name((String) r.get("FD_SEGMENT_7_NAME"));
		}

		if (!filter.isUseFakSegment8() || SumBalancesSQLUtils.NOT_USED_TOKEN.equals(
				(String) r.get("FD_SEGMENT_8_NAME"))) {
			filter.setUseFakSegment8(false);
		} else {
			filter.setFakSegment8Name((String) r.get("FD_SEGMENT_8_NAME"));
		}

		if (!filter.isUseFakSegment9() || SumBalancesSQLUtils.NOT_USED_TOKEN.equals(
				(String) r.get("FD_SEGMENT_9_NAME"))) {
			filter.setUseFakSegment9(false);
		} else {
			filter.setFakSegment9Name((String) r.get("FD_SEGMENT_9_NAME"));
		}

		if (!filter.isUseFakSegment10() || SumBalancesSQLUtils.NOT_USED_TOKEN.equals(
				(String) r.get("FD_SEGMENT_10_NAME"))) {
			filter.setUseFakSegment10(false);
		} else {
			filter.setFakSegment10Name((String) r.get("FD_SEGMENT_10_NAME"));
		}
	}

	/**
	 * Turns a lookup value into its SLR value by reading slr_val from the named view on the
	 * caller's connection. What comes back when nothing matches depends on a setting: with Y the
	 * input itself, otherwise an empty string. NVS passes straight through without a query.
	 * Example: with the setting N and no match for ABC, the result is an empty string; a match
	 * returns its SLR_VAL.
	 */
	public String convertLkpToID(Connection conn, String viewName, String lkpValue) {
		String slrValue;

		// The setting is read with a default of N and upper-cased, so y counts the same as Y.
		if ("Y".equals(MessageResourcesHelper.getMessagex("accexplorer.balances.segment.attribute.filter.also.by.id",
				"N").toUpperCase())) {
			slrValue = lkpValue;
		} else {
			slrValue = "";
		}

		// The value is compared with LIKE, so percent and underscore characters in it act as
		// wildcards, and top 1 keeps just one of possibly several matches.
		if (!"NVS".equals(lkpValue)) {
			// quotes in the lookup key are doubled so they stay inside the SQL literal
			String statementSQL = "SELECT top 1 " + "slr_val from " + viewName
					+ " where fdr_lookup_key LIKE '" + StringUtils.replace(lkpValue, "'", "''") + "'";

			logger.debug("convertLkpToID about to execute query: " + statementSQL);

			List<Row> rows = null;
			try {
				// Any SQLException becomes an unchecked IllegalStateException, so the method
				// declares no checked exception.
				rows = findObjects(conn, statementSQL, null);
			} catch (SQLException e) {
				logger.error("convertLkpToID: ", e);
				throw new IllegalStateException("Unable to execute SQL statement in the convertLkpToID", e);
			}

			Row fdrCodeRow = null;

			if (rows != null && rows.size() > 0) {
				fdrCodeRow = rows.get(0);
				// A matching row replaces the default chosen above, even when its SLR_VAL is null.
				slrValue = ((String) fdrCodeRow.get("SLR_VAL"));
				logger.debug(" SLR value found in " + viewName + " = " + slrValue);
			}
		} else {
			slrValue = lkpValue;
		}

		return slrValue;
	}

	/**
	 * Builds the XLSX sheet with Apache POI, writing the content before the title row. The header
	 * labels set their column widths outright, while the title cells only ever widen a column, so
	 * writing the title last keeps the headers from overwriting its widths. The bean list must be
	 * non-empty, because its first bean supplies the segment names.
	 */
	public void generateSumBalancesXLSX(SumBalancesForm input, Workbook workbook)
			throws FDRSystemException, RowsExceededException, WriteException {
		logger.debug("generateSumBalancesXLSX <entry>");

		Sheet sheet = workbook.createSheet("Summary Balances");
		// The styles are created once and passed by name to every writer below.
		Map<String, CellStyle> styles = createStyles(workbook);
		addSumBalancesXlsxContent(sheet, styles, input);
		addSumBalancesXlsxTitleLine(sheet, styles, input);

		logger.debug("generateSumBalancesXLSX <exit>");
	}

	/**
	 * Writes the JXL sheet as the first sheet of the workbook: the title row first, then grouped
	 * content with subtotal rows. Unlike the XLSX export, this one inserts group headings and
	 * totals.
	 */
	public void generateSumBalancesXLS(SumBalancesForm input, WritableWorkbook workbook)
			throws FDRSystemException, RowsExceededException, WriteException {
		logger.debug("generateSumBalancesXLS <entry>");

		WritableSheet sheet = workbook.createSheet("Summary Balances", 0);

		addSumBalancesXlsHeader(sheet, input);
		addSumBalancesXlsContent(sheet, input);

		logger.debug("generateSumBalancesXLS <exit>");
	}

	/**
	 * Buffers the whole CSV in csvData before writing anything: a fresh list, the title line, the
	 * column labels and one line per bean. writeCSVFile then writes it out and also closes the
	 * output stream.
	 */
	public void generateSumBalancesCSV(SumBalancesForm input, OutputStream outputStream)
			throws FDRSystemException, IOException {

		logger.debug("generateSumBalancesXLS <entry>");

		csvData = new ArrayList<>();

		// With false, the title shows getBalanceDate and adds the truncation note when the list
		// holds more than maxRows beans.
		addSumBalancesCsvTitleLine(input, false);
		addSumBalancesCsvContent(input);

		writeCSVFile(outputStream);

		logger.debug("generateSumBalancesXLS <exit>");
	}

	/**
	 * Fills row 0 and sets the sheet to print landscape, fitted to the page and centred. The
	 * balance-date label goes in column 0 and the date in column 1, the Report Date label in
	 * column 3 and the current time in column 4, and a truncation note in column 5 when the list
	 * is over maxRows; column 2 stays empty.
	 */
	private void addSumBalancesXlsxTitleLine(Sheet sheet, Map<String, CellStyle> styles, SumBalancesForm form)
			throws RowsExceededException, WriteException {

		PrintSetup printSetup = sheet.getPrintSetup();
		printSetup.setLandscape(true);
		sheet.setFitToPage(true);
		sheet.setHorizontallyCenter(true);

		// Title section at top of worksheet
		org.apache.poi.ss.usermodel.Row firstRow = sheet.createRow(0);

		Cell balDateCell = firstRow.createCell(0);
		String sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.balance.date");
		balDateCell.setCellValue(sTmpHdr);
		balDateCell.setCellStyle(styles.get("title"));
		// Widths only grow here: a 12-character label needs 12 × 384 = 4608, and a column that is
		// already wider than that is left as it is.
		if (sheet.getColumnWidth(0) <= sTmpHdr.length() * UNIT_LENGTH) {
			sheet.setColumnWidth(0, sTmpHdr.length() * UNIT_LENGTH);
		}
		Cell balDateValueCell = firstRow.createCell(1);
		balDateValueCell.setCellValue(form.getBalanceDate());
		// The date columns use fixed minimums instead: 10 characters for the balance date and 20
		// for the report timestamp.
		if (sheet.getColumnWidth(1) <= 10 * UNIT_LENGTH) {
			sheet.setColumnWidth(1, 10 * UNIT_LENGTH);
		}
		balDateValueCell.setCellStyle(styles.get("title_date"));

		Cell repDateCell = firstRow.createCell(3);
		sTmpHdr = "Report Date: ";
		repDateCell.setCellValue(sTmpHdr);
		repDateCell.setCellStyle(styles.get("title"));
		if (sheet.getColumnWidth(3) <= sTmpHdr.length() * UNIT_LENGTH) {
			sheet.setColumnWidth(3, sTmpHdr.length() * UNIT_LENGTH);
		}
		Cell repDateValueCell = firstRow.createCell(4);
		// The report timestamp is the time of export, not a value from the form.
		repDateValueCell.setCellValue(new Date());
		repDateValueCell.setCellStyle(styles.get("title_date_time"));
		if (sheet.getColumnWidth(4) <= 20 * UNIT_LENGTH) {
			sheet.setColumnWidth(4, 20 * UNIT_LENGTH);
		}

		// More than maxRows beans means the search reached its maxRows + 1 cap, and the note
		// states that count; with maxRows 500 it reads First 501 lines returned.
		if (form.getSumBalancesBeansList().size() > FDRBaseActionForm.maxRows) {
			Cell repMessageCell = firstRow.createCell(5);
			sTmpHdr = "First " + (FDRBaseActionForm.maxRows + 1) + " lines returned.";
			repMessageCell.setCellValue(sTmpHdr);
			repMessageCell.setCellStyle(styles.get("title"));
			if (sheet.getColumnWidth(5) <= sTmpHdr.length() * UNIT_LENGTH) {
				sheet.setColumnWidth(5, sTmpHdr.length() * UNIT_LENGTH);
			}
		}

	}

    /**
     * Add the title line to the CSV output.
     */
    private void addSumBalancesCsvTitleLine(SumBalancesForm form, Boolean all) {
        // all selects the streaming export's variant: it prints the saved balance date from
        // getBalanceDateSave and no truncation note. The buffered export prints getBalanceDate,
        // plus the note when over maxRows. Cells: label, date, blank, Report Date label, current
        // time, then optionally a blank and the note.
        int lastCellNum = 0;
        ArrayList<String> csvLine = new ArrayList<String>();

        csvLine.add(MessageResourcesHelper.getMessage("label.sum.balances.list.balance.date"));
        if (all) {
            csvLine.add(ApplicationUtils.formatDate(form.getBalanceDateSave(), ApplicationUtils.getJavaGlobalDateFormat()));
        } else {
            csvLine.add(ApplicationUtils.formatDate(form.getBalanceDate(), ApplicationUtils.getJavaGlobalDateFormat()));
        }
        csvLine.add("");
        csvLine.add("Report Date: ");
        csvLine.add(ApplicationUtils.formatDate(new Date(), ApplicationUtils.getJavaGlobalDateTimeFormat()));
        if (!all && (form.getSumBalancesBeansList().size() > FDRBaseActionForm.maxRows)) {
            csvLine.add("");
            csvLine.add("First " + (FDRBaseActionForm.maxRows + 1) + " lines returned.");
        }
        // The title counts as six cells toward maxRowWidth, whether it holds five or seven. The
        // labels line that follows has at least twenty cells (two entity columns, two currency
        // columns and sixteen amount-area labels), so it sets the final width and no title cell is
        // dropped.
        lastCellNum = 6;

        /* Is line just added the longest line so far? */
        if (lastCellNum > maxRowWidth) {
            maxRowWidth = lastCellNum;
        }

        csvData.add(csvLine);
    }

    /**
     * Add the title line to the XLS output.
     */
    private void addSumBalancesXlsHeader(WritableSheet sheet, SumBalancesForm form) throws RowsExceededException, WriteException {
        // Row 0 of the JXL sheet: the label in column 0, the balance date in column 1, the Report
        // Date label in column 4 and the current time in column 5. All four cells share one bold
        // Arial 12 format that carries JXL's DateFormats.FORMAT2 pattern.
        WritableFont arial12font = new WritableFont(WritableFont.ARIAL, 12, WritableFont.BOLD);
        WritableCellFormat cf1 = new WritableCellFormat(arial12font, DateFormats.FORMAT2);

        Label lBalanceDate = new Label(0, 0, MessageResourcesHelper.getMessage("label.sum.balances.list.balance.date"), cf1);
        sheet.addCell(lBalanceDate);
        DateTime dtBalanceDate = new DateTime(1, 0, form.getBalanceDate(), cf1, DateTime.GMT);
        sheet.addCell(dtBalanceDate);

        Label lReportDate = new Label(4, 0, "Report Date: ", cf1);
        sheet.addCell(lReportDate);
        // The report time is taken at the moment of export.
        DateTime dtReportDate = new DateTime(5, 0, GregorianCalendar.getInstance().getTime(), cf1, DateTime.GMT);
        sheet.addCell(dtReportDate);
    }

    /**
     * Adds the labels line, named from the first bean's segment names, and then one value line per
     * bean. An empty bean list makes get(0) throw IndexOutOfBoundsException, so callers must pass
     * at least one bean.
     */
    private void addSumBalancesCsvContent(SumBalancesForm form) {
        ArrayList<String> csvLine = new ArrayList<String>();
        int columnNo = renderSumBalancesCsvLabels(csvLine, form, (SumBalancesBean) form.getSumBalancesBeansList().get(0));
        if (columnNo > maxRowWidth) {
            maxRowWidth = columnNo;
        }
        csvData.add(csvLine);

        // Render Body Data
        renderSumBalancesCSVValues(form);
    }

    private void addSumBalancesXlsxContent(Sheet sheet, Map<String, CellStyle> styles, SumBalancesForm form)
            throws RowsExceededException, WriteException {
        // Column headings go on row 2, leaving row 0 for the title and row 1 blank.
        int lineCounter = 2;
        org.apache.poi.ss.usermodel.Row headerRow = sheet.createRow(lineCounter);
        int columnNo = 0;
        // The first bean supplies the segment names for the headings, so get(0) needs a non-empty
        // list.
        renderSumBalancesXlsxHeader(columnNo, headerRow, sheet, styles, form, (SumBalancesBean) form.getSumBalancesBeansList().get(0));
        lineCounter++;

        columnNo = 0;
        // Data rows start on row 3, directly under the headings, one per bean with no group
        // headings or totals.
        renderSumBalancesXlsxValues(columnNo, lineCounter, sheet, styles, form);
    }

    private void addSumBalancesXlsContent(WritableSheet sheet, SumBalancesForm form) throws RowsExceededException,
            WriteException {
        // Walks the beans in order and compares each one with the previous one to place group
        // breaks. A group therefore gets a single heading and a single total only when its beans
        // sit next to each other in the list.
        int lineCounter = 2;

        for (int i = 0; i < form.getSumBalancesBeansList().size(); i++) {
            SumBalancesBean bean = (SumBalancesBean) form.getSumBalancesBeansList().get(i);
            SumBalancesBean prevBean;

            if (i != 0) {
                prevBean = (SumBalancesBean) form.getSumBalancesBeansList().get(i - 1);

                // Totals close the groups that have just ended, innermost first: the sub-group,
                // then entity and account type, then the entity, which is followed by a blank row.
                // The totals are read from the previous bean, which belongs to the group that
                // ended.
                if (!bean.getCurrentSubGroup().equals(prevBean.getCurrentSubGroup())) {
                    renderTotalsForSubGroup(8, lineCounter, sheet, form, prevBean);
                    lineCounter++;
                }

                if (!bean.getCurrentGroupEntAccType().equals(prevBean.getCurrentGroupEntAccType())) {
                    renderTotalsForAccountEntity(8, lineCounter, sheet, form, prevBean);
                    lineCounter++;
                }

                if (!bean.getCurrentGroupEntity().equals(prevBean.getCurrentGroupEntity())) {
                    renderTotalsForEntity(8, lineCounter, sheet, form, prevBean);
                    lineCounter += 2;
                }

                // A new group gets its heading labels and values followed by a blank row, and a
                // new sub-group gets its column labels. Trace for two beans in one group with
                // different sub-groups: headings on rows 2 and 3, sub-group labels on row 5, first
                // bean on row 6, sub-group total on row 7, new labels on row 8, second bean on row
                // 9, then closing totals on rows 10, 11 and 12.
                if (!bean.getCurrentGroup().equals(prevBean.getCurrentGroup())) {
                    // Render Header XLS Labels
                    renderSumBalancesXlsHeaderLabels(0, lineCounter, sheet, form, bean);
                    lineCounter++;

                    // Render Header XLS Values
                    renderSumBalancesXlsHeaderValues(0, lineCounter, sheet, form, bean);
                    lineCounter += 2;
                }

                if (!bean.getCurrentSubGroup().equals(prevBean.getCurrentSubGroup())) {
                    // Render SubHeader XLS Labels
                    renderSumBalancesXlsSubHeaderLabels(1, lineCounter, sheet, form);
                    lineCounter++;
                }

                // Render Body XLS Values
                renderSumBalancesXlsSubHeaderValues(1, lineCounter, sheet, form, bean);
                lineCounter++;
            } else {
                // Render Header XLS Labels
                renderSumBalancesXlsHeaderLabels(0, lineCounter, sheet, form, bean);
                // The first bean opens both a group and a sub-group, and there is no earlier group
                // to close before it.
                lineCounter++;

                // Render Header XLS Values
                renderSumBalancesXlsHeaderValues(0, lineCounter, sheet, form, bean);
                lineCounter += 2;

                // Render SubHeader XLS Labels
                renderSumBalancesXlsSubHeaderLabels(1, lineCounter, sheet, form);
                lineCounter++;

                // Render Body XLS Values
                renderSumBalancesXlsSubHeaderValues(1, lineCounter, sheet, form, bean);
                lineCounter++;
            }
        }
        // add totals for the last sub-group all the way to the end
        renderTotalsForSubGroup(8, lineCounter, sheet, form, (SumBalancesBean) form.getSumBalancesBeansList().get(form.getSumBalancesBeansList().size() - 1));
        lineCounter++;
        renderTotalsForAccountEntity(8, lineCounter, sheet, form, (SumBalancesBean) form.getSumBalancesBeansList().get(form.getSumBalancesBeansList().size() - 1));
        lineCounter++;
        renderTotalsForEntity(8, lineCounter, sheet, form, (SumBalancesBean) form.getSumBalancesBeansList().get(form.getSumBalancesBeansList().size() - 1));
        lineCounter++;

    }

    /**
     * Render the sum balances header labels to XLSX format,
     * starting at the column provided.
     *
     * @return The column number after the last header
     * @throws RowsExceededException
     * @throws WriteException
     */
    private int renderSumBalancesXlsxHeaderLabels(int col, org.apache.poi.ss.usermodel.Row row, Sheet sheet, Map<String, CellStyle> styles, SumBalancesForm form,
                                                  SumBalancesBean bean) throws RowsExceededException, WriteException {
        // Widths here are set outright from the label length, replacing any earlier width. A
        // segment heading prefers the bean's segment name and falls back to the resource label
        // when the bean is null or the name is empty. Example: entity, type and segments 1 and 3
        // in use fill columns 0 to 5 and return 6.
        int columnNo = col;

        // glLegalEntity
        Cell legalEntityCell = row.createCell(columnNo);
        String sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.legal.entity");
        legalEntityCell.setCellValue(sTmpHdr);
        legalEntityCell.setCellStyle(styles.get("header"));
        sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
        columnNo++;

        // glAccountType
        Cell accountTypeCell = row.createCell(columnNo);
        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.account.type");
        accountTypeCell.setCellValue(sTmpHdr);
        accountTypeCell.setCellStyle(styles.get("header"));
        sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
        columnNo++;

        // fakSegment1
        if (form.isUseFakSegment1()) {
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment1");
            if (bean != null && !StringUtils.isEmpty(bean.getFakSegment1Name())) {
                sTmpHdr = bean.getFakSegment1Name();
            }
            Cell labSegmCell = row.createCell(columnNo);
            labSegmCell.setCellValue(sTmpHdr);
            labSegmCell.setCellStyle(styles.get("header"));
            sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
            columnNo++;
        }

        // fakSegment2
        if (form.isUseFakSegment2()) {
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment2");
            if (bean != null && !StringUtils.isEmpty(bean.getFakSegment2Name())) {
                sTmpHdr = bean.getFakSegment2Name();
            }
            Cell labSegmCell = row.createCell(columnNo);
            labSegmCell.setCellValue(sTmpHdr);
            labSegmCell.setCellStyle(styles.get("header"));
            sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
            columnNo++;
        }

        // fakSegment3
        if (form.isUseFakSegment3()) {
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment3");
            if (bean != null && !StringUtils.isEmpty(bean.getFakSegment3Name())) {
                sTmpHdr = bean.getFakSegment3Name();
            }
            Cell labSegmCell = row.createCell(columnNo);
            labSegmCell.setCellValue(sTmpHdr);
            labSegmCell.setCellStyle(styles.get("header"));
            sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
            columnNo++;
        }

        // fakSegment4
        if (form.isUseFakSegment4()) {
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment4");
            if (bean != null && !StringUtils.isEmpty(bean.getFakSegment4Name())) {
                sTmpHdr = bean.getFakSegment4Name();
            }
            Cell labSegmCell = row.createCell(columnNo);
            labSegmCell.setCellValue(sTmpHdr);
            labSegmCell.setCellStyle(styles.get("header"));
            sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
            columnNo++;
        }

        // fakSegment5
        if (form.isUseFakSegment5()) {
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment5");
            if (bean != null && !StringUtils.isEmpty(bean.getFakSegment5Name())) {
                sTmpHdr = bean.getFakSegment5Name();
            }
            Cell labSegmCell = row.createCell(columnNo);
            labSegmCell.setCellValue(sTmpHdr);
            labSegmCell.setCellStyle(styles.get("header"));
            sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
            columnNo++;
        }

        // fakSegment6
        if (form.isUseFakSegment6()) {
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment6");
            if (bean != null && !StringUtils.isEmpty(bean.getFakSegment6Name())) {
                sTmpHdr = bean.getFakSegment6Name();
            }
            Cell labSegmCell = row.createCell(columnNo);
            labSegmCell.setCellValue(sTmpHdr);
            labSegmCell.setCellStyle(styles.get("header"));
            sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
            columnNo++;
        }

        // fakSegment7
        if (form.isUseFakSegment7()) {
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment7");
            if (bean != null && !StringUtils.isEmpty(bean.getFakSegment7Name())) {
                sTmpHdr = bean.getFakSegment7Name();
            }
            Cell labSegmCell = row.createCell(columnNo);
            labSegmCell.setCellValue(sTmpHdr);
            labSegmCell.setCellStyle(styles.get("header"));
            sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
            columnNo++;
        }

        // fakSegment8
        if (form.isUseFakSegment8()) {
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment8");
            if (bean != null && !StringUtils.isEmpty(bean.getFakSegment8Name())) {
                sTmpHdr = bean.getFakSegment8Name();
            }
            Cell labSegmCell = row.createCell(columnNo);
            labSegmCell.setCellValue(sTmpHdr);
            labSegmCell.setCellStyle(styles.get("header"));
            sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
            columnNo++;
        }

        // fakSegment9
        if (form.isUseFakSegment9()) {
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment9");
            if (bean != null && !StringUtils.isEmpty(bean.getFakSegment9Name())) {
                sTmpHdr = bean.getFakSegment9Name();
            }
            Cell labSegmCell = row.createCell(columnNo);
            labSegmCell.setCellValue(sTmpHdr);
            labSegmCell.setCellStyle(styles.get("header"));
            sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
            columnNo++;
        }

        // fakSegment10
        if (form.isUseFakSegment10()) {
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment10");
            if (bean != null && !StringUtils.isEmpty(bean.getFakSegment10Name())) {
                sTmpHdr = bean.getFakSegment10Name();
            }
            Cell labSegmCell = row.createCell(columnNo);
            labSegmCell.setCellValue(sTmpHdr);
            labSegmCell.setCellStyle(styles.get("header"));
            sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
            columnNo++;
        }

        // glBaseCurr
        Cell baseCurrCell = row.createCell(columnNo);
        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.base.currency");
        baseCurrCell.setCellValue(sTmpHdr);
        baseCurrCell.setCellStyle(styles.get("header"));
        sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
        columnNo++;

        // glLocalCurr
        Cell localCurrCell = row.createCell(columnNo);
        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.local.currency");
        localCurrCell.setCellValue(sTmpHdr);
        localCurrCell.setCellStyle(styles.get("header"));
        sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
        columnNo++;

        return columnNo;
    }

    /**
     * Render the sum balances header labels to XLS format,
     * starting at the column provided.
     *
     * @return The column number after the last header
     * @throws RowsExceededException
     * @throws WriteException
     */
    private int renderSumBalancesXlsHeaderLabels(int col, int row, WritableSheet sheet, SumBalancesForm form, SumBalancesBean bean)
            throws RowsExceededException, WriteException {
        int columnNo = col;

        // The cells come from SumBalancesXlsLabels, built in header mode with the bean, and carry
        // their own positions. columnNo counts the cells added here and is returned as the next
        // free column.
        SumBalancesXlsLabels labels = new SumBalancesXlsLabels(col, row, form, bean, true);

        // glLegalEntity
        sheet.addCell(labels.getlEntity());
        columnNo++;

        // glAccountType
        sheet.addCell(labels.getlAccountType());
        columnNo++;

        // glSeg
        if (form.isUseFakSegment1()) {
            sheet.addCell(labels.getlSeg1());
            columnNo++;
        }

        // glSeg
        if (form.isUseFakSegment2()) {
            sheet.addCell(labels.getlSeg2());
            columnNo++;
        }

        // glSeg
        if (form.isUseFakSegment3()) {
            sheet.addCell(labels.getlSeg3());
            columnNo++;
        }

        // glSeg
        if (form.isUseFakSegment4()) {
            sheet.addCell(labels.getlSeg4());
            columnNo++;
        }

        // glSeg
        if (form.isUseFakSegment5()) {
            sheet.addCell(labels.getlSeg5());
            columnNo++;
        }

        // glSeg
        if (form.isUseFakSegment6()) {
            sheet.addCell(labels.getlSeg6());
            columnNo++;
        }

        // glSeg
        if (form.isUseFakSegment7()) {
            sheet.addCell(labels.getlSeg7());
            columnNo++;
        }

        // glSeg
        if (form.isUseFakSegment8()) {
            sheet.addCell(labels.getlSeg8());
            columnNo++;
        }

        // glSeg
        if (form.isUseFakSegment9()) {
            sheet.addCell(labels.getlSeg9());
            columnNo++;
        }

        // glSeg
        if (form.isUseFakSegment10()) {
            sheet.addCell(labels.getlSeg10());
            columnNo++;
        }

        // glBaseCurr
        sheet.addCell(labels.getlBaseCurr());
        columnNo++;

        // glLocalCurr
        sheet.addCell(labels.getlLocalCurr());
        columnNo++;

        return columnNo;
    }

    /**
     * Render the sum balances header labels to a CSV line.
     *
     * @return The column number after the last header
     */
    private int renderSumBalancesCsvHeaderLabels(ArrayList<String> csvLine, SumBalancesForm form, SumBalancesBean bean) {
        // Same columns and naming rule as the XLSX header labels, appended to the line as plain
        // strings. Returns the number of cells added, which is at least four.
        int columnNo = 0;
        String sTmpHdr;

        // glLegalEntity
        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.legal.entity");
        csvLine.add(sTmpHdr);
        columnNo++;

        // glAccountType
        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.account.type");
        csvLine.add(sTmpHdr);
        columnNo++;

        // fakSegment1
        if (form.isUseFakSegment1()) {
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment1");
            if (bean != null && !StringUtils.isEmpty(bean.getFakSegment1Name())) {
                sTmpHdr = bean.getFakSegment1Name();
            }
            csvLine.add(sTmpHdr);
            columnNo++;
        }

        // fakSegment2
        if (form.isUseFakSegment2()) {
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment2");
            if (bean != null && !StringUtils.isEmpty(bean.getFakSegment2Name())) {
                sTmpHdr = bean.getFakSegment2Name();
            }
            csvLine.add(sTmpHdr);
            columnNo++;
        }

        // fakSegment3
        if (form.isUseFakSegment3()) {
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment3");
            if (bean != null && !StringUtils.isEmpty(bean.getFakSegment3Name())) {
                sTmpHdr = bean.getFakSegment3Name();
            }
            csvLine.add(sTmpHdr);
            columnNo++;
        }

        // fakSegment4
        if (form.isUseFakSegment4()) {
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment4");
            if (bean != null && !StringUtils.isEmpty(bean.getFakSegment4Name())) {
                sTmpHdr = bean.getFakSegment4Name();
            }
            csvLine.add(sTmpHdr);
            columnNo++;
        }

        // fakSegment5
        if (form.isUseFakSegment5()) {
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment5");
            if (bean != null && !StringUtils.isEmpty(bean.getFakSegment5Name())) {
                sTmpHdr = bean.getFakSegment5Name();
            }
            csvLine.add(sTmpHdr);
            columnNo++;
        }

        // fakSegment6
        if (form.isUseFakSegment6()) {
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment6");
            if (bean != null && !StringUtils.isEmpty(bean.getFakSegment6Name())) {
                sTmpHdr = bean.getFakSegment6Name();
            }
            csvLine.add(sTmpHdr);
            columnNo++;
        }

        // fakSegment7
        if (form.isUseFakSegment7()) {
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment7");
            if (bean != null && !StringUtils.isEmpty(bean.getFakSegment7Name())) {
                sTmpHdr = bean.getFakSegment7Name();
            }
            csvLine.add(sTmpHdr);
            columnNo++;
        }

        // fakSegment8
        if (form.isUseFakSegment8()) {
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment8");
            if (bean != null && !StringUtils.isEmpty(bean.getFakSegment8Name())) {
                sTmpHdr = bean.getFakSegment8Name();
            }
            csvLine.add(sTmpHdr);
            columnNo++;
        }

        // fakSegment9
        if (form.isUseFakSegment9()) {
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment9");
            if (bean != null && !StringUtils.isEmpty(bean.getFakSegment9Name())) {
                sTmpHdr = bean.getFakSegment9Name();
            }
            csvLine.add(sTmpHdr);
            columnNo++;
        }

        // fakSegment10
        if (form.isUseFakSegment10()) {
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment10");
            if (bean != null && !StringUtils.isEmpty(bean.getFakSegment10Name())) {
                sTmpHdr = bean.getFakSegment10Name();
            }
            csvLine.add(sTmpHdr);
            columnNo++;
        }

        // glBaseCurr
        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.base.currency");
        csvLine.add(sTmpHdr);
        columnNo++;

        // glLocalCurr
        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.local.currency");
        csvLine.add(sTmpHdr);
        columnNo++;

        return columnNo;
    }

    /**
     * Generates the sub-header labels in an XLSX export.
     * @param col The column index to start from.
     * @param row The row to be used.
     * @param sheet The sheet to render in.
     * @param styles The styles to be used.
     * @param form The form bean.
     * @throws RowsExceededException If the maximum number of rows is exceeded.
     * @throws WriteException If there is an error writing to the spreadsheet.
     */
    private void renderSumBalancesXlsxSubHeaderLabels(
            int col,
            org.apache.poi.ss.usermodel.Row row,
            Sheet sheet,
            Map<String, CellStyle> styles,
            SumBalancesForm form) throws RowsExceededException, WriteException {
        // Labels the per-account columns that follow the header columns. Text columns are sized to
        // their label, and amount columns get a fixed width. The column index advances at the
        // start of each optional block, so the blocks stay contiguous: from column 6, account to
        // LTD fill columns 6 to 13, base 14 to 17 and local 18 to 21, or 14 to 17 when base is
        // hidden.
        int columnNo = col;

        // The account code.
        Cell accountCodeCell = row.createCell(columnNo);
        String sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.account.code");
        accountCodeCell.setCellValue(sTmpHdr);
        accountCodeCell.setCellStyle(styles.get("header"));
        sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
        columnNo++;

        // The account description.
        Cell accDescCell = row.createCell(columnNo);
        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.account.description");
        accDescCell.setCellValue(sTmpHdr);
        accDescCell.setCellStyle(styles.get("header"));
        sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
        columnNo++;

        // The transaction currency.
        Cell transCurrCell = row.createCell(columnNo);
        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.transaction.currency");
        transCurrCell.setCellValue(sTmpHdr);
        transCurrCell.setCellStyle(styles.get("header"));
        sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
        columnNo++;

        // The balance type.
        Cell ballTypeCell = row.createCell(columnNo);
        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.balance.type");
        ballTypeCell.setCellValue(sTmpHdr);
        ballTypeCell.setCellStyle(styles.get("header"));
        sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
        columnNo++;

        // The daily amount in the transaction currency.
        Cell dailyAmntTranCell = row.createCell(columnNo);
        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.daily.total");
        dailyAmntTranCell.setCellValue(sTmpHdr);
        dailyAmntTranCell.setCellStyle(styles.get("header"));
        // Amount headings get a fixed 15 × 384 = 5760 width, whatever the length of the label.
        sheet.setColumnWidth(columnNo, 15 * UNIT_LENGTH);
        columnNo++;

        // The month-to-date amount in the transaction currency.
        Cell mTDAmntTranCell = row.createCell(columnNo);
        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.mtd.total");
        mTDAmntTranCell.setCellValue(sTmpHdr);
        mTDAmntTranCell.setCellStyle(styles.get("header"));
        sheet.setColumnWidth(columnNo, 15 * UNIT_LENGTH);
        columnNo++;

        // The year-to-date amount in the transaction currency.
        Cell yTDAmntTranCell = row.createCell(columnNo);
        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.ytd.total");
        yTDAmntTranCell.setCellValue(sTmpHdr);
        yTDAmntTranCell.setCellStyle(styles.get("header"));
        sheet.setColumnWidth(columnNo, 15 * UNIT_LENGTH);
        columnNo++;

        // The life-to-date amount in the transaction currency.
        Cell lTDAmntTranCell = row.createCell(columnNo);
        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.ltd.total");
        lTDAmntTranCell.setCellValue(sTmpHdr);
        lTDAmntTranCell.setCellStyle(styles.get("header"));
        sheet.setColumnWidth(columnNo, 15 * UNIT_LENGTH);

        // The index is advanced at the start of this block because the transaction LTD cell above
        // does not advance it.
        if(form.isShowBalBaseCurr()) {
            // The daily amount in the base currency.
            columnNo++;
            Cell dailyAmntBaseCell = row.createCell(columnNo);
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.base.daily.total");
            dailyAmntBaseCell.setCellValue(sTmpHdr);
            dailyAmntBaseCell.setCellStyle(styles.get("header"));
            sheet.setColumnWidth(columnNo, 15 * UNIT_LENGTH);
            columnNo++;

            // The month-to-date amount in the base currency.
            Cell mTDAmntBaseCell = row.createCell(columnNo);
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.base.mtd.total");
            mTDAmntBaseCell.setCellValue(sTmpHdr);
            mTDAmntBaseCell.setCellStyle(styles.get("header"));
            sheet.setColumnWidth(columnNo, 15 * UNIT_LENGTH);
            columnNo++;

            // The year-to-date amount in the base currency.
            Cell yTDAmntBaseCell = row.createCell(columnNo);
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.base.ytd.total");
            yTDAmntBaseCell.setCellValue(sTmpHdr);
            yTDAmntBaseCell.setCellStyle(styles.get("header"));
            sheet.setColumnWidth(columnNo, 15 * UNIT_LENGTH);
            columnNo++;

            // The life-to-date amount in the base currency.
            Cell lTDAmntBaseCell = row.createCell(columnNo);
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.base.ltd.total");
            lTDAmntBaseCell.setCellValue(sTmpHdr);
            lTDAmntBaseCell.setCellStyle(styles.get("header"));
            sheet.setColumnWidth(columnNo, 15 * UNIT_LENGTH);
        }

        if(form.isShowBalLocCurr()) {
            // The daily amount in the local currency.
            columnNo++;
            Cell dailyAmntLocalCell = row.createCell(columnNo);
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.local.daily.total");
            dailyAmntLocalCell.setCellValue(sTmpHdr);
            dailyAmntLocalCell.setCellStyle(styles.get("header"));
            sheet.setColumnWidth(columnNo, 15 * UNIT_LENGTH);
            columnNo++;

            // The month-to-date amount in the local currency.
            Cell mTDAmntLocalCell = row.createCell(columnNo);
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.local.mtd.total");
            mTDAmntLocalCell.setCellValue(sTmpHdr);
            mTDAmntLocalCell.setCellStyle(styles.get("header"));
            sheet.setColumnWidth(columnNo, 15 * UNIT_LENGTH);
            columnNo++;

            // The year-to-date amount in the local currency.
            Cell yTDAmntLocalCell = row.createCell(columnNo);
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.local.ytd.total");
            yTDAmntLocalCell.setCellValue(sTmpHdr);
            yTDAmntLocalCell.setCellStyle(styles.get("header"));
            sheet.setColumnWidth(columnNo, 15 * UNIT_LENGTH);
            columnNo++;

            // The life-to-date amount in the local currency.
            Cell lTDAmntLocalCell = row.createCell(columnNo);
            sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.local.ltd.total");
            lTDAmntLocalCell.setCellValue(sTmpHdr);
            lTDAmntLocalCell.setCellStyle(styles.get("header"));
            sheet.setColumnWidth(columnNo, 15 * UNIT_LENGTH);
        }
    }

    /**
     * Generates the sub-header labels in an XLS export.
     * @param col The column index to start from.
     * @param row The row to be used.
     * @param sheet The sheet to render in.
     * @param form The form bean.
     * @throws RowsExceededException If the maximum number of rows is exceeded.
     * @throws WriteException If there is an error writing to the spreadsheet.
     */
    private void renderSumBalancesXlsSubHeaderLabels(
            int col,
            int row,
            WritableSheet sheet,
            SumBalancesForm form) throws RowsExceededException, WriteException {
        // The sub-heading cells come from SumBalancesXlsLabels in non-header mode, without a bean.
        // The base and local blocks are added only when the form shows them.
        SumBalancesXlsLabels labels = new SumBalancesXlsLabels(col, row, form, null, false);
        sheet.addCell(labels.getlAccountCode());
        sheet.addCell(labels.getlAccountDesc());
        sheet.addCell(labels.getlTranCurr());
        sheet.addCell(labels.getlBalanceType());
        sheet.addCell(labels.getlDailyAmtTran());
        sheet.addCell(labels.getlMTDAmtTran());
        sheet.addCell(labels.getlYTDAmtTran());
        sheet.addCell(labels.getlLTDAmtTran());
        if (form.isShowBalBaseCurr()) {
            sheet.addCell(labels.getlDailyAmtBase());
            sheet.addCell(labels.getlMTDAmtBase());
            sheet.addCell(labels.getlYTDAmtBase());
            sheet.addCell(labels.getlLTDAmtBase());
        }
        if (form.isShowBalLocCurr()) {
            sheet.addCell(labels.getlDailyAmtLocal());
            sheet.addCell(labels.getlMTDAmtLocal());
            sheet.addCell(labels.getlYTDAmtLocal());
            sheet.addCell(labels.getlLTDAmtLocal());
        }
    }

    /**
     * Generates the header values for the XLS export.
     * @param col The column index to start from.
     * @param row The row to be used.
     * @param sheet The sheet to render in.
     * @param form The form bean.
     * @param bean The bean containing the data.
     * @return The next column.
     * @throws RowsExceededException If the maximum number of rows is exceeded.
     * @throws WriteException If there is an error writing to the spreadsheet.
     */
    private int renderSumBalancesXlsHeaderValues(
            int col,
            int row,
            WritableSheet sheet,
            SumBalancesForm form,
            SumBalancesBean bean) throws RowsExceededException, WriteException {
        // The legal entity.
        Label lEntity = new Label(col, row, bean.getLegalEntityDisplay());
        // Writes the group's identifying values as text on one row, in the same column order and
        // under the same segment flags as renderSumBalancesXlsHeaderLabels, so each value sits
        // under its label. Returns the next free column.
        sheet.addCell(lEntity);
        col++;

        // The account type.
        Label lAccountType = new Label(col, row, bean.getAccountType());
        sheet.addCell(lAccountType);
        col++;

        // The segments chosen on the form.
        if (form.isUseFakSegment1()) {
            Label lSeg1 = new Label(col, row, bean.getFakSegment1Display());
            sheet.addCell(lSeg1);
            col++;
        }
        if (form.isUseFakSegment2()) {
            Label lSeg2 = new Label(col, row, bean.getFakSegment2Display());
            sheet.addCell(lSeg2);
            col++;
        }
        if (form.isUseFakSegment3()) {
            Label lSeg3 = new Label(col, row, bean.getFakSegment3Display());
            sheet.addCell(lSeg3);
            col++;
        }
        if (form.isUseFakSegment4()) {
            Label lSeg4 = new Label(col, row, bean.getFakSegment4Display());
            sheet.addCell(lSeg4);
            col++;
        }
        if (form.isUseFakSegment5()) {
            Label lSeg5 = new Label(col, row, bean.getFakSegment5Display());
            sheet.addCell(lSeg5);
            col++;
        }
        if (form.isUseFakSegment6()) {
            Label lSeg6 = new Label(col, row, bean.getFakSegment6Display());
            sheet.addCell(lSeg6);
            col++;
        }
        if (form.isUseFakSegment7()) {
            Label lSeg7 = new Label(col, row, bean.getFakSegment7Display());
            sheet.addCell(lSeg7);
            col++;
        }
        if (form.isUseFakSegment8()) {
            Label lSeg8 = new Label(col, row, bean.getFakSegment8Display());
            sheet.addCell(lSeg8);
            col++;
        }
        if (form.isUseFakSegment9()) {
            Label lSeg9 = new Label(col, row, bean.getFakSegment9Display());
            sheet.addCell(lSeg9);
            col++;
        }
        if (form.isUseFakSegment10()) {
            Label lSeg10 = new Label(col, row, bean.getFakSegment10Display());
            sheet.addCell(lSeg10);
            col++;
        }

        // The base currency.
        Label lBaseCurr = new Label(col, row, bean.getBaseCurrencyDisplay());
        sheet.addCell(lBaseCurr);
        col++;

        // The local currency.
        Label lLocalCurr = new Label(col, row, bean.getLocalCurrencyDisplay());
        sheet.addCell(lLocalCurr);
        col++;

        return col;
    }

    /**
     * Generates the header values for the XLSX export.
     * @param col The column to start at.
     * @param row The row to be used.
     * @param sheet The sheet to render in.
     * @param styles The styles to be used.
     * @param form The form bean.
     * @param bean The bean containing the data.
     * @return The next column.
     * @throws RowsExceededException If the maximum number of rows is exceeded.
     * @throws WriteException If there is an error writing to the spreadsheet.
     */
    private int renderSumBalancesXlsxHeaderValues(
            int col,
            org.apache.poi.ss.usermodel.Row row,
            Sheet sheet,
            Map<String, CellStyle> styles,
            SumBalancesForm form,
            SumBalancesBean bean) throws RowsExceededException, WriteException {
        // Writes the identifying values into a data row and widens a column when a value is longer
        // than its current width. Each value's length is read for that check, so the entity
        // display, account type, enabled segment displays and both currency displays must be
        // non-null.
        int columnNo = col;

        // The legal entity.
        Cell legalEntityCell = row.createCell(columnNo);
        legalEntityCell.setCellValue(bean.getLegalEntityDisplay());
        legalEntityCell.setCellStyle(styles.get("cell"));
        if (sheet.getColumnWidth(columnNo) <= bean.getLegalEntityDisplay().length() * UNIT_LENGTH)
            sheet.setColumnWidth(columnNo, bean.getLegalEntityDisplay().length() * UNIT_LENGTH);
        columnNo++;

        // The account type.
        Cell accountTypeCell = row.createCell(columnNo);
        accountTypeCell.setCellValue(bean.getAccountType());
        accountTypeCell.setCellStyle(styles.get("cell"));
        if (sheet.getColumnWidth(columnNo) <= bean.getAccountType().length() * UNIT_LENGTH)
            sheet.setColumnWidth(columnNo, bean.getAccountType().length() * UNIT_LENGTH);
        columnNo++;

        // The segments chosen on the form.
        if (form.isUseFakSegment1()) {
            Cell segmentCell = row.createCell(columnNo);
            segmentCell.setCellValue(bean.getFakSegment1Display());
            segmentCell.setCellStyle(styles.get("cell"));
            if (sheet.getColumnWidth(columnNo) <= bean.getFakSegment1Display().length() * UNIT_LENGTH)
                sheet.setColumnWidth(columnNo, bean.getFakSegment1Display().length() * UNIT_LENGTH);
            columnNo++;
        }
        if (form.isUseFakSegment2()) {
            Cell segmentCell = row.createCell(columnNo);
            segmentCell.setCellValue(bean.getFakSegment2Display());
            segmentCell.setCellStyle(styles.get("cell"));
            if (sheet.getColumnWidth(columnNo) <= bean.getFakSegment2Display().length() * UNIT_LENGTH)
                sheet.setColumnWidth(columnNo, bean.getFakSegment2Display().length() * UNIT_LENGTH);
            columnNo++;
        }
        if (form.isUseFakSegment3()) {
            Cell segmentCell = row.createCell(columnNo);
            segmentCell.setCellValue(bean.getFakSegment3Display());
            segmentCell.setCellStyle(styles.get("cell"));
            if (sheet.getColumnWidth(columnNo) <= bean.getFakSegment3Display().length() * UNIT_LENGTH)
                sheet.setColumnWidth(columnNo, bean.getFakSegment3Display().length() * UNIT_LENGTH);
            columnNo++;
        }
        if (form.isUseFakSegment4()) {
            Cell segmentCell = row.createCell(columnNo);
            segmentCell.setCellValue(bean.getFakSegment4Display());
            segmentCell.setCellStyle(styles.get("cell"));
            if (sheet.getColumnWidth(columnNo) <= bean.getFakSegment4Display().length() * UNIT_LENGTH)
                sheet.setColumnWidth(columnNo, bean.getFakSegment4Display().length() * UNIT_LENGTH);
            columnNo++;
        }
        if (form.isUseFakSegment5()) {
            Cell segmentCell = row.createCell(columnNo);
            segmentCell.setCellValue(bean.getFakSegment5Display());
            segmentCell.setCellStyle(styles.get("cell"));
            if (sheet.getColumnWidth(columnNo) <= bean.getFakSegment5Display().length() * UNIT_LENGTH)
                sheet.setColumnWidth(columnNo, bean.getFakSegment5Display().length() * UNIT_LENGTH);
            columnNo++;
        }
        if (form.isUseFakSegment6()) {
            Cell segmentCell = row.createCell(columnNo);
            segmentCell.setCellValue(bean.getFakSegment6Display());
            segmentCell.setCellStyle(styles.get("cell"));
            if (sheet.getColumnWidth(columnNo) <= bean.getFakSegment6Display().length() * UNIT_LENGTH)
                sheet.setColumnWidth(columnNo, bean.getFakSegment6Display().length() * UNIT_LENGTH);
            columnNo++;
        }
        if (form.isUseFakSegment7()) {
            Cell segmentCell = row.createCell(columnNo);
            segmentCell.setCellValue(bean.getFakSegment7Display());
            segmentCell.setCellStyle(styles.get("cell"));
            if (sheet.getColumnWidth(columnNo) <= bean.getFakSegment7Display().length() * UNIT_LENGTH)
                sheet.setColumnWidth(columnNo, bean.getFakSegment7Display().length() * UNIT_LENGTH);
            columnNo++;
        }
        if (form.isUseFakSegment8()) {
            Cell segmentCell = row.createCell(columnNo);
            segmentCell.setCellValue(bean.getFakSegment8Display());
            segmentCell.setCellStyle(styles.get("cell"));
            if (sheet.getColumnWidth(columnNo) <= bean.getFakSegment8Display().length() * UNIT_LENGTH)
                sheet.setColumnWidth(columnNo, bean.getFakSegment8Display().length() * UNIT_LENGTH);
            columnNo++;
        }
        if (form.isUseFakSegment9()) {
            Cell segmentCell = row.createCell(columnNo);
            segmentCell.setCellValue(bean.getFakSegment9Display());
            segmentCell.setCellStyle(styles.get("cell"));
            if (sheet.getColumnWidth(columnNo) <= bean.getFakSegment9Display().length() * UNIT_LENGTH)
                sheet.setColumnWidth(columnNo, bean.getFakSegment9Display().length() * UNIT_LENGTH);
            columnNo++;
        }
        if (form.isUseFakSegment10()) {
            Cell segmentCell = row.createCell(columnNo);
            segmentCell.setCellValue(bean.getFakSegment10Display());
            segmentCell.setCellStyle(styles.get("cell"));
            if (sheet.getColumnWidth(columnNo) <= bean.getFakSegment10Display().length() * UNIT_LENGTH)
                sheet.setColumnWidth(columnNo, bean.getFakSegment10Display().length() * UNIT_LENGTH);
            columnNo++;
        }

        // The base currency.
        Cell baseCurrCell = row.createCell(columnNo);
        baseCurrCell.setCellValue(bean.getBaseCurrencyDisplay());
        baseCurrCell.setCellStyle(styles.get("cell"));
        if (sheet.getColumnWidth(columnNo) <= bean.getBaseCurrencyDisplay().length() * UNIT_LENGTH)
            sheet.setColumnWidth(columnNo, bean.getBaseCurrencyDisplay().length() * UNIT_LENGTH);
        columnNo++;

        // The local currency.
        Cell localCurrCell = row.createCell(columnNo);
        localCurrCell.setCellValue(bean.getLocalCurrencyDisplay());
        localCurrCell.setCellStyle(styles.get("cell"));
        if (sheet.getColumnWidth(columnNo) <= bean.getLocalCurrencyDisplay().length() * UNIT_LENGTH)
            sheet.setColumnWidth(columnNo, bean.getLocalCurrencyDisplay().length() * UNIT_LENGTH);
        columnNo++;
        return columnNo;
    }

    /**
     * Generates the header values when exporting to CSV.
     * @param csvLine A list containing the csv line.
     * @param form The form bean.
     * @param bean The bean containing the data.
     * @return The number of values added.
     */
    private int renderSumBalancesCsvHeaderValues(
            ArrayList<String> csvLine,
            SumBalancesForm form,
            SumBalancesBean bean) {
        // Appends the identifying values in label order. A null value stays null in the list, and
        // writeCSVFile writes it as an empty cell.
        int columnNo = 0;

        // The legal entity.
        csvLine.add(bean.getLegalEntityDisplay());
        columnNo++;

        // The account type.
        csvLine.add(bean.getAccountType());
        columnNo++;

        if (form.isUseFakSegment1()) {
            csvLine.add(bean.getFakSegment1Display());
            columnNo++;
        }
        if (form.isUseFakSegment2()) {
            csvLine.add(bean.getFakSegment2Display());
            columnNo++;
        }
        if (form.isUseFakSegment3()) {
            csvLine.add(bean.getFakSegment3Display());
            columnNo++;
        }
        if (form.isUseFakSegment4()) {
            csvLine.add(bean.getFakSegment4Display());
            columnNo++;
        }
        if (form.isUseFakSegment5()) {
            csvLine.add(bean.getFakSegment5Display());
            columnNo++;
        }
        if (form.isUseFakSegment6()) {
            csvLine.add(bean.getFakSegment6Display());
            columnNo++;
        }
        if (form.isUseFakSegment7()) {
            csvLine.add(bean.getFakSegment7Display());
            columnNo++;
        }
        if (form.isUseFakSegment8()) {
            csvLine.add(bean.getFakSegment8Display());
            columnNo++;
        }
        if (form.isUseFakSegment9()) {
            csvLine.add(bean.getFakSegment9Display());
            columnNo++;
        }
        if (form.isUseFakSegment10()) {
            csvLine.add(bean.getFakSegment10Display());
            columnNo++;
        }

        // The base currency.
        csvLine.add(bean.getBaseCurrencyDisplay());
        columnNo++;

        // The local currency.
        csvLine.add(bean.getLocalCurrencyDisplay());
        columnNo++;
        return columnNo;
    }//xlsx Unit Length


    /**
     * Writes the account, description, transaction currency and balance type as text, then the
     * amounts as numbers in #,##0.000 format, in red when negative. The four transaction amounts
     * are always written; the base and local blocks follow the form's show flags, matching the
     * sub-heading labels. Example: (1,234.500) converts to -1234.5 and gets the red format.
     */
    private void renderSumBalancesXlsSubHeaderValues(int col, int row, WritableSheet sheet, SumBalancesForm form, SumBalancesBean bean) throws RowsExceededException, WriteException {
        int columnNo = col;
        // define red font
        WritableFont wf = new WritableFont(WritableFont.ARIAL);
        wf.setColour(Colour.RED);
        // define general number format
        NumberFormat nf = new NumberFormat("#,##0.000");
        // define plain and red cell styles for numbers
        WritableCellFormat wcfN = new WritableCellFormat(nf);
        WritableCellFormat wcfNRed = new WritableCellFormat(wf, nf);
        // write account code
        Label lAccount = new Label(columnNo, row, bean.getAccount());
        sheet.addCell(lAccount);
        columnNo++;
        // write account descriptions
        Label lAccountDesc = new Label(columnNo, row, bean.getAccountDescription());
        sheet.addCell(lAccountDesc);
        columnNo++;
        // write transaction currency
        Label lTranCurr = new Label(columnNo, row, bean.getTransactionCurrencyDisplay());
        sheet.addCell(lTranCurr);
        columnNo++;
        // write Balance Type
        Label lBalanceType = new Label(columnNo, row, bean.getDescriptiveBalanceType());
        sheet.addCell(lBalanceType);
        columnNo++;
        // Only display the Fields based on the Criteria display selection on the JSP
        // write daily total
        jxl.write.Number lAmtTran = new jxl.write.Number(columnNo, row, convertStrToDouble(bean.getDailyTotal()), convertStrToDouble(bean.getDailyTotal()) >= 0 ? wcfN : wcfNRed);
        sheet.addCell(lAmtTran);
        columnNo++;

        // write MTD total
        jxl.write.Number lMTDTran = new jxl.write.Number(columnNo, row, convertStrToDouble(bean.getMtdTotal()), convertStrToDouble(bean.getMtdTotal()) >= 0 ? wcfN : wcfNRed);
        sheet.addCell(lMTDTran);
        columnNo++;
        // write YTD total
        jxl.write.Number lYTDTran = new jxl.write.Number(columnNo, row, convertStrToDouble(bean.getYtdTotal()), convertStrToDouble(bean.getYtdTotal()) >= 0 ? wcfN : wcfNRed);
        sheet.addCell(lYTDTran);
        columnNo++;
        // write LTD total
        jxl.write.Number lLTDTran = new jxl.write.Number(columnNo, row, convertStrToDouble(bean.getLtdTotal()), convertStrToDouble(bean.getLtdTotal()) >= 0 ? wcfN : wcfNRed);
        sheet.addCell(lLTDTran);
        columnNo++;

        if (form.isShowBalBaseCurr()) {
            // write base daily total
            jxl.write.Number lAmtBase = new jxl.write.Number(columnNo, row, convertStrToDouble(bean.getBaseDaily()), convertStrToDouble(bean.getBaseDaily()) >= 0 ? wcfN : wcfNRed);
            sheet.addCell(lAmtBase);
            columnNo++;
            // write base MTD total
            jxl.write.Number lMTDBase = new jxl.write.Number(columnNo, row, convertStrToDouble(bean.getBaseMTD()), convertStrToDouble(bean.getBaseMTD()) >= 0 ? wcfN : wcfNRed);
            sheet.addCell(lMTDBase);
            columnNo++;
            // write base YTD total
            jxl.write.Number lYTDBase = new jxl.write.Number(columnNo, row, convertStrToDouble(bean.getBaseYTD()), convertStrToDouble(bean.getBaseYTD()) >= 0 ? wcfN : wcfNRed);
            sheet.addCell(lYTDBase);
            columnNo++;
            // write base LTD total
            jxl.write.Number lLTDBase = new jxl.write.Number(columnNo, row, convertStrToDouble(bean.getBaseLTD()), convertStrToDouble(bean.getBaseLTD()) >= 0 ? wcfN : wcfNRed);
            sheet.addCell(lLTDBase);
            columnNo++;
        }

        if (form.isShowBalLocCurr()) {
            // write local daily total
            jxl.write.Number lAmtLocal = new jxl.write.Number(columnNo, row, convertStrToDouble(bean.getLocalDaily()), convertStrToDouble(bean.getLocalDaily()) >= 0 ? wcfN : wcfNRed);
            sheet.addCell(lAmtLocal);
            columnNo++;
            // write local MTD total
            jxl.write.Number lMTDLocal = new jxl.write.Number(columnNo, row, convertStrToDouble(bean.getLocalMTD()), convertStrToDouble(bean.getLocalMTD()) >= 0 ? wcfN : wcfNRed);
            sheet.addCell(lMTDLocal);
            columnNo++;
            // write local YTD total
            jxl.write.Number lYTDLocal = new jxl.write.Number(columnNo, row, convertStrToDouble(bean.getLocalYTD()), convertStrToDouble(bean.getLocalYTD()) >= 0 ? wcfN : wcfNRed);
            sheet.addCell(lYTDLocal);
            columnNo++;
            // write Local LTD total
            jxl.write.Number lLTDLocal = new jxl.write.Number(columnNo, row, convertStrToDouble(bean.getLocalLTD()), convertStrToDouble(bean.getLocalLTD()) >= 0 ? wcfN : wcfNRed);
            sheet.addCell(lLTDLocal);
            columnNo++;
        }

    }


    /**
     * XLSX version of the per-account values. Amounts become numeric cells styled cell_number or
     * cell_number_neg by sign, and each column widens to the raw text length of its value. Only
     * the account description is null-checked; the lengths of the other values are read directly,
     * so they must be non-null.
     */
    private void renderSumBalancesXlsxSubHeaderValues(int col, org.apache.poi.ss.usermodel.Row row, Sheet sheet, Map<String, CellStyle> styles, SumBalancesForm form, SumBalancesBean bean) throws RowsExceededException, WriteException {
        int columnNo = col;
        // write account code
        Cell accountCell = row.createCell(columnNo);
        accountCell.setCellValue(bean.getAccount());
        accountCell.setCellStyle(styles.get("cell"));
        if (sheet.getColumnWidth(columnNo) <= bean.getAccount().length() * UNIT_LENGTH)
            sheet.setColumnWidth(columnNo, bean.getAccount().length() * UNIT_LENGTH);

        columnNo++;
        // write account descriptions
        Cell accountDescCell = row.createCell(columnNo);
        accountDescCell.setCellValue(bean.getAccountDescription());
        accountDescCell.setCellStyle(styles.get("cell"));
        if (null != bean.getAccountDescription() && sheet.getColumnWidth(columnNo) <= bean.getAccountDescription().length() * UNIT_LENGTH)
            sheet.setColumnWidth(columnNo, bean.getAccountDescription().length() * UNIT_LENGTH);
        columnNo++;

        // write transaction currency
        Cell tranCurrCell = row.createCell(columnNo);
        tranCurrCell.setCellValue(bean.getTransactionCurrencyDisplay());
        tranCurrCell.setCellStyle(styles.get("cell"));
        if (sheet.getColumnWidth(columnNo) <= bean.getTransactionCurrencyDisplay().length() * UNIT_LENGTH)
            sheet.setColumnWidth(columnNo, bean.getTransactionCurrencyDisplay().length() * UNIT_LENGTH);
        columnNo++;

        // write Balance Type
        Cell balanceTypeCell = row.createCell(columnNo);
        balanceTypeCell.setCellValue(bean.getDescriptiveBalanceType());
        balanceTypeCell.setCellStyle(styles.get("cell"));
        if (sheet.getColumnWidth(columnNo) <= bean.getDescriptiveBalanceType().length() * UNIT_LENGTH)
            sheet.setColumnWidth(columnNo, bean.getDescriptiveBalanceType().length() * UNIT_LENGTH);
        columnNo++;


        // Only display the Fields based on the Criteria display selection on the JSP
        // write daily total
        Cell amntTranCell = row.createCell(columnNo);
        amntTranCell.setCellValue(convertStrToDouble(bean.getDailyTotal()));
        // The width check uses the raw text length, parentheses and separators included, so
        // (1,234.500) counts as 11 characters.
        amntTranCell.setCellStyle(convertStrToDouble(bean.getDailyTotal()) >= 0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
        if (sheet.getColumnWidth(columnNo) <= bean.getDailyTotal().length() * UNIT_LENGTH)
            sheet.setColumnWidth(columnNo, bean.getDailyTotal().length() * UNIT_LENGTH);
        columnNo++;
        // write MTD total
        Cell mtdTranCell = row.createCell(columnNo);
        mtdTranCell.setCellValue(convertStrToDouble(bean.getMtdTotal()));
        mtdTranCell.setCellStyle(convertStrToDouble(bean.getMtdTotal()) >= 0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
        if (sheet.getColumnWidth(columnNo) <= bean.getMtdTotal().length() * UNIT_LENGTH)
            sheet.setColumnWidth(columnNo, bean.getMtdTotal().length() * UNIT_LENGTH);
        columnNo++;
        // write YTD total
        Cell ytdTranCell = row.createCell(columnNo);
        ytdTranCell.setCellValue(convertStrToDouble(bean.getYtdTotal()));
        ytdTranCell.setCellStyle(convertStrToDouble(bean.getYtdTotal()) >= 0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
        if (sheet.getColumnWidth(columnNo) <= bean.getYtdTotal().length() * UNIT_LENGTH)
            sheet.setColumnWidth(columnNo, bean.getYtdTotal().length() * UNIT_LENGTH);
        columnNo++;
        // write LTD total
        Cell ltdTranCell = row.createCell(columnNo);
        ltdTranCell.setCellValue(convertStrToDouble(bean.getLtdTotal()));
        ltdTranCell.setCellStyle(convertStrToDouble(bean.getLtdTotal()) >= 0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
        if (sheet.getColumnWidth(columnNo) <= bean.getLtdTotal().length() * UNIT_LENGTH)
            sheet.setColumnWidth(columnNo, bean.getLtdTotal().length() * UNIT_LENGTH);
        columnNo++;


        if (form.isShowBalBaseCurr()) {
            // write base daily total
            Cell amntBaseCell = row.createCell(columnNo);
            amntBaseCell.setCellValue(convertStrToDouble(bean.getBaseDaily()));
            amntBaseCell.setCellStyle(convertStrToDouble(bean.getBaseDaily()) >= 0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
            if (sheet.getColumnWidth(columnNo) <= bean.getBaseDaily().length() * UNIT_LENGTH)
                sheet.setColumnWidth(columnNo, bean.getBaseDaily().length() * UNIT_LENGTH);
            columnNo++;

            // write base MTD total
            Cell mtdBaseCell = row.createCell(columnNo);
            mtdBaseCell.setCellValue(convertStrToDouble(bean.getBaseMTD()));
            mtdBaseCell.setCellStyle(convertStrToDouble(bean.getBaseMTD()) >= 0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
            if (sheet.getColumnWidth(columnNo) <= bean.getBaseMTD().length() * UNIT_LENGTH)
                sheet.setColumnWidth(columnNo, bean.getBaseMTD().length() * UNIT_LENGTH);
            columnNo++;


            // write base YTD total
            Cell ytdBaseCell = row.createCell(columnNo);
            ytdBaseCell.setCellValue(convertStrToDouble(bean.getBaseYTD()));
            ytdBaseCell.setCellStyle(convertStrToDouble(bean.getBaseYTD()) >= 0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
            if (sheet.getColumnWidth(columnNo) <= bean.getBaseYTD().length() * UNIT_LENGTH)
                sheet.setColumnWidth(columnNo, bean.getBaseYTD().length() * UNIT_LENGTH);
            columnNo++;


            // write base LTD total
            Cell ltdBaseCell = row.createCell(columnNo);
            ltdBaseCell.setCellValue(convertStrToDouble(bean.getBaseLTD()));
            ltdBaseCell.setCellStyle(convertStrToDouble(bean.getBaseLTD()) >= 0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
            if (sheet.getColumnWidth(columnNo) <= bean.getBaseLTD().length() * UNIT_LENGTH)
                sheet.setColumnWidth(columnNo, bean.getBaseLTD().length() * UNIT_LENGTH);
            columnNo++;
        }
        if (form.isShowBalLocCurr()) {
            // write local daily total
            Cell amntLocalCell = row.createCell(columnNo);

            amntLocalCell.setCellValue(convertStrToDouble(bean.getLocalDaily()));
            amntLocalCell.setCellStyle(convertStrToDouble(bean.getLocalDaily()) >= 0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
            if (sheet.getColumnWidth(columnNo) <= bean.getLocalDaily().length() * UNIT_LENGTH)
                sheet.setColumnWidth(columnNo, bean.getLocalDaily().length() * UNIT_LENGTH);
            columnNo++;

            // write local MTD total
            Cell mtdLocalCell = row.createCell(columnNo);
            mtdLocalCell.setCellValue(convertStrToDouble(bean.getLocalMTD()));
            mtdLocalCell.setCellStyle(convertStrToDouble(bean.getLocalMTD()) >= 0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
            if (sheet.getColumnWidth(columnNo) <= bean.getLocalMTD().length() * UNIT_LENGTH)
                sheet.setColumnWidth(columnNo, bean.getLocalMTD().length() * UNIT_LENGTH);
            columnNo++;

            // write local YTD total
            Cell ytdLocalCell = row.createCell(columnNo);
            ytdLocalCell.setCellValue(convertStrToDouble(bean.getLocalYTD()));
            ytdLocalCell.setCellStyle(convertStrToDouble(bean.getLocalYTD()) >= 0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
            if (sheet.getColumnWidth(columnNo) <= bean.getLocalYTD().length() * UNIT_LENGTH)
                sheet.setColumnWidth(columnNo, bean.getLocalYTD().length() * UNIT_LENGTH);
            columnNo++;

            // write Local LTD total
            Cell ltdLocalCell = row.createCell(columnNo);

            ltdLocalCell.setCellValue(convertStrToDouble(bean.getLocalLTD()));
            ltdLocalCell.setCellStyle(convertStrToDouble(bean.getLocalLTD()) >= 0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
            if (sheet.getColumnWidth(columnNo) <= bean.getLocalLTD().length() * UNIT_LENGTH)
                sheet.setColumnWidth(columnNo, bean.getLocalLTD().length() * UNIT_LENGTH);


        }
    }

    /**
     * Appends all sixteen per-account values whatever the form's show flags are. The amounts keep
     * their query text, parentheses included, instead of being parsed.
     */
    private int renderSumBalancesCsvSubHeaderValues(int col, ArrayList<String> csvLine, SumBalancesForm form, SumBalancesBean bean) {
        int columnNo = col;
        // write account code
        csvLine.add(bean.getAccount());
        columnNo++;
        // write account descriptions
        csvLine.add(bean.getAccountDescription());
        columnNo++;

        // write transaction currency
        csvLine.add(bean.getTransactionCurrencyDisplay());
        columnNo++;

        // write Balance Type
        csvLine.add(bean.getDescriptiveBalanceType());
        columnNo++;


        // write daily total
        csvLine.add(bean.getDailyTotal());
        columnNo++;
        // write MTD total
        csvLine.add(bean.getMtdTotal());
        columnNo++;
        // write YTD total
        csvLine.add(bean.getYtdTotal());
        columnNo++;
        // write LTD total
        csvLine.add(bean.getLtdTotal());
        columnNo++;


        // write base daily total
        csvLine.add(bean.getBaseDaily());
        columnNo++;
        // write base MTD total
        csvLine.add(bean.getBaseMTD());
        columnNo++;
        // write base YTD total
        csvLine.add(bean.getBaseYTD());
        columnNo++;
        // write base LTD total
        csvLine.add(bean.getBaseLTD());
        columnNo++;

        // write local daily total
        csvLine.add(bean.getLocalDaily());
        columnNo++;
        // write local MTD total
        csvLine.add(bean.getLocalMTD());
        columnNo++;
        // write local YTD total
        csvLine.add(bean.getLocalYTD());
        columnNo++;
        // write Local LTD total
        csvLine.add(bean.getLocalLTD());
        return columnNo;
    }

    /**
     * Sixteen label cells, matching the sixteen values of renderSumBalancesCsvSubHeaderValues and
     * likewise ignoring the show flags; returns col plus 16.
     */
    private int renderSumBalancesCsvSubHeaderLabels(int col, ArrayList<String> csvLine, SumBalancesForm form) {
        int columnNo = col;
        String sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.account.code");
        csvLine.add(sTmpHdr);
        columnNo++;

        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.account.description");
        csvLine.add(sTmpHdr);
        columnNo++;

        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.transaction.currency");
        csvLine.add(sTmpHdr);
        columnNo++;

        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.balance.type");
        csvLine.add(sTmpHdr);
        columnNo++;

        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.daily.total");
        csvLine.add(sTmpHdr);
        columnNo++;

        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.mtd.total");
        csvLine.add(sTmpHdr);
        columnNo++;

        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.ytd.total");
        csvLine.add(sTmpHdr);
        columnNo++;

        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.ltd.total");
        csvLine.add(sTmpHdr);
        columnNo++;


        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.base.daily.total");
        csvLine.add(sTmpHdr);
        columnNo++;

        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.base.mtd.total");
        csvLine.add(sTmpHdr);
        columnNo++;

        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.base.ytd.total");
        csvLine.add(sTmpHdr);
        columnNo++;

        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.base.ltd.total");
        csvLine.add(sTmpHdr);
        columnNo++;

        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.local.daily.total");
        csvLine.add(sTmpHdr);
        columnNo++;

        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.local.mtd.total");
        csvLine.add(sTmpHdr);
        columnNo++;

        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.local.ytd.total");
        csvLine.add(sTmpHdr);
        columnNo++;

        sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.local.ltd.total");
        csvLine.add(sTmpHdr);
        columnNo++;
        return columnNo;
    }

  /** Render totals for each SubGroup */
  private void renderTotalsForSubGroup(int col, int row, WritableSheet sheet, SumBalancesForm form,
      SumBalancesBean bean) throws RowsExceededException, WriteException {
    // Writes the sub-group totals from the totals bean attached to the bean, starting at the
    // column the caller passes, which is 8. The label comes first, then the base sums if shown and
    // the local sums if shown. With both shown, the label is in column 8, base in 9 to 12 and
    // local in 13 to 16, under the matching amount columns of the data rows; with neither shown,
    // the row stays empty.
    WritableFont wf = new WritableFont(WritableFont.ARIAL);
    wf.setColour(Colour.RED);

    NumberFormat nf = new NumberFormat("#,##0.000");
    WritableCellFormat wcfN = new WritableCellFormat(nf);
    WritableCellFormat wcfNRed = new WritableCellFormat(wf, nf);

    if (form.isShowBalBaseCurr()) {

      Label lTotalSubGroup = new jxl.write.Label(col, row, "Total");
      sheet.addCell(lTotalSubGroup);
      col++;

      // convertStrToDouble runs twice per cell, once for the value and once to choose the plain or
      // red format by sign; a null sum becomes 0 in the plain format.
      jxl.write.Number lBaseDailyTotalSubGroup = new jxl.write.Number(col, row,
          convertStrToDouble(bean.getSumBalancesBean().getSumBaseDaily()),
          convertStrToDouble(bean.getSumBalancesBean().getSumBaseDaily()).doubleValue() >= 0 ? wcfN
              : wcfNRed);
      sheet.addCell(lBaseDailyTotalSubGroup);
      col++;

      jxl.write.Number lBaseMTDTotalSubGroup = new jxl.write.Number(col, row,
          convertStrToDouble(bean.getSumBalancesBean().getSumBaseMTD()),
          convertStrToDouble(bean.getSumBalancesBean().getSumBaseMTD()).doubleValue() >= 0 ? wcfN
              : wcfNRed);
      sheet.addCell(lBaseMTDTotalSubGroup);
      col++;

      jxl.write.Number lBaseYTDTotalSubGroup = new jxl.write.Number(col, row,
          convertStrToDouble(bean.getSumBalancesBean().getSumBaseYTD()),
          convertStrToDouble(bean.getSumBalancesBean().getSumBaseYTD()).doubleValue() >= 0 ? wcfN
              : wcfNRed);
      sheet.addCell(lBaseYTDTotalSubGroup);
      col++;

      jxl.write.Number lBaseLTDTotalSubGroup = new jxl.write.Number(col, row,
          convertStrToDouble(bean.getSumBalancesBean().getSumBaseLTD()),
          convertStrToDouble(bean.getSumBalancesBean().getSumBaseLTD()).doubleValue() >= 0 ? wcfN
              : wcfNRed);
      sheet.addCell(lBaseLTDTotalSubGroup);
      col++;

    }
    if (form.isShowBalLocCurr()) {
      // The label is written by whichever block runs first, so it appears once. With base hidden,
      // the local sums land in columns 9 to 12, where the data rows put their local amounts.
      if (!form.isShowBalBaseCurr()) {
        Label lTotalSubGroup = new jxl.write.Label(col, row, "Total");
        sheet.addCell(lTotalSubGroup);
        col++;
      }
      jxl.write.Number lLocalDailyTotalSubGroup = new jxl.write.Number(col, row,
          convertStrToDouble(bean.getSumBalancesBean().getSumLocalDaily()),
          convertStrToDouble(bean.getSumBalancesBean().getSumLocalDaily()).doubleValue() >= 0 ? wcfN
              : wcfNRed);
      sheet.addCell(lLocalDailyTotalSubGroup);
      col++;

      jxl.write.Number lLocalMTDTotalSubGroup = new jxl.write.Number(col, row,
          convertStrToDouble(bean.getSumBalancesBean().getSumLocalMTD()),
          convertStrToDouble(bean.getSumBalancesBean().getSumLocalMTD()).doubleValue() >= 0 ? wcfN
              : wcfNRed);
      sheet.addCell(lLocalMTDTotalSubGroup);
      col++;

      jxl.write.Number lLocalYTDTotalSubGroup = new jxl.write.Number(col, row,
          convertStrToDouble(bean.getSumBalancesBean().getSumLocalYTD()),
          convertStrToDouble(bean.getSumBalancesBean().getSumLocalYTD()).doubleValue() >= 0 ? wcfN
              : wcfNRed);
      sheet.addCell(lLocalYTDTotalSubGroup);
      col++;

      jxl.write.Number lLocalLTDTotalSubGroup = new jxl.write.Number(col, row,
          convertStrToDouble(bean.getSumBalancesBean().getSumLocalLTD()),
          convertStrToDouble(bean.getSumBalancesBean().getSumLocalLTD()).doubleValue() >= 0 ? wcfN
              : wcfNRed);
      sheet.addCell(lLocalLTDTotalSubGroup);
      col++;

    }
  }

  /** Render totals for Entity Account */
  private void renderTotalsForAccountEntity(int col, int row, WritableSheet sheet,
      SumBalancesForm form, SumBalancesBean bean) throws RowsExceededException, WriteException {
    // Same layout as the sub-group totals, fed from getSumBalancesBeanByEntAccType. The label
    // names the account type only when base sums are shown; with local sums alone it reads Total.
    WritableFont wf = new WritableFont(WritableFont.ARIAL);
    wf.setColour(Colour.RED);

    NumberFormat nf = new NumberFormat("#,##0.000");
    WritableCellFormat wcfN = new WritableCellFormat(nf);
    WritableCellFormat wcfNRed = new WritableCellFormat(wf, nf);

    if (form.isShowBalBaseCurr()) {

      Label lTotalSubGroup = new jxl.write.Label(col, row, "Total for Account type "
          + bean.getAccountType());
      sheet.addCell(lTotalSubGroup);
      col++;

      jxl.write.Number lBaseDailyTotalSubGroup = new jxl.write.Number(col, row,
          convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumBaseDaily()),
          convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumBaseDaily())
              .doubleValue() >= 0 ? wcfN : wcfNRed);
      sheet.addCell(lBaseDailyTotalSubGroup);
      col++;

      jxl.write.Number lBaseMTDTotalSubGroup = new jxl.write.Number(col, row,
          convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumBaseMTD()),
          convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumBaseMTD()).doubleValue() >= 0 ? wcfN
              : wcfNRed);
      sheet.addCell(lBaseMTDTotalSubGroup);
      col++;

      jxl.write.Number lBaseYTDTotalSubGroup = new jxl.write.Number(col, row,
          convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumBaseYTD()),
          convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumBaseYTD()).doubleValue() >= 0 ? wcfN
              : wcfNRed);
      sheet.addCell(lBaseYTDTotalSubGroup);
      col++;

      jxl.write.Number lBaseLTDTotalSubGroup = new jxl.write.Number(col, row,
          convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumBaseLTD()),
          convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumBaseLTD()).doubleValue() >= 0 ? wcfN
              : wcfNRed);
      sheet.addCell(lBaseLTDTotalSubGroup);
      col++;

    }
    if (form.isShowBalLocCurr()) {
      if (!form.isShowBalBaseCurr()) {
        Label lTotalSubGroup = new jxl.write.Label(col, row, "Total");
        sheet.addCell(lTotalSubGroup);
        col++;
      }
      jxl.write.Number lLocalDailyTotalSubGroup = new jxl.write.Number(col, row,
          convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumLocalDaily()),
          convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumLocalDaily())
              .doubleValue() >= 0 ? wcfN : wcfNRed);
      sheet.addCell(lLocalDailyTotalSubGroup);
      col++;

      jxl.write.Number lLocalMTDTotalSubGroup = new jxl.write.Number(col, row,
          convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumLocalMTD()),
          convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumLocalMTD()).doubleValue() >= 0 ? wcfN
              : wcfNRed);
      sheet.addCell(lLocalMTDTotalSubGroup);
      col++;

      jxl.write.Number lLocalYTDTotalSubGroup = new jxl.write.Number(col, row,
          convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumLocalYTD()),
          convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumLocalYTD()).doubleValue() >= 0 ? wcfN
              : wcfNRed);
      sheet.addCell(lLocalYTDTotalSubGroup);
      col++;

      jxl.write.Number lLocalLTDTotalSubGroup = new jxl.write.Number(col, row,
          convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumLocalLTD()),
          convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumLocalLTD()).doubleValue() >= 0 ? wcfN
              : wcfNRed);
      sheet.addCell(lLocalLTDTotalSubGroup);
      col++;

    }
  }

  /** Render totals for Entity */
  private void renderTotalsForEntity(int col, int row, WritableSheet sheet, SumBalancesForm form,
      SumBalancesBean bean) throws RowsExceededException, WriteException {
    // Entity-level totals from getSumBalancesBeanByEntity, laid out like the other totals. The
    // label names the entity display value only when base sums are shown.
    WritableFont wf = new WritableFont(WritableFont.ARIAL);
    wf.setColour(Colour.RED);

    NumberFormat nf = new NumberFormat("#,##0.000");
    WritableCellFormat wcfN = new WritableCellFormat(nf);
    WritableCellFormat wcfNRed = new WritableCellFormat(wf, nf);

    if (form.isShowBalBaseCurr()) {

      Label lTotalSubGroup = new jxl.write.Label(col, row, "Total for Entity "
          + bean.getLegalEntityDisplay());
      sheet.addCell(lTotalSubGroup);
      col++;

      jxl.write.Number lBaseDailyTotalSubGroup = new jxl.write.Number(col, row,
          convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumBaseDaily()),
          convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumBaseDaily()).doubleValue() >= 0 ? wcfN
              : wcfNRed);
      sheet.addCell(lBaseDailyTotalSubGroup);
      col++;

      jxl.write.Number lBaseMTDTotalSubGroup = new jxl.write.Number(col, row,
          convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumBaseMTD()),
          convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumBaseMTD()).doubleValue() >= 0 ? wcfN
              : wcfNRed);
      sheet.addCell(lBaseMTDTotalSubGroup);
      col++;

      jxl.write.Number lBaseYTDTotalSubGroup = new jxl.write.Number(col, row,
          convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumBaseYTD()),
          convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumBaseYTD()).doubleValue() >= 0 ? wcfN
              : wcfNRed);
      sheet.addCell(lBaseYTDTotalSubGroup);
      col++;

      jxl.write.Number lBaseLTDTotalSubGroup = new jxl.write.Number(col, row,
          convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumBaseLTD()),
          convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumBaseLTD()).doubleValue() >= 0 ? wcfN
              : wcfNRed);
      sheet.addCell(lBaseLTDTotalSubGroup);
      col++;

    }
    if (form.isShowBalLocCurr()) {
      if (!form.isShowBalBaseCurr()) {
        Label lTotalSubGroup = new jxl.write.Label(col, row, "Total");
        sheet.addCell(lTotalSubGroup);
        col++;
      }
      jxl.write.Number lLocalDailyTotalSubGroup = new jxl.write.Number(col, row,
          convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumLocalDaily()),
          convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumLocalDaily()).doubleValue() >= 0 ? wcfN
              : wcfNRed);
      sheet.addCell(lLocalDailyTotalSubGroup);
      col++;

      jxl.write.Number lLocalMTDTotalSubGroup = new jxl.write.Number(col, row,
          convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumLocalMTD()),
          convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumLocalMTD()).doubleValue() >= 0 ? wcfN
              : wcfNRed);
      sheet.addCell(lLocalMTDTotalSubGroup);
      col++;

      jxl.write.Number lLocalYTDTotalSubGroup = new jxl.write.Number(col, row,
          convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumLocalYTD()),
          convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumLocalYTD()).doubleValue() >= 0 ? wcfN
              : wcfNRed);
      sheet.addCell(lLocalYTDTotalSubGroup);
      col++;

      jxl.write.Number lLocalLTDTotalSubGroup = new jxl.write.Number(col, row,
          convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumLocalLTD()),
          convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumLocalLTD()).doubleValue() >= 0 ? wcfN
              : wcfNRed);
      sheet.addCell(lLocalLTDTotalSubGroup);
      col++;

    }
  }
  /** Renders one CSV data line per bean of the form */
  private void renderSumBalancesCSVValues(SumBalancesForm form) {

    // Each bean gives one line, identifying values first and per-account values after, and
    // maxRowWidth is raised to the width each line reports.
    int columnNo = 0;
    ArrayList<String> csvLine = null;
    for (int i = 0; i < form.getSumBalancesBeansList().size(); i++) {
      csvLine = new ArrayList<String>();
      SumBalancesBean sbean = (SumBalancesBean) form.getSumBalancesBeansList().get(i);
      columnNo = renderSumBalancesCsvHeaderValues(csvLine, form, sbean);
      columnNo = renderSumBalancesCsvSubHeaderValues(columnNo, csvLine, form, sbean);
      if (columnNo > maxRowWidth) {
        maxRowWidth = columnNo;
      }
      csvData.add(csvLine);
      columnNo = 0;
    }
  }

  private void renderSumBalancesXlsxValues(int col, int row, Sheet sheet,
      Map<String, CellStyle> styles, SumBalancesForm form) throws RowsExceededException,
      WriteException {

    // Each data row restarts at column 0 and takes the next row index, so the beans appear in list
    // order.
    int columnNo = col;
    for (int i = 0; i < form.getSumBalancesBeansList().size(); i++) {
      org.apache.poi.ss.usermodel.Row dataRow = sheet.createRow(row);
      SumBalancesBean sbean = (SumBalancesBean) form.getSumBalancesBeansList().get(i);
      columnNo = renderSumBalancesXlsxHeaderValues(columnNo, dataRow, sheet, styles, form, sbean);
      renderSumBalancesXlsxSubHeaderValues(columnNo, dataRow, sheet, styles, form, sbean);
      row++;
      columnNo = 0;
    }
  }

  private int renderSumBalancesCsvLabels(ArrayList<String> csvLine, SumBalancesForm form,
      SumBalancesBean sbean) {
    // The combined labels line: the header labels from column 0, then the sixteen sub-labels after
    // them; the returned count is the full line width.
    int columnNo = renderSumBalancesCsvHeaderLabels(csvLine, form, sbean);

    columnNo = renderSumBalancesCsvSubHeaderLabels(columnNo, csvLine, form);

    return columnNo;
  }

  private void renderSumBalancesXlsxHeader(int col, org.apache.poi.ss.usermodel.Row row, Sheet sheet,
      Map<String, CellStyle> styles, SumBalancesForm form, SumBalancesBean sbean)
      throws RowsExceededException, WriteException {
    // The header labels always start at column 0, and the per-account labels continue from the
    // next free column the header labels return.
    int columnNo = col;

    columnNo = renderSumBalancesXlsxHeaderLabels(0, row, sheet, styles, form, sbean);
    renderSumBalancesXlsxSubHeaderLabels(columnNo, row, sheet, styles, form);
  }

  private static Map<String, CellStyle> createStyles(Workbook wb) {
    // Builds the named cell styles the XLSX writers look up: title, header, cell, cell_number,
    // cell_number_neg, title_date and title_date_time. styles.get returns null for a name that is
    // not in this map. Amount and date formats come from ApplicationUtils, so the cells follow the
    // application's configured patterns.
    Map<String, CellStyle> styles = new HashMap<String, CellStyle>();

    Font titleFont = wb.createFont();
    titleFont.setFontHeightInPoints((short) 12);
    titleFont.setFontName("Arial");
    titleFont.setBoldweight(Font.BOLDWEIGHT_BOLD);

    CellStyle style;
    style = wb.createCellStyle();
    style.setAlignment(CellStyle.ALIGN_LEFT);
    style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
    style.setFont(titleFont);
    styles.put("title", style);

    Font headerFont = wb.createFont();
    headerFont.setFontHeightInPoints((short) 11);
    headerFont.setFontName("Arial");
    headerFont.setBoldweight(Font.BOLDWEIGHT_BOLD);

    style = wb.createCellStyle();
    style.setAlignment(CellStyle.ALIGN_LEFT);
    style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
    // Header cells get a solid light cornflower blue fill and wrapped text.
    style.setFillForegroundColor(IndexedColors.LIGHT_CORNFLOWER_BLUE.getIndex());
    style.setFillPattern(CellStyle.SOLID_FOREGROUND);
    style.setFont(headerFont);
    style.setWrapText(true);
    styles.put("header", style);

    Font cellFont = wb.createFont();
    cellFont.setFontHeightInPoints((short) 11);
    cellFont.setFontName("Arial");

    style = wb.createCellStyle();
    style.setAlignment(CellStyle.ALIGN_LEFT);
    style.setFont(cellFont);
    style.setWrapText(true);
    styles.put("cell", style);

    // Numbers are right-aligned in the application's amount format; the negative variant below
    // differs only in its red font.
    style = wb.createCellStyle();
    style.setAlignment(CellStyle.ALIGN_RIGHT);
    style.setFont(cellFont);
    style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
    style.setDataFormat(wb.createDataFormat().getFormat(ApplicationUtils.getAmountFormatString()));
    styles.put("cell_number", style);

    Font negativeCellFont = wb.createFont();
    negativeCellFont.setFontHeightInPoints((short) 11);
    negativeCellFont.setFontName("Arial");
    negativeCellFont.setColor(IndexedColors.RED.getIndex());

    style = wb.createCellStyle();
    style.setAlignment(CellStyle.ALIGN_RIGHT);
    style.setFont(negativeCellFont);
    style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
    style.setDataFormat(wb.createDataFormat().getFormat(ApplicationUtils.getAmountFormatString()));
    styles.put("cell_number_neg", style);

    style = wb.createCellStyle();
    style.setAlignment(CellStyle.ALIGN_RIGHT);
    style.setFont(titleFont);
    // Title date cells use the application's global date and date-time patterns as Excel data
    // formats.
    style.setDataFormat(wb.createDataFormat().getFormat(ApplicationUtils.getJavaGlobalDateFormat()));
    styles.put("title_date", style);

    style = wb.createCellStyle();
    style.setAlignment(CellStyle.ALIGN_RIGHT);
    style.setFont(titleFont);
    style.setDataFormat(wb.createDataFormat().getFormat(
        ApplicationUtils.getJavaGlobalDateTimeFormat()));
    styles.put("title_date_time", style);

    return styles;
  }

  private Double convertStrToDouble(String value) {
    // Turns amount text into a Double for spreadsheet cells. Text that starts with ( is read as
    // negative: the last character is dropped and ( becomes a minus sign, so (1,234.500) becomes
    // -1,234.500 and parses to -1234.5. Null gives 0. DecimalFormat.parse reads the longest valid
    // prefix, so 12.5abc gives 12.5, and text with no valid start is logged and gives 0.0.
    Double ret = new Double(0.0);
    DecimalFormat fmt = new DecimalFormat("#,##0.000");
    String newValue = "";
    // negative amounts come wrapped in parentheses, e.g. "(1,234.000)"
    if (value != null) {
      if (value.startsWith("(")) {
        value = value.substring(0, value.length() - 1);
        newValue = value.replace("(", "-");
      } else {
        newValue = value;
      }
    } else {
      newValue = "0";
    }

    try {
      ret = fmt.parse(newValue).doubleValue();
      return ret;
    } catch (ParseException e) {
      logger.error(e.getMessage());
      e.printStackTrace();
      return 0.0;
    }
  }

  private void writeCSVFile(OutputStream outputStream) throws IOException {

    // Writes csvData line by line, padding or cutting each line to maxRowWidth cells joined by the
    // separator, writing null cells as empty, and putting a line break between lines but not after
    // the last one. Closing the BufferedWriter in finally also closes the OutputStreamWriter and
    // the caller's stream. Example: width 4 with cells a and b gives a,b,, .
    Writer outWriter = null;
    BufferedWriter bw = null;

    ArrayList<String> line = null;
    StringBuffer buffer = null;
    String csvLineElement = null;
    try {
      // No charset is given, so OutputStreamWriter encodes with the platform default.
      outWriter = new OutputStreamWriter(outputStream);
      bw = new BufferedWriter(outWriter);

      for (int i = 0; i < csvData.size(); i++) {

        buffer = new StringBuffer();
        line = csvData.get(i);

        for (int j = 0; j < maxRowWidth; j++) {
          if (line.size() > j) {
            csvLineElement = line.get(j);
            if (csvLineElement != null) {
              buffer.append(escapeEmbeddedCharacters(csvLineElement));
            }
          }
          if (j < (maxRowWidth - 1)) {
            buffer.append(separator);
          }
        }
        // trim removes only whitespace at the ends, so empty trailing cells keep their separators.
        bw.write(buffer.toString().trim());
        if (i < (csvData.size() - 1)) {
          bw.newLine();
        }
      }
    } finally {
      if (bw != null) {
        bw.flush();
        bw.close();
      }
    }
  }
    
	/**
	 * Quotes a CSV field when it holds quotes, the separator or line breaks.
	 */
    private String escapeEmbeddedCharacters(String field) {
		// A field that contains a double quote has each quote doubled and is wrapped in quotes, so
		// He said "hi" becomes "He said ""hi""". Otherwise the field is wrapped only when it
		// contains the separator or a line feed. The result is trimmed, which strips leading and
		// trailing spaces from unquoted fields.
		StringBuffer buffer  = null;
		if (field.contains("\"")) {
			// In the replacement string each backslash-quote stands for a literal quote, so every
			// quote found becomes two.
			buffer = new StringBuffer(field.replaceAll("\"", "\\\"\\\""));
			buffer.insert(0, '\"');
			buffer.append('\"');
		} else {
			buffer = new StringBuffer(field);
			if ((buffer.indexOf(separator) > -1 ) || (buffer.indexOf("\n") > -1 )) {
				buffer.insert(0, '\"');
				buffer.append('\"');
			}
		}
		return buffer.toString().trim();
	}	

    public void generateSumBalancesCsvAll(SumBalancesDO filter, FDRUser user, ActionErrors errors, SumBalancesForm form, OutputStream outputStream) throws FDRSystemException
    {
        // Streams the full result, without the maxRows cap, straight to the output instead of
        // buffering it. Rows are read with a forward cursor, each mapped through
        // processSumBalancesRow and written as one CSV line. The title and label lines are written
        // when the first row arrives, so an empty result produces an empty file. This method opens
        // and closes its own connection and closes the caller's stream.
        logger.debug("generateSumBalancesCsvAll <entry>");
        Connection conn = DatabaseUtil.getConnection();

        List<Object> parameters = new LinkedList<Object>();
        parameters.add(new BigDecimal(user.getUserId()));

        // Here any dialect other than Oracle uses the Teradata builder together with prepareSQL.
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            statementSQL = SumBalancesSQLUtilsOracle.getFilteredSumBalancesQuerySqlStatementSaveAll(filter);
        else
        statementSQL = prepareSQL(SumBalancesSQLUtilsTeradata.getFilteredSumBalancesQuerySqlStatementSaveAll(conn, filter));

        int columnNo = 0;
        ArrayList<String> csvLine = null;

        // The writer is created before the query runs, so the finally block can flush and close it
        // whatever fails.
        Writer outWriter = new OutputStreamWriter(outputStream);
        BufferedWriter bw = new BufferedWriter(outWriter);

        ArrayList<String> line = null;
        StringBuffer buffer = null;
		String csvLineElement = null;
        
        // One Row instance is reused for every record and cleared before each fill, so values from
        // one record do not carry over into the next record's mapping.
        Row row = new Row();
        // counter only records whether the title and label lines have been written; it goes from 0
        // to 1 on the first record and stays there.
        long counter = 0;
        
		try {
			// The same Teradata LOCKING requests as the on-screen search run first, with
			// auto-commit off so they share a transaction with the query.
			if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				conn.setAutoCommit(false);
				executeStatement(conn,"LOCKING TABLE "+ DatabaseUserName.getSlr()+
		      		".SLR_FAK_COMBINATIONS FOR WRITE;LOCKING TABLE "+
		      		DatabaseUserName.getSlr()+
		      		".SLR_FAK_DAILY_BALANCES FOR WRITE;LOCKING TABLE "+
		      		DatabaseUserName.getSlr()+
		      		".SLR_EBA_DAILY_BALANCES FOR WRITE;LOCKING TABLE "+
		      		DatabaseUserName.getSlr()+
		      		".SLR_FAK_DEFINITIONS FOR WRITE;LOCKING TABLE "+
		      		DatabaseUserName.getSlr()+
		      		".SLR_EBA_COMBINATIONS FOR WRITE;LOCKING TABLE "+
		      		DatabaseUserName.getSlr()+
		      		".SLR_EBA_DEFINITIONS FOR WRITE;");
			}		
			logger.debug("generateSumBalancesCSV about to execute query: " + statementSQL + " parameters[" + parameters.toArray() + "]");
			// Parameters are bound by position from index 1 with setTransformedObject; here the
			// user id is the only value.
			PreparedStatement st = conn.prepareStatement(statementSQL);
			if (parameters.toArray() != null)
			{
				for (int i = 0; i < parameters.toArray().length; i++)
				{
					setTransformedObject(st, i+1, parameters.toArray()[i]);
				}
			}
	
			ResultSet rs = st.executeQuery();
            
            // The cursor reads forward only, with a fetch size of 10000 passed to the driver,
            // while each row is written out as soon as it is read.
            rs.setFetchDirection(ResultSet.FETCH_FORWARD);
            rs.setFetchSize(10000);
            
            while (rs.next())
            {
                row.clear();

                // Each column is stored under its upper-cased name, which matches the keys
                // processSumBalancesRow reads, after typeTransformToJava converts the value.
                for (int i = 0; i < rs.getMetaData().getColumnCount(); i++)
                {
                    // CHAR values longer than the column display size are cut to that size
                    if (rs.getMetaData().getColumnTypeName(i + 1).equals("CHAR"))
                    {
                        if (rs.getObject(i + 1) != null && ((String) rs.getObject(i + 1)).length() > rs.getMetaData().getColumnDisplaySize(i + 1))
                        {
                            // With a display size of 3, a CHAR value ABCD is stored as ABC, and
                            // the cut value skips typeTransformToJava.
                            row.put(rs.getMetaData().getColumnName(i + 1).toUpperCase(), ((String) rs.getObject(i + 1)).substring(0, rs.getMetaData().getColumnDisplaySize(i + 1)));
                        }
                        else
                        {
                            row.put(rs.getMetaData().getColumnName(i + 1).toUpperCase(), typeTransformToJava(rs.getObject(i + 1)));
                        }
                    }
                    else
                    {
                        row.put(rs.getMetaData().getColumnName(i + 1).toUpperCase(), typeTransformToJava(rs.getObject(i + 1)));
                    }
                }

                SumBalancesBean sumBalancesBean = new SumBalancesBean();
                // The record is mapped by the same method as the on-screen search and copied into
                // a SumBalancesBean, and the line is rendered from the bean. An
                // IllegalAccessException during the copy is only logged, and the line is written
                // from whatever was copied.
                SumBalancesDO sbdo = processSumBalancesRow(row, filter);
                
                try
                {
                    BeanUtils.copyProperties(sumBalancesBean, sbdo);
                }
                catch (IllegalAccessException e)
                {
                    logger.error("getDetBalancesCSV: ", e);
                }
                
				// On the first record, csvData is reset and filled with the title line (saved
				// balance date, no note) and the labels line, named from this record's segments.
				// Both are written at once, each followed by a line break. The labels line sets
				// maxRowWidth, which no later line in this method changes.
				if (counter == 0) {
                    csvData = new ArrayList<ArrayList>();
                    
                    addSumBalancesCsvTitleLine(form, true);

                    // Create row for labels of values to display
                    csvLine = new ArrayList<String>();
                    columnNo = renderSumBalancesCsvLabels(csvLine, form, sumBalancesBean);
                    maxRowWidth =  columnNo > maxRowWidth ? columnNo : maxRowWidth;
                    csvData.add(csvLine);

                    for (int i=0; i < csvData.size(); i++) {
                    	buffer = new StringBuffer();
						line = csvData.get(i);
						for (int j = 0; j < maxRowWidth; j++) {
							if (line.size() > j) {
								csvLineElement = line.get(j);
								if (csvLineElement != null) buffer.append(escapeEmbeddedCharacters(csvLineElement));
							}
							if (j < (maxRowWidth -1)) buffer.append(separator);
						}
						bw.write(buffer.toString().trim());
						bw.newLine();
					}
                    counter++;
                }

                // csvLine still refers to the labels list that was already written, so clearing
                // and refilling it reuses that list for every value line.
                csvLine.clear();

                // Create the value row for this record
                columnNo = renderSumBalancesCsvHeaderValues(csvLine, form, sumBalancesBean);
                
                renderSumBalancesCsvSubHeaderValues(columnNo, csvLine, form, sumBalancesBean);
                
                // Each value line is padded or cut to maxRowWidth as in writeCSVFile, but here
                // every line, the last included, ends with a line break.
                buffer = new StringBuffer();
				for (int j = 0; j < maxRowWidth; j++) {
					if (csvLine.size() > j) {
						csvLineElement = csvLine.get(j);
						if (csvLineElement != null) buffer.append(escapeEmbeddedCharacters(csvLineElement));
					}
					if (j < (maxRowWidth -1)) buffer.append(separator);
				}
				bw.write(buffer.toString().trim());
				bw.newLine();
            }

             if (rs != null) {
                 rs.close();
                 rs = null;
             }
             st.close();
        }
        catch (SQLException e)
		{
            e.getMessage();
			int code = e.getErrorCode();
            
            logger.error("getSumBalancesCSV: ", e);

			// Error 2646 adds the max-rows message and the method returns normally, leaving the
			// lines already written in the output; other SQL errors are wrapped and rethrown.
			if (code == 2646)
			{
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.max.rows.exceeded"));
			}
			else
			{
                throw new FDRSystemException(
                        "error.unable.to.execute.sql.statement in the getSumBalancesCSV",
                        e);
            }
        }
		catch (IOException e) {
                // Write failures and bean-copy failures are both wrapped as FDRSystemException;
                // the finally block still closes the writer and the connection.
                logger.error("getSumBalancesCSV: ", e);
                throw new FDRSystemException("Unable to write the CSV export in the getSumBalancesCSV", e);
		}
		catch (InvocationTargetException e) {
            logger.error("getSumBalancesSCV: ", e);
            throw new FDRSystemException("Unable to copy the balance properties in the getSumBalancesCSV", e);
		}
		finally {
            // Closing the writer also closes the caller's output stream. Close errors are only
            // logged, so the connection close below still runs.
            if (bw != null )
            {
                try {
                    bw.flush();
                    bw.close();
                } catch (IOException e) {
                    logger.error("getSumBalancesCsv: ", e);
                }
            }
            
            // The connection opened at the start of this method is closed here on every path.
            if ( conn != null )
            {
                try {
                    conn.close();
                    conn = null;
                } catch (SQLException e) {
                    logger.error("getSumBalancesCsv: ", e);
                }
            }
		}
    }

}
