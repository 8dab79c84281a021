/*
 * Keeps the older PackageRepository.Write right as an obsolete one that callers should replace
 * with WritePackages.
 */
package circlet.common.permissions

import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.permissions.UniqueRightCode

/**
 * Deprecated both for Kotlin callers and in the HTTP API, where it is also marked for removal.
 */
@Deprecated(message = "In favour of WritePackage")
@HttpApiDeprecated(
    since = "2023-07-13",
    forRemoval = true,
    message = "Use WritePackages (PackageRepository.Write2) instead",
)
/**
 * Its dependent rights are ReadRepository, DeletePackages and WritePackages, and it also
 * implements ObsoleteRight.
 */
object WriteRepository : RightImpl(
    RightType.Project,
    UniqueRightCode("PackageRepository.Write"),
    "Write package repositories (obsolete)",
    group = RightGroup.PackageRepositories,
    featureFlags = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.App),
    hasOutboundData = true,
    dependentRights = listOf(ReadRepository, DeletePackages, WritePackages),
    projectFeature = ProjectFeature.PACKAGES,
), PackageRepositoryRight, ObsoleteRight
