package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;
import java.util.ArrayList;
import java.util.Map;

import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Sheet;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.DetBalancesBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.DetBalancesForm;
import uk.co.cybenex.fulcrum.util.Globals;

/**
 * Writes detailed-balance rows to spreadsheets and CSV. Each renderer must emit its columns in the
 * same order as the matching header row, or values land under the wrong headings.
 */
public class DetBalancesDAO extends GenericDAO implements Globals {
	
	/**
	 * Apache POI measures column width in 1/256 of a character, so 384 gives each character 1.5
	 * character widths. For example, a 10-character value asks for 3840 units.
	 */
	private static int UNIT_LENGTH = 384;

	/**
	 * Writes one row's key columns into an XLSX row, starting at col, and returns the next free
	 * column index. It only ever widens a column, never narrows it, so after all rows each column
	 * fits its longest value. Every display getter used here must return a non-null string,
	 * because its length is taken for the width.
	 */
	private int renderDetBalancesXlsxHeaderValues(int col, org.apache.poi.ss.usermodel.Row row, Sheet sheet, Map<String, CellStyle> styles, DetBalancesForm form, DetBalancesBean bean) throws RowsExceededException, WriteException {

		int columnNo = col;
		
		// create a cell, set its value and style and increment col no.
		org.apache.poi.ss.usermodel.Cell legalEntityCell = row.createCell(columnNo);
		legalEntityCell.setCellValue(bean.getLegalEntityDisplay());
		legalEntityCell.setCellStyle(styles.get("cell"));
		// The column is reset only when the value needs at least as much room as it already has.
		// For example, a 12-character value on a 3000-unit column sets it to 4608.
		if (sheet.getColumnWidth(columnNo) <= bean.getLegalEntityDisplay().length() * UNIT_LENGTH) {
			sheet.setColumnWidth(columnNo, bean.getLegalEntityDisplay().length() * UNIT_LENGTH);
		}
		columnNo++;
		
		org.apache.poi.ss.usermodel.Cell accountTypeCell = row.createCell(columnNo);
		accountTypeCell.setCellValue(bean.getAccountType());
		accountTypeCell.setCellStyle(styles.get("cell"));
		if (sheet.getColumnWidth(columnNo) <= bean.getAccountType().length() * UNIT_LENGTH) {
			sheet.setColumnWidth(columnNo, bean.getAccountType().length() * UNIT_LENGTH);
		}
		columnNo++;
		
        // Each optional segment or attribute adds a column only when its flag is set, so later
        // columns shift left when it is off. The flags are checked in the same order here and in
        // the CSV renderer, which keeps the two outputs' columns aligned.
        if (form.isUseFakSegment1()) {
			org.apache.poi.ss.usermodel.Cell segmentCell = row.createCell(columnNo);
			segmentCell.setCellValue(bean.getFakSegment1Display());
			segmentCell.setCellStyle(styles.get("cell"));
			if (sheet.getColumnWidth(columnNo) <= bean.getFakSegment1Display().length() * UNIT_LENGTH) {
				sheet.setColumnWidth(columnNo, bean.getFakSegment1Display().length() * UNIT_LENGTH);
			}
			columnNo++;
        }
        if (form.isUseFakSegment2()) {
			org.apache.poi.ss.usermodel.Cell segmentCell = row.createCell(columnNo);
			segmentCell.setCellValue(bean.getFakSegment2Display());
			segmentCell.setCellStyle(styles.get("cell"));
			if (sheet.getColumnWidth(columnNo) <= bean.getFakSegment2Display().length() * UNIT_LENGTH) {
				sheet.setColumnWidth(columnNo, bean.getFakSegment2Display().length() * UNIT_LENGTH);
			}
			columnNo++;
        }
        if (form.isUseFakSegment3()) {
			org.apache.poi.ss.usermodel.Cell segmentCell = row.createCell(columnNo);
			segmentCell.setCellValue(bean.getFakSegment3Display());
			segmentCell.setCellStyle(styles.get("cell"));
			if (sheet.getColumnWidth(columnNo) <= bean.getFakSegment3Display().length() * UNIT_LENGTH) {
				sheet.setColumnWidth(columnNo, bean.getFakSegment3Display().length() * UNIT_LENGTH);
			}
			columnNo++;
        }
        if (form.isUseFakSegment4()) {
			org.apache.poi.ss.usermodel.Cell segmentCell = row.createCell(columnNo);
			segmentCell.setCellValue(bean.getFakSegment4Display());
			segmentCell.setCellStyle(styles.get("cell"));
			if (sheet.getColumnWidth(columnNo) <= bean.getFakSegment4Display().length() * UNIT_LENGTH) {
				sheet.setColumnWidth(columnNo, bean.getFakSegment4Display().length() * UNIT_LENGTH);
			}
			columnNo++;
        }
        if (form.isUseFakSegment5()) {
			org.apache.poi.ss.usermodel.Cell segmentCell = row.createCell(columnNo);
			segmentCell.setCellValue(bean.getFakSegment5Display());
			segmentCell.setCellStyle(styles.get("cell"));
			if (sheet.getColumnWidth(columnNo) <= bean.getFakSegment5Display().length() * UNIT_LENGTH) {
				sheet.setColumnWidth(columnNo, bean.getFakSegment5Display().length() * UNIT_LENGTH);
			}
			columnNo++;
        }
        if (form.isUseFakSegment6()) {
			org.apache.poi.ss.usermodel.Cell segmentCell = row.createCell(columnNo);
			segmentCell.setCellValue(bean.getFakSegment6Display());
			segmentCell.setCellStyle(styles.get("cell"));
			if (sheet.getColumnWidth(columnNo) <= bean.getFakSegment6Display().length() * UNIT_LENGTH) {
				sheet.setColumnWidth(columnNo, bean.getFakSegment6Display().length() * UNIT_LENGTH);
			}
			columnNo++;
        }
        if (form.isUseFakSegment7()) {
			org.apache.poi.ss.usermodel.Cell segmentCell = row.createCell(columnNo);
			segmentCell.setCellValue(bean.getFakSegment7Display());
			segmentCell.setCellStyle(styles.get("cell"));
			if (sheet.getColumnWidth(columnNo) <= bean.getFakSegment7Display().length() * UNIT_LENGTH) {
				sheet.setColumnWidth(columnNo, bean.getFakSegment7Display().length() * UNIT_LENGTH);
			}
			columnNo++;
        }
        if (form.isUseFakSegment8()) {
			org.apache.poi.ss.usermodel.Cell segmentCell = row.createCell(columnNo);
			segmentCell.setCellValue(bean.getFakSegment8Display());
			segmentCell.setCellStyle(styles.get("cell"));
			if (sheet.getColumnWidth(columnNo) <= bean.getFakSegment8Display().length() * UNIT_LENGTH) {
				sheet.setColumnWidth(columnNo, bean.getFakSegment8Display().length() * UNIT_LENGTH);
			}
			columnNo++;
        }
        if (form.isUseFakSegment9()) {
			org.apache.poi.ss.usermodel.Cell segmentCell = row.createCell(columnNo);
			segmentCell.setCellValue(bean.getFakSegment9Display());
			segmentCell.setCellStyle(styles.get("cell"));
			if (sheet.getColumnWidth(columnNo) <= bean.getFakSegment9Display().length() * UNIT_LENGTH) {
				sheet.setColumnWidth(columnNo, bean.getFakSegment9Display().length() * UNIT_LENGTH);
			}
			columnNo++;
        }
        if (form.isUseFakSegment10()) {
			org.apache.poi.ss.usermodel.Cell segmentCell = row.createCell(columnNo);
			segmentCell.setCellValue(bean.getFakSegment10Display());
			segmentCell.setCellStyle(styles.get("cell"));
			if (sheet.getColumnWidth(columnNo) <= bean.getFakSegment10Display().length() * UNIT_LENGTH) {
				sheet.setColumnWidth(columnNo, bean.getFakSegment10Display().length() * UNIT_LENGTH);
			}
			columnNo++;
        }
        if (form.isUseEbaAttribute1()) {
			org.apache.poi.ss.usermodel.Cell attributeCell = row.createCell(columnNo);
			attributeCell.setCellValue(bean.getEbaAttribute1Display());
			attributeCell.setCellStyle(styles.get("cell"));
			if (sheet.getColumnWidth(columnNo) <= bean.getEbaAttribute1Display().length() * UNIT_LENGTH) {
				sheet.setColumnWidth(columnNo, bean.getEbaAttribute1Display().length() * UNIT_LENGTH);
			}
			columnNo++;
        }
        if (form.isUseEbaAttribute2()) {
			org.apache.poi.ss.usermodel.Cell attributeCell = row.createCell(columnNo);
			attributeCell.setCellValue(bean.getEbaAttribute2Display());
			attributeCell.setCellStyle(styles.get("cell"));
			if (sheet.getColumnWidth(columnNo) <= bean.getEbaAttribute2Display().length() * UNIT_LENGTH) {
				sheet.setColumnWidth(columnNo, bean.getEbaAttribute2Display().length() * UNIT_LENGTH);
			}
			columnNo++;
        }
        if (form.isUseEbaAttribute3()) {
			org.apache.poi.ss.usermodel.Cell attributeCell = row.createCell(columnNo);
			attributeCell.setCellValue(bean.getEbaAttribute3Display());
			attributeCell.setCellStyle(styles.get("cell"));
			if (sheet.getColumnWidth(columnNo) <= bean.getEbaAttribute3Display().length() * UNIT_LENGTH) {
				sheet.setColumnWidth(columnNo, bean.getEbaAttribute3Display().length() * UNIT_LENGTH);
			}
			columnNo++;
        }
        if (form.isUseEbaAttribute4()) {
			org.apache.poi.ss.usermodel.Cell attributeCell = row.createCell(columnNo);
			attributeCell.setCellValue(bean.getEbaAttribute4Display());
			attributeCell.setCellStyle(styles.get("cell"));
			if (sheet.getColumnWidth(columnNo) <= bean.getEbaAttribute4Display().length() * UNIT_LENGTH) {
				sheet.setColumnWidth(columnNo, bean.getEbaAttribute4Display().length() * UNIT_LENGTH);
			}
			columnNo++;
        }
        if (form.isUseEbaAttribute5()) {
			org.apache.poi.ss.usermodel.Cell attributeCell = row.createCell(columnNo);
			attributeCell.setCellValue(bean.getEbaAttribute5Display());
			attributeCell.setCellStyle(styles.get("cell"));
			if (sheet.getColumnWidth(columnNo) <= bean.getEbaAttribute5Display().length() * UNIT_LENGTH) {
				sheet.setColumnWidth(columnNo, bean.getEbaAttribute5Display().length() * UNIT_LENGTH);
			}
			columnNo++;
        }

        // Base and local currency always on
		org.apache.poi.ss.usermodel.Cell baseCurrCell = row.createCell(columnNo);
		baseCurrCell.setCellValue(bean.getBaseCurrencyDisplay());
		baseCurrCell.setCellStyle(styles.get("cell"));
		if (sheet.getColumnWidth(columnNo) <= bean.getBaseCurrencyDisplay().length() * UNIT_LENGTH) {
			sheet.setColumnWidth(columnNo, bean.getBaseCurrencyDisplay().length() * UNIT_LENGTH);
		}
		columnNo++;
		
		org.apache.poi.ss.usermodel.Cell localCurrCell = row.createCell(columnNo);
		localCurrCell.setCellValue(bean.getLocalCurrencyDisplay());
		localCurrCell.setCellStyle(styles.get("cell"));
		if (sheet.getColumnWidth(columnNo) <= bean.getLocalCurrencyDisplay().length() * UNIT_LENGTH) {
			sheet.setColumnWidth(columnNo, bean.getLocalCurrencyDisplay().length() * UNIT_LENGTH);
		}
		columnNo++;
		
        // The caller continues writing balance columns from this index.
        return columnNo;
        
    }
	
	/**
	 * CSV counterpart of the XLSX header renderer, in the same column order. It appends to csvLine
	 * rather than replacing its contents. The returned count starts at 0, so it covers only the
	 * values added here and not any already in the list. With no optional flags set it returns 4.
	 */
	private int renderDetBalancesCsvHeaderValues(ArrayList<String> csvLine, DetBalancesForm form, DetBalancesBean bean) {

		int columnNo = 0;
		
		csvLine.add(bean.getLegalEntityDisplay());
		columnNo++;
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
        if (form.isUseEbaAttribute1()) {
            csvLine.add(bean.getEbaAttribute1Display());
            columnNo++;
        }
        if (form.isUseEbaAttribute2()) {
            csvLine.add(bean.getEbaAttribute2Display());
            columnNo++;
        }
        if (form.isUseEbaAttribute3()) {
            csvLine.add(bean.getEbaAttribute3Display());
            columnNo++;
        }
        if (form.isUseEbaAttribute4()) {
            csvLine.add(bean.getEbaAttribute4Display());
            columnNo++;
        }
        if (form.isUseEbaAttribute5()) {
            csvLine.add(bean.getEbaAttribute5Display());
            columnNo++;
        }

        // Base and local currency always on
        csvLine.add(bean.getBaseCurrencyDisplay());
        columnNo++;
        csvLine.add(bean.getLocalCurrencyDisplay());
        columnNo++;
        
        return columnNo;

    }
	
	/**
	 * Writes one detail row through the jxl writer, starting at col. It always writes four text
	 * columns and then the daily, MTD, YTD and LTD totals. The base-currency and local-currency
	 * sets of four follow only when their flags are on, for 8, 12 or 16 columns. Nothing is
	 * returned and col is a local copy, so the caller must work out the width itself.
	 */
	private void renderDetBalancesXlsSubHeaderValues(int col, int row, WritableSheet sheet, DetBalancesForm form, DetBalancesBean bean) throws RowsExceededException, WriteException {
        
        // Red Font
        WritableFont wf =  new WritableFont(WritableFont.ARIAL);
        // This red font is applied only to negative amounts.
        wf.setColour (Colour.RED);
        
        // Three decimals with thousands grouping, so 1234.5 shows as 1,234.500.
        NumberFormat nf = new NumberFormat("#,##0.000");
        WritableCellFormat wcfN = new WritableCellFormat(nf);
        // Same number format in both, differing only in font, so negatives and non-negatives line
        // up alike.
        WritableCellFormat wcfNRed = new WritableCellFormat(wf, nf);

        Label lAccount = new Label(col, row, bean.getAccount());
        sheet.addCell(lAccount);
        col++;
        
        Label lAccountDesc = new Label(col, row, bean.getAccountDescription());
        sheet.addCell(lAccountDesc);
        col++;
        
        Label lTranCurr = new Label(col, row, bean.getTransactionCurrencyDisplay());
        sheet.addCell(lTranCurr);
        col++;
        
        Label lBalanceType = new Label(col, row, bean.getDescriptiveBalanceType());
        sheet.addCell(lBalanceType);
        col++;
        
        // Zero counts as non-negative and stays in the default colour.
        jxl.write.Number lAmtTran = new jxl.write.Number(col, row, convertStrToDouble(bean.getDailyTotal()), (convertStrToDouble(bean.getDailyTotal()) >= 0 ? wcfN : wcfNRed));
        sheet.addCell(lAmtTran);
        col++;
        
        jxl.write.Number lMTDTran = new jxl.write.Number(col, row, convertStrToDouble(bean.getMtdTotal()), (convertStrToDouble(bean.getMtdTotal()) >= 0 ? wcfN : wcfNRed));
        sheet.addCell(lMTDTran);
        col++;
        
        jxl.write.Number lYTDTran = new jxl.write.Number(col, row, convertStrToDouble(bean.getYtdTotal()), (convertStrToDouble(bean.getYtdTotal()) >= 0 ? wcfN : wcfNRed));
        sheet.addCell(lYTDTran);
        col++;
        
        jxl.write.Number lLTDTran = new jxl.write.Number(col, row, convertStrToDouble(bean.getLtdTotal()), (convertStrToDouble(bean.getLtdTotal()) >= 0 ? wcfN : wcfNRed));
        sheet.addCell(lLTDTran);
        col++;
        
        // When base currency is off, the local-currency set moves left into these four columns.
        if (form.isShowBalBaseCurr()) {
            jxl.write.Number lAmtBase = new jxl.write.Number(col, row, convertStrToDouble(bean.getBaseDaily()), (convertStrToDouble(bean.getBaseDaily()) >= 0 ? wcfN : wcfNRed));
            sheet.addCell(lAmtBase);
            col++;
            
            jxl.write.Number lMTDBase = new jxl.write.Number(col, row, convertStrToDouble(bean.getBaseMTD()), (convertStrToDouble(bean.getBaseMTD()) >= 0 ? wcfN : wcfNRed));
            sheet.addCell(lMTDBase);
            col++;
            
            jxl.write.Number lYTDBase = new jxl.write.Number(col, row, convertStrToDouble(bean.getBaseYTD()), (convertStrToDouble(bean.getBaseYTD()) >= 0 ? wcfN : wcfNRed));
            sheet.addCell(lYTDBase);
            col++;
            
            jxl.write.Number lLTDBase = new jxl.write.Number(col, row, convertStrToDouble(bean.getBaseLTD()), (convertStrToDouble(bean.getBaseLTD()) >= 0 ? wcfN : wcfNRed));
            sheet.addCell(lLTDBase);
            col++;
        }
        
        if (form.isShowBalLocCurr()) {
            jxl.write.Number lAmtLocal = new jxl.write.Number(col, row, convertStrToDouble(bean.getLocalDaily()), (convertStrToDouble(bean.getLocalDaily()) >= 0 ? wcfN : wcfNRed));
            sheet.addCell(lAmtLocal);
            col++;
            
            jxl.write.Number lMTDLocal = new jxl.write.Number(col, row, convertStrToDouble(bean.getLocalMTD()), (convertStrToDouble(bean.getLocalMTD()) >= 0 ? wcfN : wcfNRed));
            sheet.addCell(lMTDLocal);
            col++;
            
            jxl.write.Number lYTDLocal = new jxl.write.Number(col, row, convertStrToDouble(bean.getLocalYTD()), (convertStrToDouble(bean.getLocalYTD()) >= 0 ? wcfN : wcfNRed));
            sheet.addCell(lYTDLocal);
            col++;
            
            jxl.write.Number lLTDLocal = new jxl.write.Number(col, row, convertStrToDouble(bean.getLocalLTD()), (convertStrToDouble(bean.getLocalLTD()) >= 0 ? wcfN : wcfNRed));
            sheet.addCell(lLTDLocal);
            col++;
        }
        
    }
}
