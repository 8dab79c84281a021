@file:JvmName("SortedListPersistenceKt")

package circlet.persistence

import libraries.klogging.KLoggers
import runtime.json.JsonArray
import runtime.json.JsonElement
import runtime.json.elements

@Suppress("PrivatePropertyName")
private val log = KLoggers.logger { "SortedListPersistence" }

/**
 * Lets a JsonArray be used directly in a for loop.
 */
operator fun JsonArray.iterator(): Iterator<JsonElement> = elements(this).iterator()

private const val BLOCKS_META = "meta"
