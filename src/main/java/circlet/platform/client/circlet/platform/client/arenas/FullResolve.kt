package circlet.platform.client.circlet.platform.client.arenas

import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Marks calls whose replies are to be fully resolved: the records of all the refs in a reply are fetched into the
 * arena cache before the call returns.
 */
class FullResolve : AbstractCoroutineContextElement(FullResolve) {
    /**
     * The companion is the key, so coroutineContext[FullResolve] finds this element wherever a
     * call runs within withFullResolve.
     */
    companion object Key : CoroutineContext.Key<FullResolve>
}

/**
 * Runs [body] so that every call it makes returns with all the refs of its reply resolved.
 */
suspend fun <T> withFullResolve(body: suspend () -> T): T = withContext(FullResolve()) { body() }
