package com.ralronix.app.jinrirong.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province with its cities, or a city; the picker shows the name.
 */
public class Area implements IPickerViewData {
    private String id;
    private String name;
    private List<Area> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Area> getChildren() {
        return children;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
