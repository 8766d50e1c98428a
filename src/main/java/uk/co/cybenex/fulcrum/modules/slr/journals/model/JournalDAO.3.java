package uk.co.cybenex.fulcrum.modules.slr.journals.model;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.SubLedgerException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseLegacyResultset;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.counterparty.model.EntityDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.SlrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.SlrConstantsTeradata;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * Data access for sub-ledger journals. It builds journal line objects from dialect-specific SQL
 * and, on Teradata, maps stored segment and attribute codes back to source codes.
 */
public class JournalDAO extends FDRBaseDAO {

    private FdrLogger logger = (FdrLogger)FdrLogger.getInstance( JournalDAO.class );
    private FDRUser user = null;

    /** Gets all journal lines with a given journal id
     * @param input Any JournalDO object is acceptable:- all that is required is a non-null
     * 				JournalId property;
     * @param user The FDRUser object representing the current user
     * @throws SubLedgerException if there is a problem executing the SQL statement
     *         or parsing its result.
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalLineDO
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalDO
     * @return Empty list if no journal lines found
    */
    public List getJournalLines( JournalDO input, FDRUser user ) throws SubLedgerException {
        logger.debug("getJournalLines " + "<entry>" );

        List            output      = new ArrayList();

        DatabaseStatement      sqlqry = null;
        IDatabaseLegacyResultset rs = null;

        JournalDAO daoJrnl = null;

        try {
            // Get a Connection
            sqlqry  = getConnection().getStatement(1);
            // A missing source type falls back to "Client Static". The same value feeds the Oracle
            // parameters and the Teradata lookups, so both dialects resolve against the same
            // source.
            String src = (input.getJournalSourceType() == null)? "Client Static" : input.getJournalSourceType();

            // populate the sqlStatement object with the SQL statement and parameters
            if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
                // The Oracle statement takes the source type fifteen times and then the journal
                // id, sixteen values in all. This order must match the placeholders in
                // SlrConstantsOracle.SELECT_JOURNAL_LINES, so adding or moving a placeholder means
                // changing this array as well.
                String[] commandParams = {src, src, src, src, src,
                                          src, src, src, src, src,
                                          src, src, src, src, src,
                                          String.valueOf(input.getJournalId()) };

                sqlqry.setSqlStatement( SlrConstantsOracle.SELECT_JOURNAL_LINES, commandParams );
            } else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
                // The Teradata statement takes only the journal id. Here the source type is
                // applied afterwards, row by row, through getFdrToSource.
                String[] commandParams = { String.valueOf(input.getJournalId()) };

                sqlqry.setSqlStatement( SlrConstantsTeradata.SELECT_JOURNAL_LINES, commandParams );
            }

            List segments = new LinkedList();  // not used
            List accounts = new LinkedList();

            // execute the SQL statement
            logger.debug("getJournalLines " + "about to execute statement: [" + sqlqry.getSqlStatement() + "]");
            rs = (IDatabaseLegacyResultset) sqlqry.executeStatement();
            logger.debug("getJournalLines " + "statement executed OK");

            // on Teradata segment and attribute values are mapped back to source codes
            if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
                // The separate DAO used for the lookups is created only on Teradata. It is closed
                // in the finally block, so the lookup calls in the loop stay open until every row
                // has been read.
                daoJrnl = new JournalDAO( this.user );
            }

            // while there are more records to process
            while (rs.hasNextRow()) {
                // get the current row
                Iterator columns = rs.getCurrentRow();

                JournalLineDO element = new JournalLineDO();

                int colCount = 0;
                while (columns.hasNext()) {

                    // Every column arrives as a String. Numbers and dates are converted by
                    // ResultsHelper in the matching case.
                    String tmpString = (String)columns.next();

                    // This marks the line as loaded from the database. It runs once per column,
                    // which has the same effect as running it once per row.
                    element.setInDatabaseInd(1);

                    // colCount is incremented before the switch, so the first column maps to case
                    // 1. The cases follow the select list position by position, so reordering the
                    // SQL columns silently swaps fields unless this switch is changed to match.
                    switch ( ++colCount ) {
                        case 1 :
                            element.setLocalCurrency(             tmpString );
                            break;
                        case 2 :
                            element.setLocalAmount( ResultsHelper.parseBigDecimal(         tmpString ));
                            break;
                        case 3 :
                            element.setCreatedBy(                 tmpString );
                            break;
                        case 4 :
                            // This pattern, shared with the other date columns, must match the
                            // text the SQL returns for dates. Otherwise parsing raises
                            // FDRParsingException and the call fails.
                            element.setCreatedOn(  ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        case 5 :
                            element.setUpdatedBy(                 tmpString );
                            break;
                        case 6 :
                            element.setUpdatedOn(  ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        case 7 :
                            element.setJournalId( ResultsHelper.parseLong(tmpString));
                            break;
                        case 8 :
                            element.setJournalLine( ResultsHelper.parseInt(         tmpString ));
                            break;
                        case 9 :
                            element.setFakId(                         tmpString);
                            break;
                        case 10 :
                            element.setStatus(                        tmpString);
                            break;
                        case 11 :
                            element.setStatusText(                    tmpString);
                            break;
                        case 12 :
                            element.setProcessId(                     tmpString);
                            break;
                        case 13 :
                            element.setDescription(                   tmpString);
                            break;
                        case 14 :
                            element.setSourceJournalId(               tmpString);
                            break;
                        case 15 :
                            element.setEffectiveDate( ResultsHelper.parseDate(         tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        case 16 :
                            element.setValueDate( ResultsHelper.parseDate(         tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        case 17 :
                            element.setEntity(                        tmpString);
                            break;
                        case 18 :
                            element.setAccount(                       tmpString);
                            break;
                        case 19 :
                            // For segments 1 to 10 and attributes 1 to 5, Oracle values are used
                            // as returned. On Teradata each value is converted with
                            // getFdrToSource, keyed by the column name and src. That is fifteen
                            // lookups for every row, all made through daoJrnl.
                            element.setSegment1( (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("segment_1",  src, tmpString));
                            break;
                        case 20 :
                            element.setSegment2( (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("segment_2",  src, tmpString));
                            break;
                        case 21 :
                            element.setSegment3( (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("segment_3",  src, tmpString));
                            break;
                        case 22 :
                            element.setSegment4( (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("segment_4",  src, tmpString));
                            break;
                        case 23 :
                            element.setSegment5( (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("segment_5",  src, tmpString));
                            break;
                        case 24 :
                            element.setSegment6( (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("segment_6",  src, tmpString));
                            break;
                        case 25 :
                            element.setSegment7( (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("segment_7",  src, tmpString));
                            break;
                        case 26 :
                            element.setSegment8( (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("segment_8",  src, tmpString));
                            break;
                        case 27 :
                            element.setSegment9( (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("segment_9",  src, tmpString));
                            break;
                        case 28 :
                            element.setSegment10((DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("segment_10", src, tmpString));
                            break;
                        case 29 :
                            element.setAttribute1((DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("attribute_1", src, tmpString));
                            break;
                        case 30 :
                            element.setAttribute2((DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("attribute_2", src, tmpString));
                            break;
                        case 31 :
                            element.setAttribute3((DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("attribute_3", src, tmpString));
                            break;
                        case 32 :
                            element.setAttribute4((DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("attribute_4", src, tmpString));
                            break;
                        case 33 :
                            element.setAttribute5((DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("attribute_5", src, tmpString));
                            break;
                        case 34 :
                            element.setReference1(                    tmpString);
                            break;
                        case 35 :
                            element.setReference2(                    tmpString);
                            break;
                        case 36 :
                            element.setReference3(                    tmpString);
                            break;
                        case 37 :
                            element.setReference4(                    tmpString);
                            break;
                        case 38 :
                            element.setReference5(                    tmpString);
                            break;
                        case 39 :
                            element.setReference6(                    tmpString);
                            break;
                        case 40 :
                            element.setReference7(                    tmpString);
                            break;
                        case 41 :
                            element.setReference8(                    tmpString);
                            break;
                        case 42 :
                            element.setReference9(                    tmpString);
                            break;
                        case 43 :
                            element.setReference10(                   tmpString);
                            break;
                        case 44 :
                            element.setTransCurrency(                 tmpString);
                            break;
                        case 45 :
                            element.setTransCurrencyDecimalPlaces( ResultsHelper.parseLong(         tmpString ));
                            break;
                        case 46 :
                            element.setBaseCurrencyDecimalPlaces( ResultsHelper.parseLong(         tmpString ));
                            break;
                        case 47 :
                            element.setLocalCurrencyDecimalPlaces( ResultsHelper.parseLong(         tmpString ));
                            break;
                        case 48 :
                            element.setTransAmount( ResultsHelper.parseBigDecimal(         tmpString ));
                            break;
                        case 49 :
                            element.setBaseRate( ResultsHelper.parseFloat(         tmpString ));
                            break;
                        case 50 :
                            element.setBaseCurrency(                  tmpString);
                            break;
                        case 51 :
                            element.setBaseAmount( ResultsHelper.parseBigDecimal(         tmpString ));
                            break;
                        case 52 :
                            element.setLineType(                      tmpString);
                            break;
                        case 53 :
                            element.setLocalRate( ResultsHelper.parseFloat(         tmpString ));
                            break;
                        case 54 :
                            element.setJournalSourceType(             tmpString);
                            break;
                        case 55 :
                            element.setJournalType(                   tmpString);
                            break;
                        case 56 :
                            element.setEntityDisplay(                 tmpString);
                            break;
                        default :
                            // A result set with more than 56 columns fails the whole call, not
                            // just the current row. Fewer columns leave the remaining fields
                            // unset.
                            throw new SubLedgerException(".getJournalLines() Unmapped column found in ResultSet");
                    }
                }

                // Determine if it is a disabled entity for this user
                EntityDO entityDO = new EntityDO( element.getEntity(), null );

                // An entity is flagged only when the user's disabled list is non-null, non-empty
                // and contains an EntityDO built from this line's entity code. The match depends
                // on EntityDO equality. This reads the user parameter, not the field, and a null
                // user ends in the generic error path.
                if ((user.getDisabledEntities() != null) &&
                    (user.getDisabledEntities().size() > 0) &&
                    (user.getDisabledEntities().contains( entityDO ) )) {
                    element.setEntityDisabled( true );
                }

                output.add(element);
            }
        } catch (FDRParsingException fpe) {
            logger.error("getJournalLines() Unable to parse result", fpe);
            throw new SubLedgerException("Unable to parse result", fpe);
        } catch(SQLException sqe) {
            logger.error( sqe);
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        } catch(java.lang.Exception e) {
            logger.error("Unexpected error", e);
            throw new SubLedgerException("Unexpected error", e);
        } finally {
            // release the statement and result set
            super.release( sqlqry, rs );
            if ( daoJrnl != null ) {
              daoJrnl.close();
            }
        }

        logger.debug("getJournalLines " + "<exit>");

        // If no rows match, this is an empty list, never null.
        return output;
    }


}
