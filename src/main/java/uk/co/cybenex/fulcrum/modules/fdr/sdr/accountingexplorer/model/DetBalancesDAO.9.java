package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.DetBalancesBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.DetBalancesForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;

public class DetBalancesDAO extends GenericDAO implements Globals
{
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(DetBalancesDAO.class);

	private ArrayList<ArrayList> csvData = null;
	/**
	 * Holds the widest line seen on this instance, and every written CSV line is padded to it. It
	 * is not reset between calls.
	 */
	private int maxRowWidth = 0;
	private String separator = ",";

	/**
	 * Method renderTotalsForEntity
	 *
	 * @param col
	 * @param row
	 * @param sheet
	 * @param form
	 * @param bean
	 *
	 * @throws RowsExceededException
	 * @throws WriteException
	 */
	private void renderTotalsForEntity(int col, int row, WritableSheet sheet, DetBalancesForm form, DetBalancesBean bean) throws RowsExceededException, WriteException
	{

		WritableFont wf = new WritableFont(WritableFont.ARIAL);
		wf.setColour(Colour.RED);
		// jxl formats are created on each call, and every total uses three decimal places.
		jxl.write.NumberFormat nf = new jxl.write.NumberFormat("#,##0.000");
		WritableCellFormat wcfN = new WritableCellFormat(nf);
		WritableCellFormat wcfNRed = new WritableCellFormat(wf, nf);

		// The label always takes the first column. When base balances are shown it names the
		// entity; when only local balances are shown it reads "Total". If neither is shown,
		// nothing is written.
		if (form.isShowBalBaseCurr())
		{
			Label lTotalSubGroup = new Label(col, row, "Total for Entity " + bean.getLegalEntityDisplay());
			sheet.addCell(lTotalSubGroup);
			col++;
			// Negative totals use the red format and zero or positive totals use the plain one.
			// Each value is converted twice, once for the cell and once for the sign test.
			jxl.write.Number lBaseDailyTotalSubGroup = new jxl.write.Number(col, row, convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumBaseDaily()), convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumBaseDaily()) >= 0 ? wcfN : wcfNRed);
			sheet.addCell(lBaseDailyTotalSubGroup);
			col++;
			jxl.write.Number lBaseMTDTotalSubGroup = new jxl.write.Number(col, row, convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumBaseMTD()), convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumBaseMTD()) >= 0 ? wcfN : wcfNRed);
			sheet.addCell(lBaseMTDTotalSubGroup);
			col++;
			jxl.write.Number lBaseYTDTotalSubGroup = new jxl.write.Number(col, row, convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumBaseYTD()), convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumBaseYTD()) >= 0 ? wcfN : wcfNRed);
			sheet.addCell(lBaseYTDTotalSubGroup);
			col++;
			jxl.write.Number lBaseLTDTotalSubGroup = new jxl.write.Number(col, row, convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumBaseLTD()), convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumBaseLTD()) >= 0 ? wcfN : wcfNRed);
			sheet.addCell(lBaseLTDTotalSubGroup);
			col++;
		}
		if (form.isShowBalLocCurr())
		{
			if (!form.isShowBalBaseCurr())
			{
				Label lTotalSubGroup = new Label(col, row, "Total");
				sheet.addCell(lTotalSubGroup);
				col++;
			}
			jxl.write.Number lLocalDailyTotalSubGroup = new jxl.write.Number(col, row, convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumLocalDaily()), convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumLocalDaily()) >= 0 ? wcfN : wcfNRed);
			sheet.addCell(lLocalDailyTotalSubGroup);
			col++;
			jxl.write.Number lLocalMTDTotalSubGroup = new jxl.write.Number(col, row, convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumLocalMTD()), convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumLocalMTD()) >= 0 ? wcfN : wcfNRed);
			sheet.addCell(lLocalMTDTotalSubGroup);
			col++;
			jxl.write.Number lLocalYTDTotalSubGroup = new jxl.write.Number(col, row, convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumLocalYTD()), convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumLocalYTD()) >= 0 ? wcfN : wcfNRed);
			sheet.addCell(lLocalYTDTotalSubGroup);
			col++;
			jxl.write.Number lLocalLTDTotalSubGroup = new jxl.write.Number(col, row, convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumLocalLTD()), convertStrToDouble(bean.getSumBalancesBeanByEntity().getSumLocalLTD()) >= 0 ? wcfN : wcfNRed);
			sheet.addCell(lLocalLTDTotalSubGroup);
			col++;
		}

	}


	/**
	 * Render the details balances data for the csv file export
	 *
	 * @param form
	 *               - the details balances form
	 */
	private void renderDetBalancesCSVValues(DetBalancesForm form)
	{

		int columnNo = 0;

		for (int i = 0; i < form.getDetBalancesBeansList().size(); i++)
		{
			ArrayList<String> csvLine = new ArrayList<String>();
			DetBalancesBean sbean = (DetBalancesBean) form.getDetBalancesBeansList().get(i);
			columnNo = renderDetBalancesCsvHeaderValues(csvLine, form, sbean);
			// The sub-header values continue from the column where the header values stopped.
			columnNo = renderDetBalancesCsvSubHeaderValues(columnNo, csvLine, form, sbean);

			// Tracks the widest line so that writeCSVFile can pad the shorter lines with empty
			// fields.
			if (columnNo > maxRowWidth)
			{
				maxRowWidth = columnNo;
			}

			csvData.add(csvLine);
			columnNo = 0;
		}
	}

	/**
	 * Render the details balances data for the xlsx file export
	 *
	 * @param col
	 *               - the column number
	 * @param row
	 *               - the row
	 * @param sheet
	 *               - the worksheet
	 * @param styles
	 *               - the default styles for the cells
	 * @param form
	 *               - the details balances form
	 *
	 * @throws RowsExceededException
	 * @throws WriteException
	 */
	private void renderDetBalancesXlsxValues(int col, int row, Sheet sheet, Map<String, CellStyle> styles, DetBalancesForm form) throws RowsExceededException, WriteException
	{

		int columnNo = col;

		for (int i = 0; i < form.getDetBalancesBeansList().size(); i++)
		{

			org.apache.poi.ss.usermodel.Row dataRow = sheet.createRow(row);
			DetBalancesBean sbean = (DetBalancesBean) form.getDetBalancesBeansList().get(i);
			columnNo = renderDetBalancesXlsxHeaderValues(columnNo, dataRow, sheet, styles, form, sbean);
			renderDetBalancesXlsxSubHeaderValues(columnNo, dataRow, sheet, styles, form, sbean);

			row++;
			columnNo = 0;
		}
	}


	/**
	 * Method renderDetBalancesCsvLabels
	 *
	 * @param csvLine
	 * @param form
	 * @param bean
	 *
	 * @return
	 */
	private int renderDetBalancesCsvLabels(ArrayList<String> csvLine, DetBalancesForm form, DetBalancesBean bean)
	{
		int columnNo = renderDetBalancesCsvHeaderLabels(csvLine, form, bean);
		columnNo = renderDetBalancesCsvSubHeaderLabels(columnNo, csvLine, form);
		return columnNo;
	}

	/**
	 * Method renderDetBalancesXlsxHeader
	 *
	 * @param col
	 * @param sheet
	 * @param styles
	 * @param form
	 * @param bean
	 *
	 * @throws RowsExceededException
	 * @throws WriteException
	 */
	private void renderDetBalancesXlsxHeader(int col, org.apache.poi.ss.usermodel.Row row, Sheet sheet, Map<String, CellStyle> styles, DetBalancesForm form, DetBalancesBean bean) throws RowsExceededException, WriteException
	{

		int columnNo = col;
		columnNo = renderDetBalancesXlsxHeaderLabels(0, row, sheet, styles, form, bean);
		renderDetBalancesXlsxSubHeaderLabels(columnNo, row, sheet, styles, form);

	}

	/**
	 * create a library of cell styles
	 */
	private static Map<String, CellStyle> createStyles(Workbook wb)
	{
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
		DataFormat format = wb.createDataFormat();
		style.setDataFormat(format.getFormat(ApplicationUtils.getAmountFormatString()));
		styles.put("cell_number", style);

		Font negativeCellFont = wb.createFont();
		negativeCellFont.setFontHeightInPoints((short) 11);
		negativeCellFont.setFontName("Arial");
		negativeCellFont.setColor(IndexedColors.RED.getIndex());
		// This style matches cell_number except for the red font, which is used for negative
		// amounts.
		style = wb.createCellStyle();
		style.setAlignment(CellStyle.ALIGN_RIGHT);
		style.setFont(negativeCellFont);
		style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
		format = wb.createDataFormat();
		style.setDataFormat(format.getFormat(ApplicationUtils.getAmountFormatString()));
		styles.put("cell_number_neg", style);

		style = wb.createCellStyle();
		style.setAlignment(CellStyle.ALIGN_RIGHT);
		style.setFont(titleFont);
		DataFormat format2 = wb.createDataFormat();
		style.setDataFormat(format2.getFormat(ApplicationUtils.getJavaGlobalDateFormat()));
		styles.put("title_date", style);

		style = wb.createCellStyle();
		style.setAlignment(CellStyle.ALIGN_RIGHT);
		style.setFont(titleFont);
		DataFormat format3 = wb.createDataFormat();
		style.setDataFormat(format3.getFormat(ApplicationUtils.getJavaGlobalDateTimeFormat()));
		styles.put("title_date_time", style);

		return styles;
	}


	/**
	 * Method convertStrToDouble
	 *
	 * @param value
	 *
	 * @return Double
	 */
	private Double convertStrToDouble(String value)
	{

		Double ret = null;
		String newValue = "";

		DecimalFormat fmt = new DecimalFormat("#,##0.000");

		if (value != null)
		{
			if (value.startsWith("("))
			{ //(1,000.21)
				value = value.substring(0, value.length() - 1);
				// A value like "(1,000.21)" loses its closing bracket and the opening one becomes
				// a minus sign, giving "-1,000.21", which parses to -1000.21. Only a leading "("
				// triggers this, and the last character is dropped without checking that it is
				// ")".
				newValue = value.replace("(", "-"); //remove ( and ) 1,000.21 and set the - neg sign
			}
			else
			{
				newValue = value;
			}
		}
		else
		{
			// A null amount is treated as zero.
			newValue = "0";
		}

		try
		{
			Number ret2 = fmt.parse(newValue);
			ret = ret2.doubleValue();
			return ret;

		}
		catch (ParseException e)
		{
			logger.error(e.getMessage());
			e.printStackTrace();
			// An unparsable amount is logged and written as 0 rather than stopping the export, so
			// a bad value cannot be told apart from a true zero in the output.
			return Double.valueOf(0);
		}
	}

	/**
	 * Method writeCSVFile
	 *
	 * @param outputStream
	 *
	 * @throws IOException
	 */
	private void writeCSVFile(OutputStream outputStream) throws IOException
	{

		Writer outWriter = null;
		BufferedWriter bw = null;
		ArrayList<String> line = null;
		StringBuffer buffer = null;
		String csvLineElement = null;

		try
		{

			// This writer uses the platform default charset.
			outWriter = new OutputStreamWriter(outputStream);
			bw = new BufferedWriter(outWriter);

			for (int i = 0; i < csvData.size(); i++)
			{

				buffer = new StringBuffer();

				line = (ArrayList<String>) csvData.get(i);

				// Every line is padded to maxRowWidth. For example, with a width of 3 the line
				// ["a"] becomes "a,,".
				for (int j = 0; j < maxRowWidth; j++)
				{
					if (line.size() > j)
					{
						csvLineElement = line.get(j);
						if (csvLineElement != null)
						{
							buffer.append(escapeEmbeddedCharacters(csvLineElement));
						}
					}
					if (j < (maxRowWidth - 1))
					{
						buffer.append(separator);
					}
				}
				bw.write(buffer.toString().trim());

				// No line break is written after the last line.
				if (i < csvData.size() - 1)
				{
					bw.newLine(); //don't add a carriage return at the end of the last line
				}
			}
		}
		finally
		{
			if (bw != null)
			{
				bw.flush();
				bw.close();
			}

		}

	}

	/**
	 * Method escapeEmbeddedCharacters
	 *
	 * @param field
	 *
	 * @return String
	 */
	private String escapeEmbeddedCharacters(String field)
	{

		StringBuffer buffer = null;

		if (field.contains("\""))
		{

			// In the replacement string a backslash escapes each quote, so every embedded quote
			// becomes two quotes. For example, a"b is written as "a""b".
			buffer = new StringBuffer(field.replaceAll("\"", "\\\"\\\""));
			buffer.insert(0, "\"");
			buffer.append("\"");

		}
		else
		{
			buffer = new StringBuffer(field);
			// Fields holding the separator or a newline are wrapped in quotes so they stay in one
			// cell.
			if ((buffer.indexOf(separator) > -1) || (buffer.indexOf("\n") > -1))
			{
				buffer.insert(0, "\"");
				buffer.append("\"");
			}

		}

		// Trimming happens after quoting, so whitespace inside a quoted field is kept. Unquoted
		// fields lose their leading and trailing spaces.
		return buffer.toString().trim();

	}

	/**
	 * Generate the CSV export of the details balances data
	 *
	 *
	 * @param filter
	 *               - the filter applied to the balances
	 * @param errors
	 *               - the errors that are generated when the user attempts to save the file
	 * @param form
	 *               - the details balances form
	 * @param outputStream
	 *               - the output stream
	 *
	 * @throws FDRSystemException
	 */

	public void generateDetBalancesCSV(DetBalancesDO filter, FDRUser user, ActionErrors errors, DetBalancesForm form, OutputStream outputStream) throws FDRSystemException
	{

		logger.debug("getDetBalancesByFilteredCriteria <entry>");

		Connection conn = DatabaseUtil.getConnection();
		PreparedStatement st = null;
		ResultSet rs = null;
		List<Object> parameters = new LinkedList<Object>();
		// The user id is the only bind parameter for the query.
		parameters.add(new BigDecimal(user.getUserId())); // the logged in user's id as the query parameter

		logger.debug("getDetBalancesByFilteredCriteria about to execute query");
		String statementSQL = "";
		Row row;

		statementSQL = prepareSQL(DetBalancesSQLUtilsTeradata.getFilteredDetBalancesQuerySqlStatementSaveAll(conn, filter));

		int columnNo = 0;
		ArrayList<String> csvLine = null;

		Writer outWriter = new OutputStreamWriter(outputStream);
		BufferedWriter bw = new BufferedWriter(outWriter);
		ArrayList<String> line = null;
		StringBuffer buffer = null;
		String csvLineElement = null;

		row = new Row();
		long counter = 0;

		try
		{

			// TERADATA
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{

				// With autocommit off, the table locks are held until the connection is closed, so
				// no other session can write these tables while the export streams.
				conn.setAutoCommit(false);
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_FAK_COMBINATIONS FOR WRITE;" + "LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_FAK_DAILY_BALANCES FOR WRITE;" + "LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_EBA_DAILY_BALANCES FOR WRITE;" + "LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_FAK_DEFINITIONS FOR WRITE;" + "LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_EBA_COMBINATIONS FOR WRITE;" + "LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_EBA_DEFINITIONS FOR WRITE;");
			}

			logger.debug("getDetBalancesByFilteredCriteria about to execute query: " + statementSQL + " parameters[" + parameters.toArray() + "]");
			st = conn.prepareStatement(statementSQL);

			if (parameters.toArray() != null)
			{
				for (int i = 0; i < parameters.toArray().length; i++)
				{
					setTransformedObject(st, i + 1, parameters.toArray()[i]);
				}
			}

			rs = st.executeQuery();
			rs.setFetchDirection(ResultSet.FETCH_FORWARD);
			// The forward-only fetch of 10,000 rows keeps memory bounded while the whole result is
			// streamed straight to the output.
			rs.setFetchSize(10000);

			while (rs.next())
			{
				row.clear();
				for (int i = 0; i < rs.getMetaData().getColumnCount(); i++)
				{
					if (rs.getMetaData().getColumnTypeName(i + 1).equals("CHAR"))
					{
						// CHAR values longer than the column's display size are cut to that size.
						// Shorter values and nulls go through the normal type conversion.
						if ((rs.getObject(i + 1) != null) && (((String) rs.getObject(i + 1)).length() > rs.getMetaData().getColumnDisplaySize(i + 1)))
						{ // truncate CHAR values longer than the column's display size
							// Row keys are upper-cased column names, and processDetBalancesRow
							// reads the columns by these keys.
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

				DetBalancesBean detBalancesBean = new DetBalancesBean();
				DetBalancesDO dbdo = processDetBalancesRow(row, filter);

				try
				{
					BeanUtils.copyProperties(detBalancesBean, dbdo);
				}
				catch (IllegalAccessException e)
				{
					logger.error("getDetBalancesCSV: ", e);
				}

				// The header and label lines are written only once, before the first data row,
				// because the labels are built from the first bean. An empty result set therefore
				// produces an empty file with no header.
				if (counter == 0)
				{
					csvData = new ArrayList<ArrayList>();
					addDetBalancesCsvHeader(form, true);

					csvLine = new ArrayList<String>();
					columnNo = renderDetBalancesCsvLabels(csvLine, form, detBalancesBean);

					// The label line sets the width for every data line below. Data cells beyond
					// this width are never written, and shorter lines are padded with empty
					// fields.
					maxRowWidth = (columnNo > maxRowWidth) ? columnNo : maxRowWidth;

					csvData.add(csvLine);

					for (int i = 0; i < csvData.size(); i++)
					{

						buffer = new StringBuffer();

						line = (ArrayList<String>) csvData.get(i);

						for (int j = 0; j < maxRowWidth; j++)
						{
							if (line.size() > j)
							{
								csvLineElement = line.get(j);
								if (csvLineElement != null)
								{
									buffer.append(escapeEmbeddedCharacters(csvLineElement));
								}
							}
							if (j < (maxRowWidth - 1))
							{
								buffer.append(separator);
							}
						}
						bw.write(buffer.toString().trim());

						bw.newLine();
					}

					// The header block also counts toward counter, so the flush every 10,000 lines
					// is one line out of step with the data row count.
					counter++;

				}

				// The same list is reused for every data row. It is created only in the first-row
				// block, so the header must be written before this line runs.
				csvLine.clear();
				columnNo = renderDetBalancesCsvHeaderValues(csvLine, form, detBalancesBean);
				renderDetBalancesCsvSubHeaderValues(columnNo, csvLine, form, detBalancesBean);
				buffer = new StringBuffer();
				for (int j = 0; j < maxRowWidth; j++)
				{
					if (csvLine.size() > j)
					{
						csvLineElement = csvLine.get(j);
						if (csvLineElement != null)
						{
							buffer.append(escapeEmbeddedCharacters(csvLineElement));
						}
					}
					if (j < (maxRowWidth - 1))
					{
						buffer.append(separator);
					}
				}
				bw.write(buffer.toString().trim());
				bw.newLine();
				counter++;

				// A periodic flush pushes data to the client during long exports instead of
				// holding it all in the buffer.
				if ((counter % 10000) == 0)
				{ //every 10,000 lines flush the buffer
					bw.flush();
				}

			}
			if (rs != null)
			{
				rs.close();
				rs = null;
			}
			st.close();
		}
		catch (SQLException e)
		{
			e.getMessage();
			int code = e.getErrorCode();
			logger.error("getDetBalancesCSV: ", e);
			// This database error code is reported back to the page as a row-limit message, and
			// the method returns normally. Any other SQL error is rethrown as a system exception.
			if (code == 2646)
			{
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.max.rows.exceeded"));
			}
			else
			{
				throw new FDRSystemException("error.unable.to.execute.sql.statement in the getDetBalancesCSV", e);
			}
		}
		catch (IOException e)
		{
			logger.error("getDetBalancesCSV: ", e);
		}
		catch (InvocationTargetException e)
		{
			logger.error("getDetBalancesSCV: ", e);
		}
		finally
		{
			// Closing the writer also closes the caller's output stream.
			if (bw != null)
			{
				try
				{
					bw.flush();
					bw.close();
				}
				catch (IOException e)
				{
					logger.error("getDetBalancesSCV: ", e);
				}
			}
			if (conn != null)
			{
				try
				{
					conn.close();
					conn = null;
				}
				catch (SQLException e)
				{
					logger.error("getDetBalancesCSV: ", e);
				}
			}
		}

	}
}
