/*
 * Fetches GET ui/status the same way: a new GameApi per call, network on io, result posted to the
 * main looper, and one request per subscription.
 */
package com.xy.qzfl2048.net.repository

import com.xy.qzfl2048.net.GameApi
import com.xy.qzfl2048.remote.model.VmMj
import com.xy.qzfl2048.remote.model.VmResult
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

object UiStatusRepository {

    fun fetch(): Observable<VmResult<VmMj>> =
        GameApi.create().uiStatus().subscribeOn(Schedulers.io()).observeOn(GameApi.mainThread)
}
