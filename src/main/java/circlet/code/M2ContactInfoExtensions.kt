/*
 * Registers presentation extensions for code channels: four code content classes get the same
 * contact-info extension, and the code review and code discussion channel types get their header
 * view models. Headers are keyed by each channel type's prefix string.
 */
package circlet.code

import circlet.client.api.ChannelTypeCodeDiscussion
import circlet.client.api.ChannelTypeCodeReview
import circlet.code.api.M2ChannelContentCodeDiscussion
import circlet.code.api.M2ChannelContentCodeDiscussionInReview
import circlet.code.api.M2ChannelContentCodeReviewDiscussion
import circlet.code.api.M2ChannelContentCodeReviewFeed
import circlet.m2.extensions.contactInfoPresentationEP
import circlet.m2.headers.new_.channelHeaderViewModelEP
import circlet.m2.headers.new_.register

fun registerCodeContactInfoExtensions() {
    val m2ContactInfoExtension = contactInfoPresentationEP
    listOf(
        M2ChannelContentCodeDiscussion::class,
        M2ChannelContentCodeDiscussionInReview::class,
        M2ChannelContentCodeReviewDiscussion::class,
        M2ChannelContentCodeReviewFeed::class
    ).forEach {
        // The factory lambda builds a new extension for each registration, so all four content
        // kinds share one label and one icon.
        m2ContactInfoExtension.register(it) { M2ContactInfoExtensionsRegisterCodeContactInfoExtensionsClosure1x1x1x1() }
    }

    // header
    channelHeaderViewModelEP.register(ChannelTypeCodeReview().prefix(), { CodeReviewHeaderVMExt(it) })
    // The lambda passes its argument on to the header extension, so each built header gets its own
    // input.
    channelHeaderViewModelEP.register(ChannelTypeCodeDiscussion().prefix(), { CodeDiscussionHeaderVMExt(it) })
}
