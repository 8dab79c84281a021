package runtime

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.swing.Swing
import javax.swing.SwingUtilities

/** Runs coroutines on the UI thread (the Swing event dispatch thread). */
val Ui: CoroutineDispatcher get() = Dispatchers.Swing

/**
 * Same dispatcher as Ui; without the JVM name both getters would be getUi and clash.
 */
@get:JvmName("getUiContext")
val ui: CoroutineDispatcher get() = Ui

/** Fails unless called on the UI thread. */
fun assertUIDispatcher() {
    check(SwingUtilities.isEventDispatchThread()) { "Expected to run on the UI thread, but runs on ${Thread.currentThread().name}" }
}

/** Marks a value that is built on first use (inside `lazy`): runs [init] and returns its result. */
fun <T> markAsLazy(init: () -> T): T = init()

/**
 * The JVM name keeps this from clashing with the top-level markAsLazy, which takes the same
 * function type.
 */
@JvmName("markFunctionAsLazy")
fun <T> (() -> T).markAsLazy(): T = markAsLazy(this)
