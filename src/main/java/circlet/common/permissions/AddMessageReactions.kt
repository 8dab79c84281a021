package circlet.common.permissions

import circlet.common.permissions.RightFlags.*
import circlet.common.permissions.RightGroup.*
import circlet.features.ChatChannels
import circlet.platform.api.permissions.UniqueRightCode

/**
 * Allows to add reactions to other users messages.
 */
@ChatChannels
object AddMessageReactions : RightImpl(
    RightType.Channel,
    UniqueRightCode("Channel.AddMessageReactions"),
    title = "Add message reactions",
    group = Channels,
    defaults = setOf(Member, Collaborator, Guest),
    requirements = listOf(ViewMessageReactions),
    allowedInherently = true,
    requiredProjectFeature = null
), ChannelRight
