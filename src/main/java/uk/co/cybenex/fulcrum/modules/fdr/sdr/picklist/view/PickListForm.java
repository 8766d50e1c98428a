/*
 * Carries a pick-list search from the request into PickListDispatchAction and carries the result
 * back to the page. The type, search field, search string and initial-condition field feed the SQL
 * builder. Before that happens, validate replaces an empty search string with "*". The action then
 * stores the copied PickListBean list in beansList. The remaining getters give the page localised
 * labels from message resources and a flag that depends on the database dialect.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.picklist.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class PickListForm extends FDRBaseActionForm {

    private static final long serialVersionUID = 100000055L;

    private static FdrLogger logger = (FdrLogger) FdrLogger
            .getLogger(PickListForm.class);

    /**
     * searchField and searchString start as empty strings, so a request that never sets them
     * reaches validate as empty rather than null.
     */
    private String searchField = "";

    private String searchString = "";

    private String type;

    /**
     * Passed unchanged as the fourth argument of the SQL builder.
     */
    private String initialConditionField;

    private String status;

    /**
     * Raw List of PickListBean objects that the action sets after the query; it stays null until
     * then.
     */
    private List beansList;

    boolean idColumn;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSearchField() {
        return searchField;
    }

    public void setSearchField(String searchField) {
        this.searchField = searchField;
    }

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public List getBeansList() {
        return beansList;
    }

    public void setBeansList(List beansList) {
        this.beansList = beansList;
    }

    /**
     * Validates the properties sent from the HTTP request. An empty search
     * string is replaced by the wildcard "*"; no errors are recorded.
     * 
     * @param actionMapping
     *            The mapping used to select this instance
     * @param httpServletRequest
     *            The servlet request we are processing
     */
    @Override
    public ActionErrors validate(ActionMapping actionMapping,
            HttpServletRequest httpServletRequest) {

        ActionErrors returnErrors = new ActionErrors();
        ActionErrors errors = null;

        // A null or empty search string is replaced by "*", so the SQL builder never receives an
        // empty search value from this form.
        if ((searchString == null) || "".equals(searchString)) {
            searchString = "*";
        }

        return returnErrors;
    }

    /**
     * The result depends only on the current database dialect: false for Teradata, and true for
     * Oracle and for any other dialect.
     */
    public boolean isIdColumn() {
        boolean ret = true;

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            ret = true;
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            ret = false;
        }

        return (ret);
    }

    public void setIdColumn(boolean value) {
        this.idColumn = value;
    }

    /**
     * Each display-text getter looks up its label key on every call, so the text is never stored
     * in the form.
     */
    public String getClientCodeDisplayText() {
        String message = MessageResourcesHelper
                .getMessage("label.pick.list.clicode");
        return message;
    }

    public String getIdDisplayText() {
        String message = MessageResourcesHelper
                .getMessage("label.pick.list.id");
        return message;
    }

    public String getAccountCodeDisplayText() {
        String message = MessageResourcesHelper
                .getMessage("label.pick.list.account.code");
        return message;
    }

    public void setInitialConditionField(String initialConditionField) {
        this.initialConditionField = initialConditionField;
    }

    public String getInitialConditionField() {
        return initialConditionField;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

}
