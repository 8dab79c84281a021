package circlet.common.permissions

import circlet.common.permissions.RightFlags.*
import circlet.platform.api.permissions.UniqueRightCode

/**
 * Allows to add custom emoji.
 */
object AddCustomEmoji : RightImpl(
    RightType.Global,
    UniqueRightCode("Emojis.AddCustomEmoji"),
    title = "Add custom emoji",
    group = EmojisGroup,
    defaults = setOf(Member, App),
    allowedInherently = true,
    requiredProjectFeature = null
), GlobalRight
