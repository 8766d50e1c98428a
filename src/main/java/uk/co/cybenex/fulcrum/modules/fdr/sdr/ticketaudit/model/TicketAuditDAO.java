package uk.co.cybenex.fulcrum.modules.fdr.sdr.ticketaudit.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * This {@link GenericDAO} is the 'object relational 
 * mapping' class for retrieving data from Tickets Audit.
 */
public class TicketAuditDAO extends GenericDAO {

    /**
     * Logger instance for this class
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance( TicketAuditDAO.class );

    
    /**
     * Null becomes zero. longValue drops any fraction, e.g. 12.9 becomes 12, and keeps only the low
     * 64 bits of values outside the long range.
     */
    private static Long getStaticLongValue(final BigDecimal value) {
        if (value != null)
            return Long.valueOf(value.longValue());
        else
            return Long.valueOf(0L);
    }
    
    /*-------------------------------------------------------------------------
     * public methods accessible from outside this class
     *-------------------------------------------------------------------------*/    
    /**
     * Allows to retrieve all the audited hoppers.
     * 
     * @return list of audited hoppers
     */
    public static List<GeneralCodesDO> getHoppers() {
        
        logger.debug( "getHoppers <entry>" );
        
        final List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();
        
        String statementSQL = "";
        
        // The SQL text depends on the configured dialect. ":whereConditions" is a placeholder
        // filled in below.
        if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
            statementSQL = "select TABLE_NAME, ALIAS_NAME " +
                    "FROM FRV_AUDITED_HOPPERS :whereConditions  order by ALIAS_NAME";
        } else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
            statementSQL = prepareSQL("select TABLE_NAME, ALIAS_NAME " +
                    "FROM FRV_AUDITED_HOPPERS :whereConditions  order by ALIAS_NAME");
        }
        
        String whereConditions = "";
        // Only an exact "Y" keeps the digital transactions table in the list. A missing key counts
        // as "N".
        if ( ! "Y".equals(MessageResourcesHelper.getMessagex("digital.menu.item.contract.available", "N")) )
            // The 'FR_STAN_RAW_DIGITAL_TRANS' have to be filtered just when the digital contract does not exist
            whereConditions = " WHERE table_name <> 'FR_STAN_RAW_DIGITAL_TRANS' ";
        // \Q...\E makes the placeholder match literally. The replacement text holds no '$' or '\',
        // which replaceAll would otherwise treat specially.
        statementSQL = statementSQL.toString().replaceAll("\\Q:whereConditions\\E",whereConditions);          
        
        logger.debug( "getHoppers about to execute statement: [" + statementSQL + "]" );
        final List<Row> rows = findObjects( statementSQL );
        
        logger.debug( "getHoppers statement executed OK" );

        for (Row hoppersRow : rows) {
            // Null rows are skipped, so the result has only populated codes.
            if( hoppersRow != null ) {
                GeneralCodesDO gcdo = new GeneralCodesDO();
                gcdo.setGeneralCodeId((String) hoppersRow.get("TABLE_NAME") );
                // The code is the table name. The label reads "alias - table", e.g. alias A and
                // table T give "A - T".
                gcdo.setDescription((String) hoppersRow.get("ALIAS_NAME") +" - "+(String) hoppersRow.get("TABLE_NAME"));
                result.add(gcdo);
            }
        }
       
        logger.debug( "getHoppers <exit>" );
        
        return result;
    }

    /**
     * Allows to retrieve all the tickets audit for a given search filter.
     * 
     * @param filter the {@link TicketAuditDO} object containing the filtering/selection criteria.
     * @return list of entities that match the criteria in the given filter
     */
    public static List<TicketAuditDO> getTicketsAuditByFilteredCriteria( final TicketAuditDO filter ) {
        
        logger.debug( "getTicketsAuditByFilteredCriteria <entry>" );
        
        List<TicketAuditDO> tList = new ArrayList<TicketAuditDO>();
        // Nothing is ever added here. The filter values are written into the SQL text by the
        // dialect-specific builders.
        final List<Object> parameters = new ArrayList<Object>();
        String statementSQL = "";
        
        if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
            statementSQL = TicketAuditSQLUtilsOracle.getFilteredTicketsAuditSQLStatement( filter );
        } else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
            statementSQL = TicketAuditSQLUtilsTeradata.getFilteredTicketsAuditSQLStatement( filter );
        }
        
        logger.debug( "getTicketsAuditByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString( parameters.toArray() ) + "]" );
        final List<Row> rows = findObjects( statementSQL, parameters.toArray() );
        
        logger.debug( "getTicketsAuditByFilteredCriteria statement executed OK" );
        
        // An empty result returns an empty list, never null.
        if( rows.size() > 0 ) {
            tList = processTicketsAuditResultSet( rows );
        }
       
        logger.debug( "getTicketsAuditByFilteredCriteria <exit>" );
        
        return tList;
        
    }
    
    /*-------------------------------------------------------------------------
     * private methods: for internal processing in this class only.
     *-------------------------------------------------------------------------*/;
    /**
     * Iterates through the given rows and converts each one into
     * a TicketAuditDO instance.
     * 
     * @param ticketsRows Dataset containing all the entities to be returned in the list.
     * @return a list of TicketAuditDO instances that match the criteria in the given filter
     */
    private static List<TicketAuditDO> processTicketsAuditResultSet( final List<Row> ticketsRows ) {
       
        logger.debug( "processTicketsAuditResultSet <entry>" );
        
        List<TicketAuditDO> tList = new ArrayList<TicketAuditDO>();
        TicketAuditDO tAuditDO = null;
        
        for (Row ticketsRow : ticketsRows) {
        
            tAuditDO = processTicketsAuditRow( ticketsRow );
            tList.add( tAuditDO );
        }
       
        logger.debug( "processTicketsAuditResultSet <exit>" );
        
        return tList;
    }
    
    /**
     * Processes tickets audit table row and extracts the values to create a TicketAuditDO instance.
     * 
     * @param ticketRow Table row holding the extracted information
     * @return tAuditDO TicketAuditDO instance with the extracted information.
     */
    private static TicketAuditDO processTicketsAuditRow( final Row ticketRow ) {
        
        logger.debug( "processTicketsAuditRow <entry>" );
        
        final TicketAuditDO tAuditDO = new TicketAuditDO();
        
        // A null row still yields an object, with zero counts and null dates.
        if( ticketRow != null ) {
            
            final Calendar cal = Calendar.getInstance();
            
            tAuditDO.setBusinessDate((Date)ticketRow.get("BUSINESS_DATE"));       
            tAuditDO.setTransIn( getStaticLongValue((BigDecimal) ticketRow.get("TRANS_IN")) );
            tAuditDO.setTransFDR( getStaticLongValue((BigDecimal) ticketRow.get("TRANS_FDR")) );
            tAuditDO.setTransRDR( getStaticLongValue((BigDecimal) ticketRow.get("TRANS_RDR")) );
            tAuditDO.setFixed( getStaticLongValue((BigDecimal) ticketRow.get("FIXED")) );
            tAuditDO.setRecFails( getStaticLongValue((BigDecimal) ticketRow.get("RECORDS_FAILED")) );
            tAuditDO.setUnresolved( getStaticLongValue((BigDecimal) ticketRow.get("UNRESOLVED")) );
            
            cal.setTime( tAuditDO.getBusinessDate() );
            // The display string is built from the row's own business date, not from the filter
            // range.
            tAuditDO.setBusinessDateStr( ApplicationUtils.dateToStringWithStandardFormatNew( tAuditDO.getBusinessDate() ) );    

        }
        
        logger.debug( "processTicketsAuditRow <exit>" );
        
        return tAuditDO;
    }
}
