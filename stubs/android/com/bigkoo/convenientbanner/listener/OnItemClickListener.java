// Stand-in for ConvenientBanner's click listener (com.bigkoo.convenientbanner.listener
// .OnItemClickListener): told the position of the page tapped.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
