/*
 * Receives the result of one ad server request, tagged with the id of that request.
 */
package com.quatatec.unitionadbase.http.callback;

/**
 * Answer of one ad server request, delivered on the main thread.
 */
public interface HttpCallback {
    void onSuccess(int requestId, String message, Object bean);

    void onFailure(int requestId, int errorCode, String msg);
}
