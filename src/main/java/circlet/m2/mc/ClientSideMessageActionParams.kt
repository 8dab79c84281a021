/*
 * Holds the channel and message that a client-side message action works on.
 */
package circlet.m2.mc

import circlet.m2.channel.ChannelItemModel
import circlet.m2.channel.M2ChannelVm

data class ClientSideMessageActionParams(val channel: M2ChannelVm, val message: ChannelItemModel) :
    ClientSideActionPlatformParams
