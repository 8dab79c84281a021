/*
 * Serializable record of a custom emoji: its name, the principal that provided it, and the upload
 * time.
 */
package circlet.client.api

import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

/**
 * The last two fields carry an obsolete flag annotation and have defaults, so callers may leave
 * them out.
 */
@ApiSerializable
data class CustomEmojiInfo(
    val name: String,
    val provider: CPrincipal,
    val uploaded: KotlinXDateTime,
    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_1::class)
    val attachmentId: String? = null,
    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_1::class)
    val deleted: Boolean? = false
)
