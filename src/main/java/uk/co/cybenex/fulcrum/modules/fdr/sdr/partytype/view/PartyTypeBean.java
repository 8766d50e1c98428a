package uk.co.cybenex.fulcrum.modules.fdr.sdr.partytype.view;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

/**
 * <P> View object (Bean) to hold an individual party type and
 * to render it to LabelValue bean </P>
 */
public class PartyTypeBean implements FDRLabelValueBean {
    private String partyTypeId;
    private String partyTypeName;
    private String clientCode;

    public PartyTypeBean() {
    }

    public String getPartyTypeId() {
        return partyTypeId;
    }

    public void setPartyTypeId(String partyTypeId) {
        this.partyTypeId = partyTypeId;
    }

    public String getPartyTypeName() {
        return partyTypeName;
    }

    public void setPartyTypeName(String partyTypeName) {
        this.partyTypeName = partyTypeName;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    /**
     * The label is the party type name and the value is the party type id.
     */
    public LabelValueBean toLabelValueBean() {
        return new LabelValueBean(partyTypeName, partyTypeId);
    }
}
