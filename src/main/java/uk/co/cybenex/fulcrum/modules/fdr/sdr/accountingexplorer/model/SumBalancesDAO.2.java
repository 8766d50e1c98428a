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

public class SumBalancesDAO extends GenericDAO implements Globals {

    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(SumBalancesDAO.class);

    /**
     * Get sum balances groups by applied search criteria header, entity and account type.
     */
    public HashMap<String, TotalSumBalancesBean> getSumBalancesGroupedByFilteredCriteria(Connection conn, SumBalancesDO sbdo, FDRUser user, ActionErrors errors) throws FDRSystemException {
        logger.debug("getSumBalancesGroupedByFilteredCriteria <entry>");
        HashMap<String, TotalSumBalancesBean> totalMap = new HashMap<>();

        logger.debug("getSumBalancesGroupedByFilteredCriteria about to execute query");

        try {
            getSumBalancesGroupedByEntityAndAccType(conn, sbdo, totalMap, user);
            getSumBalancesGroupedByHeader(conn, sbdo, totalMap, user);
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) conn.commit();
        } catch (SQLException e) {
            int code = e.getErrorCode();
            logger.error("getSumBalancesGroupedByFilteredCriteria: ", e);
            if (code != 2646) {
                throw new FDRSystemException("Unable to execute SQL statement in the getSumBalancesGroupedByFilteredCriteria", e);
            }
            errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.max.rows.exceeded"));
        }
        finally{
            if (conn != null) {
                try {
                    conn.close();
                    conn = null;
                }
                catch (SQLException ex2) {
                    logger.error("getSumBalancesGroupedByFilteredCriteria: ", ex2);
                }
            }
        }

        logger.debug("getSumBalancesGroupedByFilteredCriteria <exit>");
        return totalMap;
    }

    /**
     * Get sum balances groups by applied search criteria.
     */
    private HashMap<String, TotalSumBalancesBean> getSumBalancesGroupedByHeader(Connection conn,  SumBalancesDO filter, HashMap<String, TotalSumBalancesBean> totalMap, FDRUser user) throws FDRSystemException, SQLException {
        logger.debug("getSumBalancesGroupedByHeader <entry>");

        long timeStarted = System.currentTimeMillis();

        String statementSQL = "";

        List<Object> parameters = new LinkedList<>();
        parameters.add(new BigDecimal(user.getUserId()));

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = SumBalancesSQLUtilsOracle.getFilteredSumBalancesQuerySqlSumStatement(filter);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(SumBalancesSQLUtilsTeradata.getFilteredSumBalancesQuerySqlSumStatement(conn, filter));
        }

        logger.debug("getSumBalancesGroupedByHeader about to execute statement: " + statementSQL + " parameters["+ parameters.toArray() +"]");

        List<Row> rows = findObjects(conn, statementSQL, FDRBaseActionForm.maxRows + 1, parameters.toArray());

        if (rows != null && rows.size() > 0) {
            for (Row r : rows) {
                StringBuffer key = new StringBuffer();
                TotalSumBalancesBean totalSumBalancesBean = new TotalSumBalancesBean();

                key.append((String)r.get("FC_ENTITY"));
                key.append("-");

                key.append((String)r.get("GA_ACCOUNT_TYPE"));
                key.append("-");

                if (filter.isUseFakSegment1() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FC_SEGMENT_1_GROUP"))){
                    key.append((String)r.get("FC_SEGMENT_1_GROUP"));
                    key.append("-");
                }
                if (filter.isUseFakSegment2() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FC_SEGMENT_2_GROUP"))){
                    key.append((String)r.get("FC_SEGMENT_2_GROUP"));
                    key.append("-");
                }
                if (filter.isUseFakSegment3() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FC_SEGMENT_3_GROUP"))){
                    key.append((String)r.get("FC_SEGMENT_3_GROUP"));
                    key.append("-");
                }
                if (filter.isUseFakSegment4() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FC_SEGMENT_4_GROUP"))){
                    key.append((String)r.get("FC_SEGMENT_4_GROUP"));
                    key.append("-");
                }
                if (filter.isUseFakSegment5() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FC_SEGMENT_5_GROUP"))){
                    key.append((String)r.get("FC_SEGMENT_5_GROUP"));
                    key.append("-");
                }
                if (filter.isUseFakSegment6() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FC_SEGMENT_6_GROUP"))){
                    key.append((String)r.get("FC_SEGMENT_6_GROUP"));
                    key.append("-");
                }
                if (filter.isUseFakSegment7() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FC_SEGMENT_7_GROUP"))){
                    key.append((String)r.get("FC_SEGMENT_7_GROUP"));
                    key.append("-");
                }
                if (filter.isUseFakSegment8() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FC_SEGMENT_8_GROUP"))){
                    key.append((String)r.get("FC_SEGMENT_8_GROUP"));
                    key.append("-");
                }
                if (filter.isUseFakSegment9() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FC_SEGMENT_9_GROUP"))){
                    key.append((String)r.get("FC_SEGMENT_9_GROUP"));
                    key.append("-");
                }
                if (filter.isUseFakSegment10() && !SumBalancesSQLUtils.NOT_USED_TOKEN.equals((String)r.get("FC_SEGMENT_10_GROUP"))){
                    key.append((String)r.get("FC_SEGMENT_10_GROUP"));
                    key.append("-");
                }

                key.append((String)r.get("ENT_BASE_CCY"));
                key.append("-");
                key.append((String)r.get("ENT_LOCAL_CCY"));
                key.append("-");

                if ("AWC".equalsIgnoreCase(filter.getDisplayOrder())) {
                    key.append((String)r.get("FC_CCY"));
                }
                else {
                    key.append((String)r.get("FC_ACCOUNT"));
                }

                totalSumBalancesBean.setSumBaseDaily((String)r.get("FDB_BASE_DAILY_MOVEMENT"));
                totalSumBalancesBean.setSumBaseMTD((String)r.get("FDB_BASE_MTD_BALANCE"));
                totalSumBalancesBean.setSumBaseYTD((String)r.get("FDB_BASE_YTD_BALANCE"));
                totalSumBalancesBean.setSumBaseLTD((String)r.get("FDB_BASE_LTD_BALANCE"));
                totalSumBalancesBean.setSumLocalDaily((String)r.get("FDB_LOCAL_DAILY_MOVEMENT"));
                totalSumBalancesBean.setSumLocalMTD((String)r.get("FDB_LOCAL_MTD_BALANCE"));
                totalSumBalancesBean.setSumLocalYTD((String)r.get("FDB_LOCAL_YTD_BALANCE"));
                totalSumBalancesBean.setSumLocalLTD((String)r.get("FDB_LOCAL_LTD_BALANCE"));

                totalMap.put(key.toString(), totalSumBalancesBean);
            }
        }

        logger.debug("getSumBalancesGroupedByHeader TIME: " +  (System.currentTimeMillis() - timeStarted)  /1000.00 + "s");
        logger.debug("getSumBalancesGroupedByHeader <exit>");

        return totalMap;
    }

    /**
     * Get sum balances groups by applied search criteria.
     */
    private HashMap<String, TotalSumBalancesBean> getSumBalancesGroupedByEntityAndAccType(Connection conn, SumBalancesDO filter, HashMap<String, TotalSumBalancesBean> totalMap, FDRUser user) throws FDRSystemException, SQLException {
        logger.debug("getSumBalancesGroupedByEntityAndAccType <entry>");

        long timeStarted = System.currentTimeMillis();

        String statementSQL = "";
        List<Object> parameters = new LinkedList<>();
        parameters.add(new BigDecimal(user.getUserId()));

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = SumBalancesSQLUtilsOracle.getEntityAndAccTypesGroups(filter);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(SumBalancesSQLUtilsTeradata.getEntityAndAccTypesGroups(conn, filter));
        }

        logger.debug("getSumBalancesGroupedByEntityAndAccType about to execute statement: " + statementSQL + " parameters["+ parameters.toArray() +"]");

        List<Row> rows = findObjects(conn, statementSQL, parameters.toArray());

        if (rows != null && rows.size() > 0) {
            for (Row r : rows) {
                StringBuffer key = new StringBuffer();
                TotalSumBalancesBean totalSumBalancesBean = new TotalSumBalancesBean();

                key.append((String)r.get("FC_ENTITY"));

                if ((String)r.get("GA_ACCOUNT_TYPE") != null && !"".equals((String)r.get("GA_ACCOUNT_TYPE"))) {
                    key.append("-");
                    key.append((String)r.get("GA_ACCOUNT_TYPE"));
                }

                totalSumBalancesBean.setSumBaseDaily((String)r.get("FDB_BASE_DAILY_MOVEMENT"));
                totalSumBalancesBean.setSumBaseMTD((String)r.get("FDB_BASE_MTD_BALANCE"));
                totalSumBalancesBean.setSumBaseYTD((String)r.get("FDB_BASE_YTD_BALANCE"));
                totalSumBalancesBean.setSumBaseLTD((String)r.get("FDB_BASE_LTD_BALANCE"));
                totalSumBalancesBean.setSumLocalDaily((String)r.get("FDB_LOCAL_DAILY_MOVEMENT"));
                totalSumBalancesBean.setSumLocalMTD((String)r.get("FDB_LOCAL_MTD_BALANCE"));
                totalSumBalancesBean.setSumLocalYTD((String)r.get("FDB_LOCAL_YTD_BALANCE"));
                totalSumBalancesBean.setSumLocalLTD((String)r.get("FDB_LOCAL_LTD_BALANCE"));

                totalMap.put(key.toString(), totalSumBalancesBean);
            }
        }

        logger.debug("getSumBalancesGroupedByEntityAndAccType TIME: "+  (System.currentTimeMillis() - timeStarted)  /1000.00);
        logger.debug("getSumBalancesGroupedByEntityAndAccType <exit>");

        return totalMap;
    }


    /**
     * Get all SumBalances journal lines for current ticket for audit
     */
    public List<SumBalancesDO> getSumBalancesForTicketAud(SumBalancesDO filter) throws FDRSystemException {
        logger.debug("getSumBalancesForTicketAud <entry>");

        long timeStarted = System.currentTimeMillis();

        List<SumBalancesDO> sumList = new LinkedList<>();
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = SumBalancesSQLUtilsOracle.getJrnlLinesForTicketAud(filter);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(SumBalancesSQLUtilsTeradata.getJrnlLinesForTicketAud(filter));
        }

        logger.debug("getSumBalancesForTicketAud about to execute statement: " + statementSQL + " parameters["+ filter.getJournalSourceId() +"]");

        List<Row> rows = findObjects(statementSQL, new Object[]{filter.getJournalSourceId()});
        logger.debug("getSumBalancesForTicketAud statement executed");

        if (rows.size()>0) {
            sumList = processJournalRowsForAudit(rows);

            amendUnusedSegments(filter, rows.get(0));

            filter.setJournalBaseAmountTotal((String)rows.get(0).get("JL_BASE_AMOUNT_TOTAL"));
            filter.setJournalLocalAmountTotal((String)rows.get(0).get("JL_LOCAL_AMOUNT_TOTAL"));
            filter.setJournalTransactionAmountTotal((String)rows.get(0).get("JL_TRAN_AMOUNT_TOTAL"));
        }

        logger.debug("getSumBalancesForTicketAud fetched rows in: " +  (System.currentTimeMillis() - timeStarted)  /1000.00 + "s");
        logger.debug("getSumBalancesForTicketAud  <exit>");

        return sumList;
    }

    /**
     * Get all SumBalances journal lines for current search criteria
     */
    public List<SumBalancesDO> getSumBalances(SumBalancesDO filter) throws FDRSystemException {
        logger.debug("getSumBalances <entry>");

        List<SumBalancesDO> sumList = new LinkedList<>();
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = SumBalancesSQLUtilsOracle.getFilteredSumBalancesDrillDownQuerySqlStatement(filter, "SELECT_DETAILS");
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(SumBalancesSQLUtilsTeradata.getFilteredSumBalancesDrillDownQuerySqlStatement(filter, "SELECT_DETAILS"));
        }

        logger.debug("getSumBalances about to execute query: " + statementSQL);

        List<Row> rows = findObjects(statementSQL, FDRBaseActionForm.maxRows + 1, null);

        if (rows.size()>0) {
            sumList = processJournalRows(rows, filter);
        }

        logger.debug("getSumBalances  <exit>");
        return sumList;
    }


    /**
     * Get journal sum values for current search criteria
     */
    public void setSumBalancesTotal(SumBalancesDO filter) throws FDRSystemException {
        logger.debug("setSumBalancesTotal <entry>");

        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = SumBalancesSQLUtilsOracle.getFilteredSumBalancesDrillDownQuerySqlStatement(filter, "SELECT_SUM");
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(SumBalancesSQLUtilsTeradata.getFilteredSumBalancesDrillDownQuerySqlStatement(filter, "SELECT_SUM"));
        }

        logger.debug("setSumBalancesTotal about to execute query: " + statementSQL);

        List<Row> rows  = findObjects(statementSQL, null);

        if (rows != null && rows.size() > 0) {
            for (Row r : rows) {
                filter.setJournalBaseAmountTotal((String)r.get("JL_BASE_AMOUNT_SUM"));
                filter.setJournalLocalAmountTotal((String)r.get("JL_LOCAL_AMOUNT_SUM"));
                filter.setJournalTransactionAmountTotal((String)r.get("JL_TRAN_AMOUNT_SUM"));
            }
        }

        logger.debug("setSumBalancesTotal  <exit>");
    }

    /**
     * Get the First Date and last date of a Reporting Period for the Legal Entity which correspond with the Balance Date.
     */
    public void setPeriodsDates(SumBalancesDO filter) throws FDRSystemException {
        logger.debug("setPeriodsDates <entry>");

        String sdf = null;
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            sdf = "yyyy-MM-dd";
        else
            sdf = "dd-MM-yyyy";

        Object[] parameters =  { filter.getLegalEntity(), ApplicationUtils.formatDate(filter.getBalanceDate(), sdf)};
        logger.debug("setPeriodsDates parameters before copy to List:[" + Arrays.toString(parameters) + "]");
        Arrays.asList(parameters);

        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT EP_CAL_PERIOD_START, EP_CAL_PERIOD_END FROM SLR_ENTITY_PERIODS WHERE EP_ENTITY = :1 AND TO_DATE( :2, 'dd-MM-yyyy')" +
                           "BETWEEN EP_CAL_PERIOD_START AND EP_CAL_PERIOD_END";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(SumBalancesSQLUtilsTeradata.SELECT_CAL_PERIODS);
        }

        logger.debug("setPeriodsDates about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");

        List<Row> rows  = findObjects(statementSQL, parameters);

        if (rows != null && rows.size() > 0) {
            for (Row r : rows) {
                filter.setCalPeriodStart((Date)r.get("EP_CAL_PERIOD_START"));
                filter.setCalPeriodEnd((Date)r.get("EP_CAL_PERIOD_END"));
            }
        }
        else {
            Calendar cal = Calendar.getInstance();
            cal.set(2099, 11, 31);
            filter.setCalPeriodStart(cal.getTime());
            filter.setCalPeriodEnd(cal.getTime());
        }

        logger.debug("setPeriodsDates  <exit>");
    }

    /**
     * Get the default last business date
     */
    public Date getDefaultBalanceDate() {
        logger.debug("getDefaultBalanceDate <entry>");

        Date defaultSumBalanceDate = new Date();

        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = SumBalancesSQLUtilsOracle.SELECT_DEFAULT_BALANCE_DATE;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(SumBalancesSQLUtilsTeradata.SELECT_DEFAULT_BALANCE_DATE);
        }

        logger.debug("getDefaultBalanceDate about to execute statement: [" + statementSQL + "]");

        List<Row> rows = findObjects(statementSQL);
        logger.debug("getDefaultBalanceDate statement executed OK");
        logger.debug("getDefaultBalanceDate fetched date");

        for (Row dateRow : rows) {
            if (dateRow != null) {
                defaultSumBalanceDate = (Date)dateRow.get("ENT_BUSINESS_DATE");
            }
        }

        logger.debug("getDefaultBalanceDate <exit>");

        return defaultSumBalanceDate == null ? new Date() : defaultSumBalanceDate;
    }

    /**
     * Based on FDRUser returns associated Slr Entities bean list.
     */
    public final List<SlrEntitiesBean> getSlrEntitiesBeans(FDRUser user) throws SDRException, IllegalAccessException, InvocationTargetException {
        List<SlrEntitiesDO> slrEntitiesDOList = getSlrEntities(user);
        List<SlrEntitiesBean> slrEntitiesBeansList = new LinkedList<>();

        for (int i = 0; i < slrEntitiesDOList.size(); i++) {
            SlrEntitiesDO slrEntitiesDO = slrEntitiesDOList.get(i);
            SlrEntitiesBean slrEntitiesBean = new SlrEntitiesBean();
            // Use BeanUtils to copy
            BeanUtils.copyProperties(slrEntitiesBean, slrEntitiesDO);

            slrEntitiesBeansList.add(slrEntitiesBean);
        }

        return slrEntitiesBeansList;
    }


}
