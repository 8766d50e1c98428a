package uk.co.cybenex.fulcrum.modules.fdr.sdr.cashcouponevent.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * Holds a single instrument leg id, stored as given; it may be null.
 */
public class InstrumentLegDO extends FDRBaseDO
{

    /** the id of the instrument leg */
    private String instrumentLegId;

//**public --> getters **//
    public String getInstrumentLegId()
    {
        return instrumentLegId;
    }

    //** public --> setters **//
    public void setInstrumentLegId( String instrumentLegId )
    {
        this.instrumentLegId = instrumentLegId;
    }

}
