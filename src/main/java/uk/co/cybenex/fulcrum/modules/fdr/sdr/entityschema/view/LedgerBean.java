package uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.view;

/**
 * Option bean for the ledger select lists, copied from a LedgerDO by property name.
 */
public class LedgerBean {

    private String ledgerName;

    private String ledgerDescription;

    public String getLedgerName() {
        return ledgerName;
    }

    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    public String getLedgerDescription() {
        return ledgerDescription;
    }

    public void setLedgerDescription(String ledgerDescription) {
        this.ledgerDescription = ledgerDescription;
    }
}
