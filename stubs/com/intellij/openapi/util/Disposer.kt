// Stand-in for the IDE platform's Disposer (host class, not served by any registry): only the members this plug-in
// calls.
package com.intellij.openapi.util

import com.intellij.openapi.Disposable
import java.util.IdentityHashMap

/** Keeps which disposable belongs to which: disposing a parent first disposes its children, last registered first. */
object Disposer {
    private val children = IdentityHashMap<Disposable, MutableList<Disposable>>()

    fun register(parent: Disposable, child: Disposable) {
        synchronized(children) { children.getOrPut(parent) { ArrayList() }.add(child) }
    }

    fun dispose(disposable: Disposable) {
        val own = synchronized(children) { children.remove(disposable) }.orEmpty()
        for (child in own.asReversed()) dispose(child)
        disposable.dispose()
    }
}
