/*
 * Holds the fields of one operation ad as Gson reads them from the data object of the operation
 * info answer.
 */
package com.quatatec.unitionadbusiness.model;

/**
 * An operation (the ad business server's own ad) as the server answers it.
 */
public class OperateInfoModel {
    public String source;
    public String title;
    public String contentDesc;
    public String imgUrl;
    /**
     * 1: download an APK, 2 and 3: open a web page.
     */
    public int contentType;
    public String url;
}
