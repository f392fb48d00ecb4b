/*
 * Emits exactly one Unit to the collector on each invocation.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class UnitEmitter(val collector: FlowCollector<Unit>) {
    suspend operator fun invoke() {
        collector.emit(Unit)
    }
}
