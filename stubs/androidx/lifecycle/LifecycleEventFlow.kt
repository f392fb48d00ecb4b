// Stand-in for Lifecycle.eventFlow of androidx.lifecycle 2.7+ (the build has 2.6.2): the lifecycle's events as a flow.
@file:JvmName("LifecycleEventFlowKt")

package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

val Lifecycle.eventFlow: Flow<Lifecycle.Event>
    get() = callbackFlow {
        val observer = LifecycleEventObserver { _, event -> trySend(event) }
        addObserver(observer)
        awaitClose { removeObserver(observer) }
    }.flowOn(Dispatchers.Main.immediate)
