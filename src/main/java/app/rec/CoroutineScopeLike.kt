package app.rec

/** The recognition settings as the app component hands them out (AudioSessionState). */
interface CoroutineScopeLike
