/*
 * Checks the dependency-injection wiring. Each fragment, once added to a started MainActivity,
 * must hold a presenter of a given class, and that presenter's model must refer back to the
 * fragment and to the application component's UserApiService. Private fields are read by name
 * through field, so renaming mPresenter, mModel, mFragment, mService or mSPHelper breaks these
 * checks. A second test checks that the service is created once per component and that the
 * generated builders refuse to build when a required part is missing.
 */
package com.quatatec.cleanking.app.injector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.quatatec.cleanking.AppTestBase;
import com.quatatec.cleanking.app.AppApplication;
import com.quatatec.cleanking.app.injector.component.AppComponent;
import com.quatatec.cleanking.app.injector.component.DaggerAppComponent;
import com.quatatec.cleanking.app.injector.component.DaggerFragmentComponent;
import com.quatatec.cleanking.app.injector.module.ApiModule;
import com.quatatec.cleanking.app.injector.module.AppModule;
import com.quatatec.cleanking.app.injector.module.FragmentModule;
import com.quatatec.cleanking.base.BaseFragment;
import com.quatatec.cleanking.ui.main.activity.MainActivity;
import com.quatatec.cleanking.ui.main.fragment.QQImgFragment;
import com.quatatec.cleanking.ui.main.fragment.QQVideoFragment;
import com.quatatec.cleanking.ui.main.fragment.WXImgCameraFragment;
import com.quatatec.cleanking.ui.main.fragment.WXImgChatFragment;
import com.quatatec.cleanking.ui.main.fragment.WXImgSaveListFragment;
import com.quatatec.cleanking.ui.main.fragment.WXVideoCameraFragment;
import com.quatatec.cleanking.ui.main.fragment.WXVideoChatFragment;
import com.quatatec.cleanking.ui.main.fragment.WXVideoSaveListFragment;
import com.quatatec.cleanking.ui.main.presenter.QQImgPresenter;
import com.quatatec.cleanking.ui.main.presenter.QQVideoPresenter;
import com.quatatec.cleanking.ui.main.presenter.WXCleanImgPresenter;
import com.quatatec.cleanking.ui.main.presenter.WXCleanSaveListPresenter;
import com.quatatec.cleanking.ui.main.presenter.WXCleanVideoPresenter;
import com.quatatec.cleanking.ui.main.presenter.WXImgCameraPresenter;
import com.quatatec.cleanking.ui.main.presenter.WXVideoCameraPresenter;
import com.quatatec.cleanking.ui.main.presenter.WXVideoCleanSaveListPresenter;
import com.quatatec.cleanking.ui.newclean.fragment.CleanFragment;
import com.quatatec.cleanking.ui.newclean.fragment.MineFragment;
import com.quatatec.cleanking.ui.newclean.fragment.NewPlusCleanMainFragment;
import com.quatatec.cleanking.ui.newclean.fragment.ScanFragment;
import com.quatatec.cleanking.ui.newclean.presenter.CleanPresenter;
import com.quatatec.cleanking.ui.newclean.presenter.MinePresenter;
import com.quatatec.cleanking.ui.newclean.presenter.NewPlusCleanMainPresenter;
import com.quatatec.cleanking.ui.securitycenter.SecurityHomeFragment;
import com.quatatec.cleanking.ui.securitycenter.presenter.SecurityHomePresenter;
import com.quatatec.cleanking.ui.tool.wechat.fragment.WXFileFragment;
import com.quatatec.cleanking.ui.tool.wechat.presenter.WXCleanFilePresenter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class InjectionTest extends AppTestBase {
    private MainActivity activity;
    private AppComponent appComponent;

    @Before
    public void startActivity() {
        // A fresh activity before each test gives fragments a host to be added to; the component
        // is read from the application after that startup.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        appComponent = AppApplication.getInstance().getAppComponent();
    }

    /**
     * Adds the fragment without a container view and commits synchronously with commitNow, so its
     * lifecycle callbacks have run by the time the caller reads its fields.
     */
    private <F extends BaseFragment<?>> F add(F fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        return fragment;
    }

    /**
     * The fragment's presenter is of the given class, attached to it, with a model built around
     * the fragment and holding the AppComponent's UserApiService.
     */
    private Object assertInjected(BaseFragment<?> fragment, Class<?> presenterClass) throws Exception {
        // Returns the presenter so callers can check further fields on it.
        Object presenter = field(add(fragment), "mPresenter");
        assertEquals(presenterClass, presenter.getClass());
        // SecurityHomePresenter exposes its model as the goldCoinModel field instead of mModel,
        // hence the special case.
        Object model = presenter instanceof SecurityHomePresenter
                ? ((SecurityHomePresenter) presenter).goldCoinModel : field(presenter, "mModel");
        assertSame(fragment, field(model, "mFragment"));
        assertSame(appComponent.getApiUserService(), field(model, "mService"));
        return presenter;
    }

    @Test
    public void eachFragmentGetsItsPresenterAndModel() throws Exception {
        assertInjected(new QQImgFragment(), QQImgPresenter.class);
        assertInjected(new QQVideoFragment(), QQVideoPresenter.class);
        assertInjected(new WXImgCameraFragment(), WXImgCameraPresenter.class);
        assertInjected(new WXImgChatFragment(), WXCleanImgPresenter.class);
        assertInjected(new WXImgSaveListFragment(), WXCleanSaveListPresenter.class);
        assertInjected(new WXVideoCameraFragment(), WXVideoCameraPresenter.class);
        assertInjected(new WXVideoChatFragment(), WXCleanVideoPresenter.class);
        assertInjected(new WXVideoSaveListFragment(), WXVideoCleanSaveListPresenter.class);
        assertInjected(new WXFileFragment(), WXCleanFilePresenter.class);
        assertInjected(new MineFragment(), MinePresenter.class);
        assertInjected(new SecurityHomeFragment(), SecurityHomePresenter.class);
        // NewPlusCleanMainPresenter must also receive an mSPHelper.
        assertNotNull(field(assertInjected(new NewPlusCleanMainFragment(), NewPlusCleanMainPresenter.class), "mSPHelper"));
        CleanFragment cleanFragment = new CleanFragment();
        Object cleanPresenter = assertInjected(cleanFragment, CleanPresenter.class);
        assertNotNull(field(cleanFragment, "mSPHelper"));
        assertNotNull(field(cleanPresenter, "mSPHelper"));
        // CleanFragment and its presenter each get an mSPHelper, and the two are distinct
        // instances, not one shared object.
        assertNotSame(field(cleanFragment, "mSPHelper"), field(cleanPresenter, "mSPHelper"));
        // ScanFragment must be left with no presenter after being added.
        assertNull(field(add(new ScanFragment()), "mPresenter"));
    }

    @Test
    public void servicesAreOnePerComponentAndBuildersNeedEveryPart() {
        // Asking the same component twice yields the same service instance.
        assertSame(appComponent.getApiUserService(), appComponent.getApiUserService());
        // A second component built with its own modules gets a different service, so the sharing
        // is per component and not global.
        AppComponent other = DaggerAppComponent.builder().apiModule(new ApiModule("http://127.0.0.1/")).appModule(new AppModule()).build();
        assertNotSame(appComponent.getApiUserService(), other.getApiUserService());

        // Each Dagger builder throws IllegalStateException when one of its two parts is left out.
        // For the app component that is ApiModule or AppModule; for the fragment component it is
        // FragmentModule or the AppComponent dependency.
        assertThrows(IllegalStateException.class, () -> DaggerAppComponent.builder().appModule(new AppModule()).build());
        assertThrows(IllegalStateException.class, () -> DaggerAppComponent.builder().apiModule(new ApiModule("http://127.0.0.1/")).build());
        QQImgFragment fragment = new QQImgFragment();
        FragmentModule module = new FragmentModule(fragment);
        assertThrows(IllegalStateException.class, () -> DaggerFragmentComponent.builder().fragmentModule(module).build());
        assertThrows(IllegalStateException.class, () -> DaggerFragmentComponent.builder().appComponent(appComponent).build());
    }
}
