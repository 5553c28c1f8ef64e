/*
 * Ties the user's car notes view to the base presenter with no requests of its own.
 */
package com.ralronix.app.car.presenter;

import com.ralronix.app.car.view.CarMyNoteView;
import com.ralronix.app.common.base.BasePresenter;

public class CarMyNotePresenter extends BasePresenter<CarMyNoteView> {
}
