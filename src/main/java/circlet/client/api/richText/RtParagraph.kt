package circlet.client.api.richText

import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.serialization.ApiSerializable

/**
 * A paragraph.
 * [children] must contain only [RtInlineNode] elements.
 */
@ApiSerializable
data class RtParagraph(
    override val children: List<RtInlineNode> = emptyList(),
    @Deprecated(
        message = "RtTextAlign is deprecated, alignments are no longer supported",
        level = DeprecationLevel.WARNING,
    )
    @HttpApiDeprecated(
        message = "RtTextAlign is deprecated, alignments are no longer supported",
        since = "2023-10-17",
        forRemoval = true,
    )
    override val textAlign: RtTextAlign? = RtTextAlign.left
) : RtBlockNodeWithChildren,
    RtTextAlignable,
    RtFirstListItemContentNode
