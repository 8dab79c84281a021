/*
 * Declares the visible channel right "Channel.ViewMessageReactions", marked with the ChatChannels
 * annotation and open to members, collaborators, guests and apps, with ViewMessages listed as its
 * parent right.
 */
package circlet.common.permissions

import circlet.features.ChatChannels
import circlet.platform.api.permissions.UniqueRightCode

@ChatChannels
object ViewMessageReactions : RightImpl(
    RightType.Channel,
    UniqueRightCode("Channel.ViewMessageReactions"),
    "View message reactions",
    availableTo = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
    hidden = false,
    parentRightCodes = listOf(ViewMessages),
    group = RightGroup.Channels,
    requiredProjectFeature = null
), ChannelRight
