/*
 * SplashActivity implements these calls; the force flag of applyForPermission decides whether a
 * denial ends at the retry dialog.
 */
package com.xy.qzfl2048.about_cocos.pager.initialize

/**
 * The splash screen as the presenters drive it.
 */
interface SplashView {
    fun applyForPermission(force: Boolean)
    fun showPermissionHit()
    fun goMainGame()
    fun goLogin(loginFlag: Boolean)
}
