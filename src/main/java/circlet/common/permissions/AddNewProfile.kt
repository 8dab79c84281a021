package circlet.common.permissions

import circlet.common.permissions.RightFlags.*
import circlet.common.permissions.RightGroup.*
import circlet.platform.api.permissions.UniqueRightCode

/**
 * Allows to add new user profile.
 */
object AddNewProfile : RightImpl(
    RightType.Global,
    UniqueRightCode("Profile.Create"),
    title = "Add members",
    group = Members,
    defaults = setOf(Member, App),
    allowedInherently = true,
    requiredProjectFeature = null
), GlobalRight
