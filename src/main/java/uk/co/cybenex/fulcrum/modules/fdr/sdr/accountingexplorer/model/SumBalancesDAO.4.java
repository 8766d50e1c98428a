package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.PrintSetup;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.SumBalancesForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

public class SumBalancesDAO extends GenericDAO implements Globals {

	private static int UNIT_LENGTH = 384;

	private ArrayList<ArrayList> csvData = null;

	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(SumBalancesDAO.class);

	private SumBalancesDO processJournalRowForAudit(Row r) {

		logger.debug("processJournalRowForAudit <entry>");

		SumBalancesDO sumBalancesDO = new SumBalancesDO();
		if (r != null) {

			sumBalancesDO.setHeader(((BigDecimal) r.get("HEADER")).compareTo(BigDecimal.ONE) == 0);
			sumBalancesDO.setLastInGroup(((BigDecimal) r.get("LAST_ROW_IN_GROUP")).compareTo(BigDecimal.ZERO) > 0);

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

	private String getStringDateTime(Date date) {
		return ApplicationUtils.formatDate(date, "yyyyMMddHHmmss");
	}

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

	public String convertLkpToID(Connection conn, String viewName, String lkpValue) {
		String slrValue;

		if ("Y".equals(MessageResourcesHelper.getMessagex("accexplorer.balances.segment.attribute.filter.also.by.id",
				"N").toUpperCase())) {
			slrValue = lkpValue;
		} else {
			slrValue = "";
		}

		if (!"NVS".equals(lkpValue)) {
			// quotes in the lookup key are doubled so they stay inside the SQL literal
			String statementSQL = "SELECT top 1 " + "slr_val from " + viewName
					+ " where fdr_lookup_key LIKE '" + StringUtils.replace(lkpValue, "'", "''") + "'";

			logger.debug("convertLkpToID about to execute query: " + statementSQL);

			List<Row> rows = null;
			try {
				rows = findObjects(conn, statementSQL, null);
			} catch (SQLException e) {
				logger.error("convertLkpToID: ", e);
				if (conn != null) {
					try {
						conn.close();
						conn = null;
					} catch (SQLException e1) {
						logger.error("convertLkpToID: ", e1);
					}
				}
			}

			Row fdrCodeRow = null;

			if (rows != null && rows.size() > 0) {
				fdrCodeRow = rows.get(0);
				slrValue = ((String) fdrCodeRow.get("SLR_VAL"));
				logger.debug(" SLR value found in " + viewName + " = " + slrValue);
			}
		} else {
			slrValue = lkpValue;
		}

		return slrValue;
	}

	public void generateSumBalancesXLSX(SumBalancesForm input, Workbook workbook)
			throws FDRSystemException, RowsExceededException, WriteException {
		logger.debug("generateSumBalancesXLSX <entry>");

		Sheet sheet = workbook.createSheet("Summary Balances");
		Map<String, CellStyle> styles = createStyles(workbook);
		addSumBalancesXlsxContent(sheet, styles, input);
		addSumBalancesXlsxTitleLine(sheet, styles, input);

		logger.debug("generateSumBalancesXLSX <exit>");
	}

	public void generateSumBalancesXLS(SumBalancesForm input, WritableWorkbook workbook)
			throws FDRSystemException, RowsExceededException, WriteException {
		logger.debug("generateSumBalancesXLS <entry>");

		WritableSheet sheet = workbook.createSheet("Summary Balances", 0);

		addSumBalancesXlsHeader(sheet, input);
		addSumBalancesXlsContent(sheet, input);

		logger.debug("generateSumBalancesXLS <exit>");
	}

	public void generateSumBalancesCSV(SumBalancesForm input, OutputStream outputStream)
			throws FDRSystemException, IOException {

		logger.debug("generateSumBalancesXLS <entry>");

		csvData = new ArrayList<>();

		addSumBalancesCsvTitleLine(input, false);
		addSumBalancesCsvContent(input);

		writeCSVFile(outputStream);

		logger.debug("generateSumBalancesXLS <exit>");
	}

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
		if (sheet.getColumnWidth(0) <= sTmpHdr.length() * UNIT_LENGTH) {
			sheet.setColumnWidth(0, sTmpHdr.length() * UNIT_LENGTH);
		}
		Cell balDateValueCell = firstRow.createCell(1);
		balDateValueCell.setCellValue(form.getBalanceDate());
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
		repDateValueCell.setCellValue(new Date());
		repDateValueCell.setCellStyle(styles.get("title_date_time"));
		if (sheet.getColumnWidth(4) <= 20 * UNIT_LENGTH) {
			sheet.setColumnWidth(4, 20 * UNIT_LENGTH);
		}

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

}
