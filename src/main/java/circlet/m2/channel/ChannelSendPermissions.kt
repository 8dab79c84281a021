package circlet.m2.channel

import circlet.client.api.ChannelAction
import runtime.reactive.Property
import runtime.reactive.property.map

/** Whether the current user may send messages to the channel, as its permissions tell. */
val M2ChannelVm.hasSendPermissions: Property<Boolean>
    get() = permissions.map { it.check(ChannelAction.SendMessages).permitted }
