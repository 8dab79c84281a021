/*
 * One list entry holding block nodes, with an empty list by default.
 */
package circlet.client.api.richText

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class RtListItem(override val children: List<RtBlockNode> = emptyList()) : RtNodeWithChildren
