/*
 * isSuccess compares code with "200" as strings, so a missing code counts as failure.
 */
package com.quatatec.cleanking.base;

/**
 * The app server's answer around its data: code "200" is success, else msg says why.
 */
public class BaseEntity {
    public static final String SUCCESS = "200";
    public String code;
    public String msg;

    public boolean isSuccess() {
        return SUCCESS.equals(code);
    }
}
