package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import jxl.write.DateFormats;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.PrintSetup;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.DetBalancesBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.DetBalancesForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.DetBalancesXlsLabels;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class DetBalancesDAO extends GenericDAO implements Globals {
    /**
     * Column widths in POI are in 1/256ths of a character, so 384 gives 1.5 character widths per
     * text character; "Report Date: " (13 chars) needs 13 * 384 = 4992 units.
     */
    private static int UNIT_LENGTH = 384;

    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(DetBalancesDAO.class);
    private ArrayList<ArrayList> csvData;
    private int maxRowWidth = 0;

    public void generateDetBalancesXLSX(DetBalancesForm input, Workbook workbook) throws FDRSystemException, RowsExceededException, WriteException {
        logger.debug("generateDetBalancesXLSX <entry>");
        Sheet sheet = workbook.createSheet("Detailed Balances");
        Map<String, CellStyle> styles = createStyles(workbook);

        // Content starts at row 2 and the title fills row 0, so row 1 stays blank. The title step
        // only ever widens columns, never narrows them.
        addDetBalancesXlsxContent(sheet, styles, input);
        addDetBalancesXlsxTitleLine(sheet, styles, input);

        logger.debug("generateDetBalancesXLSX <exit>");
    }

    public void generateDetBalancesXLS(DetBalancesForm input, WritableWorkbook workbook) throws FDRSystemException,
            RowsExceededException, WriteException {
        logger.debug("generateDetBalancesXLS <entry>");
        WritableSheet sheet = workbook.createSheet("Detailed Balances", 0);

        addDetBalancesXlsHeader(sheet, input);
        addDetBalancesXlsContent(sheet, input);

        logger.debug("generateDetBalancesXLS <exit>");
    }

    public void generateDetBalancesCSV(DetBalancesForm input, OutputStream outputStream) throws FDRSystemException,
            RowsExceededException, WriteException, IOException {
        logger.debug("generateDetBalancesCSV <entry>");
        // A fresh list for every call, so each CSV holds only this request's rows.
        csvData = new ArrayList<ArrayList>();

        addDetBalancesCsvHeader(input, false);

        addDetBalancesCsvContent(input);

        writeCSVFile(outputStream);

        logger.debug("generateDetBalancesCSV <exit>");
    }

    private void addDetBalancesXlsHeader(WritableSheet sheet, DetBalancesForm form) throws RowsExceededException, WriteException {
        WritableFont arial10font = new WritableFont(WritableFont.ARIAL, 12, WritableFont.BOLD);
        WritableCellFormat cf1 = new WritableCellFormat(arial10font, DateFormats.FORMAT2);

        Label lBalanceDate = new Label(0, 0, MessageResourcesHelper.getMessage("label.sum.balances.list.balance.date"), cf1);
        sheet.addCell(lBalanceDate);
        // Written as GMT so jxl stores the date as given, with no time-zone shift.
        DateTime dtBalanceDate = new DateTime(1, 0, form.getBalanceDate(), cf1, DateTime.GMT);
        sheet.addCell(dtBalanceDate);

        Label lReportDate = new Label(4, 0, "Report Date: ", cf1);
        sheet.addCell(lReportDate);
        DateTime dtReportDate = new DateTime(5, 0, GregorianCalendar.getInstance().getTime(), cf1, DateTime.GMT);
        sheet.addCell(dtReportDate);
    }

    /**
     * When all is true the saved balance date is used and the truncation notice is left out. A
     * null all throws on unboxing.
     */
    private void addDetBalancesCsvHeader(DetBalancesForm form, Boolean all) {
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

        // The notice appears only when the list holds more than maxRows beans; with maxRows 1000
        // and 1001 beans it reads "First 1001 lines returned."
        if (!all && form.getDetBalancesBeansList().size() > FDRBaseActionForm.maxRows) {
            csvLine.add("");
            csvLine.add("First " + (FDRBaseActionForm.maxRows + 1) + " lines returned.");
        }

        lastCellNum = 6;

        // maxRowWidth only grows, so it ends up as the width of the widest CSV row.
        if (lastCellNum > maxRowWidth) {
            maxRowWidth = lastCellNum;
        }

        csvData.add(csvLine);
    }

    private void addDetBalancesXlsxTitleLine(Sheet sheet, Map<String, CellStyle> styles, DetBalancesForm form) throws RowsExceededException,
            WriteException {
        // print in landscape, fit to page and center horizontally
        PrintSetup printSetup = sheet.getPrintSetup();
        printSetup.setLandscape(true);
        sheet.setFitToPage(true);
        sheet.setHorizontallyCenter(true);

        org.apache.poi.ss.usermodel.Row firstRow = sheet.createRow(0);

        // fill the first line
        // create cell of first row
        Cell balDateCell = firstRow.createCell(0);

        String sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.list.balance.date");
        balDateCell.setCellValue(sTmpHdr);
        balDateCell.setCellStyle(styles.get("title"));

        // The column is widened only when it is no wider than this header needs.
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

        // Same truncation rule as the CSV header; the notice goes in column 5, after the report
        // date.
        if (form.getDetBalancesBeansList().size() > FDRBaseActionForm.maxRows) {
            Cell repMessageCell = firstRow.createCell(5);

            sTmpHdr = "First " + (FDRBaseActionForm.maxRows + 1) + " lines returned.";
            repMessageCell.setCellValue(sTmpHdr);
            repMessageCell.setCellStyle(styles.get("title"));

            if (sheet.getColumnWidth(5) <= sTmpHdr.length() * UNIT_LENGTH) {
                sheet.setColumnWidth(5, sTmpHdr.length() * UNIT_LENGTH);
            }
        }
    }

    private void addDetBalancesXlsxContent(Sheet sheet, Map<String, CellStyle> styles, DetBalancesForm form) throws RowsExceededException,
            WriteException {
        // Rows 0 and 1 are left for the title line and a blank spacer.
        int lineCounter = 2;

        org.apache.poi.ss.usermodel.Row headerRow = sheet.createRow(lineCounter);

        int columnNo = 0;

        // The first bean supplies the header labels, so the list must not be empty or get(0)
        // throws.
        renderDetBalancesXlsxHeader(columnNo, headerRow, sheet, styles, form, (DetBalancesBean) form.getDetBalancesBeansList().get(0));

        lineCounter++;
        columnNo = 0;

        renderDetBalancesXlsxValues(columnNo, lineCounter, sheet, styles, form);
    }

    private void addDetBalancesCsvContent(DetBalancesForm form) {
        ArrayList<String> csvLine = new ArrayList<String>();

        // Needs a non-empty list; the returned column count updates maxRowWidth.
        int columnNo = renderDetBalancesCsvLabels(csvLine, form, (DetBalancesBean) form.getDetBalancesBeansList().get(0));

        if (columnNo > maxRowWidth) {
            maxRowWidth = columnNo;
        }

        csvData.add(csvLine);

        renderDetBalancesCSVValues(form);
    }

    /**
     * Walks the beans in list order and compares each one with the previous bean to find group
     * breaks. The list must already be sorted by group, entity, account type and sub group, or
     * totals repeat.
     */
    private void addDetBalancesXlsContent(WritableSheet sheet, DetBalancesForm form) throws RowsExceededException, WriteException {
        int lineCounter = 2;

        // process all searched records
        for (int i = 0; i < form.getDetBalancesBeansList().size(); i++) {
            DetBalancesBean bean = (DetBalancesBean) form.getDetBalancesBeansList().get(i);

            // Totals close from innermost to outermost: sub group, account entity, then entity.
            // All of them use prevBean, so they total the block that just ended, before any header
            // for the new block is written.
            if (i != 0) {
                DetBalancesBean prevBean = (DetBalancesBean) form.getDetBalancesBeansList().get(i - 1);

                // check for new Sub Group
                if (!bean.getCurrentSubGroup().equals(prevBean.getCurrentSubGroup())) {
                    renderTotalsForSubGroup(8, lineCounter, sheet, form, prevBean);

                    lineCounter++;
                }

                if (!bean.getCurrentGroupEntAccType().equals(prevBean.getCurrentGroupEntAccType())) {
                    renderTotalsForAccountEntity(8, lineCounter, sheet, form, prevBean);

                    lineCounter++;
                }

                // check for new Entity
                if (!bean.getCurrentGroupEntity().equals(prevBean.getCurrentGroupEntity())) {
                    renderTotalsForEntity(8, lineCounter, sheet, form, prevBean);

                    // Entity totals take two rows, leaving a blank line before the next block.
                    lineCounter += 2;
                }

                // check for new Group
                if (!bean.getCurrentGroup().equals(prevBean.getCurrentGroup())) {
                    // A new group gets a label row, a value row, and then a blank row.
                    renderDetBalancesXlsHeaderLabels(0, lineCounter, sheet, form, bean);
                    lineCounter++;

                    renderDetBalancesXlsHeaderValues(0, lineCounter, sheet, form, bean);
                    lineCounter += 2;
                }

                // check for new Sub Group
                if (!bean.getCurrentSubGroup().equals(prevBean.getCurrentSubGroup())) {
                    renderDetBalancesXlsSubHeaderLabels(1, lineCounter, sheet, form);
                    lineCounter++;
                }

                renderDetBalancesXlsSubHeaderValues(1, lineCounter, sheet, form, bean);

                lineCounter++;
            } else {
                // The first bean has no predecessor, so it always opens a full group and sub-group
                // header.
                renderDetBalancesXlsHeaderLabels(0, lineCounter, sheet, form, bean);
                lineCounter++;

                renderDetBalancesXlsHeaderValues(0, lineCounter, sheet, form, bean);
                lineCounter += 2;

                renderDetBalancesXlsSubHeaderLabels(1, lineCounter, sheet, form);
                lineCounter++;

                renderDetBalancesXlsSubHeaderValues(1, lineCounter, sheet, form, bean);
                lineCounter++;
            }
        }

        // write totals for last row
        renderTotalsForSubGroup(8, lineCounter, sheet, form, (DetBalancesBean) form.getDetBalancesBeansList().get(
                form.getDetBalancesBeansList().size() - 1));
        lineCounter++;

        renderTotalsForAccountEntity(8, lineCounter, sheet, form, (DetBalancesBean) form.getDetBalancesBeansList().get(
                form.getDetBalancesBeansList().size() - 1));
        lineCounter++;

        renderTotalsForEntity(8, lineCounter, sheet, form, (DetBalancesBean) form.getDetBalancesBeansList().get(
                form.getDetBalancesBeansList().size() - 1));
        lineCounter++;
    }

    /**
     * The label cells carry their own positions from col and row, so columnNo only counts them.
     * The return value is the column after the last label: col + 4 with no optional columns, and
     * up to col + 19 with all 10 segments and 5 attributes in use.
     */
    private int renderDetBalancesXlsHeaderLabels(int col, int row, WritableSheet sheet, DetBalancesForm form, DetBalancesBean bean)
            throws RowsExceededException, WriteException {
        int columnNo = col;

        DetBalancesXlsLabels labels = new DetBalancesXlsLabels(col, row, form, bean, true);

        sheet.addCell(labels.getlEntity());
        columnNo++;
        sheet.addCell(labels.getlAccountType());
        columnNo++;

        // Segment and attribute columns appear only when enabled on the form, in fixed order, so
        // the value rows must follow the same flags.
        if (form.isUseFakSegment1()) {
            sheet.addCell(labels.getlSeg1());
            columnNo++;
        }
        if (form.isUseFakSegment2()) {
            sheet.addCell(labels.getlSeg2());
            columnNo++;
        }
        if (form.isUseFakSegment3()) {
            sheet.addCell(labels.getlSeg3());
            columnNo++;
        }
        if (form.isUseFakSegment4()) {
            sheet.addCell(labels.getlSeg4());
            columnNo++;
        }
        if (form.isUseFakSegment5()) {
            sheet.addCell(labels.getlSeg5());
            columnNo++;
        }
        if (form.isUseFakSegment6()) {
            sheet.addCell(labels.getlSeg6());
            columnNo++;
        }
        if (form.isUseFakSegment7()) {
            sheet.addCell(labels.getlSeg7());
            columnNo++;
        }
        if (form.isUseFakSegment8()) {
            sheet.addCell(labels.getlSeg8());
            columnNo++;
        }
        if (form.isUseFakSegment9()) {
            sheet.addCell(labels.getlSeg9());
            columnNo++;
        }
        if (form.isUseFakSegment10()) {
            sheet.addCell(labels.getlSeg10());
            columnNo++;
        }

        if (form.isUseEbaAttribute1()) {
            sheet.addCell(labels.getlAttr1());
            columnNo++;
        }
        if (form.isUseEbaAttribute2()) {
            sheet.addCell(labels.getlAttr2());
            columnNo++;
        }
        if (form.isUseEbaAttribute3()) {
            sheet.addCell(labels.getlAttr3());
            columnNo++;
        }
        if (form.isUseEbaAttribute4()) {
            sheet.addCell(labels.getlAttr4());
            columnNo++;
        }
        if (form.isUseEbaAttribute5()) {
            sheet.addCell(labels.getlAttr5());
            columnNo++;
        }

        // add currency header
        sheet.addCell(labels.getlBaseCurr());
        columnNo++;
        sheet.addCell(labels.getlLocalCurr());
        columnNo++;

        return columnNo;
    }

}
