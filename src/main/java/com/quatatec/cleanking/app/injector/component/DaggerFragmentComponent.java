/*
 * Wires presenters and models into the app's fragments, using one RxFragment from a FragmentModule
 * and services read from a parent AppComponent. Each public inject method calls a private injectX
 * for the fragment, which asks a getX method for a new presenter. That presenter's injectX then
 * asks for a new model, and the model's injectX pulls the user API service from the AppComponent.
 * Control thus runs fragment, presenter, model, service. Only the RxFragment is shared between
 * them; the presenters, models and NoClearSPHelper objects are built anew on every call.
 */
package com.quatatec.cleanking.app.injector.component;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.quatatec.cleanking.app.injector.module.FragmentModule;
import com.quatatec.cleanking.app.injector.module.FragmentModule_ProvideFragmentFactory;
import com.quatatec.cleanking.base.BaseFragment_MembersInjector;
import com.quatatec.cleanking.base.RxPresenter_MembersInjector;
import com.quatatec.cleanking.ui.main.fragment.QQImgFragment;
import com.quatatec.cleanking.ui.main.fragment.QQVideoFragment;
import com.quatatec.cleanking.ui.main.fragment.WXImgCameraFragment;
import com.quatatec.cleanking.ui.main.fragment.WXImgChatFragment;
import com.quatatec.cleanking.ui.main.fragment.WXImgSaveListFragment;
import com.quatatec.cleanking.ui.main.fragment.WXVideoCameraFragment;
import com.quatatec.cleanking.ui.main.fragment.WXVideoChatFragment;
import com.quatatec.cleanking.ui.main.fragment.WXVideoSaveListFragment;
import com.quatatec.cleanking.ui.main.model.CleanMainModel;
import com.quatatec.cleanking.ui.main.model.CleanMainModelFactory;
import com.quatatec.cleanking.ui.main.model.CleanMainModelInjector;
import com.quatatec.cleanking.ui.main.presenter.QQImgPresenter;
import com.quatatec.cleanking.ui.main.presenter.QQImgPresenter_Factory;
import com.quatatec.cleanking.ui.main.presenter.QQVideoPresenter;
import com.quatatec.cleanking.ui.main.presenter.QQVideoPresenter_Factory;
import com.quatatec.cleanking.ui.main.presenter.WXCleanImgPresenter;
import com.quatatec.cleanking.ui.main.presenter.WXCleanImgPresenter_Factory;
import com.quatatec.cleanking.ui.main.presenter.WXCleanSaveListPresenter;
import com.quatatec.cleanking.ui.main.presenter.WXCleanSaveListPresenter_Factory;
import com.quatatec.cleanking.ui.main.presenter.WXCleanVideoPresenter;
import com.quatatec.cleanking.ui.main.presenter.WXCleanVideoPresenter_Factory;
import com.quatatec.cleanking.ui.main.presenter.WXImgCameraPresenter;
import com.quatatec.cleanking.ui.main.presenter.WXImgCameraPresenter_Factory;
import com.quatatec.cleanking.ui.main.presenter.WXVideoCameraPresenter;
import com.quatatec.cleanking.ui.main.presenter.WXVideoCameraPresenter_Factory;
import com.quatatec.cleanking.ui.main.presenter.WXVideoCleanSaveListPresenter;
import com.quatatec.cleanking.ui.main.presenter.WXVideoCleanSaveListPresenter_Factory;
import com.quatatec.cleanking.ui.newclean.fragment.CleanFragment;
import com.quatatec.cleanking.ui.newclean.fragment.CleanFragmentInjector;
import com.quatatec.cleanking.ui.newclean.fragment.MineFragment;
import com.quatatec.cleanking.ui.newclean.fragment.NewPlusCleanMainFragment;
import com.quatatec.cleanking.ui.newclean.fragment.ScanFragment;
import com.quatatec.cleanking.ui.newclean.model.GoldCoinModel;
import com.quatatec.cleanking.ui.newclean.model.ModelApiInjector;
import com.quatatec.cleanking.ui.newclean.model.NewMineModelFactory;
import com.quatatec.cleanking.ui.newclean.model.NewMineModelInjector;
import com.quatatec.cleanking.ui.newclean.model.NewScanModel;
import com.quatatec.cleanking.ui.newclean.model.NewScanModelFactory;
import com.quatatec.cleanking.ui.newclean.presenter.CleanPresenter;
import com.quatatec.cleanking.ui.newclean.presenter.CleanPresenterFactory;
import com.quatatec.cleanking.ui.newclean.presenter.CleanPresenterInjector;
import com.quatatec.cleanking.ui.newclean.presenter.MinePresenter;
import com.quatatec.cleanking.ui.newclean.presenter.MinePresenterFactory;
import com.quatatec.cleanking.ui.newclean.presenter.NewPlusCleanMainPresenter;
import com.quatatec.cleanking.ui.newclean.presenter.NewPlusCleanMainPresenterFactory;
import com.quatatec.cleanking.ui.newclean.presenter.NewPlusCleanPresenterInjector;
import com.quatatec.cleanking.ui.securitycenter.SecurityHomeFragment;
import com.quatatec.cleanking.ui.securitycenter.presenter.SecurityHomePresenter;
import com.quatatec.cleanking.ui.securitycenter.presenter.SecurityHomePresenterFactory;
import com.quatatec.cleanking.ui.securitycenter.presenter.SecurityHomePresenterInjector;
import com.quatatec.cleanking.ui.tool.wechat.fragment.WXFileFragment;
import com.quatatec.cleanking.ui.tool.wechat.presenter.WXCleanFilePresenter;
import com.quatatec.cleanking.ui.tool.wechat.presenter.WXCleanFilePresenterFactory;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Memoised by DoubleCheck in initialize, so every model built by this component wraps the same
   * fragment instance.
   */
  private Provider<RxFragment> provideFragmentProvider;

  /**
   * Parent graph, asked again each time a model needs the user API service; this component keeps
   * no copy of that service.
   */
  private final AppComponent appComponent;

  private DaggerFragmentComponent(FragmentModule fragmentModuleParam, AppComponent appComponentParam) {

    // Stored before initialize runs; only the fragment module is used during initialization, and
    // the app component is used later, on each lookup.
    this.appComponent = appComponentParam;
    initialize(fragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private NewScanModel getNewScanModel() {
    // The model is built around the shared fragment, then given the user API service. Each call
    // yields a new NewScanModel, so the main-screen presenter and the clean presenter never share
    // one.
    return injectNewScanModel(NewScanModelFactory.create(provideFragmentProvider.get()));
  }

  private NewPlusCleanMainPresenter getNewPlusCleanMainPresenter() {
    // The presenter is created with no arguments; its model and its NoClearSPHelper are set
    // afterwards by injectNewPlusCleanMainPresenter.
    return injectNewPlusCleanMainPresenter(NewPlusCleanMainPresenterFactory.create());
  }

  private CleanPresenter getCleanPresenter() {
    return injectCleanPresenter(CleanPresenterFactory.create());
  }

  private CleanMainModel getCleanMainModel() {
    // Nine presenters below take a CleanMainModel, and each receives its own, built by a separate
    // call here around the shared fragment.
    return injectCleanMainModel(CleanMainModelFactory.create(provideFragmentProvider.get()));
  }

  private WXCleanSaveListPresenter getWXCleanSaveListPresenter() {
    // Presenters from a _Factory.newInstance take no constructor arguments; the model is the only
    // member this component sets on them, in the matching inject method.
    return injectWXCleanSaveListPresenter(WXCleanSaveListPresenter_Factory.newInstance());
  }

  private WXImgCameraPresenter getWXImgCameraPresenter() {
    return injectWXImgCameraPresenter(WXImgCameraPresenter_Factory.newInstance());
  }

  private WXCleanImgPresenter getWXCleanImgPresenter() {
    return injectWXCleanImgPresenter(WXCleanImgPresenter_Factory.newInstance());
  }

  private WXVideoCleanSaveListPresenter getWXVideoCleanSaveListPresenter() {
    return injectWXVideoCleanSaveListPresenter(WXVideoCleanSaveListPresenter_Factory.newInstance());
  }

  private WXCleanVideoPresenter getWXCleanVideoPresenter() {
    return injectWXCleanVideoPresenter(WXCleanVideoPresenter_Factory.newInstance());
  }

  private WXVideoCameraPresenter getWXVideoCameraPresenter() {
    return injectWXVideoCameraPresenter(WXVideoCameraPresenter_Factory.newInstance());
  }

  private WXCleanFilePresenter getWXCleanFilePresenter() {
    // Uses create() instead of newInstance() but is handled like the others: no arguments, with
    // the model injected afterwards.
    return injectWXCleanFilePresenter(WXCleanFilePresenterFactory.create());
  }

  private QQImgPresenter getQQImgPresenter() {
    return injectQQImgPresenter(QQImgPresenter_Factory.newInstance());
  }

  private QQVideoPresenter getQQVideoPresenter() {
    return injectQQVideoPresenter(QQVideoPresenter_Factory.newInstance());
  }

  /**
   * Like the other models, built around the shared fragment.
   */
  private GoldCoinModel getGoldCoinModel() {
    // NewMineModelFactory is what yields the GoldCoinModel here; MinePresenter and
    // SecurityHomePresenter each get a separate one.
    return injectGoldCoinModel(NewMineModelFactory.create(provideFragmentProvider.get()));
  }

  private MinePresenter getMinePresenter() {
    return injectMinePresenter(MinePresenterFactory.create());
  }

  private SecurityHomePresenter getSecurityHomePresenter() {
    return injectSecurityHomePresenter(SecurityHomePresenterFactory.create());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FragmentModule fragmentModuleParam, final AppComponent appComponentParam){
    // DoubleCheck makes FragmentModule's provision run once, on the first get(), and every later
    // get() return that same fragment; without it the module would be called again for each model.
    this.provideFragmentProvider = DoubleCheck.provider(FragmentModule_ProvideFragmentFactory.create(fragmentModuleParam));
  }

  @Override
  public RxFragment getFragment() {
    // Returns the memoised fragment, the same object that the models receive.
    return provideFragmentProvider.get();
  }

  @Override
  public void inject(NewPlusCleanMainFragment fragment) {
    // For example, this call runs injectNewPlusCleanMainFragment, then
    // getNewPlusCleanMainPresenter, then injectNewPlusCleanMainPresenter, then getNewScanModel.
    // That last step takes the fragment from the provider and the service from appComponent.
    injectNewPlusCleanMainFragment(fragment);
  }

  @Override
  public void inject(CleanFragment fragment) {
    injectCleanFragment(fragment);
  }

  @Override
  public void inject(ScanFragment scanFragment) {
  }

  @Override
  public void inject(WXImgSaveListFragment fragment) {
    injectWXImgSaveListFragment(fragment);
  }

  @Override
  public void inject(WXImgCameraFragment fragment) {
    injectWXImgCameraFragment(fragment);
  }

  @Override
  public void inject(WXImgChatFragment fragment) {
    injectWXImgChatFragment(fragment);
  }

  @Override
  public void inject(WXVideoSaveListFragment fragment) {
    injectWXVideoSaveListFragment(fragment);
  }

  @Override
  public void inject(WXVideoChatFragment fragment) {
    injectWXVideoChatFragment(fragment);
  }

  @Override
  public void inject(WXVideoCameraFragment fragment) {
    injectWXVideoCameraFragment(fragment);
  }

  @Override
  public void inject(WXFileFragment fragment) {
    injectWXFileFragment(fragment);
  }

  @Override
  public void inject(QQImgFragment fragment) {
    injectQQImgFragment(fragment);
  }

  @Override
  public void inject(QQVideoFragment fragment) {
    injectQQVideoFragment(fragment);
  }

  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  @Override
  public void inject(SecurityHomeFragment fragment) {
    injectSecurityHomeFragment(fragment);
  }

  private NewScanModel injectNewScanModel(NewScanModel instance) {
    // A null from the parent's getApiUserService is not allowed: checkNotNull throws
    // NullPointerException with this message, and ModelApiInjector never runs.
    ModelApiInjector.inject(instance, Preconditions.checkNotNull(appComponent.getApiUserService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NewPlusCleanMainPresenter injectNewPlusCleanMainPresenter(NewPlusCleanMainPresenter instance) {
    // The model is set through the RxPresenter members injector first, and then the
    // NoClearSPHelper through the presenter's own injector. Both are new objects for this
    // presenter alone.
    RxPresenter_MembersInjector.injectMModel(instance, getNewScanModel());
    NewPlusCleanPresenterInjector.inject(instance, new NoClearSPHelper());
    return instance;
  }

  private NewPlusCleanMainFragment injectNewPlusCleanMainFragment(NewPlusCleanMainFragment instance) {
    // Building the presenter here pulls in the whole chain of presenter, NewScanModel, shared
    // fragment and user API service.
    BaseFragment_MembersInjector.injectMPresenter(instance, getNewPlusCleanMainPresenter());
    return instance;
  }

  private CleanPresenter injectCleanPresenter(CleanPresenter instance) {
    RxPresenter_MembersInjector.injectMModel(instance, getNewScanModel());
    // This NoClearSPHelper is separate from the one that injectCleanFragment gives the
    // CleanFragment, so the fragment and its presenter hold different instances.
    CleanPresenterInjector.inject(instance, new NoClearSPHelper());
    return instance;
  }

  private CleanFragment injectCleanFragment(CleanFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getCleanPresenter());
    // The presenter is set before the NoClearSPHelper; both are fresh objects for this fragment.
    CleanFragmentInjector.inject(instance, new NoClearSPHelper());
    return instance;
  }

  private CleanMainModel injectCleanMainModel(CleanMainModel instance) {
    // The same non-null rule as in injectNewScanModel applies; each CleanMainModel receives the
    // service through CleanMainModelInjector.
    CleanMainModelInjector.inject(instance, Preconditions.checkNotNull(appComponent.getApiUserService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private WXCleanSaveListPresenter injectWXCleanSaveListPresenter(WXCleanSaveListPresenter instance) {
    // This injector fills only the model field, with its own new CleanMainModel. The eight similar
    // presenter injectors below, from WXImgCamera through QQVideo, do the same.
    RxPresenter_MembersInjector.injectMModel(instance, getCleanMainModel());
    return instance;
  }

  private WXImgSaveListFragment injectWXImgSaveListFragment(WXImgSaveListFragment instance) {
    // Each fragment injector sets the presenter through BaseFragment's members injector, and that
    // call triggers the build of the presenter and its model.
    BaseFragment_MembersInjector.injectMPresenter(instance, getWXCleanSaveListPresenter());
    return instance;
  }

  private WXImgCameraPresenter injectWXImgCameraPresenter(WXImgCameraPresenter instance) {
    RxPresenter_MembersInjector.injectMModel(instance, getCleanMainModel());
    return instance;
  }

  private WXImgCameraFragment injectWXImgCameraFragment(WXImgCameraFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getWXImgCameraPresenter());
    return instance;
  }

  private WXCleanImgPresenter injectWXCleanImgPresenter(WXCleanImgPresenter instance) {
    RxPresenter_MembersInjector.injectMModel(instance, getCleanMainModel());
    return instance;
  }

  private WXImgChatFragment injectWXImgChatFragment(WXImgChatFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getWXCleanImgPresenter());
    return instance;
  }

  private WXVideoCleanSaveListPresenter injectWXVideoCleanSaveListPresenter(WXVideoCleanSaveListPresenter instance) {
    RxPresenter_MembersInjector.injectMModel(instance, getCleanMainModel());
    return instance;
  }

  private WXVideoSaveListFragment injectWXVideoSaveListFragment(WXVideoSaveListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getWXVideoCleanSaveListPresenter());
    return instance;
  }

  private WXCleanVideoPresenter injectWXCleanVideoPresenter(WXCleanVideoPresenter instance) {
    RxPresenter_MembersInjector.injectMModel(instance, getCleanMainModel());
    return instance;
  }

  private WXVideoChatFragment injectWXVideoChatFragment(WXVideoChatFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getWXCleanVideoPresenter());
    return instance;
  }

  private WXVideoCameraPresenter injectWXVideoCameraPresenter(WXVideoCameraPresenter instance) {
    RxPresenter_MembersInjector.injectMModel(instance, getCleanMainModel());
    return instance;
  }

  private WXVideoCameraFragment injectWXVideoCameraFragment(WXVideoCameraFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getWXVideoCameraPresenter());
    return instance;
  }

  private WXCleanFilePresenter injectWXCleanFilePresenter(WXCleanFilePresenter instance) {
    RxPresenter_MembersInjector.injectMModel(instance, getCleanMainModel());
    return instance;
  }

  private WXFileFragment injectWXFileFragment(WXFileFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getWXCleanFilePresenter());
    return instance;
  }

  private QQImgPresenter injectQQImgPresenter(QQImgPresenter instance) {
    RxPresenter_MembersInjector.injectMModel(instance, getCleanMainModel());
    return instance;
  }

  private QQImgFragment injectQQImgFragment(QQImgFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getQQImgPresenter());
    return instance;
  }

  private QQVideoPresenter injectQQVideoPresenter(QQVideoPresenter instance) {
    RxPresenter_MembersInjector.injectMModel(instance, getCleanMainModel());
    return instance;
  }

  private QQVideoFragment injectQQVideoFragment(QQVideoFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getQQVideoPresenter());
    return instance;
  }

  private GoldCoinModel injectGoldCoinModel(GoldCoinModel instance) {
    // GoldCoinModel receives the user API service twice, once through ModelApiInjector and once
    // through NewMineModelInjector. Each call asks the AppComponent again, and each result must be
    // non-null or a NullPointerException is thrown.
    ModelApiInjector.inject(instance, Preconditions.checkNotNull(appComponent.getApiUserService(), "Cannot return null from a non-@Nullable component method"));
    NewMineModelInjector.inject(instance, Preconditions.checkNotNull(appComponent.getApiUserService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MinePresenter injectMinePresenter(MinePresenter instance) {
    // The model goes into the same RxPresenter field that the clean presenters use, with a
    // GoldCoinModel in place of a CleanMainModel.
    RxPresenter_MembersInjector.injectMModel(instance, getGoldCoinModel());
    return instance;
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMinePresenter());
    return instance;
  }

  private SecurityHomePresenter injectSecurityHomePresenter(SecurityHomePresenter instance) {
    // This presenter is handed its GoldCoinModel by SecurityHomePresenterInjector, not by the
    // RxPresenter model injector used by the other presenters.
    SecurityHomePresenterInjector.inject(instance, getGoldCoinModel());
    return instance;
  }

  private SecurityHomeFragment injectSecurityHomeFragment(SecurityHomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getSecurityHomePresenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private FragmentModule fragmentModule;

    private Builder() {
    }

    public FragmentComponent build() {
      // The fragment module is checked before the app component; if either is unset,
      // checkBuilderRequirement throws IllegalStateException.
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFragmentComponent(fragmentModule, appComponent);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null is rejected at once with NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }
  }
}
