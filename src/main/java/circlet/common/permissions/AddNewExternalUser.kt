package circlet.common.permissions

import circlet.common.permissions.RightFlags.*
import circlet.common.permissions.RightGroup.*
import circlet.features.ExternalUsers
import circlet.platform.api.permissions.UniqueRightCode

/**
 * Allows to add new external user.
 */
@ExternalUsers
object AddNewExternalUser : RightImpl(
    RightType.Global,
    UniqueRightCode("Profile.CreateGuest"),
    title = "Add new external user",
    group = Members,
    defaults = setOf(Member, App),
    requirements = listOf(ViewAllExternalUsers),
    allowedInherently = true,
    requiredProjectFeature = null
), GlobalRight
