/*
 * Holds one attribute group: a name, a title and its list of AttrInfo options.
 */
package com.ralronix.app.car.model;

import java.io.Serializable;
import java.util.List;

public class CarStatusInfo implements Serializable {

    private String AttrParentName;
    private String AttrParentTitle;
    private List<AttrInfo> AttrParentValue;

    public String getAttrParentTitle() {
        return AttrParentTitle;
    }

    public void setAttrParentTitle(String AttrParentTitle) {
        this.AttrParentTitle = AttrParentTitle;
    }

    public String getAttrParentName() {
        return AttrParentName;
    }

    public void setAttrParentName(String AttrParentName) {
        this.AttrParentName = AttrParentName;
    }

    public List<AttrInfo> getAttrParentValue() {
        // This getter changes the shared option list in place. When the title contains "何时按揭",
        // each option name that lacks "年" gets it appended, e.g. "2018" becomes "2018年". The
        // contains check means repeated calls leave "2018年" unchanged, and the picker shows the
        // new text because it reads the same objects.
        if (AttrParentTitle.contains("何时按揭")) {
            for (AttrInfo info : AttrParentValue) {
                if (!info.getAttrChildName().contains("年")) {
                    info.setAttrChildName(info.getAttrChildName() + "年");
                }
            }
        }
        return AttrParentValue;
    }

    public void setAttrParentValue(List<AttrInfo> AttrParentValue) {
        this.AttrParentValue = AttrParentValue;
    }
}
