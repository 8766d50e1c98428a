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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.DetBalancesBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.DetBalancesForm;
import uk.co.cybenex.fulcrum.util.Globals;

public class DetBalancesDAO extends GenericDAO implements Globals {
    /**
     * POI measures column width in 1/256ths of a character, so 384 gives each character 1.5
     * character widths. For example, a 10-character value asks for 3840, about 15 characters wide.
     * POI rejects widths above 255 characters (65280 units), which is reached by any value longer
     * than 170 characters.
     */
    private static int UNIT_LENGTH = 384 ;
    /**
     * Writes one detail row, starting at column col. It writes four text cells, then four
     * transaction-currency amounts, then the optional base and local blocks of four amounts each.
     */
    private void renderDetBalancesXlsxSubHeaderValues(int col, org.apache.poi.ss.usermodel.Row row, Sheet sheet, Map<String,CellStyle> styles, DetBalancesForm form, DetBalancesBean bean)
            throws RowsExceededException, WriteException {

        int columnNo=col;
        //Cell values
        Cell accountCell = row.createCell(columnNo);
        accountCell.setCellValue((String)bean.getAccount());
        accountCell.setCellStyle(styles.get("cell"));
        // A column is only ever widened, never narrowed. Over many rows it ends up as wide as the
        // longest value written to it so far. The same rule applies to every column below.
        if (sheet.getColumnWidth(columnNo)<=((String)bean.getAccount()).length()*UNIT_LENGTH) {
            sheet.setColumnWidth(columnNo, ((String)bean.getAccount()).length()*UNIT_LENGTH);
        }
        columnNo++;

        Cell accountDescCell = row.createCell(columnNo);
        accountDescCell.setCellValue((String)bean.getAccountDescription());
        accountDescCell.setCellStyle(styles.get("cell"));
        // The description is the only text value checked for null before its length is taken. When
        // it is null, the cell is still created but the width is left as it is.
        if (bean.getAccountDescription()!=null &&  sheet.getColumnWidth(columnNo)<=((String)bean.getAccountDescription()).length()*UNIT_LENGTH) {
            sheet.setColumnWidth(columnNo, ((String)bean.getAccountDescription()).length()*UNIT_LENGTH);
        }
        columnNo++;

        Cell tranCurrCell = row.createCell(columnNo);
        tranCurrCell.setCellValue((String)bean.getTransactionCurrencyDisplay());
        tranCurrCell.setCellStyle(styles.get("cell"));
        if (sheet.getColumnWidth(columnNo)<=((String)bean.getTransactionCurrencyDisplay()).length()*UNIT_LENGTH) {
            sheet.setColumnWidth(columnNo, ((String)bean.getTransactionCurrencyDisplay()).length()*UNIT_LENGTH);
        }
        columnNo++;

        Cell balanceTypeCell = row.createCell(columnNo);
        balanceTypeCell.setCellValue((String)bean.getDescriptiveBalanceType());
        balanceTypeCell.setCellStyle(styles.get("cell"));
        if (sheet.getColumnWidth(columnNo)<=((String)bean.getDescriptiveBalanceType()).length()*UNIT_LENGTH) {
            sheet.setColumnWidth(columnNo, ((String)bean.getDescriptiveBalanceType()).length()*UNIT_LENGTH);
        }
        columnNo++;

        Cell amntTranCell = row.createCell(columnNo);
        amntTranCell.setCellValue(convertStrToDouble(bean.getDailyTotal()));
        // Zero counts as non-negative and gets the plain number style. Only values below zero use
        // the "cell_number_neg" style. The styles map must hold the "cell", "cell_number" and
        // "cell_number_neg" keys.
        amntTranCell.setCellStyle(convertStrToDouble(bean.getDailyTotal())>=0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
        // The width comes from the raw string length, not the formatted number. A long unformatted
        // total can make the column wider than the displayed value needs.
        if (sheet.getColumnWidth(columnNo)<=((String)bean.getDailyTotal()).length()*UNIT_LENGTH) {
            sheet.setColumnWidth(columnNo, ((String)bean.getDailyTotal()).length()*UNIT_LENGTH);
        }
        columnNo++;

        Cell mtdTranCell = row.createCell(columnNo);
        mtdTranCell.setCellValue(convertStrToDouble(bean.getMtdTotal()));
        mtdTranCell.setCellStyle(convertStrToDouble(bean.getMtdTotal())>=0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
        if (sheet.getColumnWidth(columnNo)<=((String)bean.getMtdTotal()).length()*UNIT_LENGTH) {
            sheet.setColumnWidth(columnNo, ((String)bean.getMtdTotal()).length()*UNIT_LENGTH);
        }
        columnNo++;

        Cell ytdTranCell = row.createCell(columnNo);
        ytdTranCell.setCellValue(convertStrToDouble(bean.getYtdTotal()));
        ytdTranCell.setCellStyle(convertStrToDouble(bean.getYtdTotal())>=0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
        if (sheet.getColumnWidth(columnNo)<=((String)bean.getYtdTotal()).length()*UNIT_LENGTH) {
            sheet.setColumnWidth(columnNo, ((String)bean.getYtdTotal()).length()*UNIT_LENGTH);
        }
        columnNo++;


        Cell ltdTranCell = row.createCell(columnNo);
        ltdTranCell.setCellValue(convertStrToDouble(bean.getLtdTotal()));
        ltdTranCell.setCellStyle(convertStrToDouble(bean.getLtdTotal())>=0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
        if (sheet.getColumnWidth(columnNo)<=((String)bean.getLtdTotal()).length()*UNIT_LENGTH) {
            sheet.setColumnWidth(columnNo, ((String)bean.getLtdTotal()).length()*UNIT_LENGTH);
        }
        columnNo++;


        // The base currency block comes before the local one. When base is hidden, the local
        // columns shift left by four, so any header row must apply the same two flags in the same
        // order.
        if (form.isShowBalBaseCurr()){
            Cell amntBaseCell = row.createCell(columnNo);
            amntBaseCell.setCellValue(convertStrToDouble(bean.getBaseDaily()));
            amntBaseCell.setCellStyle(convertStrToDouble(bean.getBaseDaily())>=0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
            if (sheet.getColumnWidth(columnNo)<=((String)bean.getBaseDaily()).length()*UNIT_LENGTH) {
                sheet.setColumnWidth(columnNo, ((String)bean.getBaseDaily()).length()*UNIT_LENGTH);
            }
            columnNo++;

            Cell mtdBaseCell = row.createCell(columnNo);
            mtdBaseCell.setCellValue(convertStrToDouble(bean.getBaseMTD()));
            mtdBaseCell.setCellStyle(convertStrToDouble(bean.getBaseMTD())>=0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
            if (sheet.getColumnWidth(columnNo)<=((String)bean.getBaseMTD()).length()*UNIT_LENGTH) {
                sheet.setColumnWidth(columnNo, ((String)bean.getBaseMTD()).length()*UNIT_LENGTH);
            }
            columnNo++;

            Cell ytdBaseCell = row.createCell(columnNo);
            ytdBaseCell.setCellValue(convertStrToDouble(bean.getBaseYTD()));
            ytdBaseCell.setCellStyle(convertStrToDouble(bean.getBaseYTD())>=0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
            if (sheet.getColumnWidth(columnNo)<=((String)bean.getBaseYTD()).length()*UNIT_LENGTH) {
                sheet.setColumnWidth(columnNo, ((String)bean.getBaseYTD()).length()*UNIT_LENGTH);
            }
            columnNo++;

            Cell ltdBaseCell = row.createCell(columnNo);
            ltdBaseCell.setCellValue(convertStrToDouble(bean.getBaseLTD()));
            ltdBaseCell.setCellStyle(convertStrToDouble(bean.getBaseLTD())>=0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
            if (sheet.getColumnWidth(columnNo)<=((String)bean.getBaseLTD()).length()*UNIT_LENGTH) {
                sheet.setColumnWidth(columnNo, ((String)bean.getBaseLTD()).length()*UNIT_LENGTH);
            }
            columnNo++;


        }
        // This block starts wherever the base block stopped. It starts at the fifth amount column
        // when base is hidden, or at the ninth when base is shown.
        if (form.isShowBalLocCurr()){
            Cell amntLocalCell = row.createCell(columnNo);
            amntLocalCell.setCellValue(convertStrToDouble(bean.getLocalDaily()));
            amntLocalCell.setCellStyle(convertStrToDouble(bean.getLocalDaily())>=0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
            if (sheet.getColumnWidth(columnNo)<=((String)bean.getLocalDaily()).length()*UNIT_LENGTH) {
                sheet.setColumnWidth(columnNo, ((String)bean.getLocalDaily()).length()*UNIT_LENGTH);
            }
            columnNo++;

            Cell mtdLocalCell = row.createCell(columnNo);
            mtdLocalCell.setCellValue(convertStrToDouble(bean.getLocalMTD()));
            mtdLocalCell.setCellStyle(convertStrToDouble(bean.getLocalMTD())>=0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
            if (sheet.getColumnWidth(columnNo)<=((String)bean.getLocalMTD()).length()*UNIT_LENGTH) {
                sheet.setColumnWidth(columnNo, ((String)bean.getLocalMTD()).length()*UNIT_LENGTH);
            }
            columnNo++;

            Cell ytdLocalCell = row.createCell(columnNo);
            ytdLocalCell.setCellValue(convertStrToDouble(bean.getLocalYTD()));
            ytdLocalCell.setCellStyle(convertStrToDouble(bean.getLocalYTD())>=0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
            if (sheet.getColumnWidth(columnNo)<=((String)bean.getLocalYTD()).length()*UNIT_LENGTH) {
                sheet.setColumnWidth(columnNo, ((String)bean.getLocalYTD()).length()*UNIT_LENGTH);
            }
            columnNo++;

            Cell ltdLocalCell = row.createCell(columnNo);
            ltdLocalCell.setCellValue(convertStrToDouble(bean.getLocalLTD()));
            ltdLocalCell.setCellStyle(convertStrToDouble(bean.getLocalLTD())>=0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
            if (sheet.getColumnWidth(columnNo)<=((String)bean.getLocalLTD()).length()*UNIT_LENGTH) {
                sheet.setColumnWidth(columnNo, ((String)bean.getLocalLTD()).length()*UNIT_LENGTH);
            }
        }
    }
    /**
     * All sixteen values are always written, whatever the base and local currency flags say. A CSV
     * row therefore has a fixed layout, while the spreadsheet row drops the hidden blocks.
     */
    private int renderDetBalancesCsvSubHeaderValues(int col, ArrayList<String> csvLine, DetBalancesForm form, DetBalancesBean bean){
        //Cell values
        int columnNo=col;
        // Values are added in the same order as the spreadsheet columns, so each CSV field lines
        // up with its spreadsheet column.
        csvLine.add((String)bean.getAccount());
        columnNo++;

        csvLine.add((String)bean.getAccountDescription());
        columnNo++;

        csvLine.add( (String)bean.getTransactionCurrencyDisplay());
        columnNo++;

        csvLine.add( (String)bean.getDescriptiveBalanceType());
        columnNo++;

        csvLine.add( (String)bean.getDailyTotal());
        columnNo++;

        csvLine.add( (String)bean.getMtdTotal());
        columnNo++;

        csvLine.add( (String)bean.getYtdTotal());
        columnNo++;

        csvLine.add( (String)bean.getLtdTotal());
        columnNo++;

        csvLine.add( (String)bean.getBaseDaily());
        columnNo++;

        csvLine.add( (String)bean.getBaseMTD());
        columnNo++;

        csvLine.add( (String)bean.getBaseYTD());
        columnNo++;

        csvLine.add( (String)bean.getBaseLTD());
        columnNo++;

        csvLine.add( (String)bean.getLocalDaily());
        columnNo++;

        csvLine.add( (String)bean.getLocalMTD());
        columnNo++;

        csvLine.add( (String)bean.getLocalYTD());
        columnNo++;

        csvLine.add( (String)bean.getLocalLTD());

        // There are fifteen increments for sixteen values, so this returns the index of the last
        // column written, not the next free one. For example, col 0 returns 15.
        return columnNo;
    }
    /**
     * Writes a subgroup totals row into a jxl sheet, using the sums held on the bean's
     * getSumBalancesBean. When neither currency flag is set, nothing is written.
     */
    private void renderTotalsForSubGroup(int col, int row, WritableSheet sheet, DetBalancesForm form, DetBalancesBean bean) throws RowsExceededException, WriteException {
        WritableFont wf = new WritableFont(WritableFont.ARIAL);
        wf.setColour(Colour.RED);

        // Amounts show three decimal places with thousands separators. Negative sums use the same
        // format in red Arial.
        NumberFormat nf = new NumberFormat ("#,##0.000");
        WritableCellFormat wcfN = new WritableCellFormat (nf);
        WritableCellFormat wcfNRed = new WritableCellFormat (wf,nf);

        if (form.isShowBalBaseCurr()){
            Label lTotalSubGroup = new Label(col, row, "Total");
            sheet.addCell(lTotalSubGroup);
            // col is a local copy, so advancing it here does not move the caller's position. The
            // caller must work out for itself where the row ends.
            col++;

            jxl.write.Number lBaseDailyTotalSubGroup = new jxl.write.Number(col, row, convertStrToDouble(bean.getSumBalancesBean().getSumBaseDaily()), convertStrToDouble(bean.getSumBalancesBean().getSumBaseDaily())>=0? wcfN : wcfNRed );
            sheet.addCell(lBaseDailyTotalSubGroup);
            col++;

            jxl.write.Number lBaseMTDTotalSubGroup = new jxl.write.Number(col, row, convertStrToDouble(bean.getSumBalancesBean().getSumBaseMTD()), convertStrToDouble(bean.getSumBalancesBean().getSumBaseMTD())>=0? wcfN : wcfNRed);
            sheet.addCell(lBaseMTDTotalSubGroup);
            col++;

            jxl.write.Number lBaseYTDTotalSubGroup = new jxl.write.Number(col, row, convertStrToDouble(bean.getSumBalancesBean().getSumBaseYTD()), convertStrToDouble(bean.getSumBalancesBean().getSumBaseYTD())>=0? wcfN : wcfNRed);
            sheet.addCell(lBaseYTDTotalSubGroup);
            col++;

            jxl.write.Number lBaseLTDTotalSubGroup = new jxl.write.Number(col, row, convertStrToDouble(bean.getSumBalancesBean().getSumBaseLTD()), convertStrToDouble(bean.getSumBalancesBean().getSumBaseLTD())>=0? wcfN : wcfNRed);
            sheet.addCell(lBaseLTDTotalSubGroup);
            col++;
        }

        if (form.isShowBalLocCurr()){
            // The "Total" label is written exactly once. It goes before the base sums when base is
            // shown, and otherwise before the local sums.
            if (!form.isShowBalBaseCurr()){
                Label lTotalSubGroup = new Label(col, row, "Total");
                sheet.addCell(lTotalSubGroup);
                col++;
            }

            jxl.write.Number lLocalDailyTotalSubGroup = new jxl.write.Number(col, row, convertStrToDouble(bean.getSumBalancesBean().getSumLocalDaily()), convertStrToDouble(bean.getSumBalancesBean().getSumLocalDaily())>=0? wcfN : wcfNRed);
            sheet.addCell(lLocalDailyTotalSubGroup);
            col++;

            jxl.write.Number lLocalMTDTotalSubGroup = new jxl.write.Number(col, row, convertStrToDouble(bean.getSumBalancesBean().getSumLocalMTD()), convertStrToDouble(bean.getSumBalancesBean().getSumLocalMTD())>=0? wcfN : wcfNRed);
            sheet.addCell(lLocalMTDTotalSubGroup);
            col++;

            jxl.write.Number lLocalYTDTotalSubGroup = new jxl.write.Number(col, row, convertStrToDouble(bean.getSumBalancesBean().getSumLocalYTD()), convertStrToDouble(bean.getSumBalancesBean().getSumLocalYTD())>=0? wcfN : wcfNRed);
            sheet.addCell(lLocalYTDTotalSubGroup);
            col++;

            jxl.write.Number lLocalLTDTotalSubGroup = new jxl.write.Number(col, row, convertStrToDouble(bean.getSumBalancesBean().getSumLocalLTD()), convertStrToDouble(bean.getSumBalancesBean().getSumLocalLTD())>=0? wcfN : wcfNRed);
            sheet.addCell(lLocalLTDTotalSubGroup);
            col++;

        }
    }
    /**
     * Writes the totals row for an account type, using the sums from
     * getSumBalancesBeanByEntAccType. The layout is the same as the subgroup totals.
     */
    private void renderTotalsForAccountEntity(int col, int row, WritableSheet sheet, DetBalancesForm form, DetBalancesBean bean) throws RowsExceededException, WriteException  {
        WritableFont wf = new WritableFont(WritableFont.ARIAL);
        wf.setColour(Colour.RED);

        NumberFormat nf = new NumberFormat ("#,##0.000");
        WritableCellFormat wcfN = new WritableCellFormat (nf);
        WritableCellFormat wcfNRed = new WritableCellFormat (wf,nf);

        if(form.isShowBalBaseCurr()){
            // The label names the account type only when the base block is shown. With local
            // currency alone, the label is just "Total".
            Label lTotalSubGroup = new Label(col, row, "Total for Account type " + bean.getAccountType());
            sheet.addCell(lTotalSubGroup);
            col++;

            jxl.write.Number lBaseDailyTotalSubGroup = new jxl.write.Number(col, row, convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumBaseDaily()), convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumBaseDaily())>=0? wcfN : wcfNRed );
            sheet.addCell(lBaseDailyTotalSubGroup);
            col++;

            jxl.write.Number lBaseMTDTotalSubGroup = new jxl.write.Number(col, row, convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumBaseMTD()), convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumBaseMTD())>=0? wcfN : wcfNRed );
            sheet.addCell(lBaseMTDTotalSubGroup);
            col++;

            jxl.write.Number lBaseYTDTotalSubGroup = new jxl.write.Number(col, row, convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumBaseYTD()), convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumBaseYTD())>=0? wcfN : wcfNRed );
            sheet.addCell(lBaseYTDTotalSubGroup);
            col++;

            jxl.write.Number lBaseLTDTotalSubGroup = new jxl.write.Number(col, row, convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumBaseLTD()), convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumBaseLTD())>=0? wcfN : wcfNRed );
            sheet.addCell(lBaseLTDTotalSubGroup);
            col++;
        }

        if (form.isShowBalLocCurr()){
            // This label is written only when the base block was skipped, so the row never carries
            // two labels.
            if (!form.isShowBalBaseCurr()){
                Label lTotalSubGroup = new Label(col, row, "Total");
                sheet.addCell(lTotalSubGroup);
                col++;
            }

            jxl.write.Number lLocalDailyTotalSubGroup = new jxl.write.Number(col, row, convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumLocalDaily()), convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumLocalDaily())>=0? wcfN : wcfNRed );
            sheet.addCell(lLocalDailyTotalSubGroup);
            col++;

            jxl.write.Number lLocalMTDTotalSubGroup = new jxl.write.Number(col, row, convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumLocalMTD()), convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumLocalMTD())>=0? wcfN : wcfNRed );
            sheet.addCell(lLocalMTDTotalSubGroup);
            col++;

            jxl.write.Number lLocalYTDTotalSubGroup = new jxl.write.Number(col, row, convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumLocalYTD()), convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumLocalYTD())>=0? wcfN : wcfNRed );
            sheet.addCell(lLocalYTDTotalSubGroup);
            col++;

            jxl.write.Number lLocalLTDTotalSubGroup = new jxl.write.Number(col, row, convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumLocalLTD()), convertStrToDouble(bean.getSumBalancesBeanByEntAccType().getSumLocalLTD())>=0? wcfN : wcfNRed );
            sheet.addCell(lLocalLTDTotalSubGroup);
            col++;
        }
    }

}
