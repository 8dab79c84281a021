package circlet.common.permissions

import circlet.common.permissions.RightFlags.*
import circlet.common.permissions.RightGroup.*
import circlet.features.Chats
import circlet.platform.api.permissions.UniqueRightCode

/**
 * Allows to add reactions to direct messages
 */
@Chats
object AddReactionsToDirectMessages : RightImpl(
    RightType.Profile,
    UniqueRightCode("Profile.DirectMessages.AddReactions"),
    title = "Add reactions to direct messages",
    group = DirectMessages,
    defaults = setOf(Member, Collaborator, Guest),
    requirements = listOf(ViewDirectMessages),
    allowedInherently = true,
    requiredProjectFeature = null
), GlobalRight
