/*
 * Defines the project-level PackageRepository.Write2 right for members, collaborators and apps,
 * with ReadRepository as a dependent right and tied to PACKAGES.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object WritePackages : RightImpl(
    RightType.Project,
    UniqueRightCode("PackageRepository.Write2"),
    "Write package repositories",
    group = RightGroup.PackageRepositories,
    featureFlags = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.App),
    hasOutboundData = true,
    dependentRights = listOf(ReadRepository),
    projectFeature = ProjectFeature.PACKAGES,
), PackageRepositoryRight {
    /**
     * Always returns Ignore, and the narrowed return type RightPropagation.Ignore lets callers see
     * that fixed value from the type alone.
     */
    override val defaultsPropagation: RightPropagation.Ignore
        get() = RightPropagation.Ignore
}
