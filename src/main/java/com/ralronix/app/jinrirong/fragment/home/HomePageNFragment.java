package com.ralronix.app.jinrirong.fragment.home;

/**
 * The loan list of HomePage2aFragment on a screen of its own (ListActivity).
 */
public class HomePageNFragment extends HomePage2aFragment {

    /**
     * The list has no top area of its own: there is nothing to hide.
     */
    public void setGoneTop() {
    }
}
