/*
 * Channel-scoped right for channel info, annotated with ChatChannels, explicitly not Pro, and with
 * a requiredFor set that covers Member, Collaborator, Guest and App.
 */
package circlet.common.permissions

import circlet.features.ChatChannels
import circlet.platform.api.permissions.UniqueRightCode

@ChatChannels
object ViewChannel : RightImpl(
    RightType.Channel,
    UniqueRightCode("Channel.ViewChannel"),
    "View channel info",
    scope = RightGroup.Channels,
    requiredFor = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
    requiresPro = false,
    feature = null
), ChannelRight
