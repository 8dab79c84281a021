/*
 * Starts coroutines tied to a Lifetime. Each launch or async runs in a scope built from the
 * lifetime's job, the given context and an optional name, so the coroutine is a child of that job
 * and is cancelled when termination cancels it. The receiver forms only pass their lifetime on to
 * the explicit-lifetime functions, and the channel helpers build on launch.
 */
package libraries.coroutines.extra

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.async as startAsync
import kotlinx.coroutines.launch as startLaunch

/**
 * On +, an element on the right replaces one with the same key on the left, so a given name
 * overrides any CoroutineName in context. A null name adds EmptyCoroutineContext and changes
 * nothing.
 */
private fun Lifetime.scope(context: CoroutineContext, name: String?): CoroutineScope =
    CoroutineScope(job + context + (name?.let { CoroutineName(it) } ?: EmptyCoroutineContext))

/**
 * Launches a coroutine that is cancelled when [lifetime] ends.
 */
fun launch(
    lifetime: Lifetime,
    context: CoroutineContext,
    name: String? = null,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = lifetime.scope(context, name).startLaunch(start = start, block = block)

fun Lifetimed.launch(
    context: CoroutineContext,
    name: String? = null,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(lifetime, context, name, start, block)

/**
 * Starts a computation that is cancelled when [lifetime] ends.
 */
fun <T> async(
    lifetime: Lifetime,
    context: CoroutineContext,
    name: String? = null,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T
): Deferred<T> = lifetime.scope(context, name).startAsync(start = start, block = block)

/**
 * On the JVM this extension takes the lifetime as its first parameter, which gives it the same
 * signature as the top-level async above, so it needs another name.
 */
@JvmName("asyncIn")
fun <T> Lifetime.async(
    context: CoroutineContext,
    name: String? = null,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T
): Deferred<T> = async(this, context, name, start, block)

suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

/**
 * Widens the Int to Long so both overloads end in the same kotlinx delay.
 */
suspend fun delay(timeMillis: Int) = kotlinx.coroutines.delay(timeMillis.toLong())

/** Receives the elements of the channel until it is closed. */
suspend inline fun <E> ReceiveChannel<E>.forEach(action: (E) -> Unit) {
    // The loop ends when the channel is closed, and a channel closed with a cause throws it here.
    // Because the function is inline, action may call suspending code, as launchForEach does.
    for (element in this) action(element)
}

/** Handles each element of the channel in a coroutine that ends with [lifetime]. */
fun <E> ReceiveChannel<E>.launchForEach(
    lifetime: Lifetime,
    context: CoroutineContext,
    action: suspend (E) -> Unit
): Job = launch(lifetime, context) { forEach { action(it) } }
