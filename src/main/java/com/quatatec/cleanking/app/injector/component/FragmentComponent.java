/*
 * Injects the members of one fragment. BaseFragment.onAttach builds a component around the
 * fragment, and each fragment's inject hook calls the overload for its own class. Injection goes
 * by the declared parameter type, so a new fragment class needs its own overload here before its
 * hook can call it.
 */
package com.quatatec.cleanking.app.injector.component;

import com.quatatec.cleanking.ui.main.fragment.QQImgFragment;
import com.quatatec.cleanking.ui.main.fragment.QQVideoFragment;
import com.quatatec.cleanking.ui.main.fragment.WXImgCameraFragment;
import com.quatatec.cleanking.ui.main.fragment.WXImgChatFragment;
import com.quatatec.cleanking.ui.main.fragment.WXImgSaveListFragment;
import com.quatatec.cleanking.ui.main.fragment.WXVideoCameraFragment;
import com.quatatec.cleanking.ui.main.fragment.WXVideoChatFragment;
import com.quatatec.cleanking.ui.main.fragment.WXVideoSaveListFragment;
import com.quatatec.cleanking.ui.newclean.fragment.CleanFragment;
import com.quatatec.cleanking.ui.newclean.fragment.MineFragment;
import com.quatatec.cleanking.ui.newclean.fragment.NewPlusCleanMainFragment;
import com.quatatec.cleanking.ui.newclean.fragment.ScanFragment;
import com.quatatec.cleanking.ui.securitycenter.SecurityHomeFragment;
import com.quatatec.cleanking.ui.tool.wechat.fragment.WXFileFragment;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Per-fragment injection, built by DaggerFragmentComponent around one fragment.
 */
public interface FragmentComponent {
    /**
     * Returns the fragment that was given to FragmentModule, around which fragment-built models
     * such as CleanMainModel are created.
     */
    RxFragment getFragment();

    /**
     * Each overload fills the injected fields of exactly that class, including the presenter that
     * BaseFragment declares.
     */
    void inject(NewPlusCleanMainFragment fragment);

    void inject(CleanFragment fragment);

    void inject(ScanFragment scanFragment);

    void inject(WXImgSaveListFragment fragment);

    void inject(WXImgCameraFragment fragment);

    void inject(WXImgChatFragment fragment);

    void inject(WXVideoSaveListFragment fragment);

    void inject(WXVideoChatFragment fragment);

    void inject(WXVideoCameraFragment fragment);

    void inject(WXFileFragment fragment);

    void inject(QQImgFragment fragment);

    void inject(QQVideoFragment fragment);

    void inject(MineFragment fragment);

    void inject(SecurityHomeFragment fragment);
}
