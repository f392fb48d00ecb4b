package app.core

import app.lifecycle.DelegatingFlowWrapper
import kotlinx.coroutines.flow.Flow

/**
 * DelegatingFlowWrapper, as AdManager names it: with index 12 it maps the consent answer to
 * whether ads may be requested (see FlowScopeCollector).
 */
@Suppress("UNCHECKED_CAST")
class ConsentFlow(flow: Flow<*>, index: Int) : Flow<Boolean> by (DelegatingFlowWrapper(flow, index) as Flow<Boolean>)
