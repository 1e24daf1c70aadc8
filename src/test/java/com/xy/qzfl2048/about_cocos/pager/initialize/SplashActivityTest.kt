/*
 * Drives SplashActivity under Robolectric, with a MockWebServer answering canned JSON by path;
 * reset writes the server's URL to server_url before each launch. The IO scheduler is swapped for
 * trampoline, so each request runs on the subscribing thread. Its result is then posted to the
 * paused main looper, which the tests advance with idle to release posted and delayed work. Each
 * test launches, answers the permission request or taps retry, and then checks the started screen,
 * the request paths in order, toasts and stored preferences.
 */
package com.xy.qzfl2048.about_cocos.pager.initialize

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import com.android.base.helper.Pref
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.TimeUnit

/** SplashActivity with both presenters, against MockWebServer as the game server. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * JUnit creates a fresh instance for each test method, so every test gets its own server and
     * answer map.
     */
    private val server = MockWebServer()
    /** Answers by path, in turn; the last one repeats. A null answer is a 404. */
    private val answers = mutableMapOf<String, MutableList<String?>>()
    private lateinit var activity: SplashActivity

    @Before
    fun setUp() {
        // Trampoline must be set before any repository subscribes; with it, the HTTP call finishes
        // inside subscribe and only the main-looper delivery waits for idle.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // getValue throws for a path with no entry, so any unexpected request fails inside
                // the dispatcher.
                val list = answers.getValue(request.path!!)
                // For example, [null, ok(key2)] answers 404 first and then key2 on every later
                // call.
                val body = if (list.size > 1) list.removeAt(0) else list[0]
                return if (body == null) MockResponse().setResponseCode(404) else MockResponse().setBody(body)
            }
        }
        // The server is started before reset, because reset stores its URL.
        server.start()
        reset()
    }

    @After
    fun tearDown() {
        server.shutdown()
        // Restores the default IO scheduler so later tests in the same JVM run against real
        // threads.
        RxJavaPlugins.reset()
    }

    private fun reset() {
        // Clearing the recorded dialogs means hitDialogShown only sees dialogs from the next
        // launch.
        ShadowAlertDialog.reset()
        // An editor applies clear before its puts, so the URL survives while every earlier flag,
        // user and cached value is removed; commit makes this finish before the next launch.
        Pref.editor().clear().putString("server_url", server.url("/").toString()).commit()
        // The defaults are normal mode with a forced permission request, a fixed key and one
        // option; tests replace an entry before launching.
        answers["/ui/status"] = mutableListOf(ok("""{"isUiStatus":false,"isForcePermission":true}"""))
        answers["/user/access_key"] = mutableListOf(ok("""{"accessKey":"key1"}"""))
        answers["/config"] = mutableListOf(ok("""{"options":{"game_mode":"classic"}}"""))
    }

    /**
     * Wraps data in the success envelope; for example, ok("{}") gives
     * {"code":0,"message":"ok","data":{}}.
     */
    private fun ok(data: String) = """{"code":0,"message":"ok","data":$data}"""

    private fun launch(cold: Boolean = false) {
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtra("cold_start", cold)
        // setup takes the activity through create, start and resume, so the flow has begun before
        // idle runs the work it posted.
        activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        idle()
    }

    /**
     * Advances the main looper's clock by ms and runs every task due by then; with 0 it runs only
     * what is due now. So idle(800) releases anything delayed up to 800 ms.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * This is null until the activity calls requestPermissions, and the same object stays until a
     * newer request, which is why assertNotSame can detect a second request.
     */
    private fun permissionRequest(): ShadowActivity.PermissionsRequest? = shadowOf(activity).lastRequestedPermission

    private fun answerPermission(granted: Boolean) {
        val request = permissionRequest()!!
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Calls the callback directly, as the system would, without changing the shadow's granted
        // permissions; idle then runs whatever the presenter posted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        idle()
    }

    /**
     * False when no dialog was shown since the last reset, or when the latest one was dismissed.
     */
    private fun hitDialogShown() = ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true

    private fun retry() {
        // The positive button runs the dialog's listener, which calls the presenter's
        // onPermissionRetry.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** The screen started last, passing over the permission request's intent. */
    private fun startedScreen(): String? {
        // Draining the queue means a second call returns null unless another screen has started;
        // the result is the simple class name, such as "LoginActivity".
        var screen: String? = null
        while (true) {
            val intent = shadowOf(activity).nextStartedActivity ?: return screen
            intent.component?.let { screen = it.className.substringAfterLast('.') }
        }
    }

    /**
     * With a zero timeout, takeRequest returns null at once when nothing is waiting, which ends
     * the sequence; each call reports only requests made since the previous one.
     */
    private fun paths() = generateSequence { server.takeRequest(0, TimeUnit.SECONDS)?.path }.toList()

    @Test
    fun newUserIsRegisteredAndSentToLogin() {
        // No user_id is stored, so App.isAnonymous is true and the test expects registration
        // before login.
        launch()
        assertNotNull(permissionRequest())
        answerPermission(true)
        // No screen right after the grant shows that navigation waits on the main-looper clock,
        // not only on the responses.
        assertNull(startedScreen())
        idle(800)
        assertEquals("LoginActivity", startedScreen())
        assertEquals(listOf("/ui/status", "/user/access_key", "/config"), paths())
        assertEquals("key1", Pref.getString("access_key", null))
        assertTrue(Pref.getBoolean("privacy_agreed", false))
        // Pref.getInt defaults to 0, so 1 means exactly one splash showing was counted.
        assertEquals(1, Pref.getInt("showSplashTimes"))
        assertTrue(Pref.getBoolean("remote_flag", false))
        assertEquals("classic", Pref.getString("game_mode", null))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertEquals("MainService", app.nextStartedService.component!!.className.substringAfterLast('.'))
        // Only one service has started by 800 ms after the grant.
        assertNull(app.nextStartedService)
        // InitializeService is expected only after a further 2200 ms, that is 3000 ms after the
        // grant.
        idle(2200)
        assertEquals("InitializeService", app.nextStartedService.component!!.className.substringAfterLast('.'))
    }

    @Test
    fun returningUserGoesToTheGame() {
        // A stored user id makes the user not anonymous, so the expected paths skip
        // user/access_key.
        Pref.editor().putString("user_id", "u1").putString("access_token", "t1").commit()
        launch()
        answerPermission(true)
        idle(800)
        assertEquals("MainGameActivity", startedScreen())
        assertEquals(listOf("/ui/status", "/config"), paths())
    }

    @Test
    fun permissionHitDialogAndDenials() {
        // A stored hit stops at the dialog; its retry goes on to the request.
        Pref.editor().putBoolean("permission_hit", true).commit()
        launch()
        assertTrue(hitDialogShown())
        // The dialog appears before any request, so retry is what leads to asking.
        assertNull(permissionRequest())
        retry()
        assertNotNull(permissionRequest())
        answerPermission(true)
        // The default of true makes this pass only if false was actually written, not merely left
        // absent.
        assertFalse(Pref.getBoolean("permission_hit", true))

        // A forced denial shows the dialog and stores the hit.
        reset()
        launch()
        // The default ui/status forces the request, so this denial takes the dialog branch in
        // onRequestPermissionsResult.
        answerPermission(false)
        assertTrue(hitDialogShown())
        assertTrue(Pref.getBoolean("permission_hit", false))

        // An unforced denial goes on with privacy not agreed.
        reset()
        // The map entry is replaced before launch, because the first ui/status request goes out
        // during setup.
        answers["/ui/status"] = mutableListOf(ok("""{"isUiStatus":false,"isForcePermission":false}"""))
        launch()
        answerPermission(false)
        idle(800)
        assertFalse(hitDialogShown())
        // The default of true means privacy_agreed must have been stored as false.
        assertFalse(Pref.getBoolean("privacy_agreed", true))
        assertEquals("LoginActivity", startedScreen())
    }

    @Test
    fun noPermissionRequestWhenSilentBlockedOrOcpc() {
        // Four setups, each run after reset: silent ui status, blocked, the ocpc channel, and a
        // vivo device with ocpc_active. For every one, the test expects no request, privacy stored
        // as not agreed and login after 800 ms.
        val cases = listOf(
            { answers["/ui/status"] = mutableListOf(ok("""{"isUiStatus":true,"isForcePermission":true}""")) },
            { Pref.editor().putBoolean("blocked", true).commit() },
            { Pref.editor().putString("channel", "ocpc").commit() },
            {
                // reset does not restore the manufacturer, so vivo stays set for the rest of this
                // test; that is why this case comes last.
                ShadowBuild.setManufacturer("vivo")
                // AdController.isOcpcActive reads this flag.
                Pref.editor().putBoolean("ocpc_active", true).commit()
            }
        )
        for (case in cases) {
            reset()
            case()
            launch()
            assertNull(permissionRequest())
            idle(800)
            assertFalse(Pref.getBoolean("privacy_agreed", true))
            assertEquals("LoginActivity", startedScreen())
        }
    }

    @Test
    fun forceFlagForOcpcModeAndUiStatusFailure() {
        // The OCPC channel in OCPC mode asks without force: a denial goes on.
        Pref.editor().putString("channel", "ocpc").putBoolean("ocpc_mode", true).commit()
        launch()
        answerPermission(false)
        assertFalse(hitDialogShown())

        // A failed UI status forces the request.
        reset()
        // A single null makes every ui/status call a 404, which ApiObserver turns into a toast.
        answers["/ui/status"] = mutableListOf(null)
        launch()
        // The toast is expected already at launch, before any permission answer.
        assertNotNull(ShadowToast.getTextOfLatestToast())
        answerPermission(false)
        assertTrue(hitDialogShown())
    }

    @Test
    fun registrationRetriesOnceThenLogsOut() {
        // The first access_key call gets a 404 and the second gets key2; no toast is expected, so
        // the first failure must not reach the base onFailure.
        answers["/user/access_key"] = mutableListOf(null, ok("""{"accessKey":"key2"}"""))
        launch()
        answerPermission(true)
        idle(800)
        assertEquals("LoginActivity", startedScreen())
        assertEquals("key2", Pref.getString("access_key", null))
        assertNull(ShadowToast.getTextOfLatestToast())

        // A second failure, here a server code other than 0, logs out and shows the message.
        reset()
        // A token without a user id keeps the user anonymous, so registration runs. After the
        // second failure, the test expects the token removed, as an all-null User save does.
        Pref.editor().putString("access_token", "t0").commit()
        // The second answer has code 500 without data, so ApiObserver.onNext takes its failure
        // branch with the message "busy".
        answers["/user/access_key"] = mutableListOf(null, """{"code":500,"message":"busy"}""")
        launch()
        answerPermission(true)
        idle(800)
        assertEquals("busy", ShadowToast.getTextOfLatestToast())
        assertNull(Pref.getString("access_token", null))
        assertNull(startedScreen())
    }

    @Test
    fun configFailureStillNavigates() {
        // Config answers 404 on every call; login must still start, and remote_flag must stay
        // unset.
        answers["/config"] = mutableListOf(null)
        launch()
        answerPermission(true)
        idle(800)
        assertEquals("LoginActivity", startedScreen())
        assertFalse(Pref.getBoolean("remote_flag", false))
    }

    @Test
    fun oppoFetchesTheOaidOnceUnlessCachedOrFailing() {
        // Upper case still satisfies AppState.isOppo, because that check ignores case.
        ShadowBuild.setManufacturer("OPPO")
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // Robolectric keeps this secure setting in memory; the test expects the same value stored
        // as oaid.
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "device1")
        launch()
        // With no permission answer given, only ui/status is expected after 500 ms.
        idle(500)
        assertEquals("device1", Pref.getString("oaid", null))
        assertEquals(listOf("/ui/status"), paths())

        reset()
        // A cached oaid must be left unchanged.
        Pref.editor().putString("oaid", "cached").commit()
        launch()
        assertEquals("cached", Pref.getString("oaid", null))
        assertEquals(listOf("/ui/status"), paths())

        // A failed fetch goes on once, not again at the timeout.
        reset()
        // A null ANDROID_ID makes the lookup fail.
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, null)
        launch()
        idle(500)
        assertEquals(listOf("/ui/status"), paths())
    }

    @Test
    fun coldStartHitDialogThenLogin() {
        Pref.editor().putBoolean("permission_hit", true).commit()
        // The stored hit, not-silent status and statusOffFlag true are expected to show the dialog
        // before any request.
        answers["/ui/status"] = mutableListOf(ok("""{"isUiStatus":false,"copyWrite":{"statusOnFlag":false,"statusOffFlag":true}}"""))
        launch(cold = true)
        assertTrue(hitDialogShown())
        assertNull(permissionRequest())
        retry()
        answerPermission(true)
        // Unlike the normal flow, no idle(800) comes before this check, so login is expected right
        // after the grant.
        assertEquals("LoginActivity", startedScreen())
        assertEquals("key1", Pref.getString("access_key", null))
    }

    @Test
    fun coldStartWithoutWritebackAsksWithForce() {
        Pref.editor().putBoolean("permission_hit", true).commit()
        // In silent mode with only statusOffFlag set, the test expects a forced request instead of
        // the dialog. Each denial shows the dialog, and each retry asks again with a new request
        // object.
        answers["/ui/status"] = mutableListOf(ok("""{"isUiStatus":true,"copyWrite":{"statusOnFlag":false,"statusOffFlag":true}}"""))
        launch(cold = true)
        assertFalse(hitDialogShown())
        val first = permissionRequest()
        answerPermission(false)
        assertTrue(hitDialogShown())
        retry()
        assertNotSame(first, permissionRequest())
        answerPermission(false)
        assertTrue(hitDialogShown())
    }
}
