/*
 * Enqueues an APK download with the system DownloadManager and returns its download id, which
 * identifies the job in later DownloadManager queries.
 */
package com.quatatec.unitionadbase.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.quatatec.unitionadbase.download.bean.DownloadParameter;

public class DownloadUtils {
    /**
     * Hands the APK to the system's DownloadManager, which notifies while and after it downloads.
     */
    public static long downloadApk(DownloadParameter parameter) {
        Uri uri = Uri.parse(parameter.url);
        // The file is named after the URL's last path segment, e.g. app.apk for a URL ending in
        // /app.apk, and saved in the public Downloads directory.
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        // The service is taken from the parameter's context.
        DownloadManager manager = (DownloadManager) parameter.context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager.enqueue(request);
    }
}
