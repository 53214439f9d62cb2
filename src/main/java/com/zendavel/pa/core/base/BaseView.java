package com.zendavel.pa.core.base;

/**
 * Marker of the views; each contract declares its own methods.
 */
public interface BaseView {
}
