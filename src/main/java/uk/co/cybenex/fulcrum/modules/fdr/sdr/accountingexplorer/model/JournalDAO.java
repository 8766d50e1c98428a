/*
 * Reads journal headers and lines from the database into JournalDO and JournalLineDO objects, and
 * exports journals line by line to an Apache POI sheet or to a CSV stream. Each query takes its
 * SQL from a Teradata or an Oracle branch and binds positional parameters through the inherited
 * findObjects. Both exports write one row per journal line: the journal's own columns, fixed line
 * columns, one column per JournalMetaDO entry, then currency, amount and rate columns. CSV rows
 * build up in the instance fields csvData and maxRowWidth until writeCSVFile pads, escapes and
 * writes them, so CSV exports on one instance must run one at a time.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.PrintSetup;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.JournalBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.JournalListForm;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalMetaDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.CurrencyHelper;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * This class handle database access of Journal Objects
 */

public class JournalDAO extends GenericDAO implements Globals{

  /** Class logger */
  private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(JournalDAO.class);

  /**
   * Width multiplier per character of text when sizing sheet columns; POI measures widths in 1/256
   * of a character, so a 10-character value asks for 10 * 384 = 3840 units. Header labels set
   * their column width outright with it, and value cells only ever widen a column with it.
   */
  private static int UNIT_LENGTH = 384;
  /**
   * Starting value of the separator field; writeCSVFile puts it between fields and
   * escapeEmbeddedCharacters quotes any field that contains it, so changing it changes both the
   * layout and the quoting rule.
   */
  private static final String DEFAULT_SEPARATOR = ",";

//csv data buffer to handle rows
  private ArrayList<ArrayList> csvData = null;
  //csv number of columns
  private int maxRowWidth = 0;
  //csv separator character
  private String separator = DEFAULT_SEPARATOR;

  /**
   * Converts while keeping null as null, so a missing database amount stays absent instead of
   * becoming 0.0; a non-null value loses BigDecimal precision beyond what a double holds.
   */
  private Double getDoubleValue(BigDecimal value){
    if (value != null){
      return value.doubleValue();
    }else{
      return null;
    }
  }
  /**
   * Returns the journals matching the given filter criteria.
   *
   * @param filter -  a lightweight querybean which contains all specific search
   * criteria
   * @param user - the user whose id is passed as the first query parameter
   * @return - a List containing populated Journal objects
   */
  public List<JournalDO> getJournalsByFilteredCriteria(JournalListDO filter,
      FDRUser user) throws FDRSystemException {

    // Returns the journals matching the filter: an empty list when nothing matches, never null.
    logger.debug("getJournalsByFilteredCriteria <entry>");
    // Starts empty and is replaced only when the query returned rows, so callers can iterate the
    // result without a null check.
    List<JournalDO> journals = new LinkedList<JournalDO>();

    // Positional bind list: findObjects pairs its entries with the statement's placeholders by
    // position, so the order of the adds below has to match the order the SQL expects.
    List<Object> parameters = new LinkedList<Object>();

    // first parameter is the user id
    parameters.add(new BigDecimal(user.getUserId()));

    String statementSQL = "";

    // Only the Teradata and Oracle branches choose a statement; the SQL builder receives both the
    // filter and the parameter list, so any values it binds for the filter follow the user id
    // already in the list.
    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
    	statementSQL = prepareSQL(JournalSQLUtilsTeradata.getFilteredJournalListSQLStatement(filter, parameters));
    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
    	statementSQL = prepareSQL(JournalSQLUtilsOracle.getFilteredJournalListSQLStatement(filter, parameters));
    }

    // The logged text holds the full statement and every bound value, including the user id,
    // whenever debug logging is on.
    logger.debug("getJournalsByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:" +
        Arrays.toString(parameters.toArray()) + "]");

    // Rows are read back below by upper-case column names such as JH_JRNL_ID, so the selected
    // columns and their aliases in both SQL variants must keep those names.
    List<Row> rows = findObjects(statementSQL, parameters.toArray());

    logger.debug("getJournalsByFilteredCriteria statement executed OK");

    // With no rows the empty list from above is returned as is; otherwise every row is mapped in
    // order.
    if(rows.size() > 0){
      journals =  processJournalsRows(rows);
    }

    logger.debug("getJournalsByFilteredCriteria <exit>");

    return journals;
  }

  /**
   * Maps each row through processJournalRow and keeps the query's order, so the result has exactly
   * one JournalDO per row; an empty input gives an empty list.
   */
  private List<JournalDO> processJournalsRows(List<Row> journalRows){
		logger.debug("processJournalsRows <entry>");

    List<JournalDO> journals = new LinkedList<JournalDO>();
    JournalDO journalDO = null;

    for(Row journalRow : journalRows){
      journalDO = processJournalRow(journalRow);
      journals.add(journalDO);
    }

		logger.debug("processJournalsRows <exit>");

    return journals;
  }

  /**
   * Builds one JournalDO from a result row; a null row yields a JournalDO with no fields set
   * instead of an exception.
   */
  private JournalDO processJournalRow(Row journalRow){
		logger.debug("processJournalRow <entry>");

    JournalDO journalDO = new JournalDO();

    if (journalRow != null) {
      // The numeric journal id comes back as a BigDecimal and is stored as a string through
      // getLongString; later queries turn that string back into a BigDecimal bind value.
      journalDO.setJournalId(getLongString((BigDecimal) journalRow.get("JH_JRNL_ID")));
      journalDO.setJournalType((String) journalRow.get("JH_JRNL_TYPE"));
      journalDO.setEffectiveDate((Date) journalRow.get("JH_JRNL_DATE"));
      journalDO.setEntity((String) journalRow.get("JH_JRNL_ENTITY"));
      journalDO.setProcessId((String) journalRow.get("JH_JRNL_PROCESS_ID"));
      journalDO.setStatus((String) journalRow.get("JH_JRNL_STATUS"));
      journalDO.setStatusText((String) journalRow.get("STATUS_DESC"));
      journalDO.setDescription((String) journalRow.get("JH_JRNL_DESCRIPTION"));
      journalDO.setSourceSystem((String)journalRow.get("JH_JRNL_SOURCE"));
      journalDO.setAuthorisedBy((String) journalRow.get("JH_JRNL_AUTHORISED_BY"));
      journalDO.setAuthorisedOn((Date) journalRow.get("JH_JRNL_AUTHORISED_ON"));
      journalDO.setTotalDebits((BigDecimal) journalRow.get("JH_JRNL_TOTAL_HASH_DEBIT"));
      journalDO.setTotalCredits((BigDecimal) journalRow.get("JH_JRNL_TOTAL_HASH_CREDIT"));
      // The line count is unboxed straight from the BigDecimal, so the row must carry
      // JH_JRNL_TOTAL_LINES; every other column here may be absent and is stored as null.
      journalDO.setTotalLines(((BigDecimal) journalRow.get("JH_JRNL_TOTAL_LINES")).intValue());
      journalDO.setCreatedBy((String) journalRow.get("JH_CREATED_BY"));
      journalDO.setCreatedOn((Date) journalRow.get("JH_CREATED_ON"));
      journalDO.setUpdatedBy((String) journalRow.get("JH_AMENDED_BY"));
      journalDO.setUpdatedOn((Date) journalRow.get("JH_AMENDED_ON"));
      journalDO.setPostingDate((Date) journalRow.get("JH_BUS_POSTING_DATE"));
      journalDO.setJournalTypeManualFlag((String) journalRow.get("JT_MADJ_IND"));
      journalDO.setJournalTypeName((String) journalRow.get("JT_NAME"));
      journalDO.setSourceJournalId((String) journalRow.get("JH_JRNL_SOURCE_JRNL_ID"));

      // Only Teradata rows fill entityDisplay; on Oracle it stays unset, which is why the XLSX and
      // CSV writers show getEntity for Oracle and getEntityDisplay for Teradata.
      if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
      	//Teradata rows also carry the entity short code

      	journalDO.setEntityDisplay((String) journalRow.get("ENT_ENTITY_SHORT_CODE"));
      }

    }

    // The returned object is always new; nothing in it is shared with the row.
    return journalDO;
  }

  /**
   * This method will retrieve a single journal record
   *
   * @param input  requires journalid to be set
   *
   * @return  methods returns a journal object
   */
  public JournalDO getJournalHeader(JournalDO input) {
  	// Looks up one header by the journal id of the input and keeps only the first returned row;
  	// when none match, an empty JournalDO is returned that still carries the input's sourceAction.
  	logger.debug("getJournalHeader <entry>");

    JournalDO journal  = new JournalDO();

    // The journal id string is parsed with new BigDecimal, so a non-numeric or null id throws
    // before any query runs.
    List<Object> parameters = new LinkedList<Object>();

    // journal id
    parameters.add(new BigDecimal(input.getJournalId()));

    String statementSQL = "";
    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
      statementSQL = prepareSQL(JournalSQLUtilsTeradata.GET_JOURNAL);
    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = prepareSQL(JournalSQLUtilsOracle.GET_JOURNAL);
    }

    logger.debug("getJournalHeader about to execute statement: [" + statementSQL + " parameters:" +
        Arrays.toString(parameters.toArray()) + "]");

    List<Row> rows = findObjects(statementSQL, parameters.toArray());

    logger.debug("getJournalHeader statement executed OK");

    // Only the first row is mapped; any further rows with the same id are ignored.
    if(rows.size() > 0){
        journal =  processJournalRow(rows.get(0));
    }

    logger.debug("getJournalsByFilteredCriteria <exit>");

    // sourceAction is copied from the request whether or not the journal was found, so the
    // caller's screen flow survives a miss.
    journal.setSourceAction(input.getSourceAction());

    return journal;
  }

  /**
   * This method will retrieve a journal lines for a journal header id
   *
   * @param journal It will only look at the following property:
   * - journalid - primary key id
   *
   * @return - methods returns a list of JournalLines
   */
  public List<JournalLineDO> getJournalLines(JournalDO journal){
    // Loads every line of the journal given by its journal id and maps each with
    // processJournalLineRow; the list keeps query order and is empty, never null, when the journal
    // has no lines. Both export paths for lists of journals call this once per journal.
    logger.debug("getJournalLines <entry>");

    List<JournalLineDO> journalLines = new LinkedList<JournalLineDO>();
    // Holds a single bind value, the journal id, parsed with new BigDecimal, so the id must be
    // numeric.
    List<Object> parameters = new LinkedList<Object>();

    String statementSQL = "";

    // journal id
    parameters.add(new BigDecimal(journal.getJournalId()));

    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
      statementSQL = prepareSQL(JournalSQLUtilsTeradata.SELECT_JOURNAL_LINES);
    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = prepareSQL(JournalSQLUtilsOracle.SELECT_JOURNAL_LINES);
    }

    logger.debug("getJournalLines about to execute statement: [" + statementSQL + " parameters:" +
        Arrays.toString(parameters.toArray()) + "]");

    List<Row> rows = findObjects(statementSQL, parameters.toArray());

    logger.debug("getJournalLines statement executed OK");

    // Without rows the empty list created above is returned.
    if(rows.size() > 0){
      journalLines = processJournalLinesRows(rows);
    }

    logger.debug("getJournalLines <exit>");

    return journalLines;
  }

   /**
   * This method will retrieve a journal line for a journal id and line no
   *
   * @param input  requires journalid and line no to be set
   *
   * @return  methods returns a journal line object
   */
  public JournalLineDO getJournalLine(JournalLineDO input) {
  	// Looks up a single line by journal id and line number, in that order of binding; an unmatched
  	// pair returns a new, unpopulated JournalLineDO.
  	logger.debug("getJournalLine <entry>");

    JournalLineDO journalLine  = new JournalLineDO();

    // Bind order is journal id first, then line number, matching the placeholders of
    // GET_JOURNAL_LINE in both dialects.
    List<Object> parameters = new LinkedList<Object>();
    String statementSQL = "";

    // journal id
    parameters.add(new BigDecimal(input.getJournalId()));
    // journal line
    parameters.add(new BigDecimal(input.getJournalLine()));

    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
      statementSQL = prepareSQL(JournalSQLUtilsTeradata.GET_JOURNAL_LINE);
    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = prepareSQL(JournalSQLUtilsOracle.GET_JOURNAL_LINE);
    }

    logger.debug("getJournalLine about to execute statement: [" + statementSQL + " parameters:" +
        Arrays.toString(parameters.toArray()) + "]");

    List<Row> rows = findObjects(statementSQL, parameters.toArray());

    logger.debug("getJournalLine statement executed OK");

    // Only the first row is used if the key matches more than one.
    if(rows.size() > 0){
        journalLine =  processJournalLineRow(rows.get(0));
    }

    logger.debug("getJournalLine <exit>");

    return journalLine;
  }

  /**
   * Maps each line row in query order, one JournalLineDO per row; an empty list maps to an empty
   * list.
   */
  private List<JournalLineDO> processJournalLinesRows(List<Row> journalLineRows){
		logger.debug("processJournalLinesRows <entry>");

    List<JournalLineDO> journalLines = new LinkedList<JournalLineDO>();

    JournalLineDO journalLineDO = null;

    for(Row journalLineRow : journalLineRows){
      journalLineDO = processJournalLineRow(journalLineRow);
      journalLines.add(journalLineDO);
    }

		logger.debug("processJournalsLineRows <exit>");
    return journalLines;
  }

  /**
   * Fills a JournalLineDO from one row; Oracle reads the raw JL_ segment, attribute and reference
   * columns, every other dialect reads the *_LKP columns, so each SQL variant must alias its
   * columns to the names read here.
   */
  private JournalLineDO processJournalLineRow(Row journalLineRow){
		logger.debug("processJournalLineRow <entry>");

    JournalLineDO journalLineDO = new JournalLineDO();

    if (journalLineRow != null) {
    	// Local currency and amount come first but belong with the base and transaction currency
    	// fields set at the end of this block.
    	journalLineDO.setLocalCurrency((String) journalLineRow.get("LOCAL_CURR_ISO_CODE"));
    	journalLineDO.setLocalAmount((BigDecimal) journalLineRow.get("LOCAL_AMOUNT"));
    	journalLineDO.setCreatedBy((String) journalLineRow.get("JL_CREATED_BY"));
    	journalLineDO.setCreatedOn((Date) journalLineRow.get("JL_CREATED_ON"));
    	journalLineDO.setUpdatedBy((String) journalLineRow.get("JL_AMENDED_BY"));
    	journalLineDO.setUpdatedOn((Date) journalLineRow.get("JL_AMENDED_ON"));
    	// Header id is stored as a string through getLongString, like journalId in
    	// processJournalRow, so a line's id compares with its header's id.
    	journalLineDO.setJournalId(getLongString((BigDecimal) journalLineRow.get("JL_JRNL_HDR_ID")));
    	// The line number is unboxed directly, so the row must carry JL_JRNL_LINE_NUMBER; the
    	// exports overwrite this value with the position in the list anyway.
    	journalLineDO.setJournalLine(((BigDecimal) journalLineRow.get("JL_JRNL_LINE_NUMBER")).intValue());
    	journalLineDO.setStatus((String) journalLineRow.get("JL_JRNL_STATUS"));
    	journalLineDO.setStatusText((String) journalLineRow.get("JL_JRNL_STATUS_TEXT"));
    	journalLineDO.setProcessId((String) journalLineRow.get("JL_JRNL_PROCESS_ID"));
    	journalLineDO.setDescription((String) journalLineRow.get("JL_DESCRIPTION"));
    	journalLineDO.setSourceJournalId((String) journalLineRow.get("JL_SOURCE_JRNL_ID"));
    	// Source system is a header column (JH_ prefix), so the lines query has to join the header
    	// to supply it.
    	journalLineDO.setSourceSystem((String)journalLineRow.get("JH_JRNL_SOURCE"));
    	journalLineDO.setEffectiveDate((Date) journalLineRow.get("JL_EFFECTIVE_DATE"));
    	journalLineDO.setDate((Date) journalLineRow.get("JH_JRNL_DATE"));
    	journalLineDO.setValueDate((Date) journalLineRow.get("JL_VALUE_DATE"));
    	journalLineDO.setEntity((String) journalLineRow.get("JL_ENTITY"));
    	// Unlike the header mapping, the entity short code is read here in both dialects.
    	journalLineDO.setEntityDisplay((String) journalLineRow.get("ENTITY_SHORT_CODE"));
    	journalLineDO.setAccountingEvent((String) journalLineRow.get("JL_AE_ACC_EVENT_ID"));
    	journalLineDO.setAccount((String) journalLineRow.get("JL_ACCOUNT"));
    	journalLineDO.setJournalSourceType((String) journalLineRow.get("JH_JRNL_PREF_STATIC_SRC"));
    	// Each segment takes the raw column on Oracle and the looked-up value on any other
    	// dialect; the ternary re-asks DatabaseDialectUtil for every field.
    	journalLineDO.setSegment1(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ?
    			(String) journalLineRow.get("JL_SEGMENT_1") :
    				(String) journalLineRow.get("SEGMENT_1_LKP"));
    	journalLineDO.setSegment2(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ?
    			(String) journalLineRow.get("JL_SEGMENT_2") :
    				(String) journalLineRow.get("SEGMENT_2_LKP"));
    	journalLineDO.setSegment3(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ?
    			(String) journalLineRow.get("JL_SEGMENT_3") :
    				(String) journalLineRow.get("SEGMENT_3_LKP"));
    	journalLineDO.setSegment4(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ?
    			(String) journalLineRow.get("JL_SEGMENT_4") :
    				(String) journalLineRow.get("SEGMENT_4_LKP"));
    	journalLineDO.setSegment5(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ?
    			(String) journalLineRow.get("JL_SEGMENT_5") :
    				(String) journalLineRow.get("SEGMENT_5_LKP"));
    	journalLineDO.setSegment6(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ?
    			(String) journalLineRow.get("JL_SEGMENT_6") :
    				(String) journalLineRow.get("SEGMENT_6_LKP"));
    	journalLineDO.setSegment7(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ?
    			(String) journalLineRow.get("JL_SEGMENT_7") :
    				(String) journalLineRow.get("SEGMENT_7_LKP"));
    	journalLineDO.setSegment8(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ?
    			(String) journalLineRow.get("JL_SEGMENT_8") :
    				(String) journalLineRow.get("SEGMENT_8_LKP"));
    	journalLineDO.setSegment9(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ?
    			(String) journalLineRow.get("JL_SEGMENT_9") :
    				(String) journalLineRow.get("SEGMENT_9_LKP"));
    	journalLineDO.setSegment10(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ?
    			(String) journalLineRow.get("JL_SEGMENT_10") :
    				(String) journalLineRow.get("SEGMENT_10_LKP"));
    	// Raw attribute values are read from the JL_ columns in every dialect; only the Desc
    	// variants below switch source.
    	journalLineDO.setAttribute1((String) journalLineRow.get("JL_ATTRIBUTE_1"));
    	journalLineDO.setAttribute2((String) journalLineRow.get("JL_ATTRIBUTE_2"));
    	journalLineDO.setAttribute3((String) journalLineRow.get("JL_ATTRIBUTE_3"));
    	journalLineDO.setAttribute4((String) journalLineRow.get("JL_ATTRIBUTE_4"));
    	journalLineDO.setAttribute5((String) journalLineRow.get("JL_ATTRIBUTE_5"));
    	// On Oracle the description is the same raw JL_ATTRIBUTE value set above, so both getters
    	// return the same text; on other dialects it comes from the lookup column. The exports
    	// show the Desc variant.
    	journalLineDO.setAttribute1Desc(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ?
    			(String) journalLineRow.get("JL_ATTRIBUTE_1") :
    				(String) journalLineRow.get("ATTRIBUTE_1_LKP"));
    	journalLineDO.setAttribute2Desc(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ?
    			(String) journalLineRow.get("JL_ATTRIBUTE_2") :
    				(String) journalLineRow.get("ATTRIBUTE_2_LKP"));
    	journalLineDO.setAttribute3Desc(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ?
    			(String) journalLineRow.get("JL_ATTRIBUTE_3") :
    				(String) journalLineRow.get("ATTRIBUTE_3_LKP"));
    	journalLineDO.setAttribute4Desc(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ?
    			(String) journalLineRow.get("JL_ATTRIBUTE_4") :
    				(String) journalLineRow.get("ATTRIBUTE_4_LKP"));
    	journalLineDO.setAttribute5Desc(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ?
    			(String) journalLineRow.get("JL_ATTRIBUTE_5") :
    				(String) journalLineRow.get("ATTRIBUTE_5_LKP"));
    	// References follow the same rule as segments: raw column on Oracle, lookup column
    	// elsewhere; there is no separate raw copy of a reference.
    	journalLineDO.setReference1(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ?
    			(String) journalLineRow.get("JL_REFERENCE_1") :
    				(String) journalLineRow.get("REFERENCE_1_LKP"));
    	journalLineDO.setReference2(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ?
    			(String) journalLineRow.get("JL_REFERENCE_2") :
    				(String) journalLineRow.get("REFERENCE_2_LKP"));
    	journalLineDO.setReference3(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ?
    			(String) journalLineRow.get("JL_REFERENCE_3") :
    				(String) journalLineRow.get("REFERENCE_3_LKP"));
    	journalLineDO.setReference4(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ?
    			(String) journalLineRow.get("JL_REFERENCE_4") :
    				(String) journalLineRow.get("REFERENCE_4_LKP"));
    	journalLineDO.setReference5(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ?
    			(String) journalLineRow.get("JL_REFERENCE_5") :
    				(String) journalLineRow.get("REFERENCE_5_LKP"));
    	journalLineDO.setReference6(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ?
    			(String) journalLineRow.get("JL_REFERENCE_6") :
    				(String) journalLineRow.get("REFERENCE_6_LKP"));
    	journalLineDO.setReference7(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ?
    			(String) journalLineRow.get("JL_REFERENCE_7") :
    				(String) journalLineRow.get("REFERENCE_7_LKP"));
    	journalLineDO.setReference8(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ?
    			(String) journalLineRow.get("JL_REFERENCE_8") :
    				(String) journalLineRow.get("REFERENCE_8_LKP"));
    	journalLineDO.setReference9(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ?
    			(String) journalLineRow.get("JL_REFERENCE_9") :
    				(String) journalLineRow.get("REFERENCE_9_LKP"));
    	journalLineDO.setReference10(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ?
    			(String) journalLineRow.get("JL_REFERENCE_10") :
    				(String) journalLineRow.get("REFERENCE_10_LKP"));


    	// Decimal places per currency are kept here and later choose the amount style in the XLSX
    	// export: 0, 1 and 2 pick matching formats, any other count falls back to three decimals.
    	journalLineDO.setTransCurrency((String) journalLineRow.get("TRAN_CURR_ISO_CODE"));
    	journalLineDO.setTransCurrencyDecimalPlaces(getIntValue((BigDecimal) journalLineRow.get("TRAN_DECIMAL_PLACES")));
    	journalLineDO.setBaseCurrencyDecimalPlaces(getIntValue((BigDecimal) journalLineRow.get("BASE_DECIMAL_PLACES")));
    	journalLineDO.setLocalCurrencyDecimalPlaces(getIntValue((BigDecimal) journalLineRow.get("LOCAL_DECIMAL_PLACES")));
    	journalLineDO.setTransAmount((BigDecimal) journalLineRow.get("TRAN_AMOUNT"));
    	// Both rates are unboxed, so the row must carry BASE_RATE and LOCAL_RATE, and floatValue
    	// narrows them: a rate of 1.23456789 is held as about 1.2345679, which is also what the
    	// CSV prints.
    	journalLineDO.setBaseRate(((BigDecimal) journalLineRow.get("BASE_RATE")).floatValue());
    	journalLineDO.setLocalRate(((BigDecimal) journalLineRow.get("LOCAL_RATE")).floatValue());
    	journalLineDO.setBaseCurrency((String) journalLineRow.get("BASE_CURR_ISO_CODE"));
    	journalLineDO.setBaseAmount((BigDecimal) journalLineRow.get("BASE_AMOUNT"));
    	// LINETYPE and JH_JRNL_TYPE complete the line; the journal type again comes from the
    	// header join.
    	journalLineDO.setLineType((String) journalLineRow.get("LINETYPE"));
    	journalLineDO.setJournalType((String) journalLineRow.get("JH_JRNL_TYPE"));

    }
    // The five link types come from message resources and are set outside the null check, so even
    // an empty JournalLineDO from a null row carries them.
    journalLineDO.setEbaAttribute1LinkType(MessageResourcesHelper.getMessage("det.balances.eba.attr1.link.type"));
	journalLineDO.setEbaAttribute2LinkType(MessageResourcesHelper.getMessage("det.balances.eba.attr2.link.type"));
	journalLineDO.setEbaAttribute3LinkType(MessageResourcesHelper.getMessage("det.balances.eba.attr3.link.type"));
	journalLineDO.setEbaAttribute4LinkType(MessageResourcesHelper.getMessage("det.balances.eba.attr4.link.type"));
	journalLineDO.setEbaAttribute5LinkType(MessageResourcesHelper.getMessage("det.balances.eba.attr5.link.type"));

    // Each call returns a fresh object, so renumbering a line later does not affect another list.
    return journalLineDO;
  }

  /*** Excel ****/
  public void generateJournalsXLSX(JournalListForm input, List meta, Workbook workbook)
      throws FDRSystemException, RowsExceededException, WriteException, IllegalAccessException, InvocationTargetException {

    // Builds a "Journals" sheet for a list of journals; POI refuses a second sheet with the same
    // name, so one workbook holds at most one such sheet.
    logger.debug("generateJournalsXLSX <entry>");
    Sheet sheet = workbook.createSheet("Journals");
    // A fresh style map is built for every call and every style is registered on the workbook, so
    // the workbook gains a full style set per sheet.
    Map<String, CellStyle> styles = createStyles(workbook);

    // Content goes in before the title row because the header writers set column widths outright;
    // the title written afterwards can then only widen columns 0 and 1, never be shrunk by the
    // header.
    addJournalsXlsxContent(sheet, styles, input, meta);
    addJournalsXlsxTitleLine(sheet, styles);

    logger.debug("generateJournalsXLSX <exit>");
  }

  /*** CSV ****/
  public void generateJournalsCSV(JournalListForm input, List meta, OutputStream outputStream)
      throws FDRSystemException, RowsExceededException, WriteException, IOException,
            IllegalAccessException, InvocationTargetException {

    // Produces the same rows as the XLSX list export but as separator-delimited text written
    // straight to the given stream.
    logger.debug("generateJournalsCSV <entry>");

    // csvData and maxRowWidth are reset per export, and every row is padded to the widest row of
    // this export when written.
    csvData = new ArrayList<ArrayList>();
    maxRowWidth = 0;

    // Order fixes the file layout: title row, header row, then one row per journal line;
    // writeCSVFile closes the stream when it finishes.
    addJournalsCsvTileLine();
    addJournalsCsvContent(input,meta);

    // Writing happens only after every row is collected, because padding needs the final
    // maxRowWidth.
    writeCSVFile(outputStream);

    logger.debug("generateJournalsCSV <exit>");
  }

 /**
   * Generate Report data at 1 XLS sheet
   */
  public void generateJournalXLSX(JournalDO journalDO, List meta, Workbook workbook)
      throws FDRSystemException, RowsExceededException, WriteException, IllegalAccessException, InvocationTargetException {

    // Single-journal variant: lines come from journalDO.getJournalLines(), already loaded by the
    // caller, not from a new query.
    logger.debug("generateJournalXLSX <entry>");

    // Sheet name "Journal" differs from the list export's "Journals", so both can sit in one
    // workbook.
    Sheet sheet = workbook.createSheet("Journal");
    Map<String, CellStyle> styles = createStyles(workbook);

    // Same layout as the list export; the title is again written last so its width rules run after
    // the header's.
    addJournalXlsxContent(sheet, styles, journalDO, meta);
    addJournalsXlsxTitleLine(sheet, styles);

    logger.debug("generateJournalXLSX <exit>");
  }

  /*** CSV ****/
  public void generateJournalCSV(JournalDO journalDO, List meta, OutputStream outputStream)
      throws FDRSystemException, RowsExceededException, WriteException, IOException, IllegalAccessException, InvocationTargetException {

    // Single-journal CSV: same title and header rows as the list export, with rows taken from the
    // journal's loaded lines.
    logger.debug("generateJournalCSV <entry>");

    // Resetting here drops rows from any earlier export on this instance; without it the new file
    // would repeat the old rows.
    csvData = new ArrayList<ArrayList>();
    maxRowWidth = 0;

    addJournalsCsvTileLine();
    // The header row is built by the list export's label methods, so both CSV files share one
    // column order.
    addJournalCsvContent(journalDO, meta);

    writeCSVFile(outputStream);

    logger.debug("generateJournalCSV <exit>");
  }
  /*
   * XLS methods
   */
  private void addJournalsXlsxTitleLine(Sheet sheet, Map<String, CellStyle> styles) throws RowsExceededException,
                                                                                           WriteException {

    // Landscape, fit-to-page and horizontal centring only shape printing; the data is unchanged.
    PrintSetup printSetup = sheet.getPrintSetup();
    printSetup.setLandscape(true);
    sheet.setFitToPage(true);
    sheet.setHorizontallyCenter(true);
    // First Row
    org.apache.poi.ss.usermodel.Row firstRow = sheet.createRow(0);

    // Row 0 is the title; row 1 stays empty and row 2 holds the headers written earlier.
    Cell repDateCell = firstRow.createCell(0);
    String sTmpHdr = "Report Date: ";
    repDateCell.setCellValue(sTmpHdr);
    repDateCell.setCellStyle(styles.get("title"));
    // Widens column 0 only when needed: "Report Date: " has 13 characters, 13 * 384 = 4992 units,
    // so a narrower header label column grows to 4992 and a wider one is kept.
    if (sheet.getColumnWidth(0) <= (sTmpHdr.length() * UNIT_LENGTH)){
      sheet.setColumnWidth(0, sTmpHdr.length() * UNIT_LENGTH);
    }

    Cell repDateValueCell = firstRow.createCell(1);
    // Value is the time of export, shown with the global date-time format through the
    // title_date_time style.
    repDateValueCell.setCellValue(new java.util.Date());
    repDateValueCell.setCellStyle(styles.get("title_date_time"));
    // Ensures at least 20 * 384 = 7680 units for the date-time value in column 1.
    if (sheet.getColumnWidth(1) <= (20 * UNIT_LENGTH)){
      sheet.setColumnWidth(1, 20 * UNIT_LENGTH);
    }

  }

  /**
   * CSV counterpart of the title row: a label and the current time formatted with the global
   * date-time format.
   */
  private void addJournalsCsvTileLine() {

    int lastCellNum = 0;
    ArrayList<String> csvLine = new ArrayList<String>();

    csvLine.add("Report Date: ");
    // Formatted to text here, since the CSV has no cell formats.
    csvLine.add(ApplicationUtils.formatDate(new java.util.Date(), ApplicationUtils.getJavaGlobalDateTimeFormat()));

    // Two fields were added, so the row is 2 wide; the header row is always wider, so this rarely
    // sets maxRowWidth for long.
    lastCellNum = 2;
    if (lastCellNum > maxRowWidth){
      maxRowWidth = lastCellNum;
    }

    // Added first so it becomes the first line of the file.
    csvData.add(csvLine);


  }

  /**
   * Writes the header row at index 2 and then one data row per journal line starting at index 3.
   */
  private void addJournalsXlsxContent(Sheet sheet, Map<String, CellStyle> styles, JournalListForm form, List meta) throws RowsExceededException,
                                                                                                                          WriteException, IllegalAccessException,
                                                                                                                          InvocationTargetException {
    //Start From line 2 - to add title content
    int lineCounter = 2;

    // Row headers
    org.apache.poi.ss.usermodel.Row headerRow = sheet.createRow(lineCounter);
    // Journal columns take indexes 0 to 13, and the returned 14 is where the line columns start.
    int colNo = renderJournalsXlsxHeaderLabels(headerRow, sheet, styles);
    renderJournalsXlsxHeaderLineLabels(meta, colNo, headerRow, sheet, styles);
    lineCounter++;
    // lineCounter is 3 here, the first data row just below the headers.
    renderJournalsXlsxValues(lineCounter, sheet, styles, form, meta);

  }

  /**
   * Same as addJournalsXlsxContent but the rows come from one JournalDO's loaded lines.
   */
  private void addJournalXlsxContent(Sheet sheet, Map<String, CellStyle> styles, JournalDO journalDO, List meta) throws RowsExceededException,
                                                                                                                          WriteException, IllegalAccessException,
                                                                                                                          InvocationTargetException {
    //Start From line 2 - to add title content
    int lineCounter = 2;

    // Row headers
    org.apache.poi.ss.usermodel.Row headerRow = sheet.createRow(lineCounter);
    int colNo = renderJournalsXlsxHeaderLabels(headerRow, sheet, styles);
    renderJournalsXlsxHeaderLineLabels(meta, colNo, headerRow, sheet, styles);
    lineCounter++;
    // Data again starts at row 3.
    renderJournalXlsxValues(lineCounter, sheet, styles, journalDO, meta);

  }

  /**
   * Builds the header row from the journal and line label methods; with m metadata entries it is
   * 14 + 7 + m + 8 = 29 + m fields wide, e.g. 32 for three entries.
   */
  private void addJournalsCsvContent(JournalListForm form, List meta) throws IllegalAccessException, InvocationTargetException{

    ArrayList<String> csvLine = new ArrayList<String>();
    int columnNo = renderJournalsCsvLabels(csvLine);
    columnNo = renderJournalsCsvLineLabels(meta, columnNo, csvLine);

    // maxRowWidth keeps the widest row seen, which writeCSVFile uses to pad every row to the same
    // field count.
    if (columnNo > maxRowWidth){
      maxRowWidth = columnNo;
    }

    csvData.add(csvLine);

    // Data rows are added after the header so the file keeps title, header, data order.
    renderJournalsCSVValues(form, meta);

  }

  /**
   * Same header as the list export, followed by rows from the single journal's lines.
   */
  private void addJournalCsvContent(JournalDO journalDO, List meta) throws IllegalAccessException, InvocationTargetException{

    ArrayList<String> csvLine = new ArrayList<String>();
    int columnNo = renderJournalsCsvLabels(csvLine);
    columnNo = renderJournalsCsvLineLabels(meta, columnNo, csvLine);

    if (columnNo > maxRowWidth){
      maxRowWidth = columnNo;
    }

    csvData.add(csvLine);

    renderJournalCSVValues(journalDO, meta);

  }

  /**
   * Writes the 14 journal-level header labels in columns 0 to 13 using the "header" style; column
   * order here must match renderJournalsXlsxJournalValue and renderJournalXlsxJournalValue.
   */
  private int renderJournalsXlsxHeaderLabels(org.apache.poi.ss.usermodel.Row row, Sheet sheet, Map<String, CellStyle> styles)  throws RowsExceededException,
                                                                                                          WriteException{

    int columnNo = 0;
    Cell journalIdCell = row.createCell(columnNo);
    String sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.id");
    journalIdCell.setCellValue(sTmpHdr);
    journalIdCell.setCellStyle(styles.get("header"));
    // Sets the width outright from the label length, e.g. an 11-character label gives 4224 units;
    // later value cells only widen it.
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
    columnNo++;
    Cell effectiveDateCell = row.createCell(columnNo);
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.effective.date");
    effectiveDateCell.setCellValue(sTmpHdr);
    effectiveDateCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.journal.type");
    Cell journalTypeCell = row.createCell(columnNo);
    journalTypeCell.setCellValue(sTmpHdr);
    journalTypeCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.entity");
    Cell entityCell = row.createCell(columnNo);
    entityCell.setCellValue(sTmpHdr);
    entityCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.source.system");
    Cell sourceSystemCell = row.createCell(columnNo);
    sourceSystemCell.setCellValue(sTmpHdr);
    sourceSystemCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.total.credits");
    Cell totalCreditsCell = row.createCell(columnNo);
    totalCreditsCell.setCellValue(sTmpHdr);
    totalCreditsCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.total.debits");
    Cell totalDebitsCell = row.createCell(columnNo);
    totalDebitsCell.setCellValue(sTmpHdr);
    totalDebitsCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.total.lines");
    Cell totalLinesCell = row.createCell(columnNo);
    totalLinesCell.setCellValue(sTmpHdr);
    totalLinesCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.created.on");
    Cell createdOnCell = row.createCell(columnNo);
    createdOnCell.setCellValue(sTmpHdr);
    createdOnCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.created.by");
    Cell createdByCell = row.createCell(columnNo);
    createdByCell.setCellValue(sTmpHdr);
    createdByCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.updated.on");
    Cell updatedOnCell = row.createCell(columnNo);
    updatedOnCell.setCellValue(sTmpHdr);
    updatedOnCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.updated.by");
    Cell updatedByCell = row.createCell(columnNo);
    updatedByCell.setCellValue(sTmpHdr);
    updatedByCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.authorised.on");
    Cell authorisedOnCell = row.createCell(columnNo);
    authorisedOnCell.setCellValue(sTmpHdr);
    authorisedOnCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.authorised.by");
    Cell authorisedByCell = row.createCell(columnNo);
    authorisedByCell.setCellValue(sTmpHdr);
    authorisedByCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);
    columnNo++;
    
    // Always returns 14, the first free column.
    return columnNo;
    
  }

  /**
   * Writes the line-level labels from startColNo: seven fixed labels, one per metadata entry, then
   * eight currency and amount labels; the order must match renderJournalsXlsxJournalLineValue.
   */
  private int renderJournalsXlsxHeaderLineLabels(List meta, int startColNo, org.apache.poi.ss.usermodel.Row row, Sheet sheet, Map<String, CellStyle> styles) throws RowsExceededException,
                                                                                                       WriteException{

    int columnNo = startColNo;
    Cell journalLineNoCell = row.createCell(columnNo);

    String sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.number");
    journalLineNoCell.setCellValue(sTmpHdr);
    journalLineNoCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);

    columnNo++;
    Cell jrnlLineProcessCell = row.createCell(columnNo);
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.process.id");
    jrnlLineProcessCell.setCellValue(sTmpHdr);
    jrnlLineProcessCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.description");
    Cell journalLineDescCell = row.createCell(columnNo);
    journalLineDescCell.setCellValue(sTmpHdr);
    journalLineDescCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.source.journal");
    Cell jrnlLineSourceJournalCell = row.createCell(columnNo);
    jrnlLineSourceJournalCell.setCellValue(sTmpHdr);
    jrnlLineSourceJournalCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.accounting.event");
    Cell jrnlLineAccEventCell = row.createCell(columnNo);
    jrnlLineAccEventCell.setCellValue(sTmpHdr);
    jrnlLineAccEventCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.value.date");
    Cell jrnlLineValueDateCell = row.createCell(columnNo);
    jrnlLineValueDateCell.setCellValue(sTmpHdr);
    jrnlLineValueDateCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.account");
    Cell jrnlLineAccountCell = row.createCell(columnNo);
    jrnlLineAccountCell.setCellValue(sTmpHdr);
    jrnlLineAccountCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);

    columnNo++;
    // One column per JournalMetaDO in list order; the same list must reach the value writer so
    // labels and values stay aligned.
    for(int i =0; i < meta.size(); i++) {
      JournalMetaDO metaRow = (JournalMetaDO)meta.get(i);
      sTmpHdr = metaRow.getColumnScreenLabel();
      Cell jrnlLineMetaCell = row.createCell(columnNo);
      jrnlLineMetaCell.setCellValue(sTmpHdr);
      jrnlLineMetaCell.setCellStyle(styles.get("header"));
      // The label text comes from the metadata's screen label, so the column starts as wide as
      // that label.
      sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);

      columnNo++;
    }

    // Currency and amount labels follow the metadata columns, so their positions shift with the
    // number of metadata entries.
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.trans.currency");
    Cell jrnlLineTranCurrCell = row.createCell(columnNo);
    jrnlLineTranCurrCell.setCellValue(sTmpHdr);
    jrnlLineTranCurrCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.trans.amount");
    Cell jrnlLineTranAmountCell = row.createCell(columnNo);
    jrnlLineTranAmountCell.setCellValue(sTmpHdr);
    jrnlLineTranAmountCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);


    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.base.rate");
    Cell jrnlLineBaseRateCell = row.createCell(columnNo);
    jrnlLineBaseRateCell.setCellValue(sTmpHdr);
    jrnlLineBaseRateCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);


    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.base.currency");
    Cell jrnlLineBaseCurrCell = row.createCell(columnNo);
    jrnlLineBaseCurrCell.setCellValue(sTmpHdr);
    jrnlLineBaseCurrCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);


    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.base.amount");
    Cell jrnlLineBaseAmountCell = row.createCell(columnNo);
    jrnlLineBaseAmountCell.setCellValue(sTmpHdr);
    jrnlLineBaseAmountCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);


    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.local.rate");
    Cell jrnlLineLocalRateCell = row.createCell(columnNo);
    jrnlLineLocalRateCell.setCellValue(sTmpHdr);
    jrnlLineLocalRateCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);


    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.local.currency");
    Cell jrnlLineLocalCurrCell = row.createCell(columnNo);
    jrnlLineLocalCurrCell.setCellValue(sTmpHdr);
    jrnlLineLocalCurrCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);


    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.local.amount");
    Cell jrnlLineLocalAmountCell = row.createCell(columnNo);
    jrnlLineLocalAmountCell.setCellValue(sTmpHdr);
    jrnlLineLocalAmountCell.setCellStyle(styles.get("header"));
    sheet.setColumnWidth(columnNo, sTmpHdr.length() * UNIT_LENGTH);


    columnNo++;
    
    // Returns startColNo + 15 + meta.size(), one past the last header column.
    return columnNo;
  }

  /**
   * CSV header for the 14 journal-level columns; order must match renderJournalsCsvValue and
   * renderJournalCsvValue.
   */
  private int renderJournalsCsvLabels(ArrayList<String> csvLine){
    int columnNo = 0;
    String sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.id");
    csvLine.add(sTmpHdr);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.effective.date");
    csvLine.add(sTmpHdr);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.journal.type");
    csvLine.add(sTmpHdr);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.entity");
    csvLine.add(sTmpHdr);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.source.system");
    csvLine.add(sTmpHdr);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.total.credits");
    csvLine.add(sTmpHdr);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.total.debits");
    csvLine.add(sTmpHdr);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.total.lines");
    csvLine.add(sTmpHdr);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.created.on");
    csvLine.add(sTmpHdr);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.created.by");
    csvLine.add(sTmpHdr);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.updated.on");
    csvLine.add(sTmpHdr);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.updated.by");
    csvLine.add(sTmpHdr);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.authorised.on");
    csvLine.add(sTmpHdr);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnls.list.authorised.by");
    csvLine.add(sTmpHdr);

    columnNo++;
    
    // Always 14, used as the start index for the line labels.
    return columnNo;

  }

  /**
   * Appends the line labels after the journal labels and returns the running count, which the
   * caller compares with maxRowWidth.
   */
  private int renderJournalsCsvLineLabels(List meta, int startColNo,  ArrayList<String> csvLine){
    int columnNo = startColNo;
    String sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.number");
    csvLine.add(sTmpHdr);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.process.id");
    csvLine.add(sTmpHdr);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.description");
    csvLine.add(sTmpHdr);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.source.journal");
    csvLine.add(sTmpHdr);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.accounting.event");
    csvLine.add(sTmpHdr);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.value.date");
    csvLine.add(sTmpHdr);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.account");
    csvLine.add(sTmpHdr);

    columnNo++;
    // Each metadata entry adds its screen label and one to the count, in list order.
    for(int i =0; i < meta.size(); i++) {
      JournalMetaDO metaRow = (JournalMetaDO)meta.get(i);
      sTmpHdr = metaRow.getColumnScreenLabel();
      csvLine.add(sTmpHdr);
      columnNo++;
    }

    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.trans.currency");
    csvLine.add(sTmpHdr);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.trans.amount");
    csvLine.add(sTmpHdr);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.base.rate");
    csvLine.add(sTmpHdr);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.base.currency");
    csvLine.add(sTmpHdr);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.base.amount");
    csvLine.add(sTmpHdr);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.local.rate");
    csvLine.add(sTmpHdr);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.local.currency");
    csvLine.add(sTmpHdr);

    columnNo++;
    sTmpHdr = MessageResourcesHelper.getMessage("label.explorer.jrnl.line.local.amount");
    csvLine.add(sTmpHdr);

    columnNo++;
    
    // With startColNo 14 and m metadata entries this returns 29 + m.
    return columnNo;

  }

  /**
   * For each journal in the form, copies the bean into a JournalDO, reloads its lines from the
   * database and writes one row per line, so a form with n journals runs n line queries.
   */
  private void renderJournalsXlsxValues(int row, Sheet sheet, Map<String, CellStyle>
          styles, JournalListForm form, List meta)throws RowsExceededException,
                                                                                                              WriteException,
                                                                                                              IllegalAccessException,
                                                                                                              InvocationTargetException {
    int columnNo = 0;

    for(int i = 0; i < form.getJournals().size(); i++)
    {
      // Properties are copied by name from the bean to the DO, mainly so getJournalLines can read
      // the journal id; property type mismatches surface as the declared reflection exceptions.
      JournalBean sbean = form.getJournals().get(i);
      JournalDO journalDO = new JournalDO();
      BeanUtils.copyProperties(journalDO, sbean);
      // A journal with no lines writes no row at all, so it does not appear in the sheet.
      List<JournalLineDO> jrnlLines  = getJournalLines(journalDO);

      for (int j = 0; j < jrnlLines.size(); j++){
        JournalLineDO journalLineDO = jrnlLines.get(j);
        // row keeps counting across journals, so each journal's lines follow the previous
        // journal's without gaps.
        org.apache.poi.ss.usermodel.Row dataRow = sheet.createRow(row);
        // Banding follows the journal index, not the line: every line of the 2nd, 4th, ... journal
        // is grey, every line of the 1st, 3rd, ... is plain.
        columnNo = renderJournalsXlsxJournalValue(columnNo, dataRow, sheet, styles, sbean, (i%2 != 0));
        // The height read here is set back after the line cells are written, so the whole row ends
        // at that height.
        short rowHigh = dataRow.getHeight();
        // Overwrites the stored line number with the 1-based position in the loaded list, so the
        // sheet shows 1, 2, 3 whatever the database numbering was.
        journalLineDO.setJournalLine(j + 1);
        renderJournalsXlsxJournalLineValue(columnNo, dataRow, sheet, styles, journalLineDO, meta, (i%2 != 0));
        dataRow.setHeight(rowHigh);
        row++;
        // Each new row starts its journal columns at column 0.
        columnNo = 0;
      }

    }

  }

  /**
   * Writes one row per line of the given journal, starting at row; the lines come from the journal
   * object and are renumbered 1, 2, 3 in place.
   */
  private void renderJournalXlsxValues(int row, Sheet sheet, Map<String, CellStyle>
          styles, JournalDO journalDO, List meta)throws RowsExceededException,
                                                                                                              WriteException,
                                                                                                              IllegalAccessException,
                                                                                                              InvocationTargetException {
    int columnNo = 0;

    // The list is read again on every iteration through getJournalLines, so it must not change
    // during the export.
    for (int j = 0; j < journalDO.getJournalLines().size(); j++){
      JournalLineDO journalLineDO = (JournalLineDO) journalDO.getJournalLines().get(j);
      org.apache.poi.ss.usermodel.Row dataRow = sheet.createRow(row);
      // isOddRow is always false here, so a single journal is never banded.
      columnNo = renderJournalXlsxJournalValue(columnNo, dataRow, sheet, styles, journalDO,false);
      short rowHigh = dataRow.getHeight();
      journalLineDO.setJournalLine(j + 1);
      renderJournalsXlsxJournalLineValue(columnNo, dataRow, sheet, styles, journalLineDO, meta, false);
      dataRow.setHeight(rowHigh);
      row++;
      columnNo = 0;
    }


  }

  /**
   * CSV counterpart of renderJournalsXlsxValues: reloads each journal's lines and adds one row per
   * line to csvData.
   */
  private void renderJournalsCSVValues(JournalListForm form, List meta) throws IllegalAccessException,
            InvocationTargetException {
    int columnNo = 0;

    for(int i = 0; i < form.getJournals().size(); i++)
    {
        JournalBean sbean = form.getJournals().get(i);
        JournalDO journalDO = new JournalDO();
        BeanUtils.copyProperties(journalDO, sbean);
        List <JournalLineDO> jrnlLines = getJournalLines(journalDO);

        for (int j = 0; j < jrnlLines.size(); j++) {
            JournalLineDO journalLineDO = jrnlLines.get(j);
            ArrayList < String > csvLine = new ArrayList < String > ();
            // Journal columns are repeated on every line row, so the CSV has no separate header
            // records.
            columnNo = renderJournalsCsvValue(csvLine,sbean);
            journalLineDO.setJournalLine(j + 1);
            // The returned count includes both the journal and the line columns of this row.
            columnNo = renderJournalCsvLineValue(csvLine,columnNo, journalLineDO, meta);

            // Widening maxRowWidth here keeps padding correct in writeCSVFile.
            if (columnNo > maxRowWidth){
              maxRowWidth = columnNo;
            }

            csvData.add(csvLine);
            columnNo = 0;
        }
    }
  }

  /**
   * Adds one CSV row per loaded line of the single journal, renumbering lines from 1.
   */
  private void renderJournalCSVValues(JournalDO journalDO, List meta) throws IllegalAccessException,
            InvocationTargetException {
    int columnNo = 0;

    for (int j = 0; j < journalDO.getJournalLines().size(); j++) {
            JournalLineDO journalLineDO = (JournalLineDO) journalDO.getJournalLines().get(j);
            ArrayList < String > csvLine = new ArrayList < String > ();
            columnNo = renderJournalCsvValue(csvLine,journalDO);
            journalLineDO.setJournalLine(j + 1);
            columnNo = renderJournalCsvLineValue(csvLine,columnNo, journalLineDO, meta);

            if (columnNo > maxRowWidth){
              maxRowWidth = columnNo;
            }

          csvData.add(csvLine);
          columnNo = 0;
    }
  }


  /**
   * Writes the 14 journal columns of one data row from a JournalBean and returns the next free
   * column; each cell gets a plain or light-grey style by isOddRow and widens its column when the
   * value needs more room.
   */
  private int renderJournalsXlsxJournalValue(int col, org.apache.poi.ss.usermodel.Row row, Sheet sheet,
                                         Map<String, CellStyle> styles,
                                         JournalBean bean, boolean isOddRow) throws RowsExceededException, WriteException
  {

    int columnNo = col;

    Cell journalIdCell = row.createCell(columnNo);
    journalIdCell.setCellValue(bean.getJournalId());
    if(isOddRow){
        journalIdCell.setCellStyle(styles.get("light_grey_cell_number_count"));
    }else {
      journalIdCell.setCellStyle(styles.get("cell_number_count"));
     }
    // Widening rule: the column grows to length * 384 units when its current width is not larger;
    // an 8-character id gives 3072 units, so a column already at 4224 keeps its width.
    if (sheet.getColumnWidth(columnNo) <= (bean.getJournalId().length() * UNIT_LENGTH)){
      sheet.setColumnWidth(columnNo, bean.getJournalId().length() * UNIT_LENGTH);
    }

    columnNo++;
    Cell effectiveDateCell = row.createCell(columnNo);
    effectiveDateCell.setCellValue(bean.getEffectiveDate());
    if(isOddRow){
        effectiveDateCell.setCellStyle(styles.get("light_grey_cell_date"));
    }else {
      effectiveDateCell.setCellStyle(styles.get("cell_date"));
    }
    // Date columns reserve 10 characters, 3840 units, whatever the actual date.
    if (sheet.getColumnWidth(columnNo) <= (10 * UNIT_LENGTH)){
      sheet.setColumnWidth(columnNo, 10 * UNIT_LENGTH);
    }

    columnNo++;
    Cell journalTypeCell = row.createCell(columnNo);
    journalTypeCell.setCellValue(bean.getJournalType());
    if(isOddRow){
        journalTypeCell.setCellStyle(styles.get("light_grey_cell"));
    }else {
      journalTypeCell.setCellStyle(styles.get("cell"));
    }
    if (sheet.getColumnWidth(columnNo) <= (bean.getJournalType().length() * UNIT_LENGTH)){
      sheet.setColumnWidth(columnNo, bean.getJournalType().length() * UNIT_LENGTH);
    }

    columnNo++;
    String sTmp = "";
    // Oracle shows the entity code and Teradata the short display code, matching what
    // processJournalRow fills for each dialect.
    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
    	sTmp = bean.getEntity();
    }
    else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
    	sTmp = bean.getEntityDisplay();
    }

    Cell entityCell = row.createCell(columnNo);
    entityCell.setCellValue(sTmp);
    if(isOddRow){
        entityCell.setCellStyle(styles.get("light_grey_cell"));
    }else {
      entityCell.setCellStyle(styles.get("cell"));
    }
    // The entity column gets two extra characters, so a 4-character entity asks for (4 + 2) * 384
    // = 2304 units.
    if (sheet.getColumnWidth(columnNo) <= ((sTmp.length() +2) * UNIT_LENGTH)){
      sheet.setColumnWidth(columnNo, (sTmp.length() +2) * UNIT_LENGTH);
    }

    columnNo++;
    Cell sourceSystemCell = row.createCell(columnNo);
    sourceSystemCell.setCellValue(bean.getSourceSystem());
    if(isOddRow){
        sourceSystemCell.setCellStyle(styles.get("light_grey_cell"));
    }else {
      sourceSystemCell.setCellStyle(styles.get("cell"));
    }
    if (sheet.getColumnWidth(columnNo) <= (bean.getSourceSystem().length() * UNIT_LENGTH)){
      sheet.setColumnWidth(columnNo, bean.getSourceSystem().length() * UNIT_LENGTH);
    }

    columnNo++;
    Cell totalCreditsCell = row.createCell(columnNo);
    // Stored as a numeric cell via doubleValue so the amount format applies; the width uses the
    // plain string of the exact BigDecimal.
    totalCreditsCell.setCellValue(bean.getTotalCredits().doubleValue());
    if(isOddRow){
        totalCreditsCell.setCellStyle(styles.get("light_grey_cell_number_amount"));
    }else {
      totalCreditsCell.setCellStyle(styles.get("cell_number_amount"));
    }
    // toPlainString avoids exponent notation, so 1E+3 counts as "1000", four characters.
    if (sheet.getColumnWidth(columnNo) <= (bean.getTotalCredits().toPlainString().length() * UNIT_LENGTH)){
      sheet.setColumnWidth(columnNo, bean.getTotalCredits().toPlainString().length() * UNIT_LENGTH);
    }

    columnNo++;
    Cell totalDebitsCell = row.createCell(columnNo);
    totalDebitsCell.setCellValue(bean.getTotalDebits().doubleValue());
    if(isOddRow){
        totalDebitsCell.setCellStyle(styles.get("light_grey_cell_number_amount"));
    }else {
      totalDebitsCell.setCellStyle(styles.get("cell_number_amount"));
    }
    if (sheet.getColumnWidth(columnNo) <= (bean.getTotalDebits().toPlainString().length() * UNIT_LENGTH)){
      sheet.setColumnWidth(columnNo, bean.getTotalDebits().toPlainString().length() * UNIT_LENGTH);
    }

    columnNo++;
    Cell totalLinesCell = row.createCell(columnNo);
    // The line count is written as a number with the count format (no decimals).
    totalLinesCell.setCellValue(bean.getTotalLines());
    if(isOddRow){
      totalLinesCell.setCellStyle(styles.get("light_grey_cell_number_count"));
    }else {
      totalLinesCell.setCellStyle(styles.get("cell_number_count"));
    }
   if (sheet.getColumnWidth(columnNo) <= (String.valueOf(bean.getTotalLines()).length() * UNIT_LENGTH)){
      sheet.setColumnWidth(columnNo, (String.valueOf(bean.getTotalLines()).length() * UNIT_LENGTH));
    }

    columnNo++;
    Cell createdOnCell = row.createCell(columnNo);
    createdOnCell.setCellValue(bean.getCreatedOn());
    if(isOddRow){
        createdOnCell.setCellStyle(styles.get("light_grey_cell_date_time"));
    }else {
      createdOnCell.setCellStyle(styles.get("cell_date_time"));
    }
    // Date-time columns reserve 20 characters, 7680 units.
    if (sheet.getColumnWidth(columnNo) <= (20 * UNIT_LENGTH)){
      sheet.setColumnWidth(columnNo, 20 * UNIT_LENGTH);
    }

    columnNo++;
    Cell createdByCell = row.createCell(columnNo);
    createdByCell.setCellValue(bean.getCreatedBy());
    if(isOddRow){
        createdByCell.setCellStyle(styles.get("light_grey_cell"));
    }else {
      createdByCell.setCellStyle(styles.get("cell"));
    }
    if (sheet.getColumnWidth(columnNo) <= (bean.getCreatedBy().length() * UNIT_LENGTH)){
      sheet.setColumnWidth(columnNo, bean.getCreatedBy().length() * UNIT_LENGTH);
    }

    columnNo++;
    Cell updatedOnCell = row.createCell(columnNo);
    updatedOnCell.setCellValue(bean.getUpdatedOn());
    if(isOddRow){
        updatedOnCell.setCellStyle(styles.get("light_grey_cell_date_time"));
    }else {
      updatedOnCell.setCellStyle(styles.get("cell_date_time"));
    }
    if (sheet.getColumnWidth(columnNo) <= (20 * UNIT_LENGTH)){
      sheet.setColumnWidth(columnNo, 20 * UNIT_LENGTH);
    }

    columnNo++;
    Cell updatedByCell = row.createCell(columnNo);
    updatedByCell.setCellValue(bean.getUpdatedBy());
    if(isOddRow){
        updatedByCell.setCellStyle(styles.get("light_grey_cell"));
    }else {
      updatedByCell.setCellStyle(styles.get("cell"));
    }
    if (sheet.getColumnWidth(columnNo) <= (bean.getUpdatedBy().length() * UNIT_LENGTH)){
      sheet.setColumnWidth(columnNo, bean.getUpdatedBy().length() * UNIT_LENGTH);
    }

    columnNo++;
    Cell authorisedOnCell = row.createCell(columnNo);
    authorisedOnCell.setCellValue(bean.getAuthorisedOn());
    if(isOddRow){
        authorisedOnCell.setCellStyle(styles.get("light_grey_cell_date_time"));
    }else {
      authorisedOnCell.setCellStyle(styles.get("cell_date_time"));
    }
    if (sheet.getColumnWidth(columnNo) <= (20 * UNIT_LENGTH)){
      sheet.setColumnWidth(columnNo, 20 * UNIT_LENGTH);
    }

    columnNo++;
    Cell authorisedByCell = row.createCell(columnNo);
    authorisedByCell.setCellValue(bean.getAuthorisedBy());
    if(isOddRow){
        authorisedByCell.setCellStyle(styles.get("light_grey_cell"));
    }else {
      authorisedByCell.setCellStyle(styles.get("cell"));
    }
    if (sheet.getColumnWidth(columnNo) <= (bean.getAuthorisedBy().length() * UNIT_LENGTH)){
      sheet.setColumnWidth(columnNo, bean.getAuthorisedBy().length() * UNIT_LENGTH);
    }

    columnNo++;
    
    return columnNo;

  }


  /**
   * Same columns and rules as renderJournalsXlsxJournalValue, read from a JournalDO instead of a
   * JournalBean.
   */
  private int renderJournalXlsxJournalValue(int col, org.apache.poi.ss.usermodel.Row row, Sheet sheet,
                                                    Map<String, CellStyle> styles,
                                                    JournalDO journal, boolean isOddRow) throws RowsExceededException, WriteException
        {

        int columnNo = col;

        Cell journalIdCell = row.createCell(columnNo);
        journalIdCell.setCellValue(journal.getJournalId());
        if(isOddRow){
            journalIdCell.setCellStyle(styles.get("light_grey_cell_number_count"));
        }else {
          journalIdCell.setCellStyle(styles.get("cell_number_count"));
         }
        if (sheet.getColumnWidth(columnNo) <= (journal.getJournalId().length() * UNIT_LENGTH)){
          sheet.setColumnWidth(columnNo, journal.getJournalId().length() * UNIT_LENGTH);
        }

        columnNo++;
        Cell effectiveDateCell = row.createCell(columnNo);
        effectiveDateCell.setCellValue(journal.getEffectiveDate());
        if(isOddRow){
            effectiveDateCell.setCellStyle(styles.get("light_grey_cell_date"));
        }else {
          effectiveDateCell.setCellStyle(styles.get("cell_date"));
        }
        if (sheet.getColumnWidth(columnNo) <= (10 * UNIT_LENGTH)){
          sheet.setColumnWidth(columnNo, 10 * UNIT_LENGTH);
        }

        columnNo++;
        Cell journalTypeCell = row.createCell(columnNo);
        journalTypeCell.setCellValue(journal.getJournalType());
        if(isOddRow){
            journalTypeCell.setCellStyle(styles.get("light_grey_cell"));
        }else {
          journalTypeCell.setCellStyle(styles.get("cell"));
        }
        if (sheet.getColumnWidth(columnNo) <= (journal.getJournalType().length() * UNIT_LENGTH)){
          sheet.setColumnWidth(columnNo, journal.getJournalType().length() * UNIT_LENGTH);
        }

        columnNo++;
        String sTmp = "";
        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
        	sTmp = journal.getEntity();
        }
        else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
        	sTmp = journal.getEntityDisplay();
        }

        Cell entityCell = row.createCell(columnNo);
        entityCell.setCellValue(sTmp);
        if(isOddRow){
            entityCell.setCellStyle(styles.get("light_grey_cell"));
        }else {
          entityCell.setCellStyle(styles.get("cell"));
        }
        if (sheet.getColumnWidth(columnNo) <= ((sTmp.length() +2) * UNIT_LENGTH)){
          sheet.setColumnWidth(columnNo, (sTmp.length() +2) * UNIT_LENGTH);
        }

        columnNo++;
        Cell sourceSystemCell = row.createCell(columnNo);
        sourceSystemCell.setCellValue(journal.getSourceSystem());
        if(isOddRow){
            sourceSystemCell.setCellStyle(styles.get("light_grey_cell"));
        }else {
          sourceSystemCell.setCellStyle(styles.get("cell"));
        }
        if (sheet.getColumnWidth(columnNo) <= (journal.getSourceSystem().length() * UNIT_LENGTH)){
          sheet.setColumnWidth(columnNo, journal.getSourceSystem().length() * UNIT_LENGTH);
        }

        columnNo++;
        Cell totalCreditsCell = row.createCell(columnNo);
        totalCreditsCell.setCellValue(journal.getTotalCredits().doubleValue());
        if(isOddRow){
            totalCreditsCell.setCellStyle(styles.get("light_grey_cell_number_amount"));
        }else {
          totalCreditsCell.setCellStyle(styles.get("cell_number_amount"));
        }
        if (sheet.getColumnWidth(columnNo) <= (journal.getTotalCredits().toPlainString().length() * UNIT_LENGTH)){
          sheet.setColumnWidth(columnNo, journal.getTotalCredits().toPlainString().length() * UNIT_LENGTH);
        }

        columnNo++;
        Cell totalDebitsCell = row.createCell(columnNo);
        totalDebitsCell.setCellValue(journal.getTotalDebits().doubleValue());
        if(isOddRow){
            totalDebitsCell.setCellStyle(styles.get("light_grey_cell_number_amount"));
        }else {
          totalDebitsCell.setCellStyle(styles.get("cell_number_amount"));
        }
        if (sheet.getColumnWidth(columnNo) <= (journal.getTotalDebits().toPlainString().length() * UNIT_LENGTH)){
          sheet.setColumnWidth(columnNo, journal.getTotalDebits().toPlainString().length() * UNIT_LENGTH);
        }

        columnNo++;
        Cell totalLinesCell = row.createCell(columnNo);
        // The int line count is cast to double so the numeric cell overload is used.
        totalLinesCell.setCellValue((double)journal.getTotalLines());
        if(isOddRow){
          totalLinesCell.setCellStyle(styles.get("light_grey_cell_number_count"));
        }else {
          totalLinesCell.setCellStyle(styles.get("cell_number_count"));
        }
        if (sheet.getColumnWidth(columnNo) <= (String.valueOf(journal.getTotalLines()).length() * UNIT_LENGTH)){
          sheet.setColumnWidth(columnNo, (String.valueOf(journal.getTotalLines()).length() * UNIT_LENGTH));
        }

        columnNo++;
        Cell createdOnCell = row.createCell(columnNo);
        createdOnCell.setCellValue(journal.getCreatedOn());
        if(isOddRow){
            createdOnCell.setCellStyle(styles.get("light_grey_cell_date_time"));
        }else {
          createdOnCell.setCellStyle(styles.get("cell_date_time"));
        }
        if (sheet.getColumnWidth(columnNo) <= (20 * UNIT_LENGTH)){
          sheet.setColumnWidth(columnNo, 20 * UNIT_LENGTH);
        }

        columnNo++;
        Cell createdByCell = row.createCell(columnNo);
        createdByCell.setCellValue(journal.getCreatedBy());
        if(isOddRow){
            createdByCell.setCellStyle(styles.get("light_grey_cell"));
        }else {
          createdByCell.setCellStyle(styles.get("cell"));
        }
        if (sheet.getColumnWidth(columnNo) <= (journal.getCreatedBy().length() * UNIT_LENGTH)){
          sheet.setColumnWidth(columnNo, journal.getCreatedBy().length() * UNIT_LENGTH);
        }

        columnNo++;
        Cell updatedOnCell = row.createCell(columnNo);
        updatedOnCell.setCellValue(journal.getUpdatedOn());
        if(isOddRow){
            updatedOnCell.setCellStyle(styles.get("light_grey_cell_date_time"));
        }else {
          updatedOnCell.setCellStyle(styles.get("cell_date_time"));
        }
        if (sheet.getColumnWidth(columnNo) <= (20 * UNIT_LENGTH)){
          sheet.setColumnWidth(columnNo, 20 * UNIT_LENGTH);
        }

        columnNo++;
        Cell updatedByCell = row.createCell(columnNo);
        updatedByCell.setCellValue(journal.getUpdatedBy());
        if(isOddRow){
            updatedByCell.setCellStyle(styles.get("light_grey_cell"));
        }else {
          updatedByCell.setCellStyle(styles.get("cell"));
        }
        if (sheet.getColumnWidth(columnNo) <= (journal.getUpdatedBy().length() * UNIT_LENGTH)){
          sheet.setColumnWidth(columnNo, journal.getUpdatedBy().length() * UNIT_LENGTH);
        }

        columnNo++;
        Cell authorisedOnCell = row.createCell(columnNo);
        authorisedOnCell.setCellValue(journal.getAuthorisedOn());
        if(isOddRow){
            authorisedOnCell.setCellStyle(styles.get("light_grey_cell_date_time"));
        }else {
          authorisedOnCell.setCellStyle(styles.get("cell_date_time"));
        }
        if (sheet.getColumnWidth(columnNo) <= (20 * UNIT_LENGTH)){
          sheet.setColumnWidth(columnNo, 20 * UNIT_LENGTH);
        }

        columnNo++;
        Cell authorisedByCell = row.createCell(columnNo);
        authorisedByCell.setCellValue(journal.getAuthorisedBy());
        if(isOddRow){
            authorisedByCell.setCellStyle(styles.get("light_grey_cell"));
        }else {
          authorisedByCell.setCellStyle(styles.get("cell"));
        }
        if (sheet.getColumnWidth(columnNo) <= (journal.getAuthorisedBy().length() * UNIT_LENGTH)){
          sheet.setColumnWidth(columnNo, journal.getAuthorisedBy().length() * UNIT_LENGTH);
        }

        columnNo++;
        
        return columnNo;

  }

  /**
   * Writes the line columns from col: seven fixed fields, one per metadata entry, then
   * transaction, base and local currency, amount and rate; amount styles depend on each currency's
   * decimal places, and it returns the next free column.
   */
  private int renderJournalsXlsxJournalLineValue(int col, org.apache.poi.ss.usermodel.Row row, Sheet sheet,
                                                 Map<String, CellStyle> styles,
                                                 JournalLineDO jrnlLine, List meta, boolean isOddRow) throws RowsExceededException, WriteException
  {
      int columnNo = col;

      Cell jrnlLineNoCell = row.createCell(columnNo);
      if(isOddRow){
        jrnlLineNoCell.setCellStyle(styles.get("light_grey_cell_number_count"));
    }else {
      jrnlLineNoCell.setCellStyle(styles.get("cell_number_count"));
     }
      if (sheet.getColumnWidth(columnNo) <= (String.valueOf(jrnlLine.getJournalLine()).length() * UNIT_LENGTH)){
        sheet.setColumnWidth(columnNo, (String.valueOf(jrnlLine.getJournalLine()).length() * UNIT_LENGTH));
      }
      // Style and width are set before the value; the value is the renumbered position, not the
      // database line number.
      jrnlLineNoCell.setCellValue(jrnlLine.getJournalLine());

      columnNo++;
      Cell jrnlLineProcessCell = row.createCell(columnNo);
      if(isOddRow){
          jrnlLineProcessCell.setCellStyle(styles.get("light_grey_cell"));
      }else {
        jrnlLineProcessCell.setCellStyle(styles.get("cell"));
      }
      if (sheet.getColumnWidth(columnNo) <= (jrnlLine.getProcessId().length() * UNIT_LENGTH)){
        sheet.setColumnWidth(columnNo, jrnlLine.getProcessId().length() * UNIT_LENGTH);
      }
      jrnlLineProcessCell.setCellValue(jrnlLine.getProcessId());

      columnNo++;
      Cell jrnlLineDescriptionCell = row.createCell(columnNo);
      if(isOddRow){
          jrnlLineDescriptionCell.setCellStyle(styles.get("light_grey_cell"));
      }else {
        jrnlLineDescriptionCell.setCellStyle(styles.get("cell"));
      }
      if (sheet.getColumnWidth(columnNo) <= (jrnlLine.getDescription().length() * UNIT_LENGTH)){
        // The description alone is capped at 255 * 256 = 65280 units, POI's largest column width;
        // a 200-character description asks for 76800 and gets 65280.
        sheet.setColumnWidth(columnNo, Math.min(jrnlLine.getDescription().length() * UNIT_LENGTH, 255 * 256));
      }
      jrnlLineDescriptionCell.setCellValue(jrnlLine.getDescription());

      columnNo++;
      Cell jrnlLineSourceJournalCell = row.createCell(columnNo);
      if(isOddRow){
          jrnlLineSourceJournalCell.setCellStyle(styles.get("light_grey_cell"));
      }else {
        jrnlLineSourceJournalCell.setCellStyle(styles.get("cell"));
      }
      if (sheet.getColumnWidth(columnNo) <= (jrnlLine.getSourceJournalId().length() * UNIT_LENGTH)){
        sheet.setColumnWidth(columnNo, jrnlLine.getSourceJournalId().length() * UNIT_LENGTH);
      }
      jrnlLineSourceJournalCell.setCellValue(jrnlLine.getSourceJournalId());

      columnNo++;
      Cell jrnlLineAccountingEventCell = row.createCell(columnNo);
      if(isOddRow){
          jrnlLineAccountingEventCell.setCellStyle(styles.get("light_grey_cell"));
      }else {
        jrnlLineAccountingEventCell.setCellStyle(styles.get("cell"));
      }
      if (sheet.getColumnWidth(columnNo) <= (jrnlLine.getAccountingEvent().length() * UNIT_LENGTH)){
        sheet.setColumnWidth(columnNo, jrnlLine.getAccountingEvent().length() * UNIT_LENGTH);
      }
      jrnlLineAccountingEventCell.setCellValue(jrnlLine.getAccountingEvent());

      columnNo++;
      Cell jrnlLineValueDateCell = row.createCell(columnNo);
      if(isOddRow){
          jrnlLineValueDateCell.setCellStyle(styles.get("light_grey_cell_date"));
      }else {
        jrnlLineValueDateCell.setCellStyle(styles.get("cell_date"));
      }
      if (sheet.getColumnWidth(columnNo) <= (10 * UNIT_LENGTH)){
        sheet.setColumnWidth(columnNo, 10 * UNIT_LENGTH);
      }
      jrnlLineValueDateCell.setCellValue(jrnlLine.getValueDate());

      columnNo++;
      Cell jrnlLineAccountCell = row.createCell(columnNo);
      if(isOddRow){
          jrnlLineAccountCell.setCellStyle(styles.get("light_grey_cell"));
      }else {
        jrnlLineAccountCell.setCellStyle(styles.get("cell"));
      }
      if (sheet.getColumnWidth(columnNo) <= (jrnlLine.getAccount().length() * UNIT_LENGTH)){
        sheet.setColumnWidth(columnNo, jrnlLine.getAccount().length() * UNIT_LENGTH);
      }
      jrnlLineAccountCell.setCellValue(jrnlLine.getAccount());

      columnNo++;

      // Declared outside the loop, so a metadata column name matching none of the cases below
      // writes the value from the previous entry, or "" for the first.
      String sTmp = "";

      // Column names are matched exactly: SEGMENT_1 to SEGMENT_10, ATTRIBUTE_1 to ATTRIBUTE_5 and
      // REFERENCE_1 to REFERENCE_10.
      for(int i =0; i < meta.size(); i++) {
        JournalMetaDO  metaRow = (JournalMetaDO) meta.get(i);

        if ("SEGMENT_1".equals(metaRow.getColumnName())) {
          sTmp = jrnlLine.getSegment1();
        } else if ("SEGMENT_2".equals(metaRow.getColumnName())) {
          sTmp = jrnlLine.getSegment2();
        } else if ("SEGMENT_3".equals(metaRow.getColumnName())) {
          sTmp = jrnlLine.getSegment3();
        } else if ("SEGMENT_4".equals(metaRow.getColumnName())) {
          sTmp = jrnlLine.getSegment4();
        } else if ("SEGMENT_5".equals(metaRow.getColumnName())) {
          sTmp = jrnlLine.getSegment5();
        } else if ("SEGMENT_6".equals(metaRow.getColumnName())) {
          sTmp = jrnlLine.getSegment6();
        } else if ("SEGMENT_7".equals(metaRow.getColumnName())) {
          sTmp = jrnlLine.getSegment7();
        } else if ("SEGMENT_8".equals(metaRow.getColumnName())) {
          sTmp = jrnlLine.getSegment8();
        } else if ("SEGMENT_9".equals(metaRow.getColumnName())) {
          sTmp = jrnlLine.getSegment9();
        } else if ("SEGMENT_10".equals(metaRow.getColumnName())) {
          sTmp = jrnlLine.getSegment10();
        } else if ("ATTRIBUTE_1".equals(metaRow.getColumnName())) {
          // Attributes show their Desc variant, the lookup value on non-Oracle databases.
          sTmp = jrnlLine.getAttribute1Desc();
        } else if ("ATTRIBUTE_2".equals(metaRow.getColumnName())) {
          sTmp = jrnlLine.getAttribute2Desc();
        } else if ("ATTRIBUTE_3".equals(metaRow.getColumnName())) {
          sTmp = jrnlLine.getAttribute3Desc();
        } else if ("ATTRIBUTE_4".equals(metaRow.getColumnName())) {
          sTmp = jrnlLine.getAttribute4Desc();
        } else if ("ATTRIBUTE_5".equals(metaRow.getColumnName())) {
          sTmp = jrnlLine.getAttribute5Desc();
        } else if ("REFERENCE_1".equals(metaRow.getColumnName())) {
          sTmp = jrnlLine.getReference1();
        } else if ("REFERENCE_2".equals(metaRow.getColumnName())) {
          sTmp = jrnlLine.getReference2();
        } else if ("REFERENCE_3".equals(metaRow.getColumnName())) {
          sTmp = jrnlLine.getReference3();
        } else if ("REFERENCE_4".equals(metaRow.getColumnName())) {
          sTmp = jrnlLine.getReference4();
        } else if ("REFERENCE_5".equals(metaRow.getColumnName())) {
          sTmp = jrnlLine.getReference5();
        } else if ("REFERENCE_6".equals(metaRow.getColumnName())) {
          sTmp = jrnlLine.getReference6();
        } else if ("REFERENCE_7".equals(metaRow.getColumnName())) {
          sTmp = jrnlLine.getReference7();
        } else if ("REFERENCE_8".equals(metaRow.getColumnName())) {
          sTmp = jrnlLine.getReference8();
        } else if ("REFERENCE_9".equals(metaRow.getColumnName())) {
          sTmp = jrnlLine.getReference9();
        } else if ("REFERENCE_10".equals(metaRow.getColumnName())) {
          sTmp = jrnlLine.getReference10();
        }


        Cell jrnlLineMetaCell = row.createCell(columnNo);
        if(isOddRow){
            jrnlLineMetaCell.setCellStyle(styles.get("light_grey_cell"));
        }else {
          jrnlLineMetaCell.setCellStyle(styles.get("cell"));
        }
        // A null value counts as length 0 here, so it only ever matches a zero-width column.
        if (sheet.getColumnWidth(columnNo) <= ((sTmp != null ? sTmp.length():0) * UNIT_LENGTH)){
          sheet.setColumnWidth(columnNo, (sTmp != null ? sTmp.length():0) * UNIT_LENGTH);
        }
        // The cell is a text cell even for numeric-looking segment codes.
        jrnlLineMetaCell.setCellValue(sTmp);

        columnNo++;
      }

      Cell jrnlLineTransCurrencyCell = row.createCell(columnNo);
      if(isOddRow){
          jrnlLineTransCurrencyCell.setCellStyle(styles.get("light_grey_cell"));
      }else {
        jrnlLineTransCurrencyCell.setCellStyle(styles.get("cell"));
      }
      if (sheet.getColumnWidth(columnNo) <= (jrnlLine.getTransCurrency().length() * UNIT_LENGTH)){
        sheet.setColumnWidth(columnNo, jrnlLine.getTransCurrency().length() * UNIT_LENGTH);
      }
      jrnlLineTransCurrencyCell.setCellValue(jrnlLine.getTransCurrency());

      columnNo++;
      Cell jrnlLineTransAmountCell = row.createCell(columnNo);
      if(isOddRow){
          // 0, 1 and 2 decimal places pick the matching currency format; any other count, e.g. 3,
          // uses the three-decimal "#,##0.000" style.
          if (jrnlLine.getTransCurrencyDecimalPlaces() == 0){
              jrnlLineTransAmountCell.setCellStyle(styles.get("light_grey_cell_number_0_decimal"));
          } else if (jrnlLine.getTransCurrencyDecimalPlaces() == 1){
              jrnlLineTransAmountCell.setCellStyle(styles.get("light_grey_cell_number_1_decimal"));
          } else if (jrnlLine.getTransCurrencyDecimalPlaces() == 2){
                  jrnlLineTransAmountCell.setCellStyle(styles.get("light_grey_cell_number_2_decimal"));
          } else {
              jrnlLineTransAmountCell.setCellStyle(styles.get("light_grey_cell_number"));
          }
      }else {
        if (jrnlLine.getTransCurrencyDecimalPlaces() == 0){
            jrnlLineTransAmountCell.setCellStyle(styles.get("cell_number_0_decimal"));
        } else if (jrnlLine.getTransCurrencyDecimalPlaces() == 1){
            jrnlLineTransAmountCell.setCellStyle(styles.get("cell_number_1_decimal"));
        } else if (jrnlLine.getTransCurrencyDecimalPlaces() == 2){
                jrnlLineTransAmountCell.setCellStyle(styles.get("cell_number_2_decimal"));
        } else {
            jrnlLineTransAmountCell.setCellStyle(styles.get("cell_number"));
        }
      }
      // Width follows the plain string of the exact amount, e.g. -1234.50 is 8 characters, 3072
      // units.
      if (sheet.getColumnWidth(columnNo) <= (jrnlLine.getTransAmount().toPlainString().length() * UNIT_LENGTH)){
        sheet.setColumnWidth(columnNo, jrnlLine.getTransAmount().toPlainString().length() * UNIT_LENGTH);
      }
      jrnlLineTransAmountCell.setCellValue(jrnlLine.getTransAmount().doubleValue());

      columnNo++;
      Cell jrnlLineBaseRateCell = row.createCell(columnNo);
      if(isOddRow){
        jrnlLineBaseRateCell.setCellStyle(styles.get("light_grey_cell_number"));
      }else {
        jrnlLineBaseRateCell.setCellStyle(styles.get("cell_number"));
      }
      // Rates are floats, so the width comes from Float.toString, e.g. "0.8571" is 6 characters,
      // 2304 units.
      if (sheet.getColumnWidth(columnNo) <= (String.valueOf(jrnlLine.getBaseRate()).length() * UNIT_LENGTH)){
        sheet.setColumnWidth(columnNo, (String.valueOf(jrnlLine.getBaseRate()).length() * UNIT_LENGTH));
      }
      jrnlLineBaseRateCell.setCellValue(jrnlLine.getBaseRate());

      columnNo++;
      Cell jrnlLineBaseCurrCell = row.createCell(columnNo);
      if(isOddRow){
          jrnlLineBaseCurrCell.setCellStyle(styles.get("light_grey_cell"));
      }else {
        jrnlLineBaseCurrCell.setCellStyle(styles.get("cell"));
      }
      if (sheet.getColumnWidth(columnNo) <= (jrnlLine.getBaseCurrency().length() * UNIT_LENGTH)){
        sheet.setColumnWidth(columnNo, jrnlLine.getBaseCurrency().length() * UNIT_LENGTH);
      }
      jrnlLineBaseCurrCell.setCellValue(jrnlLine.getBaseCurrency());

      columnNo++;
      Cell jrnlLineBaseAmountCell = row.createCell(columnNo);
      if(isOddRow){
        if (jrnlLine.getBaseCurrencyDecimalPlaces() == 0){
            jrnlLineBaseAmountCell.setCellStyle(styles.get("light_grey_cell_number_0_decimal"));
        } else if (jrnlLine.getBaseCurrencyDecimalPlaces() == 1){
            jrnlLineBaseAmountCell.setCellStyle(styles.get("light_grey_cell_number_1_decimal"));
        } else if (jrnlLine.getBaseCurrencyDecimalPlaces() == 2){
                jrnlLineBaseAmountCell.setCellStyle(styles.get("light_grey_cell_number_2_decimal"));
        } else {
            jrnlLineBaseAmountCell.setCellStyle(styles.get("light_grey_cell_number"));
        }
      }else {
        if (jrnlLine.getBaseCurrencyDecimalPlaces() == 0){
            jrnlLineBaseAmountCell.setCellStyle(styles.get("cell_number_0_decimal"));
        } else if (jrnlLine.getBaseCurrencyDecimalPlaces() == 1){
            jrnlLineBaseAmountCell.setCellStyle(styles.get("cell_number_1_decimal"));
        } else if (jrnlLine.getBaseCurrencyDecimalPlaces() == 2){
                jrnlLineBaseAmountCell.setCellStyle(styles.get("cell_number_2_decimal"));
        } else {
            jrnlLineBaseAmountCell.setCellStyle(styles.get("cell_number"));
        }
      }
      if (sheet.getColumnWidth(columnNo) <= (jrnlLine.getBaseAmount().toPlainString().length() * UNIT_LENGTH)){
        sheet.setColumnWidth(columnNo, jrnlLine.getBaseAmount().toPlainString().length() * UNIT_LENGTH);
      }
      jrnlLineBaseAmountCell.setCellValue(jrnlLine.getBaseAmount().doubleValue());

      columnNo++;
      Cell jrnlLineLocalRateCell = row.createCell(columnNo);
      if(isOddRow){
          jrnlLineLocalRateCell.setCellStyle(styles.get("light_grey_cell_number"));
      }else {
        jrnlLineLocalRateCell.setCellStyle(styles.get("cell_number"));
      }
      if (sheet.getColumnWidth(columnNo) <= (String.valueOf(jrnlLine.getLocalRate()).length() * UNIT_LENGTH)){
        sheet.setColumnWidth(columnNo, (String.valueOf(jrnlLine.getLocalRate()).length() * UNIT_LENGTH));
      }
      jrnlLineLocalRateCell.setCellValue(jrnlLine.getLocalRate());

      columnNo++;
      Cell jrnlLineLocalCurrCell = row.createCell(columnNo);
      if(isOddRow){
          jrnlLineLocalCurrCell.setCellStyle(styles.get("light_grey_cell"));
      }else {
        jrnlLineLocalCurrCell.setCellStyle(styles.get("cell"));
      }
      if (sheet.getColumnWidth(columnNo) <= (jrnlLine.getLocalCurrency().length() * UNIT_LENGTH)){
        sheet.setColumnWidth(columnNo, jrnlLine.getLocalCurrency().length() * UNIT_LENGTH);
      }
      jrnlLineLocalCurrCell.setCellValue(jrnlLine.getLocalCurrency());

      columnNo++;
      Cell jrnlLineLocalAmountCell = row.createCell(columnNo);
      if(isOddRow){
          if (jrnlLine.getLocalCurrencyDecimalPlaces() == 0){
              jrnlLineLocalAmountCell.setCellStyle(styles.get("light_grey_cell_number_0_decimal"));
          } else if (jrnlLine.getLocalCurrencyDecimalPlaces() == 1){
              jrnlLineLocalAmountCell.setCellStyle(styles.get("light_grey_cell_number_1_decimal"));
          } else if (jrnlLine.getLocalCurrencyDecimalPlaces() == 2){
                  jrnlLineLocalAmountCell.setCellStyle(styles.get("light_grey_cell_number_2_decimal"));
          } else {
              jrnlLineLocalAmountCell.setCellStyle(styles.get("light_grey_cell_number"));
          }
      }else {
        if (jrnlLine.getLocalCurrencyDecimalPlaces() == 0){
            jrnlLineLocalAmountCell.setCellStyle(styles.get("cell_number_0_decimal"));
        } else if (jrnlLine.getLocalCurrencyDecimalPlaces() == 1){
            jrnlLineLocalAmountCell.setCellStyle(styles.get("cell_number_1_decimal"));
        } else if (jrnlLine.getLocalCurrencyDecimalPlaces() == 2){
                jrnlLineLocalAmountCell.setCellStyle(styles.get("cell_number_2_decimal"));
        } else {
            jrnlLineLocalAmountCell.setCellStyle(styles.get("cell_number"));
        }
      }
      if (sheet.getColumnWidth(columnNo) <= (jrnlLine.getLocalAmount().toPlainString().length() * UNIT_LENGTH)){
        sheet.setColumnWidth(columnNo, jrnlLine.getLocalAmount().toPlainString().length() * UNIT_LENGTH);
      }
      jrnlLineLocalAmountCell.setCellValue(jrnlLine.getLocalAmount().doubleValue());

      columnNo++;
      
      return columnNo;

  }

  /**
   * Builds the 14 journal fields of one CSV row from a JournalBean and returns 14; dates become
   * text with the global date format, timestamps with the date-time format.
   */
  private int renderJournalsCsvValue(ArrayList<String> csvLine, JournalBean bean)
  {

    int columnNo = 0;
    csvLine.add(bean.getJournalId());
    columnNo++;
    // Only the effective date uses the date format; created, updated and authorised use date-time.
    csvLine.add(ApplicationUtils.formatDate(bean.getEffectiveDate(),ApplicationUtils.getJavaGlobalDateFormat()));
    columnNo++;
    csvLine.add(bean.getJournalType());
    columnNo++;
    String sTmp = "";

    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
    	sTmp = bean.getEntity();
    }
    else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
    	sTmp = bean.getEntityDisplay();
    }

    csvLine.add(sTmp);
    columnNo++;
    csvLine.add(bean.getSourceSystem());
    columnNo++;
    // Totals use BigDecimal.toString, which can print exponent notation such as 1E+3, while the
    // line amounts below use toPlainString.
    csvLine.add(bean.getTotalCredits().toString());
    columnNo++;
    csvLine.add(bean.getTotalDebits().toString());
    columnNo++;
    csvLine.add(String.valueOf(bean.getTotalLines()));
    columnNo++;
    csvLine.add(ApplicationUtils.formatDate(bean.getCreatedOn(),ApplicationUtils.getJavaGlobalDateTimeFormat()));
    columnNo++;
    csvLine.add(bean.getCreatedBy());
    columnNo++;
    csvLine.add(ApplicationUtils.formatDate(bean.getUpdatedOn(),ApplicationUtils.getJavaGlobalDateTimeFormat()));
    columnNo++;
    csvLine.add(bean.getUpdatedBy());
    columnNo++;
    csvLine.add(ApplicationUtils.formatDate(bean.getAuthorisedOn(),ApplicationUtils.getJavaGlobalDateTimeFormat()));
    columnNo++;
    csvLine.add(bean.getAuthorisedBy());
    columnNo++;

    
    return columnNo;

  }

  /**
   * Same 14 fields as renderJournalsCsvValue, read from a JournalDO; the order must match the CSV
   * header labels.
   */
  private int renderJournalCsvValue(ArrayList<String> csvLine, JournalDO journal)
  {

    int columnNo = 0;
    csvLine.add(journal.getJournalId());
    columnNo++;
    csvLine.add(ApplicationUtils.formatDate(journal.getEffectiveDate(),ApplicationUtils.getJavaGlobalDateFormat()));
    columnNo++;
    csvLine.add(journal.getJournalType());
    columnNo++;
    String sTmp = "";

    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
    	sTmp = journal.getEntity();
    }
    else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
    	sTmp = journal.getEntityDisplay();
    }

    csvLine.add(sTmp);
    columnNo++;
    csvLine.add(journal.getSourceSystem());
    columnNo++;
    csvLine.add(journal.getTotalCredits().toString());
    columnNo++;
    csvLine.add(journal.getTotalDebits().toString());
    columnNo++;
    csvLine.add(String.valueOf(journal.getTotalLines()));
    columnNo++;
    csvLine.add(ApplicationUtils.formatDate(journal.getCreatedOn(),ApplicationUtils.getJavaGlobalDateTimeFormat()));
    columnNo++;
    csvLine.add(journal.getCreatedBy());
    columnNo++;
    csvLine.add(ApplicationUtils.formatDate(journal.getUpdatedOn(),ApplicationUtils.getJavaGlobalDateTimeFormat()));
    columnNo++;
    csvLine.add(journal.getUpdatedBy());
    columnNo++;
    csvLine.add(ApplicationUtils.formatDate(journal.getAuthorisedOn(),ApplicationUtils.getJavaGlobalDateTimeFormat()));
    columnNo++;
    csvLine.add(journal.getAuthorisedBy());
    columnNo++;

    
    return columnNo;

  }


  /**
   * Appends the line fields after the journal fields, starting the count at startCol; the fixed,
   * metadata and currency order must match renderJournalsCsvLineValue's labels.
   */
  private int renderJournalCsvLineValue(ArrayList<String> csvLine, int startCol, JournalLineDO jrnlLine, List meta)
  {
      int columnNo = startCol;

      // The renumbered 1-based position is written, not the database line number.
      csvLine.add(String.valueOf(jrnlLine.getJournalLine()));
      columnNo++;
      csvLine.add(jrnlLine.getProcessId());
      columnNo++;
      csvLine.add(jrnlLine.getDescription());
      columnNo++;
      csvLine.add(jrnlLine.getSourceJournalId());
      columnNo++;
      csvLine.add(jrnlLine.getAccountingEvent());
      columnNo++;
      csvLine.add(ApplicationUtils.formatDate(jrnlLine.getValueDate(),ApplicationUtils.getJavaGlobalDateFormat()));
      columnNo++;
      csvLine.add(jrnlLine.getAccount());
      columnNo++;

      String sTmp = "";

      // Same column-name matching as the XLSX writer, so both exports show the same value per
      // metadata column.
      for(int i =0; i < meta.size(); i++) {
          JournalMetaDO metaRow = (JournalMetaDO)meta.get(i);
          if ("SEGMENT_1".equals(metaRow.getColumnName())) {
            sTmp = jrnlLine.getSegment1();
          } else if ("SEGMENT_2".equals(metaRow.getColumnName())) {
            sTmp = jrnlLine.getSegment2();
          } else if ("SEGMENT_3".equals(metaRow.getColumnName())) {
            sTmp = jrnlLine.getSegment3();
          } else if ("SEGMENT_4".equals(metaRow.getColumnName())) {
            sTmp = jrnlLine.getSegment4();
          } else if ("SEGMENT_5".equals(metaRow.getColumnName())) {
            sTmp = jrnlLine.getSegment5();
          } else if ("SEGMENT_6".equals(metaRow.getColumnName())) {
            sTmp = jrnlLine.getSegment6();
          } else if ("SEGMENT_7".equals(metaRow.getColumnName())) {
            sTmp = jrnlLine.getSegment7();
          } else if ("SEGMENT_8".equals(metaRow.getColumnName())) {
            sTmp = jrnlLine.getSegment8();
          } else if ("SEGMENT_9".equals(metaRow.getColumnName())) {
            sTmp = jrnlLine.getSegment9();
          } else if ("SEGMENT_10".equals(metaRow.getColumnName())) {
            sTmp = jrnlLine.getSegment10();
          } else if ("ATTRIBUTE_1".equals(metaRow.getColumnName())) {
            sTmp = jrnlLine.getAttribute1Desc();
          } else if ("ATTRIBUTE_2".equals(metaRow.getColumnName())) {
            sTmp = jrnlLine.getAttribute2Desc();
          } else if ("ATTRIBUTE_3".equals(metaRow.getColumnName())) {
            sTmp = jrnlLine.getAttribute3Desc();
          } else if ("ATTRIBUTE_4".equals(metaRow.getColumnName())) {
            sTmp = jrnlLine.getAttribute4Desc();
          } else if ("ATTRIBUTE_5".equals(metaRow.getColumnName())) {
            sTmp = jrnlLine.getAttribute5Desc();
          } else if ("REFERENCE_1".equals(metaRow.getColumnName())) {
            sTmp = jrnlLine.getReference1();
          } else if ("REFERENCE_2".equals(metaRow.getColumnName())) {
            sTmp = jrnlLine.getReference2();
          } else if ("REFERENCE_3".equals(metaRow.getColumnName())) {
            sTmp = jrnlLine.getReference3();
          } else if ("REFERENCE_4".equals(metaRow.getColumnName())) {
            sTmp = jrnlLine.getReference4();
          } else if ("REFERENCE_5".equals(metaRow.getColumnName())) {
            sTmp = jrnlLine.getReference5();
          } else if ("REFERENCE_6".equals(metaRow.getColumnName())) {
            sTmp = jrnlLine.getReference6();
          } else if ("REFERENCE_7".equals(metaRow.getColumnName())) {
            sTmp = jrnlLine.getReference7();
          } else if ("REFERENCE_8".equals(metaRow.getColumnName())) {
            sTmp = jrnlLine.getReference8();
          } else if ("REFERENCE_9".equals(metaRow.getColumnName())) {
            sTmp = jrnlLine.getReference9();
          } else if ("REFERENCE_10".equals(metaRow.getColumnName())) {
            sTmp = jrnlLine.getReference10();
          }

          // sTmp may be null here; writeCSVFile turns a null field into an empty one.
          csvLine.add(sTmp);
          columnNo++;
      }

      csvLine.add(jrnlLine.getTransCurrency());
      columnNo++;

      // Line amounts use toPlainString, so large or small values never appear in exponent form.
      csvLine.add(jrnlLine.getTransAmount().toPlainString());
      columnNo++;

      // Float.toString gives the rate text, e.g. 0.8571 prints as "0.8571" and 1.0E-4 keeps
      // exponent form.
      csvLine.add(String.valueOf(jrnlLine.getBaseRate()));
      columnNo++;

      csvLine.add(jrnlLine.getBaseCurrency());
      columnNo++;

      csvLine.add(jrnlLine.getBaseAmount().toPlainString());
      columnNo++;

      csvLine.add(String.valueOf(jrnlLine.getLocalRate()));
      columnNo++;

      csvLine.add(jrnlLine.getLocalCurrency());
      columnNo++;

      csvLine.add(jrnlLine.getLocalAmount().toPlainString());
      columnNo++;

      
      return columnNo;

  }


  /**
   * Turns an FDR code into a source lookup key for one source system; on Oracle, when no row
   * matches, or when anything throws, the FDR code itself is returned.
   */
  private String getFdrToSource(String fieldName, String srcSysId, String fdrCode){
		logger.debug("getFdrToSource <entry>");
	    String output = fdrCode;

	    try {

	        String statementSQL = "";

	        String[] parameters = {srcSysId, fdrCode};

	        // Oracle returns at once without a query.
	        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
	            return output;
	        }

	        // fieldName becomes part of the view name, vw_ui_<fieldName> in the GUI schema, and
	        // TOP 1 keeps only one key.
	        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
	            statementSQL = prepareSQL("SELECT TOP 1 lookup_key FROM " +
	                DatabaseUserName.getGui() + ".vw_ui_" +
	                fieldName + " WHERE source_system_id = :0 AND fdr_code = :1 ");
	        }

	        logger.debug("getFdrToSource about to execute statement: [" + statementSQL + " parameters:" +
	          Arrays.toString(parameters) + "]");

	        List<Row> rows = findObjects(statementSQL, parameters);

	        logger.debug("getFdrToSource statement executed OK");

	        // Only the first row's LOOKUP_KEY is used; a null key in that row replaces the FDR
	        // code with null.
	        if (rows.size() > 0) {
	            Row lookupRow = rows.get(0);
	            output = (String) lookupRow.get("LOOKUP_KEY");
	        }

	    }catch (Exception e) {
	            // Any failure, including a missing view, is logged and the method returns output
	            // as it stands, normally the FDR code.
	            logger.error("Unexpected error", e);
	    }

		logger.debug("getFdrToSource <exit>");

	    return output;
	}

  /**
   * Maps an SLR value to an FDR lookup key through the view vw_ui_<fieldName>_val_to_lkp; as with
   * getFdrToSource, Oracle, no match or an error all return the input code.
   */
  private String getValToLookup(String fieldName, String fdrCode){
    	logger.debug("getValToLookup <entry>");
      String output = fdrCode;

    	try {

          String statementSQL = "";

          String[] parameters = {fdrCode};

          if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
              return output;
          }

          // One bind value, the code, compared with slr_val; TOP 1 keeps a single row.
          if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
              statementSQL = prepareSQL("SELECT TOP 1 fdr_lookup_key FROM " +
                  DatabaseUserName.getGui() + ".vw_ui_" +
                  fieldName + "_val_to_lkp WHERE slr_val = :0 ");
          }

          logger.debug("getValToLookup about to execute statement: [" + statementSQL + " parameters:" +
            Arrays.toString(parameters) + "]");

      	  List<Row> rows = findObjects(statementSQL, parameters);

          logger.debug("getValToLookup statement executed OK");

          // A null FDR_LOOKUP_KEY in the first row is returned as null.
          if (rows.size() > 0) {
              Row lookupRow = rows.get(0);
              output = (String) lookupRow.get("FDR_LOOKUP_KEY");
          }

      	}catch (Exception e) {
            logger.error("Unexpected error", e);
        }

    	logger.debug("getValToLookup <exit>");

      return output;
  }


 /**
  * Builds every named cell style the sheet writers look up, all registered on the given workbook;
  * the keys here must match the strings used in styles.get, or the cell gets a null style.
  */
 private static Map<String, CellStyle> createStyles(Workbook wb){
     Map<String, CellStyle> styles = new HashMap<String, CellStyle>();
     CellStyle style;
     // 12-point bold Arial, shared by the title label and the title date styles.
     Font titleFont = wb.createFont();//----------------TITLE
     titleFont.setFontHeightInPoints((short)12);
     titleFont.setFontName("Arial");
     titleFont.setBoldweight(Font.BOLDWEIGHT_BOLD);
     style = wb.createCellStyle();
     style.setAlignment(CellStyle.ALIGN_LEFT);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
     style.setFont(titleFont);
     styles.put("title", style);

     // Header cells wrap their text and use a light cornflower fill, so long labels grow the row
     // instead of the column.
     Font headerFont = wb.createFont();//-------------headers
     headerFont.setFontHeightInPoints((short)11);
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

     // One regular 11-point Arial font is shared by all data styles, so changing it changes every
     // data cell.
     Font cellFont = wb.createFont();
     cellFont.setFontHeightInPoints((short)11);
     cellFont.setFontName("Arial");

     style = wb.createCellStyle();//-------------cell
     style.setAlignment(CellStyle.ALIGN_LEFT);
     style.setFont(cellFont);
     style.setWrapText(true);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
     styles.put("cell", style);

     // The light-grey variants with GREY_25_PERCENT fill are the ones chosen for banded rows.
     style = wb.createCellStyle();//-------------cell with light grey
     style.setAlignment(CellStyle.ALIGN_LEFT);
     style.setFont(cellFont);
     style.setWrapText(true);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
     style.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
     style.setFillPattern(CellStyle.SOLID_FOREGROUND);
     styles.put("light_grey_cell", style);

     style = wb.createCellStyle();//-------------cell with grey
     style.setAlignment(CellStyle.ALIGN_LEFT);
     style.setFont(cellFont);
     style.setWrapText(true);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
     style.setFillForegroundColor(IndexedColors.GREY_40_PERCENT.getIndex());
     style.setFillPattern(CellStyle.SOLID_FOREGROUND);
     styles.put("grey_cell", style);
     //----------big amounts
     style = wb.createCellStyle();//-------------cell amount
     // Journal totals use the application's amount format, so their display follows that setting,
     // not the currency.
     style.setAlignment(CellStyle.ALIGN_RIGHT);
     style.setFont(cellFont);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
     style.setDataFormat(wb.createDataFormat().getFormat(ApplicationUtils.getAmountFormatString()));
     styles.put("cell_number_amount", style);

     style=wb.createCellStyle();//-------------cell amount with light grey
     style.setAlignment(CellStyle.ALIGN_RIGHT);
     style.setFont(cellFont);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
     style.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
     style.setFillPattern(CellStyle.SOLID_FOREGROUND);
     style.setDataFormat(wb.createDataFormat().getFormat(ApplicationUtils.getAmountFormatString()));
     styles.put("light_grey_cell_number_amount", style);

     style=wb.createCellStyle();//-------------cell amount with grey
     style.setAlignment(CellStyle.ALIGN_RIGHT);
     style.setFont(cellFont);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
     style.setFillForegroundColor(IndexedColors.GREY_40_PERCENT.getIndex());
     style.setFillPattern(CellStyle.SOLID_FOREGROUND);
     style.setDataFormat(wb.createDataFormat().getFormat(ApplicationUtils.getAmountFormatString()));
     styles.put("grey_cell_number_amount", style);
/// ---------small numbers
     style = wb.createCellStyle();//-------------cell number
     style.setAlignment(CellStyle.ALIGN_RIGHT);
     style.setFont(cellFont);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
      // Generic numbers show three decimals with thousand separators; rates and amounts with an
      // unhandled decimal count use it.
      style.setDataFormat(wb.createDataFormat().getFormat("#,##0.000"));
     styles.put("cell_number", style);

     style=wb.createCellStyle();//-------------cell number with light grey
     style.setAlignment(CellStyle.ALIGN_RIGHT);
     style.setFont(cellFont);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
     style.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
     style.setFillPattern(CellStyle.SOLID_FOREGROUND);
     style.setDataFormat(wb.createDataFormat().getFormat("#,##0.000"));
     styles.put("light_grey_cell_number", style);

     style=wb.createCellStyle();//-------------cell number with grey
     style.setAlignment(CellStyle.ALIGN_RIGHT);
     style.setFont(cellFont);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
     style.setFillForegroundColor(IndexedColors.GREY_40_PERCENT.getIndex());
     style.setFillPattern(CellStyle.SOLID_FOREGROUND);
     style.setDataFormat(wb.createDataFormat().getFormat("#,##0.000"));
     styles.put("grey_cell_number", style);

     // decimal places

     String currencyFormat0Decimal = "#,##0";
     // Both default to three decimals and are replaced with CurrencyHelper's formats for 1 and 2
     // places when that succeeds.
     String currencyFormat1Decimal = "#,##0.000";
     String currencyFormat2Decimal = "#,##0.000";

     try {
         // The formats are asked for with a zero amount; only the returned pattern is used.
         currencyFormat1Decimal = CurrencyHelper.getFormatToNumberOfPlaces(new BigDecimal(0), 1, true);
         currencyFormat2Decimal = CurrencyHelper.getFormatToNumberOfPlaces(new BigDecimal(0), 2, true);
       } catch (Exception ie) {
         // On failure the error goes to standard output and the three-decimal defaults stay in
         // force.
         System.out.println(ie);
   	   }
     //-------------cell decimal places
     style = wb.createCellStyle();
     style.setAlignment(CellStyle.ALIGN_RIGHT);
     style.setFont(cellFont);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
     style.setDataFormat(wb.createDataFormat().getFormat(currencyFormat0Decimal));
     // Zero-decimal currencies use "#,##0", so 1234 shows as 1,234 with no fraction.
     styles.put("cell_number_0_decimal", style);

     style=wb.createCellStyle();//-------------cell decimal places with light grey
     style.setAlignment(CellStyle.ALIGN_RIGHT);
     style.setFont(cellFont);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
     style.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
     style.setFillPattern(CellStyle.SOLID_FOREGROUND);
     style.setDataFormat(wb.createDataFormat().getFormat(currencyFormat0Decimal));
     styles.put("light_grey_cell_number_0_decimal", style);

     style=wb.createCellStyle();//-------------cell decimal places with grey
     style.setAlignment(CellStyle.ALIGN_RIGHT);
     style.setFont(cellFont);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
     style.setFillForegroundColor(IndexedColors.GREY_40_PERCENT.getIndex());
     style.setFillPattern(CellStyle.SOLID_FOREGROUND);
     style.setDataFormat(wb.createDataFormat().getFormat(currencyFormat0Decimal));
     styles.put("grey_cell_number_0_decimal", style);

     //-------------cell decimal places
     style = wb.createCellStyle();
     style.setAlignment(CellStyle.ALIGN_RIGHT);
     style.setFont(cellFont);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
     style.setDataFormat(wb.createDataFormat().getFormat(currencyFormat1Decimal));
     styles.put("cell_number_1_decimal", style);

     style=wb.createCellStyle();//-------------cell decimal places with light grey
     style.setAlignment(CellStyle.ALIGN_RIGHT);
     style.setFont(cellFont);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
     style.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
     style.setFillPattern(CellStyle.SOLID_FOREGROUND);
     style.setDataFormat(wb.createDataFormat().getFormat(currencyFormat1Decimal));
     styles.put("light_grey_cell_number_1_decimal", style);

     style=wb.createCellStyle();//-------------cell decimal places with grey
     style.setAlignment(CellStyle.ALIGN_RIGHT);
     style.setFont(cellFont);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
     style.setFillForegroundColor(IndexedColors.GREY_40_PERCENT.getIndex());
     style.setFillPattern(CellStyle.SOLID_FOREGROUND);
     style.setDataFormat(wb.createDataFormat().getFormat(currencyFormat1Decimal));
     styles.put("grey_cell_number_1_decimal", style);

     //-------------cell decimal places
     style = wb.createCellStyle();
     style.setAlignment(CellStyle.ALIGN_RIGHT);
     style.setFont(cellFont);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
     style.setDataFormat(wb.createDataFormat().getFormat(currencyFormat2Decimal));
     styles.put("cell_number_2_decimal", style);

     style=wb.createCellStyle();//-------------cell decimal places with light grey
     style.setAlignment(CellStyle.ALIGN_RIGHT);
     style.setFont(cellFont);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
     style.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
     style.setFillPattern(CellStyle.SOLID_FOREGROUND);
     style.setDataFormat(wb.createDataFormat().getFormat(currencyFormat2Decimal));
     styles.put("light_grey_cell_number_2_decimal", style);

     style=wb.createCellStyle();//-------------cell decimal places with grey
     style.setAlignment(CellStyle.ALIGN_RIGHT);
     style.setFont(cellFont);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
     style.setFillForegroundColor(IndexedColors.GREY_40_PERCENT.getIndex());
     style.setFillPattern(CellStyle.SOLID_FOREGROUND);
     style.setDataFormat(wb.createDataFormat().getFormat(currencyFormat2Decimal));
     styles.put("grey_cell_number_2_decimal", style);

     //------------- non decimal
     style = wb.createCellStyle();//-------------cell count
     // Counts and ids use "#,##0" with no decimals.
     style.setAlignment(CellStyle.ALIGN_RIGHT);
     style.setFont(cellFont);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
     style.setDataFormat(wb.createDataFormat().getFormat("#,##0"));
     styles.put("cell_number_count", style);

     style=wb.createCellStyle();//-------------cell count with light grey
     style.setAlignment(CellStyle.ALIGN_RIGHT);
     style.setFont(cellFont);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
     style.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
     style.setFillPattern(CellStyle.SOLID_FOREGROUND);
     style.setDataFormat(wb.createDataFormat().getFormat("#,##0"));
     styles.put("light_grey_cell_number_count", style);

      //-------------cell date
     style = wb.createCellStyle();
     style.setAlignment(CellStyle.ALIGN_LEFT);
     style.setFont(cellFont);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
     // Dates use the same global format as the CSV text, so both exports show dates alike.
     style.setDataFormat(wb.createDataFormat().getFormat(ApplicationUtils.getJavaGlobalDateFormat()));
     styles.put("cell_date", style);

     style=wb.createCellStyle();//-------------cell date with light grey
     style.setAlignment(CellStyle.ALIGN_LEFT);
     style.setFont(cellFont);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
     style.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
     style.setFillPattern(CellStyle.SOLID_FOREGROUND);
     style.setDataFormat(wb.createDataFormat().getFormat(ApplicationUtils.getJavaGlobalDateFormat()));
     styles.put("light_grey_cell_date", style);

     //-------------cell date time
     style = wb.createCellStyle();
     style.setAlignment(CellStyle.ALIGN_LEFT);
     style.setFont(cellFont);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
     style.setDataFormat(wb.createDataFormat().getFormat(ApplicationUtils.getJavaGlobalDateTimeFormat()));
     styles.put("cell_date_time", style);

     style=wb.createCellStyle();//-------------cell date time with light grey
     style.setAlignment(CellStyle.ALIGN_LEFT);
     style.setFont(cellFont);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
     style.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
     style.setFillPattern(CellStyle.SOLID_FOREGROUND);
     style.setDataFormat(wb.createDataFormat().getFormat(ApplicationUtils.getJavaGlobalDateTimeFormat()));
     styles.put("light_grey_cell_date_time", style);

     // ---------------------- red
     Font negativeCellFont = wb.createFont();//----------------Amount NEGATIVE
     // Red 11-point Arial for negative numbers, used only by the cell_number_neg style.
     negativeCellFont.setFontHeightInPoints((short)11);
     negativeCellFont.setFontName("Arial");
     negativeCellFont.setColor(IndexedColors.RED.getIndex());

     style = wb.createCellStyle();//-------------cell negative number
     style.setAlignment(CellStyle.ALIGN_RIGHT);
     style.setFont(negativeCellFont);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
     style.setDataFormat(wb.createDataFormat().getFormat("#,##0.000"));
     styles.put("cell_number_neg", style);

     // --------------- title date
     style = wb.createCellStyle();
     // Right-aligned title styles use the bold title font with date and date-time formats.
     style.setAlignment(CellStyle.ALIGN_RIGHT);
     style.setFont(titleFont);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
     style.setDataFormat(wb.createDataFormat().getFormat(ApplicationUtils.getJavaGlobalDateFormat()));
     styles.put("title_date", style);

     // --------------- title date time
     style = wb.createCellStyle();
     style.setAlignment(CellStyle.ALIGN_RIGHT);
     style.setFont(titleFont);
     style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);
     style.setDataFormat(wb.createDataFormat().getFormat(ApplicationUtils.getJavaGlobalDateTimeFormat()));
     styles.put("title_date_time", style);

     // Every style lives in the workbook; the map only names them for this export.
     return styles;
 }

  /**
   * Writes csvData to the stream, one line per row, padding every row to maxRowWidth fields and
   * escaping each field; it closes the stream, so nothing more can be written to it afterwards.
   */
  private void writeCSVFile(OutputStream outputStream) throws IOException {
    Writer outWriter =  null;
    BufferedWriter bw = null;
    ArrayList<String> line = null;
    StringBuffer buffer = null;
    String csvLineElement = null;

    try {

        // OutputStreamWriter without a charset uses the platform default encoding.
        outWriter = new OutputStreamWriter(outputStream);
        bw = new BufferedWriter(outWriter);

        // No newline after the last row, so the file ends without a line break.
        for ( int i =0; i < csvData.size(); i++  ) {

            buffer = new StringBuffer();
            line = (ArrayList<String>) csvData.get(i);

            // Pads short rows: with maxRowWidth 29 the 2-field title row gets 27 empty fields, 28
            // separators in all.
            for (int j = 0; j < maxRowWidth; j++) {
                if (line.size() > j){
                    csvLineElement = line.get(j);
                    // Null and missing fields both become empty text between separators.
                    if (csvLineElement != null){
                        buffer.append(
                            escapeEmbeddedCharacters(csvLineElement));
                    }

                }
                // A separator follows every field but the last, so each line has maxRowWidth - 1
                // separators.
                if (j < maxRowWidth -1)
                {
                    buffer.append(separator);
                }
            }

            // Strips whitespace at both ends of the assembled line; fields are already trimmed by
            // the escape step.
            bw.write(buffer.toString().trim());
            if ( i < csvData.size() -1){
                bw.newLine();
            }
        }

    }finally{
        // Flush and close run even when writing fails; closing the BufferedWriter also closes the
        // writer and the caller's stream.
        if (bw != null){
            try {
                bw.flush();
            } finally {
                bw.close();
            }
        }

    }

  }

  /**
   * Makes one field CSV-safe: a field with a double quote has each quote doubled and is wrapped in
   * quotes; otherwise it is wrapped only when it contains the separator or a newline.
   */
  private String escapeEmbeddedCharacters(String field)
  {
      // assume that they have not used escape characters and do the substitution
      StringBuffer buffer = null;

      if (field.contains("\"")) {
        // The replacement string is \"\" in regex terms, giving two literal quotes: say "hi"
        // becomes "say ""hi""" once wrapped.
        buffer = new StringBuffer(field.replaceAll("\"", "\\\"\\\""));
        buffer.insert(0, "\"");
        buffer.append("\"");
      }
      else
      {
        buffer = new StringBuffer(field);
        // A field such as a,b becomes "a,b", so it stays one field.
        if ((buffer.indexOf(separator) > -1) || (buffer.indexOf("\n") > -1)) {
          buffer.insert(0, "\"");
          buffer.append("\"");
        }
      }

      // Trimming drops leading and trailing spaces of unquoted fields, e.g. "Report Date: " is
      // written as Report Date:; quoted fields keep inner spaces since they start and end with a
      // quote.
      return buffer.toString().trim();
  }

}
