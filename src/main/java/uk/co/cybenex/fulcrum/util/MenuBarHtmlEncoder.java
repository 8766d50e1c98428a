/*
 * Builds the HTML and inline script for a drop-down menu bar as strings. encodeMenuBar walks the
 * bar's sorted menu map twice: first it writes one table cell per menu through encodeMenuBarItem,
 * then one drop-down DIV per non-empty menu through encodeMenu, which writes each item through
 * encodeMenuItem. A cell and its drop-down are paired by id, "tdMenuBarItem" plus the dot-free
 * menu id and "divMenu" plus the same id. The script from writeJavascript swaps one prefix for the
 * other to find the drop-down, so it must be on the page for the mouse handlers named in the
 * markup to work.
 */
package uk.co.cybenex.fulcrum.util;

import java.util.Iterator;
import java.util.SortedMap;

import uk.co.cybenex.fulcrum.core.menu.Menu;
import uk.co.cybenex.fulcrum.core.menu.MenuBar;
import uk.co.cybenex.fulcrum.core.menu.MenuItem;

/**
 * Encode supplied menubar object.
 */
public class MenuBarHtmlEncoder {
    /**
     * Encode supplied menubar object.
     * @param menubar
     * @return
     */
    public static final String encodeMenuBar( MenuBar menubar) {
        // Both passes iterate the same SortedMap values, so bar cells and drop-down DIVs come out
        // in the map's key order.
        StringBuffer sb = new StringBuffer();
        
        // Draw menu bar.
        sb.append( "<DIV ID=\"divMenuBar\" ONMOUSEOVER=\"MenuBar_over(event);\" ONMOUSEOUT=\"Menu_out(event);\" ");
        sb.append( "ONSELECTSTART=\"return false;\">");
        sb.append( "<TABLE CELLSPACING=\"0\" CELLPADDING=\"0\" ID=\"tblMenuBar\" BORDER=\"0\" height=\"26px\">");
        sb.append( "<TR>");
        SortedMap map = menubar.getMenuList();
        Iterator iter = map.values().iterator();
        while ( iter.hasNext()) {
            Menu menu = (Menu) iter.next();
            sb.append( encodeMenuBarItem( menu));
        }
        sb.append( "</TR>");
        sb.append( "</TABLE>");
        sb.append( "</DIV>");

        // Write out all menus.
        iter = map.values().iterator();
        // A menu with no items still gets its bar cell but no DIV, so the script's lookup finds
        // nothing and no drop-down opens for it.
        while ( iter.hasNext()) {
            Menu menu = (Menu) iter.next();
            if ( menu.getmenuItemList().size() > 0) {
                sb.append( encodeMenu( menu));
            }
        }

        return sb.toString();
    }
    
    /**
     * Encode menubar item.
     * @param menu
     * @return
     */
    public static final String encodeMenuBarItem( Menu menu) {
        // Dots are stripped, e.g. "a.b.c" becomes "abc" and the cell id "tdMenuBarItemabc";
        // encodeMenu strips the same way, which keeps the pair matching.
        String id = menu.getId().replaceAll( "[.]", "");
        String url = menu.getUrl();
        String caption = menu.getCaption();
        StringBuffer sb = new StringBuffer();
        
        // Output menu bar item.
        sb.append( "<TD ");
        sb.append( "CLASS=\"clsMenuBarItem\" ");
        sb.append( "ID=\"tdMenuBarItem");
        sb.append( id);
        sb.append( "\">");
        sb.append( "<NOBR>");
        sb.append( "<A");
        // HREF is left out for null, empty or any case of "null" (e.g. "Null"), but the caption
        // stays inside an A so the script's tagName check still fires on hover.
        if ( url != null && url.length() > 0 && !url.toUpperCase().equals( "NULL")) {
            sb.append( " HREF=\"");
            sb.append( url);
            sb.append( "\" ");
        }
        sb.append( ">");
        sb.append( caption);
        sb.append( "</A>");
        sb.append( "</NOBR>");
        sb.append( "</TD>");
        
        return sb.toString();
    }
    
    /**
     * Encode menu.
     * @param menu
     * @return
     */
    public static final String encodeMenu( Menu menu) {
        // Must match the stripping in encodeMenuBarItem, or the script cannot map the bar cell to
        // this DIV.
        String id = menu.getId().replaceAll( "[.]", ""); // REMOVE DOTS.
        StringBuffer sb = new StringBuffer();
        
        // Write out menu div.
        sb.append( "<DIV ID=\"divMenu");
        sb.append( id);
        sb.append( "\" CLASS=\"clsMenu\" ONMOUSEOUT=\"Menu_out(event);\"> ");
        sb.append( "<DIV CLASS=\"clsMenuSpacer\"></DIV>   ");
        SortedMap map = menu.getmenuItemList();
        Iterator iter = map.values().iterator();
        while ( iter.hasNext()) {
            sb.append( encodeMenuItem((MenuItem) iter.next()));
        }
        sb.append( "</DIV>");
        return sb.toString();
    }

    /**
     * Encode menu item.
     * @param menuitem
     * @return
     */
    public static final String encodeMenuItem( MenuItem menuitem) {
        String url = menuitem.getUrl();
        String caption = menuitem.getCaption();
        StringBuffer sb = new StringBuffer();
        
        // Write out menu item.
        sb.append( "<DIV>");
        // No HREF is written for a null url; the caption is still wrapped in an A.
        sb.append( "<A");
        // Only null is checked here, unlike the bar item, so an empty url yields HREF="".
        if ( url != null) {
            sb.append( " HREF=\"");
            sb.append( url);
            sb.append( "\"");
        }
        sb.append( ">");
        sb.append( caption);
        sb.append( "</A>");
        sb.append( "</DIV>");
        return sb.toString();
    }

    /**
     * Encode menu divider.
     * @return
     */
    public static final String addMenuDivider() {
        // encodeMenu never calls this; a divider appears only where a caller inserts its output.
        StringBuffer sb = new StringBuffer();
        
        // Write out menu divider.
        sb.append( "<DIV>");
        sb.append( "<HR CLASS=\"clsNoItem\"/>");
        sb.append( "</DIV>");
        return sb.toString();
    }
    
    
    /**
     * Insert the menubar javascript code into your page. Place it anywhere inside your
     * <BODY></BODY> segment.
     */
    public static final String writeJavascript() {
        StringBuffer sb = new StringBuffer();
        
        // Write out all JavaScript
        sb.append( "<SCRIPT ID=\"menuCode\" LANGUAGE=\"Javascript\">");
        sb.append( "/*written by Alex Sample 2002-2004*/");
        sb.append( "var eOpenMenu = null; ");
        sb.append( "function OpenMenu(eSrc,eMenu) { ");
        // eSrc is the A, its parent the NOBR, then the TD, so the drop-down's left edge lines up
        // with the cell and its top sits just below the bar.
        sb.append( "eMenu.style.left = eSrc.parentElement.parentElement.offsetLeft + divMenuBar.offsetLeft; ");
        sb.append( "eMenu.style.top = divMenuBar.offsetHeight + divMenuBar.offsetTop; ");
        sb.append( "eMenu.style.visibility = \"visible\"; ");
        sb.append( "eOpenMenu = eMenu; ");
        sb.append( "} ");
        sb.append( "function CloseMenu(eMenu) { ");
        sb.append( "eMenu.style.visibility = \"hidden\"; ");
        sb.append( "eOpenMenu = null; ");
        sb.append( "} ");
        sb.append( "function MenuBar_over() { ");
        sb.append( "var eSrc = window.event.srcElement; ");
        sb.append( "if (\"A\" == eSrc.tagName.toUpperCase()) { ");
        // maps e.g. tdMenuBarItemRecordCardReport to divMenuRecordCardReport
        sb.append( "var eMenu = document.all[eSrc.parentElement.parentElement.id.replace(\"tdMenuBarItem\",\"divMenu\")]; ");
        // eOpenMenu tracks the single open drop-down, so hovering a different bar item closes the
        // previous one before opening the next.
        sb.append( "if (eOpenMenu && eOpenMenu != eMenu) { ");
        sb.append( "CloseMenu(eOpenMenu); ");
        sb.append( "} ");
        sb.append( "if (eMenu) { ");
        sb.append( "OpenMenu(eSrc,eMenu);");
        sb.append( "} ");
        sb.append( "} ");
        sb.append( "} ");
        sb.append( "function MenuBar_out() { ");
        sb.append( "var eTo = window.event.toElement; ");
        sb.append( "if (eOpenMenu && eTo && !eOpenMenu.contains(eTo) ");
        sb.append( "&& \"tblMenuBar\" != eTo.id) { ");
        sb.append( "CloseMenu(eOpenMenu); ");
        sb.append( "} ");
        sb.append( "} ");
        sb.append( "function Menu_out() { ");
        sb.append( "var eSrc = window.event.toElement; ");
        // Menu_out, bound to both the bar and each drop-down, closes the open menu only when the
        // pointer moves to something outside both that menu and the whole bar.
        sb.append( "if (eOpenMenu && !eOpenMenu.contains(eSrc) ");
        sb.append( "&& !divMenuBar.contains(eSrc)) { ");
        sb.append( "CloseMenu(eOpenMenu); ");
        sb.append( "} ");
        sb.append( "} ");
        sb.append( "</SCRIPT>");

        return sb.toString();
    }    
}
