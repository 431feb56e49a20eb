/*
 * Immutable pair of a context and a URL, created only through Builder, which takes both up front;
 * build copies them into the final fields.
 */
package com.quatatec.unitionadbase.download.bean;

import android.content.Context;

public class DownloadParameter {
    public final Context context;
    public final String url;

    private DownloadParameter(Builder builder) {
        context = builder.context;
        url = builder.url;
    }

    public static class Builder {
        private final Context context;
        private final String url;

        public Builder(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        public DownloadParameter build() {
            return new DownloadParameter(this);
        }
    }
}
