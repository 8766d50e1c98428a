package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * This DO represents the instrument type of an instrument, as the instrument screens and their
 * type lists read it: its id (pk of FR_INSTRUMENT_TYPE) and its name.
 */
public class InstrumentTypeDO extends FDRBaseDO
{
	/** The instrument type id. */
	private String instrumentTypeId;
	/** The instrument type name. */
	private String instrumentTypeName;

	public String getInstrumentTypeId()
	{
		return instrumentTypeId;
	}

	public void setInstrumentTypeId(String inInstrumentTypeId)
	{
		this.instrumentTypeId = inInstrumentTypeId;
	}

	public String getInstrumentTypeName()
	{
		return instrumentTypeName;
	}

	public void setInstrumentTypeName(String inInstrumentTypeName)
	{
		this.instrumentTypeName = inInstrumentTypeName;
	}
}
