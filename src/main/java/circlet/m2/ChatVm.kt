package circlet.m2

import circlet.BrowserTabsBus
import circlet.client.api.TD_MemberProfile
import circlet.code.registerCodeContactInfoExtensions
import circlet.completion.StandardCompletionVm
import circlet.m2.channel.AsyncContactsResolver
import circlet.m2.channel.M2DraftsVm
import circlet.m2.contacts2.ContactListVm
import circlet.m2.contacts2.SelectedContactVm
import circlet.permissions.FeatureFlagsVm
import circlet.planning.registerIssueContactInfoExtensions
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.settings.ChatNotificationSchemeCache
import circlet.settings.GlobalNotificationsSettings
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property

/**
 * The chat of the member [me] in [workspace]: the chat list with the chat chosen in it, the channels opened from it,
 * and what the chat keeps across channels (drafts, saved and postponed messages, contacts found by key, the
 * notification scheme and the global notification settings). [searchHistoryLimit] and [searchHistoryTimeLimit] are
 * the plan's limits on the history that is searched.
 */
class ChatVm(
    override val lifetime: Lifetime,
    val client: KCircletClient,
    val me: Ref<TD_MemberProfile>,
    val preferredLanguage: String,
    val completion: StandardCompletionVm,
    val featureFlags: FeatureFlagsVm,
    val workspace: Workspace,
    val searchHistoryLimit: Property<Int?>,
    val searchHistoryTimeLimit: Property<KotlinXDateTime?>,
    val browserTabsBus: BrowserTabsBus
) : Lifetimed {
    init {
        // Reading the lazy value runs the registration for the first ChatVm only; later instances
        // find it done.
        chatExtensionsRegistration.value
    }

    /**
     * Each lazy model here is built on first access, not when the ChatVm is made.
     */
    val notificationScheme: ChatNotificationSchemeCache by lazy { ChatVmSpecialInlinedLazyVMClosure1x1(this).invoke() }

    val globalNotificationsSettings: GlobalNotificationsSettings by lazy { ChatVmSpecialInlinedLazyVMClosure2x1(this).invoke() }

    val savedMessages: SavedMessagesVm by lazy { ChatVmSpecialInlinedLazyVMClosure3x1(this).invoke() }

    /**
     * Made at construction, unlike the lazy models around it.
     */
    val selectedContact: SelectedContactVm = SelectedContactVm(lifetime)

    val contactList: ContactListVm by lazy { ChatVmSpecialInlinedLazyVMClosure4x1(this).invoke() }

    val asyncContacts: AsyncContactsResolver by lazy { ChatVmSpecialInlinedLazyVMClosure5x1(this).invoke() }

    val drafts: M2DraftsVm by lazy { ChatVmSpecialInlinedLazyVMClosure6x1(this).invoke() }

    val postponedMessages: PostponedMessagesVM by lazy { ChatVmSpecialInlinedLazyVMClosure7x1(this).invoke() }

    /**
     * Reading channels also builds drafts and postponedMessages, since its constructor takes both.
     */
    val channels: ChannelsVm by lazy { ChannelsVm(lifetime, client, me, workspace, featureFlags, drafts, postponedMessages) }

    /**
     * Held in the companion so the registration runs once per process, however many ChatVm
     * instances are made.
     */
    private companion object {
        /**
         * The presentations and headers of the kinds of channels that other modules add, registered once.
         */
        val chatExtensionsRegistration: Lazy<Unit> = lazy {
            registerIssueContactInfoExtensions()
            registerCodeContactInfoExtensions()
        }
    }
}
