/*
 * Turns the UI status response into ColdStartPresenter.requestPermission. The status goes into the
 * Bundle, and a true status is also committed as ui_status. The argument is copyWrite.statusOnFlag
 * when the status is on, statusOffFlag when it is off, and false when copyWrite is null. E.g.
 * status on with statusOnFlag true shows the notice if PermissionState is hit. A null response or
 * a failure passes false, the latter after ApiObserver's default handling.
 */
package com.xy.qzfl2048.about_cocos.pager.initialize

import android.os.Bundle
import com.android.base.helper.Pref
import com.android.base.net.exception.ApiException
import com.xy.qzfl2048.net.observer.ApiObserver
import com.xy.qzfl2048.remote.model.VmMj
import io.reactivex.disposables.CompositeDisposable

class UiStatusCallbackV2(
    private val bundle: Bundle,
    private val coldStartPresenter: ColdStartPresenter,
    disposable: CompositeDisposable
) : ApiObserver<VmMj>(disposable) {

    override fun onSuccess(data: VmMj?) {
        if (data != null) {
            val copyWrite = data.copyWrite
            if (data.isUiStatus) {
                bundle.putBoolean("status_ui_for_bundle", true)
                Pref.editor().putBoolean("ui_status", true).commit()
                coldStartPresenter.requestPermission(copyWrite != null && copyWrite.statusOnFlag)
            } else {
                bundle.putBoolean("status_ui_for_bundle", false)
                coldStartPresenter.requestPermission(copyWrite != null && copyWrite.statusOffFlag)
            }
        } else {
            coldStartPresenter.requestPermission(false)
        }
    }

    override fun onFailure(throwable: ApiException) {
        super.onFailure(throwable)
        bundle.putBoolean("status_ui_for_bundle", false)
        coldStartPresenter.requestPermission(false)
    }
}
