package com.alibaba.android.arouter.facade.template;

/**
 * Stand-in for ARouter's IProvider (see ARouter in this folder): a service found by its type.
 */
public interface IProvider {
}
