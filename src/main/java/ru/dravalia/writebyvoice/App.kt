package ru.dravalia.writebyvoice

import android.app.Application
import app.di.AppComponent
import app.di.AppComponentImpl

/** The application that the manifest names. It owns the app-wide [AppComponent]. */
class App : Application() {
    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        appComponent = AppComponentImpl(this)
    }
}
