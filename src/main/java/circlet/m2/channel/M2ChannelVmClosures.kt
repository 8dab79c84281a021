package circlet.m2.channel

import circlet.client.api.ChannelAction
import circlet.client.api.ChatRecordArena
import circlet.client.api.M2ChannelContentInfo
import circlet.client.api.M2ChannelContentThread
import circlet.client.api.M2ChannelRecord
import circlet.client.api.chat.ChatContactRecord
import circlet.m2.contacts2.parentContact
import circlet.m2.permissions.ChatPermissions
import circlet.m2.threads.M2ChannelContentThreadVM
import circlet.platform.api.Ref
import circlet.platform.api.id
import circlet.platform.client.property
import circlet.platform.client.resolveOrNull
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimed
import runtime.reactive.mutableProperty
import runtime.reactive.property
import runtime.reactive.property.map

/**
 * A channel is archived when its record or the record of the channel its thread belongs to says so.
 */
internal class M2ChannelVmArchivedClosure2x1(private val vm: M2ChannelVm) : (Lifetimed, M2ChannelRecord?, M2ChannelRecord?) -> Boolean {
    /**
     * && binds tighter than ||, so the contact's archived flag counts only when no channel record
     * is loaded.
     */
    override fun invoke(lt: Lifetimed, channel: M2ChannelRecord?, parent: M2ChannelRecord?): Boolean =
        channel?.channelArchived == true || parent?.channelArchived == true || vm.contact.value.archived && channel == null
}

/**
 * A channel is deleted when the channel its thread belongs to is gone, or when the current user may no longer see
 * it and has no access of their own; a contact without a channel that was archived is deleted too.
 */
internal object M2ChannelVmDeletedClosure2x1 : (Lifetimed, ChatPermissions, M2ChannelRecord?, ChatContactRecord, Boolean) -> Boolean {
    /**
     * parent is non-null only for a thread. An access of the user's own keeps the channel from
     * counting as deleted even after ViewChannel is no longer permitted.
     */
    override fun invoke(lt: Lifetimed, permissions: ChatPermissions, parent: M2ChannelRecord?, contact: ChatContactRecord, hasPrivateAccess: Boolean): Boolean =
        parent?.archived == true ||
            (!hasPrivateAccess && !permissions.check(ChannelAction.ViewChannel).permitted) ||
            (contact.archived && contact.channelId == null)
}

/**
 * A channel shows the input for a new message while messages may be sent to it and it is neither archived nor
 * deleted.
 */
internal class M2ChannelVmHasInputClosure2x1(private val vm: M2ChannelVm) : (XTrackableLifetimed) -> Boolean {
    override fun invoke(tracker: XTrackableLifetimed): Boolean = with(tracker) {
        // The live reads are tracked, so the result is computed again when the permissions,
        // archived or deleted change.
        vm.permissions.live.check(ChannelAction.SendMessages).permitted && !vm.archived.live && !vm.deleted.live
    }
}

/**
 * The list shown, as the list of its messages.
 */
internal object M2ChannelVmMessagesTagsVmClosure2x1 : (Lifetimed, M2MessageListReadonlyVm) -> Property<M2MessageList> {
    override fun invoke(lt: Lifetimed, messages: M2MessageListReadonlyVm): Property<M2MessageList> = messages
}

internal object M2ChannelVmMessagesTagsVmClosure2x2 : (Lifetimed, M2MessageList) -> List<ChannelItemModel> {
    override fun invoke(lt: Lifetimed, list: M2MessageList): List<ChannelItemModel> = list.values
}

/**
 * The record of the channel a thread belongs to, as it changes; null for a contact that is not a thread or whose
 * parent is not known here.
 */
internal object M2ChannelVmParentRecordClosure2x1 : (Lifetimed, ChatContactRecord) -> Property<M2ChannelRecord?> {
    override fun invoke(lt: Lifetimed, contact: ChatContactRecord): Property<M2ChannelRecord?> {
        // A contact with no parent, a parent that does not resolve, or one without a channel gives
        // a constant null.
        val parentRef = contact.parentContact ?: return property(null)
        val channelId = parentRef.resolveOrNull()?.channelId ?: return property(null)
        val ref = Ref<M2ChannelRecord>(channelId, ChatRecordArena.id(channelId), parentRef.resolver)
        // The property starts from the record resolved now and follows the record's changes for
        // lt's lifetime.
        val record = mutableProperty(ref.resolveOrNull())
        ref.property().changes.forEach(lt.lifetime) { record.value = it }
        return record
    }
}

/**
 * The channel type of the chat a thread belongs to, and the channel's own type for any other channel.
 */
internal class M2ChannelVmRootChannelTypeClosure2x1(private val vm: M2ChannelVm) : (Lifetimed, M2ChannelContentInfo?) -> Property<String> {
    override fun invoke(lt: Lifetimed, content: M2ChannelContentInfo?): Property<String> {
        // Thread content comes either wrapped in M2ChannelContentThreadVM or bare; both are
        // unwrapped.
        val thread = (content as? M2ChannelContentThreadVM)?.content ?: content as? M2ChannelContentThread
            ?: return lt.map(vm.contact) { it.channelType }
        val parent = thread.parent.resolveOrNull()?.contact?.ext?.channelType()?.prefix()
        // For a thread, the value is fixed when computed: the prefix of the parent's channel type,
        // or the contact's own type when the parent does not resolve.
        return property(parent ?: vm.contact.value.channelType)
    }
}
