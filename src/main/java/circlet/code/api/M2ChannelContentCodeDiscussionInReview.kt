/*
 * Describes code discussion content that lives as a thread under a parent channel, located by the
 * parent record and a message id. Unlike the standalone variant, the discussion reference is
 * required here.
 */
package circlet.code.api

import circlet.client.api.ChannelContactThread
import circlet.client.api.ChannelSpecificDefaults
import circlet.client.api.ChannelTypeCodeDiscussion
import circlet.client.api.ContactInfoContext
import circlet.client.api.M2ChannelRecord
import circlet.client.api.contactName
import circlet.client.api.resolveWith
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class M2ChannelContentCodeDiscussionInReview(
    override val notificationDefaults: ChannelSpecificDefaults,
    override val codeDiscussion: Ref<CodeDiscussionRecord>,

    /** id of channel record with [M2ChannelRecord.contact] that points to review */
    override val parent: Ref<M2ChannelRecord>,
    override val messageId: String
) : ChannelContactThread, M2ChannelContentCodeDiscussionBase {
    override fun channelType(): ChannelTypeCodeDiscussion = ChannelTypeCodeDiscussion()

    @Deprecated("See base method")
    override fun name(context: ContactInfoContext): String = contactName(parent.resolveWith(context.resolver).contact, context)
}
