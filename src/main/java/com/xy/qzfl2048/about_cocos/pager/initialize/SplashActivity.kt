/*
 * onCreate builds one of two presenters, makes itself that presenter's view and starts the flow.
 * From then on the presenter drives the screen through the SplashView calls. The activity's own
 * logic is the permission answer: a grant clears permission_hit and reports agreement, a denial
 * after a forced request stores the hit and shows the retry dialog, and any other denial reports
 * disagreement. The presenter is released and its subscriptions are cleared when the activity is
 * destroyed.
 */
package com.xy.qzfl2048.about_cocos.pager.initialize

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.android.base.helper.Pref
import com.xy.qzfl2048.about_cocos.pager.LoginActivity
import com.xy.qzfl2048.about_cocos.pager.MainGameActivity

/**
 * The launcher: runs SplashPresenter, or ColdStartPresenter when started with cold_start.
 */
class SplashActivity : Activity(), SplashView {

    private lateinit var presenter: SplashBasePresenter
    private var forceRequest = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is assigned before startFlow, so any call the flow makes on view during
        // start-up reaches this activity instead of null.
        presenter = if (intent.getBooleanExtra("cold_start", false)) ColdStartPresenter() else SplashPresenter()
        presenter.view = this
        presenter.startFlow()
    }

    override fun applyForPermission(force: Boolean) {
        // The force flag is kept in a field because the answer arrives later in
        // onRequestPermissionsResult, which needs it to choose between the dialog and going on.
        forceRequest = force
        requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), REQUEST_PHONE_STATE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Android passes an empty result array when the request is interrupted, so that case
        // counts as a denial.
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        if (granted) {
            // Storing false means PermissionState.isHit reads false on the next launch, so the
            // dialog is not shown first again.
            Pref.editor().putBoolean("permission_hit", false).apply()
            presenter.onPrivacyAgreed(true)
        } else if (forceRequest) {
            Pref.editor().putBoolean("permission_hit", true).apply()
            showPermissionHit()
        } else {
            presenter.onPrivacyAgreed(false)
        }
    }

    override fun showPermissionHit() {
        // The dialog's only button hands control back to the presenter, which decides whether to
        // ask again.
        AlertDialog.Builder(this)
            .setMessage("游戏需要电话权限才能继续")
            .setPositiveButton("重试") { _, _ -> presenter.onPermissionRetry() }
            .show()
    }

    override fun goMainGame() {
        startActivity(Intent(this, MainGameActivity::class.java))
        // Finishing takes the splash off the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

    override fun goLogin(loginFlag: Boolean) {
        // The presenter's flag travels to LoginActivity as the login_flag extra.
        startActivity(Intent(this, LoginActivity::class.java).putExtra("login_flag", loginFlag))
        finish()
    }

    override fun onDestroy() {
        // Release runs first, and clear then disposes every subscription that ApiObserver added in
        // onSubscribe, so a late response is not delivered to a finished screen.
        presenter.release()
        presenter.disposables.clear()
        super.onDestroy()
    }

    companion object {
        private const val REQUEST_PHONE_STATE = 1
    }
}
