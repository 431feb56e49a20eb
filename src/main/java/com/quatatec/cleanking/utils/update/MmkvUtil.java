/*
 * Reads and writes strings in MMKV's default instance; getString returns defaultValue when the key
 * is absent.
 */
package com.quatatec.cleanking.utils.update;

import com.tencent.mmkv.MMKV;

public class MmkvUtil {
    public static String getString(String key, String defaultValue) {
        return MMKV.defaultMMKV().decodeString(key, defaultValue);
    }

    public static void saveString(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }
}
