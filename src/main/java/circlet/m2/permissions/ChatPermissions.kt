package circlet.m2.permissions

import circlet.client.api.ChannelAction
import circlet.client.api.M2ChannelRecord
import circlet.client.api.chat.ChatContactRecord
import circlet.m2.channel.ChannelVisibility
import circlet.m2.contacts2.channelRecordProp
import circlet.m2.contacts2.loadChannelRecord
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import runtime.reactive.Property
import runtime.reactive.SequentialLifetimes
import runtime.reactive.mutableProperty
import runtime.reactive.property.map
import runtime.reactive.skip
import runtime.ui

/**
 * Whether the current user may do an action in a channel.
 */
enum class ChannelActionStatus(val permitted: Boolean, val supported: Boolean) {
    Permitted(true, true),

    /** The channel has the action, but the user may not do it there. */
    PermissionDenied(false, true),

    /** The channel has no such action. */
    NotSupported(false, false)
}

/**
 * What the current user may do in a channel; with [childChannel] the action is asked of the threads of the
 * channel instead of the channel itself.
 */
interface ChatPermissions {
    fun check(action: ChannelAction, childChannel: Boolean = false): ChannelActionStatus
}

/**
 * The permissions a channel's record gives: an archived channel allows only the actions meant for archived
 * channels, a read-only one no sending, and threads and pinned messages only where the channel's kind has them.
 * With no record known, only viewing is allowed.
 */
class RecordChatPermissions(private val channel: M2ChannelRecord?, private val workspace: Workspace) : ChatPermissions {
    override fun check(action: ChannelAction, childChannel: Boolean): ChannelActionStatus {
        // With no record or no content info, only actions allowed in deleted channels pass. Every
        // other action is denied, not reported as unsupported.
        val info = channel?.contact?.ext
            ?: return if (action.inDeletedChannel) ChannelActionStatus.Permitted else ChannelActionStatus.PermissionDenied
        // The unsupported checks come before the archived one, so an archived channel without
        // threads answers NotSupported, not PermissionDenied.
        if (childChannel && !info.canHaveThreads) return ChannelActionStatus.NotSupported
        if (action == ChannelAction.EditPinnedMessagesList && !info.canHavePinnedMessages) return ChannelActionStatus.NotSupported
        if (channel.channelArchived == true && !action.inArchivedChannel) return ChannelActionStatus.PermissionDenied
        // Read-only blocks sending only; other actions fall through to permitted.
        if (action == ChannelAction.SendMessages && info.isReadOnly(workspace.client.arena)) return ChannelActionStatus.PermissionDenied
        return ChannelActionStatus.Permitted
    }
}

/**
 * The permissions of [contact]'s channel, following its record: [current] changes as the record does, and
 * [ready] turns true once the record has been fetched. [refresh] fetches the record again, as when the channel
 * got a tombstone; so does the channel becoming visible again.
 */
class ChatPermissionsLiveSupport(
    override val lifetime: Lifetime,
    private val workspace: Workspace,
    private val contact: Property<ChatContactRecord>,
    visibility: ChannelVisibility
) : ChatPermissions, Lifetimed {
    /**
     * Each refresh ends the lifetime of the previous load, so the earlier fetch and its updates
     * stop writing channel.
     */
    private val loads = SequentialLifetimes(lifetime)
    /**
     * Null until a fetch returns a record.
     */
    private val channel = mutableProperty<M2ChannelRecord?>(null)
    private val _ready = mutableProperty(false)

    /**
     * A new permissions object for each record. Before any record, only actions allowed in deleted
     * channels pass.
     */
    val current: Property<ChatPermissions> = map(channel) { RecordChatPermissions(it, workspace) }

    val ready: Property<Boolean> get() = _ready

    init {
        // Loads at once. skip(1) drops the visibility as it is now, so only later changes to
        // visible fetch again.
        refresh()
        visibility.isVisible.skip(1).forEach(lifetime) { visible -> if (visible) refresh() }
    }

    fun refresh() {
        val lt = loads.next()
        launch(lt, ui) {
            val record = loadChannelRecord(contact.value, workspace.client)
            // A fetch that gives no record keeps the last known one instead of falling back to the
            // no-record permissions.
            if (record != null) channel.value = record
            // Later updates of the record write channel until the next refresh; null updates are
            // ignored.
            channelRecordProp(contact.value, lt, workspace.client).changes.forEach(lt) { updated -> if (updated != null) channel.value = updated }
            // Set whether or not the fetch gave a record; nothing here sets it back to false.
            _ready.value = true
        }
    }

    /**
     * Answers from the record known now; before the first fetch returns, that is the no-record
     * answer.
     */
    override fun check(action: ChannelAction, childChannel: Boolean): ChannelActionStatus = current.value.check(action, childChannel)
}
