/*
 * Holds one item name and value pair, with engName and sortNo as optional extras exposed through
 * plain getters and setters.
 */
package android.media.ViviTV.model;

public class ProblemBean {

    private String engName;

    private String itemName;
    private String itemValue;
    private String sortNo;

    /**
     * Only itemName and itemValue are set here; engName and sortNo stay null until their setters
     * are called.
     */
    public ProblemBean(String itemName, String itemValue) {
        this.itemName = itemName;
        this.itemValue = itemValue;
    }

    public String getEngName() {
        return engName;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemValue() {
        return itemValue;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setEngName(String engName) {
        this.engName = engName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }
}
