// Stand-in for the rd framework's Lifetime, LifetimeDefinition and SequentialLifetimes (host library, not served by
// any registry): only the members this plug-in calls.
package com.jetbrains.rd.util.lifetime

import org.slf4j.LoggerFactory

/**
 * A span of time that ends once. Termination actions and nested lifetimes run in reverse order of registration;
 * an action added after the end is not run.
 */
abstract class Lifetime internal constructor() {
    private val actions = ArrayList<() -> Unit>()
    @Volatile
    internal var terminated: Boolean = false
        private set

    fun onTermination(action: () -> Unit) {
        addAction(action)
    }

    fun createNested(): LifetimeDefinition {
        val nested = LifetimeDefinition()
        val terminateNested: () -> Unit = nested::terminate
        if (!addAction(terminateNested)) {
            nested.terminate()
            return nested
        }
        nested.addAction { removeAction(terminateNested) }
        return nested
    }

    /** False when this lifetime has already ended, and the action is dropped. */
    internal fun addAction(action: () -> Unit): Boolean = synchronized(actions) {
        if (terminated) false else actions.add(action)
    }

    internal fun removeAction(action: () -> Unit) {
        synchronized(actions) { actions.remove(action) }
    }

    internal fun terminateInternal() {
        val toRun = synchronized(actions) {
            if (terminated) return
            terminated = true
            actions.toList().also { actions.clear() }
        }
        for (action in toRun.asReversed()) {
            try {
                action()
            }
            catch (t: Throwable) {
                LOG.error("Termination action failed", t)
            }
        }
    }

    private companion object {
        val LOG = LoggerFactory.getLogger(Lifetime::class.java)
    }
}

class LifetimeDefinition : Lifetime() {
    fun terminate() {
        terminateInternal()
    }
}

val Lifetime.isAlive: Boolean get() = !terminated

/** Hands out one nested lifetime at a time: taking the next one ends the current one. */
class SequentialLifetimes(private val parent: Lifetime) {
    private var current: LifetimeDefinition? = null

    fun next(): LifetimeDefinition {
        terminateCurrent()
        val nested = parent.createNested()
        val previous = synchronized(this) { current.also { current = nested } }
        previous?.terminate()
        return nested
    }

    fun terminateCurrent() {
        synchronized(this) { current.also { current = null } }?.terminate()
    }
}
