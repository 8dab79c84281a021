package circlet.common.permissions

import circlet.common.permissions.RightFlags.*
import circlet.common.permissions.RightGroup.*
import circlet.platform.api.permissions.UniqueRightCode

/**
 * Allows to add teams.
 */
object AddNewTeam : RightImpl(
    RightType.Global,
    UniqueRightCode("Team.Create"),
    title = "Add teams",
    group = Teams,
    defaults = setOf(Member, App),
    allowedInherently = true,
    requiredProjectFeature = null
), GlobalRight
