/*
 * Extends the posting driver data object with a long audit id and a repSchemaUpd string, each
 * exposed through a plain getter and setter.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model;

public class PostingDriverAuditDO extends PostingDriverDO 
{
    private long audId;
    private String repSchemaUpd;

    public long getAudId()
    {
        return audId;
    }
    public void setAudId(long audId)
    {
        this.audId = audId;
    }
    
    public String getRepSchemaUpd()
    {
        return repSchemaUpd;
    }
    public void setRepSchemaUpd(String repSchemaUpd)
    {
        this.repSchemaUpd = repSchemaUpd;
    }
}
