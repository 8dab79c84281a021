/*
 * Builds a loading property for an extension record of a ref. It resolves the extension ref from
 * the cache, fetches it when the cache has no entry, and otherwise uses the cached property.
 */
@file:JvmName("ClientArenaExtKt")

package circlet.platform.client

import circlet.platform.api.ARecord
import circlet.platform.api.ExtRecord
import circlet.platform.api.Ref
import circlet.platform.client.circlet.platform.client.arenas.isNotFoundInCache
import kotlinx.coroutines.CoroutineStart
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingProperty
import runtime.reactive.derivedLoading

inline fun <TRecord : ARecord, reified TExt : ExtRecord<TRecord>> Lifetimed.extRecordProperty(
    ref: Ref<TRecord>,
    coroutineStart: CoroutineStart = CoroutineStart.DEFAULT
): LoadingProperty<TExt> {
    val prop = derivedLoading {
        val extRef = ref.toExtensionRef(TExt::class)
        val record = optResolve(extRef)
        when {
            // A cache miss starts a fetch using the caller's coroutineStart, and a hit reads the
            // existing property without loading.
            record.isNotFoundInCache() -> load(coroutineStart) { propertyFetch(extRef) }
            else -> property(extRef)
        }
    }

    return derivedLoading { getLive(getLiveLoaded(prop)) }
}
