/*
 * Declares a singleton channel-scoped right, a RightImpl that also implements ChannelRight, whose
 * one dependency is ViewChannel.
 */
package circlet.common.permissions

import circlet.features.ChatChannels
import circlet.platform.api.permissions.UniqueRightCode

/**
 * Guests are flagged too; default propagation is off and no profile feature applies.
 */
@ChatChannels
object ViewChannelParticipants : RightImpl(RightType.Channel, UniqueRightCode("Channel.ViewChannelParticipants"),
        "View channel participants",
        group = RightGroup.Channels,
        flags = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
        isDefaultsPropagable = false,
        dependencies = listOf(ViewChannel),
        profileFeature = null), ChannelRight
