/*
 * Adds nothing to FDRBaseActionForm, so it carries only the inherited row-count behaviour.
 */
package uk.co.cybenex.fulcrum.core.forms;

public class DefaultForm extends FDRBaseActionForm {

    private static final long serialVersionUID = 100000010L;

}
