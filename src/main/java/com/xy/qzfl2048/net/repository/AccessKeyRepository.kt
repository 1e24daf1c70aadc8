/*
 * Sends POST user/access_key through a freshly built GameApi, runs the network work on the io
 * scheduler and delivers the result on the main looper. Nothing is sent until subscribe, and each
 * subscription sends a new request.
 */
package com.xy.qzfl2048.net.repository

import com.xy.qzfl2048.net.GameApi
import com.xy.qzfl2048.remote.model.VmAccessKey
import com.xy.qzfl2048.remote.model.VmResult
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

object AccessKeyRepository {

    fun fetch(): Observable<VmResult<VmAccessKey>> =
        GameApi.create().accessKey().subscribeOn(Schedulers.io()).observeOn(GameApi.mainThread)
}
