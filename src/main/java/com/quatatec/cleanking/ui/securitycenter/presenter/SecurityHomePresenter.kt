/*
 * Drives the security home screen from ad switches that init reads once. Each of the three feed
 * slots either loads an ad into its container or hides it, and the camera and red-packet actions
 * may first play a rewarded video. Item clicks go to the data model and are always followed by a
 * recommend-bar refresh, so the bar shows the model's state after each action. A fully watched
 * red-packet video starts a two-step network chain: fetch the bubble config, take its entry for
 * location 10, award that gold count and show the result dialog. Every ad and reward path first
 * returns early when the view's activity is null.
 */
package com.quatatec.cleanking.ui.securitycenter.presenter

import android.view.View
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.quatatec.cleanking.R
import com.quatatec.cleanking.base.AppHolder
import com.quatatec.cleanking.base.BaseView
import com.quatatec.cleanking.ad.AdLoader
import com.quatatec.cleanking.ad.SimpleAdCallback2
import com.quatatec.cleanking.ad.callback.ContainerAdCallback
import com.quatatec.cleanking.ui.main.bean.BubbleCollected
import com.quatatec.cleanking.ui.main.bean.BubbleConfig
import com.quatatec.cleanking.ui.newclean.model.GoldCoinModel
import com.quatatec.cleanking.ui.newclean.util.RequestUserInfoUtil
import com.quatatec.cleanking.ui.securitycenter.SecurityHomeFragment
import com.quatatec.cleanking.ui.securitycenter.util.SecurityLogger
import com.quatatec.cleanking.ui.securitycenter.util.SecurityStatsReporter
import com.quatatec.cleanking.ui.securitycenter.contract.SecurityHomeContract
import com.quatatec.cleanking.ui.securitycenter.model.SecurityHomeDataModel
import com.quatatec.cleanking.utils.net.Common3Subscriber
import com.quatatec.cleanking.utils.net.RxUtil
import com.quatatec.cleanking.utils.update.PreferenceUtil
import com.quatatec.common.utils.ToastUtils2
import com.quatatec.unitionadbase.model.AdInfoModel

import javax.inject.Inject

import kotlin.jvm.JvmField

/**
 * Built by injection with no arguments; goldCoinModel is injected into its field, while the view
 * arrives later through attachView.
 */
class SecurityHomePresenter @Inject constructor() : SecurityHomeContract.Presenter {

    /**
     * Lateinit, so any method that reads the view before a non-null fragment is attached throws,
     * including isViewDetached.
     */
    lateinit var view: SecurityHomeContract.SecurityHomeView
    /**
     * Holds the state behind the recommend bar and the item handlers; it is created with the
     * presenter rather than injected.
     */
    var dataModel: SecurityHomeDataModel = SecurityHomeDataModel.create()

    /**
     * All five switches start false, so until loadAdSwitches runs every ad path takes its closed
     * branch: feed containers are hidden, the camera goes straight to detection and the red packet
     * only shows a toast.
     */
    private var isFeedAdv1Open = false
    private var isFeedAdv2Open = false
    private var isFeedAdv3Open = false
    private var isCameraAdvOpen = false
    private var isPacketAdvOpen = false

    override fun attachView(view: BaseView?) {
        // The nullable cast lets a null view through to attachFragment, while a non-null view of
        // any other type throws ClassCastException.
        attachFragment(view as SecurityHomeFragment?)
    }

    fun attachFragment(fragment: SecurityHomeFragment?) {
        // A null fragment leaves any earlier view in place instead of clearing it.
        if (fragment != null) {
            view = fragment
        }
    }

    override fun detachView() {
    }

    override fun init() {
        // Must run before loadFeedAds, openCameraDetection or openPacketDetection, since those
        // read the flags set here.
        loadAdSwitches()
    }

    /**
     * 加载广告开关状态
     */
    fun loadAdSwitches() {
        // The three feed slots share one page key and differ only by position key; the camera and
        // red-packet videos below share a second page key in the same way.
        isFeedAdv1Open = AppHolder.getInstance().checkAdSwitch("page_security_home_feed_adv_gj_3.4.0", "advert_position_advert1")
        isFeedAdv2Open = AppHolder.getInstance().checkAdSwitch("page_security_home_feed_adv_gj_3.4.0", "advert_position_advert2")
        isFeedAdv3Open = AppHolder.getInstance().checkAdSwitch("page_security_home_feed_adv_gj_3.4.0", "advert_position_advert3")

        isCameraAdvOpen = AppHolder.getInstance().checkAdSwitch("page_security_home_video_adv_gj_3.4.0", "advert_position_advert1")
        isPacketAdvOpen = AppHolder.getInstance().checkAdSwitch("page_security_home_video_adv_gj_3.4.0", "advert_position_advert2")

        SecurityLogger.log("============ 信息广告开关：======================")
        SecurityLogger.log("isOpenOne=${isFeedAdv1Open}")
        SecurityLogger.log("isOpenTwo=${isFeedAdv2Open}")
        SecurityLogger.log("isOpenTwo=${isFeedAdv3Open}")
        SecurityLogger.log("isCameraAdvOpen=${isCameraAdvOpen}")
        SecurityLogger.log("isPacketAdvOpen=${isPacketAdvOpen}")
    }

    /**
     * 刷新推荐条状态
     */
    override fun refreshRecommendBar() {
        dataModel.refresh()
        val requestData = dataModel.getRecommendBarData()
        // When getRecommendBarData returns null the bar is hidden, so a model with nothing to
        // recommend clears the bar instead of leaving stale data.
        requestData?.let { view.setRecommendBarViewData(it) } ?: view.inVisibleRecommendBarView()
    }

    /**
     * 点击各item时的处理
     */
    override fun handleItemClick(code: String) {
        // Two codes map to each handler, one plain and one with the rcm prefix; unknown codes
        // change nothing but still fall through to the refresh.
        when (code) {
            "item_wifi" -> dataModel.handleWifiItem()
            "item_rcm_wifi" -> dataModel.handleWifiItem()
            "item_rcm_pay" -> dataModel.handlePayItem()
            "item_rcm_account" -> dataModel.handleAccountItem()
            "item_pay" -> dataModel.handlePayItem()
            "item_account" -> dataModel.handleAccountItem()
        }
        // Runs for every code, so the bar always reflects the model after the click was handled.
        refreshRecommendBar()
    }

    /**
     * 加载信息流广告
     */
    override fun loadFeedAds() {
        // The three slots load independently; a closed or hidden slot does not stop the others.
        loadPosition1Adv()
        loadPosition2Adv()
        loadPosition3Adv()
    }

    fun loadPosition1Adv() {
        // The container is hidden both when the switch is off and when the activity is gone, so an
        // empty slot never stays visible.
        if (!isFeedAdv1Open || isViewDetached()) {
            view.position1AdvContainer.visibility = View.GONE
            return
        }

        // Reported before the load request, so the count reflects attempts whether or not an ad
        // fills.
        SecurityStatsReporter.reportFeedAdv1()
        // The slot's ad id comes from the same page and position keys as its switch;
        // ContainerAdCallback is given the container with no overrides.
        AdLoader.loadAd(view.activity, AppHolder.getInstance().getMidasAdId("page_security_home_feed_adv_gj_3.4.0", "advert_position_advert1"), object : ContainerAdCallback(view.position1AdvContainer) {

        })
    }

    fun loadPosition2Adv() {
        if (!isFeedAdv2Open || isViewDetached()) {
            view.position2AdvContainer.visibility = View.GONE
            return
        }

        SecurityStatsReporter.reportFeedAdv2()
        AdLoader.loadAd(view.activity, AppHolder.getInstance().getMidasAdId("page_security_home_feed_adv_gj_3.4.0", "advert_position_advert2"), object : ContainerAdCallback(view.position2AdvContainer) {

        })
    }

    fun loadPosition3Adv() {
        if (!isFeedAdv3Open || isViewDetached()) {
            view.position3AdvContainer.visibility = View.GONE
            return
        }

        SecurityStatsReporter.reportFeedAdv3()
        AdLoader.loadAd(view.activity, AppHolder.getInstance().getMidasAdId("page_security_home_feed_adv_gj_3.4.0", "advert_position_advert3"), object : ContainerAdCallback(view.position3AdvContainer) {

        })
    }

    /**
     * 打开摄像头检测
     */
    override fun openCameraDetection() {
        if (isViewDetached()) return
        // The video plays only when the switch is on and
        // PreferenceUtil.getCameraScanDetectionTime() returns true; otherwise the user goes
        // straight to detection with no ad.
        if (isCameraAdvOpen && PreferenceUtil.getCameraScanDetectionTime()) {
            loadCameraVideoAd()
        } else {
            view.goCameraDetectionView()
        }
    }

    private fun loadCameraVideoAd() {
        if (isViewDetached()) return
        SecurityStatsReporter.reportCameraVideoAd()

        val advId = AppHolder.getInstance().getMidasAdId("page_security_home_video_adv_gj_3.4.0", "advert_position_advert1")
        SecurityLogger.log("loadCameraVideoAdv 广告位id=" + advId)

        // A load error still opens detection, so a failed ad never blocks the feature; closing a
        // video before it completes leaves the user on the home screen.
        AdLoader.loadAd(view.activity, advId, object : SimpleAdCallback2() {
            override fun onAdLoadError(errorCode: String?, errorMsg: String?) {
                super.onAdLoadError(errorCode, errorMsg)
                SecurityLogger.log("摄像头广告加载失败 " + errorCode)
                view.goCameraDetectionView()
            }

            override fun onAdClose(adInfo: AdInfoModel?, isComplete: Boolean) {
                super.onAdClose(adInfo, isComplete)
                if (isComplete) {
                    view.goCameraDetectionView()
                }
            }

        })
    }

    /**
     * 加载红包激励视频
     */
    override fun openPacketDetection() {
        if (isViewDetached()) return
        // With the switch off the user sees the same toast text as on a video load error.
        if (isPacketAdvOpen) {
            loadPacketVideoAd()
        } else {
            ToastUtils2.showToast("网络异常")
        }
    }

    private fun loadPacketVideoAd() {
        if (isViewDetached()) return
        SecurityStatsReporter.reportPacketVideoAd()
        val advId = AppHolder.getInstance().getMidasAdId("page_security_home_video_adv_gj_3.4.0", "advert_position_advert2")
        SecurityLogger.log("loadPacketVideoAdv 广告位id=" + advId)

        AdLoader.loadAd(view.activity, advId, object : SimpleAdCallback2() {
            override fun onAdLoadError(errorCode: String?, errorMsg: String?) {
                super.onAdLoadError(errorCode, errorMsg)
                ToastUtils2.showToast("网络异常")
                SecurityLogger.log("loadPacketVideoAdv 红包激励视频加载失败" + errorMsg)
            }

            // Only a fully watched video earns coins; an early close ends the flow without a
            // network call.
            override fun onAdClose(adInfo: AdInfoModel?, isComplete: Boolean) {
                super.onAdClose(adInfo, isComplete)
                if (isComplete) {
                    getGoldCoin()
                }
            }

        })
    }

    /**
     * =========================== Network Related ===========================
     * =======================================================================
     */
    @Inject
    @JvmField
    var goldCoinModel: GoldCoinModel? = null

    fun getGoldCoin() {
        if (isViewDetached()) return
        SecurityLogger.log("getGoldCoin() 红包激励视屏请求加金币数接口")
        // If injection has not set goldCoinModel, the safe call skips the request with no message.
        goldCoinModel?.getGoldCoin(object : Common3Subscriber<BubbleConfig>() {
            override fun getData(data: BubbleConfig?) {
                handleBubbleConfig(data)
            }

            override fun showExtraOp(code: String, message: String) {
                ToastUtils2.showMessage(message)
            }

            override fun showExtraOp(message: String) {
            }

            override fun netConnectError() {
                ToastUtils2.showMessageRes(R.string.notwork_error)
            }

            fun handleBubbleConfig(bubbleConfig: BubbleConfig?) {
                SecurityLogger.log("getGoldCoin() 接口获取成功")
                // The loop takes the first entry whose locationNum is 10; for entries [3, 10, 10]
                // the second one's goldCount is used, and with no 10 nothing is awarded.
                if (bubbleConfig != null && bubbleConfig.data.size > 0) {
                    for (item: BubbleConfig.DataBean in bubbleConfig.data) {
                        SecurityLogger.log("getGoldCoin() 循环遍历广告位: " + item.locationNum)
                        if (item.locationNum == 10) {
                            SecurityLogger.log(
                                    "getGoldCoin() 找到对应红包10的广告位，添加金币数量为"
                                            + item.goldCount
                            )
                            addGoldCoin(item.goldCount)
                            break
                        }
                    }
                } else {
                    SecurityLogger.log("getGoldCoin() bubbleConfig 返回为空")
                }
            }

        }, RxUtil.rxSchedulerHelper(view.activity as RxAppCompatActivity))
    }

    private fun addGoldCoin(goldCount: Int) {
        // A gold count of 0 skips the award request entirely.
        if (goldCount == 0 || isViewDetached()) return
        SecurityLogger.log("addGoldCoin() 红包激励视屏开始加金币")
        // The trailing 10 passed to addGoldCoin is the same value matched against locationNum in
        // getGoldCoin.
        goldCoinModel?.addGoldCoin(object : Common3Subscriber<BubbleCollected>() {
            override fun getData(data: BubbleCollected?) {
                handleCollected(data)
            }

            override fun showExtraOp(code: String, message: String) {
                ToastUtils2.showMessage(message)
            }

            override fun showExtraOp(message: String) {
            }

            override fun netConnectError() {
                ToastUtils2.showMessageRes(R.string.notwork_error)
            }

            fun handleCollected(bubbleCollected: BubbleCollected?) {
                // User coin info is refreshed after any successful reply, even when the body is
                // null and no dialog is shown.
                RequestUserInfoUtil.getUserCoinInfo()
                SecurityLogger.log("addGoldCoin() 红包激励视屏开始加金币接口成功，添加数量为：" + goldCount + "  bubbleConfig==null? " + (bubbleCollected == null))
                if (bubbleCollected != null) {
                    view.showGoldCoinDialog(bubbleCollected)
                }
            }

        }, RxUtil.rxSchedulerHelper(view.activity as RxAppCompatActivity), 10)
    }

    /**
     * =========================== Util ===========================
     * =============================================================
     */

    fun isViewDetached(): Boolean {
        // Detached means the view's activity is null; the view property itself must already be
        // set.
        return view.activity == null
    }

    /**
     * Reports only the camera switch read at init, not the stored detection-time check used in
     * openCameraDetection.
     */
    override fun hasCameraAdv(): Boolean {
        return isCameraAdvOpen
    }

    override fun onResume() {
    }

    override fun onPause() {
    }
}
