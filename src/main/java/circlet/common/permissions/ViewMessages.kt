/*
 * Declares the visible channel right "Channel.ViewMessages" for members, collaborators, guests and
 * apps; ViewMessageReactions lists it as a parent right, and it lists no parent of its own.
 */
package circlet.common.permissions

import circlet.features.ChatChannels
import circlet.platform.api.permissions.UniqueRightCode

@ChatChannels
object ViewMessages : RightImpl(
    RightType.Channel,
    UniqueRightCode("Channel.ViewMessages"),
    "View messages",
    availableTo = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
    hidden = false,
    group = RightGroup.Channels,
    requiredProjectFeature = null
), ChannelRight
