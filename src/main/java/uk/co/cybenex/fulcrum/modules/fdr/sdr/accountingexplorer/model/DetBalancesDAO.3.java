package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.SlrEntitiesBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.TotalSumBalancesBean;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;

/**
 * Data access for detailed balances and their totals. Each query is chosen by database dialect,
 * Oracle or Teradata, and Teradata SQL is first passed through prepareSQL.
 */
public class DetBalancesDAO extends GenericDAO implements Globals {


    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(DetBalancesDAO.class);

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

            // Both queries write into the same map, entity and account type totals first, then
            // header totals. A header key always has more dash-separated parts than an entity key,
            // so the two sets of keys do not overwrite each other.
            getDetBalancesGroupedByEntityAndAccType(conn, filter, totalMap,user);
            getDetBalancesGroupedByHeader(conn, filter, totalMap,user);

            // Only Teradata connections are committed after the two reads; Oracle connections are
            // closed without an explicit commit.
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                conn.commit();
            }

        }
        catch(SQLException e) {
            int code = e.getErrorCode();
            logger.error("getDetBalancesGroupedByFilteredCriteria: ", e);
            // Error code 2646 is not rethrown. It is reported to the user as the max rows message,
            // and the map is returned holding whatever rows were put into it before the failure.
            if(code!=2646){
                throw new FDRSystemException("Unable to execute SQL statement in the getDetBalancesGroupedByFilteredCriteria",e);
            }
            else{
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.max.rows.exceeded"));
            }
        }
        finally{
            // This method always closes the caller's connection, even on failure, so the caller
            // must not use conn again after this call.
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
        // The user id is the only bind parameter of the grouping queries.
        parameters.add(new BigDecimal(user.getUserId()));

        String statementSQL = "";
        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            statementSQL = DetBalancesSQLUtilsOracle.getFilteredDetBalancesQuerySqlSumStatement(dbdo);
        }
        else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {

            statementSQL = this.prepareSQL(DetBalancesSQLUtilsTeradata.getFilteredDetBalancesQuerySqlSumStatement(conn,dbdo));
        }
        logger.debug("getDetBalancesGroupedByHeader about to execute query: " + statementSQL + " parameters[" + parameters.toArray() + "]");
        // At most maxRows rows are read, so groups beyond the limit are missing from the map.
        List<Row> rows = findObjects(conn, statementSQL, FDRBaseActionForm.maxRows, parameters.toArray());
        if(rows!=null && rows.size()>0){
            for (Row r : rows) {
                // An example key with only segment 1 in use and display order AWC: entity E1,
                // account type A, segment S1, base GBP, local USD, currency EUR gives
                // "E1-A-S1-GBP-USD-EUR". Rows that produce the same key replace earlier ones, so
                // the last row wins.
                StringBuffer key = new StringBuffer();
                TotalSumBalancesBean totalSumBalancesBean = new TotalSumBalancesBean();

                key.append((String) r.get("FC_ENTITY"));
                key.append("-");
                key.append((String) r.get("GA_ACCOUNT_TYPE"));
                key.append("-");
                // A segment or attribute is part of the key only when its flag is set on the
                // filter and its value is not NOT_USED_TOKEN. A null value is not equal to the
                // token, so StringBuffer appends it as the text "null".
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
                // The base and local currencies are always part of the key, whatever segments are
                // in use.
                key.append((String) r.get("ENT_BASE_CCY"));
                key.append("-");
                key.append((String) r.get("ENT_LOCAL_CCY"));
                key.append("-");

                // The comparison ignores case. AWC ends the key with the transaction currency, and
                // any other display order, including null, ends it with the account.
                if("AWC".equalsIgnoreCase(dbdo.getDisplayOrder())){
                    key.append((String) r.get("FC_CCY"));
                }
                else{
                    key.append((String) r.get("FC_ACCOUNT"));
                }
                // The totals are copied as the strings the row returns, with no parsing or
                // rounding.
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
        // The user id is the only bind parameter of the grouping queries.
        parameters.add(new BigDecimal(user.getUserId()));

        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            statementSQL = DetBalancesSQLUtilsOracle.getEntityAndAccTypesGroups(dbdo);
        }
        else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            statementSQL = this.prepareSQL(DetBalancesSQLUtilsTeradata.getEntityAndAccTypesGroups(conn,dbdo));
        }
        logger.debug("getDetBalancesGroupedByEntityAndAccType about to execute query: " + statementSQL + " parameters[" + parameters.toArray() + "]");
        // At most maxRows rows are read, so groups beyond the limit are missing from the map.
        List<Row> rows = findObjects(conn, statementSQL, FDRBaseActionForm.maxRows, parameters.toArray());
        if(rows!=null && rows.size()>0){
            for (Row r : rows) {
                StringBuffer key = new StringBuffer();
                TotalSumBalancesBean totalSumBalancesBean = new TotalSumBalancesBean();

                key.append((String) r.get("FC_ENTITY"));
                // When the account type is null or empty, the key is the entity alone, with no
                // trailing dash.
                if(((String) r.get("GA_ACCOUNT_TYPE")!=null) && !"".equals((String) r.get("GA_ACCOUNT_TYPE"))){
                    key.append("-");
                    key.append((String) r.get("GA_ACCOUNT_TYPE"));
                }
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
            statementSQL = DetBalancesSQLUtilsOracle.getFilteredDetBalancesDrillDownQuerySqlStatement(dbdo, "SELECT_DETAILS");
        }
        else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            statementSQL = this.prepareSQL(DetBalancesSQLUtilsTeradata.getFilteredDetBalancesDrillDownQuerySqlStatement(dbdo, "SELECT_DETAILS"));
        }

        logger.debug("getDetBalances about to execute query: " + statementSQL);
        // One row more than maxRows is fetched, so a result of maxRows+1 rows shows there were
        // more rows than the limit.
        List<Row> rows = findObjects(statementSQL, FDRBaseActionForm.maxRows+1, null);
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
        // This query has no row limit. Every row overwrites the three totals, so only the last
        // row's values remain.
        List<Row> rows = findObjects(statementSQL, null);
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
        // The date string must match the mask used in the SQL. Oracle converts it with TO_DATE(:2,
        // 'dd-MM-yyyy'), while Teradata uses yyyy-MM-dd.
        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            sdf = "yyyy-MM-dd";
        }
        else{
            sdf = "dd-MM-yyyy";
        }
        // The first parameter is the legal entity and the second is the formatted balance date, in
        // the order the SQL binds them.
        Object[] parameters =  new Object[]{dbdo.getLegalEntity(), ApplicationUtils.formatDate(dbdo.getBalanceDate(),sdf)};

        logger.debug("setPeriodsDates parameters before copy to List:["+Arrays.toString(parameters)+"]");
        List<Object> parameterList = Arrays.asList(parameters);
        String statementSQL = "";
        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            statementSQL = "SELECT EP_CAL_PERIOD_START, EP_CAL_PERIOD_END FROM SLR_ENTITY_PERIODS "
                    + "WHERE EP_ENTITY = :1 AND TO_DATE( :2, 'dd-MM-yyyy')BETWEEN EP_CAL_PERIOD_START AND EP_CAL_PERIOD_END";
        }
        else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            statementSQL = this.prepareSQL(SumBalancesSQLUtilsTeradata.SELECT_CAL_PERIODS);
        }
        logger.debug("setPeriodsDates about to execute statement: [" + statementSQL + " parameters:"+Arrays.toString(parameters)+"]");
        List<Row> rows = findObjects(statementSQL, parameters);
        if(rows!=null && rows.size()>0)
        {
            // If more than one period contains the date, the last row's start and end are kept.
            for(Row r:rows){
                dbdo.setCalPeriodStart((Date) r.get("EP_CAL_PERIOD_START"));
                dbdo.setCalPeriodEnd((Date) r.get("EP_CAL_PERIOD_END"));
            }
        }
        else{
            // If no calendar period contains the balance date, start and end are both set to 31
            // December 2099. Calendar months count from zero, so 11 is December. The time of day
            // is kept from the current clock.
            Calendar cal = Calendar.getInstance();
            cal.set(2099,11,31);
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
        // The current date and time are returned when the query gives no rows.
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
        // The last non-null row wins. A null ENT_BUSINESS_DATE in that row makes the result null
        // rather than the current date.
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
        // The list is returned in the order getSlrEntities gives it, with one bean per entity.
        List<SlrEntitiesDO> slrEntitiesDOList = this.getSlrEntities(user);
        List<SlrEntitiesBean> slrEntitiesBeansList = new LinkedList<SlrEntitiesBean>();

        for(int i=0; i<slrEntitiesDOList.size(); i++) {
            SlrEntitiesDO slrEntitiesDO = slrEntitiesDOList.get(i);
            SlrEntitiesBean slrEntitiesBean = new SlrEntitiesBean();

            // BeanUtils.copyProperties takes the destination first. Only properties whose names
            // match on both classes are copied, and a failing getter or setter is thrown to the
            // caller.
            BeanUtils.copyProperties(slrEntitiesBean, slrEntitiesDO);
            slrEntitiesBeansList.add(slrEntitiesBean);
        }

        return slrEntitiesBeansList;
    }



}
