package com.ralronix.app.car;

/**
 * Hands one value back to whoever asked for it, e.g. the row a list adapter's user tapped.
 */
public interface SimpleCallback<T> {
    void callback(T t);
}
