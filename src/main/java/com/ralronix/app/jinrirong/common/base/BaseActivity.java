package com.ralronix.app.jinrirong.common.base;

/**
 * The screens of the application flow start from the common base screen.
 */
public abstract class BaseActivity extends com.ralronix.app.common.base.BaseActivity {
}
