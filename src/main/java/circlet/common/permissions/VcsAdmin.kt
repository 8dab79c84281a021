/*
 * Sets up the Pro-only project right at the top of the Git repository chain.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

/**
 * The dependency chain shown in this group runs from VcsWrite to VcsRead and then to ViewProject.
 */
object VcsAdmin : RightImpl(
    RightType.Project,
    UniqueRightCode("VcsRepository.Admin"),
    "Manage Git repositories",
    scope = RightGroup.VcsRepositories,
    requiredFor = setOf(RightFlags.Member, RightFlags.App),
    requiresPro = true,
    dependsOn = listOf(VcsWrite),
    feature = ProjectFeature.REPOSITORIES
), ProjectRight
