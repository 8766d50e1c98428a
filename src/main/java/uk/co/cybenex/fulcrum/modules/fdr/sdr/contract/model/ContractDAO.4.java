package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractPartyBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRightBean;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

/**
 * Turns contract, party, right, group and royalty rows into model and view objects. Each
 * live-table reader has an auth-table twin with a prefixed column set. Casts assume the column
 * types the current dialect returns.
 */
public class ContractDAO extends GenericDAO {

    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(ContractDAO.class);

    /**
     * Converts each fee row in input order. An empty list gives an empty list; a null list throws
     * NullPointerException in the for-each.
     */
    private List<ContractRoyaltyUnitFeeDO> processContractRoyaltyUnitFeesRows(List<Row> contractRoyaltyUnitFeesRows) {
        logger.debug("processContractRoyaltyUnitFeesRows <entry>");
        List<ContractRoyaltyUnitFeeDO> contractRoyaltyUnitFees = new LinkedList<ContractRoyaltyUnitFeeDO>();
        ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO = null;
        for (Row contractRoyaltyUnitFeeRow : contractRoyaltyUnitFeesRows) {
            contractRoyaltyUnitFeeDO = processContractRoyaltyUnitFeeRow(contractRoyaltyUnitFeeRow);
            contractRoyaltyUnitFees.add(contractRoyaltyUnitFeeDO);
        }
        logger.debug("processContractRoyaltyUnitFeesRows <exit>");
        return contractRoyaltyUnitFees;
    }

    /**
     * Same as processContractRoyaltyUnitFeesRows but each row is read as an auth-table fee row.
     */
    private List<ContractRoyaltyUnitFeeDO> processContractAuthRoyaltyUnitFeesRows(List<Row> contractRoyaltyUnitFeesRows) {
        logger.debug("processContractAuthRoyaltyUnitFeesRows <entry>");
        List<ContractRoyaltyUnitFeeDO> contractRoyaltyUnitFees = new LinkedList<ContractRoyaltyUnitFeeDO>();
        ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO = null;
        for (Row contractRoyaltyUnitFeeRow : contractRoyaltyUnitFeesRows) {
            contractRoyaltyUnitFeeDO = processContractAuthRoyaltyUnitFeeRow(contractRoyaltyUnitFeeRow);
            contractRoyaltyUnitFees.add(contractRoyaltyUnitFeeDO);
        }
        logger.debug("processContractAuthRoyaltyUnitFeesRows <exit>");
        return contractRoyaltyUnitFees;
    }

    /**
     * One minimum guarantee object per row, in row order. The input list must not be null.
     */
    private List<ContractRoyaltyUnitMinGuarDO> processContractRoyaltyUnitMinGuarsRows(List<Row> contractRoyaltyUnitMinGuarsRows) {
        logger.debug("processContractRoyaltyUnitMinGuarsRows <entry>");
        List<ContractRoyaltyUnitMinGuarDO> contractRoyaltyUnitMinGuars = new LinkedList<ContractRoyaltyUnitMinGuarDO>();
        ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO = null;
        for (Row contractRoyaltyUnitMinGuarRow : contractRoyaltyUnitMinGuarsRows) {
            contractRoyaltyUnitMinGuarDO = processContractRoyaltyUnitMinGuarRow(contractRoyaltyUnitMinGuarRow);
            contractRoyaltyUnitMinGuars.add(contractRoyaltyUnitMinGuarDO);
        }
        logger.debug("processContractRoyaltyUnitMinGuarsRows <exit>");
        return contractRoyaltyUnitMinGuars;
    }

    /**
     * Auth-table counterpart of processContractRoyaltyUnitMinGuarsRows, with the same order and
     * null rule.
     */
    private List<ContractRoyaltyUnitMinGuarDO> processContractAuthRoyaltyUnitMinGuarsRows(List<Row> contractRoyaltyUnitMinGuarsRows) {
        logger.debug("processContractAuthRoyaltyUnitMinGuarsRows <entry>");
        List<ContractRoyaltyUnitMinGuarDO> contractRoyaltyUnitMinGuars = new LinkedList<ContractRoyaltyUnitMinGuarDO>();
        ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO = null;
        for (Row contractRoyaltyUnitMinGuarRow : contractRoyaltyUnitMinGuarsRows) {
            contractRoyaltyUnitMinGuarDO = processContractAuthRoyaltyUnitMinGuarRow(contractRoyaltyUnitMinGuarRow);
            contractRoyaltyUnitMinGuars.add(contractRoyaltyUnitMinGuarDO);
        }
        logger.debug("processContractAuthRoyaltyUnitMinGuarsRows <exit>");
        return contractRoyaltyUnitMinGuars;
    }

    /**
     * One cap object per row, in row order. The input list must not be null.
     */
    private List<ContractRoyaltyUnitCapDO> processContractRoyaltyUnitCapsRows(List<Row> contractRoyaltyUnitCapsRows) {
        logger.debug("processContractRoyaltyUnitCapsRows <entry>");
        List<ContractRoyaltyUnitCapDO> contractRoyaltyUnitCaps = new LinkedList<ContractRoyaltyUnitCapDO>();
        ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO = null;
        for (Row contractRoyaltyUnitCapRow : contractRoyaltyUnitCapsRows) {
            contractRoyaltyUnitCapDO = processContractRoyaltyUnitCapRow(contractRoyaltyUnitCapRow);
            contractRoyaltyUnitCaps.add(contractRoyaltyUnitCapDO);
        }
        logger.debug("processContractRoyaltyUnitCapsRows <exit>");
        return contractRoyaltyUnitCaps;
    }

    /**
     * Auth-table counterpart of processContractRoyaltyUnitCapsRows, with the same order and null
     * rule.
     */
    private List<ContractRoyaltyUnitCapDO> processContractAuthRoyaltyUnitCapsRows(List<Row> contractRoyaltyUnitCapsRows) {
        logger.debug("processContractAuthRoyaltyUnitCapsRows <entry>");
        List<ContractRoyaltyUnitCapDO> contractRoyaltyUnitCaps = new LinkedList<ContractRoyaltyUnitCapDO>();
        ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO = null;
        for (Row contractRoyaltyUnitCapRow : contractRoyaltyUnitCapsRows) {
            contractRoyaltyUnitCapDO = processContractAuthRoyaltyUnitCapRow(contractRoyaltyUnitCapRow);
            contractRoyaltyUnitCaps.add(contractRoyaltyUnitCapDO);
        }
        logger.debug("processContractAuthRoyaltyUnitCapsRows <exit>");
        return contractRoyaltyUnitCaps;
    }

    /**
     * Builds a contract from a list-style row: basic fields, auth id, pending change count and
     * dialect-specific party and currency columns. A null row still yields an empty ContractDO,
     * never null.
     */
    private ContractDO processContractRow(Row contractRow) {
        logger.debug("processContractRow <entry>");
        ContractDO contractDO = new ContractDO();
        if (contractRow != null) {
            processContractBasicRow(contractDO, contractRow);
            // A missing auth id becomes 0 rather than null. Callers see 0 as "no pending auth
            // row". longValue drops any fraction, so 42.9 gives 42.
            contractDO.setContractAuthId(contractRow.get("CONA_AUTH_ID") != null ? ((BigDecimal) (BigDecimal) contractRow
                    .get("CONA_AUTH_ID")).longValue() : new Long(0));
            // AUTH_COUNT is a BigDecimal count that falls back to 0. intValue keeps only the low
            // 32 bits if the value is outside the int range.
            contractDO.setOutstandingChanges(contractRow.get("AUTH_COUNT") != null ? ((BigDecimal) (BigDecimal) contractRow
                    .get("AUTH_COUNT")).intValue() : 0);

            // Only ORACLE and TERADATA are handled. Under any other dialect the party business ids
            // and the royalty currency stay unset, and the client codes are only ever filled on
            // TERADATA.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                contractDO.setPartyBusinessId1((String) contractRow.get("PARTY_BUSINESS_ID1"));
                contractDO.setPartyBusinessId2((String) contractRow.get("PARTY_BUSINESS_ID2"));
                contractDO.setRoyaltyCurrencyId((String) contractRow.get("CRO_CU_CURRENCY_ID"));
            } else



            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // On TERADATA the party business ids arrive as BigDecimal, not String, so they go
                // through getLongString. Casting them to String as the ORACLE branch does would
                // throw ClassCastException.
                contractDO.setPartyBusinessId1(getLongString((BigDecimal) contractRow.get("PARTY_BUSINESS_ID1")));
                contractDO.setPartyBusinessId2(getLongString((BigDecimal) contractRow.get("PARTY_BUSINESS_ID2")));
                contractDO.setPartyBusinessClicode1((String) contractRow.get("PARTY_BUSINESS_CLICODE1"));
                contractDO.setPartyBusinessClicode2((String) contractRow.get("PARTY_BUSINESS_CLICODE2"));
                // The royalty currency column name also differs by dialect: CRO_CU_CURRENCY_ID on
                // ORACLE, CU_CURRENCY_ISO_CODE here.
                contractDO.setRoyaltyCurrencyId((String) contractRow.get("CU_CURRENCY_ISO_CODE"));
            } 
        }
        logger.debug("processContractRow <exit>");
        return contractDO;
    }

    /**
     * Maps a live contract party row to a bean. A null row returns an empty bean. On TERADATA the
     * business id and type id are numeric and converted through getLongString.
     */
    private ContractPartyBean processContractPartyRow(Row contractPartyRow) {
        logger.debug("processContractPartyRow <entry>");
        ContractPartyBean contractPartyBean = new ContractPartyBean();
        if (contractPartyRow != null) {
            contractPartyBean.setDeleteTime((Date) contractPartyRow.get("CPA_DELETE_TIME"));
            contractPartyBean
                    .setPartyPayToPartyPercent((BigDecimal) contractPartyRow.get("CPA_PAY_TO_PARTY_PERCENT"));

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                contractPartyBean.setPartyBusinessId((String) contractPartyRow.get("CPA_PBU_PARTY_BUSINESS_ID"));
                contractPartyBean.setPartyTypeId((String) contractPartyRow.get("CPA_PT_PARTY_TYPE_ID"));
            } else



            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                contractPartyBean.setPartyBusinessId(getLongString((BigDecimal) contractPartyRow
                        .get("CPA_PBU_PARTY_BUSINESS_ID")));
                contractPartyBean.setPartyBusinessClientCode((String) contractPartyRow.get("PARTY_BUSINESS_CLICODE"));
                contractPartyBean
                        .setPartyTypeId(getLongString((BigDecimal) contractPartyRow.get("CPA_PT_PARTY_TYPE_ID")));
            }

            contractPartyBean.setPartyPayFeeToParty((String) contractPartyRow.get("CPA_PAY_FEE_FROM_TO"));
            // A null active flag becomes an empty string, so callers never get null from getActive
            // here.
            contractPartyBean.setActive(contractPartyRow.get("CPA_ACTIVE") != null ? (String) contractPartyRow
                    .get("CPA_ACTIVE") : "");
            contractPartyBean.setInputBy((String) contractPartyRow.get("CPA_INPUT_BY"));
            contractPartyBean.setDeleteTime((Date) contractPartyRow.get("CPA_DELETE_TIME"));
            contractPartyBean.setInputTime((Date) contractPartyRow.get("CPA_INPUT_TIME"));
            contractPartyBean.setValidFrom((Date) contractPartyRow.get("CPA_VALID_FROM"));
            contractPartyBean.setValidTo((Date) contractPartyRow.get("CPA_VALID_TO"));
            contractPartyBean.setAuthBy((String) contractPartyRow.get("CPA_AUTH_BY"));
            contractPartyBean.setAuthStatus((String) contractPartyRow.get("CPA_AUTH_STATUS"));
        }
        logger.debug("processContractPartyRow <exit>");
        return contractPartyBean;
    }

    /**
     * Auth-table counterpart of processContractPartyRow. Every column carries the CPAA_ prefix,
     * and the row also carries the insert/update/delete flag.
     */
    private ContractPartyBean processContractAuthPartyRow(Row contractPartyRow) {
        logger.debug("processContractAuthPartyRow <entry>");
        ContractPartyBean contractPartyBean = new ContractPartyBean();
        if (contractPartyRow != null) {
            contractPartyBean.setDeleteTime((Date) contractPartyRow.get("CPAA_DELETE_TIME"));
            contractPartyBean.setPartyPayToPartyPercent((BigDecimal) contractPartyRow.get("CPAA_PAY_TO_PARTY_PERCENT"));

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                contractPartyBean.setPartyBusinessId((String) contractPartyRow.get("CPAA_PBU_PARTY_BUSINESS_ID"));
                contractPartyBean.setPartyTypeId((String) contractPartyRow.get("CPAA_PT_PARTY_TYPE_ID"));
            } else


            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                contractPartyBean.setPartyBusinessId(getLongString((BigDecimal) contractPartyRow
                        .get("CPAA_PBU_PARTY_BUSINESS_ID")));
                // The auth-side client code column is A_PARTY_BUSINESS_CLICODE, not
                // CPAA_-prefixed, so it must be renamed separately from the others.
                contractPartyBean.setPartyBusinessClientCode((String) contractPartyRow
                        .get("A_PARTY_BUSINESS_CLICODE"));
                contractPartyBean
                        .setPartyTypeId(getLongString((BigDecimal) contractPartyRow.get("CPAA_PT_PARTY_TYPE_ID")));
            }

            contractPartyBean.setPartyPayFeeToParty((String) contractPartyRow.get("CPAA_PAY_FEE_FROM_TO"));
            contractPartyBean.setActive(contractPartyRow.get("CPAA_ACTIVE") != null ? (String) contractPartyRow
                    .get("CPAA_ACTIVE") : "");
            contractPartyBean.setInputBy((String) contractPartyRow.get("CPAA_INPUT_BY"));
            contractPartyBean.setDeleteTime((Date) contractPartyRow.get("CPAA_DELETE_TIME"));
            contractPartyBean.setInputTime((Date) contractPartyRow.get("CPAA_INPUT_TIME"));
            contractPartyBean.setValidFrom((Date) contractPartyRow.get("CPAA_VALID_FROM"));
            contractPartyBean.setValidTo((Date) contractPartyRow.get("CPAA_VALID_TO"));
            contractPartyBean.setAuthBy((String) contractPartyRow.get("CPAA_AUTH_BY"));
            contractPartyBean.setAuthStatus((String) contractPartyRow.get("CPAA_AUTH_STATUS"));
            // The action flag is mapped to a numeric action type. Any value other than "I", "D" or
            // "U", including null, matches no branch and leaves the bean's action type as
            // constructed.
            String action = (String) contractPartyRow.get("CPAA_INS_UPD_DEL_FLAG");
            // Action types: 1 insert, 2 update, 4 delete
            if ("I".equals(action)) {
                contractPartyBean.setActionType(1);
            } else if ("D".equals(action)) {
                contractPartyBean.setActionType(4);
            } else if ("U".equals(action)) {
                contractPartyBean.setActionType(2);
            }
        }
        logger.debug("processContractAuthPartyRow <exit>");
        return contractPartyBean;
    }

    /**
     * Maps a live RIG_ row to a right bean. A null row returns an empty bean, and a null active
     * flag becomes an empty string.
     */
    private ContractRightBean processContractRightRow(Row contractRightRow) {
        logger.debug("processContractRightRow <entry>");
        ContractRightBean contractRightBean = new ContractRightBean();
        if (contractRightRow != null) {
            contractRightBean.setDeleteTime((Date) contractRightRow.get("RIG_DELETE_TIME"));
            contractRightBean.setRightId((String) contractRightRow.get("RIG_RIGHTS_ID"));
            contractRightBean.setRightName((String) contractRightRow.get("RIG_RIGHTS_NAME"));
            contractRightBean.setRightBrandId((String) contractRightRow.get("RIG_BRN_BRAND_ID"));
            // The product part group id stays null when absent. A BigDecimal value is narrowed
            // with longValue, so 7.0 gives 7.
            contractRightBean.setRightProductPartGroupId(contractRightRow.get("RIG_PPG_PRODUCT_PART_GROUP_ID") != null ? ((BigDecimal) (BigDecimal) contractRightRow
                    .get("RIG_PPG_PRODUCT_PART_GROUP_ID"))
                    .longValue()
                    : null);
            contractRightBean.setActive(contractRightRow.get("RIG_ACTIVE") != null ? (String) contractRightRow
                    .get("RIG_ACTIVE") : "");
            contractRightBean.setInputBy((String) contractRightRow.get("RIG_INPUT_BY"));
            contractRightBean.setDeleteTime((Date) contractRightRow.get("RIG_DELETE_TIME"));
            contractRightBean.setInputTime((Date) contractRightRow.get("RIG_INPUT_TIME"));
            contractRightBean.setValidFrom((Date) contractRightRow.get("RIG_VALID_FROM"));
            contractRightBean.setValidTo((Date) contractRightRow.get("RIG_VALID_TO"));
            contractRightBean.setAuthBy((String) contractRightRow.get("RIG_AUTH_BY"));
            contractRightBean.setAuthStatus((String) contractRightRow.get("RIG_AUTH_STATUS"));
        }
        logger.debug("processContractRightRow <exit>");
        return contractRightBean;
    }
 
    /**
     * Auth-table counterpart of processContractRightRow using RIGA_ columns. It adds the action
     * type from RIGA_INS_UPD_DEL_FLAG.
     */
    private ContractRightBean processContractAuthRightRow(Row contractRightRow) {
        logger.debug("processContractAuthRightRow <entry>");
        ContractRightBean contractRightBean = new ContractRightBean();
        if (contractRightRow != null) {
            contractRightBean.setDeleteTime((Date) contractRightRow.get("RIGA_DELETE_TIME"));
            contractRightBean.setRightId((String) contractRightRow.get("RIGA_RIGHTS_ID"));
            contractRightBean.setRightName((String) contractRightRow.get("RIGA_RIGHTS_NAME"));
            contractRightBean.setRightBrandId((String) contractRightRow.get("RIGA_BRN_BRAND_ID"));
            contractRightBean.setRightProductPartGroupId(contractRightRow.get("RIGA_PPG_PRODUCT_PART_GROUP_ID") != null ? ((BigDecimal) (BigDecimal) contractRightRow
                    .get("RIGA_PPG_PRODUCT_PART_GROUP_ID"))
                    .longValue()
                    : null);
            contractRightBean.setActive(contractRightRow.get("RIGA_ACTIVE") != null ? (String) contractRightRow
                    .get("RIGA_ACTIVE") : "");
            contractRightBean.setInputBy((String) contractRightRow.get("RIGA_INPUT_BY"));
            contractRightBean.setDeleteTime((Date) contractRightRow.get("RIGA_DELETE_TIME"));
            contractRightBean.setInputTime((Date) contractRightRow.get("RIGA_INPUT_TIME"));
            contractRightBean.setValidFrom((Date) contractRightRow.get("RIGA_VALID_FROM"));
            contractRightBean.setValidTo((Date) contractRightRow.get("RIGA_VALID_TO"));
            contractRightBean.setAuthBy((String) contractRightRow.get("RIGA_AUTH_BY"));
            contractRightBean.setAuthStatus((String) contractRightRow.get("RIGA_AUTH_STATUS"));
            String action = (String) contractRightRow.get("RIGA_INS_UPD_DEL_FLAG");
            // Action types: 1 insert, 2 update, 4 delete
            if ("I".equals(action)) {
                contractRightBean.setActionType(1);
            } else if ("D".equals(action)) {
                contractRightBean.setActionType(4);
            } else if ("U".equals(action)) {
                contractRightBean.setActionType(2);
            }
        }
        logger.debug("processContractAuthRightRow <exit>");
        return contractRightBean;
    }

    /**
     * Full contract from the live tables: basic plus extended columns. No auth id is set here,
     * unlike the auth variant.
     */
    private ContractDO processContractFullRow(Row contractRow) {
        logger.debug("processContractFullRow <entry>");
        ContractDO contractDO = new ContractDO();
        if (contractRow != null) {
            processContractBasicRow(contractDO, contractRow);
            processContractExtendedRow(contractDO, contractRow);
        }
        logger.debug("processContractFullRow <exit>");
        return contractDO;
    }

    /**
     * Same shape as processContractFullRow but reads the auth-table columns. It also takes
     * CONA_AUTH_ID, defaulting to 0 when null.
     */
    private ContractDO processContractAuthFullRow(Row contractRow) {
        logger.debug("processContractAuthFullRow <entry>");
        ContractDO contractDO = new ContractDO();
        if (contractRow != null) {
            processContractAuthBasicRow(contractDO, contractRow);
            processContractAuthExtendedRow(contractDO, contractRow);
            contractDO
                    .setContractAuthId(contractRow.get("CONA_AUTH_ID") != null ? ((BigDecimal) (BigDecimal) contractRow
                            .get("CONA_AUTH_ID")).longValue()
                            : new Long(0));
        }
        logger.debug("processContractAuthFullRow <exit>");
        return contractDO;
    }

    /**
     * Fills the CON_ columns into an existing ContractDO. A null row leaves the object untouched.
     */
    private void processContractBasicRow(ContractDO contractDO, Row contractRow) {
        if (contractRow != null) {
            // CON_CONTRACT_ID is read through toString, so it works whatever numeric or string
            // type the driver returns. It becomes an empty string when absent.
            contractDO
                    .setContractId(contractRow.get("CON_CONTRACT_ID") != null ? contractRow.get("CON_CONTRACT_ID")
                            .toString() : new String());
            contractDO.setContractNo((String) contractRow.get("CON_CONTRACT_NO"));
            contractDO.setContractGroupId((String) contractRow.get("CON_CG_CONTRACT_GROUP_ID"));
            contractDO.setVersionNo((String) contractRow.get("CON_VERSION_NO"));
            // The status id is left null when the column is null; it does not default to 0 like
            // the auth id.
            contractDO.setContractStatusId(contractRow.get("CON_CS_STATUS_ID") != null ? ((BigDecimal) (BigDecimal) contractRow
                    .get("CON_CS_STATUS_ID")).longValue()
                    : null);
            contractDO.setContractName((String) contractRow.get("CON_CONTRACT_NAME"));
            contractDO.setContractStartDate((Date) contractRow.get("CON_START_DATE"));
            contractDO.setContractEndDate((Date) contractRow.get("CON_END_DATE"));
            contractDO.setActive((String) contractRow.get("CON_ACTIVE"));
            // Must come after setActive, because it copies whatever active value was just read,
            // null included. It keeps the loaded value so later changes to active can be compared
            // against it.
            contractDO.setOriginalActive(contractDO.getActive());
            contractDO.setInputBy((String) contractRow.get("CON_INPUT_BY"));
            contractDO.setAuthBy((String) contractRow.get("CON_AUTH_BY"));
            contractDO.setAuthStatus((String) contractRow.get("CON_AUTH_STATUS"));
            contractDO.setInputTime((Date) contractRow.get("CON_INPUT_TIME"));
            contractDO.setValidFrom((Date) contractRow.get("CON_VALID_FROM"));
            contractDO.setValidTo((Date) contractRow.get("CON_VALID_TO"));
            contractDO.setDeleteTime((Date) contractRow.get("CON_DELETE_TIME"));
        }
    }

    /**
     * Copies contract group columns onto an already built contract. A null group row leaves the
     * contract unchanged.
     */
    private void processContractGroupRow(ContractDO contractDO, Row contractGroupRow) {
        if (contractGroupRow != null) {
            contractDO.setContractGroupName((String) contractGroupRow.get("CG_CONTRACT_GROUP_NAME"));
            contractDO.setContractGroupStartDate((Date) contractGroupRow.get("CG_START_DATE"));
            contractDO.setContractGroupEndDate((Date) contractGroupRow.get("CG_END_DATE"));
            contractDO.setContractGroupTypeId((String) contractGroupRow.get("CG_COT_TYPE_ID"));
            contractDO.setContractGroupStatusId(contractGroupRow.get("CG_CS_STATUS_ID") != null ? ((BigDecimal) (BigDecimal) contractGroupRow
                    .get("CG_CS_STATUS_ID")).longValue()
                    : null);
        }
    }

    /**
     * Auth-table variant of processContractGroupRow, reading CGA_ columns.
     */
    private void processContractAuthGroupRow(ContractDO contractDO, Row contractGroupRow) {
        if (contractGroupRow != null) {
            contractDO.setContractGroupName((String) contractGroupRow.get("CGA_CONTRACT_GROUP_NAME"));
            contractDO.setContractGroupStartDate((Date) contractGroupRow.get("CGA_START_DATE"));
            contractDO.setContractGroupEndDate((Date) contractGroupRow.get("CGA_END_DATE"));
            contractDO.setContractGroupTypeId((String) contractGroupRow.get("CGA_COT_TYPE_ID"));
            contractDO.setContractGroupStatusId(contractGroupRow.get("CGA_CS_STATUS_ID") != null ? ((BigDecimal) (BigDecimal) contractGroupRow
                    .get("CGA_CS_STATUS_ID")).longValue()
                    : null);
            // Unlike the party and right readers, the group action flag is stored as the raw
            // column string and is not mapped to a numeric action type.
            contractDO.setContractGroupActionFlag((String) contractGroupRow.get("CGA_INS_UPD_DEL_FLAG"));
        }
    }

}
