/*
 * Turns a fixed, class-wide catalogue of menu items into a MenuBar for one user. A static
 * initialiser fills menuItemMap once, when the class loads, with some groups switched on by
 * configuration flags. createMenuBar keeps only the items whose task id the user holds, or whose
 * task id is task.all. It groups the kept items by parent menu in menuMap and adds those menus to
 * the bar. It then appends fixed menus that depend on configured URLs, the help menu and
 * SiteMinder.
 */
package uk.co.cybenex.fulcrum.core.menu;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.siteminder.SiteMinderUtil;
import uk.co.cybenex.fulcrum.core.usermanagement.model.TaskDO;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Builds the MenuBar for a user. Menu items the user has no permission for
 * are left out.
 * 
 */
public class MenuBarBuilder implements MenuDefinitions
{
	// Logger
	private static FdrLogger logger = (FdrLogger)FdrLogger.getInstance(MenuBarBuilder.class);
	// The map of available menu items
	private static Map menuItemMap = Collections.synchronizedMap(new LinkedHashMap());
	
	// Organization needed for building the MenuBar
	private HashMap menuMap = new HashMap();
	
	// Initialize the list of menu items
	static {
		// Keys are item ids. A repeated id would replace the earlier item but keep its first
		// position, because a LinkedHashMap keeps insertion order. That order sets the order of
		// items inside each menu.
		menuItemMap.put(MENU_ITEM_HOME.getId(), MENU_ITEM_HOME);
		menuItemMap.put(MENU_ITEM_LICENSED_MODULES_VIEW.getId(), MENU_ITEM_LICENSED_MODULES_VIEW);
		menuItemMap.put(MENU_ITEM_ABOUT.getId() , MENU_ITEM_ABOUT );
		menuItemMap.put(MENU_ITEM_ACCOUNTS_VIEW.getId(),MENU_ITEM_ACCOUNTS_VIEW);
		menuItemMap.put(MENU_ITEM_CALENDARS_VIEW.getId(),MENU_ITEM_CALENDARS_VIEW);
		menuItemMap.put(MENU_ITEM_BOOKS_VIEW.getId(),MENU_ITEM_BOOKS_VIEW);
		menuItemMap.put(MENU_ITEM_FORMATS_VIEW.getId(),MENU_ITEM_FORMATS_VIEW);
		menuItemMap.put(MENU_ITEM_FXRATES_VIEW.getId(),MENU_ITEM_FXRATES_VIEW);
		menuItemMap.put(MENU_ITEM_HIERARCHYTYPES_VIEW.getId(),MENU_ITEM_HIERARCHYTYPES_VIEW);
		menuItemMap.put(MENU_ITEM_INSTRUMENTS_VIEW.getId(),MENU_ITEM_INSTRUMENTS_VIEW);		
		menuItemMap.put(MENU_ITEM_INSTRUMENT_PRICE_VIEW.getId(),MENU_ITEM_INSTRUMENT_PRICE_VIEW);
		menuItemMap.put(MENU_ITEM_CASH_COUPON_EVENTS_VIEW.getId(),MENU_ITEM_CASH_COUPON_EVENTS_VIEW);
		menuItemMap.put(MENU_ITEM_INSTRUMENT_TYPES_VIEW.getId(),MENU_ITEM_INSTRUMENT_TYPES_VIEW);		
		menuItemMap.put(MENU_ITEM_INTERNAL_PROCESSING_ENTITIES_VIEW.getId(),MENU_ITEM_INTERNAL_PROCESSING_ENTITIES_VIEW);
 	    menuItemMap.put(MENU_ITEM_PARAMETERS_VIEW.getId(),MENU_ITEM_PARAMETERS_VIEW);
		menuItemMap.put(MENU_ITEM_PARTY_BUSINESS_VIEW.getId(),MENU_ITEM_PARTY_BUSINESS_VIEW);
		menuItemMap.put(MENU_ITEM_PARTY_LEGAL_VIEW.getId(),MENU_ITEM_PARTY_LEGAL_VIEW);
		menuItemMap.put(MENU_ITEM_PARTY_CREDIT_RATINGS_VIEW.getId(),MENU_ITEM_PARTY_CREDIT_RATINGS_VIEW);
		menuItemMap.put(MENU_ITEM_PERSONS_VIEW.getId(),MENU_ITEM_PERSONS_VIEW);
		menuItemMap.put(MENU_ITEM_DISTRIBUTION_CHANNELS_VIEW.getId(),MENU_ITEM_DISTRIBUTION_CHANNELS_VIEW);
		menuItemMap.put(MENU_ITEM_GENERAL_CODE_VIEW.getId(),MENU_ITEM_GENERAL_CODE_VIEW);
		menuItemMap.put(MENU_ITEM_GENERAL_LOOKUPS_VIEW.getId(),MENU_ITEM_GENERAL_LOOKUPS_VIEW);
		menuItemMap.put(MENU_ITEM_STATIC_AUTHS_VIEW.getId(),MENU_ITEM_STATIC_AUTHS_VIEW);
		menuItemMap.put(MENU_ITEM_ENTITYSCHEMAS_VIEW.getId(),MENU_ITEM_ENTITYSCHEMAS_VIEW);		
		menuItemMap.put(MENU_ITEM_LOOKUPS_VIEW.getId(),MENU_ITEM_LOOKUPS_VIEW);
		menuItemMap.put(MENU_ITEM_SUBLEDGERPERIODS_VIEW.getId(),MENU_ITEM_SUBLEDGERPERIODS_VIEW);
		menuItemMap.put(MENU_ITEM_ACC_EXPLORER_VIEW.getId(), MENU_ITEM_ACC_EXPLORER_VIEW);
		menuItemMap.put(MENU_ITEM_TICKET_AUDIT_VIEW.getId(), MENU_ITEM_TICKET_AUDIT_VIEW);
		menuItemMap.put(MENU_ITEM_CASH_FLOWS_VIEW.getId(), MENU_ITEM_CASH_FLOWS_VIEW);
		menuItemMap.put(MENU_ITEM_POSTINGDRIVERS_VIEW.getId(),MENU_ITEM_POSTINGDRIVERS_VIEW);
		menuItemMap.put(MENU_ITEM_ACCT_AUTHS_VIEW.getId(), MENU_ITEM_ACCT_AUTHS_VIEW);
		menuItemMap.put(MENU_ITEM_MADJ_JOURNALS_VIEW.getId(), MENU_ITEM_MADJ_JOURNALS_VIEW);
		menuItemMap.put(MENU_ITEM_MADJ_JOURNALS_AUTHORISE.getId(), MENU_ITEM_MADJ_JOURNALS_AUTHORISE);
		
		//ADJUSTMENT SECTION: only when enabled in the configuration
		if("Y".equals(MessageResourcesHelper.getMessagex("adjustments.menu.items.available", "N"))){
			// This flag is read only once, when the class loads. Only the exact value Y enables
			// the group, and a missing key falls back to N. A changed setting therefore takes
			// effect only after the class is loaded again.
			menuItemMap.put(MENU_ITEM_ADJUSTMENT_GROUPS_VIEW.getId(),MENU_ITEM_ADJUSTMENT_GROUPS_VIEW);
			menuItemMap.put(MENU_ITEM_ADJUSTMENT_TYPES_VIEW.getId(),MENU_ITEM_ADJUSTMENT_TYPES_VIEW);
			menuItemMap.put(MENU_ITEM_ADJUSTMENT_PICK_LISTS_VIEW.getId(),MENU_ITEM_ADJUSTMENT_PICK_LISTS_VIEW);
			menuItemMap.put(MENU_ITEM_ADJUSTMENTS_VIEW.getId(),MENU_ITEM_ADJUSTMENTS_VIEW);
            menuItemMap.put(MENU_ITEM_ADJUSTMENT_SUMMARY_VIEW.getId(),MENU_ITEM_ADJUSTMENT_SUMMARY_VIEW);
			menuItemMap.put(MENU_ITEM_ADJUSTMENT_ACCESSGROUPS_VIEW.getId(),MENU_ITEM_ADJUSTMENT_ACCESSGROUPS_VIEW);
			menuItemMap.put(MENU_ITEM_ADJUSTMENT_BATCHES_VIEW.getId(),MENU_ITEM_ADJUSTMENT_BATCHES_VIEW);
			menuItemMap.put(MENU_ITEM_ADJUSTMENT_AUTHORISE_VIEW.getId(),MENU_ITEM_ADJUSTMENT_AUTHORISE_VIEW);
			menuItemMap.put(MENU_ITEM_ADJUSTMENT_BROWSER_VIEW.getId(),MENU_ITEM_ADJUSTMENT_BROWSER_VIEW);
		}
		
		menuItemMap.put(MENU_ITEM_ERROR_SUMMARY_VIEW.getId(),MENU_ITEM_ERROR_SUMMARY_VIEW);
		menuItemMap.put(MENU_ITEM_COMMON_CAUSE_ERRORS_VIEW.getId(),MENU_ITEM_COMMON_CAUSE_ERRORS_VIEW);
		menuItemMap.put(MENU_ITEM_TRANSACTION_ERRORS_VIEW.getId(),MENU_ITEM_TRANSACTION_ERRORS_VIEW);
		menuItemMap.put(MENU_ITEM_ERROR_DETAILS_VIEW.getId(),MENU_ITEM_ERROR_DETAILS_VIEW);
		
		menuItemMap.put(MENU_ITEM_USERS_VIEW.getId(),MENU_ITEM_USERS_VIEW);
        menuItemMap.put(MENU_ITEM_USERS_CHANGE_PWD.getId(),MENU_ITEM_USERS_CHANGE_PWD);
        
		menuItemMap.put(MENU_ITEM_ENGINES_VIEW.getId(),MENU_ITEM_ENGINES_VIEW);
		menuItemMap.put(MENU_ITEM_ENGINE_AUTHS_VIEW.getId(), MENU_ITEM_ENGINE_AUTHS_VIEW);
		
		/*add menu items for Digital Fulcrum menu*/
		if("Y".equals(MessageResourcesHelper.getMessagex("digital.menu.items.available", "N"))){
			// Add Contract Menu only if it is available.
			if("Y".equals(MessageResourcesHelper.getMessagex("digital.menu.item.contract.available", "N"))){
				// Contract items need both the outer digital flag and this nested flag set to Y.
				// The other digital items need only the outer flag.
				menuItemMap.put(MENU_ITEM_CONTRACTS_VIEW.getId(), MENU_ITEM_CONTRACTS_VIEW);
			}
	        menuItemMap.put(MENU_ITEM_PRODUCTS_VIEW.getId(), MENU_ITEM_PRODUCTS_VIEW);
	        menuItemMap.put(MENU_ITEM_DELIVER_ITEMS_VIEW.getId(), MENU_ITEM_DELIVER_ITEMS_VIEW);
	        menuItemMap.put(MENU_ITEM_DIGITAL_AUTHS_VIEW.getId(), MENU_ITEM_DIGITAL_AUTHS_VIEW);
	        menuItemMap.put(MENU_ITEM_PRODUCT_PART_GROUPS_VIEW.getId(),MENU_ITEM_PRODUCT_PART_GROUPS_VIEW);
	        
		}
	}
	
	/**
	 * Creates the menu bar for the user.
	 * 
	 * @param user The logged on user.
	 * @return the constructed MenuBar
	 */
	public MenuBar createMenuBar(FDRUser user)
	{
		MenuBar menuBar = new MenuBar();
		
		// Get the tasks that have been allowed to this user
		List allowedTaskList = user.getAllowedTaskList();
		// The allowed task list must not be null, or the call to iterator() throws a
		// NullPointerException.
		Iterator allowedTasksIter = allowedTaskList.iterator();
		
		// Serves as a set of task ids. Each id maps to itself and only containsKey is called on
		// it, so duplicate tasks collapse into one entry.
		Map taskMap = new HashMap();
		
		while (allowedTasksIter.hasNext())
		{
			TaskDO taskDO = (TaskDO)allowedTasksIter.next();
			
			// Only the task id is kept, because the permission check below needs nothing else from
			// TaskDO.
			taskMap.put(taskDO.getTaskId(), taskDO.getTaskId());
		}
		
		// Iterate through the list of available menu items
		for (Iterator menuItemIter = menuItemMap.values().iterator(); menuItemIter.hasNext();)
		{
			MenuItem menuItem = (MenuItem)menuItemIter.next();
			
			// An item tied to task.all is shown to every user. Any other item needs its exact task
			// id in taskMap. For example, an item with task id X and a user holding only task Y is
			// logged and skipped.
			if (!"task.all".equals(menuItem.getTaskId()) && taskMap.containsKey(menuItem.getTaskId()) == false)
			{
				logger.debug("No permission found for menu: " + menuItem.getCaption());
				continue;
			}
			
			// Items are added to a new Menu built from this parent definition, not to the parent
			// itself. The lookup below uses the parent's id.
			Menu referenceMenu = menuItem.getParent();
			
			// Get the menu that we will add the menu item to
			Menu actualMenu = (Menu)menuMap.get(referenceMenu.getId());
			
			// Check if the menu already exists, create one if not
			if (actualMenu == null)
			{
				// The first permitted item for a parent creates that parent's Menu, and later
				// items for the same parent reuse it. A parent with no permitted items never
				// reaches the bar.
				actualMenu = new Menu(referenceMenu);
				// New active menu, add the menu item to it
				actualMenu.addMenuItem(menuItem);
				menuMap.put(actualMenu.getId(), actualMenu);
			}
			else
			{
				actualMenu.addMenuItem(menuItem);
			}
		}
		
		// menuMap is a HashMap, so menus reach the bar in hash order rather than catalogue order.
		// Only the items inside each menu keep the order of menuItemMap.
		Collection menuCollection = menuMap.values();
		
		// Add the menus to the menu bar
		for (Iterator menuIter = menuCollection.iterator(); menuIter.hasNext();)
		{
			menuBar.addMenu((Menu)menuIter.next());
		}
		
		
		// Each of these optional menus is added only when its URL property has a non-empty value.
		// With the empty default, an unset reporting.url gives a length of 0, so no Reporting menu
		// is added. Unlike the static flags, these properties are read on every call.
		String reportingUrl = MessageResourcesHelper.getMessagex("reporting.url", "");
		
		if (reportingUrl != null && reportingUrl.length() > 0)
		{
			// The URL-driven menus are not filtered by the user's tasks. They always come after
			// the permission-based menus, in the order reporting, map, external app.
			menuBar.addMenu(MENU_REPORTING);
		}
		
		String mapUrl = MessageResourcesHelper.getMessagex("map.url", "");
		
		if (mapUrl != null && mapUrl.length() > 0)
		{
			menuBar.addMenu(MENU_MAP);
		}

		String extAppUrl = MessageResourcesHelper.getMessagex("external.app.url", "");
		
		if(extAppUrl != null && extAppUrl.length() > 0)
		{
			menuBar.addMenu(MENU_EXT_APP);
		}
		
		// Help is added when help.url is set (MENU_HELP is null otherwise), Logout only when
		// SiteMinder is not enabled. These fixed menus always come after the permission-based menus.
		if (MENU_HELP != null)
		{
			menuBar.addMenu(MENU_HELP);
		}
        if (!SiteMinderUtil.isEnabled())
        {
            menuBar.addMenu(MENU_LOGOUT);
        }
		
		// Each call returns a new MenuBar, but menuMap belongs to the builder instance rather than
		// the call.
		return menuBar;
	}

}
