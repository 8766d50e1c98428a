package uk.co.cybenex.fulcrum.modules.fdr.sdr.counterparty.model;

import java.io.Serializable;

/**
 * Holds one entity (code and description). A user's entity lists hold these, and membership is
 * tested with contains on an EntityDO built from the code alone, so two entities are equal when
 * their codes are equal; the description takes no part.
 */
public class EntityDO implements Serializable {

    private static final long serialVersionUID = 100000401L;

    private String entityCode;
    private String entityDesc;

    public EntityDO() {
    }

    public EntityDO(String entityCode, String entityDesc) {
        this.entityCode = entityCode;
        this.entityDesc = entityDesc;
    }

    public String getEntityCode() {
        return entityCode;
    }

    public void setEntityCode(String entityCode) {
        this.entityCode = entityCode;
    }

    public String getEntityDesc() {
        return entityDesc;
    }

    public void setEntityDesc(String entityDesc) {
        this.entityDesc = entityDesc;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EntityDO)) {
            return false;
        }
        String otherCode = ((EntityDO) obj).entityCode;
        return entityCode == null ? otherCode == null : entityCode.equals(otherCode);
    }

    @Override
    public int hashCode() {
        return entityCode == null ? 0 : entityCode.hashCode();
    }
}
