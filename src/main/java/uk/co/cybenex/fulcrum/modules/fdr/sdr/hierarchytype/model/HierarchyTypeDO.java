/*
 * Carries one hierarchy type as a plain bean built on FDRBaseDO. Each field is reached only
 * through its own getter and setter, which store and return the value unchanged with no
 * validation.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * One hierarchy type (FR_ORG_HIERARCHY_TYPE), with the number of its changes waiting for
 * authorisation. Also carries the search criteria of the hierarchy types list.
 */
public class HierarchyTypeDO extends FDRBaseDO {

    private String id;

    private String name;

    private String code;

    private String hierarchyClass;

    /**
     * The active flag and its original value are both kept as raw strings. Nothing here parses
     * them or compares the two.
     */
    private String activeFlag;

    private String originalActive;

    /**
     * A primitive int, so a count that was never set reads as 0. That is the same value as a type
     * with no changes waiting.
     */
    private int unauthorizedChanges;

    private String inputBy;

    public String getInputBy() {
        return inputBy;
    }

    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHierarchyClass() {
        return hierarchyClass;
    }

    public void setHierarchyClass(String hierarchyClass) {
        this.hierarchyClass = hierarchyClass;
    }

    public String getActiveFlag() {
        return activeFlag;
    }

    public void setActiveFlag(String activeFlag) {
        this.activeFlag = activeFlag;
    }

    public String getOriginalActive() {
        return originalActive;
    }

    public void setOriginalActive(String originalActive) {
        this.originalActive = originalActive;
    }

    public int getUnauthorizedChanges() {
        return unauthorizedChanges;
    }

    public void setUnauthorizedChanges(int unauthorizedChanges) {
        this.unauthorizedChanges = unauthorizedChanges;
    }
}
