/*
 * Drives a cold-start splash screen from the first server call to navigation. startFlow requests a
 * UI status, and UiStatusCallbackV2 hands the result back to requestPermission, so the view either
 * shows the permission notice or asks for permission. Once onPrivacyAgreed runs, initApp records
 * launch data, starts splash ads and checks login. Login either registers a user and then loads
 * config, or loads config directly. Both config outcomes end in showSplash, which picks login or
 * the main game, and every request is tied to the shared disposables.
 */
package com.xy.qzfl2048.about_cocos.pager.initialize

import android.os.Bundle
import android.os.Handler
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
import com.xy.qzfl2048.core.helper.AuthHelper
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

class ColdStartPresenter : SplashBasePresenter(), SplashAds.SplashCallback {
    /**
     * A missing userId means no account exists yet, so an access key is requested first; a known
     * user goes straight to config with navigateToMain false.
     */
    private fun checkLoginState() {
        AdController.addCallback(TagLogger)
        if (StringUtil.isEmpty(App.user().userId)) {
            registerUser(0)
        } else {
            loadConfig(false)
        }
    }

    /**
     * The authorization listener only forwards each message to the event log, and it is attached
     * before the UI status request starts.
     */
    override fun startFlow() {
        EventLogger.onLaunch()
        AuthHelper.listen { message ->
            logAuthorization(message)
        }
        fetchUiStatus()
    }

    private fun fetchUiStatus() {
        UiStatusRepository.fetch().subscribe(
            UiStatusCallbackV2(
                Bundle(),
                this,
                disposables
            )
        )
    }

    /**
     * hasWriteback is the copyWrite flag chosen by UiStatusCallbackV2. The permission notice
     * appears only when that flag and PermissionState.isHit() are both true; otherwise permission
     * is requested with force true.
     */
    fun requestPermission(hasWriteback: Boolean) {
        if (isPermissionHit() && hasWriteback) {
            view!!.showPermissionHit()
        } else {
            view!!.applyForPermission(true)
        }
    }

    private fun isPermissionHit(): Boolean {
        return PermissionState.isHit()
    }

    override fun onLocationReceived(latitude: Double, longitude: Double, messageId: Boolean): Boolean {
        LogUtil.log("位置信息==" + latitude + "==" + longitude)
        return false
    }

    override fun onPrivacyAgreed(agreed: Boolean) {
        savePrivacyAgreement(agreed)
        initApp()
    }

    /**
     * The stored open_times count goes up by one, e.g. 4 becomes 5. OAID init failures are caught
     * and printed, so they cannot stop the rest of startup.
     */
    private fun initApp() {
        val openTimes = Pref.getInt("open_times")
        Pref.editor().putInt("open_times", openTimes + 1).apply()
        App.setShowLog(Pref.getBoolean("isShowAppLog", false))
        LaunchTimer.launchTime = System.currentTimeMillis()
        EventLogger.logState("通知开启状态", if (NotificationHelper.isEnabled()) "开" else "关")
        try {
            OaidProvider.init()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The init service starts 3000 ms later on the current thread's looper, after the rest of
        // initApp has already run.
        Handler().postDelayed({ startInitService() }, 3000)
        AppData.setTrackingEnabled(true)
        SplashAds.register(this)
        SplashAds.startLoad()
        checkLoginState()
    }

    /**
     * attempt is 0 on the first call and 1 on the single retry, so at most two requests go out.
     */
    private fun registerUser(attempt: Int) {
        AccessKeyRepository.fetch().subscribe(object : ApiObserver<VmAccessKey>(disposables) {
            override fun onSuccess(data: VmAccessKey?) {
                data?.accessKey?.let {
                    App.user().setAccessKey(
                        it
                    ).save()
                }
                // A response with no access key logs the user out, yet config still loads with
                // navigateToMain true, which leads to login.
                if (data?.accessKey == null) {
                    logoutUser()
                }
                LogUtil.log("登录状态==" + App.user().userId + "==" + data?.accessKey)
                loadConfig(true)
            }

            override fun onFailure(throwable: ApiException) {
                // Only the first failure retries. The second logs out and lets ApiObserver apply
                // its default failure handling. Both failures are reported with their attempt
                // number.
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
     * Success and failure both end in showSplash and ConfigSync.sync, so startup continues without
     * remote config. On success the flag from applyConfig is committed first.
     */
    private fun loadConfig(navigateToMain: Boolean) {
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
        navigateAfterDelay(800, navigateToMain)
        EventLogger.logEvent("启动图")
        if (!AppState.isRestricted()) {
            (BaseApp.instance() as App).startMainServices()
        }
    }

    override fun onPermissionRetry() {
        view!!.applyForPermission(true)
    }

    override fun release() {
        SplashAds.release()
    }

    /**
     * Login is chosen when navigateToMain is true, the access token is empty or the user is
     * anonymous; otherwise the main game. E.g. an existing user who has a token and is not
     * anonymous reaches goMainGame.
     */
    override fun navigateAfterDelay(delayMs: Long, navigateToMain: Boolean) {
        if (navigateToMain || StringUtil.isEmpty(App.user().accessToken) || App.isAnonymous()) {
            view!!.goLogin(false)
        } else {
            view!!.goMainGame()
        }
    }

    companion object {
        private fun startInitService() {
            InitializeService.start(BaseApp.instance())
        }

        private fun logAuthorization(message: String) {
            EventLogger.log("授权", message)
        }
    }
}
