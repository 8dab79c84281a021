/*
 * A table block whose children can only be rows, serializable for the API.
 */
package circlet.client.api.richText

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class RtTable(override val children: List<RtTableRow>) : RtBlockNodeWithChildren
