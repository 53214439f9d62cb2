package com.zendavel.pa.core.base;

/**
 * Marker of the presenters; each contract declares its own methods.
 */
public interface BasePresenter {
}
