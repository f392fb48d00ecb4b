package session

import kotlinx.coroutines.CoroutineScope

/** The scope one recognition session's job is launched in. */
typealias SessionScope = CoroutineScope
