package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

/**
 * Data access for contracts: the contract key uniqueness check and the lists of active codes from
 * the FR_* lookup tables. Each query has an Oracle and a Teradata text, chosen on every call from
 * DatabaseDialectUtil.getDialect(). Each lookup row becomes a GeneralCodesDO whose description is
 * "code - name".
 */
public class ContractDAO extends GenericDAO {
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(ContractDAO.class);

    /**
     * Returns true when no contract with this contract number and version exists, either in
     * FR_CONTRACT or as a pending insert or update in FR_AUTH_CONTRACT. Returns false on any
     * match.
     */
    public boolean validateContractKeyUniqness(final ContractDO contractDO) {
        logger.debug("validateContractKeyUniqness <entry>");
        boolean valid = true;
        String[] parameters = new String[2];
        parameters[0] = contractDO.getContractNo();
        parameters[1] = contractDO.getVersionNo();
        List<Row> rows;

        // Choose dialect specific SQL.
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // UNION drops duplicate rows, and each branch selects a constant, so the count is 0, 1
            // or 2 however many rows match. It is 0 when the key is free, 1 when it is live or
            // pending, and 2 when it is both. Only pending rows flagged 'I' or 'U' with auth
            // status 'U' count, so a pending delete does not hold the key.
            statementSQL = "SELECT COUNT(*) CONTRACT_COUNT FROM"
                    + " ( SELECT 1 FROM FR_CONTRACT WHERE CON_CONTRACT_NO = :1"
                    + "  AND CON_VERSION_NO = :2"
                    + " UNION"
                    + "  SELECT 2 FROM FR_AUTH_CONTRACT WHERE CONA_CONTRACT_NO = :1"
                    + "   AND CONA_VERSION_NO = :2"
                    + "   AND CONA_INS_UPD_DEL_FLAG IN ('I' , 'U')"
                    + "   AND CONA_AUTH_STATUS = 'U' ) ";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // Teradata needs a name on the derived table (sel1) and on its selected column (AS C).
            // The Oracle text omits both.
            statementSQL = "SELECT COUNT(*) CONTRACT_COUNT FROM"
                    + " ( SELECT 1 AS C FROM FR_CONTRACT WHERE CON_CONTRACT_NO = :1"
                    + "  AND CON_VERSION_NO = :2"
                    + " UNION"
                    + "  SELECT 2 AS C FROM FR_AUTH_CONTRACT WHERE CONA_CONTRACT_NO = :1"
                    + "   AND CONA_VERSION_NO = :2"
                    + "   AND CONA_INS_UPD_DEL_FLAG IN ('I' , 'U')"
                    + "   AND CONA_AUTH_STATUS = 'U' ) sel1 ";
            // Only the Teradata text passes through prepareSQL. The Oracle text is used with :1
            // and :2 as written.
            statementSQL = prepareSQL(statementSQL);
            // Need to replicate parameters for TERADATA
            List<String> paramList = new ArrayList<String>(Arrays.asList(parameters));
            // The Teradata text refers to each placeholder twice, once per UNION branch. The array
            // is doubled to [contractNo, versionNo, contractNo, versionNo] so there is one value
            // per occurrence, in the order :1, :2, :1, :2. If the placeholders in the SQL change,
            // this copy must change to match.
            paramList.addAll(Arrays.asList(parameters));
            parameters = paramList.toArray(new String[0]);
        }
        logger.debug("validateContractKeyUniqness about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
        rows = findObjects(statementSQL, parameters);
        logger.debug("validateContractKeyUniqness statement executed OK");

        Row countRow = null;
        // An empty result leaves valid true, so the key is treated as unique.
        if (rows.size() > 0) {
            countRow = (Row) rows.get(0);
            // The cast assumes COUNT(*) comes back as a BigDecimal. Any count of 1 or more marks
            // the key as taken.
            if (((BigDecimal) countRow.get("CONTRACT_COUNT")).longValue() >= 1) {
                valid = false;
            }
        }
        logger.debug("validateContractKeyUniqness <exit>");
        return valid;
    }

    /**
     * Utility method to return contractStatuses as a list of generalCodesDO
     * objects.
     */
    public List<GeneralCodesDO> getContractStatuses() {
        logger.debug("getContractStatuses <entry>");

        GeneralCodesDO gcdo = null;
        List<Row> rows;
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();

        // Choose dialect specific SQL.
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT CS_STATUS_ID, CS_STATUS_NAME"
                    + " FROM FR_CONTRACT_STATUS"
                    + " WHERE CS_ACTIVE = 'A' ORDER BY CS_STATUS_ID";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // This is the same SQL text as the Oracle branch. The only Teradata difference is the
            // prepareSQL call.
            statementSQL = "SELECT CS_STATUS_ID, CS_STATUS_NAME"
                    + " FROM FR_CONTRACT_STATUS"
                    + " WHERE CS_ACTIVE = 'A' ORDER BY CS_STATUS_ID";
            statementSQL = prepareSQL(statementSQL);
        }
        logger.debug("getContractStatuses about to execute statement: [" + statementSQL + "]");
        rows = findObjects(statementSQL);
        logger.debug("getContractStatuses statement executed OK");
        for(Row contractStatusRow : rows) {
            // Null rows are skipped, so the result can be shorter than rows. It keeps the ORDER BY
            // order of the query.
            if (contractStatusRow != null) {
                gcdo = new GeneralCodesDO();
                // Status ids are numeric, so they are read as BigDecimal and turned into text by
                // getLongString. Contract type ids, by contrast, are read as String. For example,
                // id 3 with name "Open" gives the description "3 - Open".
                gcdo.setGeneralCodeId(getLongString((BigDecimal) contractStatusRow.get("CS_STATUS_ID")));
                gcdo.setDescription(getLongString((BigDecimal) contractStatusRow.get("CS_STATUS_ID")) + " - "
                        + (String) contractStatusRow.get("CS_STATUS_NAME"));
                result.add(gcdo);
            }
        }

        logger.debug("getContractStatuses <exit>");
        // Never null. The list is empty when there are no active status rows.
        return result;
    }

    /**
     * Utility method to return contractTypes as a list of generalCodesDO
     * objects.
     */
    public List<GeneralCodesDO> getContractTypes() {
        logger.debug("getContractTypes <entry>");

        GeneralCodesDO gcdo = null;
        List<Row> rows;
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();

        // Choose dialect specific SQL.
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT COT_CONTRACT_TYPE_ID, COT_CONTRACT_TYPE_NAME"
                    + " FROM FR_CONTRACT_TYPE"
                    + " WHERE COT_ACTIVE = 'A' ORDER BY COT_CONTRACT_TYPE_ID";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "SELECT COT_CONTRACT_TYPE_ID, COT_CONTRACT_TYPE_NAME"
                    + " FROM FR_CONTRACT_TYPE"
                    + " WHERE COT_ACTIVE = 'A' ORDER BY COT_CONTRACT_TYPE_ID";
            statementSQL = prepareSQL(statementSQL);
        }
        logger.debug("getContractTypes about to execute statement: [" + statementSQL + "]");
        rows = findObjects(statementSQL);
        logger.debug("getContractTypes statement executed OK");
        for (Row contractTypeRow : rows) {
            if (contractTypeRow != null) {
                gcdo = new GeneralCodesDO();
                // Type ids are read as String, so a numeric column type here would throw
                // ClassCastException.
                gcdo.setGeneralCodeId((String) contractTypeRow.get("COT_CONTRACT_TYPE_ID"));
                gcdo.setDescription((String) contractTypeRow.get("COT_CONTRACT_TYPE_ID") + " - "
                        + (String) contractTypeRow.get("COT_CONTRACT_TYPE_NAME"));
                result.add(gcdo);
            }
        }

        logger.debug("getContractTypes <exit>");
        return result;
    }

    /**
     * Utility method to return regions as a list of generalCodesDO objects.
     */
    public List<GeneralCodesDO> getRegions() {
        logger.debug("getRegions <entry>");

        GeneralCodesDO gcdo = null;
        List<Row> rows;
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();

        // Choose dialect specific SQL.
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT RE_REGION_ID, RE_REGION_CLIENT_CODE, RE_REGION_NAME"
                    + " FROM FR_REGION"
                    + " WHERE RE_ACTIVE = 'A' ORDER BY RE_REGION_CLIENT_CODE";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "SELECT RE_REGION_ID, RE_REGION_CLIENT_CODE, RE_REGION_NAME"
                    + " FROM FR_REGION"
                    + " WHERE RE_ACTIVE = 'A' ORDER BY RE_REGION_CLIENT_CODE";
            statementSQL = prepareSQL(statementSQL);
        }
        logger.debug("getRegions about to execute statement: [" + statementSQL + "]");
        rows = findObjects(statementSQL);
        logger.debug("getRegions statement executed OK");
        for (Row regionRow : rows) {
            if (regionRow != null) {
                gcdo = new GeneralCodesDO();
                // The code id is RE_REGION_ID, but the description starts with
                // RE_REGION_CLIENT_CODE. The rows are ordered by client code, so both the visible
                // prefix and the order follow the client code, not the id.
                gcdo.setGeneralCodeId((String) regionRow.get("RE_REGION_ID"));
                gcdo.setDescription((String) regionRow.get("RE_REGION_CLIENT_CODE") + " - "
                        + (String) regionRow.get("RE_REGION_NAME"));
                result.add(gcdo);
            }
        }

        logger.debug("getRegions <exit>");
        return result;
    }

    /**
     * Returns the active channels (CH_ACTIVE = 'A') ordered by channel id, as a list of
     * GeneralCodesDO objects. The list is empty, never null, when none are active.
     */
    public List<GeneralCodesDO> getChannels() {
        logger.debug("getChannels <entry>");

        GeneralCodesDO gcdo = null;
        List<Row> rows;
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();

        // Choose dialect specific SQL.
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT CH_CHANNEL_ID, CH_CHANNEL_CLICODE FROM FR_CHANNEL"
                    + " WHERE CH_ACTIVE = 'A' ORDER BY CH_CHANNEL_ID";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "SELECT CH_CHANNEL_ID, CH_CHANNEL_CLICODE FROM FR_CHANNEL"
                    + " WHERE CH_ACTIVE = 'A' ORDER BY CH_CHANNEL_ID";
            statementSQL = prepareSQL(statementSQL);
        }
        logger.debug("getChannels about to execute statement: [" + statementSQL + "]");
        rows = findObjects(statementSQL);
        logger.debug("getChannels statement executed OK");
        for (Row channelRow : rows) {
            if (channelRow != null) {
                gcdo = new GeneralCodesDO();
                // Channel ids are numeric and converted with getLongString. The description pairs
                // the id with CH_CHANNEL_CLICODE rather than a name, for example id 12 gives "12 -
                // " followed by the client code.
                gcdo.setGeneralCodeId(getLongString((BigDecimal) channelRow.get("CH_CHANNEL_ID")));
                gcdo.setDescription(getLongString((BigDecimal) channelRow.get("CH_CHANNEL_ID")) + " - "
                        + (String) channelRow.get("CH_CHANNEL_CLICODE"));
                result.add(gcdo);
            }
        }

        logger.debug("getChannels <exit>");
        return result;
    }

    /**
     * Utility method to return rights categories as a list of generalCodesDO
     * objects.
     */
    public List<GeneralCodesDO> getRightsCategories() {
        logger.debug("getRightsCategories <entry>");

        GeneralCodesDO gcdo = null;
        List<Row> rows;
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();

        // Choose dialect specific SQL.
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT RIC_RIGHTS_CATEGORY_ID, RIC_RIGHTS_CATEGORY_NAME"
                    + " FROM FR_RIGHTS_CATEGORY"
                    + " WHERE RIC_ACTIVE = 'A' ORDER BY RIC_RIGHTS_CATEGORY_ID";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "SELECT RIC_RIGHTS_CATEGORY_ID, RIC_RIGHTS_CATEGORY_NAME"
                    + " FROM FR_RIGHTS_CATEGORY"
                    + " WHERE RIC_ACTIVE = 'A' ORDER BY RIC_RIGHTS_CATEGORY_ID";
            statementSQL = prepareSQL(statementSQL);
        }
        logger.debug("getRightsCategories about to execute statement: [" + statementSQL + "]");
        rows = findObjects(statementSQL);
        logger.debug("getRightsCategories statement executed OK");
        for (Row rightsCategoryRow : rows) {
            if (rightsCategoryRow != null) {
                gcdo = new GeneralCodesDO();
                gcdo.setGeneralCodeId((String) rightsCategoryRow.get("RIC_RIGHTS_CATEGORY_ID"));
                gcdo.setDescription((String) rightsCategoryRow.get("RIC_RIGHTS_CATEGORY_ID") + " - "
                        + (String) rightsCategoryRow.get("RIC_RIGHTS_CATEGORY_NAME"));
                result.add(gcdo);
            }
        }

        logger.debug("getRightsCategories <exit>");
        return result;
    }

    /**
     * Utility method to return legal jurisdictions as a list of generalCodesDO
     * objects.
     */
    public List<GeneralCodesDO> getLegalJurisdictions() {
        logger.debug("getLegalJurisdictions <entry>");

        GeneralCodesDO gcdo = null;
        List<Row> rows;
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();

        // Choose dialect specific SQL.
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT LJ_LEGAL_JURIS_ID, LJ_LEGAL_JURIS_NAME"
                    + " FROM FR_LEGAL_JURIS"
                    + " WHERE LJ_ACTIVE = 'A' ORDER BY LJ_LEGAL_JURIS_ID";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "SELECT LJ_LEGAL_JURIS_ID, LJ_LEGAL_JURIS_NAME"
                    + " FROM FR_LEGAL_JURIS"
                    + " WHERE LJ_ACTIVE = 'A' ORDER BY LJ_LEGAL_JURIS_ID";
            statementSQL = prepareSQL(statementSQL);
        }
        logger.debug("getLegalJurisdictions about to execute statement: [" + statementSQL + "]");
        rows = findObjects(statementSQL);
        logger.debug("getLegalJurisdictions statement executed OK");
        for (Row legalJurisdictionRow : rows) {
            if (legalJurisdictionRow != null) {
                gcdo = new GeneralCodesDO();
                gcdo.setGeneralCodeId((String) legalJurisdictionRow.get("LJ_LEGAL_JURIS_ID"));
                gcdo.setDescription((String) legalJurisdictionRow.get("LJ_LEGAL_JURIS_ID") + " - "
                        + (String) legalJurisdictionRow.get("LJ_LEGAL_JURIS_NAME"));
                result.add(gcdo);
            }
        }

        logger.debug("getLegalJurisdictions <exit>");
        return result;
    }

    /**
     * Returns the active rights sub-categories (RSC_ACTIVE = 'A') ordered by id, as a list of
     * GeneralCodesDO objects. The list is empty, never null, when none are active.
     */
    public List<GeneralCodesDO> getRightsSubCategories() {
        logger.debug("getRightsSubCategories <entry>");

        GeneralCodesDO gcdo = null;
        List<Row> rows;
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();

        // Choose dialect specific SQL.
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT RSC_RIGHTS_SUB_CATEGORY_ID, RSC_RIGHTS_SUB_CATEGORY_NAME"
                    + " FROM FR_RIGHTS_SUB_CATEGORY"
                    + " WHERE RSC_ACTIVE = 'A' ORDER BY RSC_RIGHTS_SUB_CATEGORY_ID";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "SELECT RSC_RIGHTS_SUB_CATEGORY_ID, RSC_RIGHTS_SUB_CATEGORY_NAME"
                    + " FROM FR_RIGHTS_SUB_CATEGORY"
                    + " WHERE RSC_ACTIVE = 'A' ORDER BY RSC_RIGHTS_SUB_CATEGORY_ID";
            statementSQL = prepareSQL(statementSQL);
        }
        logger.debug("getRightsSubCategories about to execute statement: [" + statementSQL + "]");
        rows = findObjects(statementSQL);
        logger.debug("getRightsSubCategories statement executed OK");
        for (Row rightsSubCategoryRow : rows) {
            if (rightsSubCategoryRow != null) {
                gcdo = new GeneralCodesDO();
                gcdo.setGeneralCodeId((String) rightsSubCategoryRow.get("RSC_RIGHTS_SUB_CATEGORY_ID"));
                gcdo.setDescription((String) rightsSubCategoryRow.get("RSC_RIGHTS_SUB_CATEGORY_ID") + " - "
                        + (String) rightsSubCategoryRow.get("RSC_RIGHTS_SUB_CATEGORY_NAME"));
                result.add(gcdo);
            }
        }

        logger.debug("getRightsSubCategories <exit>");
        return result;
    }

    /**
     * Returns the active brands (BRN_ACTIVE = 'A') ordered by BRN_BRAND_ID, as a list of
     * GeneralCodesDO objects. The list is empty, never null, when none are active.
     */
    public List<GeneralCodesDO> getBrandNames() {
        logger.debug("getBrandNames <entry>");

        GeneralCodesDO gcdo = null;
        List<Row> rows;
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();

        // Choose dialect specific SQL.
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT BRN_BRAND_ID, BRN_STATUS_NAME"
                    + " FROM FR_BRAND_NAME"
                    + " WHERE BRN_ACTIVE = 'A' ORDER BY BRN_BRAND_ID";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "SELECT BRN_BRAND_ID, BRN_STATUS_NAME"
                    + " FROM FR_BRAND_NAME"
                    + " WHERE BRN_ACTIVE = 'A' ORDER BY BRN_BRAND_ID";
            statementSQL = prepareSQL(statementSQL);
        }
        logger.debug("getBrandNames about to execute statement: [" + statementSQL + "]");
        rows = findObjects(statementSQL);
        logger.debug("getBrandNames statement executed OK");
        for (Row brandNameRow : rows) {
            if (brandNameRow != null) {
                gcdo = new GeneralCodesDO();
                gcdo.setGeneralCodeId((String) brandNameRow.get("BRN_BRAND_ID"));
                // The text after the id comes from BRN_STATUS_NAME, the only name column this
                // query selects.
                gcdo.setDescription((String) brandNameRow.get("BRN_BRAND_ID") + " - "
                        + (String) brandNameRow.get("BRN_STATUS_NAME"));
                result.add(gcdo);
            }
        }

        logger.debug("getBrandNames <exit>");
        return result;
    }

    /**
     * Utility method to return formats as a list of generalCodesDO objects.
     */
    public List<GeneralCodesDO> getFormats() {
        logger.debug("getFormats <entry>");

        GeneralCodesDO gcdo = null;
        List<Row> rows;
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();

        // Choose dialect specific SQL.
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT FOR_FORMAT_ID, FOR_FORMAT_NAME"
                    + " FROM FR_FORMAT"
                    + " WHERE FOR_ACTIVE = 'A' ORDER BY FOR_FORMAT_ID";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "SELECT FOR_FORMAT_ID, FOR_FORMAT_NAME"
                    + " FROM FR_FORMAT"
                    + " WHERE FOR_ACTIVE = 'A' ORDER BY FOR_FORMAT_ID";
            statementSQL = prepareSQL(statementSQL);
        }
        logger.debug("getFormats about to execute statement: [" + statementSQL + "]");
        rows = findObjects(statementSQL);
        logger.debug("getFormats statement executed OK");
        for (Row formatRow : rows) {
            if (formatRow != null) {
                gcdo = new GeneralCodesDO();
                gcdo.setGeneralCodeId((String) formatRow.get("FOR_FORMAT_ID"));
                gcdo.setDescription((String) formatRow.get("FOR_FORMAT_ID") + " - "
                        + (String) formatRow.get("FOR_FORMAT_NAME"));
                result.add(gcdo);
            }
        }

        logger.debug("getFormats <exit>");
        return result;
    }

    /**
     * Utility method to return units of measure as a list of generalCodesDO objects.
     */
    public List<GeneralCodesDO> getUnitOfMeasure() {
        logger.debug("getUnitOfMeasure <entry>");

        GeneralCodesDO gcdo = null;
        List<Row> rows;
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();

        // Choose dialect specific SQL.
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT UOM_CODE, UOM_NAME"
                    + " FROM FR_UNIT_OF_MEASURE"
                    + " WHERE UOM_ACTIVE = 'A' ORDER BY UOM_CODE";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "SELECT UOM_CODE, UOM_NAME"
                    + " FROM FR_UNIT_OF_MEASURE"
                    + " WHERE UOM_ACTIVE = 'A' ORDER BY UOM_CODE";
            statementSQL = prepareSQL(statementSQL);
        }
        logger.debug("getUnitOfMeasure about to execute statement: [" + statementSQL + "]");
        rows = findObjects(statementSQL);
        logger.debug("getUnitOfMeasure statement executed OK");
        for (Row formatRow : rows) {
            if (formatRow != null) {
                gcdo = new GeneralCodesDO();
                gcdo.setGeneralCodeId((String) formatRow.get("UOM_CODE"));
                // The UOM code serves as both the id and the description prefix. For example, code
                // "KG" with name "Kilogram" gives "KG - Kilogram".
                gcdo.setDescription((String) formatRow.get("UOM_CODE") + " - "
                        + (String) formatRow.get("UOM_NAME"));
                result.add(gcdo);
            }
        }

        logger.debug("getUnitOfMeasure <exit>");
        return result;
    }
}
