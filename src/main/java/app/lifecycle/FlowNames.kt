package app.lifecycle

import kotlinx.coroutines.flow.Flow

/*
 * The names under which the editor's files build the two merged flow operators of this package.
 * Each is the operator itself: DelegatingFlowWrapper (a map or filter picked by its index, see
 * FlowScopeCollector) or MappingFlow (the history and header projections of a ReaderViewModel).
 */

/** DelegatingFlowWrapper, as ReaderViewModel and ReaderFactoryLambda name it. */
class ValueProvider(flow: Flow<*>, index: Int) : Flow<Any?> by DelegatingFlowWrapper(flow, index)

/** DelegatingFlowWrapper, as EditorFragment names it. */
class ItemWithIcon(flow: Flow<*>, index: Int) : Flow<Any?> by DelegatingFlowWrapper(flow, index)

/** DelegatingFlowWrapper, as SearchLoader names it. */
class MappedFlow(flow: Flow<*>, index: Int) : Flow<Any?> by DelegatingFlowWrapper(flow, index)

/** DelegatingFlowWrapper, as DelayedInsertJob names it. */
class FilteredFlow(flow: Flow<*>, index: Int) : Flow<Any?> by DelegatingFlowWrapper(flow, index)

/** MappingFlow, as ReaderViewModel names it. */
class FlowMapper(flow: Flow<*>, viewModel: ReaderViewModel, kind: Int) :
    Flow<Any?> by MappingFlow(flow, viewModel, kind)

/** MappingFlow, as SearchLoader names it. */
class DocHeaderFlow(flow: Flow<*>, viewModel: ReaderViewModel, kind: Int) :
    Flow<Any?> by MappingFlow(flow, viewModel, kind)
