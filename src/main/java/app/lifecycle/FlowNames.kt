package app.lifecycle

import kotlinx.coroutines.flow.Flow

/*
 * The names under which the editor's files build the two merged flow operators of this package.
 * Each is the operator itself: DelegatingFlowWrapper (a map or filter picked by its index, see
 * FlowScopeCollector) or MappingFlow (the history and header projections of a ReaderViewModel).
 * Each delegate is typed as Flow: delegating to the Java class itself makes Kotlin call its collect as
 * a plain method and return Unit even when the collection has suspended (the coroutine then completes
 * early and is resumed a second time).
 */

/** DelegatingFlowWrapper, as ReaderViewModel and ReaderFactoryLambda name it. */
class ValueProvider(flow: Flow<*>, index: Int) : Flow<Any?> by (DelegatingFlowWrapper(flow, index) as Flow<Any?>)

/** DelegatingFlowWrapper, as EditorFragment names it. */
class ItemWithIcon(flow: Flow<*>, index: Int) : Flow<Any?> by (DelegatingFlowWrapper(flow, index) as Flow<Any?>)

/** DelegatingFlowWrapper, as SearchLoader names it. */
class MappedFlow(flow: Flow<*>, index: Int) : Flow<Any?> by (DelegatingFlowWrapper(flow, index) as Flow<Any?>)

/** DelegatingFlowWrapper, as DelayedInsertJob names it. */
class FilteredFlow(flow: Flow<*>, index: Int) : Flow<Any?> by (DelegatingFlowWrapper(flow, index) as Flow<Any?>)

/** MappingFlow, as ReaderViewModel names it. */
class FlowMapper(flow: Flow<*>, viewModel: ReaderViewModel, kind: Int) :
    Flow<Any?> by (MappingFlow(flow, viewModel, kind) as Flow<Any?>)

/** MappingFlow, as SearchLoader names it. */
class DocHeaderFlow(flow: Flow<*>, viewModel: ReaderViewModel, kind: Int) :
    Flow<Any?> by (MappingFlow(flow, viewModel, kind) as Flow<Any?>)
