/*
 * Serializable wrapper around the list of a board's columns.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class BoardColumns(val columns: List<BoardColumn>)
