package runtime.x

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.launch
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.mutableProperty

/**
 * The text of a search field; [debounced] follows it once it has stayed the same for a while, so
 * searches do not restart on every keystroke.
 */
interface XSearchFieldVM : MutableProperty<String> {
    val debounced: Property<String>
}

/**
 * A search field over [text]; [debounced] takes a text that has not changed for [debounceDelay] ms.
 */
class XSearchFieldVMImpl(
    lifetime: Lifetime,
    val text: MutableProperty<String> = mutableProperty(""),
    debounceDelay: Long = 300
) : XSearchFieldVM, MutableProperty<String> by text {
    /**
     * Starts at the current text, so debounced has a value before any typing.
     */
    private val debouncedInternal: MutableProperty<String> = mutableProperty(text.value)
    private var job: Job? = null

    override val debounced: Property<String> get() = debouncedInternal

    init {
        // Only later changes arrive here; the start value is set above.
        text.changes.forEach(lifetime) { value ->
            job?.cancel()
            // The previous wait is cancelled, so typing "a" then "ab" 100 ms apart publishes only
            // "ab", debounceDelay ms after the last key.
            job = launch(lifetime, Dispatchers.Unconfined, "search field debounce") {
                // The delay ends early when the job is cancelled, and then nothing is published.
                delay(debounceDelay)
                debouncedInternal.value = value
            }
        }
    }
}
