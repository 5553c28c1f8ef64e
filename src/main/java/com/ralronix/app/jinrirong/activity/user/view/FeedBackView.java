/*
 * Success and failure of a suggestion each arrive as a single String.
 */
package com.ralronix.app.jinrirong.activity.user.view;

import com.ralronix.app.common.base.BaseView;

public interface FeedBackView extends BaseView {
    void onSuggestSucess(String content);

    void onSuggestFailed(String err_msg);
}
