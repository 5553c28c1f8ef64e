/*
 * Presenter bound to ArticleDetailView that adds nothing beyond what BasePresenter provides.
 */
package com.ralronix.app.jinrirong.activity.user.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.activity.user.view.ArticleDetailView;

public class ArticleDetailPresenter extends BasePresenter<ArticleDetailView> {
}
