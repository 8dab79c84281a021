/*
 * Declares the middle step of the repository chain, between VcsRead below it and VcsAdmin above
 * it.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

/**
 * Unlike VcsAdmin, its requiredFor set also includes Collaborator.
 */
object VcsWrite : RightImpl(
    RightType.Project,
    UniqueRightCode("VcsRepository.Write"),
    "Write Git repositories",
    scope = RightGroup.VcsRepositories,
    requiredFor = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.App),
    requiresPro = true,
    dependsOn = listOf(VcsRead),
    feature = ProjectFeature.REPOSITORIES
), ProjectRight
