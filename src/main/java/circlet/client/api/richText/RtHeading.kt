/*
 * Serializable heading block whose level defaults to 1. Its children are limited to heading
 * content nodes, which the visitor walks as one inline run. Alignment survives only as a
 * deprecated field.
 */
package circlet.client.api.richText

import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class RtHeading(
    val level: Int = 1,
    override val children: List<RtHeadingContentNode>,
    @Deprecated("RtTextAlign is deprecated, alignments are no longer supported")
    @HttpApiDeprecated(
        message = "RtTextAlign is deprecated, alignments are no longer supported",
        since = "2023-10-17",
        forRemoval = true
    )
    override val textAlign: RtTextAlign? = RtTextAlign.left
) : RtBlockNodeWithChildren, RtTextAlignable, RtFirstListItemContentNode
