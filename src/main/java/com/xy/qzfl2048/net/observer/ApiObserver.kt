/*
 * Each subscription joins the caller's CompositeDisposable, so clearing that set, as
 * SplashActivity.onDestroy does, disposes the request. Server codes travel in ApiException.code.
 * Transport and parsing errors use -1 and keep the original error as the cause. onComplete does
 * nothing, so a single-response call ends after either onSuccess or onFailure.
 */
package com.xy.qzfl2048.net.observer

import android.widget.Toast
import com.android.base.application.BaseApp
import com.android.base.net.exception.ApiException
import com.xy.qzfl2048.remote.model.VmResult
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Unwraps the server's envelope: code 0 goes to onSuccess, any other code and any error to
 * onFailure, whose base shows the message.
 */
abstract class ApiObserver<T>(private val disposables: CompositeDisposable) : Observer<VmResult<T>> {

    override fun onSubscribe(d: Disposable) {
        disposables.add(d)
    }

    override fun onNext(result: VmResult<T>) {
        if (result.code == 0) {
            // Code 0 with no data still counts as success, so onSuccess must accept null.
            onSuccess(result.data)
        } else {
            // Without a message, for example code 500 alone, the text becomes "error 500"; the
            // tests' {"code":500,"message":"busy"} shows "busy".
            onFailure(ApiException(result.code, result.message ?: "error ${result.code}"))
        }
    }

    override fun onError(e: Throwable) {
        // HTTP error statuses such as 404 reach this method as errors. A null message falls back
        // to toString, which includes the exception class name.
        onFailure(ApiException(-1, e.message ?: e.toString(), e))
    }

    override fun onComplete() {
    }

    abstract fun onSuccess(data: T?)

    /**
     * An override that still wants the toast must call super.
     */
    open fun onFailure(throwable: ApiException) {
        Toast.makeText(BaseApp.instance(), throwable.displayMessage, Toast.LENGTH_SHORT).show()
    }
}
