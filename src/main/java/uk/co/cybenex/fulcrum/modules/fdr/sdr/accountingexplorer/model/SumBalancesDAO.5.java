package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;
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
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Sheet;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.SumBalancesBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.SumBalancesForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.SumBalancesXlsLabels;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Builds the sum balances export as CSV lines, an XLS sheet through jxl, or an XLSX sheet through
 * POI. The CSV state in csvData and maxRowWidth is held on the instance between calls.
 */
public class SumBalancesDAO extends GenericDAO implements Globals {

    /**
     * Multiplier applied to the header text length to set the column width.
     */
    private static int UNIT_LENGTH = 384;
    // Comma Separated Values
    private ArrayList<ArrayList> csvData = null;
    private int maxRowWidth = 0;

    /**
     * Add the title line to the CSV output.
     */
    private void addSumBalancesCsvTitleLine(SumBalancesForm form, Boolean all) {
        int lastCellNum = 0;
        ArrayList<String> csvLine = new ArrayList<String>();

        csvLine.add(MessageResourcesHelper.getMessage("label.sum.balances.list.balance.date"));
        if (all) {
            csvLine.add(ApplicationUtils.formatDate(form.getBalanceDateSave(), ApplicationUtils.getJavaGlobalDateFormat()));
        } else {
            csvLine.add(ApplicationUtils.formatDate(form.getBalanceDate(), ApplicationUtils.getJavaGlobalDateFormat()));
        }
        // An empty cell leaves a gap between the balance date and the report date.
        csvLine.add("");
        csvLine.add("Report Date: ");
        csvLine.add(ApplicationUtils.formatDate(new Date(), ApplicationUtils.getJavaGlobalDateTimeFormat()));
        // The truncation note is added only when not exporting all and the list holds more than
        // maxRows beans. With maxRows 500 and 501 beans, it reads "First 501 lines returned."
        if (!all && (form.getSumBalancesBeansList().size() > FDRBaseActionForm.maxRows)) {
            csvLine.add("");
            csvLine.add("First " + (FDRBaseActionForm.maxRows + 1) + " lines returned.");
        }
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
        WritableFont arial10font = new WritableFont(WritableFont.ARIAL, 12, WritableFont.BOLD);
        // One bold format serves both the labels and the date cells. DateFormats.FORMAT2 only
        // affects how the date cells display.
        WritableCellFormat cf1 = new WritableCellFormat(arial10font, DateFormats.FORMAT2);

        Label lBalanceDate = new Label(0, 0, MessageResourcesHelper.getMessage("label.sum.balances.list.balance.date"), cf1);
        sheet.addCell(lBalanceDate);
        DateTime dtBalanceDate = new DateTime(1, 0, form.getBalanceDate(), cf1, DateTime.GMT);
        sheet.addCell(dtBalanceDate);

        Label lReportDate = new Label(4, 0, "Report Date: ", cf1);
        sheet.addCell(lReportDate);
        DateTime dtReportDate = new DateTime(5, 0, GregorianCalendar.getInstance().getTime(), cf1, DateTime.GMT);
        sheet.addCell(dtReportDate);
    }

    /**
     * Takes the segment names for the header from the first bean only, so they apply to every row.
     * Throws if the list is empty.
     */
    private void addSumBalancesCsvContent(SumBalancesForm form) {
        ArrayList<String> csvLine = new ArrayList<String>();
        int columnNo = renderSumBalancesCsvLabels(csvLine, form, (SumBalancesBean) form.getSumBalancesBeansList().get(0));
        // maxRowWidth tracks the widest CSV line added so far.
        if (columnNo > maxRowWidth) {
            maxRowWidth = columnNo;
        }
        csvData.add(csvLine);

        // Render Body Data
        renderSumBalancesCSVValues(form);
    }

    /**
     * The header goes on row index 2 and the values start on the row after it. Throws if the list
     * is empty.
     */
    private void addSumBalancesXlsxContent(Sheet sheet, Map<String, CellStyle> styles, SumBalancesForm form)
            throws RowsExceededException, WriteException {
        int lineCounter = 2;
        org.apache.poi.ss.usermodel.Row headerRow = sheet.createRow(lineCounter);
        int columnNo = 0;
        renderSumBalancesXlsxHeader(columnNo, headerRow, sheet, styles, form, (SumBalancesBean) form.getSumBalancesBeansList().get(0));
        lineCounter++;

        columnNo = 0;
        renderSumBalancesXlsxValues(columnNo, lineCounter, sheet, styles, form);
    }

    /**
     * Writes the grouped body as a control-break report. The list must be ordered so that beans
     * sharing a group, entity, account-entity and sub-group key are next to each other, or totals
     * and headers repeat part-way through a block. Throws if the list is empty.
     */
    private void addSumBalancesXlsContent(WritableSheet sheet, SumBalancesForm form) throws RowsExceededException,
            WriteException {
        int lineCounter = 2;

        for (int i = 0; i < form.getSumBalancesBeansList().size(); i++) {
            SumBalancesBean bean = (SumBalancesBean) form.getSumBalancesBeansList().get(i);
            SumBalancesBean prevBean;

            // From the second bean on, each key is compared with the previous bean. When a key
            // changes, the totals for the block that just ended are written first, using
            // prevBean's values, and then the headers for the new block.
            if (i != 0) {
                prevBean = (SumBalancesBean) form.getSumBalancesBeansList().get(i - 1);

                // Totals close innermost first: sub-group, then account entity, then entity. This
                // keeps each total directly under the rows it sums. Every total goes in column 8.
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
                    // Skips an extra row so a blank line separates one entity's totals from what
                    // follows.
                    lineCounter += 2;
                }

                // A new group repeats the header labels and values. The extra row after the values
                // leaves a blank line before the sub-header.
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
            // A segment header uses the bean's segment name when it has one. It falls back to the
            // message text when the bean is null or the name is empty.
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

}
