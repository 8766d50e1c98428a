/*
 * Carries one engine mapping row: the attributes mapped from and to, a date range, process and
 * mapping ids, an active flag and a count of outstanding changes. Every member is a plain field
 * with a getter and setter, with no checks or conversion.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view;

import java.util.Date;

public class EngineMappingsBean
{
    private String fromAttributeId;
    private String toAttributeId;

    /**
     * The setters keep the Date objects they are given, so a later change to one of those objects
     * also shows through this bean.
     */
    private Date dateFrom;
    private Date dateTo;

    private String processId;

    private String mappingId;

    private String active;

    /**
     * Boxed, so it stays null until set, and callers that unbox it must allow for that.
     */
    private Integer outstandingChanges;


    public EngineMappingsBean()
    {
    }


    public void setActive(String active)
    {
        this.active = active;
    }

    public String getActive()
    {
        return active;
    }

    public void setOutstandingChanges(Integer outstandingChanges)
    {
        this.outstandingChanges = outstandingChanges;
    }

    public Integer getOutstandingChanges()
    {
        return outstandingChanges;
    }

    public String getFromAttributeId()
    {
        return fromAttributeId;
    }

    public void setFromAttributeId(String fromAttributeId)
    {
        this.fromAttributeId = fromAttributeId;
    }

    public String getToAttributeId()
    {
        return toAttributeId;
    }

    public void setToAttributeId(String toAttributeId)
    {
        this.toAttributeId = toAttributeId;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getMappingId() {
        return mappingId;
    }

    public void setMappingId(String mappingId) {
        this.mappingId = mappingId;
    }

}
