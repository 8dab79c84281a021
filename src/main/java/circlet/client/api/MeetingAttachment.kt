/*
 * Describes one meeting attachment; every field is nullable, and iconLink defaults to null.
 */
package circlet.client.api

import platform.db.annotations.DbSerializable

@DbSerializable
data class MeetingAttachment(
    val fileUrl: String?,
    val title: String?,
    val mimeType: String?,
    val fileId: String?,
    val source: String?,
    val iconLink: String? = null
)
