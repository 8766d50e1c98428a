package uk.co.cybenex.fulcrum.modules.slr.journals.model;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Iterator;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.SubLedgerException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseLegacyResultset;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.SlrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.SlrConstantsTeradata;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * This is data access for sub-ledger journals. Column values arrive as strings and are mapped onto
 * JournalLineDO by position.
 */
public class JournalDAO extends FDRBaseDAO {
    /**
     * This is used to turn negative amounts into their magnitude when the credit/debit dropdown
     * carries the sign instead.
     */
    private static final BigDecimal MINUS_ONE = new BigDecimal(-1);
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(JournalDAO.class);
    private FDRUser user = null;

    /**
     * This reads one journal line by journal id and line number for the current SQL dialect and
     * attaches its errors. With the credit/debit dropdown flag set, the local, trans and base
     * amounts come back positive, and the sign moves into the credit/debit indicator.
     */
    public JournalLineDO getJournalLine(JournalLineDO input)
            throws SubLedgerException {
        logger.debug("getJournalLine <entry>");
        JournalLineDO output = new JournalLineDO();
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        String[] parameters;
        JournalDAO daoJrnl = null;

        try {
            statement = getConnection().getStatement(1);
            // A null source type falls back to "Client Static". The same value feeds the Oracle
            // parameters and the Teradata getFdrToSource lookups, so both dialects map with the
            // same type.
            String journalSourceType = input.getJournalSourceType() == null ? "Client Static" : input.getJournalSourceType();

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // The Oracle statement takes the source type fifteen times, then the journal id,
                // then the line number. The count and order must match the placeholders in
                // SlrConstantsOracle.GET_JOURNAL_LINE.
                parameters = new String[]{
                        journalSourceType,
                        journalSourceType,
                        journalSourceType,
                        journalSourceType,
                        journalSourceType,
                        journalSourceType,
                        journalSourceType,
                        journalSourceType,
                        journalSourceType,
                        journalSourceType,
                        journalSourceType,
                        journalSourceType,
                        journalSourceType,
                        journalSourceType,
                        journalSourceType,
                        String.valueOf(input.getJournalId()),
                        String.valueOf(input.getJournalLine())};
                statement.setSqlStatement(SlrConstantsOracle.GET_JOURNAL_LINE, parameters);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // The Teradata statement binds only the journal id and line number. The source
                // type is applied afterwards in Java, one segment or attribute column at a time,
                // through daoJrnl.
                parameters = new String[]{
                        String.valueOf(input.getJournalId()),
                        String.valueOf(input.getJournalLine())};
                statement.setSqlStatement(SlrConstantsTeradata.GET_JOURNAL_LINE, parameters);
            }

            logger.debug("getJournalLine about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getJournalLine statement executed OK");
            Iterator columnIterator;
            String tmpString;
            // The flag must be copied before the row loop because cases 2, 23 and 26 read it from
            // output, not from input.
            output.setCrDrDropdownUsedFlag(input.isCrDrDropdownUsedFlag());

            // The lookup DAO is only created for Teradata, because only the Teradata branches in
            // cases 31 to 55 call it. Lookups go through this separate instance while the result
            // set is still being read, and it is closed in the finally block.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                daoJrnl = new JournalDAO(user);
            }
            // If more than one row is returned, each row overwrites the same output fields and the
            // last row wins.
            while (resultSet.hasNextRow()) {
                columnIterator = resultSet.getCurrentRow();     //Fetch the row of data
                int columnCount = 0;
                // This is reset to DR for every row. Case 2 changes it to CR only for a negative
                // local amount with the dropdown flag set, and case 26 reads it when the trans
                // amount is zero.
                String sLocalAmountCrOrDr = "DR";

                while (columnIterator.hasNext()) {              //Loop through all columns of row
                    tmpString = (String) columnIterator.next();
                    // if the record is fetched here, then it exists on the database
                    output.setInDatabaseInd(1);

                    // The pre-increment makes the first column case 1. Each case number must match
                    // the position of that column in the SELECT list of both the Oracle and the
                    // Teradata GET_JOURNAL_LINE constants. Adding, removing or reordering a column
                    // there shifts every later field. If the query returns fewer columns, the
                    // later fields keep their defaults.
                    switch (++columnCount) {							//Need to be careful that
                        case 1:
                            output.setLocalCurrency(tmpString);
                            break;    //column numbering is in sync with Constants.  (Start from 1 not 0)
                        case 2:
                            output.setLocalAmountDb(tmpString);
                            output.setLocalAmountDisplay(tmpString);
                            // The Db field keeps the string exactly as read, sign included. The
                            // parsed amount and the display value may be flipped to positive
                            // below.
                            output.setLocalAmount(ResultsHelper.parseBigDecimal(tmpString));
                            // This only applies when the dropdown flag is set. A negative local
                            // amount is stored as its magnitude and the display is rebuilt from
                            // it. The row is also remembered as CR for case 26. For example,
                            // "-150.25" becomes amount 150.25 and display "150.25". The Db field
                            // keeps "-150.25" as read.
                            if (output.isCrDrDropdownUsedFlag() && output.getLocalAmount().compareTo(BigDecimal.ZERO) < 0) {
                                output.setLocalAmount(output.getLocalAmount().multiply(MINUS_ONE));
                                output.setLocalAmountDisplay(output.getLocalAmount().toString());
                                sLocalAmountCrOrDr = "CR";
                            }
                            break;
                        case 3:
                            output.setCreatedBy(tmpString);
                            break;
                        case 4:
                            // The query must format every date column as "dd-MMM-yyyy HH:mm:ss" to
                            // match this pattern. The same rule applies to cases 6, 15 and 16.
                            output.setCreatedOn(ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        case 5:
                            output.setUpdatedBy(tmpString);
                            break;
                        case 6:
                            output.setUpdatedOn(ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        case 7:
                            output.setJournalId(ResultsHelper.parseLong(tmpString));
                            break;
                        case 8:
                            output.setJournalLine(ResultsHelper.parseInt(tmpString));
                            break;
                        case 9:
                            output.setFakId(tmpString);
                            break;
                        case 10:
                            output.setStatus(tmpString);
                            break;
                        case 11:
                            output.setStatusText(tmpString);
                            break;
                        case 12:
                            output.setProcessId(tmpString);
                            break;
                        case 13:
                            output.setDescription(tmpString);
                            break;
                        case 14:
                            output.setSourceJournalId(tmpString);
                            break;
                        case 15:
                            output.setEffectiveDate(ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        case 16:
                            output.setValueDate(ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        case 17:
                            output.setEntity(tmpString);
                            break;
                        case 18:
                            output.setAccount(tmpString);
                            break;
                        case 19:
                            output.setTransCurrency(tmpString);
                            break;
                        case 20:
                            output.setTransCurrencyDecimalPlaces(ResultsHelper.parseLong(tmpString));
                            break;
                        case 21:
                            output.setBaseCurrencyDecimalPlaces(ResultsHelper.parseLong(tmpString));
                            break;
                        case 22:
                            output.setLocalCurrencyDecimalPlaces(ResultsHelper.parseLong(tmpString));
                            break;
                        case 23:
                            output.setTransAmountDb(tmpString);
                            output.setTransAmountDisplay(tmpString);
                            output.setTransAmount(ResultsHelper.parseBigDecimal(tmpString));
                            // With the dropdown flag set, the trans amount alone sets the
                            // indicator here. A negative amount gives CR and is made positive;
                            // zero or a positive amount gives DR. For example, "-40" becomes 40
                            // and CR. A zero amount may still be changed by case 26.
                            if (output.isCrDrDropdownUsedFlag()) {
                                if (output.getTransAmount().compareTo(BigDecimal.ZERO) < 0) {
                                    output.setTransAmount(output.getTransAmount().multiply(MINUS_ONE));
                                    output.setTransAmountDisplay(output.getTransAmount().toString());
                                    output.setCreditDebitIndicator("CR");
                                } else {
                                    output.setCreditDebitIndicator("DR");
                                }
                            }
                            break;
                        case 24:
                            output.setBaseRate(ResultsHelper.parseFloat(tmpString));
                            break;
                        case 25:
                            output.setBaseCurrency(tmpString);
                            break;
                        case 26:
                            // As in cases 2 and 23, the Db field keeps the raw signed string. The
                            // amount and the display may change below.
                            output.setBaseAmountDb(tmpString);
                            output.setBaseAmountDisplay(tmpString);
                            output.setBaseAmount(ResultsHelper.parseBigDecimal(tmpString));
                            if (output.isCrDrDropdownUsedFlag()) {
                                // This case reads the trans amount set in case 23, so the query
                                // must keep trans amount before base amount. When the trans amount
                                // is zero, the indicator comes from the base amount's sign, or
                                // else from the local amount's sign kept in case 2. For example,
                                // trans 0 and base -20 gives CR; trans 0, base 20 and local -5
                                // gives CR; trans 0, base 20 and local 5 gives DR. A nonzero trans
                                // amount leaves the case 23 indicator in place.
                                if (output.getTransAmount().compareTo(BigDecimal.ZERO) == 0 && output.getBaseAmount().compareTo(BigDecimal.ZERO) < 0) {
                                    output.setCreditDebitIndicator("CR");
                                } else if (output.getTransAmount().compareTo(BigDecimal.ZERO) == 0) {
                                    output.setCreditDebitIndicator(sLocalAmountCrOrDr);
                                }
                            }
                            // The sign flip must stay after the indicator check above. Once the
                            // base amount is made positive, the zero trans amount branch could no
                            // longer see a negative base.
                            if (output.isCrDrDropdownUsedFlag() && output.getBaseAmount().compareTo(BigDecimal.ZERO) < 0) {
                                output.setBaseAmount(output.getBaseAmount().multiply(MINUS_ONE));
                                output.setBaseAmountDisplay(output.getBaseAmount().toString());
                            }
                            break;
                        case 27:
                            output.setLineType(tmpString);
                            break;
                        case 28:
                            output.setLocalRate(ResultsHelper.parseFloat(tmpString));
                            break;
                        case 29:
                            output.setJournalSourceType(tmpString);
                            break;
                        case 30:
                            output.setJournalType(tmpString);
                            break;
                        case 31:
                            // Oracle stores the segment value as read. Teradata translates it with
                            // getFdrToSource for the journal's source type, and looks up its
                            // description and related value column by column. This costs three
                            // calls per segment.
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setSegment1(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setSegment1(daoJrnl.getFdrToSource("segment_1", journalSourceType, tmpString));
                                output.setSegment1Desc(daoJrnl.getFdrDesc("segment_1", tmpString));
                                output.setSegment1RelatedVal(daoJrnl.getFdrRelatedValue("segment_1", tmpString));
                            }
                            break;
                        case 32:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setSegment2(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setSegment2(daoJrnl.getFdrToSource("segment_2", journalSourceType, tmpString));
                                output.setSegment2Desc(daoJrnl.getFdrDesc("segment_2", tmpString));
                                output.setSegment2RelatedVal(daoJrnl.getFdrRelatedValue("segment_2", tmpString));
                            }
                            break;
                        case 33:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setSegment3(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setSegment3(daoJrnl.getFdrToSource("segment_3", journalSourceType, tmpString));
                                output.setSegment3Desc(daoJrnl.getFdrDesc("segment_3", tmpString));
                                output.setSegment3RelatedVal(daoJrnl.getFdrRelatedValue("segment_3", tmpString));
                            }
                            break;
                        case 34:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setSegment4(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setSegment4(daoJrnl.getFdrToSource("segment_4", journalSourceType, tmpString));
                                output.setSegment4Desc(daoJrnl.getFdrDesc("segment_4", tmpString));
                                output.setSegment4RelatedVal(daoJrnl.getFdrRelatedValue("segment_4", tmpString));
                            }
                            break;
                        case 35:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setSegment5(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setSegment5(daoJrnl.getFdrToSource("segment_5", journalSourceType, tmpString));
                                output.setSegment5Desc(daoJrnl.getFdrDesc("segment_5", tmpString));
                                output.setSegment5RelatedVal(daoJrnl.getFdrRelatedValue("segment_5", tmpString));
                            }
                            break;
                        case 36:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setSegment6(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setSegment6(daoJrnl.getFdrToSource("segment_6", journalSourceType, tmpString));
                                output.setSegment6Desc(daoJrnl.getFdrDesc("segment_6", tmpString));
                                output.setSegment6RelatedVal(daoJrnl.getFdrRelatedValue("segment_6", tmpString));
                            }
                            break;
                        case 37:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setSegment7(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setSegment7(daoJrnl.getFdrToSource("segment_7", journalSourceType, tmpString));
                                output.setSegment7Desc(daoJrnl.getFdrDesc("segment_7", tmpString));
                                output.setSegment7RelatedVal(daoJrnl.getFdrRelatedValue("segment_7", tmpString));
                            }
                            break;
                        case 38:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setSegment8(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setSegment8(daoJrnl.getFdrToSource("segment_8", journalSourceType, tmpString));
                                output.setSegment8Desc(daoJrnl.getFdrDesc("segment_8", tmpString));
                                output.setSegment8RelatedVal(daoJrnl.getFdrRelatedValue("segment_8", tmpString));
                            }
                            break;
                        case 39:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setSegment9(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setSegment9(daoJrnl.getFdrToSource("segment_9", journalSourceType, tmpString));
                                output.setSegment9Desc(daoJrnl.getFdrDesc("segment_9", tmpString));
                                output.setSegment9RelatedVal(daoJrnl.getFdrRelatedValue("segment_9", tmpString));
                            }
                            break;
                        case 40:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setSegment10(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setSegment10(daoJrnl.getFdrToSource("segment_10", journalSourceType, tmpString));
                                output.setSegment10Desc(daoJrnl.getFdrDesc("segment_10", tmpString));
                                output.setSegment10RelatedVal(daoJrnl.getFdrRelatedValue("segment_10", tmpString));
                            }
                            break;
                        case 41:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setAttribute1(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                // Attributes follow the same rule as the segments: the value is
                                // kept as read on Oracle and translated plus looked up on
                                // Teradata.
                                output.setAttribute1(daoJrnl.getFdrToSource("attribute_1", journalSourceType, tmpString));
                                output.setAttribute1Desc(daoJrnl.getFdrDesc("attribute_1", tmpString));
                                output.setAttribute1RelatedVal(daoJrnl.getFdrRelatedValue("attribute_1", tmpString));
                            }
                            break;
                        case 42:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setAttribute2(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setAttribute2(daoJrnl.getFdrToSource("attribute_2", journalSourceType, tmpString));
                                output.setAttribute2Desc(daoJrnl.getFdrDesc("attribute_2", tmpString));
                                output.setAttribute2RelatedVal(daoJrnl.getFdrRelatedValue("attribute_2", tmpString));
                            }
                            break;
                        case 43:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setAttribute3(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setAttribute3(daoJrnl.getFdrToSource("attribute_3", journalSourceType, tmpString));
                                output.setAttribute3Desc(daoJrnl.getFdrDesc("attribute_3", tmpString));
                                output.setAttribute3RelatedVal(daoJrnl.getFdrRelatedValue("attribute_3", tmpString));
                            }
                            break;
                        case 44:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setAttribute4(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setAttribute4(daoJrnl.getFdrToSource("attribute_4", journalSourceType, tmpString));
                                output.setAttribute4Desc(daoJrnl.getFdrDesc("attribute_4", tmpString));
                                output.setAttribute4RelatedVal(daoJrnl.getFdrRelatedValue("attribute_4", tmpString));
                            }
                            break;
                        case 45:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setAttribute5(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setAttribute5(daoJrnl.getFdrToSource("attribute_5", journalSourceType, tmpString));
                                output.setAttribute5Desc(daoJrnl.getFdrDesc("attribute_5", tmpString));
                                output.setAttribute5RelatedVal(daoJrnl.getFdrRelatedValue("attribute_5", tmpString));
                            }
                            break;
                        case 46:
                            output.setReference1(tmpString);
                            // Reference values are stored as read on both dialects. Teradata only
                            // adds the description and related value lookups, with no source
                            // translation.
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setReference1Desc(daoJrnl.getFdrDesc("reference_1", tmpString));
                                output.setReference1RelatedVal(daoJrnl.getFdrRelatedValue("reference_1", tmpString));
                            }
                            break;
                        case 47:
                            output.setReference2(tmpString);
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setReference2Desc(daoJrnl.getFdrDesc("reference_2", tmpString));
                                output.setReference2RelatedVal(daoJrnl.getFdrRelatedValue("reference_2", tmpString));
                            }
                            break;
                        case 48:
                            output.setReference3(tmpString);
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setReference3Desc(daoJrnl.getFdrDesc("reference_3", tmpString));
                                output.setReference3RelatedVal(daoJrnl.getFdrRelatedValue("reference_3", tmpString));
                            }
                            break;
                        case 49:
                            output.setReference4(tmpString);
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setReference4Desc(daoJrnl.getFdrDesc("reference_4", tmpString));
                                output.setReference4RelatedVal(daoJrnl.getFdrRelatedValue("reference_4", tmpString));
                            }
                            break;
                        case 50:
                            output.setReference5(tmpString);
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setReference5Desc(daoJrnl.getFdrDesc("reference_5", tmpString));
                                output.setReference5RelatedVal(daoJrnl.getFdrRelatedValue("reference_5", tmpString));
                            }
                            break;
                        case 51:
                            output.setReference6(tmpString);
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setReference6Desc(daoJrnl.getFdrDesc("reference_6", tmpString));
                                output.setReference6RelatedVal(daoJrnl.getFdrRelatedValue("reference_6", tmpString));
                            }
                            break;
                        case 52:
                            output.setReference7(tmpString);
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setReference7Desc(daoJrnl.getFdrDesc("reference_7", tmpString));
                                output.setReference7RelatedVal(daoJrnl.getFdrRelatedValue("reference_7", tmpString));
                            }
                            break;
                        case 53:
                            output.setReference8(tmpString);
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setReference8Desc(daoJrnl.getFdrDesc("reference_8", tmpString));
                                output.setReference8RelatedVal(daoJrnl.getFdrRelatedValue("reference_8", tmpString));
                            }
                            break;
                        case 54:
                            output.setReference9(tmpString);
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setReference9Desc(daoJrnl.getFdrDesc("reference_9", tmpString));
                                output.setReference9RelatedVal(daoJrnl.getFdrRelatedValue("reference_9", tmpString));
                            }
                            break;
                        case 55:
                            output.setReference10(tmpString);
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setReference10Desc(daoJrnl.getFdrDesc("reference_10", tmpString));
                                output.setReference10RelatedVal(daoJrnl.getFdrRelatedValue("reference_10", tmpString));
                            }
                            break;
                        // Column 56 means different things per dialect. On Teradata it is the
                        // entity display value. On Oracle it is segment 1's description, and the
                        // pairs that follow line up from there.
                        case 56:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setEntityDisplay(tmpString);
                            } else {
                                output.setSegment1Desc(tmpString);
                            }
                            break;
                        // These Desc and RelatedVal columns are written as read on both dialects.
                        // On Teradata, any such column the query returns replaces the value
                        // already looked up for that segment, attribute or reference.
                        case 57:
                            output.setSegment1RelatedVal(tmpString);
                            break;
                        case 58:
                            output.setSegment2Desc(tmpString);
                            break;
                        case 59:
                            output.setSegment2RelatedVal(tmpString);
                            break;
                        case 60:
                            output.setSegment3Desc(tmpString);
                            break;
                        case 61:
                            output.setSegment3RelatedVal(tmpString);
                            break;
                        case 62:
                            output.setSegment4Desc(tmpString);
                            break;
                        case 63:
                            output.setSegment4RelatedVal(tmpString);
                            break;
                        case 64:
                            output.setSegment5Desc(tmpString);
                            break;
                        case 65:
                            output.setSegment5RelatedVal(tmpString);
                            break;
                        case 66:
                            output.setSegment6Desc(tmpString);
                            break;
                        case 67:
                            output.setSegment6RelatedVal(tmpString);
                            break;
                        case 68:
                            output.setSegment7Desc(tmpString);
                            break;
                        case 69:
                            output.setSegment7RelatedVal(tmpString);
                            break;
                        case 70:
                            output.setSegment8Desc(tmpString);
                            break;
                        case 71:
                            output.setSegment8RelatedVal(tmpString);
                            break;
                        case 72:
                            output.setSegment9Desc(tmpString);
                            break;
                        case 73:
                            output.setSegment9RelatedVal(tmpString);
                            break;
                        case 74:
                            output.setSegment10Desc(tmpString);
                            break;
                        case 75:
                            output.setSegment10RelatedVal(tmpString);
                            break;
                        case 76:
                            output.setAttribute1Desc(tmpString);
                            break;
                        case 77:
                            output.setAttribute1RelatedVal(tmpString);
                            break;
                        case 78:
                            output.setAttribute2Desc(tmpString);
                            break;
                        case 79:
                            output.setAttribute2RelatedVal(tmpString);
                            break;
                        case 80:
                            output.setAttribute3Desc(tmpString);
                            break;
                        case 81:
                            output.setAttribute3RelatedVal(tmpString);
                            break;
                        case 82:
                            output.setAttribute4Desc(tmpString);
                            break;
                        case 83:
                            output.setAttribute4RelatedVal(tmpString);
                            break;
                        case 84:
                            output.setAttribute5Desc(tmpString);
                            break;
                        case 85:
                            output.setAttribute5RelatedVal(tmpString);
                            break;
                        case 86:
                            output.setReference1Desc(tmpString);
                            break;
                        case 87:
                            output.setReference1RelatedVal(tmpString);
                            break;
                        case 88:
                            output.setReference2Desc(tmpString);
                            break;
                        case 89:
                            output.setReference2RelatedVal(tmpString);
                            break;
                        case 90:
                            output.setReference3Desc(tmpString);
                            break;
                        case 91:
                            output.setReference3RelatedVal(tmpString);
                            break;
                        case 92:
                            output.setReference4Desc(tmpString);
                            break;
                        case 93:
                            output.setReference4RelatedVal(tmpString);
                            break;
                        case 94:
                            output.setReference5Desc(tmpString);
                            break;
                        case 95:
                            output.setReference5RelatedVal(tmpString);
                            break;
                        case 96:
                            output.setReference6Desc(tmpString);
                            break;
                        case 97:
                            output.setReference6RelatedVal(tmpString);
                            break;
                        case 98:
                            output.setReference7Desc(tmpString);
                            break;
                        case 99:
                            output.setReference7RelatedVal(tmpString);
                            break;
                        case 100:
                            output.setReference8Desc(tmpString);
                            break;
                        case 101:
                            output.setReference8RelatedVal(tmpString);
                            break;
                        case 102:
                            output.setReference9Desc(tmpString);
                            break;
                        case 103:
                            output.setReference9RelatedVal(tmpString);
                            break;
                        case 104:
                            output.setReference10Desc(tmpString);
                            break;
                        case 105:
                            output.setReference10RelatedVal(tmpString);
                            break;
                        // Any column past 105 stops the read. The exception is then rewrapped by
                        // one of the catch blocks below.
                        default:
                            throw new SubLedgerException(
                                    ".getJournalLine() Unmapped column found in ResultSet");
                    }
                } /* end while (there are more columns */
            } /* end while (there are more rows) */

                /* begin get the errors and attach them as we have the JournalID */
                output.setErrors(getJournalErrors(output.getJournalId(), output.getJournalLine(), input.getSessionId()));

            } catch (FDRParsingException fpe) {
                // Every failure leaves as a SubLedgerException, so callers never receive a partly
                // filled line.
                logger.error("getJournalLine() Unable to parse result", fpe);
                throw new SubLedgerException("Unable to parse result", fpe);
            } catch (SQLException sqe) {
                logger.error(sqe);
                throw new SubLedgerException("Unable to execute SQL statement", sqe);
            } catch (Exception e) {
                logger.error("Unexpected error", e);
                throw new SubLedgerException("Unexpected error", e);
            } finally {
                // This runs on success and on failure alike. It frees the statement and result
                // set, and closes the lookup DAO only when one was created for Teradata.
                super.release(statement, resultSet);
                if (daoJrnl != null) {
                    daoJrnl.close();
                }
            }
            // This exit message is only logged when the read succeeds.
            logger.debug("getJournalLine <exit>");
            return output;
        }
    }
