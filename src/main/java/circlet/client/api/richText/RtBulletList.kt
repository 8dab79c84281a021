/*
 * A bullet list block whose children are typed as list items only.
 */
package circlet.client.api.richText

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public data class RtBulletList(
    override val children: List<RtListItem>
) : RtBlockNodeWithChildren
