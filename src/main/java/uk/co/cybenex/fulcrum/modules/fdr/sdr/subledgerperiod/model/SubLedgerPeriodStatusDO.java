package uk.co.cybenex.fulcrum.modules.fdr.sdr.subledgerperiod.model;

/**
 * The status of a sub-ledger period, as SubLedgerPeriodDO holds it.
 */
public class SubLedgerPeriodStatusDO {
}
