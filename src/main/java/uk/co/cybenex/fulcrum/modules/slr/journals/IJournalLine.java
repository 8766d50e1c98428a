/*
 * Read-only view of a single journal line. It carries its own journal id, session id, entity,
 * status and journal type, the same keys a journal header exposes, so a line can be matched back
 * to its header. Beyond the account it holds ten segments, ten references and five attributes,
 * plus amounts in trans, base and local currencies, each offered in three forms.
 */
package uk.co.cybenex.fulcrum.modules.slr.journals;

import java.math.BigDecimal;
import java.util.Date;

public interface IJournalLine {

	/**
	 * Attributes run from 1 to 5, while references and segments run from 1 to 10; they are listed
	 * in string order, so number 10 follows number 1.
	 */
	public abstract String getAttribute1();
	public abstract String getAttribute2();
	public abstract String getAttribute3();
	public abstract String getAttribute4();
	public abstract String getAttribute5();
	public abstract String getReference1();
	public abstract String getReference10();
	public abstract String getReference2();
	public abstract String getReference3();
	public abstract String getReference4();
	public abstract String getReference5();
	public abstract String getReference6();
	public abstract String getReference7();
	public abstract String getReference8();
	public abstract String getReference9();
	public abstract String getSegment1();
	public abstract String getSegment10();
	public abstract String getSegment2();
	public abstract String getSegment3();
	public abstract String getSegment4();
	public abstract String getSegment5();
	public abstract String getSegment6();
	public abstract String getSegment7();
	public abstract String getSegment8();
	public abstract String getSegment9();
	public abstract String getSessionId();
	public abstract String getAccount();
	
	/**
	 * Each amount is exposed as two strings and a BigDecimal. Only the BigDecimal has a numeric
	 * type; the two strings would need parsing before any arithmetic.
	 */
	public abstract String getBaseAmountDb();
	public abstract String getBaseAmountDisplay();
	public abstract BigDecimal getBaseAmount();
	
	public abstract String getBaseCurrency();
	/**
	 * Rates are float values, and only the base and local amounts have one; no rate is declared
	 * for the trans amount.
	 */
	public abstract float getBaseRate();
	public abstract String getCreatedBy();
	public abstract Date getCreatedOn();
	public abstract String getDescription();
	public abstract Date getEffectiveDate();
	public abstract String getEntity();
	public abstract String getFakId();
	/**
	 * The long journal id and the int line number together pick out one line within its journal.
	 */
	public abstract long getJournalId();
	public abstract int getJournalLine();
	
	public abstract String getLocalAmountDb();
	public abstract String getLocalAmountDisplay();
	public abstract BigDecimal getLocalAmount();
	
	public abstract String getLocalCurrency();
	public abstract float getLocalRate();
	public abstract String getSourceJournalId();
	public abstract String getStatus();
	public abstract String getStatusText();
	
	public abstract String getTransAmountDb();
	public abstract String getTransAmountDisplay();
	public abstract BigDecimal getTransAmount();
	
	public abstract String getTransCurrency();
	public abstract String getUpdatedBy();
	public abstract Date getUpdatedOn();
	public abstract Date getValueDate();
	public abstract String getValueDateStr();
	public abstract String getJournalSourceType();
	public abstract String getJournalType();
	/**
	 * The only boolean on the line; every other value is a string, a number or a date.
	 */
	public abstract boolean isCrDrDropdownUsedFlag();
	
}
