/*
 * Message view model for items shown in the mentions folder that also serves as its own thread
 * view model. It passes its arguments to the shared message base and answers thread questions from
 * the thread preview and the parent contact it was given.
 */
package circlet.m2.mentions

import circlet.client.api.chat.ChatContactRecord
import circlet.m2.EmojiReactionVM
import circlet.m2.channel.ChannelItemModel
import circlet.m2.channel.threadContact
import circlet.m2.message.M2MessageVMBase
import circlet.m2.message.MessageTag
import circlet.m2.message.MessageThreadViewModel
import circlet.m2.permissions.ChatPermissions
import circlet.m2.threads.M2ThreadPreviewVm
import circlet.settings.SettingsVM
import circlet.workspaces.Workspace
import libraries.coroutines.extra.LifetimeSource
import runtime.reactive.Property
import runtime.reactive.mutableProperty
import runtime.reactive.property

class MentionFolderMessageVm(
        lifetime: LifetimeSource,
        override val thread: M2ThreadPreviewVm?,
        private val contact: ChatContactRecord,
        highlight: Boolean,
        canHaveThreads: Boolean,
        channelKey: Property<String>,
        workspace: Workspace,
        message: ChannelItemModel,
        tags: List<MessageTag>,
        reactionsInitialState: List<EmojiReactionVM>,
        permissions: ChatPermissions,
        showSender: Boolean = true,
        newDay: Boolean = false
) : M2MessageVMBase(
        lifetime,
        null,
        channelKey,
        workspace, message,
        highlight,
        false,
        false,
        tags,
        showSender,
        property(canHaveThreads),
        reactionsInitialState,
        permissions,
        newDay
), MessageThreadViewModel {

    /**
     * The thread view starts closed.
     */
    override val isOpen: Property<Boolean> = mutableProperty(false)

    /**
     * No thread settings are offered, so this always holds null.
     */
    override val threadSettingsVm: Property<SettingsVM?> = property(null)

    /**
     * Returns this object, so callers asking for a thread controller get the same instance.
     */
    override fun getThreadController_2(): MessageThreadViewModel = this

    /**
     * Derived from the message, the workspace client, the optional thread preview and the parent
     * contact.
     */
    override fun threadContact(): ChatContactRecord = message.threadContact(workspace.client, thread, contact)

    /**
     * The contact given at construction is always the parent.
     */
    override fun parentContact(): ChatContactRecord = contact

}
