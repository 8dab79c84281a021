/*
 * A line break inline node that carries marks and, by also implementing RtCodeBlockContentNode,
 * may appear among a code block's children.
 */
package circlet.client.api.richText

import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.serialization.ApiSerializable

/**
 * A plain class, not a data class, so two equal-looking breaks compare by identity. The nullable
 * soft flag defaults to false and is deprecated in Kotlin and in the HTTP API with forRemoval set.
 */
@ApiSerializable
public class RtBreak(
    @Deprecated(
        "Obsolete: there is no difference between soft and hard break. " +
            "Hard breaks are enforced by a new paragraph, so from the Rt point of view all breaks are soft."
    )
    @HttpApiDeprecated(
        "Obsolete: there is no difference between soft and hard break. " +
            "Hard breaks are enforced by a new paragraph, so from the Rt point of view all breaks are soft.",
        since = "2023-03-28", forRemoval = true
    )
    public val soft: Boolean? = false,
    override val marks: List<RtDocumentMark> = listOf()
    // Not supposed to have children or attributes.
) : RtInlineNodeWithMarks, RtCodeBlockContentNode
