package app.perms

/** A screen that asks for runtime permissions through the app's workflow (a marker of its host). */
interface PermissionChecker
