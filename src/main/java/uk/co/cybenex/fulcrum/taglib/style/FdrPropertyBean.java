/*
 * Mutable record of one property tag's attributes with no logic of its own. String fields start as
 * empty strings rather than null, visible starts true while mandatory and alwaysAtTop start false,
 * so an attribute the tag never sets reads as empty or as these defaults.
 */
package uk.co.cybenex.fulcrum.taglib.style;

/**
 * Holds the attributes of one property tag, so that the enclosing property sheet can sort and
 * draw its properties at its own end tag.
 */
public class FdrPropertyBean {

    private String key = "";
    private String controlBody = "";
    private String labelBody = "";
    private boolean mandatory = false;
    private boolean visible = true;
    private String defaultValue = "";
    private String name = "";
    private String property = "";
    private String type = "";
    private boolean alwaysAtTop = false;
    private String labelClass = "";

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        // Accepts null, which replaces the empty-string default, so getKey can then return null;
        // the other string setters behave the same way.
        this.key = key;
    }

    public String getControlBody() {
        return controlBody;
    }

    public void setControlBody(String controlBody) {
        this.controlBody = controlBody;
    }

    public String getLabelBody() {
        return labelBody;
    }

    public void setLabelBody(String labelBody) {
        this.labelBody = labelBody;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    /**
     * Plain flag setters; nothing here links mandatory, visible and alwaysAtTop, so any mix of the
     * three can be held.
     */
    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * Stored as text whatever the property's type; nothing here parses it against type.
     */
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isAlwaysAtTop() {
        return alwaysAtTop;
    }

    public void setAlwaysAtTop(boolean alwaysAtTop) {
        this.alwaysAtTop = alwaysAtTop;
    }

    public String getLabelClass() {
        return labelClass;
    }

    public void setLabelClass(String labelClass) {
        this.labelClass = labelClass;
    }
}
