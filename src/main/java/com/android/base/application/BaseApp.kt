/*
 * Subclasses must let super.onCreate run before anything calls instance(). Until then the lateinit
 * field is unset, and reading it throws UninitializedPropertyAccessException.
 */
package com.android.base.application

import android.app.Application

/**
 * Base of the app's Application: keeps the running instance for code without a Context.
 */
abstract class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object {
        private lateinit var app: BaseApp

        fun instance(): BaseApp = app
    }
}
