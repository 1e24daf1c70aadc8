/*
 * Declares the three server calls as Retrofit methods. Each returns an Observable of the VmResult
 * envelope that ApiObserver unwraps, with Gson mapping the JSON onto the model classes. create
 * builds a new Retrofit client on every call and reads server_url at that moment, so a changed
 * setting applies to the next request. mainThread posts each task to the main looper; the
 * repositories use it with observeOn.
 */
package com.xy.qzfl2048.net

import android.os.Handler
import android.os.Looper
import com.android.base.helper.Pref
import com.xy.qzfl2048.remote.model.VmAccessKey
import com.xy.qzfl2048.remote.model.VmConf
import com.xy.qzfl2048.remote.model.VmMj
import com.xy.qzfl2048.remote.model.VmResult
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The game server. Its address is the setting server_url.
 */
interface GameApi {

    @GET("ui/status")
    fun uiStatus(): Observable<VmResult<VmMj>>

    /** Registration: the server makes a new access key. */
    @POST("user/access_key")
    fun accessKey(): Observable<VmResult<VmAccessKey>>

    @GET("config")
    fun config(): Observable<VmResult<VmConf>>

    companion object {
        // This wraps a Handler post as an Executor. Under Robolectric, these tasks run only when
        // the test advances the main looper.
        val mainThread: Scheduler = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }

        // Retrofit rejects a base URL that does not end in "/", so a stored server_url must keep
        // the trailing slash.
        fun create(): GameApi = Retrofit.Builder()
            .baseUrl(Pref.getString("server_url", "http://localhost:8080/")!!)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(GameApi::class.java)
    }
}
