package circlet.teams

import circlet.client.api.TD_Location
import circlet.platform.client.resolve

/**
 * The location followed by its parents, up to the top-level location.
 */
fun TD_Location.rawPath(): List<TD_Location> = generateSequence(this) { it.parent?.resolve() }.toList()

/**
 * The names from the top-level location down to this one, separated by slashes.
 */
fun TD_Location.slashSeparatedPath(): String = rawPath().reversed().joinToString(" / ") { it.name }
