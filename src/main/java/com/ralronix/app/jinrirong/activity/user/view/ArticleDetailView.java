/*
 * Adds no methods, so such a screen has only BaseView's callbacks.
 */
package com.ralronix.app.jinrirong.activity.user.view;

import com.ralronix.app.common.base.BaseView;

public interface ArticleDetailView extends BaseView {
}
