package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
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
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.SumBalancesBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.SumBalancesForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;

public class SumBalancesDAO extends GenericDAO implements Globals {

  /**
   * Each inner list is one CSV line with one string per field. Lines may differ in length.
   */
  private ArrayList<ArrayList> csvData = null;

  /**
   * Width of the widest CSV line, counted in fields. In the shown code it only ever grows.
   */
  private int maxRowWidth = 0;

  /**
   * Written between fields but never after the last field of a line.
   */
  private String separator = ",";

  private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(SumBalancesDAO.class);

  /** Render totals for each SubGroup */
  private void renderTotalsForSubGroup(int col, int row, WritableSheet sheet, SumBalancesForm form,
      SumBalancesBean bean) throws RowsExceededException, WriteException {
    // Cells run left to right: a label, then Daily, MTD, YTD and LTD in base currency, then the
    // same four in local currency. Each block is written only if the form shows it, and col
    // advances once per cell written. Negative totals use the red variant of the same "#,##0.000"
    // format.
    WritableFont wf = new WritableFont(WritableFont.ARIAL);
    wf.setColour(Colour.RED);

    NumberFormat nf = new NumberFormat("#,##0.000");
    WritableCellFormat wcfN = new WritableCellFormat(nf);
    WritableCellFormat wcfNRed = new WritableCellFormat(wf, nf);

    if (form.isShowBalBaseCurr()) {

      Label lTotalSubGroup = new jxl.write.Label(col, row, "Total");
      sheet.addCell(lTotalSubGroup);
      col++;

      // Each amount string is parsed twice, once for the value and once to choose the format. Zero
      // counts as non-negative and keeps the plain format.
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
      // The label is written here only when the base block did not write one, so exactly one label
      // starts the row and the local amounts follow it directly.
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
    // Same column layout as renderTotalsForSubGroup, reading the totals by entity and account
    // type.
    WritableFont wf = new WritableFont(WritableFont.ARIAL);
    wf.setColour(Colour.RED);

    // A fresh font and format pair is built on every call.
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
      // Written only when the base block was skipped, so the row still starts with a label.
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
    // Same column layout as renderTotalsForSubGroup, reading the totals by entity.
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
      // Written only when the base block was skipped, so the row still starts with a label.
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

    int columnNo = 0;
    ArrayList<String> csvLine = null;
    for (int i = 0; i < form.getSumBalancesBeansList().size(); i++) {
      csvLine = new ArrayList<String>();
      SumBalancesBean sbean = (SumBalancesBean) form.getSumBalancesBeansList().get(i);
      // Header values come first. The sub-header values continue from the column count the header
      // step returns.
      columnNo = renderSumBalancesCsvHeaderValues(csvLine, form, sbean);
      columnNo = renderSumBalancesCsvSubHeaderValues(columnNo, csvLine, form, sbean);
      // maxRowWidth holds the widest line seen so far. writeCSVFile pads every line to it, so it
      // must be updated before the file is written.
      if (columnNo > maxRowWidth) {
        maxRowWidth = columnNo;
      }
      // csvData starts as null and must already hold a list before this method runs.
      csvData.add(csvLine);
      columnNo = 0;
    }
  }

  private void renderSumBalancesXlsxValues(int col, int row, Sheet sheet,
      Map<String, CellStyle> styles, SumBalancesForm form) throws RowsExceededException,
      WriteException {

    int columnNo = col;
    for (int i = 0; i < form.getSumBalancesBeansList().size(); i++) {
      // Each bean gets its own sheet row, starting at row and moving down one per bean.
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
    // Returns the column count after both the header and the sub-header labels.
    int columnNo = renderSumBalancesCsvHeaderLabels(csvLine, form, sbean);

    columnNo = renderSumBalancesCsvSubHeaderLabels(columnNo, csvLine, form);

    return columnNo;
  }

  private void renderSumBalancesXlsxHeader(int col, org.apache.poi.ss.usermodel.Row row, Sheet sheet,
      Map<String, CellStyle> styles, SumBalancesForm form, SumBalancesBean sbean)
      throws RowsExceededException, WriteException {
    int columnNo = col;

    columnNo = renderSumBalancesXlsxHeaderLabels(0, row, sheet, styles, form, sbean);
    renderSumBalancesXlsxSubHeaderLabels(columnNo, row, sheet, styles, form);
  }

  /**
   * Styles are looked up by key: "title", "header", "cell", "cell_number", "cell_number_neg",
   * "title_date" and "title_date_time". Renaming a key breaks every lookup of it.
   */
  private static Map<String, CellStyle> createStyles(Workbook wb) {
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

    style = wb.createCellStyle();
    style.setAlignment(CellStyle.ALIGN_RIGHT);
    style.setFont(cellFont);
    style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
    // The amount format is taken from ApplicationUtils rather than fixed here, and is shared with
    // the red negative style.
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
    // Same as "cell_number" except for the red font, so negative amounts keep the same number
    // format.
    styles.put("cell_number_neg", style);

    // The date styles reuse the bold title font and take their patterns from ApplicationUtils.
    style = wb.createCellStyle();
    style.setAlignment(CellStyle.ALIGN_RIGHT);
    style.setFont(titleFont);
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
    Double ret = new Double(0.0);
    DecimalFormat fmt = new DecimalFormat("#,##0.000");
    String newValue = "";
    // negative amounts come wrapped in parentheses, e.g. "(1,234.000)"
    if (value != null) {
      // Negative amounts arrive wrapped in parentheses. The last character is dropped as the
      // closing parenthesis, and the opening one becomes a minus sign, so "(1,234.000)" becomes
      // "-1,234.000" and parses to -1234.0. Only the first character is checked, so the last one
      // is removed whatever it is.
      if (value.startsWith("(")) {
        value = value.substring(0, value.length() - 1);
        newValue = value.replace("(", "-");
      } else {
        newValue = value;
      }
    } else {
      // A null amount is treated as zero rather than stopping the export.
      newValue = "0";
    }

    try {
      // DecimalFormat.parse accepts grouping commas and stops at the first character it cannot
      // use, ignoring the rest. It throws only when no number can be read from the start of the
      // string.
      Number ret2 = fmt.parse(newValue);
      ret = ret2.doubleValue();
      return ret;
    } catch (ParseException e) {
      logger.error(e.getMessage());
      e.printStackTrace();
      return 0.0;
    }
  }

  private void writeCSVFile(OutputStream outputStream) throws IOException {

    Writer outWriter = null;
    BufferedWriter bw = null;

    ArrayList<String> line = null;
    StringBuffer buffer = null;
    String csvLineElement = null;
    try {
      // With no charset given, OutputStreamWriter encodes with the platform default.
      outWriter = new OutputStreamWriter(outputStream);
      bw = new BufferedWriter(outWriter);

      for (int i = 0; i < csvData.size(); i++) {

        buffer = new StringBuffer();
        line = csvData.get(i);

        // Every line is padded to maxRowWidth fields so all rows have the same column count. With
        // maxRowWidth 3, a line holding only "a" is written as "a,,". A null element leaves an
        // empty field.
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
        // trim removes surrounding whitespace only, so the padding separators are kept.
        bw.write(buffer.toString().trim());
        // No line break is written after the last line.
        if (i < (csvData.size() - 1)) {
          bw.newLine();
        }
      }
    } finally {
      // Closing the buffered writer also closes the caller's output stream, so nothing can be
      // written to it after this method returns.
      if (bw != null) {
        bw.flush();
        bw.close();
      }
    }
  }
}
