/*
 * Reads detailed balances, grouped subtotals, journal drill-down lines and lookup data from an
 * Oracle or Teradata ledger schema, choosing the SQL for the current dialect inside each call, and
 * writes the balances out as an XLS sheet through jxl, an XLSX sheet through POI, or CSV text. The
 * screen flow calls getDetBalancesByFilteredCriteria first. It returns its connection still open,
 * and on Teradata still inside the transaction that took the table locks. That connection then
 * goes to getDetBalancesGroupedByFilteredCriteria, which fills the subtotal map, commits on
 * Teradata and closes it. processDetBalancesRow maps rows for both the screen query and the
 * streaming save-all CSV export. Every export writes key columns (entity, account type, enabled
 * segments and attributes, base and local currency) followed by amount columns, and the CSV paths
 * share the csvData and maxRowWidth fields, so two CSV exports running at once on one instance
 * would write into the same buffer.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.Globals;
import java.util.Date;
import java.util.GregorianCalendar;
import org.apache.commons.lang.StringUtils;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import org.apache.commons.beanutils.BeanUtils;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.SlrEntitiesBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.TotalSumBalancesBean;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.util.ResultsHelper;
import java.io.IOException;
import java.io.OutputStream;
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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.DetBalancesBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.DetBalancesForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.DetBalancesXlsLabels;
import jxl.format.Colour;
import jxl.write.NumberFormat;
import java.io.BufferedWriter;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.ParseException;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;

/**
 * All queries here go through inherited helpers (findObjects, executeStatement, prepareSQL,
 * getLongValue, setTransformedObject, typeTransformToJava); prepareSQL is applied to every
 * Teradata statement and to no Oracle statement.
 */
public class DetBalancesDAO extends GenericDAO implements Globals
{
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(DetBalancesDAO.class);
    /**
     * Width units per character in the XLSX exports: each column width is a character count times
     * this value, so a 10-character value asks for 3840 units.
     */
    private static int UNIT_LENGTH = 384;
    private static final String DEFAULT_SEPARATOR = ",";
    /**
     * Lines of the CSV being built, one inner list of cell strings per line. The CSV builders fill
     * it, and writeCSVFile or the streaming export write it out; both CSV entry points replace it
     * with a new list before adding the title line.
     */
    private ArrayList<ArrayList> csvData = null;
    /**
     * The widest line count seen so far. Every CSV line is padded with empty cells up to this
     * many, so all lines have the same number of separators. The code here only ever raises it.
     */
    private int maxRowWidth = 0;
    /**
     * Written between CSV cells, and also checked by escapeEmbeddedCharacters: a field that
     * contains it gets wrapped in quotes.
     */
    private String separator = ",";

    /**
     * Converts a JDBC decimal for the journal rate setters; a null value passes through as null
     * rather than becoming 0.0.
     */
    private Double getDoubleValue(BigDecimal value)
    {
        if (value != null)
        {
            return value.doubleValue();
        }
        return null;
    }

    /**
     * Runs the filtered detail-balance query for the user and maps each row with
     * processDetBalancesRow. Returns a two-element list: the connection first, then the List of
     * DetBalancesDO. On success the connection is left open so the caller can hand it to
     * getDetBalancesGroupedByFilteredCriteria, which runs the subtotal queries on it and then
     * closes it. After an SQLException the connection is already closed and the first element is
     * null.
     */
    public List<Object> getDetBalancesByFilteredCriteria(DetBalancesDO filter, FDRUser user, ActionErrors errors) throws FDRSystemException
    {
        logger.debug("getDetBalancesByFilteredCriteria <entry>");
        Connection conn = null;
        // The connection is opened here and is not closed on the success path; ownership passes to
        // the caller through the returned list.
        conn = DatabaseUtil.getConnection();
        List<DetBalancesDO> resultList = new LinkedList<DetBalancesDO>();
        List<Object> result = new LinkedList<Object>();
        List<Object> parameters = new LinkedList<Object>();
        // The user id is the only bind value sent with the query.
        BigDecimal userId = new BigDecimal(user.getUserId());
        parameters.add(userId);
        logger.debug("getDetBalancesByFilteredCriteria about to execute query");
        String statementSQL = "";
        // The dialect is read again at each branch. An unknown dialect leaves the SQL text empty.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            statementSQL = DetBalancesSQLUtilsOracle.getFilteredDetBalancesQuerySqlStatement(filter);
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            // The Teradata builder receives the connection as well as the filter, and its text
            // goes through prepareSQL; the Oracle text is used exactly as built.
            statementSQL = prepareSQL(DetBalancesSQLUtilsTeradata.getFilteredDetBalancesQuerySqlStatement(conn, filter));
        }
        List<Row> rows = null;
        try
        {
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            {
                // Auto-commit is turned off before the locking statements, so they run in a
                // transaction that stays open after this method returns.
                // getDetBalancesGroupedByFilteredCriteria commits it once the subtotal queries
                // have run on the same connection.
                conn.setAutoCommit(false);
                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_FAK_COMBINATIONS FOR WRITE;" +
                        "LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_FAK_DAILY_BALANCES FOR WRITE;" +
                        "LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_EBA_DAILY_BALANCES FOR WRITE;" +
                        "LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_FAK_DEFINITIONS FOR WRITE;" +
                        "LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_EBA_COMBINATIONS FOR WRITE;" +
                        "LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_EBA_DEFINITIONS FOR WRITE;");
            }
            logger.debug("getDetBalancesByFilteredCriteria about to execute query: " + statementSQL + " parameters[" + parameters.toArray() + "]");
            // FDRBaseActionForm.maxRows is passed as the row limit, and the user id as the single
            // positional parameter.
            rows = findObjects(conn, statementSQL, FDRBaseActionForm.maxRows, parameters.toArray());
        }
        catch (SQLException e)
        {
            // The connection is closed at once on any SQL failure. The connection slot of the
            // returned list is then null, even when the error is the one that is reported back as
            // a message.
            int code = 0;
            e.getMessage();
            code = e.getErrorCode();
            if (conn != null)
            {
                try
                {
                    conn.close();
                    conn = null;
                }
                catch (SQLException e1)
                {
                    logger.error("getDetBalancesByFilteredCriteria: " , e1);
                }
            }
            logger.error("getDetBalancesByFilteredCriteria: " , e);
            // Error code 2646 does not end the call. It adds the error.max.rows.exceeded message
            // to errors, and the method goes on to return an empty balance list. Any other code is
            // logged and rethrown, wrapped in FDRSystemException.
            if (code != 2646)
            {
                throw new FDRSystemException("Unable to execute SQL statement in the getDetBalancesByFilteredCriteria",e);
            }
            else
            {
                errors.add("org.apache.struts.action.ACTION_MESSAGE",
                        new ActionMessage("error.max.rows.exceeded"));
            }
        }
        // Rows keep their query order. Each one becomes one DetBalancesDO, shaped by the filter's
        // segment and attribute flags.
        if ((rows != null) && (rows.size() > 0))
        {
            DetBalancesDO dbdo = null;
            for (Row r:rows)
            {
                dbdo = processDetBalancesRow(r,filter);
                resultList.add(dbdo);
            }
        }
        logger.debug("getDetBalancesByFilteredCriteria <exit>");
        // Callers read the two results back by position: index 0 is the connection, index 1 the
        // list.
        result.add(conn);
        result.add(resultList);
        return result;
    }

    /**
     * Maps a result row onto a DetBalancesDO, filling segment, attribute,
     * currency and balance fields.
     */
    private DetBalancesDO processDetBalancesRow(Row r, DetBalancesDO filter) {
        logger.debug("processDetBalancesRow <entry>");

        DetBalancesDO dbdo = new DetBalancesDO();

        GregorianCalendar c = new GregorianCalendar();

        // A null row gives back an empty DetBalancesDO rather than null.
        if (r!= null) {
            dbdo.setFakId(getLongValue((java.math.BigDecimal) r.get("EDB_FAK_ID")));
            dbdo.setLegalEntity((String) r.get("FC_ENTITY"));
            // Display values differ by dialect. Oracle shows the stored code itself, while
            // Teradata shows a separate lookup column from the same row. The same split repeats
            // below for every segment, attribute and currency.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                dbdo.setLegalEntityDisplay(dbdo.getLegalEntity());
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                dbdo.setLegalEntityDisplay((String) r.get("ENT_ENTITY_SHORT_CODE"));
            }
            // A segment is kept only when the filter enables it and the row's definition name is
            // not SumBalancesSQLUtils.NOT_USED_TOKEN. An empty definition name falls back to the
            // generic message label for that segment number. Otherwise the segment's code, name
            // and display stay unset, and its flag on the result is cleared. Segments 2 to 10
            // below follow the same rule with their own column numbers.
            if (filter.isUseFakSegment1() && !SumBalancesSQLUtils.NOT_USED_TOKEN
                    .equals((String) r.get("FD_SEGMENT_1_NAME"))) {
                dbdo.setFakSegment1((String) r.get("FC_SEGMENT_1"));
                dbdo.setFakSegment1Name((String) r.get("FD_SEGMENT_1_NAME"));
                if (StringUtils.isEmpty(dbdo.getFakSegment1Name())) {
                    dbdo.setFakSegment1Name(MessageResourcesHelper
                            .getMessage("label.sum.balances.search.fak.segment1"));
                }
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    dbdo.setFakSegment1Display(dbdo.getFakSegment1());
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    dbdo.setFakSegment1Display((String) r.get("SEGMENT_1_LKP"));
                }
            } else {
                // The flag is cleared on this row's DO only, so one row can drop a segment that
                // the filter enabled, when that row's definition marks it not used.
                dbdo.setUseFakSegment1(false);
            }
            if (filter.isUseFakSegment2() && !SumBalancesSQLUtils.NOT_USED_TOKEN
                    .equals((String) r.get("FD_SEGMENT_2_NAME"))) {
                dbdo.setFakSegment2((String) r.get("FC_SEGMENT_2"));
                dbdo.setFakSegment2Name((String) r.get("FD_SEGMENT_2_NAME"));
                if (StringUtils.isEmpty(dbdo.getFakSegment2Name())) {
                    dbdo.setFakSegment2Name(MessageResourcesHelper
                            .getMessage("label.sum.balances.search.fak.segment2"));
                }
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    dbdo.setFakSegment2Display(dbdo.getFakSegment2());
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    dbdo.setFakSegment2Display((String) r.get("SEGMENT_2_LKP"));
                }
            } else {
                dbdo.setUseFakSegment2(false);
            }
            if (filter.isUseFakSegment3() && !SumBalancesSQLUtils.NOT_USED_TOKEN
                    .equals((String) r.get("FD_SEGMENT_3_NAME"))) {
                dbdo.setFakSegment3((String) r.get("FC_SEGMENT_3"));
                dbdo.setFakSegment3Name((String) r.get("FD_SEGMENT_3_NAME"));
                if (StringUtils.isEmpty(dbdo.getFakSegment3Name())) {
                    dbdo.setFakSegment3Name(MessageResourcesHelper
                            .getMessage("label.sum.balances.search.fak.segment3"));
                }
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    dbdo.setFakSegment3Display(dbdo.getFakSegment3());
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    dbdo.setFakSegment3Display((String) r.get("SEGMENT_3_LKP"));
                }
            } else {
                dbdo.setUseFakSegment3(false);
            }
            if (filter.isUseFakSegment4() && !SumBalancesSQLUtils.NOT_USED_TOKEN
                    .equals((String) r.get("FD_SEGMENT_4_NAME"))) {
                dbdo.setFakSegment4((String) r.get("FC_SEGMENT_4"));
                dbdo.setFakSegment4Name((String) r.get("FD_SEGMENT_4_NAME"));
                if (StringUtils.isEmpty(dbdo.getFakSegment4Name())) {
                    dbdo.setFakSegment4Name(MessageResourcesHelper
                            .getMessage("label.sum.balances.search.fak.segment4"));
                }
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    dbdo.setFakSegment4Display(dbdo.getFakSegment4());
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    dbdo.setFakSegment4Display((String) r.get("SEGMENT_4_LKP"));
                }
            } else {
                dbdo.setUseFakSegment4(false);
            }
            if (filter.isUseFakSegment5() && !SumBalancesSQLUtils.NOT_USED_TOKEN
                    .equals((String) r.get("FD_SEGMENT_5_NAME"))) {
                dbdo.setFakSegment5((String) r.get("FC_SEGMENT_5"));
                dbdo.setFakSegment5Name((String) r.get("FD_SEGMENT_5_NAME"));
                if (StringUtils.isEmpty(dbdo.getFakSegment5Name())) {
                    dbdo.setFakSegment5Name(MessageResourcesHelper
                            .getMessage("label.sum.balances.search.fak.segment5"));
                }
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    dbdo.setFakSegment5Display(dbdo.getFakSegment5());
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    dbdo.setFakSegment5Display((String) r.get("SEGMENT_5_LKP"));
                }
            } else {
                dbdo.setUseFakSegment5(false);
            }
            if (filter.isUseFakSegment6() && !SumBalancesSQLUtils.NOT_USED_TOKEN
                    .equals((String) r.get("FD_SEGMENT_6_NAME"))) {
                dbdo.setFakSegment6((String) r.get("FC_SEGMENT_6"));
                dbdo.setFakSegment6Name((String) r.get("FD_SEGMENT_6_NAME"));
                if (StringUtils.isEmpty(dbdo.getFakSegment6Name())) {
                    dbdo.setFakSegment6Name(MessageResourcesHelper
                            .getMessage("label.sum.balances.search.fak.segment6"));
                }
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    dbdo.setFakSegment6Display(dbdo.getFakSegment6());
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    dbdo.setFakSegment6Display((String) r.get("SEGMENT_6_LKP"));
                }
            } else {
                dbdo.setUseFakSegment6(false);
            }
            if (filter.isUseFakSegment7() && !SumBalancesSQLUtils.NOT_USED_TOKEN
                    .equals((String) r.get("FD_SEGMENT_7_NAME"))) {
                dbdo.setFakSegment7((String) r.get("FC_SEGMENT_7"));
                dbdo.setFakSegment7Name((String) r.get("FD_SEGMENT_7_NAME"));
                if (StringUtils.isEmpty(dbdo.getFakSegment7Name())) {
                    dbdo.setFakSegment7Name(MessageResourcesHelper
                            .getMessage("label.sum.balances.search.fak.segment7"));
                }
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    dbdo.setFakSegment7Display(dbdo.getFakSegment7());
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    dbdo.setFakSegment7Display((String) r.get("SEGMENT_7_LKP"));
                }
            } else {
                dbdo.setUseFakSegment7(false);
            }

            if (filter.isUseFakSegment8() && !SumBalancesSQLUtils.NOT_USED_TOKEN
                    .equals((String) r.get("FD_SEGMENT_8_NAME"))) {
                dbdo.setFakSegment8((String) r.get("FC_SEGMENT_8"));
                dbdo.setFakSegment8Name((String) r.get("FD_SEGMENT_8_NAME"));
                if (StringUtils.isEmpty(dbdo.getFakSegment8Name())) {
                    dbdo.setFakSegment8Name(MessageResourcesHelper
                            .getMessage("label.sum.balances.search.fak.segment8"));
                }
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    dbdo.setFakSegment8Display(dbdo.getFakSegment8());
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    dbdo.setFakSegment8Display((String) r.get("SEGMENT_8_LKP"));
                }
            } else {
                dbdo.setUseFakSegment8(false);
            }
            if (filter.isUseFakSegment9() && !SumBalancesSQLUtils.NOT_USED_TOKEN
                    .equals((String) r.get("FD_SEGMENT_9_NAME"))) {
                dbdo.setFakSegment9((String) r.get("FC_SEGMENT_9"));
                dbdo.setFakSegment9Name((String) r.get("FD_SEGMENT_9_NAME"));
                if (StringUtils.isEmpty(dbdo.getFakSegment9Name())) {
                    dbdo.setFakSegment9Name(MessageResourcesHelper
                            .getMessage("label.sum.balances.search.fak.segment9"));
                }
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    dbdo.setFakSegment9Display(dbdo.getFakSegment9());
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    dbdo.setFakSegment9Display((String) r.get("SEGMENT_9_LKP"));
                }
            } else {
                dbdo.setUseFakSegment9(false);
            }
            if (filter.isUseFakSegment10() && !SumBalancesSQLUtils.NOT_USED_TOKEN
                    .equals((String) r.get("FD_SEGMENT_10_NAME"))) {
                dbdo.setFakSegment10((String) r.get("FC_SEGMENT_10"));
                dbdo.setFakSegment10Name((String) r.get("FD_SEGMENT_10_NAME"));
                if (StringUtils.isEmpty(dbdo.getFakSegment10Name())) {
                    dbdo.setFakSegment10Name(MessageResourcesHelper
                            .getMessage("label.sum.balances.search.fak.segment10"));
                }
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    dbdo.setFakSegment10Display(dbdo.getFakSegment10());
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    dbdo.setFakSegment10Display((String) r.get("SEGMENT_10_LKP"));
                }
            } else {
                dbdo.setUseFakSegment10(false);
            }

            // The five EBA attributes follow the same rule as the segments. Their fallback names
            // come from the label.det.balances.search.ec.attributeN keys, and their Teradata
            // display values from the ATTRIBUTE_N_LKP columns.
            if (filter.isUseEbaAttribute1() && !SumBalancesSQLUtils.NOT_USED_TOKEN
                    .equals((String) r.get("ED_ATTRIBUTE_1_NAME"))) {
                dbdo.setEbaAttribute1((String) r.get("EC_ATTRIBUTE_1"));
                dbdo.setEbaAttribute1Name((String) r.get("ED_ATTRIBUTE_1_NAME"));
                if (StringUtils.isEmpty(dbdo.getEbaAttribute1Name())) {
                    dbdo.setEbaAttribute1Name(MessageResourcesHelper
                            .getMessage("label.det.balances.search.ec.attribute1"));
                }
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    dbdo.setEbaAttribute1Display(dbdo.getEbaAttribute1());
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    dbdo.setEbaAttribute1Display((String) r.get("ATTRIBUTE_1_LKP"));
                }
            } else {
                dbdo.setUseEbaAttribute1(false);
            }
            if (filter.isUseEbaAttribute2() && !SumBalancesSQLUtils.NOT_USED_TOKEN
                    .equals((String) r.get("ED_ATTRIBUTE_2_NAME"))) {
                dbdo.setEbaAttribute2((String) r.get("EC_ATTRIBUTE_2"));
                dbdo.setEbaAttribute2Name((String) r.get("ED_ATTRIBUTE_2_NAME"));
                if (StringUtils.isEmpty(dbdo.getEbaAttribute2Name())) {
                    dbdo.setEbaAttribute2Name(MessageResourcesHelper
                            .getMessage("label.det.balances.search.ec.attribute2"));
                }
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    dbdo.setEbaAttribute2Display(dbdo.getEbaAttribute2());
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    dbdo.setEbaAttribute2Display((String) r.get("ATTRIBUTE_2_LKP"));
                }
            } else {
                dbdo.setUseEbaAttribute2(false);
            }
            if (filter.isUseEbaAttribute3() && !SumBalancesSQLUtils.NOT_USED_TOKEN
                    .equals((String) r.get("ED_ATTRIBUTE_3_NAME"))) {
                dbdo.setEbaAttribute3((String) r.get("EC_ATTRIBUTE_3"));
                dbdo.setEbaAttribute3Name((String) r.get("ED_ATTRIBUTE_3_NAME"));
                if (StringUtils.isEmpty(dbdo.getEbaAttribute3Name())) {
                    dbdo.setEbaAttribute3Name(MessageResourcesHelper
                            .getMessage("label.det.balances.search.ec.attribute3"));
                }
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    dbdo.setEbaAttribute3Display(dbdo.getEbaAttribute3());
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    dbdo.setEbaAttribute3Display((String) r.get("ATTRIBUTE_3_LKP"));
                }
            } else {
                dbdo.setUseEbaAttribute3(false);
            }
            if (filter.isUseEbaAttribute4() && !SumBalancesSQLUtils.NOT_USED_TOKEN
                    .equals((String) r.get("ED_ATTRIBUTE_4_NAME"))) {
                dbdo.setEbaAttribute4((String) r.get("EC_ATTRIBUTE_4"));
                dbdo.setEbaAttribute4Name((String) r.get("ED_ATTRIBUTE_4_NAME"));
                if (StringUtils.isEmpty(dbdo.getEbaAttribute4Name())) {
                    dbdo.setEbaAttribute4Name(MessageResourcesHelper
                            .getMessage("label.det.balances.search.ec.attribute4"));
                }
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    dbdo.setEbaAttribute4Display(dbdo.getEbaAttribute4());
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    dbdo.setEbaAttribute4Display((String) r.get("ATTRIBUTE_4_LKP"));
                }
            } else {
                dbdo.setUseEbaAttribute4(false);
            }
            if (filter.isUseEbaAttribute5() && !SumBalancesSQLUtils.NOT_USED_TOKEN
                    .equals((String) r.get("ED_ATTRIBUTE_5_NAME"))) {
                dbdo.setEbaAttribute5((String) r.get("EC_ATTRIBUTE_5"));
                dbdo.setEbaAttribute5Name((String) r.get("ED_ATTRIBUTE_5_NAME"));
                if (StringUtils.isEmpty(dbdo.getEbaAttribute5Name())) {
                    dbdo.setEbaAttribute5Name(MessageResourcesHelper
                            .getMessage("label.det.balances.search.ec.attribute5"));
                }
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    dbdo.setEbaAttribute5Display(dbdo.getEbaAttribute5());
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    dbdo.setEbaAttribute5Display((String) r.get("ATTRIBUTE_5_LKP"));
                }
            } else {
                dbdo.setUseEbaAttribute5(false);
            }

            // Currencies, the account and the balances are always filled, whatever the filter
            // flags are.
            dbdo.setBaseCurrency((String) r.get("ENT_BASE_CCY"));
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                dbdo.setBaseCurrencyDisplay(dbdo.getBaseCurrency());
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                dbdo.setBaseCurrencyDisplay((String) r.get("ENT_BASE_CCY_LOOKUP"));
            }
            dbdo.setLocalCurrency((String) r.get("ENT_LOCAL_CCY"));
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                dbdo.setLocalCurrencyDisplay(dbdo.getLocalCurrency());
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                dbdo.setLocalCurrencyDisplay((String) r.get("ENT_LOCAL_CCY_LOOKUP"));
            }
            dbdo.setAccount((String) r.get("FC_ACCOUNT"));
            dbdo.setAccountDescription((String) r.get("GA_ACCOUNT_NAME"));
            dbdo.setAccountType((String) r.get("GA_ACCOUNT_TYPE"));
            dbdo.setTransactionCurrency((String) r.get("FC_CCY"));
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                dbdo.setTransactionCurrencyDisplay(dbdo.getTransactionCurrency());
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                dbdo.setTransactionCurrencyDisplay((String) r.get("TRAN_CCY_LOOKUP"));
            }
            // Balances stay as the strings the query returns. The spreadsheet writers turn them
            // into numbers through convertStrToDouble, which also reads a value in parentheses as
            // negative; the CSV writers output them as they are.
            dbdo.setLtdTotal((String) r.get("EDB_TRAN_LTD_BALANCE"));
            dbdo.setYtdTotal((String) r.get("EDB_TRAN_YTD_BALANCE"));
            dbdo.setMtdTotal((String) r.get("EDB_TRAN_MTD_BALANCE"));
            dbdo.setDailyTotal((String) r.get("EDB_TRAN_DAILY_MOVEMENT"));
            dbdo.setBaseLTD((String) r.get("EDB_BASE_LTD_BALANCE"));
            dbdo.setBaseYTD((String) r.get("EDB_BASE_YTD_BALANCE"));
            dbdo.setBaseMTD((String) r.get("EDB_BASE_MTD_BALANCE"));
            dbdo.setBaseDaily((String) r.get("EDB_BASE_DAILY_MOVEMENT"));
            dbdo.setLocalLTD((String) r.get("EDB_LOCAL_LTD_BALANCE"));
            dbdo.setLocalYTD((String) r.get("EDB_LOCAL_YTD_BALANCE"));
            dbdo.setLocalMTD((String) r.get("EDB_LOCAL_MTD_BALANCE"));
            dbdo.setLocalDaily((String) r.get("EDB_LOCAL_DAILY_MOVEMENT"));
            dbdo.setReportDate((java.util.Date) r.get("REPORT_DATE"));
            // The filter's balance date string is parsed and copied onto every row, so all rows of
            // one search carry the same filter date beside their own balance date.
            dbdo.setFilterBalanceDate(ApplicationUtils.getDateNew(filter.getFilterBalanceDateStr()));
            dbdo.setBalanceDate((java.util.Date) r.get("EDB_BALANCE_DATE"));
            c.setTime(dbdo.getBalanceDate());
            dbdo.setBalanceDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(dbdo.getBalanceDate()));
            // The report date is also kept as a yyyyMMddHHmmss string. processJournalRows later
            // parses that string back with getDateFromString, so both sides must use the same
            // pattern.
            dbdo.setStringReportDate(getStringDateTime(dbdo.getReportDate()));
            dbdo.setBalanceType(getLongValue((java.math.BigDecimal) r.get("EDB_BALANCE_TYPE")));
            // Display order and source action come from the filter, not the row, so every mapped
            // row carries the same values.
            dbdo.setDisplayOrder(filter.getDisplayOrder());

            dbdo.setSourceAction(filter.getSourceAction());
            // The five link types are read from message resources for every row; they do not
            // depend on row data.
            dbdo.setEbaAttribute1LinkType(MessageResourcesHelper
                    .getMessage("det.balances.eba.attr1.link.type"));
            dbdo.setEbaAttribute2LinkType(MessageResourcesHelper
                    .getMessage("det.balances.eba.attr2.link.type"));
            dbdo.setEbaAttribute3LinkType(MessageResourcesHelper
                    .getMessage("det.balances.eba.attr3.link.type"));
            dbdo.setEbaAttribute4LinkType(MessageResourcesHelper
                    .getMessage("det.balances.eba.attr4.link.type"));
            dbdo.setEbaAttribute5LinkType(MessageResourcesHelper
                    .getMessage("det.balances.eba.attr5.link.type"));

            // The ZERO_* columns come back as strings holding whole numbers, for example "0" or
            // "1", from the Teradata query, the only one that selects them (the Oracle query shows
            // the balances as stored).
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            dbdo.setZeroDaily(Integer.valueOf((String) r.get("ZERO_DAILY")));
            dbdo.setZeroYTD(Integer.valueOf((String) r.get("ZERO_YTD")));
            dbdo.setZeroLTD(Integer.valueOf((String) r.get("ZERO_LTD")));
            dbdo.setZeroMTD(Integer.valueOf((String) r.get("ZERO_MTD")));
            }
        }


        return dbdo;
    }

    /**
     * Loads all of the detailed balance totals grouped as per the input values from the filter form
     *
     * @param conn
     * @param filter
     * @param user
     * @param errors
     * @return The map of sub total groups
     * @throws FDRSystemException Thrown when there is a problem executing the query
     */
    public HashMap<String, TotalSumBalancesBean> getDetBalancesGroupedByFilteredCriteria(Connection conn, DetBalancesDO filter, FDRUser user, ActionErrors errors) throws FDRSystemException {

        logger.debug("getDetBalancesGroupedByFilteredCriteria <entry>");
        HashMap<String, TotalSumBalancesBean> totalMap = new HashMap<String,TotalSumBalancesBean>();

        logger.debug("getDetBalancesGroupedByFilteredCriteria about to execute query");
        try{

            // Both queries write into the same map. Entity-and-account-type keys have one or two
            // dash-separated parts, while header keys always have at least five, so the two sets
            // of totals sit side by side. A later put with an equal key replaces the earlier bean.
            getDetBalancesGroupedByEntityAndAccType(conn, filter, totalMap,user);
            getDetBalancesGroupedByHeader(conn, filter, totalMap,user);

            // Commits the Teradata transaction that the locking statements opened, when the caller
            // passed in the connection returned by getDetBalancesByFilteredCriteria. Oracle runs
            // with no commit here.
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                conn.commit();
            }

        }
        catch(SQLException e) {
            // Same handling as the detail query. Code 2646 becomes a user message, and the map is
            // returned with whatever the entity query had already put in before the failure. Other
            // codes are rethrown.
            int code = e.getErrorCode();
            logger.error("getDetBalancesGroupedByFilteredCriteria: ", e);
            if(code!=2646){
                throw new FDRSystemException("Unable to execute SQL statement in the getDetBalancesGroupedByFilteredCriteria",e);
            }
            else{
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.max.rows.exceeded"));
            }
        }
        finally{
            // The connection is closed here on success and on failure alike, so the caller must
            // not use it after this call.
            if (conn != null) {
                try {
                    conn.close();
                    conn = null;
                } catch (SQLException e) {
                    logger.error("getDetBalancesGroupedByFilteredCriteria: ", e);
                }
            }
        }

        logger.debug("getDetBalancesGroupedByFilteredCriteria <exit>");
        return totalMap;
    }

    /**
     * Run the query that groups by header parameters
     *
     * @param conn The db connection
     * @param dbdo The filter criteria
     * @param totalMap The Map to add the bean too
     * @param user
     * @return the set of sub total side beans
     * @throws SQLException
     */
    private HashMap<String, TotalSumBalancesBean> getDetBalancesGroupedByHeader(Connection conn, DetBalancesDO dbdo,
                                                                                HashMap<String, TotalSumBalancesBean> totalMap,FDRUser user)
            throws FDRSystemException, SQLException {

        logger.debug("getDetBalancesGroupedByHeader about to execute query");

        List<Object> parameters = new LinkedList<Object>();
        // As in the detail query, the user id is the only bind value.
        parameters.add(new BigDecimal(user.getUserId()));

        String statementSQL = "";
        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            statementSQL = DetBalancesSQLUtilsOracle.getFilteredDetBalancesQuerySqlSumStatement(dbdo);
        }
        else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {

            // The Teradata SQL builder receives the same connection the query then runs on.
            statementSQL = this.prepareSQL(DetBalancesSQLUtilsTeradata.getFilteredDetBalancesQuerySqlSumStatement(conn,dbdo));
        }
        logger.debug("getDetBalancesGroupedByHeader about to execute query: " + statementSQL + " parameters[" + parameters.toArray() + "]");
        // Each returned row becomes one TotalSumBalancesBean, keyed by its grouping values.
        List<Row> rows = findObjects(conn, statementSQL, FDRBaseActionForm.maxRows, parameters.toArray());
        if(rows!=null && rows.size()>0){
            for (Row r : rows) {
                // Key layout: entity-accountType-, then each enabled group value that is not the
                // not-used token followed by a dash, then baseCcy-localCcy-, then a final part
                // chosen by display order. For entity E1, type A, only segment 1 enabled with
                // group S1, currencies GBP and EUR, order AWC and transaction currency USD, the
                // key is E1-A-S1-GBP-EUR-USD. A null column value appends the text null.
                StringBuffer key = new StringBuffer();
                TotalSumBalancesBean totalSumBalancesBean = new TotalSumBalancesBean();

                key.append((String) r.get("FC_ENTITY"));
                key.append("-");
                key.append((String) r.get("GA_ACCOUNT_TYPE"));
                key.append("-");
                // dbdo here is the search filter. Its flags pick which group columns can enter the
                // key, and the row's value then decides whether a group column is skipped.
                if(dbdo.isUseFakSegment1() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String) r.get("FC_SEGMENT_1_GROUP"))) {
                    key.append((String) r.get("FC_SEGMENT_1_GROUP"));
                    key.append("-");
                }
                if(dbdo.isUseFakSegment2() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String) r.get("FC_SEGMENT_2_GROUP"))) {
                    key.append((String) r.get("FC_SEGMENT_2_GROUP"));
                    key.append("-");
                }
                if(dbdo.isUseFakSegment3() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String) r.get("FC_SEGMENT_3_GROUP"))) {
                    key.append((String) r.get("FC_SEGMENT_3_GROUP"));
                    key.append("-");
                }
                if(dbdo.isUseFakSegment4() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String) r.get("FC_SEGMENT_4_GROUP"))) {
                    key.append((String) r.get("FC_SEGMENT_4_GROUP"));
                    key.append("-");
                }
                if(dbdo.isUseFakSegment5() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String) r.get("FC_SEGMENT_5_GROUP"))) {
                    key.append((String) r.get("FC_SEGMENT_5_GROUP"));
                    key.append("-");
                }
                if(dbdo.isUseFakSegment6() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String) r.get("FC_SEGMENT_6_GROUP"))) {
                    key.append((String) r.get("FC_SEGMENT_6_GROUP"));
                    key.append("-");
                }
                if(dbdo.isUseFakSegment7() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String) r.get("FC_SEGMENT_7_GROUP"))) {
                    key.append((String) r.get("FC_SEGMENT_7_GROUP"));
                    key.append("-");
                }
                if(dbdo.isUseFakSegment8() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String) r.get("FC_SEGMENT_8_GROUP"))) {
                    key.append((String) r.get("FC_SEGMENT_8_GROUP"));
                    key.append("-");
                }
                if(dbdo.isUseFakSegment9() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String) r.get("FC_SEGMENT_9_GROUP"))) {
                    key.append((String) r.get("FC_SEGMENT_9_GROUP"));
                    key.append("-");
                }
                if(dbdo.isUseFakSegment10() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String) r.get("FC_SEGMENT_10_GROUP"))) {
                    key.append((String) r.get("FC_SEGMENT_10_GROUP"));
                    key.append("-");
                }
                if(dbdo.isUseEbaAttribute1() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String) r.get("EC_ATTRIBUTE_1_GROUP"))) {
                    key.append((String) r.get("EC_ATTRIBUTE_1_GROUP"));
                    key.append("-");
                }
                if(dbdo.isUseEbaAttribute2() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String) r.get("EC_ATTRIBUTE_2_GROUP"))) {
                    key.append((String) r.get("EC_ATTRIBUTE_2_GROUP"));
                    key.append("-");
                }
                if(dbdo.isUseEbaAttribute3() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String) r.get("EC_ATTRIBUTE_3_GROUP"))) {
                    key.append((String) r.get("EC_ATTRIBUTE_3_GROUP"));
                    key.append("-");
                }
                if(dbdo.isUseEbaAttribute4() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String) r.get("EC_ATTRIBUTE_4_GROUP"))) {
                    key.append((String) r.get("EC_ATTRIBUTE_4_GROUP"));
                    key.append("-");
                }
                if(dbdo.isUseEbaAttribute5() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String) r.get("EC_ATTRIBUTE_5_GROUP"))) {
                    key.append((String) r.get("EC_ATTRIBUTE_5_GROUP"));
                    key.append("-");
                }
                // Base and local currency always end the middle of the key, whatever the flags.
                key.append((String) r.get("ENT_BASE_CCY"));
                key.append("-");
                key.append((String) r.get("ENT_LOCAL_CCY"));
                key.append("-");

                // AWC, compared without regard to case, ends the key with the transaction
                // currency. Any other display order, including null, ends it with the account
                // code.
                if("AWC".equalsIgnoreCase(dbdo.getDisplayOrder())){
                    key.append((String) r.get("FC_CCY"));
                }
                else{
                    key.append((String) r.get("FC_ACCOUNT"));
                }
                // Only the base and local sums are read; the transaction-currency sums are not
                // read here.
                totalSumBalancesBean.setSumBaseDaily((String) r.get("EDB_BASE_DAILY_MOVEMENT"));
                totalSumBalancesBean.setSumBaseMTD((String) r.get("EDB_BASE_MTD_BALANCE"));
                totalSumBalancesBean.setSumBaseYTD((String) r.get("EDB_BASE_YTD_BALANCE"));
                totalSumBalancesBean.setSumBaseLTD((String) r.get("EDB_BASE_LTD_BALANCE"));

                totalSumBalancesBean.setSumLocalDaily((String) r.get("EDB_LOCAL_DAILY_MOVEMENT"));
                totalSumBalancesBean.setSumLocalMTD((String) r.get("EDB_LOCAL_MTD_BALANCE"));
                totalSumBalancesBean.setSumLocalYTD((String) r.get("EDB_LOCAL_YTD_BALANCE"));
                totalSumBalancesBean.setSumLocalLTD((String) r.get("EDB_LOCAL_LTD_BALANCE"));

                // A row whose key equals one already in the map, including a key from the entity
                // query, replaces that bean.
                totalMap.put(key.toString(), totalSumBalancesBean);
            }
        }
        logger.debug("getDetBalancesGroupedByHeader <exit>");
        return totalMap;

    }//getDetBalancesGroupedByHeader()

    /**
     * Run the query that groups by entity and account type
     *
     * @param conn The db connection
     * @param dbdo The filter criteria
     * @param totalMap The Map to add the bean too
     * @param user
     * @return the set of sub total heading beans
     * @throws SQLException
     */
    private HashMap<String, TotalSumBalancesBean> getDetBalancesGroupedByEntityAndAccType(Connection conn, DetBalancesDO dbdo,
                                                                                          HashMap<String, TotalSumBalancesBean> totalMap, FDRUser user)
            throws FDRSystemException, SQLException {

        logger.debug("getDetBalancesGroupedByEntityAndAccType <entry>");
        String statementSQL = "";
        List<Object> parameters = new LinkedList<Object>();
        parameters.add(new BigDecimal(user.getUserId()));

        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            statementSQL = DetBalancesSQLUtilsOracle.getEntityAndAccTypesGroups(dbdo);
        }
        else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            statementSQL = this.prepareSQL(DetBalancesSQLUtilsTeradata.getEntityAndAccTypesGroups(conn,dbdo));
        }
        logger.debug("getDetBalancesGroupedByEntityAndAccType about to execute query: " + statementSQL + " parameters[" + parameters.toArray() + "]");
        List<Row> rows = findObjects(conn, statementSQL, FDRBaseActionForm.maxRows, parameters.toArray());
        if(rows!=null && rows.size()>0){
            for (Row r : rows) {
                StringBuffer key = new StringBuffer();
                TotalSumBalancesBean totalSumBalancesBean = new TotalSumBalancesBean();

                // The key is the entity alone, or entity-accountType when the account type is
                // neither null nor empty. Entity E1 with type A gives E1-A, and E1 with no type
                // gives E1.
                key.append((String) r.get("FC_ENTITY"));
                if(((String) r.get("GA_ACCOUNT_TYPE")!=null) && !"".equals((String) r.get("GA_ACCOUNT_TYPE"))){
                    key.append("-");
                    key.append((String) r.get("GA_ACCOUNT_TYPE"));
                }
                // The same eight base and local sum columns as in the header query fill the bean.
                totalSumBalancesBean.setSumBaseDaily((String) r.get("EDB_BASE_DAILY_MOVEMENT"));
                totalSumBalancesBean.setSumBaseMTD((String) r.get("EDB_BASE_MTD_BALANCE"));
                totalSumBalancesBean.setSumBaseYTD((String) r.get("EDB_BASE_YTD_BALANCE"));
                totalSumBalancesBean.setSumBaseLTD((String) r.get("EDB_BASE_LTD_BALANCE"));

                totalSumBalancesBean.setSumLocalDaily((String) r.get("EDB_LOCAL_DAILY_MOVEMENT"));
                totalSumBalancesBean.setSumLocalMTD((String) r.get("EDB_LOCAL_MTD_BALANCE"));
                totalSumBalancesBean.setSumLocalYTD((String) r.get("EDB_LOCAL_YTD_BALANCE"));
                totalSumBalancesBean.setSumLocalLTD((String) r.get("EDB_LOCAL_LTD_BALANCE"));

                totalMap.put(key.toString(), totalSumBalancesBean);
            }
        }
        logger.debug("getDetBalancesGroupedByEntityAndAccType <exit>");
        return totalMap;

    }//getDetBalancesGroupedByEntityAndAccType()

    /**
     * Gets all of the detailed balance grouped by filtered criteria
     *
     * @return List of DetBalancesDO
     */
    public List<DetBalancesDO> getDetBalances(DetBalancesDO dbdo) throws FDRSystemException {

        logger.debug("getDetBalances <entry>");

        List<DetBalancesDO> detList = new LinkedList<DetBalancesDO>();

        String statementSQL = "";
        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            // The same drill-down builder serves this method and setDetBalancesTotal. This method
            // asks for the SELECT_DETAILS form, whose rows are mapped as journal lines;
            // setDetBalancesTotal asks for the SELECT_SUM form, whose row holds the three journal
            // totals.
            statementSQL = DetBalancesSQLUtilsOracle.getFilteredDetBalancesDrillDownQuerySqlStatement(dbdo, "SELECT_DETAILS");
        }
        else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            statementSQL = this.prepareSQL(DetBalancesSQLUtilsTeradata.getFilteredDetBalancesDrillDownQuerySqlStatement(dbdo, "SELECT_DETAILS"));
        }

        logger.debug("getDetBalances about to execute query: " + statementSQL);
        // No bind values are passed, so every filter value is part of the SQL text itself. Asking
        // for maxRows + 1 rows means a returned list longer than maxRows shows that more than
        // maxRows rows matched.
        List<Row> rows = findObjects(statementSQL, FDRBaseActionForm.maxRows+1, null);
        // An empty result returns the empty list created above.
        if(rows.size()>0){
            detList = this.processJournalRows(rows, dbdo);
        }

        logger.debug("getDetBalances  <exit>");
        return detList;
    }

    /**
     * Update the totals for drill down values
     * @param dbdo The DetBalancesDO bean that should have its totals filled
     */
    public void setDetBalancesTotal(DetBalancesDO dbdo) throws FDRSystemException{
        logger.debug("setDetBalancesTotal <entry>");

        String statementSQL = "";
        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            statementSQL = DetBalancesSQLUtilsOracle.getFilteredDetBalancesDrillDownQuerySqlStatement(dbdo, "SELECT_SUM");
        }
        else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            statementSQL = this.prepareSQL(DetBalancesSQLUtilsTeradata.getFilteredDetBalancesDrillDownQuerySqlStatement(dbdo, "SELECT_SUM"));
        }
        logger.debug("setDetBalancesTotal about to execute query: " + statementSQL);
        // Runs with no bind values and no row limit argument.
        List<Row> rows = findObjects(statementSQL, null);
        // An empty result leaves the three totals as they were. If several rows come back, the
        // last row's values are the ones kept.
        if(rows!=null && rows.size()>0){
            for(Row r:rows){
                dbdo.setJournalBaseAmountTotal((String) r.get("JL_BASE_AMOUNT_SUM"));
                dbdo.setJournalLocalAmountTotal((String) r.get("JL_LOCAL_AMOUNT_SUM"));
                dbdo.setJournalTransactionAmountTotal((String) r.get("JL_TRAN_AMOUNT_SUM"));
            }
        }
        logger.debug("setDetBalancesTotal  <exit>");
    }//setDetBalancesTotal()

    /**
     * Sets the calendar periods for period to date figures
     *
     * @param dbdo adds the date values to this DetBalancesDO
     * @throws FDRSystemException If an exception is found when trying to run the query
     */
    public void setPeriodsDates(DetBalancesDO dbdo) throws FDRSystemException {
        logger.debug("setPeriodsDates <entry>");

        String sdf = null;
        // The date is bound as text, so its pattern must match what the SQL expects. The Oracle
        // statement below converts it with TO_DATE and the mask dd-MM-yyyy, while Teradata gets
        // yyyy-MM-dd.
        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            sdf = "yyyy-MM-dd";
        }
        else{
            sdf = "dd-MM-yyyy";
        }
        // Bind order matters: the entity binds to :1 and the formatted balance date to :2.
        Object[] parameters =  new Object[]{dbdo.getLegalEntity(), ApplicationUtils.formatDate(dbdo.getBalanceDate(),sdf)};

        logger.debug("setPeriodsDates parameters before copy to List:["+Arrays.toString(parameters)+"]");
        List<Object> parameterList = Arrays.asList(parameters);
        String statementSQL = "";
        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            // Finds the entity's calendar period that encloses the balance date. BETWEEN is
            // inclusive, so a date equal to a period's start or end falls inside that period.
            statementSQL = "SELECT EP_CAL_PERIOD_START, EP_CAL_PERIOD_END FROM SLR_ENTITY_PERIODS "
                    + "WHERE EP_ENTITY = :1 AND TO_DATE( :2, 'dd-MM-yyyy')BETWEEN EP_CAL_PERIOD_START AND EP_CAL_PERIOD_END";
        }
        else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            // The Teradata text comes from SumBalancesSQLUtilsTeradata and receives the same two
            // values in the same order.
            statementSQL = this.prepareSQL(SumBalancesSQLUtilsTeradata.SELECT_CAL_PERIODS);
        }
        logger.debug("setPeriodsDates about to execute statement: [" + statementSQL + " parameters:"+Arrays.toString(parameters)+"]");
        List<Row> rows = findObjects(statementSQL, parameters);
        if(rows!=null && rows.size()>0)
        {
            // If more than one period matches, the last row returned wins.
            for(Row r:rows){
                dbdo.setCalPeriodStart((Date) r.get("EP_CAL_PERIOD_START"));
                dbdo.setCalPeriodEnd((Date) r.get("EP_CAL_PERIOD_END"));
            }
        }
        else{
            // If no calendar period contains the balance date, start and end are both set to 31
            // December 2099. The time of day is kept from the current clock.
            Calendar cal = Calendar.getInstance();
            cal.set(2099,Calendar.DECEMBER,31);
            dbdo.setCalPeriodStart(cal.getTime());
            dbdo.setCalPeriodEnd(cal.getTime());
        }

        logger.debug("setPeriodsDates  <exit>");
    }//setPeriodsDates()
    /**
     * Gets the calendar balance date
     *
     * @return default balance date
     */
    public Date getDefaultBalanceDate(){
        logger.debug("getDefaultBalanceDate <entry>");
        // Starts as the current date and time, which is also the value returned when the query
        // gives no rows.
        Date defaultSumBalanceDate = new Date();

        String statementSQL = "";

        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            statementSQL = SumBalancesSQLUtilsOracle.SELECT_DEFAULT_BALANCE_DATE;

        }
        else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            statementSQL = this.prepareSQL(SumBalancesSQLUtilsTeradata.SELECT_DEFAULT_BALANCE_DATE);

        }
        logger.debug("getDefaultBalanceDate about to execute statement: [" + statementSQL + "]");
        List<Row> rows = findObjects(statementSQL);
        logger.debug("getDefaultBalanceDate statement executed OK");
        logger.debug("getDefaultBalanceDate fetched date");
        // Each non-null row overwrites the value, so the last row's ENT_BUSINESS_DATE is returned;
        // a null in that column gives null.
        for(Row dateRow:rows){
            if(dateRow!=null){
                defaultSumBalanceDate = (Date)dateRow.get("ENT_BUSINESS_DATE");
            }
        }

        logger.debug("getDefaultBalanceDate <exit>");
        return defaultSumBalanceDate;
    }




    /**
     * Gets the SLR entities as view beans.
     * @param user the current user
     * @return the SLR entities as a list of SlrEntitiesBeans
     * @throws SDRException Thrown if there is an exception executing the SQL
     */
    public final List<SlrEntitiesBean> getSlrEntitiesBeans(FDRUser user) throws SDRException, IllegalAccessException, InvocationTargetException {
        List<SlrEntitiesDO> slrEntitiesDOList = this.getSlrEntities(user);
        List<SlrEntitiesBean> slrEntitiesBeansList = new LinkedList<SlrEntitiesBean>();

        for(int i=0; i<slrEntitiesDOList.size(); i++) {
            SlrEntitiesDO slrEntitiesDO = slrEntitiesDOList.get(i);
            SlrEntitiesBean slrEntitiesBean = new SlrEntitiesBean();

            // BeanUtils.copyProperties takes the destination first and the source second. It
            // copies each readable property of the DO onto the same-named writable property of the
            // bean, so the two classes need matching property names for a value to come across.
            BeanUtils.copyProperties(slrEntitiesBean, slrEntitiesDO);
            slrEntitiesBeansList.add(slrEntitiesBean);
        }

        return slrEntitiesBeansList;
    }

	/**
	 * method to get the unused segment columns (eg. if no Fak segment1 exists then we do not use this when populating the GUI)
	 */
	public DetBalancesDO getUnusedSegmentsAndAttr() {

		logger.debug("getUnusedSegmentsAndAttr <entry>");

		List<Row> rows;

		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// Each of the first ten UNION branches counts the definitions whose segment N name is
			// 'NOT USED' and puts that count in column sN, with NULL in the others; the last
			// branch counts every definition. SUM over a column therefore picks out its one count,
			// and MAX(counter) is the total, since no filtered count can exceed it.
			statementSQL = "select sum(s1) FAK_SEG1 "
					+ ",sum(s2) FAK_SEG2 " + ",sum(s3) FAK_SEG3 "
					+ ",sum(s4) FAK_SEG4 " + ",sum(s5) FAK_SEG5 "
					+ ",sum(s6) FAK_SEG6 " + ",sum(s7) FAK_SEG7 "
					+ ",sum(s8) FAK_SEG8 " + ",sum(s9) FAK_SEG9 "
					+ ",sum(s10) FAK_SEG10 " + ",max(counter) COUNTER "
					+ "from (" + "select count(FD_SEGMENT_1_NAME) s1"
					+ ", NULL s2, NULL s3, NULL s4, NULL s5"
					+ ", NULL s6, NULL s7, NULL s8, NULL s9, NULL s10"
					+ ", count(1) counter " + "from SLR_FAK_DEFINITIONS "
					+ "where FD_SEGMENT_1_NAME = 'NOT USED' " + "union "
					+ "select NULL, count(FD_SEGMENT_2_NAME) s2,"
					+ " NULL s3, NULL s4, NULL s5"
					+ ", NULL s6, NULL s7, NULL s8, NULL s9, NULL s10"
					+ ", count(1) " + "from SLR_FAK_DEFINITIONS "
					+ "where FD_SEGMENT_2_NAME = 'NOT USED' " + "union "
					+ "select NULL, NULL" + ", count(FD_SEGMENT_3_NAME) s3, "
					+ "NULL s4, NULL s5, "
					+ "NULL s6, NULL s7, NULL s8, NULL s9, NULL s10, "
					+ "count(1) " + "from SLR_FAK_DEFINITIONS "
					+ "where FD_SEGMENT_3_NAME = 'NOT USED' " + "union "
					+ "select NULL, NULL, NULL, count(FD_SEGMENT_4_NAME) s4, "
					+ "NULL s5, NULL s6, NULL s7, NULL s8, NULL s9, NULL s10, "
					+ "count(1) " + "from SLR_FAK_DEFINITIONS "
					+ "where FD_SEGMENT_4_NAME = 'NOT USED' " + "union "
					+ "select NULL, NULL, NULL, NULL, count(FD_SEGMENT_5_NAME) s5, "
					+ "NULL s6, NULL s7, NULL s8, NULL s9, NULL s10, "
					+ "count(1) " + "from SLR_FAK_DEFINITIONS "
					+ "where FD_SEGMENT_5_NAME = 'NOT USED' " + "union "
					+ "select NULL, NULL, NULL, NULL, NULL, "
					+ "count(FD_SEGMENT_6_NAME) s6, NULL s7, NULL s8, NULL s9, NULL s10, "
					+ "count(1) " + "from SLR_FAK_DEFINITIONS "
					+ "where FD_SEGMENT_6_NAME = 'NOT USED' " + "union "
					+ "select NULL, NULL, NULL, NULL, NULL, NULL, count(FD_SEGMENT_7_NAME) s7, "
					+ "NULL s8, NULL s9, NULL s10, " + "count(1) "
					+ "from SLR_FAK_DEFINITIONS "
					+ "where FD_SEGMENT_7_NAME = 'NOT USED'"
					+ " union " + " select NULL, NULL, NULL, NULL, NULL, NULL, NULL, "
					+ "count(FD_SEGMENT_8_NAME) s8, NULL s9, NULL s10, " + "count(1) "
					+ "from SLR_FAK_DEFINITIONS "
					+ "where FD_SEGMENT_8_NAME = 'NOT USED'"
					+ " union " + " select NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, "
					+ "count(FD_SEGMENT_9_NAME) s9, NULL s10, " + "count(1) "
					+ "from SLR_FAK_DEFINITIONS "
					+ "where FD_SEGMENT_9_NAME = 'NOT USED'"
					+ " union " + " select NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, "
					+ "NULL,count(FD_SEGMENT_10_NAME) s10, " + "count(1) "
					+ "from SLR_FAK_DEFINITIONS "
					+ "where FD_SEGMENT_10_NAME = 'NOT USED' "
					+ "union " + "select NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, "
					+ "NULL,NULL,count(1) " + "from SLR_FAK_DEFINITIONS "
					+ ") ";
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// The Teradata statement has to return the same column names, FAK_SEG1 to FAK_SEG10
			// and COUNTER, because the loop below reads them by name.
			statementSQL = this.prepareSQL(SumBalancesSQLUtilsTeradata.SELECT_FAK_DEFINITIONS_UNUSED_SEGMENTS);
		}

		logger.debug("getUnusedSegments about to execute statement: [" + statementSQL + "]");

		rows = findObjects(statementSQL);
		logger.debug("getUnusedSegments statement executed OK");

		//set value in do
		DetBalancesDO detBalancesDO = new DetBalancesDO();
		// A segment is switched off when every definition marks it NOT USED, so that its count
		// matches COUNTER, or when its sum.balances.use.fak.segmentN message is N, in either case.
		// With three definitions that all mark segment 4 NOT USED, FAK_SEG4 and COUNTER are both
		// 3, so segment 4 is dropped. With no definitions at all both are 0, and every segment is
		// dropped. Flags are only ever cleared here, so a segment left alone keeps a new
		// DetBalancesDO's default.
		for (Row row : rows) {
			if ((getLongValue((BigDecimal) row.get("FAK_SEG1")) == getLongValue((BigDecimal) row.get("COUNTER"))) || "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("sum.balances.use.fak.segment1"))) {
				detBalancesDO.setUseFakSegment1(false);
			}
			if ((getLongValue((BigDecimal) row.get("FAK_SEG2")) == getLongValue((BigDecimal) row.get("COUNTER"))) || "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("sum.balances.use.fak.segment2"))) {
				detBalancesDO.setUseFakSegment2(false);
			}
			if ((getLongValue((BigDecimal) row.get("FAK_SEG3")) == getLongValue((BigDecimal) row.get("COUNTER"))) || "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("sum.balances.use.fak.segment3"))) {
				detBalancesDO.setUseFakSegment3(false);
			}
			if ((getLongValue((BigDecimal) row.get("FAK_SEG4")) == getLongValue((BigDecimal) row.get("COUNTER"))) || "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("sum.balances.use.fak.segment4"))) {
				detBalancesDO.setUseFakSegment4(false);
			}
			if ((getLongValue((BigDecimal) row.get("FAK_SEG5")) == getLongValue((BigDecimal) row.get("COUNTER"))) || "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("sum.balances.use.fak.segment5"))) {
				detBalancesDO.setUseFakSegment5(false);
			}
			if ((getLongValue((BigDecimal) row.get("FAK_SEG6")) == getLongValue((BigDecimal) row.get("COUNTER"))) || "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("sum.balances.use.fak.segment6"))) {
				detBalancesDO.setUseFakSegment6(false);
			}
			if ((getLongValue((BigDecimal) row.get("FAK_SEG7")) == getLongValue((BigDecimal) row.get("COUNTER"))) || "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("sum.balances.use.fak.segment7"))) {
				detBalancesDO.setUseFakSegment7(false);
			}
			if ((getLongValue((BigDecimal) row.get("FAK_SEG8")) == getLongValue((BigDecimal) row.get("COUNTER"))) || "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("sum.balances.use.fak.segment8"))) {
				detBalancesDO.setUseFakSegment8(false);
			}
			if ((getLongValue((BigDecimal) row.get("FAK_SEG9")) == getLongValue((BigDecimal) row.get("COUNTER"))) || "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("sum.balances.use.fak.segment9"))) {
				detBalancesDO.setUseFakSegment9(false);
			}
			if ((getLongValue((BigDecimal) row.get("FAK_SEG10")) == getLongValue((BigDecimal) row.get("COUNTER"))) || "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("sum.balances.use.fak.segment10"))) {
				detBalancesDO.setUseFakSegment10(false);
			}
		}

		// The same counting scheme runs against SLR_EBA_DEFINITIONS for the five attributes:
		// columns EBA_ATTR1 to EBA_ATTR5 and COUNTER, which the Teradata statement must also
		// return.
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			//check for unused det segment attributes
			statementSQL = "SELECT "
					+ "SUM(eba1) EBA_ATTR1 , SUM(eba2) EBA_ATTR2 , SUM(eba3) EBA_ATTR3 , SUM(eba4) EBA_ATTR4 , "
					+ " SUM(eba5) EBA_ATTR5 , MAX(counter) COUNTER "
					+ "FROM ( "
					+ "  \tSELECT "
					+ "COUNT(ED_ATTRIBUTE_1_NAME) eba1, NULL eba2, NULL eba3, NULL eba4, NULL eba5, COUNT(1) counter "
					+ "\tFROM SLR_EBA_DEFINITIONS "
					+ "\tWHERE ED_ATTRIBUTE_1_NAME = 'NOT USED' UNION "
					+ "\tSELECT NULL eba1, COUNT(ED_ATTRIBUTE_2_NAME) eba2, NULL eba3, NULL eba4, NULL eba5, COUNT(1) counter FROM SLR_EBA_DEFINITIONS "
					+ "\tWHERE ED_ATTRIBUTE_2_NAME = 'NOT USED' UNION "
					+ "\tSELECT NULL eba1, NULL eba2, COUNT(ED_ATTRIBUTE_3_NAME) eba3, NULL eba4, NULL eba5, COUNT(1) counter FROM SLR_EBA_DEFINITIONS "
					+ "\tWHERE ED_ATTRIBUTE_3_NAME = 'NOT USED' UNION "
					+ "\tSELECT NULL eba1, NULL eba2, NULL eba3, COUNT(ED_ATTRIBUTE_4_NAME) eba4, NULL eba5, COUNT(1) counter FROM SLR_EBA_DEFINITIONS "
					+ "\tWHERE ED_ATTRIBUTE_4_NAME = 'NOT USED' UNION "
					+ "\tSELECT NULL eba1, NULL eba2, NULL eba3, NULL eba4, COUNT(ED_ATTRIBUTE_5_NAME) eba5, COUNT(1) counter FROM   SLR_EBA_DEFINITIONS "
					+ "\tWHERE ED_ATTRIBUTE_5_NAME = 'NOT USED' UNION "
					+ "\tSELECT NULL, NULL, NULL, NULL, NULL, COUNT(1) counter "
					+ "\tFROM SLR_EBA_DEFINITIONS " + " )";
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = this.prepareSQL(DetBalancesSQLUtilsTeradata.SELECT_EBA_DEFINITIONS_UNUSED_ATTRIBUTES);
		}

		logger.debug("getUnusedSegmentsAndAttr about to execute statement: [" + statementSQL + "]");
		rows.clear();
		rows = findObjects(statementSQL);
		logger.debug("getUnusedSegmentsAndAttr statement executed OK");

		//set value in do
		for (Row ebaRow : rows) {
			// Attributes are cleared by the same test, with det.balances.use.eba.attrN as the
			// message switch. Both result sets set flags on the one DO that is returned.
			if ((getLongValue((BigDecimal) ebaRow.get("EBA_ATTR1")) == getLongValue((BigDecimal) ebaRow.get("COUNTER")))|| "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("det.balances.use.eba.attr1"))) {
				detBalancesDO.setUseEbaAttribute1(false);
			}
			if ((getLongValue((BigDecimal) ebaRow.get("EBA_ATTR2")) == getLongValue((BigDecimal) ebaRow.get("COUNTER")))|| "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("det.balances.use.eba.attr2"))) {
				detBalancesDO.setUseEbaAttribute2(false);
			}
			if ((getLongValue((BigDecimal) ebaRow.get("EBA_ATTR3")) == getLongValue((BigDecimal) ebaRow.get("COUNTER")))|| "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("det.balances.use.eba.attr3"))) {
				detBalancesDO.setUseEbaAttribute3(false);
			}
			if ((getLongValue((BigDecimal) ebaRow.get("EBA_ATTR4")) == getLongValue((BigDecimal) ebaRow.get("COUNTER")))|| "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("det.balances.use.eba.attr4"))) {
				detBalancesDO.setUseEbaAttribute4(false);
			}
			if ((getLongValue((BigDecimal) ebaRow.get("EBA_ATTR5")) == getLongValue((BigDecimal) ebaRow.get("COUNTER")))|| "N".equalsIgnoreCase(MessageResourcesHelper.getMessage("det.balances.use.eba.attr5"))) {
				detBalancesDO.setUseEbaAttribute5(false);
			}
		}

		return detBalancesDO;

	}

	/**
	 * this method returns all slr_entity records for the given user
	 */
	private List<SlrEntitiesDO> getSlrEntities(FDRUser user) {

		logger.debug("getSlrEntities <entry>");

		List<Object> parameters = new LinkedList<Object>();
		parameters.add(new BigDecimal(user.getUserId()));
		List<Row> rows;
		String statementSQL = "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = SumBalancesSQLUtilsOracle.SELECT_SLR_ENTITIES;
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = this.prepareSQL(SumBalancesSQLUtilsTeradata.SELECT_SLR_ENTITIES);
		}

		logger.debug(new StringBuilder().append("getSlrEntities about to execute statement: [").append(statementSQL).append("]").append(" parameters[").append(parameters.toArray()).append("]").toString());
		// The user id is the only bind value.
		rows = findObjects(statementSQL, parameters.toArray());
		logger.debug("getSlrEntities statement executed OK");

		List<SlrEntitiesDO> slrEntitesList = new LinkedList<SlrEntitiesDO>();

		//process rows and loop round inserting into the slrEntitesList
		for (Row slRow : rows) {
			// convert to an SlrEntitiesDO
			if (slRow != null) {
				// Null rows are skipped, so the list can be shorter than the row list. Only entity
				// and short code are copied.
				SlrEntitiesDO slrEntitiesDO = new SlrEntitiesDO();

				slrEntitiesDO.setEntity((String) slRow.get("ENT_ENTITY"));
				slrEntitiesDO.setEntityShortCode((String) slRow.get("ENT_ENTITY_SHORT_CODE"));

				slrEntitesList.add(slrEntitiesDO);

			}//end of if

		}//end of for each row loop
		logger.debug("getSlrEntities <exit>");
		return slrEntitesList;
	}

	/**
	 * Maps each journal row and stamps it with values from the drill-down DO: the report date,
	 * both as the stored string and parsed back into a Date, the three currency display strings
	 * and the source action. Row order is kept.
	 */
	private List<DetBalancesDO> processJournalRows(List<Row> rows, DetBalancesDO dbdo) {

		logger.debug("processJournalRows <entry>");

		List<DetBalancesDO> detList = new LinkedList<DetBalancesDO>();
		DetBalancesDO detBalancesDO = null;
		for (Row row : rows) {
			detBalancesDO = processJournalRow(row);
			detBalancesDO.setStringReportDate(dbdo.getStringReportDate());
			// getDateFromString returns null when the string does not parse, so the report date
			// can be null while its string is set.
			detBalancesDO.setReportDate(getDateFromString(dbdo.getStringReportDate()));
			detBalancesDO.setJournalTransactionCurrDisplay(dbdo.getJournalTransactionCurrDisplay());
			detBalancesDO.setJournalBaseCurrDisplay(dbdo.getJournalBaseCurrDisplay());
			detBalancesDO.setJournalLocalCurrDisplay(dbdo.getJournalLocalCurrDisplay());
			detBalancesDO.setSourceAction(dbdo.getSourceAction());
			detList.add(detBalancesDO);
		}
		logger.debug("processJournalRows <exit>");
		return detList;
	}

	/**
	 * Maps one journal line onto a new DetBalancesDO, reusing the balance fields. Segments,
	 * attributes and account come from the JL_ columns, and the balance date takes the journal's
	 * value date. A null row gives back an empty DO.
	 */
	private DetBalancesDO processJournalRow(Row r) {

		logger.debug("processJournalRow <entry>");
		DetBalancesDO detBalancesDO = new DetBalancesDO();
		if (r != null) {
			detBalancesDO.setLegalEntity((String) r.get("JL_ENTITY"));
			detBalancesDO.setFakSegment1((String) r.get("JL_SEGMENT_1"));
			detBalancesDO.setFakSegment2((String) r.get("JL_SEGMENT_2"));
			detBalancesDO.setFakSegment3((String) r.get("JL_SEGMENT_3"));
			detBalancesDO.setFakSegment4((String) r.get("JL_SEGMENT_4"));
			detBalancesDO.setFakSegment5((String) r.get("JL_SEGMENT_5"));
			detBalancesDO.setFakSegment6((String) r.get("JL_SEGMENT_6"));
			detBalancesDO.setFakSegment7((String) r.get("JL_SEGMENT_7"));
			detBalancesDO.setFakSegment8((String) r.get("JL_SEGMENT_8"));
			detBalancesDO.setFakSegment9((String) r.get("JL_SEGMENT_9"));
			detBalancesDO.setFakSegment10((String) r.get("JL_SEGMENT_10"));
			detBalancesDO.setEbaAttribute1((String) r.get("JL_ATTRIBUTE_1"));
			detBalancesDO.setEbaAttribute2((String) r.get("JL_ATTRIBUTE_2"));
			detBalancesDO.setEbaAttribute3((String) r.get("JL_ATTRIBUTE_3"));
			detBalancesDO.setEbaAttribute4((String) r.get("JL_ATTRIBUTE_4"));
			detBalancesDO.setEbaAttribute5((String) r.get("JL_ATTRIBUTE_5"));
			detBalancesDO.setAccount((String) r.get("JL_ACCOUNT"));
			detBalancesDO.setBalanceDate((Date) r.get("JL_VALUE_DATE"));
			// ////////////////////////////////////////////
			// base currency
			// ////////////////////////////////////////////
			detBalancesDO.setJournalBaseCurr((String) r.get("JL_BASE_CCY"));
			detBalancesDO.setJournalBaseAmount((String) r.get("JL_BASE_AMOUNT"));
			// Rates are set only when present; otherwise the setter is not called and the DO keeps
			// its default.
			if (r.get("JL_BASE_RATE") != null) {
				detBalancesDO.setJournalBaseRate(getDoubleValue((BigDecimal) r.get("JL_BASE_RATE")));
			}
			// //////////////////////////////////////////////
			// Transaction Currency
			// //////////////////////////////////////////////
			detBalancesDO.setJournalTransactionCurr((String) r.get("JL_TRAN_CCY"));
			detBalancesDO.setJournalTransactionAmount((String) r.get("JL_TRAN_AMOUNT"));
			// //////////////////////////////////////////
			// local currency
			// /////////////////////////////////////////
			detBalancesDO.setJournalLocalCurr((String) r.get("JL_LOCAL_CCY"));
			detBalancesDO.setJournalLocalAmount((String) r.get("JL_LOCAL_AMOUNT"));
			if (r.get("JL_LOCAL_RATE") != null) {
				detBalancesDO.setJournalLocalRate(getDoubleValue((BigDecimal) r.get("JL_LOCAL_RATE")));
			}
			detBalancesDO.setJournalDescription((String) r.get("JL_DESCRIPTION"));
			detBalancesDO.setEffectiveDate((Date) r.get("JL_EFFECTIVE_DATE"));
			detBalancesDO.setJournalHeaderId(getLongValue((BigDecimal) r.get("JL_JRNL_HDR_ID")));
			detBalancesDO.setJournalLineNumber(getLongValue((BigDecimal) r.get("JL_JRNL_LINE_NUMBER")));
			detBalancesDO.setJournalReference1((String) r.get("JL_REFERENCE_1"));
			detBalancesDO.setJournalReference2((String) r.get("JL_REFERENCE_2"));
			detBalancesDO.setJournalReference3((String) r.get("JL_REFERENCE_3"));
			detBalancesDO.setJournalReference4((String) r.get("JL_REFERENCE_4"));
			detBalancesDO.setJournalReference5((String) r.get("JL_REFERENCE_5"));
			detBalancesDO.setJournalReference6((String) r.get("JL_REFERENCE_6"));
			detBalancesDO.setJournalReference7((String) r.get("JL_REFERENCE_7"));
			detBalancesDO.setJournalReference8((String) r.get("JL_REFERENCE_8"));
			detBalancesDO.setJournalReference9((String) r.get("JL_REFERENCE_9"));
			detBalancesDO.setJournalReference10((String) r.get("JL_REFERENCE_10"));
			detBalancesDO.setJournalSourceId((String) r.get("JL_SOURCE_JRNL_ID"));
			detBalancesDO.setJournalStatus((String) r.get("JL_JRNL_STATUS"));
			// The attachment flag is true when JRNL_ATTACHMENT_COUNT is above zero: a count of 2
			// gives true, and a count of 0 gives false.
			detBalancesDO.setJournalAttachmentExists(((BigDecimal) (r.get("JRNL_ATTACHMENT_COUNT"))).compareTo(BigDecimal.ZERO) > 0 ? true : false);
		}
		return detBalancesDO;

	}

	/**
	 * Checks that a FAK combination id occurs exactly once. A count of 1 gives true; 0, more than
	 * 1, or no row at all gives false. The id is bound as a string.
	 */
	public boolean validateFakCombinationsID(String fakCombinationsId) {

		logger.debug("validateFakCombinationsID <entry>");

		boolean valid = false;

		String[] parameters = { fakCombinationsId };
		String statementSQL = "";
		List<Row> rows;

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = "SELECT COUNT(*) FAK_COMBINATIONS_COUNT "
					+ "FROM SLR_FAK_COMBINATIONS "
					+ "WHERE FC_FAK_ID = :1 ";
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// The Teradata statement must also name its count column FAK_COMBINATIONS_COUNT.
			statementSQL = this.prepareSQL(DetBalancesSQLUtilsTeradata.SELECT_COUNT_FAK_COMBINATIONS_ID);
		}

		logger.debug("validateFakCombinationsID about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");

		rows = findObjects(statementSQL, parameters);

		logger.debug("validateFakCombinationsID statement executed OK");

		Row countRow = null;

		// An empty result leaves valid at false.
		if (rows.size() > 0) {
			countRow = rows.get(0);

			if (((BigDecimal) countRow.get("FAK_COMBINATIONS_COUNT")).longValue() == 1) {
				valid = true;
			}
		}

		logger.debug("validateFakCombinationsID <exit>");

		return valid;
	}

	/**
	 * parses a yyyyMMddHHmmss string into a date, or returns null if it cannot be parsed
	 */
	private Date getDateFromString(String stringDate) {

		// The initial new Date() is always replaced, either by the parsed value or by null.
		Date newDate = new Date();
		try {
			newDate = ResultsHelper.parseDate(stringDate, "yyyyMMddHHmmss");
		} catch (FDRParsingException pe) {
			newDate = null;
		}
		return newDate;
	}

	/**
	 * Uses the same yyyyMMddHHmmss pattern that getDateFromString parses, so a date survives the
	 * round trip to the second; milliseconds are dropped.
	 */
	private String getStringDateTime(Date date) {
		return ApplicationUtils.formatDate(date, "yyyyMMddHHmmss");
	}

    /**
     * Builds the XLSX sheet. The content goes in before the title line because the header labels
     * in the content set column widths outright, while the title line only widens a column
     * narrower than its own text. This order keeps the wider of the two widths; the reverse order
     * would let the header labels shrink the title columns.
     */
    public void generateDetBalancesXLSX(DetBalancesForm input, Workbook workbook) throws FDRSystemException, RowsExceededException, WriteException {
        logger.debug("generateDetBalancesXLSX <entry>");
        Sheet sheet = workbook.createSheet("Detailed Balances");
        // One style map per workbook; every cell in the sheet looks its style up in it by name.
        Map<String, CellStyle> styles = createStyles(workbook);

        addDetBalancesXlsxContent(sheet, styles, input);
        addDetBalancesXlsxTitleLine(sheet, styles, input);

        logger.debug("generateDetBalancesXLSX <exit>");
    }

    /**
     * Builds the jxl sheet as the workbook's first sheet, at index 0, with the title line in row 0
     * and the grouped content from row 2.
     */
    public void generateDetBalancesXLS(DetBalancesForm input, WritableWorkbook workbook) throws FDRSystemException,
            RowsExceededException, WriteException {
        logger.debug("generateDetBalancesXLS <entry>");
        WritableSheet sheet = workbook.createSheet("Detailed Balances", 0);

        addDetBalancesXlsHeader(sheet, input);
        addDetBalancesXlsContent(sheet, input);

        logger.debug("generateDetBalancesXLS <exit>");
    }

    /**
     * Builds the whole CSV in csvData, then writes it out: the title line, the column label line,
     * then one value line per bean. writeCSVFile pads every line to maxRowWidth and closes the
     * caller's stream when done.
     */
    public void generateDetBalancesCSV(DetBalancesForm input, OutputStream outputStream) throws FDRSystemException,
            RowsExceededException, WriteException, IOException {
        logger.debug("generateDetBalancesCSV <entry>");
        csvData = new ArrayList<ArrayList>();

        addDetBalancesCsvHeader(input, false);

        addDetBalancesCsvContent(input);

        writeCSVFile(outputStream);

        logger.debug("generateDetBalancesCSV <exit>");
    }

    /**
     * Writes the jxl title row: the balance-date label and value in columns 0 and 1, and the
     * report-date label and the current time in columns 4 and 5. All four cells use bold 12-point
     * Arial with the FORMAT2 date format.
     */
    private void addDetBalancesXlsHeader(WritableSheet sheet, DetBalancesForm form) throws RowsExceededException, WriteException {
        WritableFont arial12font = new WritableFont(WritableFont.ARIAL, 12, WritableFont.BOLD);
        WritableCellFormat cf1 = new WritableCellFormat(arial12font, DateFormats.FORMAT2);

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
     * Builds the CSV title line: the balance-date label, the date, an empty cell, the report-date
     * label and the current date and time. When all is true, as in the save-all export, the date
     * comes from getBalanceDateSave; otherwise it comes from getBalanceDate.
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
        // The report timestamp is taken when the line is built, in the global date-time format.
        csvLine.add(ApplicationUtils.formatDate(new Date(), ApplicationUtils.getJavaGlobalDateTimeFormat()));

        // The row-limit note is added only for the on-screen list export. If maxRows were 500 and
        // the list held 501 beans, the note would read First 501 lines returned.
        if (!all && form.getDetBalancesBeansList().size() > FDRBaseActionForm.maxRows) {
            csvLine.add("");
            csvLine.add("First " + (FDRBaseActionForm.maxRows + 1) + " lines returned.");
        }

        // This fixed 6 only raises maxRowWidth. The column label line that follows is always at
        // least 20 cells wide (four fixed key labels plus sixteen amount labels), so that line
        // decides the final width.
        lastCellNum = 6;

        if (lastCellNum > maxRowWidth) {
            maxRowWidth = lastCellNum;
        }

        csvData.add(csvLine);
    }

    /**
     * Writes XLSX row 0 and the print setup. The cells are the balance-date label (column 0), the
     * form's balance date (1), the report-date label (3), the current date and time (4), and the
     * row-limit note (5) when the list holds more than maxRows beans. Column 2 stays empty. Every
     * width check here only widens a column.
     */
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

        // With UNIT_LENGTH at 384, a 13-character label asks for 4992 units; the column is set to
        // that unless it is already wider.
        if (sheet.getColumnWidth(0) <= sTmpHdr.length() * UNIT_LENGTH) {
            sheet.setColumnWidth(0, sTmpHdr.length() * UNIT_LENGTH);
        }

        Cell balDateValueCell = firstRow.createCell(1);
        // The Date is stored as a date cell, and its display follows the title_date style's
        // format.
        balDateValueCell.setCellValue(form.getBalanceDate());

        // The date column is kept at least 10 characters wide (3840 units), and the date-time
        // column at least 20 (7680).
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
        // The report time is the moment the title line is written, after the content rows are
        // already in place.
        repDateValueCell.setCellValue(new Date());
        repDateValueCell.setCellStyle(styles.get("title_date_time"));

        if (sheet.getColumnWidth(4) <= 20 * UNIT_LENGTH) {
            sheet.setColumnWidth(4, 20 * UNIT_LENGTH);
        }

        // The same rule as the CSV note: it is shown only when the list holds more than maxRows
        // beans.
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

    /**
     * Writes the XLSX table: one header row at row 2 and one data row per bean from row 3, with no
     * grouping or totals, unlike the XLS layout. Segment and attribute headers take their names
     * from the first bean, so the list must not be empty.
     */
    private void addDetBalancesXlsxContent(Sheet sheet, Map<String, CellStyle> styles, DetBalancesForm form) throws RowsExceededException,
            WriteException {
        // Row 0 takes the title line, added afterwards, and row 1 stays empty.
        int lineCounter = 2;

        org.apache.poi.ss.usermodel.Row headerRow = sheet.createRow(lineCounter);

        int columnNo = 0;

        renderDetBalancesXlsxHeader(columnNo, headerRow, sheet, styles, form, (DetBalancesBean) form.getDetBalancesBeansList().get(0));

        lineCounter++;
        columnNo = 0;

        renderDetBalancesXlsxValues(columnNo, lineCounter, sheet, styles, form);
    }

    /**
     * Adds the label line, named after the first bean's segment and attribute definitions (so the
     * list must not be empty), raises maxRowWidth to its width, then adds one value line per bean.
     */
    private void addDetBalancesCsvContent(DetBalancesForm form) {
        ArrayList<String> csvLine = new ArrayList<String>();

        int columnNo = renderDetBalancesCsvLabels(csvLine, form, (DetBalancesBean) form.getDetBalancesBeansList().get(0));

        if (columnNo > maxRowWidth) {
            maxRowWidth = columnNo;
        }

        csvData.add(csvLine);

        renderDetBalancesCSVValues(form);
    }

    /**
     * Lays the XLS sheet out in groups, comparing each bean with the one before it. When a level
     * changes, the totals of the previous bean's levels are written first (sub group, then entity
     * and account type, then entity plus a blank row). A new group then gets its key labels, key
     * values and a blank row; a new sub group gets its amount labels; and each bean takes one row.
     * Two beans in one group but different sub groups give: key labels row 2, values row 3, amount
     * labels row 5, bean one row 6, total row 7, labels row 8, bean two row 9, final totals rows
     * 10 to 12.
     */
    private void addDetBalancesXlsContent(WritableSheet sheet, DetBalancesForm form) throws RowsExceededException, WriteException {
        int lineCounter = 2;

        // process all searched records
        for (int i = 0; i < form.getDetBalancesBeansList().size(); i++) {
            DetBalancesBean bean = (DetBalancesBean) form.getDetBalancesBeansList().get(i);

            if (i != 0) {
                DetBalancesBean prevBean = (DetBalancesBean) form.getDetBalancesBeansList().get(i - 1);

                // check for new Sub Group
                if (!bean.getCurrentSubGroup().equals(prevBean.getCurrentSubGroup())) {
                    // Totals start at column 8. Amount rows start at column 1, so column 8 holds
                    // the transaction LTD amount, and columns 9 to 12 hold the base block, or the
                    // local block when base is hidden. The Total label therefore sits just left of
                    // the matching sums.
                    renderTotalsForSubGroup(8, lineCounter, sheet, form, prevBean);

                    lineCounter++;
                }

                // This test runs even when the sub group also changed, so one bean can close up to
                // three levels, each total on its own row.
                if (!bean.getCurrentGroupEntAccType().equals(prevBean.getCurrentGroupEntAccType())) {
                    renderTotalsForAccountEntity(8, lineCounter, sheet, form, prevBean);

                    lineCounter++;
                }

                // check for new Entity
                if (!bean.getCurrentGroupEntity().equals(prevBean.getCurrentGroupEntity())) {
                    renderTotalsForEntity(8, lineCounter, sheet, form, prevBean);

                    // An entity change leaves one blank row after its total.
                    lineCounter += 2;
                }

                // check for new Group
                if (!bean.getCurrentGroup().equals(prevBean.getCurrentGroup())) {
                    // A new group repeats the key labels before its key values, then leaves one
                    // blank row.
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

                // Every bean after the first ends with its amount row, which starts at column 1.
                renderDetBalancesXlsSubHeaderValues(1, lineCounter, sheet, form, bean);

                lineCounter++;
            } else {
                // The first bean always opens a group and a sub group.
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

        // All three levels are closed for the last bean, on consecutive rows, whether or not they
        // changed.
        renderTotalsForAccountEntity(8, lineCounter, sheet, form, (DetBalancesBean) form.getDetBalancesBeansList().get(
                form.getDetBalancesBeansList().size() - 1));
        lineCounter++;

        renderTotalsForEntity(8, lineCounter, sheet, form, (DetBalancesBean) form.getDetBalancesBeansList().get(
                form.getDetBalancesBeansList().size() - 1));
        lineCounter++;
    }

    /**
     * Adds the jxl key label cells. Their cell positions come from DetBalancesXlsLabels, built
     * from col and row. The count returned is col plus the number of cells added, and the caller
     * in this class does not use it. Legal entity, account type and both currencies are always
     * added; each segment or attribute is added only when the form enables it.
     */
    private int renderDetBalancesXlsHeaderLabels(int col, int row, WritableSheet sheet, DetBalancesForm form, DetBalancesBean bean)
            throws RowsExceededException, WriteException {
        int columnNo = col;

        // Built with this bean and true, whereas the amount labels are built with no bean and
        // false.
        DetBalancesXlsLabels labels = new DetBalancesXlsLabels(col, row, form, bean, true);

        sheet.addCell(labels.getlEntity());
        columnNo++;
        sheet.addCell(labels.getlAccountType());
        columnNo++;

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

		/**
		 * Writes the XLSX key labels from col, in the same order as the value cells. Each label
		 * sets its column width outright to its length times UNIT_LENGTH, so a 12-character label
		 * makes the width 4608 even if the column was wider. A segment or attribute label uses the
		 * bean's definition name when it has one, otherwise the default message. Returns the next
		 * free column.
		 */
		private int renderDetBalancesXlsxHeaderLabels (final int col,
				final org.apache.poi.ss.usermodel.Row row, final Sheet sheet, Map<String, CellStyle> styles,
				final DetBalancesForm form, final DetBalancesBean bean)
				throws RowsExceededException, WriteException {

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
				sTmpHdr = MessageResourcesHelper
						.getMessage("label.sum.balances.search.fak.segment1");
				// The bean's definition name replaces the default label whenever it is not empty.
				// The same rule applies to every segment and attribute below.
				if (bean != null && !StringUtils.isEmpty(bean.getFakSegment1Name())) {
					sTmpHdr = bean.getFakSegment1Name();
				}
				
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

			return columnNo;
		}

		/**
		 * Makes the same choice of labels in the same order as the XLSX version, appended to
		 * csvLine without styling. Returns the number added: at least 4 with nothing enabled, and
		 * at most 19 with all ten segments and five attributes.
		 */
		private int renderDetBalancesCsvHeaderLabels(
				final ArrayList<String> csvLine, 
				final DetBalancesForm form,
				final DetBalancesBean bean) {
	
			int columnNo = 0;
			String sTmpHdr = "";
	
			// render only headers for columns included in the report
	
			// Header for Legal Entity (always shown)
			sTmpHdr = MessageResourcesHelper
					.getMessage("label.sum.balances.list.legal.entity");
			csvLine.add(sTmpHdr);
			columnNo++;
	
			// Header for Account Type (always shown)
			sTmpHdr = MessageResourcesHelper
					.getMessage("label.sum.balances.list.account.type");
			csvLine.add(sTmpHdr);
			columnNo++;
	
			// the FAKs that have been selected
			if (form.isUseFakSegment1()) {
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
	
			return columnNo;
		}

		/**
		 * Adds the jxl amount label cells for one sub group, placed by DetBalancesXlsLabels from
		 * column and row. They are built with no bean, so no label depends on row data. The base
		 * and local blocks follow the form's show flags, in step with
		 * renderDetBalancesXlsSubHeaderValues.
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

	/**
	 * Writes one row's key values through the jxl writer, starting at col, in the same column
	 * order as renderDetBalancesXlsHeaderLabels: legal entity, account type, the selected
	 * segments and attributes, base currency, local currency. Returns the next free column.
	 */
	private int renderDetBalancesXlsHeaderValues(int col, int row, WritableSheet sheet, DetBalancesForm form, DetBalancesBean bean) throws RowsExceededException, WriteException {

        // Values go in as plain, unstyled text Labels, so the key row of a group starts at column
        // 0 while its amount rows start at column 1.
        sheet.addCell(new Label(col, row, bean.getLegalEntityDisplay()));
        col++;
        sheet.addCell(new Label(col, row, bean.getAccountType()));
        col++;

        if (form.isUseFakSegment1()) {
            sheet.addCell(new Label(col, row, bean.getFakSegment1Display()));
            col++;
        }
        if (form.isUseFakSegment2()) {
            sheet.addCell(new Label(col, row, bean.getFakSegment2Display()));
            col++;
        }
        if (form.isUseFakSegment3()) {
            sheet.addCell(new Label(col, row, bean.getFakSegment3Display()));
            col++;
        }
        if (form.isUseFakSegment4()) {
            sheet.addCell(new Label(col, row, bean.getFakSegment4Display()));
            col++;
        }
        if (form.isUseFakSegment5()) {
            sheet.addCell(new Label(col, row, bean.getFakSegment5Display()));
            col++;
        }
        if (form.isUseFakSegment6()) {
            sheet.addCell(new Label(col, row, bean.getFakSegment6Display()));
            col++;
        }
        if (form.isUseFakSegment7()) {
            sheet.addCell(new Label(col, row, bean.getFakSegment7Display()));
            col++;
        }
        if (form.isUseFakSegment8()) {
            sheet.addCell(new Label(col, row, bean.getFakSegment8Display()));
            col++;
        }
        if (form.isUseFakSegment9()) {
            sheet.addCell(new Label(col, row, bean.getFakSegment9Display()));
            col++;
        }
        if (form.isUseFakSegment10()) {
            sheet.addCell(new Label(col, row, bean.getFakSegment10Display()));
            col++;
        }
        if (form.isUseEbaAttribute1()) {
            sheet.addCell(new Label(col, row, bean.getEbaAttribute1Display()));
            col++;
        }
        if (form.isUseEbaAttribute2()) {
            sheet.addCell(new Label(col, row, bean.getEbaAttribute2Display()));
            col++;
        }
        if (form.isUseEbaAttribute3()) {
            sheet.addCell(new Label(col, row, bean.getEbaAttribute3Display()));
            col++;
        }
        if (form.isUseEbaAttribute4()) {
            sheet.addCell(new Label(col, row, bean.getEbaAttribute4Display()));
            col++;
        }
        if (form.isUseEbaAttribute5()) {
            sheet.addCell(new Label(col, row, bean.getEbaAttribute5Display()));
            col++;
        }

        // Base and local currency always on
        sheet.addCell(new Label(col, row, bean.getBaseCurrencyDisplay()));
        col++;
        sheet.addCell(new Label(col, row, bean.getLocalCurrencyDisplay()));
        col++;

        return col;
    }

	/**
	 * The message keys of the sixteen sub-header labels, in the order the sub-header values are
	 * written: account code, description, transaction currency, balance type, then the daily,
	 * MTD, YTD and LTD totals in the transaction (4 to 7), base (8 to 11) and local (12 to 15)
	 * currency.
	 */
	private static final String[] SUB_HEADER_LABEL_KEYS = {
			"label.sum.balances.list.account.code", "label.sum.balances.list.account.description",
			"label.sum.balances.list.transaction.currency", "label.sum.balances.list.balance.type",
			"label.sum.balances.list.daily.total", "label.sum.balances.list.mtd.total",
			"label.sum.balances.list.ytd.total", "label.sum.balances.list.ltd.total",
			"label.sum.balances.list.base.daily.total", "label.sum.balances.list.base.mtd.total",
			"label.sum.balances.list.base.ytd.total", "label.sum.balances.list.base.ltd.total",
			"label.sum.balances.list.local.daily.total", "label.sum.balances.list.local.mtd.total",
			"label.sum.balances.list.local.ytd.total", "label.sum.balances.list.local.ltd.total" };

	/**
	 * Writes the styled XLSX sub-header labels, starting at col, in the same column order as
	 * renderDetBalancesXlsxSubHeaderValues. The base and local currency blocks are written only
	 * when the form shows them. The four text columns are as wide as their label, the amounts
	 * 15 characters.
	 */
	private void renderDetBalancesXlsxSubHeaderLabels(int col, org.apache.poi.ss.usermodel.Row row, Sheet sheet, Map<String, CellStyle> styles, DetBalancesForm form) throws RowsExceededException, WriteException {
        int columnNo = col;
        for (int i = 0; i < SUB_HEADER_LABEL_KEYS.length; i++) {
            // && binds tighter than ||, so a key is skipped when its index is 8 to 11 and base is
            // hidden, or 12 and above and local is hidden. With base hidden and local shown,
            // indexes 8 to 11 are skipped and the local labels take the columns right after the
            // transaction LTD label.
            if (i >= 8 && i < 12 && !form.isShowBalBaseCurr() || i >= 12 && !form.isShowBalLocCurr()) {
                continue;
            }
            Cell cell = row.createCell(columnNo);
            String sTmpHdr = MessageResourcesHelper.getMessage(SUB_HEADER_LABEL_KEYS[i]);
            cell.setCellValue(sTmpHdr);
            cell.setCellStyle(styles.get("header"));
            sheet.setColumnWidth(columnNo, (i < 4 ? sTmpHdr.length() : 15) * UNIT_LENGTH);
            columnNo++;
        }
    }

	/**
	 * Writes one bean's key values on row from col, in the same order as the key labels. Returns
	 * the next free column, where the amount cells continue on the same row. A width is raised to
	 * value length times UNIT_LENGTH only when the column is not already wider, and the labels set
	 * theirs first, so each column ends as wide as its label or its widest value, whichever is
	 * larger.
	 */
	private int renderDetBalancesXlsxHeaderValues(int col, org.apache.poi.ss.usermodel.Row row, Sheet sheet, Map<String, CellStyle> styles, DetBalancesForm form, DetBalancesBean bean) throws RowsExceededException, WriteException {

		int columnNo = col;
		
		// create a cell, set its value and style and increment col no.
		org.apache.poi.ss.usermodel.Cell legalEntityCell = row.createCell(columnNo);
		legalEntityCell.setCellValue(bean.getLegalEntityDisplay());
		legalEntityCell.setCellStyle(styles.get("cell"));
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
		
        return columnNo;
        
    }
	
	/**
	 * Appends one bean's key values in the order of renderDetBalancesCsvHeaderLabels and returns
	 * how many it added, so the amounts appended next line up under their labels.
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
	 * Writes the account, description, transaction currency and descriptive balance type as text,
	 * then the amounts as numbers in the #,##0.000 format: the four transaction amounts always,
	 * then the base and local blocks when the form shows them. Each amount string goes through
	 * convertStrToDouble. A result below zero takes the red format, so (12.5) is written as -12.5
	 * in red; zero and above use the plain one.
	 */
	private void renderDetBalancesXlsSubHeaderValues(int col, int row, WritableSheet sheet, DetBalancesForm form, DetBalancesBean bean) throws RowsExceededException, WriteException {
        
        // Red Font
        WritableFont wf =  new WritableFont(WritableFont.ARIAL);
        wf.setColour (Colour.RED);
        
        // Both cell formats are built on every call, and the red one shares the same number
        // format.
        NumberFormat nf = new NumberFormat("#,##0.000");
        WritableCellFormat wcfN = new WritableCellFormat(nf);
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
        
        // The base block appears only when shown, so with base hidden the local amounts move four
        // columns left, which matches the amount labels and the totals layout.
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
    /**
     * XLSX counterpart of the amount writer, continuing the bean's row after its key columns. Text
     * cells take the cell style, and amount cells take cell_number or cell_number_neg by sign.
     * Widths follow the raw string length rather than the number, so an 11-character amount string
     * such as (1,000.210) widens a narrower column to 4224.
     */
    private void renderDetBalancesXlsxSubHeaderValues(int col, org.apache.poi.ss.usermodel.Row row, Sheet sheet, Map<String,CellStyle> styles, DetBalancesForm form, DetBalancesBean bean)
            throws RowsExceededException, WriteException {

        int columnNo=col;
        //Cell values
        Cell accountCell = row.createCell(columnNo);
        accountCell.setCellValue(bean.getAccount());
        accountCell.setCellStyle(styles.get("cell"));
        if (sheet.getColumnWidth(columnNo)<=bean.getAccount().length()*UNIT_LENGTH) {
            sheet.setColumnWidth(columnNo, bean.getAccount().length()*UNIT_LENGTH);
        }
        columnNo++;

        Cell accountDescCell = row.createCell(columnNo);
        accountDescCell.setCellValue(bean.getAccountDescription());
        accountDescCell.setCellStyle(styles.get("cell"));
        if (bean.getAccountDescription()!=null &&  sheet.getColumnWidth(columnNo)<=bean.getAccountDescription().length()*UNIT_LENGTH) {
            sheet.setColumnWidth(columnNo, bean.getAccountDescription().length()*UNIT_LENGTH);
        }
        columnNo++;

        Cell tranCurrCell = row.createCell(columnNo);
        tranCurrCell.setCellValue(bean.getTransactionCurrencyDisplay());
        tranCurrCell.setCellStyle(styles.get("cell"));
        if (sheet.getColumnWidth(columnNo)<=bean.getTransactionCurrencyDisplay().length()*UNIT_LENGTH) {
            sheet.setColumnWidth(columnNo, bean.getTransactionCurrencyDisplay().length()*UNIT_LENGTH);
        }
        columnNo++;

        Cell balanceTypeCell = row.createCell(columnNo);
        balanceTypeCell.setCellValue(bean.getDescriptiveBalanceType());
        balanceTypeCell.setCellStyle(styles.get("cell"));
        if (sheet.getColumnWidth(columnNo)<=bean.getDescriptiveBalanceType().length()*UNIT_LENGTH) {
            sheet.setColumnWidth(columnNo, bean.getDescriptiveBalanceType().length()*UNIT_LENGTH);
        }
        columnNo++;

        Cell amntTranCell = row.createCell(columnNo);
        amntTranCell.setCellValue(convertStrToDouble(bean.getDailyTotal()));
        amntTranCell.setCellStyle(convertStrToDouble(bean.getDailyTotal())>=0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
        if (sheet.getColumnWidth(columnNo)<=bean.getDailyTotal().length()*UNIT_LENGTH) {
            sheet.setColumnWidth(columnNo, bean.getDailyTotal().length()*UNIT_LENGTH);
        }
        columnNo++;

        Cell mtdTranCell = row.createCell(columnNo);
        mtdTranCell.setCellValue(convertStrToDouble(bean.getMtdTotal()));
        mtdTranCell.setCellStyle(convertStrToDouble(bean.getMtdTotal())>=0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
        if (sheet.getColumnWidth(columnNo)<=bean.getMtdTotal().length()*UNIT_LENGTH) {
            sheet.setColumnWidth(columnNo, bean.getMtdTotal().length()*UNIT_LENGTH);
        }
        columnNo++;

        Cell ytdTranCell = row.createCell(columnNo);
        ytdTranCell.setCellValue(convertStrToDouble(bean.getYtdTotal()));
        ytdTranCell.setCellStyle(convertStrToDouble(bean.getYtdTotal())>=0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
        if (sheet.getColumnWidth(columnNo)<=bean.getYtdTotal().length()*UNIT_LENGTH) {
            sheet.setColumnWidth(columnNo, bean.getYtdTotal().length()*UNIT_LENGTH);
        }
        columnNo++;


        Cell ltdTranCell = row.createCell(columnNo);
        ltdTranCell.setCellValue(convertStrToDouble(bean.getLtdTotal()));
        ltdTranCell.setCellStyle(convertStrToDouble(bean.getLtdTotal())>=0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
        if (sheet.getColumnWidth(columnNo)<=bean.getLtdTotal().length()*UNIT_LENGTH) {
            sheet.setColumnWidth(columnNo, bean.getLtdTotal().length()*UNIT_LENGTH);
        }
        columnNo++;


        // As in the XLS writer, the base block is written only when shown, and the local block
        // then follows directly after the transaction amounts.
        if (form.isShowBalBaseCurr()){
            Cell amntBaseCell = row.createCell(columnNo);
            amntBaseCell.setCellValue(convertStrToDouble(bean.getBaseDaily()));
            amntBaseCell.setCellStyle(convertStrToDouble(bean.getBaseDaily())>=0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
            if (sheet.getColumnWidth(columnNo)<=bean.getBaseDaily().length()*UNIT_LENGTH) {
                sheet.setColumnWidth(columnNo, bean.getBaseDaily().length()*UNIT_LENGTH);
            }
            columnNo++;

            Cell mtdBaseCell = row.createCell(columnNo);
            mtdBaseCell.setCellValue(convertStrToDouble(bean.getBaseMTD()));
            mtdBaseCell.setCellStyle(convertStrToDouble(bean.getBaseMTD())>=0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
            if (sheet.getColumnWidth(columnNo)<=bean.getBaseMTD().length()*UNIT_LENGTH) {
                sheet.setColumnWidth(columnNo, bean.getBaseMTD().length()*UNIT_LENGTH);
            }
            columnNo++;

            Cell ytdBaseCell = row.createCell(columnNo);
            ytdBaseCell.setCellValue(convertStrToDouble(bean.getBaseYTD()));
            ytdBaseCell.setCellStyle(convertStrToDouble(bean.getBaseYTD())>=0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
            if (sheet.getColumnWidth(columnNo)<=bean.getBaseYTD().length()*UNIT_LENGTH) {
                sheet.setColumnWidth(columnNo, bean.getBaseYTD().length()*UNIT_LENGTH);
            }
            columnNo++;

            Cell ltdBaseCell = row.createCell(columnNo);
            ltdBaseCell.setCellValue(convertStrToDouble(bean.getBaseLTD()));
            ltdBaseCell.setCellStyle(convertStrToDouble(bean.getBaseLTD())>=0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
            if (sheet.getColumnWidth(columnNo)<=bean.getBaseLTD().length()*UNIT_LENGTH) {
                sheet.setColumnWidth(columnNo, bean.getBaseLTD().length()*UNIT_LENGTH);
            }
            columnNo++;


        }
        if (form.isShowBalLocCurr()){
            Cell amntLocalCell = row.createCell(columnNo);
            amntLocalCell.setCellValue(convertStrToDouble(bean.getLocalDaily()));
            amntLocalCell.setCellStyle(convertStrToDouble(bean.getLocalDaily())>=0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
            if (sheet.getColumnWidth(columnNo)<=bean.getLocalDaily().length()*UNIT_LENGTH) {
                sheet.setColumnWidth(columnNo, bean.getLocalDaily().length()*UNIT_LENGTH);
            }
            columnNo++;

            Cell mtdLocalCell = row.createCell(columnNo);
            mtdLocalCell.setCellValue(convertStrToDouble(bean.getLocalMTD()));
            mtdLocalCell.setCellStyle(convertStrToDouble(bean.getLocalMTD())>=0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
            if (sheet.getColumnWidth(columnNo)<=bean.getLocalMTD().length()*UNIT_LENGTH) {
                sheet.setColumnWidth(columnNo, bean.getLocalMTD().length()*UNIT_LENGTH);
            }
            columnNo++;

            Cell ytdLocalCell = row.createCell(columnNo);
            ytdLocalCell.setCellValue(convertStrToDouble(bean.getLocalYTD()));
            ytdLocalCell.setCellStyle(convertStrToDouble(bean.getLocalYTD())>=0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
            if (sheet.getColumnWidth(columnNo)<=bean.getLocalYTD().length()*UNIT_LENGTH) {
                sheet.setColumnWidth(columnNo, bean.getLocalYTD().length()*UNIT_LENGTH);
            }
            columnNo++;

            Cell ltdLocalCell = row.createCell(columnNo);
            ltdLocalCell.setCellValue(convertStrToDouble(bean.getLocalLTD()));
            ltdLocalCell.setCellStyle(convertStrToDouble(bean.getLocalLTD())>=0 ? styles.get("cell_number") : styles.get("cell_number_neg"));
            if (sheet.getColumnWidth(columnNo)<=bean.getLocalLTD().length()*UNIT_LENGTH) {
                sheet.setColumnWidth(columnNo, bean.getLocalLTD().length()*UNIT_LENGTH);
            }
        }
    }
    /**
     * Appends all sixteen amount fields whatever the form's base and local flags, matching
     * renderDetBalancesCsvSubHeaderLabels. Amounts go out as the raw strings the bean holds, so
     * the CSV keeps their text form, parentheses included, where the spreadsheet exports turn them
     * into numbers.
     */
    private int renderDetBalancesCsvSubHeaderValues(int col, ArrayList<String> csvLine, DetBalancesForm form, DetBalancesBean bean){
        //Cell values
        int columnNo=col;
        csvLine.add(bean.getAccount());
        columnNo++;

        csvLine.add(bean.getAccountDescription());
        columnNo++;

        csvLine.add( bean.getTransactionCurrencyDisplay());
        columnNo++;

        csvLine.add( bean.getDescriptiveBalanceType());
        columnNo++;

        csvLine.add( bean.getDailyTotal());
        columnNo++;

        csvLine.add( bean.getMtdTotal());
        columnNo++;

        csvLine.add( bean.getYtdTotal());
        columnNo++;

        csvLine.add( bean.getLtdTotal());
        columnNo++;

        csvLine.add( bean.getBaseDaily());
        columnNo++;

        csvLine.add( bean.getBaseMTD());
        columnNo++;

        csvLine.add( bean.getBaseYTD());
        columnNo++;

        csvLine.add( bean.getBaseLTD());
        columnNo++;

        csvLine.add( bean.getLocalDaily());
        columnNo++;

        csvLine.add( bean.getLocalMTD());
        columnNo++;

        csvLine.add( bean.getLocalYTD());
        columnNo++;

        csvLine.add( bean.getLocalLTD());

        return columnNo;
    }
    /**
     * Appends the sixteen sub-header labels in the same order as renderDetBalancesCsvSubHeaderValues
     * writes its fields, whatever the base and local currency flags say. Returns the next column.
     */
    private int renderDetBalancesCsvSubHeaderLabels(int col, ArrayList<String> csvLine, DetBalancesForm form) {
        for (String key : SUB_HEADER_LABEL_KEYS) {
            csvLine.add(MessageResourcesHelper.getMessage(key));
        }
        return col + SUB_HEADER_LABEL_KEYS.length;
    }
    /**
     * Writes a sub group's totals from the bean's getSumBalancesBean on one row from col: a Total
     * label, then the four base sums when base is shown, then the four local sums when local is
     * shown. With base hidden, the label moves to just before the local sums; with both hidden,
     * nothing is written. Negative sums use the red format, as in the detail rows.
     */
    private void renderTotalsForSubGroup(int col, int row, WritableSheet sheet, DetBalancesForm form, DetBalancesBean bean) throws RowsExceededException, WriteException {
        WritableFont wf = new WritableFont(WritableFont.ARIAL);
        wf.setColour(Colour.RED);

        NumberFormat nf = new NumberFormat ("#,##0.000");
        WritableCellFormat wcfN = new WritableCellFormat (nf);
        WritableCellFormat wcfNRed = new WritableCellFormat (wf,nf);

        if (form.isShowBalBaseCurr()){
            Label lTotalSubGroup = new Label(col, row, "Total");
            sheet.addCell(lTotalSubGroup);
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
     * Same layout, using getSumBalancesBeanByEntAccType. The label names the account type only
     * when the base sums are shown; with base hidden and local shown it is a plain Total.
     */
    private void renderTotalsForAccountEntity(int col, int row, WritableSheet sheet, DetBalancesForm form, DetBalancesBean bean) throws RowsExceededException, WriteException  {
        WritableFont wf = new WritableFont(WritableFont.ARIAL);
        wf.setColour(Colour.RED);

        NumberFormat nf = new NumberFormat ("#,##0.000");
        WritableCellFormat wcfN = new WritableCellFormat (nf);
        WritableCellFormat wcfNRed = new WritableCellFormat (wf,nf);

        if(form.isShowBalBaseCurr()){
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
		jxl.write.NumberFormat nf = new jxl.write.NumberFormat("#,##0.000");
		WritableCellFormat wcfN = new WritableCellFormat(nf);
		WritableCellFormat wcfNRed = new WritableCellFormat(wf, nf);

		// Uses getSumBalancesBeanByEntity. As with account type, the entity name appears in the
		// label only beside the base sums; with base hidden, the local sums follow a plain Total
		// label.
		if (form.isShowBalBaseCurr())
		{
			Label lTotalSubGroup = new Label(col, row, "Total for Entity " + bean.getLegalEntityDisplay());
			sheet.addCell(lTotalSubGroup);
			col++;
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
			// Key values come first, then the amounts continue from the returned column, all on
			// one line per bean.
			columnNo = renderDetBalancesCsvHeaderValues(csvLine, form, sbean);
			columnNo = renderDetBalancesCsvSubHeaderValues(columnNo, csvLine, form, sbean);

			// maxRowWidth is only raised, so writeCSVFile pads every line to the widest line
			// built.
			if (columnNo > maxRowWidth)
			{
				maxRowWidth = columnNo;
			}

			csvData.add(csvLine);
			// Reset for the next bean, which also gets a new csvLine.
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

			// One sheet row per bean, counting down from the given row; the amounts continue on
			// the same row after the key columns.
			org.apache.poi.ss.usermodel.Row dataRow = sheet.createRow(row);
			DetBalancesBean sbean = (DetBalancesBean) form.getDetBalancesBeansList().get(i);
			columnNo = renderDetBalancesXlsxHeaderValues(columnNo, dataRow, sheet, styles, form, sbean);
			renderDetBalancesXlsxSubHeaderValues(columnNo, dataRow, sheet, styles, form, sbean);

			row++;
			// Only the first row starts at col; every later row starts at column 0.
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
		// Key labels are named from bean and the sixteen amount labels follow. Returns the line's
		// total width, which the callers use to raise maxRowWidth.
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
		// Key labels always start at column 0, whatever col is; the amount labels continue at the
		// column they return.
		columnNo = renderDetBalancesXlsxHeaderLabels(0, row, sheet, styles, form, bean);
		renderDetBalancesXlsxSubHeaderLabels(columnNo, row, sheet, styles, form);

	}

	/**
	 * create a library of cell styles
	 */
	private static Map<String, CellStyle> createStyles(Workbook wb)
	{
		// Style names used by the XLSX writers: title (bold 12-point Arial, left), header (bold
		// 11-point on a light cornflower blue fill, wrapped), cell (11-point, left, wrapped),
		// cell_number and cell_number_neg (right-aligned amounts in the application amount format,
		// the second in red), and title_date and title_date_time (bold, right, in the global date
		// or date-time format). Looking up any other name returns null.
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
		// Both number styles use the same amount format string, so a change to
		// ApplicationUtils.getAmountFormatString reaches every amount cell.
		DataFormat format = wb.createDataFormat();
		style.setDataFormat(format.getFormat(ApplicationUtils.getAmountFormatString()));
		styles.put("cell_number", style);

		Font negativeCellFont = wb.createFont();
		negativeCellFont.setFontHeightInPoints((short) 11);
		negativeCellFont.setFontName("Arial");
		negativeCellFont.setColor(IndexedColors.RED.getIndex());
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
		style.setDataFormat(wb.createDataFormat().getFormat(ApplicationUtils.getJavaGlobalDateFormat()));
		styles.put("title_date", style);

		style = wb.createCellStyle();
		style.setAlignment(CellStyle.ALIGN_RIGHT);
		style.setFont(titleFont);
		style.setDataFormat(wb.createDataFormat().getFormat(ApplicationUtils.getJavaGlobalDateTimeFormat()));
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

		// The parse pattern is the same one the XLS amount cells are formatted with.
		DecimalFormat fmt = new DecimalFormat("#,##0.000");

		// Only the last character is dropped, whatever it is, before the opening bracket becomes a
		// minus: (1,000.21) gives -1,000.21, which parses to -1000.21. A null value reads as 0.
		if (value != null)
		{
			if (value.startsWith("("))
			{ //(1,000.21)
				value = value.substring(0, value.length() - 1);
				newValue = value.replace("(", "-"); //remove ( and ) 1,000.21 and set the - neg sign
			}
			else
			{
				newValue = value;
			}
		}
		else
		{
			newValue = "0";
		}

		try
		{
			// DecimalFormat.parse reads from the start and stops at the first character it cannot
			// use. Grouping commas are accepted, and trailing text such as 12.5 USD gives 12.5.
			// Text with no leading number, an empty string included, throws ParseException.
			ret = fmt.parse(newValue).doubleValue();
			return ret;

		}
		catch (ParseException e)
		{
			logger.error(e.getMessage());
			e.printStackTrace();
			// A parse failure is logged and read as 0, so the spreadsheets show a plain zero for
			// that amount.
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

			// OutputStreamWriter without a charset uses the platform's default character encoding.
			outWriter = new OutputStreamWriter(outputStream);
			bw = new BufferedWriter(outWriter);

			for (int i = 0; i < csvData.size(); i++)
			{

				buffer = new StringBuffer();

				line = (ArrayList<String>) csvData.get(i);

				// Every line is padded to maxRowWidth cells. With maxRowWidth 4, the line [a, b]
				// is written a,b,, and a null cell becomes empty.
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
					// The separator goes between cells only, never after the last one.
					if (j < (maxRowWidth - 1))
					{
						buffer.append(separator);
					}
				}
				// trim strips leading and trailing whitespace only; trailing separators stay.
				bw.write(buffer.toString().trim());

				if (i < csvData.size() - 1)
				{
					bw.newLine(); //don't add a carriage return at the end of the last line
				}
			}
		}
		finally
		{
			// Closing the BufferedWriter also closes the OutputStreamWriter and the caller's
			// output stream beneath it.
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

		// A field that holds a double quote has each quote doubled and is wrapped in quotes as a
		// whole, so a"b becomes "a""b".
		if (field.contains("\""))
		{

			// In the replacement string each backslash escapes the quote after it, so every quote
			// is replaced by two quotes.
			buffer = new StringBuffer(field.replaceAll("\"", "\\\"\\\""));
			buffer.insert(0, "\"");
			buffer.append("\"");

		}
		else
		{
			buffer = new StringBuffer(field);
			// A field without quotes is wrapped only when it holds the separator or a line feed.
			if ((buffer.indexOf(separator) > -1) || (buffer.indexOf("\n") > -1))
			{
				buffer.insert(0, "\"");
				buffer.append("\"");
			}

		}

		// Trimming after wrapping leaves whitespace inside the quotes alone, while an unquoted
		// field loses its leading and trailing spaces.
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
		parameters.add(new BigDecimal(user.getUserId())); // the logged in user's id as the query parameter

		logger.debug("getDetBalancesByFilteredCriteria about to execute query");
		String statementSQL = "";
		Row row;

		// Every dialect other than Oracle gets the Teradata statement here.
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			statementSQL = DetBalancesSQLUtilsOracle.getFilteredDetBalancesQuerySqlStatementSaveAll(filter);
		else
		statementSQL = prepareSQL(DetBalancesSQLUtilsTeradata.getFilteredDetBalancesQuerySqlStatementSaveAll(conn, filter));

		int columnNo = 0;
		ArrayList<String> csvLine = null;

		// The writer wraps the caller's stream and is closed in finally, which closes that stream
		// too.
		Writer outWriter = new OutputStreamWriter(outputStream);
		BufferedWriter bw = new BufferedWriter(outWriter);
		ArrayList<String> line = null;
		StringBuffer buffer = null;
		String csvLineElement = null;

		// One Row instance is cleared and refilled for each result row. processDetBalancesRow
		// reads its values into a new DO before the next row overwrites them.
		row = new Row();
		long counter = 0;

		try
		{

			// TERADATA
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{

				// The same Teradata locking as the screen query, taken on this method's own
				// connection.
				conn.setAutoCommit(false);
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_FAK_COMBINATIONS FOR WRITE;" + "LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_FAK_DAILY_BALANCES FOR WRITE;" + "LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_EBA_DAILY_BALANCES FOR WRITE;" + "LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_FAK_DEFINITIONS FOR WRITE;" + "LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_EBA_COMBINATIONS FOR WRITE;" + "LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_EBA_DEFINITIONS FOR WRITE;");
			}

			logger.debug("getDetBalancesByFilteredCriteria about to execute query: " + statementSQL + " parameters[" + parameters.toArray() + "]");
			// A plain PreparedStatement with no row limit is used instead of findObjects, so the
			// save-all export streams every matching row.
			st = conn.prepareStatement(statementSQL);

			if (parameters.toArray() != null)
			{
				for (int i = 0; i < parameters.toArray().length; i++)
				{
					// Bind positions are 1-based, so the user id goes to position 1.
					setTransformedObject(st, i + 1, parameters.toArray()[i]);
				}
			}

			rs = st.executeQuery();
			rs.setFetchDirection(ResultSet.FETCH_FORWARD);
			// Rows are read forward and fetched 10000 at a time, as a hint to the driver.
			rs.setFetchSize(10000);

			while (rs.next())
			{
				row.clear();
				// Builds the Row map by hand: the keys are upper-cased column names, matching the
				// names processDetBalancesRow reads.
				for (int i = 0; i < rs.getMetaData().getColumnCount(); i++)
				{
					// Only CHAR columns get the length check; every other type goes straight
					// through typeTransformToJava.
					if (rs.getMetaData().getColumnTypeName(i + 1).equals("CHAR"))
					{
						// A CHAR value longer than the column's display size is cut to that size
						// and stored without typeTransformToJava. For a display size of 10, a
						// 12-character value keeps its first 10 characters.
						if ((rs.getObject(i + 1) != null) && (((String) rs.getObject(i + 1)).length() > rs.getMetaData().getColumnDisplaySize(i + 1)))
						{ // truncate CHAR values longer than the column's display size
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
				// The same mapping as the screen query, then copied by property name onto a view
				// bean for the CSV renderers.
				DetBalancesDO dbdo = processDetBalancesRow(row, filter);

				try
				{
					BeanUtils.copyProperties(detBalancesBean, dbdo);
				}
				catch (IllegalAccessException e)
				{
					// An IllegalAccessException is only logged, and the row is still written from
					// whatever properties were copied.
					logger.error("getDetBalancesCSV: ", e);
				}

				// Runs once, before the first data line. csvData is reset to the title line and
				// the label line, both are written out at once, and counter moves to 1 so the
				// block does not run again. With no result rows nothing is written at all, not
				// even the title line.
				if (counter == 0)
				{
					csvData = new ArrayList<ArrayList>();
					addDetBalancesCsvHeader(form, true);

					csvLine = new ArrayList<String>();
					columnNo = renderDetBalancesCsvLabels(csvLine, form, detBalancesBean);

					// The label line's width, at least 20, sets how many cells every later line is
					// padded to.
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

						// Unlike writeCSVFile, every line here, the last one included, ends with a
						// line break.
						bw.newLine();
					}

					counter++;

				}

				// csvLine is created in the first-row block, so it exists from the first data row
				// onward and is reused for every line.
				csvLine.clear();
				columnNo = renderDetBalancesCsvHeaderValues(csvLine, form, detBalancesBean);
				renderDetBalancesCsvSubHeaderValues(columnNo, csvLine, form, detBalancesBean);
				buffer = new StringBuffer();
				// Padding and escaping match writeCSVFile: maxRowWidth cells, empty for null or
				// missing values, with separators only between cells.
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

				// counter includes one step for the header block, so the first flush comes after
				// 9999 data lines and then one after every 10000 more.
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
			// Code 2646 adds the max-rows message, and the lines already written are kept, then
			// flushed and closed in finally. Any other SQL error is rethrown.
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
			throw new FDRSystemException("Unable to write the CSV export in the getDetBalancesCSV", e);
		}
		catch (InvocationTargetException e)
		{
			logger.error("getDetBalancesSCV: ", e);
			throw new FDRSystemException("Unable to copy the balance properties in the getDetBalancesCSV", e);
		}
		finally
		{
			// Runs on every path: it flushes and closes the writer, and with it the caller's
			// stream, then closes the connection.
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
