/*
 * Reads person records, their aliases and their audit history, and stages changes to people and
 * their cross-references for later authorisation. Every statement is chosen by
 * DatabaseDialectUtil.getDialect(), with an Oracle form and a Teradata form. Reads build a query,
 * run it through the inherited findObjects and map each Row to a PersonDO, PersonAuditDO or
 * PersonAliasDO, returning null when nothing matches. Writes do not touch FR_PERSON: they insert a
 * pending copy into FR_AUTH_PERSON or FR_AUTH_PERSON_LOOKUP, then register that row's id with
 * AuthorisationDAO on the same connection, so both are committed or rolled back together.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.person.model;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.person.view.PersonBean;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

/**
 * Relies on GenericDAO for findObjects, prepareSQL, executeStatement, saveObjectGetIDs and
 * insertObjectWithRead, and every query and insert here goes through one of them.
 */
public class PersonDAO extends GenericDAO {

		/**
		 * Name and key column of the pending-person table. addPerson, updatePerson and
		 * deletePerson write them into each AuthorisationDO so that the control record points at
		 * the staged row. The Teradata paths also lock this table by name.
		 */
		public static final String AUTHORISATION_TABLE_NAME = "FR_AUTH_PERSON";
		public static final String AUTHORISATION_ROW_ID = "PEA_AUTH_ID";
	    public static final String TABLE_NAME = "FR_PERSON";

    /**
     * Cross-reference counterparts of the constants above, used in the same way by
     * addPersonCrossRef and deletePersonCrossRef.
     */
    public static final String AUTHORISATION_CROSS_REF_TABLE_NAME = "FR_AUTH_PERSON_LOOKUP";
    public static final String AUTHORISATION_CROSS_REF_ROW_ID = "PELA_AUTH_ID";
    public static final String CROSS_REF_TABLE_NAME = "FR_PERSON_LOOKUP";

    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(PersonDAO.class);
    
    /**
     * Returns null rather than an empty list when no row matches, and getPerson and
     * getPersonsBeansByFilteredCriteria both depend on that. The query text comes from the
     * dialect's PersonSQLUtils class.
     */
    public List<PersonDO> getPersonsByFilteredCriteria(PersonDO filter) {
        logger.debug("getPersonsByFilteredCriteria <entry>");
        List<PersonDO> result = null;

        // Execute the query
        String query = "";
        // The dialect is read again on each call. Only the Teradata text is passed through
        // prepareSQL.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            query = PersonSQLUtilsOracle.generateGetPersonQuery(filter, true);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            query = prepareSQL(PersonSQLUtilsTeradata.generateGetPersonQuery(filter, true));
        }
        logger.debug("getPersonsByFilteredCriteria:About to execute query:[" + query + "]");
        List<Row> rows = findObjects(query);
        logger.debug("getPersonsByFilteredCriteria:Query executed successfuly");
        if (rows.size() > 0) {
            result = new LinkedList<PersonDO>();
            for (Row r : rows) {
                result.add(populatePersonDO(r));
            }
        }
        logger.debug("getPersonsByFilteredCriteria <exit>");
        return result;
    }

	/**
	 * Never returns null: when the wrapped query finds nothing, the result is an empty list.
	 * BeanUtils.copyProperties takes the destination first and copies each property whose name
	 * exists on both beans. Reflection failures from the copy propagate to the caller unwrapped.
	 */
	public List<PersonBean> getPersonsBeansByFilteredCriteria( PersonDO filter )
    throws
        IllegalAccessException,
        InvocationTargetException
	{	
		logger.debug("getPersonsBeansByFilteredCriteria <entry>");		
		List<PersonBean> result = new LinkedList<PersonBean>();
		List<PersonDO> 	persons = getPersonsByFilteredCriteria(filter);
		if ( persons != null)
		{
			for ( PersonDO pdo : persons )
			{
				PersonBean pb = new PersonBean();
				BeanUtils.copyProperties( pb, pdo);
				result.add( pb );
			}
		}
		logger.debug("getPersonsBeansByFilteredCriteria <exit>");		
		return result;
	}
    /**
     * Internal Function to populate the PersonDO object with values from the Row object
     *
     * @param r Value object that represents the current row.
     *
     * @return returns a populated PersonDO
     */
    public PersonDO populatePersonDO(Row r) {
        logger.debug("populatePersonDao <entry>");
        PersonDO result = new PersonDO();

        result.setId( ( String )r.get("PE_PERSON_ID"));
        // The role id arrives as a number and is kept as its decimal string, so a column value of
        // 12 becomes "12". The audit mapper converts the same column with getLongValue instead.
        result.setRoleId( ( ( BigDecimal ) r.get("PE_RO_ROLE_ID")).toString() );
        // The party legal column means different things per dialect. On Oracle it is read as the
        // entity id string. On Teradata it is numeric and becomes the client code, and the entity
        // id comes from the joined PL_PARTY_LEGAL_CLICODE column. addPersonAuthRecord writes back
        // the matching field for each dialect, so a read followed by a staged write keeps them in
        // step.
        if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
            result.setPartyLegalEntityId( ( String )r.get("PE_PL_PARTY_LEGAL_ID") );
        } else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
            result.setPartyLegalEntityClientCode(getLongString( ( BigDecimal )r.get("PE_PL_PARTY_LEGAL_ID")));
            result.setPartyLegalEntityId( (String)r.get("PL_PARTY_LEGAL_CLICODE") );
        }
        result.setTitle((String)r.get("PE_TITLE"));
        result.setClientCode( ( String )r.get("PE_PERSON_CLIENT_CODE"));
        result.setFirstName( ( String )r.get("PE_FIRST_NAME"));
        result.setMiddleName( ( String )r.get("PE_MIDDLE_NAME"));
        result.setInitial( ( String )r.get("PE_INITIAL"));
        result.setLastName( ( String )r.get("PE_LAST_NAME"));
        result.setPersonalMobile( ( String )r.get("PE_PERSONAL_MOBILE"));
        result.setPersonnelSystemKey( ( String )r.get("PE_PERSONNEL_SYSTEM_KEY"));
        result.setPersonalBleeper( ( String )r.get("PE_PERSONAL_BLEEPER"));
        result.setDeskId( ( String )r.get("PE_DESK_ID"));
        result.setInterests( ( String )r.get("PE_INTERESTS"));
        result.setActive( ( String )r.get("PE_ACTIVE"));
        result.setInputBy( ( String )r.get("PE_INPUT_BY"));
        result.setAuthBy( ( String )r.get("PE_AUTH_BY"));
        result.setAuthStatus( ( String )r.get("PE_AUTH_STATUS"));
        result.setInputTime( ( Date )r.get("PE_INPUT_TIME"));
        result.setValidFrom( ( Date )r.get("PE_VALID_FROM"));
        result.setDeleteTime( ( Date )r.get("PE_DELETE_TIME"));
        result.setValidTo( ( Date )r.get("PE_VALID_TO"));
        result.setLocationId(( String )r.get("PE_LOCATION_ID"));
        result.setCityId( ( String )r.get("PE_CI_CITY_ID"));

        // The outstanding-change count may have no value in the row. A missing value gives 0, and
        // a numeric 3 gives 3, with any fraction truncated by intValue.
        Object data = r.get("OUTSTANDING_CHANGES");
        result.setOutstandingChanges(data == null ? 0 : (((BigDecimal) data).intValue()));

        logger.debug("populatePersonDao <exit>");
        return result;
    }

    /**
     * Internal Function to populate the PersonAuditDO object with values from the Row object
     *
     * @param r Value object that represents the current row.
     *
     * @return returns a populated PersonAuditDO
     */
    public PersonAuditDO populatePersonAuditDO(Row r) {
        logger.debug("populatePersonDao <entry>");
        PersonAuditDO result = new PersonAuditDO();

        result.setId( ( String )r.get("PE_PERSON_ID"));
        // Follows the same column mapping as populatePersonDO, including the dialect switch for
        // the party legal fields. The differences are that the role id goes through getLongValue
        // and that no OUTSTANDING_CHANGES count is read.
        result.setRoleId(getLongValue( ( BigDecimal ) r.get("PE_RO_ROLE_ID") ));
        if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
            result.setPartyLegalEntityId( ( String )r.get("PE_PL_PARTY_LEGAL_ID") );
        } else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
            result.setPartyLegalEntityClientCode(getLongString( ( BigDecimal )r.get("PE_PL_PARTY_LEGAL_ID")));
            result.setPartyLegalEntityId( (String)r.get("PL_PARTY_LEGAL_CLICODE") );
        }
        result.setTitle((String)r.get("PE_TITLE"));
        result.setClientCode( ( String )r.get("PE_PERSON_CLIENT_CODE"));
        result.setFirstName( ( String )r.get("PE_FIRST_NAME"));
        result.setMiddleName( ( String )r.get("PE_MIDDLE_NAME"));
        result.setCityId( ( String )r.get("PE_CI_CITY_ID"));
        result.setInitial( ( String )r.get("PE_INITIAL"));
        result.setLastName( ( String )r.get("PE_LAST_NAME"));
        result.setPersonalMobile( ( String )r.get("PE_PERSONAL_MOBILE"));
        result.setPersonnelSystemKey( ( String )r.get("PE_PERSONNEL_SYSTEM_KEY"));
        result.setPersonalBleeper( ( String )r.get("PE_PERSONAL_BLEEPER"));
        result.setDeskId( ( String )r.get("PE_DESK_ID"));
        result.setInterests( ( String )r.get("PE_INTERESTS"));
        result.setActive( ( String )r.get("PE_ACTIVE"));
        result.setInputBy( ( String )r.get("PE_INPUT_BY"));
        result.setAuthBy( ( String )r.get("PE_AUTH_BY"));
        result.setAuthStatus( ( String )r.get("PE_AUTH_STATUS"));
        result.setInputTime( ( Date )r.get("PE_INPUT_TIME"));
        result.setValidFrom( ( Date )r.get("PE_VALID_FROM"));
        result.setValidTo( ( Date )r.get("PE_VALID_TO"));
        result.setDeleteTime( ( Date )r.get("PE_DELETE_TIME"));
        result.setLocationId(( String )r.get("PE_LOCATION_ID"));

        logger.debug("populatePersonDao <exit>");
        return result;
    }

    /**
     * Returns the first person matching the given details.
     *
     * @param filter person details passed across to find the person
     *
     * @return found PersonDO, or null if none matched
     */
    public PersonDO getPerson(PersonDO filter) {
        // getPersonsByFilteredCriteria returns either null or a list with at least one element, so
        // get(0) always has a person to return. When several persons match, only the first in
        // query order is returned.
        List<PersonDO> list = getPersonsByFilteredCriteria(filter);

        if (list != null) {
            return(list.get(0));
        } else {
            return(null);
        }
    }

	/**
	 * Adds an Authorisation record to the personAuthTable
	 * 
	 * @param conn
	 * 			Database connection
	 * @param personDO
	 *            Value Object to Insert
	 * @param userName
	 * 			login used to make the change
	 * 
	 * @param action 
	 * 			what action was taken and needs authorising
	 * 
	 * @return BigDecimal
	 *            ID for use in the authorisation Table
	 * @throws SQLException
	 */
	private BigDecimal addPersonAuthRecord(Connection conn, PersonDO personDO,
			String userName, String action) throws SQLException {
		logger.debug("addPersonAuthRecord <entry>");

		// Valid to date of the new record: 31 December 2099
		Calendar cal = Calendar.getInstance();
		// Calendar.set with year, month and day leaves the time fields untouched, so the valid-to
		// value carries the current time of day on 31 December 2099.
		cal.set(2099, Calendar.DECEMBER, 31);
		
		// Chooses the same field for each dialect that populatePersonDO fills from the party legal
		// column: the entity id on Oracle, the client code on Teradata.
		String sPartyLegalEntityId="";
		//extract the correct party legal id based on the database
		if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
		    sPartyLegalEntityId = personDO.getPartyLegalEntityId();
		} else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
		    sPartyLegalEntityId = personDO.getPartyLegalEntityClientCode();
		}
		
		// Values are bound by position, so this order is tied to the column order of the dialect's
		// addPersonAuthRecodSQL. After the person fields come the user name, a null, the literal
		// "U", two timestamps of now, another null, the 2099 date and finally the location id. The
		// action argument ("I", "U" or "D" from the public callers) is the second value.
		Object[] parameters = new Object[] { 
				personDO.getCityId(),
				action,
				personDO.getId(),
				personDO.getRoleId(),
				sPartyLegalEntityId,
				personDO.getTitle(),
				personDO.getClientCode(),
				personDO.getFirstName(),
				personDO.getMiddleName(),
				personDO.getInitial(),
				personDO.getLastName(),
				personDO.getPersonalMobile(),
				personDO.getPersonnelSystemKey(),
				personDO.getPersonalBleeper(),
				personDO.getDeskId(),
				personDO.getInterests(),
				personDO.getActive(),
				userName,
				null,
				"U",
				new Date(),
				new Date(),
				null,
				cal.getTime(),
				personDO.getLocationId(),
				};

		// Arrays.asList gives a fixed-size list view over the same array. The Oracle path binds
		// this list and the Teradata path binds the array, so both see identical values.
		List<Object> params = Arrays.asList(parameters);
  
	    String statementSQL="";
	      if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
	      statementSQL = PersonSQLUtilsOracle.addPersonAuthRecodSQL;
	      } else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
	        statementSQL = prepareSQL( PersonSQLUtilsTeradata.addPersonAuthRecodSQL);
	      }

	   // Stays 0 when the dialect is neither Oracle nor Teradata, and callers would then register
	   // "0" as the staged row id.
	   BigDecimal authID=new BigDecimal(0);
	   
	   if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
           // On Oracle, the value returned by saveObjectGetIDs for this insert is used directly as
           // the auth id.
           authID = saveObjectGetIDs(conn, statementSQL, params, true);

       } else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {

           // On Teradata, insertObjectWithRead is asked to return the PEA_AUTH_ID column of the
           // inserted row. The first returned value is converted with
           // ObjectFormatter.getBigDecimal.
           List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[]{"PEA_AUTH_ID"});
           authID= ObjectFormatter.getBigDecimal(IDArr.get(0));
       }

		logger.debug("addPersonAuthRecord <exit>");

		return authID;
	}
	
	
	
    /**
     * Adds a CrossRef record to the auth table and gets its ID
     *
     * @param conn Database connection
     * @param person Value Object to Insert
     * @param userName
     *            login used to make the change
     * @param action 
     * 			what action was taken and needs authorising
     *
     * @return the Cross Ref ID
     *
     * @throws SQLException Exception
     */
    private BigDecimal addPersonCrossRefRecord(Connection conn, PersonDO person, String userName, String action)
                                  throws SQLException {
        logger.debug("personDAO:addPersonCrossRefRecord <entry>");
        // Six values bound by position, in this order: action, lookup key, cross-ref client code,
        // person id, the current time and the user name. The order must match the dialect's
        // addPersonCrossRefSQL.
        Object[] parameters = new Object[] { action,
                                            person.getLookupKey(),
                                            person.getCrossRefClientCode(),
                                            person.getId(),
                                            new Date(),
                                            userName,
                                        };
        List<Object> params = Arrays.asList(parameters);
        
         
	    String statementSQL="";
	     
		  if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
	      statementSQL = PersonSQLUtilsOracle.addPersonCrossRefSQL;
	      }
		  else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
          {
		   statementSQL =  prepareSQL( PersonSQLUtilsTeradata.addPersonCrossRefSQL);
          }

       	   BigDecimal authID=new BigDecimal(0);
       	
 		   if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
           {
               authID = saveObjectGetIDs(conn, statementSQL, params, true);
           } else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )   {
        	   // The Teradata read-back asks for PELA_AUTH_ID, the key named by
        	   // AUTHORISATION_CROSS_REF_ROW_ID, so the id returned here is the one the control
        	   // record later points at.
        	   List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[]{"PELA_AUTH_ID"});
               authID= ObjectFormatter.getBigDecimal(IDArr.get(0));
           }
      
        
        logger.debug("personDAO:addPersonCrossRefRecord <exit>");
        return authID;
    }
    
    
    
	/**
	 * Adds a Person to the personAuthTable and the Authorisation Table
	 * 
	 * and waits for an Authoriser to authorise or reject it
	 * 
	 * @param person
	 *            Value Object to Insert
	 * @param userName
	 *            login used to make the change
	 * @throws SDRException
	 */
	public void addPerson(PersonDO person, String userName) throws SDRException {
		logger.debug("addPerson <entry>");
		// The connection is opened per call and closed in the finally block. It is passed to every
		// helper below, so all statements share one transaction.
		Connection conn = DatabaseUtil.getConnection();
		try {
			// With auto-commit off, the staged row and the control record become visible together
			// at the commit, or not at all.
			conn.setAutoCommit(false);

			// On Teradata, the control table and FR_AUTH_PERSON are write-locked inside this
			// transaction before anything is inserted. Concurrent staging calls against either
			// table therefore wait until this commit or rollback.
			if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
	        {
		        executeStatement(conn, "LOCKING TABLE "+ DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
		        executeStatement(conn,"LOCKING TABLE " + DatabaseUserName.getFdr() + "." + AUTHORISATION_TABLE_NAME + " FOR WRITE;" );
			}			 			
			
			// Stages the full person with action "I". The returned key, say 42, identifies the
			// staged row and is narrowed to long here.
			long lastSeq = addPersonAuthRecord(conn, person, userName, "I").longValue();
			
			// Insert the Authorisation Record to the controller
            AuthorisationDO authDO = new AuthorisationDO();
            authDO.setUserId(userName);
            authDO.setTableName(AUTHORISATION_TABLE_NAME);
            authDO.setPrimaryKeyColumn(AUTHORISATION_ROW_ID);
            // The control record names the staged row by table, key column and key value as a
            // string, so a key of 42 is stored as "42".
            authDO.setTableRowId(String.valueOf(lastSeq));
            authDO.setChangeDescription("Insert Record for Person: " + person.getId() + ".");
            authDO.setAction("I");

	        // Runs on the same connection, so a failure here also rolls back the staged insert.
	        new AuthorisationDAO().insertAuthCtlRecord(conn, authDO);
	        
			conn.commit();


		} catch (SQLException e) {

			// On a SQL failure, the transaction is rolled back before rethrowing. If the rollback
			// itself fails, the caller receives that second exception wrapped as an SDRException,
			// and the first is only lost.
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("addPerson: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}

			logger.error("addPerson: ", e);
			throw new SDRException("Unable to execute SQL statement", e);

		} catch (Exception e) {
			// Any other exception is logged and wrapped in an SDRException. The finally block
			// still closes the connection.
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		// Release the connection
		} finally {
			// An SDRException thrown here on close failure replaces any exception already leaving
			// the try or catch blocks, as Java does for a throw from finally.
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("addPerson: ", e1);
					throw new SDRException("Unable to close SQL connection", e1);
				}
			}
		}

		logger.debug("addPerson <exit>");
	}

    /**
     * Stages an edited person with action "U". It follows the same connection, locking,
     * control-record and error steps as addPerson, and FR_PERSON is not changed here.
     */
    public void updatePerson(PersonDO person, String userName) throws SDRException {
        logger.debug("updatePerson <entry>");
        Connection conn = DatabaseUtil.getConnection();
        try {
            conn.setAutoCommit(false);

	        if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
	        {
		        executeStatement(conn, "LOCKING TABLE "+ DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
		        executeStatement(conn,"LOCKING TABLE " + DatabaseUserName.getFdr() + "." + AUTHORISATION_TABLE_NAME + " FOR WRITE;" );
	        }			 			

            // addPersonAuthRecord copies every field of person into the new staged row, so the
            // caller must pass the complete edited record, not only the changed fields.
            long lastSeq = addPersonAuthRecord(conn, person, userName, "U").longValue();
			
            AuthorisationDO authDO = new AuthorisationDO();
            authDO.setUserId(userName);
            authDO.setTableName(AUTHORISATION_TABLE_NAME);
            authDO.setPrimaryKeyColumn(AUTHORISATION_ROW_ID);
            authDO.setTableRowId(String.valueOf(lastSeq));
            // The description names the person id. The row to act on is identified by the table,
            // key column and row id set alongside it.
            authDO.setChangeDescription("Updated Record for Person: " + person.getId() + ".");
            authDO.setAction("U");
            new AuthorisationDAO().insertAuthCtlRecord(conn, authDO);
	        
            conn.commit();
        }
        catch (SQLException e)
        {
        	
        	try
            {
                conn.rollback();
            } 
        	catch (SQLException e1)
            {
                logger.error("updatePerson: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }

            logger.error("updatePerson: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
            
        } 
        catch (Exception e)
        {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
            
        }
        finally

         // Release the connection
        {
        	if (conn != null)
            {
                try
                {
                    conn.close();
                } catch (SQLException e1)
                {
                    logger.error("updatePerson: ", e1);
                    throw new SDRException("Unable to close SQL connection", e1);
                }
            }
        }

        logger.debug("updatePerson <exit>");
    }

    /**
     * Gets the Aliases for a particular Person
     *
     * @param filter Person with Person ID
     *
     * @return List of alias details
     */
    public List<PersonAliasDO> getAliasesForPerson(PersonDO filter) {
        logger.debug("getAliases <entry>");
        List<PersonAliasDO> result = null;

        // Set the search params
        Object[] params = { filter.getId() };

		// The person id is the only bind value, placed as the statement's single parameter.
		String statementSQL = "";
		 if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
		        statementSQL = PersonSQLUtilsOracle.getAliases;
			 }
		 else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
        {
		        statementSQL = prepareSQL( PersonSQLUtilsTeradata.getAliases);
        }

        // Execute the query
        List<Row> rows = findObjects(statementSQL, params);

        // Returns null rather than an empty list when the person has no aliases, so callers must
        // check for null.
        if ((rows != null) && (rows.size() > 0)) {
            result = new LinkedList<PersonAliasDO>();
            for (Row r : rows) {
                // These rows come from the live lookup columns with the PEL_ prefix, so
                // poulatePersonAliasDO maps them. The waiting variants use the PELA_ mapper
                // instead.
                result.add(poulatePersonAliasDO(r));
            }
        }
        logger.debug("getAliases <entry>");
        return result;
    }

    /**
     * Gets the Aliases for all Persons
     *
     * @param filter not used
     *
     * @return List of alias details
     */
    public List<PersonAliasDO> getAliasesForAllPersons(PersonDO filter) {
        logger.debug("getAllAliases <entry>");
        List<PersonAliasDO> result = null;

        // The filter argument is ignored. The statement runs with no bind values and covers every
        // person's aliases.
        String statementSQL = "";
        if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
            statementSQL = PersonSQLUtilsOracle.getAllAliases;
             }
         else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
        {
            statementSQL = prepareSQL( PersonSQLUtilsTeradata.getAllAliases);
        }

        // Execute the query
        List<Row> rows = findObjects(statementSQL);

        if ((rows != null) && (rows.size() > 0)) {
            result = new LinkedList<PersonAliasDO>();
            for (Row r : rows) {
                result.add(poulatePersonAliasDO(r));
            }
        }
        logger.debug("getAllAliases <entry>");
        return result;
    }

    /**
     * Gets the Aliases for a particular Person
     *
     * @param filter Person with Person ID
     *
     * @return List of alias details
     */
    public List<PersonAliasDO> getAliasClientStaticForPerson(PersonDO filter) {
        logger.debug("getAliasClientStatic <entry>");
        List<PersonAliasDO> result = null;

        // Set the search params
        Object[] params = { filter.getId() };

        // Same flow as getAliasesForPerson, using the getAliasClientStatic statement. The rows are
        // mapped with the same PEL_ columns and the same null-on-empty result.
        String statementSQL = "";
        if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
            statementSQL = PersonSQLUtilsOracle.getAliasClientStatic;
             }
         else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
        {
            statementSQL = prepareSQL( PersonSQLUtilsTeradata.getAliasClientStatic);
        }

        // Execute the query
        List<Row> rows = findObjects(statementSQL, params);

        if ((rows != null) && (rows.size() > 0)) {
            result = new LinkedList<PersonAliasDO>();
            for (Row r : rows) {
                result.add(poulatePersonAliasDO(r));
            }
        }
        logger.debug("getAliasClientStatic <entry>");
        return result;
    }

    /**
     * Gets the Aliases Waiting for authorisation for a particular Person
     *
     * @param filter Person with Person ID
     *
     * @return List of alias details
     */
    public List<PersonAliasDO> getAliasClientStaticWaitingForAuthorisation(PersonDO filter) {
        logger.debug("getAliasClientStaticWaitingForAuthorisation <entry>");
        List<PersonAliasDO> result = null;

        // Set the search params
        Object[] params = { filter.getId() };

        String statementSQL = "";
        // Reads staged, not live, alias rows for one person, bound by the person id.
        if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
            statementSQL = PersonSQLUtilsOracle.getAliasClientStaticWaitingForAuthorisation;
             }
         else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
            statementSQL = prepareSQL(PersonSQLUtilsTeradata.getAliasClientStaticWaitingForAuthorisation);
        }

        // Execute the query
        List<Row> rows = findObjects(statementSQL, params);

        if ((rows != null) && (rows.size() > 0)) {
            result = new LinkedList<PersonAliasDO>();
            for (Row r : rows) {
                // Pending rows carry PELA_ column names, so they need poulateWaitingPersonAliasDO
                // rather than the live mapper, which expects PEL_ names.
                result.add(poulateWaitingPersonAliasDO(r));
            }
        }
        logger.debug("getAliasClientStaticWaitingForAuthorisation <entry>");
        return result;
    }

    /**
     * Gets the person Aliases Waiting for Authorisation
     *
     * @param filter not used
     *
     * @return List of alias details
     */
    public List<PersonAliasDO> getAliasesWaitingForAuthorisation(PersonDO filter) {
        logger.debug("getAliasesWaitingForAuthorisation <entry>");
        List<PersonAliasDO> result = null;

        String statementSQL = "";
        // The filter argument is ignored. Pending aliases for all persons are returned, or null
        // when there are none.
        if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
            statementSQL = PersonSQLUtilsOracle.getAliasesWaitingForAuthorisation;
             }
         else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
             statementSQL = prepareSQL(PersonSQLUtilsTeradata.getAliasesWaitingForAuthorisation);
        }

        // Execute the query
        List<Row> rows = findObjects(statementSQL);

        if ((rows != null) && (rows.size() > 0)) {
            result = new LinkedList<PersonAliasDO>();
            for (Row r : rows) {
                result.add(poulateWaitingPersonAliasDO(r));
            }
        }
        logger.debug("getAliasesWaitingForAuthorisation <entry>");
        return result;
    }

    /**
     * Internal Function to populate the PersonAliasDO object with values from the Row object
     *
     * @param r Value object that represents the current row.
     *
     * @return returns a populated PersonAliasDO
     */
    private PersonAliasDO poulatePersonAliasDO(Row r) {
        // Fills key, client code, person id, input time and input by from a live lookup row. The
        // system-instance client code column becomes clientCode.
        PersonAliasDO result = new PersonAliasDO();

        result.setKey( ( String )r.get("PEL_LOOKUP_KEY"));
        result.setClientCode( ( String )r.get("PEL_SIL_SYS_INST_CLICODE"));
        result.setPersonId( ( String )r.get("PEL_PE_PERSON_ID"));
        result.setInputTime( ( Date )r.get("PEL_INPUT_TIME"));
        result.setInputBy( ( String )r.get("PEL_INPUT_BY"));

        return result;
    }

    /**
     * Internal Function to populate the PersonAliasDO object with values from an auth table Row object
     *
     * @param r Value object that represents the current row.
     *
     * @return returns a populated PersonAliasDO
     */
    private PersonAliasDO poulateWaitingPersonAliasDO(Row r) {
        // Fills the same five fields as poulatePersonAliasDO from the staging columns, which share
        // the PELA_ prefix of AUTHORISATION_CROSS_REF_ROW_ID.
        PersonAliasDO result = new PersonAliasDO();

        result.setKey( ( String )r.get("PELA_LOOKUP_KEY"));
        result.setClientCode( ( String )r.get("PELA_SIL_SYS_INST_CLICODE"));
        result.setPersonId( ( String )r.get("PELA_PE_PERSON_ID"));
        result.setInputTime( ( Date )r.get("PELA_INPUT_TIME"));
        result.setInputBy( ( String )r.get("PELA_INPUT_BY"));

        return result;
    }

	/**
	 * Mark a Person as deleted in the Auth table and create an Auth Ctl record for the action.
	 * 
	 * Will Execute the following; INSERT and Auth CTL INSERT.
	 * 
	 * @param person
	 *            Record to delete
	 * @param userName
	 *            login used to make the change
	 * @throws SDRException
	 */
	public void deletePerson(PersonDO person, String userName) throws SDRException {
		logger.debug("deletePerson <entry>");
		Connection conn = DatabaseUtil.getConnection();
		try {
			conn.setAutoCommit(false);
						
	        if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
	        {
	        executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
	        executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + "." + AUTHORISATION_TABLE_NAME +" FOR WRITE;");
	        }

			
			// A delete is staged as another full copy of the person carrying action "D". No row is
			// removed by this method; it only adds the staged row and its control record in one
			// transaction.
			long lastSeq = addPersonAuthRecord(conn, person, userName, "D").longValue();

            AuthorisationDO authDO = new AuthorisationDO();
            authDO.setUserId(userName);
            authDO.setTableName(AUTHORISATION_TABLE_NAME);
            authDO.setPrimaryKeyColumn(AUTHORISATION_ROW_ID);
            authDO.setTableRowId(String.valueOf(lastSeq));
            authDO.setChangeDescription("Delete Record for Person: " + person.getId() + ".");
            authDO.setAction("D");
	        new AuthorisationDAO().insertAuthCtlRecord(conn, authDO);

	        
			conn.commit();

		}
		 catch	(SQLException e) {
			try { 
				 conn.rollback();
			} 
			catch (SQLException e1) {
				 logger.error("deletePerson: ", e1);
				 e1.printStackTrace(); throw new SDRException("Unable to execute SQL statement", e1); 
				} 
			 logger.error("deletePerson: ", e); 
			 throw new SDRException("Unable to execute SQL statement", e); 
		}
		  catch (Exception e) 
		  {
				logger.error("Unexpected error", e); 
				throw new SDRException("Unexpected error", e);
	      }
		// Release the connection
		  finally 
		  { 
			
			  if (conn != null) 
			  { 
				  try
				  	{
					  conn.close(); 
				  	} 
			  
				  catch (SQLException e1)
				  	{ 
					  logger.error("deletePerson: ", e1);
					  throw new SDRException("Unable to close SQL connection", e1); 
				  	} 
			  } 
		} 
		 
		 
		logger.debug("deletePerson <exit>");

	}
	
	
    /**
     * Adds the person Systems keys to the auth table as a new CrossRef
     *
     * @param person
     *                Person details whose keys need adding
     * @param userName
     *            login used to make the change
     *
     * @throws SDRException
     */
    public void addPersonCrossRef(PersonDO person, String userName)
            throws SDRException {
        logger.debug("personDAO:addPersonCrossRef <entry>");

        Connection conn = DatabaseUtil.getConnection();
        try {
             conn.setAutoCommit(false);
            
            if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
            {
            executeStatement(conn, "LOCKING TABLE "+ DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
            // Locks the cross-reference staging table instead of FR_AUTH_PERSON, because that is
            // where addPersonCrossRefRecord inserts.
            executeStatement(conn,"LOCKING TABLE " + DatabaseUserName.getFdr() + "." + AUTHORISATION_CROSS_REF_TABLE_NAME + " FOR WRITE;" );
            }
            
            
                        // Add the Cross Ref insert to the auth table
            long lastSeq = addPersonCrossRefRecord(conn, person, userName, "I").longValue();

            // Insert the Authorisation Record to the controller
            AuthorisationDO authDO = new AuthorisationDO();
            authDO.setUserId(userName);
            // The control record points at FR_AUTH_PERSON_LOOKUP by PELA_AUTH_ID. The same
            // AuthorisationDAO call registers both person and cross-ref changes, told apart only
            // by these table and key names.
            authDO.setTableName(AUTHORISATION_CROSS_REF_TABLE_NAME);
            authDO.setPrimaryKeyColumn(AUTHORISATION_CROSS_REF_ROW_ID);
            authDO.setTableRowId(String.valueOf(lastSeq));
            authDO.setChangeDescription("Inserted Cross Reference Record for Person: " + person.getId() + ".");
            authDO.setAction("I");

            new AuthorisationDAO().insertAuthCtlRecord(conn, authDO);

            conn.commit();
            
        } catch (SQLException e) {
            try {
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("addPersonCrossRef: ", e1);
                e1.printStackTrace();
                throw new SDRException(
                        "Unable to execute SQL statement", e1);
            }

            logger.error("addPersonCrossRef: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
                logger.error("Unexpected error", e);
                throw new SDRException("Unexpected error", e);
        } finally // Release the connection
        {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("addPersonCrossRef: ", e1);
                    throw new SDRException("Unable to close SQL connection", e1);
                }
            }
        }

        logger.debug("personDAO:addPersonCrossRef <exit>");
    }
	
    /**
     * Marks a CrossRef as deleted and adds the person Systems keys to the auth table
     *
     * @param person
     *                Person details whose keys need deleting
     * @param userName
     *            login used to make the change
     *
     * @throws SDRException
     */
    public void deletePersonCrossRef(PersonDO person, String userName)
            throws SDRException {
        logger.debug("personDAO:deletePersonCrossRef <entry>");

        Connection conn = DatabaseUtil.getConnection();
        try {
             conn.setAutoCommit(false);
            
            if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
            {
            executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
            executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + "." + AUTHORISATION_CROSS_REF_TABLE_NAME + " FOR WRITE;");
            }
            
                        // Mark the Cross Ref as Deleted and add to the auth table
            long lastSeq = addPersonCrossRefRecord(conn, person, userName, "D").longValue();

            // Insert the Authorisation Record to the controller
            AuthorisationDO authDO = new AuthorisationDO();
            authDO.setUserId(userName);
            authDO.setTableName(AUTHORISATION_CROSS_REF_TABLE_NAME);
            authDO.setPrimaryKeyColumn(AUTHORISATION_CROSS_REF_ROW_ID);
            authDO.setTableRowId(String.valueOf(lastSeq));
            // The error handling and connection release below follow addPerson: rollback on SQL
            // failure, wrapping of anything else, and close in finally.
            authDO.setChangeDescription("Deleted Cross Reference record for Person: " + person.getId() + ".");
            authDO.setAction("D");

            new AuthorisationDAO().insertAuthCtlRecord(conn, authDO);

            conn.commit();
            
        } catch (SQLException e) {
            try {
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("deletePersonCrossRef: ", e1);
                e1.printStackTrace();
                throw new SDRException(
                        "Unable to execute SQL statement", e1);
            }

            logger.error("deletePersonCrossRef: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
                logger.error("Unexpected error", e);
                throw new SDRException("Unexpected error", e);
        } finally // Release the connection
        {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("deletePersonCrossRef: ", e1);
                    throw new SDRException("Unable to close SQL connection", e1);
                }
            }
        }

        logger.debug("personDAO:deletePersonCrossRef <exit>");
    }
	
    /**
     * Gets the Change History for a particular person
     *
     * @param person Person criteria
     *
     * @return List of PersonAuditDO that represents the audit change history.
     */
    public List<PersonAuditDO> getAudits(PersonDO person) {
        List<PersonAuditDO> result = null;
        
        // Set the search params
        Object[] params = { person.getId() };
        // The person id is the only bind value. Each returned row becomes a PersonAuditDO through
        // populatePersonAuditDO, and null is returned when the person has no history.
        String statementSQL = "";
        
 
        if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
            statementSQL = PersonSQLUtilsOracle.getAudits;
        }
         else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
            statementSQL = prepareSQL(PersonSQLUtilsTeradata.getAudits);
            }

        // Execute the query
        List<Row> rows = findObjects(statementSQL, params);

        if ((rows != null) && (rows.size() > 0))
        {
            result = new LinkedList<PersonAuditDO>();
            for (Row r : rows)
            {
                result.add(populatePersonAuditDO(r));
            }
        }

        return result;
    }

	/**
	 * determines if a person is waiting for authorisation based on the id
	 * @param personId
	 * @return true if an unauthorised record exists for the person
	 */
	public boolean isWaitingForAuthorisation(String personId) {
		boolean waiting = false;
		String statementSQL = "";
		 if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
		  			// A staged row counts as waiting when its status is null or 'U'. Both dialects
		  			// use the same text with a :1 placeholder, and only the Teradata copy is
		  			// passed through prepareSQL.
		  			statementSQL ="SELECT " +
					      "\tPEA_PERSON_ID " +
						      "FROM " +
						      "\tFR_AUTH_PERSON " +
						      "WHERE " +
						      "\tPEA_PERSON_ID = :1 " +
						      "AND " +
						      "\t(PEA_AUTH_STATUS IS NULL OR PEA_AUTH_STATUS = 'U') ";
		 }
		 else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
		        {
			 statementSQL = 	prepareSQL( "SELECT " +
						      "\tPEA_PERSON_ID " +
							      "FROM " +
							      "\tFR_AUTH_PERSON " +
							      "WHERE " +
							      "\tPEA_PERSON_ID = :1 " +
							      "AND " +
							      "\t(PEA_AUTH_STATUS IS NULL OR PEA_AUTH_STATUS = 'U') ");
		        }
		// A single matching row is enough to report waiting; the size of the result beyond that is
		// not used.
		List<Row> rows = findObjects(statementSQL, new String[]{personId});

		if( rows.size() > 0){
			waiting = true;
		}
		return waiting;
	}

	/**
	 * Checks to see if a person code is unique and checks both the main and auth tables for its existance
	 * 
	 * @param personId the person to leave out of the check
	 * @param personCode the person code to search for
	 * @return if it is unique in the system
	 */
	public boolean isPersoneCodeUnique(String personId, String personCode) {
		
		String statementSQL = "";
		if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
	 			// The UNION looks for the client code in two places: pending inserts in
	 			// FR_AUTH_PERSON (flag 'I', status null or 'U') and live rows in FR_PERSON.
	 			// personId is left out of both halves, so a person keeping its own code does not
	 			// clash with itself. Pending rows flagged 'U' or 'D' are not read, only 'I' rows.
	 			statementSQL = 
			"\t\tSELECT PEA_PERSON_ID AS PE_PERSON_ID " +
		    "\t    FROM FR_AUTH_PERSON\t" +
			"\tWHERE  \t\t" +
			" PEA_INS_UPD_DEL_FLAG = 'I'" +
		    "\t     AND (PEA_AUTH_STATUS IS NULL OR PEA_AUTH_STATUS = 'U') " +
		    "\t     AND PEA_PERSON_CLIENT_CODE = :1 " +
		    "\t     AND PEA_PERSON_ID != :2 " +
			"\tUNION " +
		    "\tSELECT PE_PERSON_ID " +
		    "\t    FROM FR_PERSON " +
			"\tWHERE " +
			"\t    PE_PERSON_CLIENT_CODE = :3 " +
			"\t    AND " +
			"\t    PE_PERSON_ID != :4 ";			
		}
		else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
        {
			// The Teradata text is the same query with <> in place of !=, passed through
			// prepareSQL.
			statementSQL = prepareSQL(
			"\t\tSELECT PEA_PERSON_ID AS PE_PERSON_ID " +
		    "\t    FROM FR_AUTH_PERSON\t" +
			"\tWHERE  \t\t" +
			" PEA_INS_UPD_DEL_FLAG = 'I'" +
		    "\t     AND (PEA_AUTH_STATUS IS NULL OR PEA_AUTH_STATUS = 'U') " +
		    "\t     AND PEA_PERSON_CLIENT_CODE = :1 " +
		    "\t     AND PEA_PERSON_ID <> :2 " +
			"\tUNION " +
		    "\tSELECT PE_PERSON_ID " +
		    "\t    FROM FR_PERSON " +
			"\tWHERE " +
			"\t    PE_PERSON_CLIENT_CODE = :3 " +
			"\t    AND " +
			"\t    PE_PERSON_ID <> :4 ");
		}

		// The placeholders :1 to :4 take code, id, code, id in that order, one pair for each half
		// of the UNION. For example, with personId "P1" and code "ABC", a live row for "P2"
		// holding "ABC" makes the result false. If only P1's own row holds "ABC", the result is
		// true.
		List<Row> rows = findObjects(statementSQL, new String[]{personCode, personId, personCode, personId});
		
		if (rows.size() > 0){
		      return false;
	    }

		return true;
		
	}


}
