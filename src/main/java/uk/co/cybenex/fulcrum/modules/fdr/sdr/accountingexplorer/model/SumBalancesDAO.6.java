package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;
import java.util.ArrayList;
import java.util.Map;
import jxl.write.Label;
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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.SumBalancesXlsLabels;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Renders one export row of the sum-balances list in three formats: XLS through jxl, XLSX through
 * POI, and CSV as a list of strings. For one form, all three keep the same column order, so a
 * column added to one format needs adding to the others.
 */
public class SumBalancesDAO extends GenericDAO implements Globals {

    /**
     * The length of a unit in a spreadsheet.
     */
    private static int UNIT_LENGTH = 384;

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
        int columnNo = col;

        // The account code.
        Cell accountCodeCell = row.createCell(columnNo);
        String sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.account.code");
        accountCodeCell.setCellValue(sTmpHdr);
        accountCodeCell.setCellStyle(styles.get("header"));
        // Text columns are sized to their header label. A 14-character label gives 14 * 384 =
        // 5376.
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
        // Amount columns get a fixed 15 * 384 = 5760 (22.5 characters), whatever the label length,
        // so a long translated label may not fit.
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

        // The life-to-date transaction column above is written without advancing columnNo, so each
        // optional block advances first. With both blocks on and col = 0, the base columns are 8
        // to 11 and the local columns 12 to 15. With only the local block on, the local columns
        // take 8 to 11.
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

        // Advances past the last column written, whether that was the last transaction column or
        // the last base column. Local columns always follow base columns when both are shown.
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
        // Cell positions come from the Label objects built by SumBalancesXlsLabels. The calls
        // below only choose which labels are added, so the order of addCell does not move any
        // column.
        SumBalancesXlsLabels labels = new SumBalancesXlsLabels(col, row, form, null, false);
        sheet.addCell(labels.getlAccountCode());
        sheet.addCell(labels.getlAccountDesc());
        sheet.addCell(labels.getlTranCurr());
        sheet.addCell(labels.getlBalanceType());
        sheet.addCell(labels.getlDailyAmtTran());
        sheet.addCell(labels.getlMTDAmtTran());
        sheet.addCell(labels.getlYTDAmtTran());
        sheet.addCell(labels.getlLTDAmtTran());
        // Base-currency labels are added only when the form shows base balances. This must match
        // the XLSX sub-header, which adds the same columns under the same flag.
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
        int columnNo = col;

        // The legal entity.
        Label lEntity = new Label(col, row, bean.getLegalEntityDisplay());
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

        // Returns the next free column. Starting at col = 0 with three segments selected, seven
        // cells are written (entity, type, three segments, two currencies), and 7 is returned.
        columnNo = col;
        return columnNo;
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
        // Same column order as the XLS version: legal entity, account type, the selected segments,
        // base currency, local currency. Both versions return the same next column for the same
        // form and starting column.
        int columnNo = col;

        // The legal entity.
        Cell legalEntityCell = row.createCell(columnNo);
        legalEntityCell.setCellValue(bean.getLegalEntityDisplay());
        legalEntityCell.setCellStyle(styles.get("cell"));
        // The width is only ever raised, never lowered, so a column ends up as wide as its widest
        // value or its sub-header, whichever is greater. Each display value must be non-null,
        // because its length() is read after the cell is set.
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
        // The return value is one past the local-currency column. Starting at col = 2 with no
        // segments, cells go in columns 2 to 5 and 6 is returned.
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
        // Counts from zero whatever csvLine already holds, so the result is the number of values
        // this call appended, not a position in the line. The list is appended to and never
        // cleared.
        int columnNo = 0;

        // The legal entity.
        csvLine.add(bean.getLegalEntityDisplay());
        columnNo++;

        // The account type.
        csvLine.add(bean.getAccountType());
        columnNo++;

        // Segment values are appended in the same order and under the same flags as the
        // spreadsheet versions, so CSV columns line up with XLS and XLSX columns.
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
        // With three segments selected this is 7: entity, type, three segments, base currency and
        // local currency.
        return columnNo;
    }
}
