/*
 * Describes API-serializable channel content for a code review discussion, holding only a string
 * identifier and notification defaults.
 */
package circlet.code.api

import circlet.client.api.ChannelSpecificDefaults
import circlet.client.api.ChannelTypeReviewDiscussion
import circlet.client.api.M2ChannelContactInfo
import circlet.client.api.M2ChannelContentInfo
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class M2ChannelContentCodeReviewDiscussion(
    val codeReviewDiscussion: String,
    override val notificationDefaults: ChannelSpecificDefaults
) : M2ChannelContentInfo, M2ChannelContactInfo {

    /**
     * Unlike both code discussion contents, this reports the review-discussion channel type.
     */
    override fun channelType(): ChannelTypeReviewDiscussion = ChannelTypeReviewDiscussion()
}
