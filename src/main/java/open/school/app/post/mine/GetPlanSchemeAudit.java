package open.school.app.post.mine;

/**
 * The type Get plan scheme audit.
 */
public class GetPlanSchemeAudit {

    /**
     * The scheme whose audit is fetched; it is the only field this request carries.
     */
    private int schemeId;

    /**
     * Instantiates a new Get plan scheme audit.
     *
     * @param schemeId the scheme id
     */
    public GetPlanSchemeAudit(int schemeId) {
        this.schemeId = schemeId;
    }

    /**
     * Gets scheme id.
     *
     * @return the scheme id
     */
    public int getSchemeId() {
        return schemeId;
    }

    /**
     * Sets scheme id.
     *
     * @param schemeId the scheme id
     */
    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }
}
