package circlet

import libraries.coroutines.extra.Lifetime
import runtime.reactive.SignalImpl
import runtime.reactive.filter
import runtime.reactive.map

/**
 * Passes short messages between the views of one workspace by topic: what one view sends under a topic, every view
 * that listens to the topic receives.
 */
class BrowserTabsBus {
    private val messages = SignalImpl<Pair<String, String>>()

    fun send(topic: String, message: String) {
        messages.fire(topic to message)
    }

    /**
     * Gives [handler] the messages sent under [topic] while [lifetime] lasts.
     */
    fun listen(lifetime: Lifetime, topic: String, handler: (String) -> Unit) {
        // Each listener filters the one shared signal, so every send is checked against every
        // listener's topic by exact string equality; the handler stops when lifetime ends.
        messages.filter { it.first == topic }.map { it.second }.forEach(lifetime, handler)
    }
}
