package circlet.m2.contacts2

import circlet.client.api.chat.ChatContactRecord
import circlet.common.permissions.AppFeatureFlag
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.featureFlags.FeatureFlagsProvider
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.mutableProperty
import runtime.reactive.property.map

/**
 * The chat chosen in a chat list: its contact [key] and record; both null when none is.
 */
data class ContactState(val key: String?, val contact: ChatContactRecord?) {
    companion object {
        fun empty(): ContactState = ContactState(null, null)
    }
}

/**
 * Which chat is chosen in the chat list.
 */
class SelectedContactVm(override val lifetime: Lifetime) : Lifetimed {
    /**
     * Starts with no chat chosen; it is private, so only this class writes it and others read it
     * through currentState.
     */
    private val state: MutableProperty<ContactState> = mutableProperty(ContactState.empty())

    /**
     * The same property, exposed read-only, so readers see every change of the choice.
     */
    val currentState: Property<ContactState> get() = state

    /**
     * Only the key of the chosen chat; null while none is chosen.
     */
    val currentKey: Property<String?> = map(state) { it.key }
}

/**
 * Whether the inbox is on, so that unread notifications go to it instead of the chat list: it is on when the feature
 * flag of the move to the inbox is, unless the flag that keeps chats overrides it.
 */
fun Lifetimed.inboxEnabled(featureFlags: FeatureFlagsProvider): Property<Boolean> = map(
    featureFlags.isEnabled(AppFeatureFlag.ChatToInboxMigration),
    featureFlags.isEnabled(AppFeatureFlag.ChatToInboxMigrationOverride)
) { migrated, chatsKept -> migrated && !chatsKept }

/**
 * The chat list of the current user, with the chat chosen in it ([selectedChatVmProperty]), and whether the inbox is on.
 */
class ContactListVm(
    override val lifetime: Lifetime,
    private val workspace: Workspace,
    val selectedChatVmProperty: Property<ContactState>
) : Lifetimed {
    /**
     * True only while the move to the inbox is on and the override that keeps chats is off.
     */
    val inboxEnabled: Property<Boolean> = inboxEnabled(workspace.featureFlags)
}
