package circlet.common.permissions

import circlet.common.permissions.RightFlags.*
import circlet.common.permissions.RightGroup.*
import circlet.features.Chats
import circlet.platform.api.permissions.UniqueRightCode

/**
 * Allows to create new channels.
 */
@Chats
object AddNewChannels : RightImpl(
    RightType.Global,
    UniqueRightCode("Chat.AddChannels"),
    title = "Add new channels",
    group = Chat,
    defaults = setOf(Member, App),
    allowedInherently = true,
    requiredProjectFeature = null
), GlobalRight
