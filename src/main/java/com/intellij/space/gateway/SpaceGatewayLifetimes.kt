package com.intellij.space.gateway

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.swing.Swing
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.Lifetimed

/**
 * A library lifetime that ends when this host lifetime ends.
 */
fun com.jetbrains.rd.util.lifetime.Lifetime.spaceLifetime(): LifetimeSource {
  // One-way link: terminating the returned source leaves the host lifetime running.
  val source = LifetimeSource()
  onTermination { source.terminate() }
  return source
}

/**
 * A host lifetime that ends when this library lifetime ends.
 */
fun Lifetime.rdLifetime(): LifetimeDefinition {
  // One-way as well: terminating the definition does not end this lifetime.
  val definition = LifetimeDefinition()
  onTermination { definition.terminate() }
  return definition
}

/**
 * Runs [action] when this lifetime ends, or at once if it has ended already.
 */
fun Lifetime.onTermination(action: () -> Unit) {
  // An action added to an ended lifetime would never run, so it runs here at once.
  if (isTerminated) action() else add(action)
}

val Lifetime.isAlive: Boolean get() = !isTerminated

fun Lifetimed.launchBackground(block: suspend CoroutineScope.() -> Unit): Job = lifetime.launchIn(Dispatchers.Default, block)

/**
 * Dispatchers.Swing runs the block on the event dispatch thread.
 */
fun Lifetimed.launchOnUi(block: suspend CoroutineScope.() -> Unit): Job = lifetime.launchIn(Dispatchers.Swing, block)

/**
 * A coroutine that is cancelled when this lifetime ends; none is started on an ended lifetime.
 */
private fun Lifetime.launchIn(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job {
  // A fresh Job, not a child of the caller, so only this lifetime's end cancels the coroutine.
  val scope = CoroutineScope(context + Job())
  // On an ended lifetime the scope is cancelled first, so the launched block never starts.
  if (isTerminated) scope.cancel() else add { scope.cancel() }
  return scope.launch(block = block)
}
