/*
 * Provides the base repository right, whose only listed dependency is ViewProject; unlike VcsWrite
 * and VcsAdmin, it does not pass requiresPro.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object VcsRead : RightImpl(
    RightType.Project,
    UniqueRightCode("VcsRepository.Read"),
    "Read Git repositories",
    scope = RightGroup.VcsRepositories,
    requiredFor = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.App),
    dependsOn = listOf(ViewProject),
    feature = ProjectFeature.REPOSITORIES
), ProjectRight
