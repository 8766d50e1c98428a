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
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.SumBalancesBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.SumBalancesForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.Globals;

/**
 * Streams the summary balances as CSV: label lines once, then one line for each result row.
 */
public class SumBalancesDAO extends GenericDAO implements Globals
{
    private ArrayList<ArrayList> csvData = null;
    private int maxRowWidth = 0;
    private String separator = ",";
    
    private FdrLogger logger = (FdrLogger)FdrLogger.getInstance(SumBalancesDAO.class);
    
	/**
	 * Quotes a CSV field when it holds quotes, the separator or line breaks.
	 */
    private String escapeEmbeddedCharacters(String field) {
		StringBuffer buffer  = null;
		if (field.contains("\"")) {
			buffer = new StringBuffer(field.replaceAll("\"", "\\\"\\\""));
			buffer.insert(0, '\"');
			buffer.append('\"');
		} else {
			buffer = new StringBuffer(field);
			if ((buffer.indexOf(separator) > -1 ) || (buffer.indexOf("\n") > -1 )) {
				buffer.insert(0, '\"');
				buffer.append('\"');
			}
		}
		return buffer.toString().trim();
	}	

    /**
     * A SQL error with code 2646 is added to errors rather than thrown. IO and invocation errors
     * are only logged, so output may stop early without the caller knowing.
     */
    public void generateSumBalancesCsvAll(SumBalancesDO filter, FDRUser user, ActionErrors errors, SumBalancesForm form, OutputStream outputStream) throws FDRSystemException
    {
        logger.debug("generateSumBalancesCsvAll <entry>");
        Connection conn = DatabaseUtil.getConnection();

        List<Object> parameters = new LinkedList<Object>();
        // The user id is the only bind parameter and is bound as a BigDecimal.
        parameters.add(new BigDecimal(user.getUserId()));

        String statementSQL = "";
        statementSQL = prepareSQL(SumBalancesSQLUtilsTeradata.getFilteredSumBalancesQuerySqlStatementSaveAll(conn, filter));

        int columnNo = 0;
        ArrayList<String> csvLine = null;

        Writer outWriter = new OutputStreamWriter(outputStream);
        BufferedWriter bw = new BufferedWriter(outWriter);

        ArrayList<String> line = null;
        StringBuffer buffer = null;
		String csvLineElement = null;
        
        Row row = new Row();
        long counter = 0;
        
		try {
			if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// Auto-commit is off so the lock statements and the query run in one transaction.
				conn.setAutoCommit(false);
				executeStatement(conn,"LOCKING TABLE "+ DatabaseUserName.getSlr()+
		      		".SLR_FAK_COMBINATIONS FOR WRITE;LOCKING TABLE "+
		      		DatabaseUserName.getSlr()+
		      		".SLR_FAK_DAILY_BALANCES FOR WRITE;LOCKING TABLE "+
		      		DatabaseUserName.getSlr()+
		      		".SLR_EBA_DAILY_BALANCES FOR WRITE;LOCKING TABLE "+
		      		DatabaseUserName.getSlr()+
		      		".SLR_FAK_DEFINITIONS FOR WRITE;LOCKING TABLE "+
		      		DatabaseUserName.getSlr()+
		      		".SLR_EBA_COMBINATIONS FOR WRITE;LOCKING TABLE "+
		      		DatabaseUserName.getSlr()+
		      		".SLR_EBA_DEFINITIONS FOR WRITE;");
			}		
			logger.debug("generateSumBalancesCSV about to execute query: " + statementSQL + " parameters[" + parameters.toArray() + "]");
			PreparedStatement st = conn.prepareStatement(statementSQL);
			if (parameters.toArray() != null)
			{
				for (int i = 0; i < parameters.toArray().length; i++)
				{
					setTransformedObject(st, i+1, parameters.toArray()[i]);
				}
			}
	
			ResultSet rs = st.executeQuery();
            
            rs.setFetchDirection(ResultSet.FETCH_FORWARD);
            // Rows are fetched forward, 10000 at a time.
            rs.setFetchSize(10000);
            
            while (rs.next())
            {
                row.clear();

                // Row keys are upper-cased column names, so lookups in processSumBalancesRow must
                // use upper case.
                for (int i = 0; i < rs.getMetaData().getColumnCount(); i++)
                {
                    // CHAR values longer than the column display size are cut to that size
                    if (rs.getMetaData().getColumnTypeName(i + 1).equals("CHAR"))
                    {
                        if (rs.getObject(i + 1) != null && ((String) rs.getObject(i + 1)).length() > rs.getMetaData().getColumnDisplaySize(i + 1))
                        {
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

                SumBalancesBean sumBalancesBean = new SumBalancesBean();
                SumBalancesDO sbdo = processSumBalancesRow(row, filter);
                
                try
                {
                    // An InvocationTargetException here leaves the loop and ends the export. An
                    // IllegalAccessException is only logged, and the row is still written.
                    BeanUtils.copyProperties(sumBalancesBean, sbdo);
                }
                catch (IllegalAccessException e)
                {
                    logger.error("getDetBalancesCSV: ", e);
                }
                
				// counter is raised only inside this block, so the label lines are written once,
				// before the first data line. With no rows, nothing is written.
				if (counter == 0) {
                    csvData = new ArrayList<ArrayList>();
                    
                    addSumBalancesCsvTitleLine(form, true);

                    // Create row for labels of values to display
                    csvLine = new ArrayList<String>();
                    columnNo = renderSumBalancesCsvLabels(csvLine, form, sumBalancesBean);
                    // maxRowWidth only grows, and every later line is cut or padded to it.
                    // Example: with width 3, a line holding just "a" is written as a,,
                    maxRowWidth =  columnNo > maxRowWidth ? columnNo : maxRowWidth;
                    csvData.add(csvLine);

                    // Writes every line gathered in csvData so far, including the label line just
                    // added.
                    for (int i=0; i < csvData.size(); i++) {
                    	buffer = new StringBuffer();
						line = csvData.get(i);
						for (int j = 0; j < maxRowWidth; j++) {
							if (line.size() > j) {
								csvLineElement = line.get(j);
								if (csvLineElement != null) buffer.append(escapeEmbeddedCharacters(csvLineElement));
							}
							if (j < (maxRowWidth -1)) buffer.append(separator);
						}
						bw.write(buffer.toString().trim());
						bw.newLine();
					}
                    counter++;
                }

                // csvLine is reused for each data line. The label line has already been written,
                // so clearing it loses nothing.
                csvLine.clear();

                // Create the value row for this record
                columnNo = renderSumBalancesCsvHeaderValues(csvLine, form, sumBalancesBean);
                
                // Sub-header values are appended starting at the column count returned by the
                // header values.
                renderSumBalancesCsvSubHeaderValues(columnNo, csvLine, form, sumBalancesBean);
                
                buffer = new StringBuffer();
				for (int j = 0; j < maxRowWidth; j++) {
					if (csvLine.size() > j) {
						csvLineElement = csvLine.get(j);
						if (csvLineElement != null) buffer.append(escapeEmbeddedCharacters(csvLineElement));
					}
					if (j < (maxRowWidth -1)) buffer.append(separator);
				}
				bw.write(buffer.toString().trim());
				bw.newLine();
            }

             if (rs != null) {
                 rs.close();
                 rs = null;
             }
             st.close();
        }
        catch (SQLException e)
		{
            e.getMessage();
			int code = e.getErrorCode();
            
            logger.error("getSumBalancesCSV: ", e);

			// This error code is reported to the user as a message instead of being thrown.
			if (code == 2646)
			{
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.max.rows.exceeded"));
			}
			else
			{
                throw new FDRSystemException(
                        "error.unable.to.execute.sql.statement in the getSumBalancesCSV",
                        e);
            }
        }
		catch (IOException e) {
                logger.error("getSumBalancesCSV: ", e);
		}
		catch (InvocationTargetException e) {
            logger.error("getSumBalancesSCV: ", e);
		}
		finally {
            // Closing bw also closes the caller's outputStream.
            if (bw != null )
            {
                try {
                    bw.flush();
                    bw.close();
                } catch (IOException e) {
                    logger.error("getSumBalancesCsv: ", e);
                }
            }
            
            if ( conn != null )
            {
                try {
                    conn.close();
                    conn = null;
                } catch (SQLException e) {
                    logger.error("getSumBalancesCsv: ", e);
                }
            }
		}
    }
}
