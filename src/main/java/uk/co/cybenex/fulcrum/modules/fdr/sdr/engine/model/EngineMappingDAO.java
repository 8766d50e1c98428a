/*
 * Reads engine mappings and engine processes through GenericDAO.findObjects and picks the SQL by
 * DatabaseDialectUtil's dialect, Oracle or Teradata; with any other dialect the statement stays
 * empty. In the filtered search, the statement and its positional parameter list are built
 * together and capped at maxRows + 1 rows. processEngineMappingsRows then turns each row into an
 * EngineMappingDO with numeric ids made strings by getLongString. getEngineMapping fills the same
 * fields plus formula, versions, status and lock. getEngineProcesses wraps each process id in a
 * GeneralCodesDO.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class EngineMappingDAO  extends GenericDAO {

    private FdrLogger logger = (FdrLogger)FdrLogger.getInstance(EngineMappingDAO.class);

    /**
     * Returns an empty list, never null, when nothing matches.
     */
    public List<EngineMappingDO> getEngineMappingsByFilteredCriteria(EngineMappingDO filter) {
        logger.debug("getEngineMappingsByFilteredCriteria <entry>");

        List<EngineMappingDO> engineMappings = new LinkedList<EngineMappingDO>();
        List<Object> parameters = new LinkedList<Object>();
        String statementSQL = "";

        // Build prepared statement
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // Fetching one row past maxRows means a result longer than maxRows shows that more
            // rows exist.
            statementSQL = prepareSQL(EngineSQLUtilsOracle.firstRows(getFilteredEngineMappingsOracleSQLStatement(filter, parameters),
                    FDRBaseActionForm.maxRows + 1));
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
            // The TOP clause goes ahead of the Teradata builder's text, which is appended right
            // after it.
            statementSQL = "SELECT " + " TOP " + maxRowNo;
            statementSQL +=  prepareSQL(
                            EngineMappingSQLUtilsTeradata.getFilteredEngineMappingsSQLStatement(filter, parameters));
        }
        
        logger.debug("getEngineMappingsByFilteredCriteria about to execute statement: [" + statementSQL
                +" parameters:"+Arrays.toString(parameters.toArray())
                + "]");

        // The array order must match the :n numbers that the builder assigned.
        List<Row> rows = findObjects(statementSQL, parameters.toArray());

        logger.debug("getEngineMappingsByFilteredCriteria statement executed OK");

        if (rows.size()>0){
            engineMappings = processEngineMappingsRows(rows);
        }

        logger.debug("getEngineMappingsByFilteredCriteria <exit>");

        return engineMappings;
    }

    /**
     * The casts assume ids and versions come back as BigDecimal and dates as Date; another column
     * type would throw ClassCastException.
     */
    private List<EngineMappingDO> processEngineMappingsRows(List<Row> engineMappingRows){
        logger.debug("processEngineMappingsRows <entry>");

        List<EngineMappingDO> engineMappings = new LinkedList<EngineMappingDO>();

        EngineMappingDO engineMappingDO = null;
        
        for (Row epRow: engineMappingRows){
            engineMappingDO = new EngineMappingDO();
            
            engineMappingDO.setMappingId(getLongString((BigDecimal)epRow.get("MAP_MAPPING_ID")));
            engineMappingDO.setProcessId((String)epRow.get("MAP_P_PROCESS_ID"));
            engineMappingDO.setFromAttributeId(getLongString((BigDecimal)epRow.get("MAP_A_FROM_ATTRIBUTE_ID")));
            engineMappingDO.setToAttributeId(getLongString((BigDecimal)epRow.get("MAP_A_TO_ATTRIBUTE_ID")));
            engineMappingDO.setDateFrom((Date)epRow.get("MAP_DATE_FROM"));
            engineMappingDO.setDateTo((Date)epRow.get("MAP_DATE_TO"));
            
            engineMappings.add(engineMappingDO);
        }
        logger.debug("processEngineMappingsRows <exit>");
        return engineMappings;
    }

    
    /**
     * Returns null when no row has this id. Both branches bind mappingId as :1.
     */
    public EngineMappingDO getEngineMapping(String mappingId) {
        
        logger.debug("getEngineMapping <entry>");
        EngineMappingDO engineMappingDO = null;
        Row epRow = null;
        String statementSQL = "";
        List<Row> rows = null;
        Object[] params = null;
        
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = prepareSQL(EngineMappingSQLUtilsTeradata.SELECT_ENGINE_MAPPING);
            params = new Object[]{mappingId};
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL =  prepareSQL("SELECT  MAP_MAPPING_ID, MAP_DATE_FROM, MAP_DATE_TO, MAP_P_PROCESS_ID, "
                    + "MAP_A_FROM_ATTRIBUTE_ID, MAP_A_TO_ATTRIBUTE_ID, MAP_FORMULA, MAP_MAJOR_VERSION, "
                    + "MAP_MINOR_VERSION, MAP_LOCKED, MAP_STATUS, MAP_INPUT_DATE "
                    + "FROM FR_MAPPING WHERE MAP_MAPPING_ID = :1");
            params = new Object[]{mappingId};
        }
        
        logger.debug("getEngineMapping about to execute statement: [" + statementSQL
                +" parameter:"+ String.valueOf(mappingId)
                + "]");

        rows = findObjects(statementSQL, params);

        logger.debug("getEngineMapping statement executed OK");

        
        if (rows.size()>0){
        
            // Only the first row is used, so a duplicate id would go unnoticed.
            epRow = rows.get(0);
            if (epRow != null){
                engineMappingDO = new EngineMappingDO();
                
                engineMappingDO.setMappingId(getLongString((BigDecimal)epRow.get("MAP_MAPPING_ID")));
                engineMappingDO.setProcessId((String)epRow.get("MAP_P_PROCESS_ID"));
                engineMappingDO.setFromAttributeId(getLongString((BigDecimal)epRow.get("MAP_A_FROM_ATTRIBUTE_ID")));
                engineMappingDO.setToAttributeId(getLongString((BigDecimal)epRow.get("MAP_A_TO_ATTRIBUTE_ID")));
                engineMappingDO.setDateFrom((Date)epRow.get("MAP_DATE_FROM"));
                engineMappingDO.setDateTo((Date)epRow.get("MAP_DATE_TO"));
                
                engineMappingDO.setFormula((String)epRow.get("MAP_FORMULA"));
                // The versions are stored as strings through getLongString, like the ids.
                engineMappingDO.setMajorVersion(getLongString((BigDecimal)epRow.get("MAP_MAJOR_VERSION")));
                engineMappingDO.setMinorVersion(getLongString((BigDecimal)epRow.get("MAP_MINOR_VERSION")));
                engineMappingDO.setStatus((String)epRow.get("MAP_STATUS"));
                engineMappingDO.setLocked((String)epRow.get("MAP_LOCKED"));
            }
            
            logger.debug("getEngineMapping <exit>");
        }
        return engineMappingDO;
    }
    /**
     * P_PROCESS_ID fills both the code and the description, so a list showing descriptions shows
     * the id. Null rows are skipped.
     */
    public List<GeneralCodesDO> getEngineProcesses() {
        logger.debug("getEngineProcesses <entry>");
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();

        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = EngineMappingSQLUtilsTeradata.SELECT_ENGINE_PROCESSES;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL =  prepareSQL("SELECT P_PROCESS_ID FROM FR_PROCESS");
        }
        logger.debug("getEngineProcesses about to execute statement: [" +
                     statementSQL + "]");

        List<Row> rows = findObjects(statementSQL);

        logger.debug("getEngineProcesses statement executed OK");

        for (Row epRow : rows) {
            if (epRow != null) {
                GeneralCodesDO gcdo = new GeneralCodesDO();
                gcdo.setGeneralCodeId((String)epRow.get("P_PROCESS_ID"));
                gcdo.setDescription((String)epRow.get("P_PROCESS_ID"));
                result.add(gcdo);
            }
        }

        logger.debug("getEngineProcesses <exit>");
        return result;
    }


    /**
     * The Oracle twin of EngineMappingSQLUtilsTeradata.getFilteredEngineMappingsSQLStatement: the
     * same conditions, the dates compared by day.
     */
    private static String getFilteredEngineMappingsOracleSQLStatement(EngineMappingDO filter, List<Object> parameters) {
        // "WHERE 1 = 1" lets every criterion start with AND, whether or not another was added
        // first.
        StringBuffer sql = new StringBuffer(EngineMappingSQLUtilsTeradata.SELECT_KEYWORD
                + EngineMappingSQLUtilsTeradata.SELECT_ENGINE_MAPPINGS_BASE + " WHERE 1 = 1");
        // Each pair holds a fragment ending at ":" and its value; the date fragments open TO_DATE(
        // and the loop closes it after the number.
        Object[][] criteria = { { " AND MAP_A_FROM_ATTRIBUTE_ID = :", filter.getFromAttributeId() },
                { " AND MAP_A_TO_ATTRIBUTE_ID = :", filter.getToAttributeId() },
                { " AND TRUNC(MAP_DATE_FROM) >= TO_DATE(:", filter.getDateFrom() },
                { " AND TRUNC(MAP_DATE_TO) <= TO_DATE(:", filter.getDateTo() },
                { " AND MAP_P_PROCESS_ID = :", filter.getProcessId() } };
        for (Object[] criterion : criteria) {
            // Example: dateFrom set, processId "P1", the rest null or empty gives two parameters
            // and "AND TRUNC(MAP_DATE_FROM) >= TO_DATE(:1, 'DD-MM-YYYY') AND MAP_P_PROCESS_ID =
            // :2".
            if (criterion[1] instanceof Date) {
                parameters.add(ApplicationUtils.dateToStringWithOracleFormat((Date) criterion[1]));
                sql.append(criterion[0]).append(parameters.size()).append(", 'DD-MM-YYYY')");
            } else if (criterion[1] != null && !"".equals(criterion[1])) {
                parameters.add(criterion[1]);
                sql.append(criterion[0]).append(parameters.size());
            }
        }
        return sql.append(" ORDER BY MAP_MAPPING_ID").toString();
    }
}
