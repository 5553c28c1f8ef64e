package com.ralronix.app.jinrirong.fragment.home;

/**
 * The loan list of HomePage2aFragment on a screen of its own (ListActivity), which gives the title.
 */
public class HomePageNFragment extends HomePage2aFragment {

    /**
     * Hides the page's own top; the loan list has none, the list shows from the top.
     */
    public void setGoneTop() {
    }
}
