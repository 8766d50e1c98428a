/*
 * Carries the category id and classification number that
 * IndustryCategoryDAO.validateIndustryCategory passes as query parameters.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.industrycategory.model;

public class IndustryCategoryDO
{
    private String categoryId;
    /**
     * A boxed Long, so it may be null.
     */
    private Long categoryClass;

    public Long getCategoryClass()
    {
        return categoryClass;
    }

    public void setCategoryClass(Long inCategoryClass)
    {
        categoryClass = inCategoryClass;
    }

    public String getCategoryId()
    {
        return categoryId;
    }

    public void setCategoryId(String inCategoryId)
    {
        categoryId = inCategoryId;
    }
}
