/*
 * Describes API-serializable channel content for a code discussion, reporting its channel type, a
 * display name and the related project. Both the name and the project come from the optional
 * codeDiscussion reference, so each is null when that reference is absent. The codeDiscussionId
 * string is not consulted by either lookup.
 */
package circlet.code.api

import circlet.client.api.ChannelSpecificDefaults
import circlet.client.api.ChannelTypeCodeDiscussion
import circlet.client.api.ContactInfoContext
import circlet.client.api.M2ChannelContactInfo
import circlet.client.api.M2ChannelContentInfo
import circlet.client.api.M2ChannelProjectInfo
import circlet.client.api.PR_Project
import circlet.client.api.resolveWithOrNull
import circlet.platform.api.Ref
import circlet.platform.api.RefResolver
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class M2ChannelContentCodeDiscussion(
    @Deprecated("Use [codeDiscussion], it'll become non-nullable soon!")
    val codeDiscussionId: String,

    override val notificationDefaults: ChannelSpecificDefaults,
    override val codeDiscussion: Ref<CodeDiscussionRecord>? = null
) : M2ChannelContentInfo, M2ChannelContactInfo, M2ChannelProjectInfo, M2ChannelContentCodeDiscussionBase {

    override fun channelType(): ChannelTypeCodeDiscussion = ChannelTypeCodeDiscussion()

    @Deprecated("See base method")
    override fun name(context: ContactInfoContext): String? = codeDiscussion?.resolveWithOrNull(context.resolver)?.contactName

    /**
     * The resolver parameter is itself nullable and is passed unchanged to resolveWithOrNull.
     */
    override fun relatedProject(resolver: RefResolver?): Ref<PR_Project>? = codeDiscussion?.resolveWithOrNull(resolver)?.project
}
