/*
 * Stores, in one shared instance, the position-to-source table from the last configuration answer.
 * It tells one listener about each success or failure; AdStrategyProvider then reads each
 * position's entry.
 */
package com.quatatec.unitionadbase.provider;

import com.quatatec.unitionadbase.impl.IUnitaryListener;

import org.json.JSONObject;

/**
 * Keeps the unified configuration (ad position -> source) and tells its listener when it changes.
 */
public class UnitaryProvider {
    private static final UnitaryProvider sInstance = new UnitaryProvider();
    private JSONObject positions;
    private IUnitaryListener unitaryListener;

    public static UnitaryProvider getInstance() {
        return sInstance;
    }

    public void setUnitaryListener(IUnitaryListener unitaryListener) {
        this.unitaryListener = unitaryListener;
    }

    /**
     * Replaces the whole table and reports success even when positions is null. After that,
     * getPositionConfig returns null for every id.
     */
    public void setPositions(JSONObject positions) {
        this.positions = positions;
        if (unitaryListener != null) {
            unitaryListener.onUnitarySuccess();
        }
    }

    /**
     * Changes nothing in the table, so entries from an earlier success are still used.
     */
    public void onFailure(String errorMsg) {
        if (unitaryListener != null) {
            unitaryListener.onUnitaryFailure(errorMsg);
        }
    }

    /**
     * The position's entry, or null when the configuration has none (or has not arrived).
     */
    public JSONObject getPositionConfig(String positionId) {
        return positions == null || positionId == null ? null : positions.optJSONObject(positionId);
    }
}
