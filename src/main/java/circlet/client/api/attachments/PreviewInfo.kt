package circlet.client.api.attachments

import circlet.platform.api.serialization.ApiSerializable

/**
 * Whether an attachment's preview already exists, and if not, whether one can be made.
 */
@ApiSerializable
data class PreviewInfo(
    val doesPreviewExist: Boolean,
    val canCreatePreview: Boolean
)
