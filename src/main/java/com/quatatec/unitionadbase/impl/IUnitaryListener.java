/*
 * Receives the result of fetching the unified configuration from UnitaryProvider.
 */
package com.quatatec.unitionadbase.impl;

/**
 * Told whether the unified configuration (统一配置) was obtained.
 */
public interface IUnitaryListener {
    void onUnitarySuccess();

    void onUnitaryFailure(String errorMsg);
}
