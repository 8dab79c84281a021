/*
 * A code block with a lang string that defaults to empty and children limited to code-block
 * content nodes, such as RtBreak.
 */
package circlet.client.api.richText

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public class RtCode(
    public val lang: String = "",

    override val children: List<RtCodeBlockContentNode>
) : RtBlockNodeWithChildren, RtFirstListItemContentNode
