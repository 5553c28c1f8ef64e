package com.ralronix.app.car.model;

/**
 * Asks the main screen to show the tab at index.
 */
public class EventMain {
    private final int index;

    public EventMain(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
