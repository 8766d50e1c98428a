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
 * Data access for sub-ledger journal lines, with separate query and mapping paths for the Oracle
 * and Teradata dialects.
 */
public class JournalDAO extends FDRBaseDAO {

/**
 * Multiplying by this negates a value and keeps its scale, since -1 has scale 0: -150.25 (scale 2)
 * becomes 150.25 (scale 2).
 */
private static final BigDecimal MINUS_ONE = new BigDecimal(-1);
private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(JournalDAO.class);
/**
 * Passed to the lookup DAO built for Teradata; stays null unless set elsewhere in this class.
 */
private FDRUser user = null;

    /**
	 * Reads an errored journal line from the database, maps each result column
	 * onto a new line and attaches the line's errors.
	 */
	public JournalLineDO getErroredJournalLine(JournalLineDO errorJournal)
			throws SubLedgerException {

		// errorJournal supplies only the key values, source type and dropdown flag; it is not
		// modified, and a new line is built and returned.
		logger.debug("getErroredJournalLine <entry>");
		JournalLineDO errorLine = new JournalLineDO();
		DatabaseStatement ds = null;
		IDatabaseLegacyResultset rsrs = null;
		JournalDAO daoJrnl = null;
		
		try {
			//get a statement
			ds = getConnection().getStatement(1);
			String[] params = null;
			Iterator it = null;
			
			// A journal without a source type is treated as "Client Static"; the same value drives
			// the Teradata lookups in cases 31 to 45.
			String sourceType = (errorJournal.getJournalSourceType() == null) ?
					"Client Static": errorJournal.getJournalSourceType();
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
				// Oracle translates the source values inside the query, so the source type is
				// bound fifteen times before the three key values; the number of copies must match
				// the placeholders in the Oracle query.
				params = new String[]{sourceType, sourceType, sourceType, sourceType, sourceType,
						sourceType, sourceType, sourceType, sourceType, sourceType, sourceType, 
						sourceType, sourceType, sourceType, sourceType,
					    String.valueOf(errorJournal.getJournalId()),
                        String.valueOf(errorJournal.getJournalLine()),
                        errorJournal.getSessionId()};
				ds.setSqlStatement(SlrConstantsOracle.GET_ERRORED_JOURNAL_LINE, params);
			}else 
				if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
					// Teradata binds only journal id, line and session id, and translates each
					// value column by column through daoJrnl further down.
					params = new String[]{String.valueOf(errorJournal.getJournalId()),
			                              String.valueOf(errorJournal.getJournalLine()),
			                              errorJournal.getSessionId()};
					ds.setSqlStatement(SlrConstantsTeradata.GET_ERRORED_JOURNAL_LINE, params);
				}

			logger.debug("getErroredJournalLine about to execute statement: ["+
					ds.getSqlStatement()+"]");
			
			rsrs = (IDatabaseLegacyResultset)ds.executeStatement();
			logger.debug("getErroredJournalLine statement executed OK");

			// This must be copied before the loop because cases 2, 23 and 26 read the flag from
			// errorLine while mapping the amounts.
			errorLine.setCrDrDropdownUsedFlag(errorJournal.isCrDrDropdownUsedFlag());
			
			// daoJrnl is only created for Teradata and stays null on Oracle; every Teradata branch
			// below dereferences it, so it must exist before the loop. It is closed in the finally
			// block.
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
				daoJrnl = new JournalDAO(this.user);
			}
			
			// errorLine is shared across rows and colPos restarts per row, so each further row
			// overwrites the earlier values and only the last row's values survive.
			while (rsrs.hasNextRow()) {
				
				it = rsrs.getCurrentRow();
				int colPos = 0;
				String strJnl1 = null;
				String strJnl2 = null;
				String strJnl3 = null;
				String strJnl4 = null;
				String strJnl5 = null;
				String strJnl6 = null;
				String strJnl7 = null;
				String strJnl8 = null;
				String strJnl9 = null;
				String strJnl10 = null;				
				String strJnl11 = null;
				String strJnl12 = null;
				String strJnl13 = null;
				String strJnl14 = null;
				String strJnl15 = null;
				String strJnl16 = null;
				String strJnl17 = null;
				String strJnl18 = null;
				String strJnl19 = null;
				String strJnl20 = null;
				String strJnl21 = null;
				String strJnl22 = null;
				String strJnl23 = null;
				String strJnl24 = null;
				String strJnl25 = null;

				while (it.hasNext()) {
					String tmp = ((String) it.next());
					// Set on every column, so the line is only marked as in the database when at
					// least one column was read; with no rows it keeps its defaults apart from the
					// dropdown flag.
					errorLine.setInDatabaseInd(1);
					colPos=colPos+1;
 
					// Columns map by position only, so this numbering must match the select list
					// order exactly; inserting a column in the query shifts every later case.
					switch (colPos) {
					case 1:  errorLine.setLocalCurrency(tmp);
						break;
					case 2:  errorLine.setLocalAmount(ResultsHelper.parseBigDecimal(tmp));
					    // Only the transaction amount sets the credit/debit indicator; local and
					    // base amounts are just made positive to match it.
					    if (errorLine.isCrDrDropdownUsedFlag()
							&& errorLine.getLocalAmount().compareTo(BigDecimal.ZERO) < 0) {                                                                
	                                                       errorLine.setLocalAmount(errorLine.getLocalAmount().multiply(MINUS_ONE));
						}
					    
						// The display value is set after the sign change, so it reflects the
						// normalised amount.
						errorLine.setLocalAmountDisplay(errorLine.getLocalAmountDb());
						break;
					case 3: errorLine.setCreatedBy(tmp);
						break;
					// The query must render dates in this "dd-MMM-yyyy HH:mm:ss" form, otherwise
					// parsing fails and is rethrown as "Unable to parse result".
					case 4:  errorLine.setCreatedOn(ResultsHelper.parseDate(tmp, "dd-MMM-yyyy HH:mm:ss"));
						break;
					case 5:  errorLine.setUpdatedBy(tmp);
						break;
					case 6:  errorLine.setUpdatedOn(ResultsHelper.parseDate(tmp, "dd-MMM-yyyy HH:mm:ss"));
						break;
					case 7:  errorLine.setJournalId(ResultsHelper.parseLong(tmp));
						break;
					case 8:  errorLine.setJournalLine(ResultsHelper.parseInt(tmp));
						break;
					case 9:  errorLine.setFakId(tmp);
						break;
					case 10:  errorLine.setStatus(tmp);
						break;
					case 11:  errorLine.setStatusText(tmp);
						break;
					case 12:  errorLine.setProcessId(tmp);
						break;
					case 13:  errorLine.setDescription(tmp);
						break;
					case 14:  errorLine.setSourceJournalId(tmp);
						break;
					case 15:  errorLine.setEffectiveDate(ResultsHelper.parseDate(tmp, "dd-MMM-yyyy HH:mm:ss"));
						break;
					case 16:  errorLine.setValueDate(ResultsHelper.parseDate(tmp, "dd-MMM-yyyy HH:mm:ss"));
						break;
					case 17:  errorLine.setEntity(tmp);
						break;
					case 18:  errorLine.setAccount(tmp);
						break;
					case 19:  errorLine.setTransCurrency(tmp);
						break;
					case 20:  errorLine.setTransCurrencyDecimalPlaces(ResultsHelper.parseLong(tmp));
						break;
					case 21: errorLine.setBaseCurrencyDecimalPlaces(ResultsHelper.parseLong(tmp));
						break;
					case 22:  errorLine.setLocalCurrencyDecimalPlaces(ResultsHelper.parseLong(tmp));
						break;
					case 23: errorLine.setTransAmount(ResultsHelper.parseBigDecimal(tmp));
			            // With the dropdown in use the sign becomes the indicator: -150.25 is
			            // stored as 150.25 with "CR", while 0 or 150.25 gives "DR". Without the
			            // flag the sign is kept and no indicator is set.
			            if (errorLine.isCrDrDropdownUsedFlag()) {
							if (errorLine.getTransAmount().compareTo(BigDecimal.ZERO) < 0) {                                                                
	                                                   errorLine.setTransAmount(errorLine.getTransAmount().multiply(MINUS_ONE));
	                                                   errorLine.setCreditDebitIndicator("CR");
							} else {
								errorLine.setCreditDebitIndicator("DR");
							}
						}
						errorLine.setTransAmountDisplay(errorLine.getTransAmountDb());
						break;
					case 24:  errorLine.setBaseRate(ResultsHelper.parseFloat(tmp));
						break;
					case 25: errorLine.setBaseCurrency(tmp);
						break;
					case 26: errorLine.setBaseAmount(ResultsHelper.parseBigDecimal(tmp));
					    // Same rule as the local amount: a negative base amount is made positive
					    // only when the dropdown is in use.
					    if (errorLine.isCrDrDropdownUsedFlag() && errorLine.getBaseAmount().compareTo(BigDecimal.ZERO) < 0) {                                                                
                                                   errorLine.setBaseAmount(errorLine.getBaseAmount().multiply(MINUS_ONE));
						}
						errorLine.setBaseAmountDisplay(errorLine.getBaseAmountDb());
						break;
					case 27: errorLine.setLineType(tmp);
						break;
					case 28: errorLine.setLocalRate(ResultsHelper.parseFloat(tmp));
						break;
					case 29: errorLine.setJournalSourceType(tmp);
						break;
					case 30: errorLine.setJournalType(tmp);
						break;
					case 31: 
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setSegment1(tmp);
						} else 
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
								// On Teradata the stored segment is the value mapped back to the
								// source form for this source type, while the description and
								// related value are looked up with the raw column value.
								errorLine.setSegment1(daoJrnl.getFdrToSource("segment_1", sourceType, tmp)); 
						 	    strJnl1 = tmp;
						 	    errorLine.setSegment1Desc(daoJrnl.getFdrDesc("segment_1", strJnl1)); 
						 	    errorLine.setSegment1RelatedVal(daoJrnl.getFdrRelatedValue("segment_1", strJnl1)); 
						 	}
						break;
					case 32:
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setSegment2(tmp);
						}else 
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						 		errorLine.setSegment2(daoJrnl.getFdrToSource("segment_2", sourceType, tmp)); 
						 		strJnl2 = tmp;
						 		errorLine.setSegment2Desc(daoJrnl.getFdrDesc("segment_2", strJnl2)); 
						 		errorLine.setSegment2RelatedVal(daoJrnl.getFdrRelatedValue("segment_2", strJnl2)); 
						 	}
						break;
					case 33: 
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setSegment3(tmp);
						}else 
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						 		errorLine.setSegment3(daoJrnl.getFdrToSource("segment_3", sourceType, tmp)); 
						 		strJnl3 = tmp;
						 		errorLine.setSegment3Desc(daoJrnl.getFdrDesc("segment_3", strJnl3)); 
						 		errorLine.setSegment3RelatedVal(daoJrnl.getFdrRelatedValue("segment_3", strJnl3)); 
						 	}
						break;
					case 34:
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setSegment4(tmp);
						}else 
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						 		errorLine.setSegment4(daoJrnl.getFdrToSource("segment_4", sourceType, tmp)); 
						 		strJnl4 = tmp;
						 		errorLine.setSegment4Desc(daoJrnl.getFdrDesc("segment_4", strJnl4)); 
						 		errorLine.setSegment4RelatedVal(daoJrnl.getFdrRelatedValue("segment_4", strJnl4)); 
						 	}
						break;							
					case 35:
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setSegment5(tmp);
						}else 
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						 		errorLine.setSegment5(daoJrnl.getFdrToSource("segment_5", sourceType, tmp)); 
						 		strJnl5 = tmp;
						 		errorLine.setSegment5Desc(daoJrnl.getFdrDesc("segment_5", strJnl5)); 
						 		errorLine.setSegment5RelatedVal(daoJrnl.getFdrRelatedValue("segment_5", strJnl5)); 
						 	}
						break;							
					case 36: 
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setSegment6(tmp);
						}else 
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						 		errorLine.setSegment6(daoJrnl.getFdrToSource("segment_6", sourceType, tmp)); 
						 		strJnl6 = tmp;
						 		errorLine.setSegment6Desc(daoJrnl.getFdrDesc("segment_6", strJnl6)); 
						 		errorLine.setSegment6RelatedVal(daoJrnl.getFdrRelatedValue("segment_6", strJnl6)); 
						 	}
						break;							
					case 37:
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setSegment7(tmp);
						}else 
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						 		errorLine.setSegment7(daoJrnl.getFdrToSource("segment_7", sourceType, tmp)); 
						 		strJnl7 = tmp;
						 		errorLine.setSegment7Desc(daoJrnl.getFdrDesc("segment_7", strJnl7)); 
						 		errorLine.setSegment7RelatedVal(daoJrnl.getFdrRelatedValue("segment_7", strJnl7)); 
						 	}
						break;							
					case 38: 
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setSegment8(tmp);
						}else 
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						 		errorLine.setSegment8(daoJrnl.getFdrToSource("segment_8", sourceType, tmp)); 
						 		strJnl8 = tmp;
						 		errorLine.setSegment8Desc(daoJrnl.getFdrDesc("segment_8", strJnl8)); 
						 		errorLine.setSegment8RelatedVal(daoJrnl.getFdrRelatedValue("segment_8", strJnl8)); 
						 	}
						break;							
					case 39:
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setSegment9(tmp);
						}else 
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						 		errorLine.setSegment9(daoJrnl.getFdrToSource("segment_9", sourceType, tmp)); 
						 		strJnl9 = tmp;
						 		errorLine.setSegment9Desc(daoJrnl.getFdrDesc("segment_9", strJnl9)); 
						 		errorLine.setSegment9RelatedVal(daoJrnl.getFdrRelatedValue("segment_9", strJnl9)); 
						 	}
						break;							
					case 40: 
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setSegment10(tmp);
						}else 
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						 		errorLine.setSegment10(daoJrnl.getFdrToSource("segment_10", sourceType, tmp)); 
						 		strJnl10 = tmp;
						 		errorLine.setSegment10Desc(daoJrnl.getFdrDesc("segment_10", strJnl10)); 
						 		errorLine.setSegment10RelatedVal(daoJrnl.getFdrRelatedValue("segment_10", strJnl10)); 
						 	}
						break;							
					case 41: 
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setAttribute1(tmp);
						}else 
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						 		errorLine.setAttribute1(daoJrnl.getFdrToSource("attribute_1", sourceType, tmp)); 
						 		strJnl11 = tmp;
						 		errorLine.setAttribute1Desc(daoJrnl.getFdrDesc("attribute_1", strJnl11)); 
						 		errorLine.setAttribute1RelatedVal(daoJrnl.getFdrRelatedValue("attribute_1", strJnl11)); 
						 	}
						break;							
					case 42: 
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setAttribute2(tmp);
						}else 
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						 		errorLine.setAttribute2(daoJrnl.getFdrToSource("attribute_2", sourceType, tmp)); 
						 		strJnl12 = tmp;
						 		errorLine.setAttribute2Desc(daoJrnl.getFdrDesc("attribute_2", strJnl12)); 
						 		errorLine.setAttribute2RelatedVal(daoJrnl.getFdrRelatedValue("attribute_2", strJnl12)); 
						 	}
						break;
					case 43:
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setAttribute3(tmp);
						}else 
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						 		errorLine.setAttribute3(daoJrnl.getFdrToSource("attribute_3", sourceType, tmp)); 
						 		strJnl13 = tmp;
						 		errorLine.setAttribute3Desc(daoJrnl.getFdrDesc("attribute_3", strJnl13)); 
						 		errorLine.setAttribute3RelatedVal(daoJrnl.getFdrRelatedValue("attribute_3", strJnl13)); 
						 	}
						break;							
					case 44:  
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setAttribute4(tmp);
						} else
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						 		errorLine.setAttribute4(daoJrnl.getFdrToSource("attribute_4", sourceType, tmp)); 
						 		strJnl14 = tmp;
						 		errorLine.setAttribute4Desc(daoJrnl.getFdrDesc("attribute_4", strJnl14)); 
						 		errorLine.setAttribute4RelatedVal(daoJrnl.getFdrRelatedValue("attribute_4", strJnl14)); 
						 	}
						break;							
					case 45:  
						// Segments 1 to 10 and attributes 1 to 5 all follow this pattern: Oracle
						// stores the column as returned and Teradata maps it through
						// getFdrToSource.
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setAttribute5(tmp);
						}else
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
								 errorLine.setAttribute5(daoJrnl.getFdrToSource("attribute_5", sourceType, tmp)); 
								 strJnl15 = tmp;
								 errorLine.setAttribute5Desc(daoJrnl.getFdrDesc("attribute_5", strJnl15)); 
								 errorLine.setAttribute5RelatedVal(daoJrnl.getFdrRelatedValue("attribute_5", strJnl15)); 
						}
						break;	
					case 46: 
						// References are stored as returned on both dialects; Teradata only looks
						// up their description and related value.
						errorLine.setReference1(tmp);

						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
					 		strJnl16 = tmp;
					 		errorLine.setReference1Desc(daoJrnl.getFdrDesc("reference_1", strJnl16)); 
					 		errorLine.setReference1RelatedVal(daoJrnl.getFdrRelatedValue("reference_1", strJnl16)); 
					 	}
						break;							
					case 47:
						errorLine.setReference2(tmp);

						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
					 		strJnl17 = tmp;
					 		errorLine.setReference2Desc(daoJrnl.getFdrDesc("reference_2", strJnl17)); 
					 		errorLine.setReference2RelatedVal(daoJrnl.getFdrRelatedValue("reference_2", strJnl17)); 
					 	}
						break;							
					case 48:
						 errorLine.setReference3(tmp);

						 if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
					 		 strJnl18 = tmp;
					 		 errorLine.setReference3Desc(daoJrnl.getFdrDesc("reference_3", strJnl18)); 
					 		 errorLine.setReference3RelatedVal(daoJrnl.getFdrRelatedValue("reference_3", strJnl18)); 
					     }
						 break;
					case 49:  
						 errorLine.setReference4(tmp);

						 if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
					 		 strJnl19 = tmp;
					 		 errorLine.setReference4Desc(daoJrnl.getFdrDesc("reference_4", strJnl19)); 
					 		 errorLine.setReference4RelatedVal(daoJrnl.getFdrRelatedValue("reference_4", strJnl19)); 
					 	 }
						 break;							
					case 50:   
						 errorLine.setReference5(tmp);
						 if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
					 	    strJnl20 = tmp;
					 	    errorLine.setReference5Desc(daoJrnl.getFdrDesc("reference_5", strJnl20)); 
					 	    errorLine.setReference5RelatedVal(daoJrnl.getFdrRelatedValue("reference_5", strJnl20)); 
					 	 }
						 break;  
					case 51:  
                         errorLine.setReference6(tmp);
												 
						 if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
							 strJnl21 = tmp;
							 errorLine.setReference6Desc(daoJrnl.getFdrDesc("reference_6", strJnl21)); 
						 	 errorLine.setReference6RelatedVal(daoJrnl.getFdrRelatedValue("reference_6", strJnl21)); 		 			
						  }
						 break;								
					case 52:  
                         errorLine.setReference7(tmp);
						  
						 if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
							 strJnl22 = tmp;
							 errorLine.setReference7Desc(daoJrnl.getFdrDesc("reference_7", strJnl22)); 
						 	 errorLine.setReference7RelatedVal(daoJrnl.getFdrRelatedValue("reference_7", strJnl22)); 		 			
						  }
						 break;						                    
					case 53:   
                         errorLine.setReference8(tmp);
												 
						 if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
							 strJnl23 = tmp;
							 errorLine.setReference8Desc(daoJrnl.getFdrDesc("reference_8", strJnl23)); 
						 	 errorLine.setReference8RelatedVal(daoJrnl.getFdrRelatedValue("reference_8", strJnl23)); 		 			
						  }
						 break;								
					case 54:   
						 errorLine.setReference9(tmp);
						 
						 if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
							 strJnl24 = tmp;
							 errorLine.setReference9Desc(daoJrnl.getFdrDesc("reference_9", strJnl24)); 
						 	 errorLine.setReference9RelatedVal(daoJrnl.getFdrRelatedValue("reference_9", strJnl24)); 		 			
						  }
						 break;							            
					 case 55: 
						 errorLine.setReference10(tmp);
						 
						 if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
							 strJnl25 = tmp;
							 errorLine.setReference10Desc(daoJrnl.getFdrDesc("reference_10", strJnl25)); 
						 	 errorLine.setReference10RelatedVal(daoJrnl.getFdrRelatedValue("reference_10", strJnl25)); 		 			
						 }
						 break;							

					// Columns 56 to 105 carry description and related value pairs in segment,
					// attribute, reference order; where present they overwrite anything looked up
					// in cases 31 to 55.
					case 56:  errorLine.setSegment1Desc(tmp);
						break;
					case 57:  errorLine.setSegment1RelatedVal(tmp);
						break;
					case 58:  errorLine.setSegment2Desc(tmp);
						break;
					case 59:  errorLine.setSegment2RelatedVal(tmp);
						break;
					case 60:  errorLine.setSegment3Desc(tmp);
						break;
					case 61:  errorLine.setSegment3RelatedVal(tmp);
						break;
					case 62:  errorLine.setSegment4Desc(tmp);
						break;
					case 63:  errorLine.setSegment4RelatedVal(tmp);
						break;
					case 64:  errorLine.setSegment5Desc(tmp);
						break;
					case 65: errorLine.setSegment5RelatedVal(tmp);
						break;
					case 66:  errorLine.setSegment6Desc(tmp);
						break;
					case 67:  errorLine.setSegment6RelatedVal(tmp);
						break;
					case 68: errorLine.setSegment7Desc(tmp);
						break;
					case 69: errorLine.setSegment7RelatedVal(tmp);
						break;
					case 70: errorLine.setSegment8Desc(tmp);
						break;
					case 71:  errorLine.setSegment8RelatedVal(tmp);
						break;
					case 72: errorLine.setSegment9Desc(tmp);
						break;
					case 73:  errorLine.setSegment9RelatedVal(tmp);
						break;
					case 74: errorLine.setSegment10Desc(tmp);
						break;
					case 75: errorLine.setSegment10RelatedVal(tmp);
						break;
					case 76: errorLine.setAttribute1Desc(tmp);
						break;
					case 77: errorLine.setAttribute1RelatedVal(tmp);
						break;
					case 78:  errorLine.setAttribute2Desc(tmp);
						break;
					case 79:  errorLine.setAttribute2RelatedVal(tmp);
						break;
					case 80:  errorLine.setAttribute3Desc(tmp);
						break;
					case 81:  errorLine.setAttribute3RelatedVal(tmp);
						break;
					case 82:  errorLine.setAttribute4Desc(tmp);
						break;
					case 83:  errorLine.setAttribute4RelatedVal(tmp);
						break;
					case 84: errorLine.setAttribute5Desc(tmp);
						break;
					case 85: errorLine.setAttribute5RelatedVal(tmp);
						break;
					case 86:  errorLine.setReference1Desc(tmp);
				    	break;
					case 87: errorLine.setReference1RelatedVal(tmp);
				    	break;
					case 88:  errorLine.setReference2Desc(tmp);
				    	break;
					case 89:  errorLine.setReference2RelatedVal(tmp);
				    	break;
					case 90: errorLine.setReference3Desc(tmp);
				    	break;
					case 91:  errorLine.setReference3RelatedVal(tmp);
				    	break;
					case 92: errorLine.setReference4Desc(tmp);
				    	break;
					case 93: errorLine.setReference4RelatedVal(tmp);
				    	break;
					case 94: errorLine.setReference5Desc(tmp);
				    	break;
					case 95:  errorLine.setReference5RelatedVal(tmp);
				    	break;
					case 96:  errorLine.setReference6Desc(tmp);
						break;
					case 97: errorLine.setReference6RelatedVal(tmp);
						break;
					case 98: errorLine.setReference7Desc(tmp);
						break;
					case 99: errorLine.setReference7RelatedVal(tmp);
				    	break;
					case 100: errorLine.setReference8Desc(tmp);
						break;
					case 101: errorLine.setReference8RelatedVal(tmp);
						break;
					case 102: errorLine.setReference9Desc(tmp);
				    	break;
					case 103: errorLine.setReference9RelatedVal(tmp);
				    	break;
					case 104: errorLine.setReference10Desc(tmp);
						break;
					case 105: errorLine.setReference10RelatedVal(tmp);
						break;
		 			// A column past 105 throws here, but the catch for Exception below rewraps it,
		 			// so callers see "Unexpected error" rather than this message.
		 			default: throw
						new SubLedgerException(".getErroredJournalLine() Unmapped column found in ResultSet");
					}
				}
			}
			
			// After populating the line, also retrieve and populate this line's list 
			// of JournalLineErrors
			errorLine.setErrors(getJournalErrors(errorLine.getJournalId(), 
					                    		 errorLine.getJournalLine(), 
					                    		 errorJournal.getSessionId()));
		} catch (FDRParsingException fpe) {
			// The catches are ordered from specific to general so parse and SQL failures keep
			// their own messages; every failure reaches the caller as SubLedgerException.
			logger.error("getErroredJournalLine() Unable to parse result", fpe);
			throw new SubLedgerException("Unable to parse result", fpe);
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SubLedgerException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SubLedgerException("Unexpected error",e);
		} finally {
			// Runs on success and failure alike, releasing the statement and result set and
			// closing the lookup DAO when one was created.
			super.release(ds, rsrs);
			if(daoJrnl != null){
				daoJrnl.close();
			}
		}

		logger.debug("getErroredJournalLine <exit>");
		return errorLine;
	}
}
