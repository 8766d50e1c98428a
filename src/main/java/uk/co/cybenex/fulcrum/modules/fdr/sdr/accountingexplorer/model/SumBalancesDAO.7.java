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
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Sheet;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.SumBalancesBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.SumBalancesForm;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class SumBalancesDAO extends GenericDAO implements Globals {

    /**
     * Column width per character of text, in POI units of 1/256 of a character width. 384 units
     * give 1.5 characters of width per character of text, so a 10-character value widens its
     * column to 3840 units, about 15 characters. POI rejects widths above 255 characters (65280
     * units), which any value over 170 characters would exceed.
     */
    private static int UNIT_LENGTH = 64 * 6;//xlsx Unit Length


    /**
     * Writes one balance row to a jxl sheet at zero-based column col and the given row. The layout
     * is four text columns and four transaction amounts, then base and local amounts as the form
     * requests.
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
        // Negative amounts use a red variant of the same #,##0.000 format, so both styles show
        // three decimals and thousands separators.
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

        // When base is hidden, local amounts move into the columns base would have used.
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
     * Writes one balance row into an existing POI row starting at column col, in the same column
     * order as the xls renderer. Columns are widened to fit the text as it goes.
     */
    private void renderSumBalancesXlsxSubHeaderValues(int col, org.apache.poi.ss.usermodel.Row row, Sheet sheet, Map<String, CellStyle> styles, SumBalancesForm form, SumBalancesBean bean) throws RowsExceededException, WriteException {
        int columnNo = col;
        // write account code
        Cell accountCell = row.createCell(columnNo);
        accountCell.setCellValue(bean.getAccount());
        // styles must hold "cell", "cell_number" and "cell_number_neg"; these are the only keys
        // read.
        accountCell.setCellStyle(styles.get("cell"));
        // A column only ever widens. The width is reset only when the current value needs at least
        // the present width, so after all rows the column fits the longest value written to it.
        // getAccount() must not be null here, because its length is taken.
        if (sheet.getColumnWidth(columnNo) <= bean.getAccount().length() * UNIT_LENGTH)
            sheet.setColumnWidth(columnNo, bean.getAccount().length() * UNIT_LENGTH);

        columnNo++;
        // write account descriptions
        Cell accountDescCell = row.createCell(columnNo);
        accountDescCell.setCellValue(bean.getAccountDescription());
        accountDescCell.setCellStyle(styles.get("cell"));
        // Only the description is null-checked. A null description still gets a cell but leaves
        // the column width as it is.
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
        // Zero counts as non-negative and takes the plain number style; only values below zero get
        // cell_number_neg.
        amntTranCell.setCellStyle(convertStrToDouble(bean.getDailyTotal()) >= 0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
        // The width comes from the raw string length, not the formatted number, so "-1234.5" sizes
        // the column for 7 characters whatever the cell style shows. The amount strings must not
        // be null here, because their length is taken.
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


        // The base and local blocks are optional. Each hidden block shifts the columns after the
        // LTD total left by four, and local follows base when both are shown.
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
     * Appends one balance row as strings to csvLine. Unlike the spreadsheet renderers, all twelve
     * amounts are written whatever the form's show flags, so every line has sixteen fields. This
     * matches the sixteen labels from renderSumBalancesCsvSubHeaderLabels. Amounts go out as the
     * bean's raw strings, not converted to numbers.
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
     * Appends the sixteen header labels in the same order as renderSumBalancesCsvSubHeaderValues
     * writes its fields. That order is account, description, currency and balance type, then
     * daily, MTD, YTD and LTD totals for transaction, base and local. Changing the order here
     * needs the same change there.
     */
    private int renderSumBalancesCsvSubHeaderLabels(int col, ArrayList<String> csvLine, SumBalancesForm form) {
        int columnNo = col;
        // Labels come from the message resources, so the header text follows the resource bundle.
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


}
