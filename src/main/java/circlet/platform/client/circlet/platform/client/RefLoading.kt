package circlet.platform.client.circlet.platform.client

import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.client.property
import circlet.platform.client.resolveOrFetch
import circlet.platform.client.resolveOrNull
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.mutableProperty

/**
 * The record of [ref] as a loading property: loaded at once when it is at hand, else once fetched from the
 * server; then it follows the record's updates while the lifetime lasts.
 */
fun <T : ARecord> Lifetimed.resolveOrLoadRefToProperty(ref: Ref<T>): Property<LoadingValue<T>> {
    val known = ref.resolveOrNull()
    val result = mutableProperty<LoadingValue<T>>(known?.let { LoadingValue.Loaded(it) } ?: LoadingValue.Loading)
    // A record already at hand is shown at once and never fetched.
    if (known == null) {
        launch(lifetime, Dispatchers.IO) {
            result.value = try {
                LoadingValue.Loaded(ref.resolveOrFetch())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LoadingValue.Failure(e)
            }
        }
    }
    // Each later update of the record replaces the value, whether it was loading, loaded or
    // failed.
    ref.property().changes.forEach(lifetime) { result.value = LoadingValue.Loaded(it) }
    return result
}
