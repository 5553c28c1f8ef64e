/*
 * Holds one brand entry for an index-bar list. BaseIndexPinyinBean turns getTarget, the brand
 * name, into pinyin for sorting and letter headers. Entries marked with setTop skip that
 * conversion and get no floating header, which lets them sit outside the alphabetic sections.
 */
package com.ralronix.app.car.model;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;

public class CarBrandModel extends BaseIndexPinyinBean implements Serializable {

    private String ID;
    private String BrandName;
    private String BrandImage;
    private String BrandFirst;
    private boolean isTop;//是否是最上面的 不需要被转化成拼音的

    public CarBrandModel() {

    }

    public CarBrandModel(String brandName) {
        BrandName = brandName;
    }

    /**
     * Returns this so the call can follow the constructor, e.g. new
     * CarBrandModel(name).setTop(true).
     */
    public CarBrandModel setTop(boolean top) {//设置是否置顶
        isTop = top;
        return this;
    }

    public boolean isTop() {
        return isTop;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public String getBrandImage() {
        return BrandImage;
    }

    public void setBrandImage(String brandImage) {
        BrandImage = brandImage;
    }

    public String getBrandFirst() {
        return BrandFirst;
    }

    public void setBrandFirst(String brandFirst) {
        BrandFirst = brandFirst;
    }

    @Override
    public String getTarget() {
        return BrandName;
    }

    @Override
    public boolean isNeedToPinyin() {//是否需要 转化成拼音
        return !isTop;
    }

    /**
     * This reads the same flag as isNeedToPinyin, so a pinned entry never gets a pinyin key
     * without a header, or the other way round.
     */
    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }
}
