package app.common

import kotlinx.coroutines.flow.MutableStateFlow

/** A state read as [flow] and written through [setValue] (DocRepository.activeDocId). */
class StateFlowHolder(@JvmField val flow: MutableStateFlow<Any?>) {
    fun setValue(value: Any?) {
        flow.value = value
    }
}
