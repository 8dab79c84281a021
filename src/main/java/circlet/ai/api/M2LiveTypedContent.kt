/*
 * Defines an API-serializable item content type for a live typed message tied to a session, with
 * optional completion, failure and trace text.
 */
package circlet.ai.api

import circlet.client.api.M2ItemContentDetails
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

/**
 * Exposure of this type is gated by the Initial flag of AI.
 */
@ApiSerializable
@ApiFlagAnnotation(cls = AI.Flags.Initial::class)
data class M2LiveTypedContent(
    val session: String,
    val message: String,
    val completedText: String?,
    val failed: String?,
    val trace: String?
) : M2ItemContentDetails
