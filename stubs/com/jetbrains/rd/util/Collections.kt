// Stand-in for the rd framework's collection helpers (host library, not served by any registry): only the members
// this plug-in calls.
package com.jetbrains.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive

/**
 * Adds the value for as long as the lifetime lasts; it is removed when the lifetime ends. The value must not be in
 * the collection yet.
 */
fun <T> MutableCollection<T>.addUnique(lifetime: Lifetime, value: T) {
    if (!lifetime.isAlive) return
    synchronized(this) {
        require(!contains(value)) { "Value is already added: $value" }
        add(value)
    }
    lifetime.onTermination { synchronized(this) { remove(value) } }
}
