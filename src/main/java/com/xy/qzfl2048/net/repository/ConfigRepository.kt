/*
 * Fetches GET config with a freshly built GameApi on each call; the request runs on the io
 * scheduler and its envelope arrives on the main looper, once per subscription.
 */
package com.xy.qzfl2048.net.repository

import com.xy.qzfl2048.net.GameApi
import com.xy.qzfl2048.remote.model.VmConf
import com.xy.qzfl2048.remote.model.VmResult
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

object ConfigRepository {

    fun fetch(): Observable<VmResult<VmConf>> =
        GameApi.create().config().subscribeOn(Schedulers.io()).observeOn(GameApi.mainThread)
}
