/*
 * Declares a global right with the code Project.ViewPrivate, titled as listing restricted
 * projects, for the Member and App profiles.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ListPrivateProjects : RightImpl(
    type = RightType.Global,
    code = UniqueRightCode("Project.ViewPrivate"),
    title = "List restricted projects",
    group = RightGroup.PrivateProjects,
    profiles = setOf(RightFlags.Member, RightFlags.App),
    feature = null
), GlobalRight
