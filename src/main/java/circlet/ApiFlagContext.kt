package circlet

import kotlinx.coroutines.CoroutineScope
import platform.common.ApiFlag
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Names, in a coroutine context, the API flag that the calls made in it need.
 */
class ApiFlagContext(val flag: ApiFlag) : AbstractCoroutineContextElement(ApiFlagContext) {
    /**
     * The companion is the key, so context[ApiFlagContext] finds the element, and a nested
     * withContext with another flag replaces the outer one.
     */
    companion object Key : CoroutineContext.Key<ApiFlagContext>
}

/**
 * Runs [body] with [flag] in its coroutine context, for calls that the server offers only under that flag.
 */
suspend fun <T> withContext(flag: ApiFlag, body: suspend CoroutineScope.() -> T): T =
    kotlinx.coroutines.withContext(ApiFlagContext(flag), body)
