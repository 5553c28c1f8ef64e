package com.ralronix.app.jinrirong.model;

import java.util.List;

/**
 * One question of a form: the answer's key, the title shown and the options.
 */
public class InputAttrBean {
    private String AttrParentName;
    private String AttrParentTitle;
    private List<InputAttrValue> AttrParentValue;

    public String getAttrParentName() {
        return AttrParentName;
    }

    public String getAttrParentTitle() {
        return AttrParentTitle;
    }

    public List<InputAttrValue> getAttrParentValue() {
        return AttrParentValue;
    }
}
