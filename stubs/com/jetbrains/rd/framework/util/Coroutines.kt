// Stand-in for the rd framework's coroutine helpers (host library, not served by any registry): only the members
// this plug-in calls.
package com.jetbrains.rd.framework.util

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch as launchCoroutine

/** Starts the action in the context; it is cancelled when the lifetime ends (at once when it has ended). */
fun Lifetime.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    action: suspend CoroutineScope.() -> Unit
): Job {
    val job = CoroutineScope(context).launchCoroutine(start = start, block = action)
    val cancel: () -> Unit = { job.cancel() }
    if (!addAction(cancel)) {
        job.cancel()
    }
    else {
        job.invokeOnCompletion { removeAction(cancel) }
    }
    return job
}
