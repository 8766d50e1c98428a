package uk.co.cybenex.fulcrum.core.menu;

/**
 * One entry of a menu: its id, the task a user needs to see it ("task.all" for everyone), the
 * caption and url shown, its position within the menu and the menu it belongs to.
 */
public class MenuItem
{
    // Id of the item
    private String id = null;

    // Task the user must hold to see the item
    private String taskId = null;

    // Caption displayed
    private String caption = null;

    // Url followed when the item is selected
    private String url = null;

    // Ordinal of the item
    private int orderNumber = 0;

    // Menu the item belongs to
    private Menu parent = null;

    /**
     * Constructor for class.
     * 
     * @param id
     * @param taskId
     * @param caption
     * @param url
     * @param orderNumber
     * @param parent
     */
    public MenuItem(String id, String taskId, String caption, String url, int orderNumber, Menu parent)
    {
        this.id = id;
        this.taskId = taskId;
        this.caption = caption;
        this.url = url;
        this.orderNumber = orderNumber;
        this.parent = parent;
    }

    public String getId()
    {
        return id;
    }

    public String getTaskId()
    {
        return taskId;
    }

    public String getCaption()
    {
        return caption;
    }

    public String getUrl()
    {
        return url;
    }

    public int getOrderNumber()
    {
        return orderNumber;
    }

    public Menu getParent()
    {
        return parent;
    }
}
