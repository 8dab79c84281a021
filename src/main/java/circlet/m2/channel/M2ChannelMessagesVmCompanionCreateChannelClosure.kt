/*
 * Supplies the channel record property for whichever contact is selected, as a two-argument
 * callback.
 */
package circlet.m2.channel

import circlet.client.api.M2ChannelRecord
import circlet.client.api.chat.ChatContactRecord
import circlet.m2.contacts2.channelRecordProp
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property

class M2ChannelMessagesVmCompanionCreateChannelClosure(
    private val contact: Property<ChatContactRecord?>,
    private val client: KCircletClient
) : (Lifetimed, Boolean) -> Property<M2ChannelRecord?> {
    /**
     * The contact is read once, when invoked, so later contact changes are not followed. The flag
     * is ignored and the lifetime comes from lifetimed.
     */
    override fun invoke(lifetimed: Lifetimed, flag: Boolean): Property<M2ChannelRecord?> =
        channelRecordProp(contact.value, lifetimed.lifetime, client)
}
