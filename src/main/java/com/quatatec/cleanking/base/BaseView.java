/*
 * Marker type for anything a presenter attaches as its view; it declares no methods.
 */
package com.quatatec.cleanking.base;

public interface BaseView {
}
