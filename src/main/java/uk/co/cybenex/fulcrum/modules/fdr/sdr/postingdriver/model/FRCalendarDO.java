package uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * One calendar (FR_CALENDAR), offered as the reverse calendar of a posting driver.
 */
public class FRCalendarDO extends FDRBaseDO {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
