/*
 * Stores the body of an issue as an extension record: plain and rich-text description,
 * attachments, optional unfurls and a reference to its chat channel.
 */
package circlet.planning

import circlet.client.api.AttachmentInfo
import circlet.client.api.Documents
import circlet.client.api.M2ChannelRecord
import circlet.client.api.projectExtensionArenaId
import circlet.client.api.richText.RtContent
import circlet.platform.api.ExtRecord
import circlet.platform.api.Ref
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
data class IssueContent(
    override val id: String,
    /** for arena */
    @NotHttpApi
    val projectId: String,
    val description: String?,
    val channel: Ref<M2ChannelRecord>,
    val attachments: List<AttachmentInfo>,
    val unfurls: List<AttachmentInfo>? = null,
    @property:ApiFlagAnnotation(cls = Documents.Flags.RtContentCompatData::class)
    val rtDescription: RtContent? = null,
    override val arenaId: String = IssueContentArena.projectExtensionArenaId(projectId)
) : ExtRecord<Issue> {
    override val archived: Boolean
        get() = false

    override val temporaryId: String?
        get() = null
}
