/*
 * A quote block that holds any block nodes and may also be the first content of a list item.
 */
package circlet.client.api.richText

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public data class RtBlockquote(
    override val children: List<RtBlockNode>
) : RtBlockNodeWithChildren, RtFirstListItemContentNode
