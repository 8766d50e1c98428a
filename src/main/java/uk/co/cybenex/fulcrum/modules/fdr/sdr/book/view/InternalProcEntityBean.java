/*
 * Holds one internal entity's id and report name, and turns them into a Struts label/value pair
 * for the book form's entity option list.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.book.view;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

/**
 * Object to hold the entity record
 */
public class InternalProcEntityBean implements FDRLabelValueBean
{
    private String ipeInternalEntityId;
    private String ipeEntityReportName;

    @Override
    public LabelValueBean toLabelValueBean()
    {
        // Struts takes the label first, so the report name is what the user sees and the entity id
        // is the value submitted.
        return new LabelValueBean(ipeEntityReportName, ipeInternalEntityId);
    }


    public String getIpeInternalEntityId()
    {
        return ipeInternalEntityId;
    }

    public void setIpeInternalEntityId(String ipeInternalEntityId)
    {
        this.ipeInternalEntityId = ipeInternalEntityId;
    }

    public String getIpeEntityReportName()
    {
        return ipeEntityReportName;
    }

    public void setIpeEntityReportName(String ipeEntityReportName)
    {
        this.ipeEntityReportName = ipeEntityReportName;
    }
}
