/*
 * Declares a global right available to all four listed profiles, Guest and Collaborator included,
 * and typed as an ApplicationRight rather than a GlobalRight.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ListApplicationCommands : RightImpl(
    type = RightType.Global,
    code = UniqueRightCode("Applications.ListCommands"),
    title = "List application commands",
    group = RightGroup.Application,
    profiles = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
    feature = null
), ApplicationRight
