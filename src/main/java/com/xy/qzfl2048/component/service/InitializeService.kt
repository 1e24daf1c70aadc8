/*
 * start sends an explicit Intent for this service. onStartCommand stops the service for that
 * request and returns START_NOT_STICKY, so the system does not recreate it after a kill. Because
 * onBind returns null, clients cannot bind to it.
 */
package com.xy.qzfl2048.component.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

/**
 * Deferred SDK set-up after the splash. That set-up lies outside this part, so the service stops
 * at once.
 */
class InitializeService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Passing startId stops the service only if no newer start request has arrived, so an
        // overlapping start is not cut short.
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        fun start(context: Context) {
            context.startService(Intent(context, InitializeService::class.java))
        }
    }
}
