/*
 * Runs for up to 20 seconds of wall time. Each round advances the main looper 100 ms, grants any
 * new permission request, taps retry on a showing dialog and prints a changed toast. It stops at
 * the first started screen that has a component. The IO scheduler is left unchanged here, so
 * requests run on real io threads and their results arrive in wall time.
 */
package com.xy.qzfl2048.about_cocos.pager.initialize

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import com.android.base.helper.Pref
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Starts the app under Robolectric against the game server given by -Dserver (stubs/start does
 * this), plays the host's and the user's part, and prints each step it sees. Not a test: plain
 * `mvn test` does not run it; `mvn test -Dtest=SplashLaunch -Dserver=URL [-Dcold=true]` does.
 */
@RunWith(RobolectricTestRunner::class)
class SplashLaunch {

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // server_url is stored before the activity exists, since GameApi.create reads it for every
        // request; the default matches GameApi's own.
        Pref.editor().putString("server_url", System.getProperty("server", "http://localhost:8080/")).commit()
        val cold = System.getProperty("cold") == "true"
        println("launch: SplashActivity" + if (cold) " (cold start)" else "")
        val intent = Intent(app, SplashActivity::class.java).putExtra("cold_start", cold)
        val activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        var request: ShadowActivity.PermissionsRequest? = null
        var toast: CharSequence? = null
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Requests are compared by identity, so each request object is answered once and a
            // repeated request is seen as new.
            if (shadowOf(activity).lastRequestedPermission !== request) {
                request = shadowOf(activity).lastRequestedPermission!!
                println("permission asked: " + request.requestedPermissions.joinToString() + "; granted")
                // Updates the shadow's permission state, so a later permission check also reports
                // the permission as granted.
                shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
                activity.onRequestPermissionsResult(
                    request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
                )
            }
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            if (dialog != null && dialog.isShowing) {
                println("dialog: " + shadowOf(dialog).message + "; retry")
                // The click dismisses the dialog, so the next round taps again only if a new one
                // shows.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            // Only changes are printed, so the same text twice in a row prints once.
            if (ShadowToast.getTextOfLatestToast() != toast) {
                toast = ShadowToast.getTextOfLatestToast()
                println("toast: $toast")
            }
            val started = shadowOf(activity).nextStartedActivity
            // Intents without a component, such as the permission request's, are passed over.
            if (started?.component != null) {
                println("screen started: " + started.component!!.className.substringAfterLast('.'))
                return
            }
            // This real pause gives the io threads wall time to finish requests, since the
            // looper's virtual clock does not advance them.
            Thread.sleep(20)
        }
        println("no screen started within 20 s")
    }
}
