package com.ralronix.app.jinrirong.model;

/**
 * One option of a question: the text shown and the value sent.
 */
public class InputAttrValue {
    private String AttrChildName;
    private String AttrChildValue;

    public String getAttrChildName() {
        return AttrChildName;
    }

    public String getAttrChildValue() {
        return AttrChildValue;
    }
}
