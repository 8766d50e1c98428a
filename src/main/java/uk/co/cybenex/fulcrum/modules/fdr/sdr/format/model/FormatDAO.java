package uk.co.cybenex.fulcrum.modules.fdr.sdr.format.model;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

public class FormatDAO extends GenericDAO {
    public static final String AUTHORISATION_TABLE_NAME = "FR_AUTH_FORMAT";
    public static final String AUTHORISATION_ROW_ID = "FORA_AUTH_ID";
    public static final String TABLE_NAME = "FR_FORMAT";

    private FdrLogger logger = (FdrLogger)FdrLogger.getInstance( FormatDAO.class );

    /**
     * This method will return a list of format objects
     * for the supplied filter by calling appropriate DB layer sql.
     *
     * @param filter
     * @return List
     */
    @SuppressWarnings("unchecked")
    public List<FormatDO> getFormatsByFilteredCriteria( FormatDO filter ) {
        logger.debug( "getFormatsByFilteredCriteria <entry>" );

        List<FormatDO> formats = new LinkedList<FormatDO>();
        List<Object> parameters = new LinkedList<Object>();

        String statementSQL = "";

        if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
            // The Oracle helper builds the filter SQL and appends the bind values to parameters in
            // placeholder order, so the list has to be used as it comes back.
            statementSQL = FormatSQLUtilsOracle.getFilteredFormatsSQLStatement( filter, parameters );
        } else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
            // Asks for one row beyond FDRBaseActionForm.maxRows, so a result longer than the limit
            // can be told apart from one that just fits; for example, a maxRows of 500 gives
            // "SELECT TOP 501".
            String maxRowNo = String.valueOf( FDRBaseActionForm.maxRows + 1 );
            statementSQL = "SELECT TOP " + maxRowNo;
            statementSQL = statementSQL + prepareSQL( FormatSQLUtilsTeradata.getFilteredFormatsSQLStatement( filter, parameters ) );
        }
        logger.debug( "getFormatsByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:" +
                Arrays.toString( parameters.toArray() ) + "]" );
        List<Row> rows = findObjects( statementSQL, parameters.toArray() );
        logger.debug( "getFormatsByFilteredCriteria statement executed OK" );
        // An empty result gives an empty list, never null.
        if( rows.size() > 0 ) {
            formats = processFormatsRows( rows );
        }

        logger.debug( "getFormatsByFilteredCriteria <exit>" );
        return formats;
    }

    /**
     * @param formatsRows
     * @return List
     */

    private List<FormatDO> processFormatsRows( List<Row> formatsRows ) {
        logger.debug( "processFormatsRows <entry>" );
        List<FormatDO> formats = new LinkedList<FormatDO>();
        FormatDO formatDO = null;
        for( Row formatRow : formatsRows ) {
            formatDO = processFormatRow( formatRow );
            formats.add( formatDO );
        }
        logger.debug( "processFormatsRows <exit>" );
        return formats;
    }

    /**
     * @param formatRow
     * @return FormatDO
     */

    private FormatDO processFormatRow( Row formatRow ) {
        logger.debug( "processFormatRow <entry>" );
        FormatDO formatDO = new FormatDO();
        // A null row gives an empty FormatDO rather than null.
        if( formatRow != null ) {
            formatDO.setFormatId( ( String ) formatRow.get( "FOR_FORMAT_ID" ) );
            formatDO.setFormatName( ( String ) formatRow.get( "FOR_FORMAT_NAME" ) );
            formatDO.setActive( ( String ) formatRow.get( "FOR_ACTIVE" ) );
            formatDO.setAction( ( String ) formatRow.get( "FOR_ACTION" ) );
            formatDO.setAuthBy( ( String ) formatRow.get( "FOR_AUTH_BY" ) );
            formatDO.setAuthStatus( ( String ) formatRow.get( "FOR_AUTH_STATUS" ) );
            formatDO.setDeleteTime( ( Date ) formatRow.get( "FOR_DELETE_TIME" ) );
            formatDO.setInputBy( ( String ) formatRow.get( "FOR_INPUT_BY" ) );
            formatDO.setInputTime( ( Date ) formatRow.get( "FOR_INPUT_TIME" ) );
            formatDO.setValidFrom( ( Date ) formatRow.get( "FOR_VALID_FROM" ) );
            formatDO.setValidTo( ( Date ) formatRow.get( "FOR_VALID_TO" ) );
            // AUTH_COUNT comes back as a BigDecimal and is narrowed to an int; a null count
            // becomes 0.
            formatDO.setOutstandingChanges( ( formatRow.get( "AUTH_COUNT" ) != null ) ? Integer.valueOf(
                    ( ( BigDecimal ) formatRow.get( "AUTH_COUNT" ) ).intValue() ) : 0 );

        }
        logger.debug( "processFormatRow <exit>" );
        return formatDO;
    }

    /**
     * This method will return a Format object
     * for the supplied formatId by calling appropriate DB layer sql,
     * using the supplied connection.
     *
     * @param conn
     * @param formatId
     * @return FormatDO
     */
    @SuppressWarnings("unchecked")
    public FormatDO getFormat( Connection conn, String formatId )
            throws SQLException {
        logger.debug( "getFormat <entry>" );
        FormatDO formatDO = null;
        Row formatRow = null;
        String statementSQL = "";
        if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
            statementSQL = FormatSQLUtilsOracle.SELECT_FORMAT;
        } else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
            statementSQL = prepareSQL( FormatSQLUtilsTeradata.SELECT_FORMAT );
        }
        logger.debug( "getFormat about to execute statement: [" + statementSQL + " parameter:" + String.valueOf( formatId ) + "]" );
        List<Row> formats = findObjects( conn, statementSQL, new String[]{formatId} );
        logger.debug( "getFormat statement executed OK" );
        // Returns null when no row matches formatId. Only the first row is used.
        if( formats.size() > 0 ) {
            formatRow = formats.get( 0 );
            if( formatRow != null ) {
                formatDO = processFormatRow( formatRow );
            }
            logger.debug( "getFormat <exit>" );
            return formatDO;
        } else {
            return formatDO;
        }
    }

    /**
     * This method will return a Format
     * for the supplied formatId by calling appropriate DB layer sql.
     *
     * @param formatId
     * @return FormatDO
     */
    @SuppressWarnings("unchecked")
    public FormatDO getFormat( String formatId ) {
      logger.debug( "getFormat <entry>" );
      FormatDO formatDO = null;
      Row formatRow = null;
      String statementSQL = "";
      if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ){
        statementSQL = FormatSQLUtilsOracle.SELECT_FORMAT;
      }else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ){
        statementSQL = prepareSQL( FormatSQLUtilsTeradata.SELECT_FORMAT );
      }
      logger.debug( "getFormat about to execute statement: [" + statementSQL + " parameter:" + String.valueOf( formatId ) + "]" );
      List<Row> formats = findObjects( statementSQL, new String[]{formatId} );
      logger.debug( "getFormat statement executed OK" );
      // Returns null when no row matches formatId. Only the first row is used.
      if( formats.size() > 0 ) {
        formatRow = formats.get(0);
        if( formatRow != null ) {
          formatDO = processFormatRow(formatRow);
        }

        logger.debug("getFormat <exit>");
        return formatDO;
      }else{
        return formatDO;
      }
    }


    public void updateFormat( FormatDO formatDO, FDRUser user ) throws SDRException {
        logger.debug( "updateFormat <entry>" );

        // get a connection from the connection pool
        Connection conn = DatabaseUtil.getConnection();
        try {
            // set autocommit on the connection to false, this starts a transaction
            conn.setAutoCommit( false );

            AuthorisationDO authDO = null;

            AuthorisationDAO authDAO = new AuthorisationDAO();

            // TERADATA HACK - LOCK AUTH CONTROL AND FR_AUTH_FORMAT TABLES
            if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
                executeStatement( conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;" );
                executeStatement( conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + "." + AUTHORISATION_TABLE_NAME + " FOR WRITE;" );
            }

            // now insert a new record into the FR_AUTH_FORMAT table
            // and get the sequence that we added this to
            long last_seq = addFormatRecord( conn, formatDO, user, "U" );

            // now we create the new auth control row which will
            // be linked to the record we inserted into the FR_AUTH_FORMAT table above
            authDO = new AuthorisationDO();
            authDO.setUserId( user.getUserName() );
            authDO.setTableName( AUTHORISATION_TABLE_NAME );
            authDO.setPrimaryKeyColumn( AUTHORISATION_ROW_ID );
            authDO.setTableRowId( String.valueOf( last_seq ) );
            authDO.setChangeDescription( "Update Record for Format: " + formatDO.getFormatId() + "." );
            authDO.setAction( "U" );

            authDAO.insertAuthCtlRecord( conn, authDO );

            // if we got this far without an exception then everything has gone fine
            // so we can commit the transaction
            conn.commit();
        } catch( SQLException e ) {
            // in case of any SQLExceptions then we must rollback the transaction
            // to ensure no rows are inserted anywhere
            try {
                conn.rollback();
            } catch( SQLException e1 ) {
                logger.error( "updateFormat: ", e1 );
                e1.printStackTrace();
                throw new SDRException( "Unable to execute SQL statement", e1 );

            }
            logger.error( "updateFormat: ", e );
            throw new SDRException( "Unable to execute SQL statement", e );
        } catch( Exception e ) {
            logger.error( "Unexpected error", e );
            throw new SDRException( "Unexpected error", e );
        } finally {
            if( conn != null ) {
                try {
                    conn.close();
                } catch( SQLException e1 ) {
                    logger.error( "updateFormat: ", e1 );
                    throw new SDRException( "Unable to execute SQL statement", e1 );
                }
            }
        }

        logger.debug( "updateFormat <exit>" );
    }

    /**
     * This method adds the FormatDO record to the FR_AUTH_FORMAT table
     *
     * @param conn
     * @param formatDO
     * @param user
     * @param action
     * @return the id of the inserted row
     * @throws SQLException
     */
    private long addFormatRecord( Connection conn, FormatDO formatDO, FDRUser user, String action )
            throws SQLException {
        logger.debug( "addFormatRecord <entry>" );

        // valid-to date: 31 December 2099
        Calendar cal = Calendar.getInstance();
        // Calendar months start at zero, so 11 is December and this gives 31 December 2099 at
        // midnight.
        cal.set( 2099, Calendar.DECEMBER, 31, 0, 0, 0 );

        // parameters need to match the number and order of fields in
        // the insert statement
        Object[] parameters = new Object[]{
                action,
                formatDO.getFormatId(),
                formatDO.getFormatName(),
                formatDO.getActive(),
                action,
                null,
                "U",
                null,
                user.getUserName(),
                new Date(),
                new Date(),
                cal.getTime()
        };

        logger.debug( "addFormatRecord parameters before copy to List:[" + Arrays.toString( parameters ) + "]" );
        // Arrays.asList gives a fixed-size list backed by the parameters array.
        List<Object> params = Arrays.asList( parameters );

        String statementSQL = "";

        if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
            statementSQL = FormatSQLUtilsOracle.INSERT_AUTH_FORMAT;
        } else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
            statementSQL = prepareSQL( FormatSQLUtilsTeradata.INSERT_AUTH_FORMAT );
        }
        logger.debug( "addFormatRecord about to execute statement: [" + statementSQL + " parameters:" +
                Arrays.toString( parameters ) + "]" );
        long ID = 0;
        // Oracle returns the generated FORA_AUTH_ID through saveObjectGetIDs, while Teradata reads
        // the column back after the insert and takes the first value. If the dialect is neither,
        // the id stays 0.
        if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
            ID = saveObjectGetIDs( conn, statementSQL, params, true ).longValue();
        } else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
            List<Object> IDArr = insertObjectWithRead( conn, statementSQL, parameters, new String[]{"FORA_AUTH_ID"} );
            ID = ObjectFormatter.getLong( IDArr.get( 0 ) );
        }
        logger.debug( "addFormatRecord <exit>" );
        return ID;
    }

    public void addFormat( FormatDO formatDO, FDRUser user ) throws SDRException {

        logger.debug( "addFormat <entry>" );

        // get a connection from the connection pool
        Connection conn = DatabaseUtil.getConnection();
        try {
            // set autocommit on the connection to false, this starts a transaction
            conn.setAutoCommit( false );

            // TERADATA HACK - LOCK AUTH CONTROL AND FR_AUTH_FORMAT TABLES
            if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
                executeStatement( conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;" );
                executeStatement( conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + "." + AUTHORISATION_TABLE_NAME + " FOR WRITE;" );
            }

            // first we insert the new record
            long last_seq = addFormatRecord( conn, formatDO, user, "I" );
            logger.debug( "addFormat::seqNum::" + last_seq );
            // now we create the new auth control row which will
            // be linked to the record we inserted into the FR_AUTH_FORMAT table above
            AuthorisationDO authDO = new AuthorisationDO();
            authDO.setUserId( user.getUserName() );
            authDO.setTableName( AUTHORISATION_TABLE_NAME );
            authDO.setPrimaryKeyColumn( AUTHORISATION_ROW_ID );
            authDO.setTableRowId( String.valueOf( last_seq ) );
            authDO.setChangeDescription( "Insert new Record for Format." );
            authDO.setAction( "I" );

            new AuthorisationDAO().insertAuthCtlRecord( conn, authDO );

            // if we got this far without an exception then everything has gone fine
            // so we can commit the transaction
            conn.commit();
        } catch( SQLException e ) {
            // in case of any SQLExceptions then we must rollback the transaction
            // to ensure no rows are inserted anywhere
            try {
                conn.rollback();
            } catch( SQLException e1 ) {
                logger.error( "addFormat: ", e1 );
                e1.printStackTrace();
                throw new SDRException( "Unable to execute SQL statement", e1 );
            }
            logger.error( "addFormat: ", e );
            throw new SDRException( "Unable to execute SQL statement", e );
        } catch( Exception e ) {
            logger.error( "Unexpected error", e );
            throw new SDRException( "Unexpected error", e );
        } finally {
            if( conn != null ) {
                try {
                    conn.close();
                } catch( SQLException e1 ) {
                    logger.error( "addFormat: ", e1 );
                    throw new SDRException( "Unable to execute SQL statement", e1 );
                }
            }
        }
        logger.debug( "addFormat <exit>" );
    }

    /**
     * This method deletes a list of FormatDO from the database by inserting the
     * row into FR_AUTH_FORMAT
     *
     * @param formats
     * @param user
     */
    public void deleteFormats( List<FormatDO> formats, FDRUser user ) throws SDRException {

        logger.debug( "deleteFormat <entry>" );

        // get a hold of a connection
        Connection conn = DatabaseUtil.getConnection();

        try {
            // set autocommit on the connection to false, this starts a transaction
            conn.setAutoCommit( false );

            FormatDO formatDO = null;
            AuthorisationDO authDO = null;
            AuthorisationDAO authDAO = new AuthorisationDAO();

            // TERADATA HACK - LOCK AUTH CONTROL AND FR_AUTH_FORMAT TABLES
            if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
                executeStatement( conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;" );
                executeStatement( conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + "." + AUTHORISATION_TABLE_NAME + " FOR WRITE;" );

            }

            // for each item in the list we must get an existing record from FR_FORMAT
            // 1. we need to take a copy of this record and store it
            //   in the FR_AUTH_FORMAT table
            // 2. finally we need to insert an auth control record which will be linked
            //   to the row we just added to the FR_AUTH_FORMAT table

            for( FormatDO formatToDelete : formats ) {
                // get the existing record
                formatDO = getFormat( conn, formatToDelete.getFormatId() );

                // do step 1
                long last_seq = addFormatRecord( conn, formatDO, user, "D" );

                // do step 2
                authDO = new AuthorisationDO();
                authDO.setUserId( user.getUserName() );
                authDO.setTableName( AUTHORISATION_TABLE_NAME );
                authDO.setPrimaryKeyColumn( AUTHORISATION_ROW_ID );
                authDO.setTableRowId( String.valueOf( last_seq ) );
                authDO.setChangeDescription( "Delete Record for Format: " + formatDO.getFormatId() + "." );
                authDO.setAction( "D" );

                authDAO.insertAuthCtlRecord( conn, authDO );
            }

            // if we got this far without an exception then everything has gone fine
            // so we can commit the transaction
            conn.commit();
        } catch( SQLException e ) {
            // in case of any SQLExceptions then we must rollback the transaction
            // to ensure no rows are inserted anywhere
            try {
                conn.rollback();
            } catch( SQLException e1 ) {
                logger.error( "deleteFormat: ", e1 );
                e1.printStackTrace();
                throw new SDRException( "Unable to execute SQL statement", e1 );
            }

            logger.error( "deleteFormat: ", e );
            throw new SDRException( "Unable to execute SQL statement", e );
        } catch( Exception e ) {
            try {
                conn.rollback();
            } catch( SQLException e1 ) {
                logger.error( "deleteFormat: ", e1 );
            }
            logger.error( "Unexpected error", e );
            throw new SDRException( "Unexpected error", e );
        } finally {
            if( conn != null ) {
                try {
                    conn.close();
                } catch( SQLException e1 ) {
                    logger.error( "deleteFormat: ", e1 );
                    throw new SDRException( "Unable to execute SQL statement", e1 );
                }
            }
        }
        logger.debug( "deleteFormat <exit>" );
    }

    @SuppressWarnings("unchecked")
    public List<FormatAuditDO> getAudits( String formatId ) {
        List<FormatAuditDO> result = null;

        Object[] params = new Object[]{formatId};
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
          statementSQL = FormatSQLUtilsOracle.SELECT_FORMAT_AUDIT;
        }else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ){
          statementSQL = prepareSQL( FormatSQLUtilsTeradata.SELECT_FORMAT_AUDIT );
        }
        
        List<Row> rows = findObjects(statementSQL, params);

        // Returns null rather than an empty list when there are no audit rows.
        if (rows != null && rows.size() > 0) {
          result = new LinkedList<FormatAuditDO>();

          for (Row r : rows) {
            result.add(populateFormatAuditDO(r));
          }
        }

        return result;
      }
      
      /**
       * Populate the FormatAudit DO from a row
       * @param r
       * @return
       */
      public FormatAuditDO populateFormatAuditDO(Row r){
        logger.debug("populateFormatAuditDao <entry>");
        FormatAuditDO result = new FormatAuditDO();
        
        result.setFormatId((String)r.get("FOR_FORMAT_ID"));
        result.setFormatName((String)r.get("FOR_FORMAT_NAME"));
        result.setActive((String)r.get("FOR_ACTIVE"));
        result.setAction((String)r.get("FOR_ACTION"));
        result.setInputBy((String)r.get("FOR_INPUT_BY"));
        result.setAuthBy((String)r.get("FOR_AUTH_BY"));
        result.setAuthStatus((String)r.get("FOR_AUTH_STATUS"));
        result.setInputTime((Date)r.get("FOR_INPUT_TIME"));
        result.setValidFrom((Date)r.get("FOR_VALID_FROM"));
        result.setValidTo((Date)r.get("FOR_VALID_TO"));
        result.setDeleteTime((Date)r.get("FOR_DELETE_TIME"));
        result.setRepSchemaUpd((String)r.get("FOR_REP_SCHEMA_UPD"));
        
        logger.debug("populateFormatAuditDao <exit>");
        return result;
      }
      
      /**
       * This method checks if there is any existing format record already in 
	   * FR_FORMAT table with the same format id
       * 
       * @param formatId
       * @return true if no such record exists
       */
      public boolean checkFormatIdUniqueness(String formatId){
        logger.debug("checkFormatIdUniqueness <entry>");
        String statementSQL = "";
        if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ){
           statementSQL = "SELECT FOR_FORMAT_ID FROM FR_FORMAT WHERE FOR_FORMAT_ID = :1 ";
        }else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ){
           statementSQL = prepareSQL("SELECT FOR_FORMAT_ID FROM FR_FORMAT WHERE FOR_FORMAT_ID = :1 ");
        }
        logger.debug("checkFormatIdUniqueness about to execute statement: [" + statementSQL + "]");
        List<Row> rows = findObjects(statementSQL, new String[]{formatId});
        logger.debug("checkFormatIdUniqueness statement executed OK");
        // A null or empty result counts as unique.
        if (rows != null){
            if ( !rows.isEmpty() ){
                return false;
            }
        }
        return true;      
      }
      
      /**
       * This method checks if there is an existing format already in FR_AUTH_FORMAT 
	   * table with same id before saving a new format
       * 
       * @param formatId
       * @return true if no such record exists
       */
      public boolean checkFormatIdUniquenessInAuth(String formatId){
        logger.debug("checkFormatIdUniquenessInAuth <entry>");
        String statementSQL = "";
        if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ){
           // Rows with auth status 'A' are ignored, so only pending or other non-'A' staged rows
           // block the id. Teradata uses <> for the same test.
           statementSQL = "SELECT FORA_FORMAT_ID FROM FR_AUTH_FORMAT WHERE FORA_FORMAT_ID = :1 AND FORA_AUTH_STATUS != 'A' ";
        }else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ){
           statementSQL = prepareSQL("SELECT FORA_FORMAT_ID FROM FR_AUTH_FORMAT WHERE FORA_FORMAT_ID = :1 AND FORA_AUTH_STATUS <> 'A' ");
        }
        logger.debug("checkFormatIdUniquenessInAuth about to execute statement: [" + statementSQL + "]");
        List<Row> rows = findObjects(statementSQL, new String[]{formatId});
        logger.debug("checkFormatIdUniquenessInAuth statement executed OK");
        // A null or empty result counts as unique.
        if (rows != null){
            if ( !rows.isEmpty() ){
                return false;
            }
        }
        return true;      
      }      
     
}
