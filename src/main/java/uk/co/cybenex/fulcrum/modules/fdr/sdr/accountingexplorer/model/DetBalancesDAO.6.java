package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.util.ArrayList;
import java.util.Map;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Sheet;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.DetBalancesBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.DetBalancesForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.DetBalancesXlsLabels;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

	/**
	 * Builds the header rows for the detailed balances export. The XLSX header goes through POI,
	 * the CSV header goes into a string list, and the XLS sub-header goes through jxl.
	 */
	public class DetBalancesDAO extends GenericDAO implements Globals{
		/**
		 * POI column widths are in 1/256ths of a character, so 384 gives 1.5 characters per header
		 * character. A 10-character header gets 3840 units, about 15 characters wide. POI rejects
		 * widths above 255 * 256 = 65280, so any header text longer than 170 characters makes
		 * setColumnWidth throw.
		 */
		private static int UNIT_LENGTH = 384;

		/**
		 * Writes one styled header cell per column, starting at col, and sizes each column from
		 * its header text. Returns the index just past the last cell written. The column order
		 * must match renderDetBalancesCsvHeaderLabels, so a column added or moved in one method
		 * has to be added or moved in the other.
		 */
		private int renderDetBalancesXlsxHeaderLabels (final int col,
				final org.apache.poi.ss.usermodel.Row row, final Sheet sheet, Map<String, CellStyle> styles,
				final DetBalancesForm form, final DetBalancesBean bean)
				throws RowsExceededException, WriteException {

			// col is final, so the running position needs its own variable.
			int columnNo = col;
	
			Cell legalEntityCell;
			Cell accountTypeCell;
			Cell baseCurrCell;
			Cell localCurrCell;
	
			String sTmpHdr = "";
	
			// ***** LABEL HEADERS *****
	
			// create only headers for columns included in the report
	
			// Header for Legal Entity (always shown)
			legalEntityCell = row.createCell(columnNo);
			// Every header below follows the same steps: get the text, write a cell with the
			// "header" style, set the width from the text length, then advance columnNo. Skipping
			// the increment would overwrite the next header in the same cell.
			sTmpHdr = MessageResourcesHelper
					.getMessage("label.sum.balances.list.legal.entity");
			legalEntityCell.setCellValue(sTmpHdr);
			legalEntityCell.setCellStyle(styles.get("header"));
	
			// set column width
			sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
			columnNo++;
	
			// Header for Account Type (always shown)
			accountTypeCell = row.createCell(columnNo);
			sTmpHdr = MessageResourcesHelper
					.getMessage("label.sum.balances.list.account.type");
			accountTypeCell.setCellValue(sTmpHdr);
			accountTypeCell.setCellStyle(styles.get("header"));
			// set column width
			sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
			columnNo++;
	
			// the FAKs that have been selected
			if (form.isUseFakSegment1()) {
				// The message resource text is the default. A segment name from the bean replaces
				// it only when the bean is present and the name is neither null nor "". A name
				// made only of spaces is used as it stands.
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.sum.balances.search.fak.segment1");
				if (bean != null && !StringUtils.isEmpty(bean.getFakSegment1Name())) {
					sTmpHdr = bean.getFakSegment1Name();
				}
				
				// Columns are packed with no gaps for unselected segments. If only segment 3 is
				// on, it lands in the column right after Account Type, the same place segment 1
				// would take.
				final Cell labSegmCell = row.createCell(columnNo);
				labSegmCell.setCellValue(sTmpHdr);
				labSegmCell.setCellStyle(styles.get("header"));
				// set column width
				sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
				columnNo++;
			}
			if (form.isUseFakSegment2()) {
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.sum.balances.search.fak.segment2");
				if (bean != null && !StringUtils.isEmpty(bean.getFakSegment2Name())) {
					sTmpHdr = bean.getFakSegment2Name();
				}
				final Cell labSegmCell = row.createCell(columnNo);
				labSegmCell.setCellValue(sTmpHdr);
				labSegmCell.setCellStyle(styles.get("header"));
				// set column width
				sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
				columnNo++;
			}
			if (form.isUseFakSegment3()) {
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.sum.balances.search.fak.segment3");
				if (bean != null && !StringUtils.isEmpty(bean.getFakSegment3Name())) {
					sTmpHdr = bean.getFakSegment3Name();
				}
				final Cell labSegmCell = row.createCell(columnNo);
				labSegmCell.setCellValue(sTmpHdr);
				labSegmCell.setCellStyle(styles.get("header"));
				// set column width
				sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
				columnNo++;
			}
			if (form.isUseFakSegment4()) {
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.sum.balances.search.fak.segment4");
				if (bean != null && !StringUtils.isEmpty(bean.getFakSegment4Name())) {
					sTmpHdr = bean.getFakSegment4Name();
				}
				final Cell labSegmCell = row.createCell(columnNo);
				labSegmCell.setCellValue(sTmpHdr);
				labSegmCell.setCellStyle(styles.get("header"));
				// set column width
				sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
				columnNo++;
	
			}
			if (form.isUseFakSegment5()) {
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.sum.balances.search.fak.segment5");
				if (bean != null && !StringUtils.isEmpty(bean.getFakSegment5Name())) {
					sTmpHdr = bean.getFakSegment5Name();
				}
				final Cell labSegmCell = row.createCell(columnNo);
				labSegmCell.setCellValue(sTmpHdr);
				labSegmCell.setCellStyle(styles.get("header"));
				// set column width
				sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
				columnNo++;
			}
			if (form.isUseFakSegment6()) {
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.sum.balances.search.fak.segment6");
				if (bean != null && !StringUtils.isEmpty(bean.getFakSegment6Name())) {
					sTmpHdr = bean.getFakSegment6Name();
				}
				final Cell labSegmCell = row.createCell(columnNo);
				labSegmCell.setCellValue(sTmpHdr);
				labSegmCell.setCellStyle(styles.get("header"));
				// set column width
				sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
				columnNo++;
			}
			if (form.isUseFakSegment7()) {
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.sum.balances.search.fak.segment7");
				if (bean != null && !StringUtils.isEmpty(bean.getFakSegment7Name())) {
					sTmpHdr = bean.getFakSegment7Name();
				}
				final Cell labSegmCell = row.createCell(columnNo);
				labSegmCell.setCellValue(sTmpHdr);
				labSegmCell.setCellStyle(styles.get("header"));
				// set column width
				sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
				columnNo++;
			}
			if (form.isUseFakSegment8()) {
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.sum.balances.search.fak.segment8");
				if (bean != null && !StringUtils.isEmpty(bean.getFakSegment8Name())) {
					sTmpHdr = bean.getFakSegment8Name();
				}
				final Cell labSegmCell = row.createCell(columnNo);
				labSegmCell.setCellValue(sTmpHdr);
				labSegmCell.setCellStyle(styles.get("header"));
				// set column width
				sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
				columnNo++;
			}
			if (form.isUseFakSegment9()) {
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.sum.balances.search.fak.segment9");
				if (bean != null && !StringUtils.isEmpty(bean.getFakSegment9Name())) {
					sTmpHdr = bean.getFakSegment9Name();
				}
				final Cell labSegmCell = row.createCell(columnNo);
				labSegmCell.setCellValue(sTmpHdr);
				labSegmCell.setCellStyle(styles.get("header"));
				// set column width
				sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
				columnNo++;
			}
			if (form.isUseFakSegment10()) {
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.sum.balances.search.fak.segment10");
				if (bean != null && !StringUtils.isEmpty(bean.getFakSegment10Name())) {
					sTmpHdr = bean.getFakSegment10Name();
				}
				final Cell labSegmCell = row.createCell(columnNo);
				labSegmCell.setCellValue(sTmpHdr);
				labSegmCell.setCellStyle(styles.get("header"));
				// set column width
				sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
				columnNo++;
			}
	
			// the EBAs that have been selected
			if (form.isUseEbaAttribute1()) {
				// EBA attribute columns always come after every selected FAK segment column, in
				// attribute order 1 to 5.
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.det.balances.search.ec.attribute1");
				if (bean != null && !StringUtils.isEmpty(bean.getEbaAttribute1Name())) {
					sTmpHdr = bean.getEbaAttribute1Name();
				}
				final Cell labAttrCell = row.createCell(columnNo);
				labAttrCell.setCellValue(sTmpHdr);
				labAttrCell.setCellStyle(styles.get("header"));
				// set column width
				sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
				columnNo++;
			}
			if (form.isUseEbaAttribute2()) {
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.det.balances.search.ec.attribute2");
				if (bean != null && !StringUtils.isEmpty(bean.getEbaAttribute2Name())) {
					sTmpHdr = bean.getEbaAttribute2Name();
				}
				final Cell labAttrCell = row.createCell(columnNo);
				labAttrCell.setCellValue(sTmpHdr);
				labAttrCell.setCellStyle(styles.get("header"));
				// set column width
				sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
				columnNo++;
			}
			if (form.isUseEbaAttribute3()) {
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.det.balances.search.ec.attribute3");
				if (bean != null && !StringUtils.isEmpty(bean.getEbaAttribute3Name())) {
					sTmpHdr = bean.getEbaAttribute3Name();
				}
				final Cell labAttrCell = row.createCell(columnNo);
				labAttrCell.setCellValue(sTmpHdr);
				labAttrCell.setCellStyle(styles.get("header"));
				// set column width
				sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
				columnNo++;
			}
			if (form.isUseEbaAttribute4()) {
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.det.balances.search.ec.attribute4");
				if (bean != null && !StringUtils.isEmpty(bean.getEbaAttribute4Name())) {
					sTmpHdr = bean.getEbaAttribute4Name();
				}
				final Cell labAttrCell = row.createCell(columnNo);
				labAttrCell.setCellValue(sTmpHdr);
				labAttrCell.setCellStyle(styles.get("header"));
				// set column width
				sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
				columnNo++;
			}
			if (form.isUseEbaAttribute5()) {
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.det.balances.search.ec.attribute5");
				if (bean != null && !StringUtils.isEmpty(bean.getEbaAttribute5Name())) {
					sTmpHdr = bean.getEbaAttribute5Name();
				}
				final Cell labAttrCell = row.createCell(columnNo);
				labAttrCell.setCellValue(sTmpHdr);
				labAttrCell.setCellStyle(styles.get("header"));
				// set column width
				sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
				columnNo++;
			}
	

			// create "Base Currency" headers (always shown)
			baseCurrCell = row.createCell(columnNo);
			// The two currency headers always close the row, whatever optional columns were added
			// before them.
			sTmpHdr = MessageResourcesHelper
					.getMessage("label.sum.balances.list.base.currency");
			baseCurrCell.setCellValue(sTmpHdr);
			baseCurrCell.setCellStyle(styles.get("header"));
			// set column width
			sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
			columnNo++;
	
			// create "Local Currency" headers (always shown)
			localCurrCell = row.createCell(columnNo);
			sTmpHdr = MessageResourcesHelper
					.getMessage("label.sum.balances.list.local.currency");
			localCurrCell.setCellValue(sTmpHdr);
			localCurrCell.setCellStyle(styles.get("header"));
			// set column width
			sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
			columnNo++;

			// With col = 0, two FAK segments and one EBA attribute selected, this returns 2 + 2 +
			// 1 + 2 = 7.
			return columnNo;
		}

		/**
		 * Appends the same header texts as the XLSX method, in the same order and with the same
		 * fallback rules, to csvLine. Existing entries are kept, and new ones go after them.
		 */
		private int renderDetBalancesCsvHeaderLabels(
				final ArrayList<String> csvLine, 
				final DetBalancesForm form,
				final DetBalancesBean bean) {
	
			// The count starts at 0 whatever csvLine already holds. The return value is the number
			// of headers this call added, not the list size.
			int columnNo = 0;
			String sTmpHdr = "";
	
			// render only headers for columns included in the report
	
			// Header for Legal Entity (always shown)
			sTmpHdr = MessageResourcesHelper
					.getMessage("label.sum.balances.list.legal.entity");
			// Legal Entity and Account Type are always the first two headers this call adds.
			csvLine.add(sTmpHdr);
			columnNo++;
	
			// Header for Account Type (always shown)
			sTmpHdr = MessageResourcesHelper
					.getMessage("label.sum.balances.list.account.type");
			csvLine.add(sTmpHdr);
			columnNo++;
	
			// the FAKs that have been selected
			if (form.isUseFakSegment1()) {
				// The same fallback applies here: a null bean, or a null or empty name, keeps the
				// message resource text.
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.sum.balances.search.fak.segment1");
				if (bean != null && !StringUtils.isEmpty(bean.getFakSegment1Name())) {
					sTmpHdr = bean.getFakSegment1Name();
				}
				csvLine.add(sTmpHdr);
				columnNo++;
			}
			if (form.isUseFakSegment2()) {
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.sum.balances.search.fak.segment2");
				if (bean != null && !StringUtils.isEmpty(bean.getFakSegment2Name())) {
					sTmpHdr = bean.getFakSegment2Name();
				}
				csvLine.add(sTmpHdr);
				columnNo++;
			}
			if (form.isUseFakSegment3()) {
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.sum.balances.search.fak.segment3");
				if (bean != null && !StringUtils.isEmpty(bean.getFakSegment3Name())) {
					sTmpHdr = bean.getFakSegment3Name();
				}
				csvLine.add(sTmpHdr);
				columnNo++;
			}
			if (form.isUseFakSegment4()) {
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.sum.balances.search.fak.segment4");
				if (bean != null && !StringUtils.isEmpty(bean.getFakSegment4Name())) {
					sTmpHdr = bean.getFakSegment4Name();
				}
				csvLine.add(sTmpHdr);
				columnNo++;
	
			}
			if (form.isUseFakSegment5()) {
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.sum.balances.search.fak.segment5");
				if (bean != null && !StringUtils.isEmpty(bean.getFakSegment5Name())) {
					sTmpHdr = bean.getFakSegment5Name();
				}
				csvLine.add(sTmpHdr);
				columnNo++;
			}
			if (form.isUseFakSegment6()) {
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.sum.balances.search.fak.segment6");
				if (bean != null && !StringUtils.isEmpty(bean.getFakSegment6Name())) {
					sTmpHdr = bean.getFakSegment6Name();
				}
				csvLine.add(sTmpHdr);
				columnNo++;
			}
			if (form.isUseFakSegment7()) {
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.sum.balances.search.fak.segment7");
				if (bean != null && !StringUtils.isEmpty(bean.getFakSegment7Name())) {
					sTmpHdr = bean.getFakSegment7Name();
				}
				csvLine.add(sTmpHdr);
				columnNo++;
			}
			if (form.isUseFakSegment8()) {
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.sum.balances.search.fak.segment8");
				if (bean != null && !StringUtils.isEmpty(bean.getFakSegment8Name())) {
					sTmpHdr = bean.getFakSegment8Name();
				}
				csvLine.add(sTmpHdr);
				columnNo++;
			}
			if (form.isUseFakSegment9()) {
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.sum.balances.search.fak.segment9");
				if (bean != null && !StringUtils.isEmpty(bean.getFakSegment9Name())) {
					sTmpHdr = bean.getFakSegment9Name();
				}
				csvLine.add(sTmpHdr);
				columnNo++;
			}
			if (form.isUseFakSegment10()) {
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.sum.balances.search.fak.segment10");
				if (bean != null && !StringUtils.isEmpty(bean.getFakSegment10Name())) {
					sTmpHdr = bean.getFakSegment10Name();
				}
				csvLine.add(sTmpHdr);
				columnNo++;
			}
	
			// the EBAs that have been selected
			if (form.isUseEbaAttribute1()) {
				// EBA attribute headers follow all FAK segment headers, matching the XLSX order.
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.det.balances.search.ec.attribute1");
				if (bean != null && !StringUtils.isEmpty(bean.getEbaAttribute1Name())) {
					sTmpHdr = bean.getEbaAttribute1Name();
				}
				csvLine.add(sTmpHdr);
				columnNo++;
			}
			if (form.isUseEbaAttribute2()) {
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.det.balances.search.ec.attribute2");
				if (bean != null && !StringUtils.isEmpty(bean.getEbaAttribute2Name())) {
					sTmpHdr = bean.getEbaAttribute2Name();
				}
				csvLine.add(sTmpHdr);
				columnNo++;
			}
			if (form.isUseEbaAttribute3()) {
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.det.balances.search.ec.attribute3");
				if (bean != null && !StringUtils.isEmpty(bean.getEbaAttribute3Name())) {
					sTmpHdr = bean.getEbaAttribute3Name();
				}
				csvLine.add(sTmpHdr);
				columnNo++;
			}
			if (form.isUseEbaAttribute4()) {
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.det.balances.search.ec.attribute4");
				if (bean != null && !StringUtils.isEmpty(bean.getEbaAttribute4Name())) {
					sTmpHdr = bean.getEbaAttribute4Name();
				}
				csvLine.add(sTmpHdr);
				columnNo++;
			}
			if (form.isUseEbaAttribute5()) {
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.det.balances.search.ec.attribute5");
				if (bean != null && !StringUtils.isEmpty(bean.getEbaAttribute5Name())) {
					sTmpHdr = bean.getEbaAttribute5Name();
				}
				csvLine.add(sTmpHdr);
				columnNo++;
			}
	

			// create csvLine for "Base Currency" headers (always shown)
			sTmpHdr = MessageResourcesHelper
					.getMessage("label.sum.balances.list.base.currency");
			csvLine.add(sTmpHdr);
			columnNo++;
	
			// create "Local Currency" headers (always shown)
			sTmpHdr = MessageResourcesHelper
					.getMessage("label.sum.balances.list.local.currency");
			csvLine.add(sTmpHdr);
			columnNo++;
	
			// For the same form and bean, this equals the XLSX method's return value when that
			// method is started at column 0. For example, two FAK segments and one EBA attribute
			// give 7.
			return columnNo;
		}

		/**
		 * Writes the jxl sub-header row for one block of balances. Where each cell goes is decided
		 * by DetBalancesXlsLabels from column and row, not by the order of the addCell calls. The
		 * eight transaction-currency cells are always written. Base currency adds four more when
		 * isShowBalBaseCurr is set, and local currency adds four when isShowBalLocCurr is set, so
		 * a row has 8, 12 or 16 cells. jxl replaces any cell already at the same position, and it
		 * throws RowsExceededException when row is past the sheet's row limit.
		 */
		private void renderDetBalancesXlsSubHeaderLabels(final int column,
				final int row, final WritableSheet sheet,
				final DetBalancesForm form) throws RowsExceededException,
				WriteException {
	
			// write out the Overall Sub-Headers for this row
			final DetBalancesXlsLabels labels = new DetBalancesXlsLabels(column,
					row, form, null, false);
	
			// Header for Account Code
			sheet.addCell(labels.getlAccountCode());
	
			// Header for Account Description
			sheet.addCell(labels.getlAccountDesc());
	
			// Header for Currency Code
			sheet.addCell(labels.getlTranCurr());
	
			// Header for Balance Type
			sheet.addCell(labels.getlBalanceType());
	
			// Daily Amounts - currency
			sheet.addCell(labels.getlDailyAmtTran());
	
			// MTD Amounts - currency
			sheet.addCell(labels.getlMTDAmtTran());
	
			// YTD Amounts - currency
			sheet.addCell(labels.getlYTDAmtTran());
	
			// LTD Amounts - currency
			sheet.addCell(labels.getlLTDAmtTran());
	
			// if they want to show Base Currency balances on report
			if (form.isShowBalBaseCurr()) {
	
				// Daily Amounts - base
				sheet.addCell(labels.getlDailyAmtBase());
	
				// MTD Amounts - base
				sheet.addCell(labels.getlMTDAmtBase());
	
				// YTD Amounts - base
				sheet.addCell(labels.getlYTDAmtBase());
	
				// LTD Amounts - base
				sheet.addCell(labels.getlLTDAmtBase());
			}
	
			// if they want to show Local Currency balances on report
			if (form.isShowBalLocCurr()) {
	
				// Daily Amounts - local
				sheet.addCell(labels.getlDailyAmtLocal());
	
				// MTD Amounts - local
				sheet.addCell(labels.getlMTDAmtLocal());
	
				// YTD Amounts - local
				sheet.addCell(labels.getlYTDAmtLocal());
	
				// LTD Amounts - local
				sheet.addCell(labels.getlLTDAmtLocal());
			}
		}

	}
