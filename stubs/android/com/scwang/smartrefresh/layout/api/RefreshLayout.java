// Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout: the type OnLoadmoreListener is handed
// (the SmartRefreshLayout that reports).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
