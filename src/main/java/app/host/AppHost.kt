package app.host

/** The app component's host member (AppComponent.host); nothing in this app reads it yet. */
interface AppHost
