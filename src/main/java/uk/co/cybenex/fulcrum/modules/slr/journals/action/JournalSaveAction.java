package uk.co.cybenex.fulcrum.modules.slr.journals.action;

import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

/**
 * Struts Controller Action for Saving A Journal with Reference Data
 */
public class JournalSaveAction extends FDRBaseAction {

}
