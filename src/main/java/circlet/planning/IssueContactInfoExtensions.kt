/*
 * Plugs issue channels into the chat layer: one registration gives contact presentation for
 * channels carrying M2ChannelIssueInfo, the other gives the header view model for channels whose
 * prefix matches the issue channel type.
 */
package circlet.planning

import circlet.m2.extensions.ContactInfoExtensions
import circlet.m2.extensions.ContactSubscription
import circlet.m2.extensions.contactInfoPresentationEP
import circlet.m2.headers.new_.channelHeaderViewModelEP
import circlet.m2.headers.new_.register
import circlet.m2.ui.ChatIcon
import circlet.m2.ui.ContactColor
import circlet.platform.client.resolve
import circlet.ui.CircletFontIconTypeface

fun registerIssueContactInfoExtensions() {
    contactInfoPresentationEP.register(M2ChannelIssueInfo::class) { info ->
        object : ContactInfoExtensions {
            override val subscription: ContactSubscription = ContactSubscription.Unsubscribable
            override val supportPostponedMessages: Boolean = true
            // The archived look of the icon follows the issue behind info.issue, resolved on each
            // icon() call rather than once at registration.
            override fun icon() = ChatIcon.FontIcon(
                CircletFontIconTypeface.ISSUE_SMALL, ContactColor.Pink,
                info.issue.resolve().archived
            )
            override val gotoEntityTypeName: String
                get() = "Issue feed"
        }
    }

    // A new IssueChannelType is built here only to read its prefix, which keys the header
    // registration.
    channelHeaderViewModelEP.register(IssueChannelType().prefix()) {
        IssueChannelHeaderVMExt(it)
    }
}
