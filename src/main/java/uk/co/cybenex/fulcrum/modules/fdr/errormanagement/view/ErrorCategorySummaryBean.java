package uk.co.cybenex.fulcrum.modules.fdr.errormanagement.view;

/**
 * A bean that represents a row of the category summary table on the error summary screen.
 * The bean is created in the DAO and then each of the columns populated. The row total
 * is calculated when the sub-totals are input.
 * Category is a code that corresponds to a category on the error summary screen. The
 * code is then translated into the message code by the Struts <bean:message key=" >
 * tag in the JSP.
 */
public class ErrorCategorySummaryBean {

    // members
    public int technical;
    public int validation;
    public int lifeCycle;
    public int other;
    /**
     * The total is a running sum, because every setter and increment adds its argument to it.
     * Setting the same column twice counts both values: setTechnical(3) then setTechnical(5)
     * leaves technical 5 but total 8. Writing the public fields directly bypasses the total
     * altogether.
     */
    public int total;
    public String category;

    // predefined categories for setting to category
    public static final String CATEGORY_AWAITING_REPAIR = "AWAITING_REPAIR";
    public static final String CATEGORY_UNDER_INVESTIGATION = "UNDER_INVESTIGATION";
    public static final String CATEGORY_FIXED = "FIXED";
    public static final String CATEGORY_RESUBMITTED = "RESUBMITTED";
    public static final String CATEGORY_NO_REPAIR_NEEDED =  "NO_REPAIR_NEEDED";
    public static final String CATEGORY_NOT_FOR_RESUBMISSION =  "NOT_FOR_RESUBMISSION";
    public static final String CATEGORY_SUCCESSFULLY_REPROCESSED =  "SUCCESSFULLY_REPROCESSED";
    public static final String CATEGORY_COMPLETE =  "COMPLETE";
    public static final String CATEGORY_PRIOR_PERIOD_ERRORS =  "PRIOR_PERIOD_ERRORS";
    public static final String CATEGORY_TOTAL = "TOTAL";

    // predefined categories enum
    public static final int ENUM_CATEGORY_AWAITING_REPAIR = 0;
    public static final int ENUM_CATEGORY_UNDER_INVESTIGATION = 1;
    public static final int ENUM_CATEGORY_FIXED = 2;
    public static final int ENUM_CATEGORY_RESUBMITTED = 3;
    public static final int ENUM_CATEGORY_NO_REPAIR_NEEDED = 4;
    public static final int ENUM_NOT_FOR_RESUBMISSION = 5;
    public static final int ENUM_CATEGORY_SUCCESSFULLY_REPROCESSED = 6;
    public static final int ENUM_CATEGORY_PRIOR_PERIOD_ERRORS = 7;
    public static final int ENUM_CATEGORY_TOTAL = 8;

    /**
     * Get the category
     *
     * @return String - The category value
     */
    public String getCategory() {
        return category;
    }

    /**
     * Set the category
     *
     * @param category The category value
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Get the lifeCycle value
     *
     * @return int - The lifeCycle
     */
    public int getLifeCycle() {
        return lifeCycle;
    }

    /**
     * Set the lifeCycle value and add it to the current value
     * of total
     *
     * @param lifeCycle The lifeCycle value
     */
    public void setLifeCycle(int lifeCycle) {
        this.lifeCycle = lifeCycle;
        // The total is added to, not replaced. Setting each of the four columns once on a new bean
        // makes total equal their sum.
        total += lifeCycle;
    }

    /**
     * Get the other value
     *
     * @return int- The other
     */
    public int getOther() {
        return other;
    }

    /**
     * Set the other value and add it to the current value
     * of total
     *
     * @param other The other value
     */
    public void setOther(int other) {
        this.other = other;
        total += other;
    }

    /**
     * Get the technical value
     *
     * @return int - The technical
     */
    public int getTechnical() {
        return technical;
    }

    /**
     * Set the technical value and add it to the current value
     * of total
     *
     * @param technical The technical value
     */
    public void setTechnical(int technical) {
        this.technical = technical;
        total += technical;
    }

    /**
     * Get the total value
     *
     * @return The total
     */
    public int getTotal() {
        return total;
    }

    /**
     * Set the total value
     *
     * @param total The total value
     */
    public void setTotal(int total) {
        // This replaces the running sum, and any later setter or increment adds on top of the new
        // value.
        this.total = total;
    }

    /**
     * Get the validation value
     *
     * @return The validation
     */
    public int getValidation() {
        return validation;
    }

    /**
     * Set the validation value and add it to the current value
     * of total
     *
     * @param validation The validation
     */
    public void setValidation(int validation) {
        this.validation = validation;
        total += validation;
    }

    /**
     * Increase technical errors
     *
     * @param technical The technical errors
     */
    public void incrementTechnical(int technical) {
        // The column and the total grow by the same amount. Example: technical 3 and total 7, then
        // incrementTechnical(2), gives technical 5 and total 9.
        this.technical += technical;
        total += technical;
    }

    /**
     * Increase validation errors
     *
     * @param validation The validation errors
     */
    public void incrementValidation(int validation) {
        this.validation += validation;
        total += validation;
    }

    /**
     * Increase life cycle errors
     *
     * @param lifeCycle the lifecycle errors
     */
    public void incrementLifeCycle(int lifeCycle) {
        this.lifeCycle += lifeCycle;
        total += lifeCycle;
    }

    /**
     * Increase other errors
     *
     * @param other The other errors
     */
    public void incrementOther(int other) {
        this.other += other;
        total += other;
    }

}
