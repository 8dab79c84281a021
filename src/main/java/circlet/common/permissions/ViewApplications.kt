/*
 * Base application right; unlike ViewApplicationSecrets, its requiredFor set also includes
 * Collaborator and Guest.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewApplications : RightImpl(
    RightType.Global,
    UniqueRightCode("Applications.View"),
    "View applications",
    scope = RightGroup.Application,
    requiredFor = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
    feature = null,
), ApplicationRight
