/*
 * Holds one picker option as a pair: a display name and a separate value. The picker wheel shows
 * only the name, and the value stays available for the code that reads the chosen option.
 */
package com.ralronix.app.car.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class AttrInfo implements Serializable, IPickerViewData {

    private String AttrChildName;
    private String AttrChildValue;

    public AttrInfo(String attrChildName, String attrChildValue) {
        AttrChildName = attrChildName;
        AttrChildValue = attrChildValue;
    }

    public String getAttrChildName() {
        return AttrChildName;
    }

    public void setAttrChildName(String AttrChildName) {
        this.AttrChildName = AttrChildName;
    }

    public String getAttrChildValue() {
        return AttrChildValue;
    }

    public void setAttrChildValue(String AttrChildValue) {
        this.AttrChildValue = AttrChildValue;
    }

    /**
     * Renaming the item through setAttrChildName also changes the text the picker shows.
     */
    @Override
    public String getPickerViewText() {
        return AttrChildName;
    }
}
