/*
 * Holds one volume price band that XStream maps to and from XML, with the band id starting at 1,
 * and checks whether the band can be used. A band is valid only when it has an upper volume, its
 * active flag equals "A" in any letter case, and that volume is either the text "null" or parses
 * as a long.
 */
package uk.co.cybenex.fulcrum.licencing;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias( "VolumePrice" )
public class VolumePriceCondition
{
    @XStreamAlias( "BandId" )
    private Integer bandId  = new Integer( 1 );

    @XStreamAlias( "VolumeTo" )
    private String volumeToStr;

    @XStreamAlias( "Active" )
    private String active;

    public VolumePriceCondition(String volumeToStr, String active)
    {
        this.volumeToStr = volumeToStr;
        this.active = active;
    }

    public void setActive(String active)
    {
        this.active = active;
    }

    public String getActive()
    {
        return active;
    }

    public void setBandId(Integer bandId)
    {
        this.bandId = bandId;
    }

    public Integer getBandId()
    {
        return bandId;
    }

    public void setVolumeToStr(String volumeToStr)
    {
        this.volumeToStr = volumeToStr;
    }

    public String getVolumeToStr()
    {
        return volumeToStr;
    }

    /**
     * Every check runs even after an earlier one fails, and each can only clear the flag. For
     * example, volume "500" with active "a" passes; "12.5" with "A" fails the parse; "null" with
     * "A" passes because the parse is skipped; an empty active string fails.
     */
    public boolean isPriceConditionValid()
    {
        boolean bRet = true;

        if(volumeToStr == null)
        {
            bRet = false;
        }

        if(active != null && !active.isEmpty())
        {
            if(!active.equalsIgnoreCase("A"))
            {
                bRet = false;
            }
        }
        else
        {
            bRet = false;
        }

        // a volume other than "null" must be a whole number
        if(volumeToStr != null && !"null".equalsIgnoreCase(volumeToStr) )
        {
            try
            {
                // The parsed value is discarded and only whether Long.valueOf throws matters, so a
                // value outside the long range also fails.
                Long.valueOf(volumeToStr);
            }
            catch(NumberFormatException nfe)
            {
                bRet = false;
            }
        }

        return bRet;
    }
}
