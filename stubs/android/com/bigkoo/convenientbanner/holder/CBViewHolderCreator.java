// Stand-in for ConvenientBanner's holder factory (com.bigkoo.convenientbanner.holder
// .CBViewHolderCreator): one new holder per page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
