package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * This DO represents an instance of daycount basis.<br>
 * The daycount id, is an unique identifier for an instance of this entry.
 */
public class DaycountBasisDO extends FDRBaseDO
{
	/**
	 * A unique identifier, which represents the daycount id, pk on some day count basis table.
	 * This is used for updating and retrieving a daycount basis record.
	 */
	private String daycountBasisId;	
	/**
	 * the clicode for the daycount basis.
	 */
	private String daycountBasisClicode;
	
	/**
	 * @return Returns the daycountBasisId.
	 */
	public String getDaycountBasisId()
	{
		// Nothing in this class checks, trims or defaults either field. Both getters return null
		// until their setter has run, and the id is not checked for uniqueness here.
		return daycountBasisId;
	}
	
	/**
	 * @return Returns the daycountBasisClicode.
	 */
	public String getDaycountBasisClicode()
	{
		return daycountBasisClicode;
	}
	
	/**
	 * @param inDaycountBasisClicode The clicode to set.
	 */
	public void setDaycountBasisClicode(String inDaycountBasisClicode)
	{
		this.daycountBasisClicode = inDaycountBasisClicode;
	}
	
	/**
	 * @param inDaycountBasisId The daycountId to set.
	 */
	public void setDaycountBasisId(String inDaycountBasisId)
	{
		this.daycountBasisId = inDaycountBasisId;
	}
}
