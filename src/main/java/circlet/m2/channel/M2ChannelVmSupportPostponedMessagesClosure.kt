/*
 * Decides whether a channel supports postponed messages from its contact info, preferring a
 * thread's resolved parent contact; the lifetime argument is not read.
 */
package circlet.m2.channel

import circlet.client.api.M2ChannelContactInfo
import circlet.client.api.M2ChannelContactThread
import circlet.m2.extensions.supportPostponedMessages
import circlet.platform.client.resolveOrNull

import libraries.coroutines.extra.Lifetimed

internal object M2ChannelVmSupportPostponedMessagesClosure : (Lifetimed, M2ChannelContactInfo?) -> Boolean {
    override fun invoke(lifetimed: Lifetimed, info: M2ChannelContactInfo?): Boolean {
        // Any info that is not a thread makes this null, so the whole parent chain below is null
        // and the channel's own flag decides.
        val thread = info as? M2ChannelContactThread
        val parent = thread?.parent
        val resolvedParent = parent?.resolveOrNull()
        val resolvedParentContact = resolvedParent?.contact
        // Example: a thread whose parent resolves with false yields false even if its own info
        // says true; an unresolved parent falls back to the info, and null info gives false.
        val supportPostponedMessagesFromParent =
            resolvedParentContact?.ext?.supportPostponedMessages

        // A thread follows its parent channel's setting when that one is known
        val supportPostponedMessages: Boolean =
            supportPostponedMessagesFromParent ?: info?.supportPostponedMessages ?: false

        return supportPostponedMessages
    }
}
