/*
 * Read-only view of a journal header. It exposes identity fields (id, session, entity, type,
 * source), the names and timestamps recorded at each audit stage, the status, the line count, and
 * debit and credit totals held in three amount views. Nothing declared here changes a journal;
 * implementations only supply values.
 */
package uk.co.cybenex.fulcrum.modules.slr.journals;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface IJournal {

	public abstract String getSessionId();
	public abstract String getAuthorisedBy();
	public abstract Date getAuthorisedOn();
	public abstract String getCreatedBy();
	public abstract Date getCreatedOn();
	public abstract String getDescription();
	public abstract Date getEffectiveDate();
	/**
	 * The effective date is offered both as a Date and as a ready-made String, so callers can
	 * display it without formatting it themselves.
	 */
	public abstract String getEffectiveDateString();
	public abstract String getEntity();
	public abstract long getJournalId();
	/**
	 * Returns a raw List with no declared element type, so every caller must cast each element
	 * itself.
	 */
	public abstract List getJournalLines();
	public abstract String getJournalType();
	public abstract String getPostedBy();
	public abstract Date getPostedOn();
	public abstract String getSourceSystem();
	public abstract String getJournalSourceType();
	public abstract String getStatus();
	public abstract String getStatusText();

	/**
	 * Totals come in trans, base and local variants, each split into credit and debit, giving six
	 * figures that sit alongside getTotalLines.
	 */
	public abstract BigDecimal getTotalTransCredit();
	public abstract BigDecimal getTotalTransDebit();
	public abstract BigDecimal getTotalBaseCredit();
	public abstract BigDecimal getTotalBaseDebit();
	public abstract BigDecimal getTotalLocalCredit();
	public abstract BigDecimal getTotalLocalDebit();
	public abstract int getTotalLines();	


	/**
	 * Returns the total values based on a summation of the all the fields in conjunction with the total Number Of Lines
	 * for this Journal 
	 */
	public BigDecimal getTotalTransValue();
	public BigDecimal getTotalBaseValue();
	public BigDecimal getTotalLocalValue();
	
	public abstract String getUpdatedBy();
	public abstract Date getUpdatedOn();
	public abstract String getValidatedBy();
	public abstract Date getValidatedOn();
	public abstract String getJournalTypeOrg();
	public abstract String getJournalTypeManualFlag();
	
}
