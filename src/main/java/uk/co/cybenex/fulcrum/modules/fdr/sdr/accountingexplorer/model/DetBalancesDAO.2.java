package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.GregorianCalendar;
import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * This DAO turns detailed-balance result rows into DetBalancesDO objects for the accounting
 * explorer. The display columns it reads depend on the database dialect.
 */
public class DetBalancesDAO extends GenericDAO implements Globals {
    /**
     * There is one logger per class, shared by all calls on this instance.
     */
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(
            DetBalancesDAO.class);

    /**
     * Maps a result row onto a DetBalancesDO, filling segment, attribute,
     * currency and balance fields.
     */
    private DetBalancesDO processDetBalancesRow(Row r, DetBalancesDO filter) {
        logger.debug("processDetBalancesRow <entry>");

        // A fresh object is built for every call, so no state carries over from one row to the
        // next.
        DetBalancesDO dbdo = new DetBalancesDO();

        GregorianCalendar c = new GregorianCalendar();

        // A null row yields an empty object rather than null. In that case the filter is not read
        // at all.
        if (r!= null) {
            // Numeric identifiers arrive as BigDecimal from the row. The cast fails with
            // ClassCastException if the column is returned as any other type.
            dbdo.setFakId(getLongValue((java.math.BigDecimal) r.get("EDB_FAK_ID")));
            dbdo.setLegalEntity((String) r.get("FC_ENTITY"));
            // Under Oracle the display value is the code itself. Under Teradata it comes from a
            // separate lookup column, so a Teradata query must select ENT_ENTITY_SHORT_CODE. For
            // any other dialect the display field is left unset.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                dbdo.setLegalEntityDisplay(dbdo.getLegalEntity());
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                dbdo.setLegalEntityDisplay((String) r.get("ENT_ENTITY_SHORT_CODE"));
            }
            // A null FD_SEGMENT_1_NAME does not equal the not-used token, so it counts as in use.
            // The segment is then shown with the resource label as its name, because
            // StringUtils.isEmpty treats null as empty. Segments 2 to 10 follow the same rule.
            if (filter.isUseFakSegment1() && !SumBalancesSQLUtils.NOT_USED_TOKEN
                    .equals((String) r.get("FD_SEGMENT_1_NAME"))) {
                dbdo.setFakSegment1((String) r.get("FC_SEGMENT_1"));
                dbdo.setFakSegment1Name((String) r.get("FD_SEGMENT_1_NAME"));
                if (StringUtils.isEmpty(dbdo.getFakSegment1Name())) {
                    dbdo.setFakSegment1Name(MessageResourcesHelper
                            .getMessage("label.sum.balances.search.fak.segment1"));
                }
                // The same dialect split applies here. Teradata reads the SEGMENT_n_LKP column, so
                // each enabled segment needs its lookup column in the Teradata select list. Oracle
                // reuses FC_SEGMENT_n.
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    dbdo.setFakSegment1Display(dbdo.getFakSegment1());
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    dbdo.setFakSegment1Display((String) r.get("SEGMENT_1_LKP"));
                }
            } else {
                // The flag is cleared on the output object only when the filter does not ask for
                // the segment or the row marks it as not used. The used branch never sets it, so
                // there it keeps the new object's default. Callers should read this flag before
                // reading the segment fields, which stay unset on this path.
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

            // Segment 8 follows the same rules as segments 1 to 7. Under Teradata it needs
            // SEGMENT_8_LKP.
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
            // Segment 10 is the last of the ten FAK segments. Under Teradata it needs
            // SEGMENT_10_LKP.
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

            // The attribute labels fall back to "det.balances" message keys, while the segments
            // above use "sum.balances" keys. Renaming either key set in the resources means
            // changing these lookups as well.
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

            // Base, local and transaction currencies each follow the dialect split. Under Teradata
            // the query must also supply ENT_BASE_CCY_LOOKUP, ENT_LOCAL_CCY_LOOKUP and
            // TRAN_CCY_LOOKUP.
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
            // The account code, name and type are copied as they stand, with no dialect-specific
            // display value.
            dbdo.setAccount((String) r.get("FC_ACCOUNT"));
            dbdo.setAccountDescription((String) r.get("GA_ACCOUNT_NAME"));
            dbdo.setAccountType((String) r.get("GA_ACCOUNT_TYPE"));
            // The transaction currency is the row's FC_CCY. Its display value follows the same
            // dialect split as the other currencies.
            dbdo.setTransactionCurrency((String) r.get("FC_CCY"));
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                dbdo.setTransactionCurrencyDisplay(dbdo.getTransactionCurrency());
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                dbdo.setTransactionCurrencyDisplay((String) r.get("TRAN_CCY_LOOKUP"));
            }
            // All twelve amounts are cast straight to String, so the query has to return them as
            // text. A numeric column arriving as BigDecimal would throw ClassCastException here.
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
            // The report date is kept both as a Date and, further down, as a formatted string.
            // Both values derive from REPORT_DATE.
            dbdo.setReportDate((java.util.Date) r.get("REPORT_DATE"));
            // This date comes from the filter, not the row. Every row mapped with the same filter
            // therefore gets the same filter balance date.
            dbdo.setFilterBalanceDate(ApplicationUtils.getDateNew(filter.getFilterBalanceDateStr()));
            dbdo.setBalanceDate((java.util.Date) r.get("EDB_BALANCE_DATE"));
            c.setTime(dbdo.getBalanceDate());
            // The balance date string uses the application's standard format. The raw Date is
            // stored just above it.
            dbdo.setBalanceDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(dbdo.getBalanceDate()));
            dbdo.setStringReportDate(getStringDateTime(dbdo.getReportDate()));
            // The balance type arrives as BigDecimal and is converted to a long, in the same way
            // as the FAK id.
            dbdo.setBalanceType(getLongValue((java.math.BigDecimal) r.get("EDB_BALANCE_TYPE")));
            // The display order and source action are copied from the filter, so every row carries
            // the settings of the request that produced it.
            dbdo.setDisplayOrder(filter.getDisplayOrder());

            dbdo.setSourceAction(filter.getSourceAction());
            // The link types come from message resources rather than from the row, so they are
            // identical for every row.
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

            // The ZERO_* columns must come back as strings holding whole numbers, for example "0"
            // or "1". A null or non-numeric value makes Integer.valueOf throw
            // NumberFormatException, which aborts the mapping of the whole row.
            dbdo.setZeroDaily(Integer.valueOf((String) r.get("ZERO_DAILY")));
            dbdo.setZeroYTD(Integer.valueOf((String) r.get("ZERO_YTD")));
            // All four flags are parsed the same way. Each of ZERO_DAILY, ZERO_YTD, ZERO_LTD and
            // ZERO_MTD must therefore be present and numeric in every row.
            dbdo.setZeroLTD(Integer.valueOf((String) r.get("ZERO_LTD")));
            dbdo.setZeroMTD(Integer.valueOf((String) r.get("ZERO_MTD")));
        }


        // Callers always get a non-null object back, even when the row was null.
        return dbdo;
    }

}
