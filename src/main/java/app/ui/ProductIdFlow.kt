package app.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Whether [productId] is among the purchased ids of [flow] ([kind] 5, the only one in use). */
class ProductIdFlow(flow: Flow<List<String>>, private val kind: Int, productId: String) :
    Flow<Boolean> by flow.map({ productId in it })
