/*
 * Holds eight preformatted total strings, one for each pairing of base or local currency with
 * daily, month-to-date, year-to-date or life-to-date, and reports whether each one reads as
 * negative. Values are stored and returned exactly as given, with no parsing or arithmetic. Every
 * sign check looks only at whether the stored text begins with an open parenthesis, so the setters
 * must supply negatives in that bracketed form for them to be found. There are three sets of sign
 * checks, and each set tests the same eight fields in the same way.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import java.io.Serializable;

public class TotalSumBalancesBean implements Serializable
{
	/**
	 * Fixed stream identifier that Java serialization checks when an instance is read back.
	 */
	private static final long serialVersionUID = 3843184448869019847L;
	
    // Base amount bean fields.
    private String sumBaseDaily;
    private String sumBaseMTD;
    private String sumBaseYTD;
    private String sumBaseLTD;
    // Local amount bean fields.
    private String sumLocalDaily;
    private String sumLocalMTD;
    private String sumLocalYTD;
    private String sumLocalLTD;
	
    /**
     * Default constructor
     */
    public TotalSumBalancesBean() { };

    /**
     * @return the sumBaseDaily
     */
    public String getSumBaseDaily()
    {
        // Returns the text exactly as set, including any parentheses, or null if it was never set.
        return sumBaseDaily;
    }

    /**
     * @param sumBaseDaily the sumBaseDaily to set
     */
    public void setSumBaseDaily(String sumBaseDaily)
    {
        this.sumBaseDaily = sumBaseDaily;
    }

    /**
     * @return the sumBaseMTD
     */
    public String getSumBaseMTD()
    {
        return sumBaseMTD;
    }

    /**
     * @param sumBaseMTD the sumBaseMTD to set
     */
    public void setSumBaseMTD(String sumBaseMTD)
    {
        this.sumBaseMTD = sumBaseMTD;
    }

    /**
     * @return the sumBaseYTD
     */
    public String getSumBaseYTD()
    {
        return sumBaseYTD;
    }

    /**
     * @param sumBaseYTD the sumBaseYTD to set
     */
    public void setSumBaseYTD(String sumBaseYTD)
    {
        this.sumBaseYTD = sumBaseYTD;
    }

    /**
     * @return the sumBaseLTD
     */
    public String getSumBaseLTD()
    {
        return sumBaseLTD;
    }

    /**
     * @param sumBaseLTD the sumBaseLTD to set
     */
    public void setSumBaseLTD(String sumBaseLTD)
    {
        this.sumBaseLTD = sumBaseLTD;
    }

    /**
     * @return the sumLocalDaily
     */
    public String getSumLocalDaily()
    {
        return sumLocalDaily;
    }

    /**
     * @param sumLocalDaily the sumLocalDaily to set
     */
    public void setSumLocalDaily(String sumLocalDaily)
    {
        this.sumLocalDaily = sumLocalDaily;
    }

    /**
     * @return the sumLocalMTD
     */
    public String getSumLocalMTD()
    {
        return sumLocalMTD;
    }

    /**
     * @param sumLocalMTD the sumLocalMTD to set
     */
    public void setSumLocalMTD(String sumLocalMTD)
    {
        this.sumLocalMTD = sumLocalMTD;
    }

    /**
     * @return the sumLocalYTD
     */
    public String getSumLocalYTD()
    {
        return sumLocalYTD;
    }

    /**
     * @param sumLocalYTD the sumLocalYTD to set
     */
    public void setSumLocalYTD(String sumLocalYTD)
    {
        this.sumLocalYTD = sumLocalYTD;
    }

    /**
     * @return the sumLocalLTD
     */
    public String getSumLocalLTD()
    {
        return sumLocalLTD;
    }

    /**
     * @param sumLocalLTD the sumLocalLTD to set
     */
    public void setSumLocalLTD(String sumLocalLTD)
    {
        this.sumLocalLTD = sumLocalLTD;
    }

    /**
     * Negative means the text starts with "(": "(1,250.00)" gives true and "1,250.00" gives false,
     * and a leading minus sign is not recognised. The field must be set first, because startsWith
     * is called on it directly and a null field throws NullPointerException.
     */
    public boolean isNegativeSumBaseDaily()
    {
    	return sumBaseDaily.startsWith("(");
    }
    
    public boolean isNegativeSumBaseMTD()
    {
    	return sumBaseMTD.startsWith("(");
    }
    
    public boolean isNegativeSumBaseYTD()
    {
    	return sumBaseYTD.startsWith("(");
    }
    
    public boolean isNegativeSumBaseLTD()
    {
    	return sumBaseLTD.startsWith("(");
    }
    
    public boolean isNegativeSumLocalDaily()
    {
    	// Local totals follow the same rule as the base totals above; only the field being read
    	// differs.
    	return sumLocalDaily.startsWith("(");
    }
    
    public boolean isNegativeSumLocalMTD()
    {
    	return sumLocalMTD.startsWith("(");
    }
    
    public boolean isNegativeSumLocalYTD()
    {
    	return sumLocalYTD.startsWith("(");
    }
    
    public boolean isNegativeSumLocalLTD()
    {
    	return sumLocalLTD.startsWith("(");
    }

    /**
     * Uses the same test on the same fields as the checks above, so each entity result always
     * equals the matching plain result.
     */
    public boolean isNegativeEntitySumBaseDaily()
    {
        return sumBaseDaily.startsWith("(");
    }

    public boolean isNegativeEntitySumBaseMTD()
    {
        return sumBaseMTD.startsWith("(");
    }

    public boolean isNegativeEntitySumBaseYTD()
    {
        return sumBaseYTD.startsWith("(");
    }

    public boolean isNegativeEntitySumBaseLTD()
    {
        return sumBaseLTD.startsWith("(");
    }

    public boolean isNegativeEntitySumLocalDaily()
    {
        return sumLocalDaily.startsWith("(");
    }

    public boolean isNegativeEntitySumLocalMTD()
    {
        return sumLocalMTD.startsWith("(");
    }

    public boolean isNegativeEntitySumLocalYTD()
    {
        return sumLocalYTD.startsWith("(");
    }

    public boolean isNegativeEntitySumLocalLTD()
    {
        return sumLocalLTD.startsWith("(");
    }

    /**
     * Repeats the test once more under entity and account-type names, so changing the sign rule
     * means editing all three sets together.
     */
    public boolean isNegativeEntityAccTypeSumBaseDaily()
    {
        return sumBaseDaily.startsWith("(");
    }

    public boolean isNegativeEntityAccTypeSumBaseMTD()
    {
        return sumBaseMTD.startsWith("(");
    }

    public boolean isNegativeEntityAccTypeSumBaseYTD()
    {
        return sumBaseYTD.startsWith("(");
    }

    public boolean isNegativeEntityAccTypeSumBaseLTD()
    {
        return sumBaseLTD.startsWith("(");
    }

    public boolean isNegativeEntityAccTypeSumLocalDaily()
    {
        return sumLocalDaily.startsWith("(");
    }

    public boolean isNegativeEntityAccTypeSumLocalMTD()
    {
        return sumLocalMTD.startsWith("(");
    }

    public boolean isNegativeEntityAccTypeSumLocalYTD()
    {
        return sumLocalYTD.startsWith("(");
    }

    public boolean isNegativeEntityAccTypeSumLocalLTD()
    {
        // As with every check here, an empty string gives false because it has no first character
        // to match.
        return sumLocalLTD.startsWith("(");
    }
}
