// Stand-in for SuspensionIndexBar V1.0.0 (com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean):
// an item indexed by the pinyin of its target text; IndexBar fills in the pinyin and the tag.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean extends BaseIndexBean {
    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    /** Items that return false (e.g. pinned ones) keep the tag they were given. */
    public boolean isNeedToPinyin() {
        return true;
    }

    public abstract String getTarget();
}
