// Stand-in for Android-PickerView's IPickerViewData (wheelview module): the text a picker shows
// for an item. See com.bigkoo.pickerview.view.BasePickerView.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
