/*
 * Receives a single yes-or-no answer about whether an ad is ready.
 */
package com.quatatec.unitionadbase.impl;

public interface AdStatusListener {
    void callback(boolean isReady);
}
