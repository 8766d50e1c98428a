package uk.co.cybenex.fulcrum.core.menu;

import java.util.SortedMap;
import java.util.TreeMap;

import uk.co.cybenex.fulcrum.core.FdrLogger;

public class Menu extends MenuItem
{

    // --------------------------------------------------------------------------------
    //
    // DECLARE - CLASS VARIABLES
    //
    // --------------------------------------------------------------------------------

    // Reference to a logger object
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(Menu.class);

    // Menu List
    private SortedMap menuItemList = null;

    // Ordinal of the menu
    private int menuItemOrder = 0;

    /**
     * Constructor for class.
     * 
     * @param menuId
     * @param caption
     * @param url
     * @param orderNumber
     */
    public Menu(String menuId, String caption, String url, int orderNumber)
    {
        // The menu id doubles as the task id.
        super(menuId, menuId, caption, url, orderNumber, null);
        menuItemList = new TreeMap();
    }

    /**
     * Constructor for class, copying the details of another menu
     * without its items.
     * 
     * @param menu
     */
    public Menu(Menu menu)
    {
        super(menu.getId(), menu.getTaskId(), menu.getCaption(), menu.getUrl(), menu.getOrderNumber(), null);
        // The copy starts with an empty item list.
        menuItemList = new TreeMap();
    }

    public SortedMap getmenuItemList()
    {
        return menuItemList;
    }

    /**
     * @param menuItem
     */
    public void addMenuItem(MenuItem menuItem)
    {
        // Negative orders take the next internal counter value from 0, which can clash with
        // explicit orders; a clash replaces the earlier item. For example, orders -1, -1, 0 fill
        // keys 0, 1, then 0 again.
        if (menuItem.getOrderNumber() < 0)
        {
            logger.error("menuItem " + menuItem.getId() + " has invalid");
            menuItemList.put(menuItemOrder++, menuItem);
        }
        else
        {
            menuItemList.put(menuItem.getOrderNumber(), menuItem);
        }
    }
}
