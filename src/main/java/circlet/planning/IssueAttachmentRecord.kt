/*
 * Describes one issue attachment as a serializable arena record: an optional name, content type,
 * creation time and size, with archived defaulting to false and temporaryId to null.
 */
package circlet.planning

import circlet.platform.api.ARecord
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class IssueAttachmentRecord(
    override val id: String,
    override val arenaId: String,
    val name: String?,
    val contentType: String,
    // arena consumer already knows issue id.
    @Deprecated("arena consumer already knows issue id, don't use it")
    val issueId: String,
    val createdAt: KotlinXDateTime,
    val size: Long,
    override val archived: Boolean = false,
    override val temporaryId: String? = null
) : ARecord
