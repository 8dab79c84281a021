/*
 * Decides which channel items count as issue text comments, and IssueTextMessageListProvider uses
 * it to filter.
 */
package circlet.planning.chat

import circlet.client.api.IssueCodeChangesMCExtension
import circlet.client.api.mc.MCMessage
import circlet.m2.channel.ChannelItemModel
import circlet.planning.IssueChangedM2Details
import circlet.planning.IssueCreatedDetails
import circlet.planning.IssueMentionedDetails

fun ChannelItemModel.isIssueTextMessage(includeInitialMessage: Boolean): Boolean {
    // Issue creation follows the flag, and mentions are hidden. MC messages are hidden only for
    // the issue-change and code-changes extensions. Any other item counts as text.
    return when (val details = details) {
        is IssueCreatedDetails -> includeInitialMessage

        is IssueMentionedDetails -> false

        // we hide changes messages
        is MCMessage -> details.extension is IssueChangedM2Details == false && details.extension is IssueCodeChangesMCExtension == false

        else -> true
    }
}
