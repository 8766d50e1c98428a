package uk.co.cybenex.fulcrum.core.menu;

import java.util.SortedMap;
import java.util.TreeMap;

import uk.co.cybenex.fulcrum.core.FdrLogger;

public class MenuBar
{

    // --------------------------------------------------------------------------------
    //
    // DECLARE - CLASS VARIABLES
    //
    // --------------------------------------------------------------------------------

    // Reference to a logger object
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(MenuBar.class);

    // Menu List
    private SortedMap menuList;

    // Ordinal of the menu
    private int menuOrder = 0;

    /**
     * Constructor for class.
     */
    public MenuBar()
    {
        menuList = new TreeMap();
    }

    /**
     * Returns the live map, ordered by ascending key.
     */
    public SortedMap getMenuList()
    {
        return menuList;
    }

    /**
     * @param menu
     */
    public void addMenu(Menu menu)
    {
        //counting start from 0
        if (menu.getOrderNumber() < 0)
        {
            logger.error("menu " + menu.getId() + " has invalid order numer");
            // Negative orders take the next counter value from 0; TreeMap put replaces any menu
            // already at that key, so equal order numbers keep only the last.
            menuList.put(menuOrder++, menu);
        }
        else
        {
            menuList.put(menu.getOrderNumber(), menu);
        }
    }
}
