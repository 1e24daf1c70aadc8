/*
 * Turns the UI status response into SplashPresenter's permission check. A non-null response stores
 * isUiStatus in the Bundle under status_ui_for_bundle, commits it synchronously as the ui_status
 * preference, and then uses isForcePermission as the force flag. A null response or a failure
 * leaves the preference alone and forces the request unless AppState reports the app as blocked.
 * On failure, ApiObserver's default handling runs first.
 */
package com.xy.qzfl2048.about_cocos.pager.initialize

import android.os.Bundle
import com.android.base.helper.Pref
import com.android.base.net.exception.ApiException
import com.xy.qzfl2048.core.helper.AppState
import com.xy.qzfl2048.net.observer.ApiObserver
import com.xy.qzfl2048.remote.model.VmMj
import io.reactivex.disposables.CompositeDisposable

class UiStatusCallback(
    private val bundle: Bundle,
    private val splashPresenter: SplashPresenter,
    disposable: CompositeDisposable
) : ApiObserver<VmMj>(disposable) {

    override fun onSuccess(data: VmMj?) {
        if (data != null) {
            if (data.isUiStatus) {
                bundle.putBoolean("status_ui_for_bundle", true)
                Pref.editor().putBoolean("ui_status", true).commit()
            } else {
                Pref.editor().putBoolean("ui_status", false).commit()
                bundle.putBoolean("status_ui_for_bundle", false)
            }
            splashPresenter.checkPermission(data.isForcePermission)
        } else {
            splashPresenter.checkPermission(!AppState.isBlocked())
        }
    }

    override fun onFailure(throwable: ApiException) {
        super.onFailure(throwable)
        bundle.putBoolean("status_ui_for_bundle", false)
        splashPresenter.checkPermission(!AppState.isBlocked())
    }
}
