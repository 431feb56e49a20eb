package com.quatatec.unitionadbase.base;

import android.support.v4.app.Fragment;

/**
 * A page of draw-feed (full-screen vertical) ads that an app can place in its own layout.
 */
public abstract class BaseDrawFeedFragment extends Fragment {
}
