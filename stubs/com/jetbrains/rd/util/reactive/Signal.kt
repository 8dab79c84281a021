// Stand-in for the rd framework's signal (host library, not served by any registry): only the members this plug-in
// calls.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

interface ISource<out T> {
    /** The handler gets every fired value until the lifetime ends. */
    fun advise(lifetime: Lifetime, handler: (T) -> Unit)
}

class Signal<T> : ISource<T> {
    private val handlers = CopyOnWriteArrayList<(T) -> Unit>()

    override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
        handlers.add(handler)
        lifetime.onTermination { handlers.remove(handler) }
    }

    fun fire(value: T) {
        for (handler in handlers) handler(value)
    }
}
