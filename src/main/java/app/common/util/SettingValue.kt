package app.common.util

import kotlinx.coroutines.flow.MutableStateFlow

/** The state of one setting: its current value, written back by the setting (PreferenceState). */
typealias SettingValue<T> = MutableStateFlow<T>
