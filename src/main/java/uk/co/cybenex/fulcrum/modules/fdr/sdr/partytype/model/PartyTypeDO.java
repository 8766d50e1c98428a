/*
 * Holds one party type as three strings (id, name and client code), set through the constructors
 * or setters without any checks, so a field left unset stays null. PartyTypeDAO fills all three
 * from a query row and stores the combined 'id - name' label as the name.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partytype.model;

public class PartyTypeDO {

    private String partyTypeId;
    private String partyTypeName;
    private String clientCode;

    public PartyTypeDO() {
    }

    public PartyTypeDO(String partyTypeId) {
        this.partyTypeId = partyTypeId;
    }

    public PartyTypeDO(String partyTypeId, String partyTypeName) {
        this.partyTypeId = partyTypeId;
        this.partyTypeName = partyTypeName;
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
}
