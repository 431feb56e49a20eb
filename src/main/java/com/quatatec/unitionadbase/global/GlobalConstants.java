/*
 * Holds the SDK configuration globally, read by the server requests.
 */
package com.quatatec.unitionadbase.global;

import com.quatatec.unitionadbase.config.AdConfig;

public class GlobalConstants {
    /**
     * Set by MidasAdSdk.init; null until then.
     */
    public static AdConfig sAdConfig;
}
