/*
 * Adds no callbacks of its own beyond those BaseView declares.
 */
package com.ralronix.app.car.view;

import com.ralronix.app.common.base.BaseView;

public interface CarMyNoteView extends BaseView {
}
