package app.lifecycle

import app.ui.DelegatingMutableState
import kotlinx.coroutines.flow.StateFlow

/** A setting of SettingsStore read as a state flow (its current value is `flow.value`). */
val DelegatingMutableState.flow: StateFlow<Any?>
    get() = this
