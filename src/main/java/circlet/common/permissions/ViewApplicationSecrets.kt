/*
 * Global application right for reading application secrets; its only dependency is
 * ViewApplications, and it is not marked Pro.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewApplicationSecrets : RightImpl(
    RightType.Global,
    UniqueRightCode("Applications.ViewSecrets"),
    "View application secrets",
    scope = RightGroup.Application,
    requiredFor = setOf(RightFlags.Member, RightFlags.App),
    dependsOn = listOf(ViewApplications),
    feature = null
), ApplicationRight
