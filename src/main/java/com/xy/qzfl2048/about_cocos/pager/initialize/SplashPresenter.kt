/*
 * Runs the splash flow, gating it on an advertising ID, a UI status request and a permission check
 * before login and navigation. startFlow either shows the permission notice or fetches the OAID.
 * Once the OAID is cached, fetched, timed out or skipped, proceedAfterOaid waits for an
 * AdController callback and then requests the UI status. UiStatusCallback passes the result to
 * checkPermission, which either calls onPrivacyAgreed directly or asks the view for permission.
 * After that, initAppState sets up tracking, ads and login, and registration or config ends in a
 * delayed choice between login and the main game.
 */
package com.xy.qzfl2048.about_cocos.pager.initialize

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.android.base.application.BaseApp
import com.android.base.helper.LaunchTimer
import com.android.base.helper.LogUtil
import com.android.base.helper.NotificationHelper
import com.android.base.helper.Pref
import com.android.base.net.exception.ApiException
import com.android.base.util.StringUtil
import com.xy.qzfl2048.ad.AdController
import com.xy.qzfl2048.application.App
import com.xy.qzfl2048.component.service.InitializeService
import com.xy.qzfl2048.config.sync.ConfigSync
import com.xy.qzfl2048.core.helper.AppState
import com.xy.qzfl2048.core.helper.SplashAds
import com.xy.qzfl2048.core.helper.stat.EventLogger
import com.xy.qzfl2048.data.AppData
import com.xy.qzfl2048.device.oaid.OaidProvider
import com.xy.qzfl2048.net.observer.ApiObserver
import com.xy.qzfl2048.net.repository.AccessKeyRepository
import com.xy.qzfl2048.net.repository.ConfigRepository
import com.xy.qzfl2048.net.repository.UiStatusRepository
import com.xy.qzfl2048.remote.model.VmAccessKey
import com.xy.qzfl2048.remote.model.VmConf
import com.xy.qzfl2048.util.ErrorReporter
import com.xy.qzfl2048.util.PermissionState
import java.util.concurrent.atomic.AtomicBoolean

class SplashPresenter : SplashBasePresenter(), SplashAds.SplashCallback {

    /**
     * A main-looper handler for the 500 ms OAID timeout, so the same instance can cancel it later.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * oaidReady is set when an OAID result arrives, and oaidTimedOut is set when the timeout fires
     * first; each side checks the other's flag before proceeding.
     */
    private val oaidReady = AtomicBoolean(false)
    private val oaidTimedOut = AtomicBoolean(false)
    /**
     * Kept as a single instance so that removeCallbacks cancels the same runnable that was posted.
     */
    private val oaidTimeoutRunnable = Runnable { onOaidTimeout(this) }

    private fun fetchUiStatus() {
        UiStatusRepository.fetch().subscribe(
            UiStatusCallback(
                Bundle(),
                this,
                disposables
            )
        )
    }

    fun checkPermission(forceRequest: Boolean) {
        LogUtil.log("展示==", "${AppState.isSilentMode()}==${AppState.isOcpcChannel()}", "ocpc", AdController.isOcpcMode())
        // Reads as (OCPC channel without OCPC mode) or (vivo with OCPC active) or blocked or
        // silent. Any of these skips the request and continues as if privacy was declined. On the
        // OCPC channel the request is never forced.
        if (AppState.isOcpcChannel() && !AdController.isOcpcMode() || AppState.isVivo() && AdController.isOcpcActive() || AppState.isBlocked() || AppState.isSilentMode()) {
            onPrivacyAgreed(false)
        } else {
            view!!.applyForPermission(if (AppState.isOcpcChannel()) false else forceRequest)
        }
    }

    override fun startFlow() {
        if (PermissionState.isHit()) {
            view!!.showPermissionHit()
        } else {
            fetchOaid()
        }
    }

    /**
     * In restricted state the agreement is not saved, but initialisation still runs.
     */
    override fun onPrivacyAgreed(agreed: Boolean) {
        if (!AppState.isRestricted()) {
            savePrivacyAgreement(agreed)
        }
        initAppState()
    }

    /**
     * Tracking is enabled only when not restricted, and open_times rises in both modes, e.g. 2
     * becomes 3. Silent mode skips launch logging, the delayed init service and splash ads.
     * Otherwise ads load unless the app is blocked or is vivo with OCPC active.
     */
    private fun initAppState() {
        AppData.setTrackingEnabled(!AppState.isRestricted())
        LaunchTimer.launchTime = System.currentTimeMillis()
        val openTimes = Pref.getInt("open_times")
        Pref.editor().putInt("open_times", openTimes + 1).apply()
        App.setShowLog(Pref.getBoolean("isShowAppLog", false))
        if (!AppState.isSilentMode()) {
            EventLogger.onLaunch()
            EventLogger.logState("通知开启状态", if (NotificationHelper.isEnabled()) "开" else "关")
            Handler().postDelayed({ startInitService() }, 3000)
            if (!AppState.isBlocked() && (!AppState.isVivo() || !AdController.isOcpcActive())) {
                SplashAds.register(this)
                SplashAds.startLoad()
            }
            checkLoginState()
        } else {
            checkLoginState()
        }
    }

    private fun checkLoginState() {
        if (StringUtil.isEmpty(App.user().userId)) {
            registerUser(0)
        } else {
            loadRemoteConfig(false)
        }
    }

    /**
     * One retry follows the first failure, the second failure logs out, and each failure is
     * reported with its attempt. A success without a key logs out but still loads config with
     * navigateToMain true.
     */
    private fun registerUser(attempt: Int) {
        AccessKeyRepository.fetch().subscribe(object : ApiObserver<VmAccessKey>(disposables) {
            override fun onSuccess(data: VmAccessKey?) {
                data?.accessKey?.let {
                    App.user().setAccessKey(it).save()
                }
                if (data?.accessKey == null) {
                    logoutUser()
                }
                LogUtil.log("登录状态==" + App.user().userId + "==" + data?.accessKey)
                loadRemoteConfig(true)
            }

            override fun onFailure(throwable: ApiException) {
                if (attempt == 0) {
                    registerUser(1)
                } else {
                    logoutUser()
                    super.onFailure(throwable)
                }
                ErrorReporter.report(Exception("register error " + attempt + ": " + throwable.displayMessage))
            }
        })
    }

    /**
     * Both outcomes reach showSplash and ConfigSync.sync, so a failed config request does not stop
     * startup.
     */
    private fun loadRemoteConfig(navigateToMain: Boolean) {
        ConfigRepository.fetch().subscribe(object : ApiObserver<VmConf>(disposables) {
            override fun onFailure(throwable: ApiException) {
                showSplash(navigateToMain)
                ConfigSync.sync()
            }

            override fun onSuccess(data: VmConf?) {
                val configFlag = applyConfig(data?.options)
                LogUtil.log("配置选项==" + configFlag)
                App.configRemb().setRemoteFlag(configFlag).commit()
                showSplash(navigateToMain)
                ConfigSync.sync()
            }
        })
    }

    private fun showSplash(navigateToMain: Boolean) {
        // The splash counter is read before navigation is scheduled and stored incremented, e.g. 0
        // becomes 1 on the first show.
        val splashTimes = Pref.getInt("showSplashTimes", 0)
        navigateAfterDelay(800, navigateToMain)
        Pref.editor().putInt("showSplashTimes", splashTimes + 1).apply()
        EventLogger.logEvent("启动图")
        if (!AppState.isRestricted()) {
            (BaseApp.instance() as App).startMainServices()
        }
    }

    override fun release() {
        SplashAds.release()
    }

    private fun fetchOaid() {
        val cached = Pref.getString("oaid", "")
        // A cached OAID, or a device that is neither Oppo nor vivo, proceeds without waiting. Only
        // Oppo and vivo with no cached value fetch it under a timeout.
        if (TextUtils.isEmpty(cached)) {
            if (AppState.isOppo() || AppState.isVivo()) {
                // Proceed anyway if the OAID has not arrived within 500 ms
                mainHandler.postDelayed(oaidTimeoutRunnable, 500)
                try {
                    OaidProvider.fetch { oaid -> onOaidResult(oaid, this) }
                } catch (e: Exception) {
                    // If the fetch throws, the timeout is dropped and the flow continues without the OAID.
                    e.printStackTrace()
                    mainHandler.removeCallbacks(oaidTimeoutRunnable)
                    proceedAfterOaid()
                }
            } else {
                EventLogger.log("OaidLock", "Not oppo/vivo oaid:$cached")
                proceedAfterOaid()
            }
        } else {
            EventLogger.log("OaidLock", "HasGet oaid:$cached")
            proceedAfterOaid()
        }
    }

    /**
     * Progress waits for an AdController callback, whose four arguments are ignored; only then is
     * the UI status requested.
     */
    private fun proceedAfterOaid() {
        AdController.addCallback { _, _, _, _ ->
            LogUtil.log("tag")
            fetchUiStatus()
        }
    }

    @Synchronized
    override fun navigateAfterDelay(delayMs: Long, navigateToMain: Boolean) {
        // Navigation runs after delayMs on the current thread's looper; showSplash passes 800 ms.
        Handler().postDelayed({ this.goToMainOrLogin(navigateToMain) }, delayMs)
    }

    /**
     * The main game is reached only when navigateToMain is false, a token exists and the user is
     * not anonymous. A fresh registration passes true, so it lands on login.
     */
    fun goToMainOrLogin(navigateToMain: Boolean) {
        if (!navigateToMain && !StringUtil.isEmpty(App.user().accessToken) && !App.isAnonymous()) {
            view!!.goMainGame()
        } else {
            view!!.goLogin(false)
        }
    }

    /**
     * A retry restarts the flow at the OAID step, not at the UI status request.
     */
    override fun onPermissionRetry() {
        fetchOaid()
    }

    override fun onLocationReceived(latitude: Double, longitude: Double, messageId: Boolean): Boolean {
        LogUtil.log("位置信息==" + latitude + "==" + longitude)
        return false
    }

    companion object {
        /**
         * With no result by 500 ms, this marks the timeout and proceeds. A result arriving at 700
         * ms then finds oaidTimedOut set and does not proceed again.
         */
        private fun onOaidTimeout(splashPresenter: SplashPresenter) {
            if (!splashPresenter.oaidReady.get()) {
                splashPresenter.oaidTimedOut.set(true)
                EventLogger.log("OaidLock", "500ms Timeout")
                splashPresenter.proceedAfterOaid()
            }
        }

        /**
         * With a result at 300 ms, the flow proceeds here. At 500 ms the timeout sees oaidReady
         * and does nothing.
         */
        private fun onOaidResult(oaid: String?, splashPresenter: SplashPresenter) {
            EventLogger.log("OaidLock", "Oaid get result:$oaid")
            splashPresenter.oaidReady.set(true)
            if (!splashPresenter.oaidTimedOut.get()) {
                splashPresenter.proceedAfterOaid()
            }
        }

        private fun startInitService() {
            InitializeService.start(BaseApp.instance())
        }
    }
}
