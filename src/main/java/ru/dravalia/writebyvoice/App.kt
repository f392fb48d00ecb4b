package ru.dravalia.writebyvoice

import android.app.Application

/** The application that the manifest names. */
class App : Application()
