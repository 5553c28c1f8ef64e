// Stand-in for SuspensionIndexBar V1.0.0 (com.mcxtzhang.indexlib.suspension.ISuspensionInterface):
// an item of a list with sticky group titles says whether it starts groups and which group it is in.
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {
    boolean isShowSuspension();

    String getSuspensionTag();
}
