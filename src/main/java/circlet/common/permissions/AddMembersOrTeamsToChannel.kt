package circlet.common.permissions

import circlet.common.permissions.RightFlags.*
import circlet.common.permissions.RightGroup.*
import circlet.features.Chats
import circlet.platform.api.permissions.UniqueRightCode

/**
 * Allows to add members or teams to participant list.
 */
@Chats
object AddMembersOrTeamsToChannel : RightImpl(
    RightType.Channel,
    UniqueRightCode("Channel.AddMembersOrTeams"),
    title = "Add members or teams to participant list",
    group = Channels,
    defaults = setOf(Member, App),
    requirements = listOf(ViewChannel, ViewChannelParticipants),
    allowedInherently = true,
    requiredProjectFeature = null
), ChannelRight
