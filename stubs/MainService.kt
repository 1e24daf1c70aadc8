// Stand-in for the game's background services, which are not part of this program.
package com.xy.qzfl2048.component.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

class MainService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null
}
