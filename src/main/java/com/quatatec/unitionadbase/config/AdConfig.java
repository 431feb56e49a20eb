/*
 * Immutable holder of four strings fixed at construction and read through getters; the constructor
 * takes them in the order channel, product id, server URL, business URL.
 */
package com.quatatec.unitionadbase.config;

/**
 * What the app hands to MidasAdSdk.init: its channel, product id and the two ad server addresses.
 */
public class AdConfig {
    private final String channel;
    private final String productId;
    private final String serverUrl;
    private final String businessUrl;

    /**
     * Arguments are stored as given, with no null or format checks.
     */
    public AdConfig(String channel, String productId, String serverUrl, String businessUrl) {
        this.channel = channel;
        this.productId = productId;
        this.serverUrl = serverUrl;
        this.businessUrl = businessUrl;
    }

    public String getChannel() {
        return channel;
    }

    public String getProductId() {
        return productId;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getBusinessUrl() {
        return businessUrl;
    }
}
