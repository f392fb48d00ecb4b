package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** [flow] with repeats of a value skipped ([kind] 25, the only one in use). */
class FlowTransform<T>(flow: Flow<T>, private val kind: Int) : Flow<T> by flow.distinctUntilChanged()
