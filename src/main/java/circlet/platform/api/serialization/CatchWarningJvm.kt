@file:JvmName("CatchWarningJvm")

package circlet.platform.api.serialization

import libraries.klogging.KLogger
import runtime.json.JsonArray
import runtime.json.JsonElement

/** [mapCatchWarning] with the array as an argument. */
inline fun <T> mapCatchWarning(array: JsonArray, log: KLogger, transform: (JsonElement) -> T): List<T> =
    array.mapCatchWarning(log, transform)
