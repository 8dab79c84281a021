package circlet.platform.api.serialization

import kotlin.coroutines.cancellation.CancellationException
import libraries.klogging.KLogger
import runtime.json.JsonArray
import runtime.json.JsonElement
import runtime.json.elements

/**
 * Maps every element of the array; an element that fails to parse is logged as a warning and left
 * out, so one malformed item does not fail the whole list.
 */
inline fun <T> JsonArray.mapCatchWarning(log: KLogger, transform: (JsonElement) -> T): List<T> {
    val result = ArrayList<T>()
    for (element in elements()) {
        try {
            result.add(transform(element))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            log.warn(e, "Failed to parse list element: $element")
        }
    }
    return result
}

/**
 * Like [mapCatchWarning], and also leaves out elements that parse to null.
 */
inline fun <T : Any> JsonArray.mapNotNullCatchWarning(log: KLogger, transform: (JsonElement) -> T?): List<T> =
    mapCatchWarning(log, transform).filterNotNull()
