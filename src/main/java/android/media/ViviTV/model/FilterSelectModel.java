/*
 * Represents one filter option and serves as both an item and a condition for FilterLayout. The id
 * is the condition code and the name is the title. Gson maps the JSON keys itemID and itemName
 * onto the two public fields.
 */
package android.media.ViviTV.model;

import android.media.view.FilterLayout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FilterSelectModel implements FilterLayout.FilterItem, FilterLayout.FilterCondition, Serializable {

    @SerializedName("itemID")
    public String filterId;

    @SerializedName("itemName")
    public String filterName;

    /**
     * False unless setDefault is called, and isCurrentDefault reports this same flag.
     */
    private boolean isDefault = false;

    public FilterSelectModel(String id, String name) {
        this.filterId = id;
        this.filterName = name;
    }

    @Override
    public String getConditionCode() {
        return filterId;
    }

    @Override
    public String getConditionTitle() {
        return filterName;
    }

    @Override
    public boolean isCurrentDefault() {
        return isDefault();
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }
}
