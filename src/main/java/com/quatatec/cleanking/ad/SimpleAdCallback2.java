package com.quatatec.cleanking.ad;

import com.quatatec.unitionadbase.abs.AbsAdBusinessCallback;

/**
 * The app's ad callback: each step a no-op its users override.
 */
public class SimpleAdCallback2 extends AbsAdBusinessCallback {
}
