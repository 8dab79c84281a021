/*
 * Every right here needs the PACKAGES project feature. ReadRepository is the only one marked
 * hasOutboundData and the base that DeletePackages builds on. AdminRepository lists both
 * WritePackages and DeletePackages as its dependencies. Each keeps the default Versioned("1")
 * propagation.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

// Package repository rights; WritePackages and WriteRepository build on them.

object ReadRepository : RightImpl(
    RightType.Project,
    UniqueRightCode("PackageRepository.Read"),
    "Read package repositories",
    group = RightGroup.PackageRepositories,
    flags = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
    hasOutboundData = true,
    dependencies = listOf(ViewProject),
    projectFeature = ProjectFeature.PACKAGES
), PackageRepositoryRight

/**
 * Narrower than reading: only members and apps get it, while ReadRepository is open to
 * collaborators and guests too.
 */
object DeletePackages : RightImpl(
    RightType.Project,
    UniqueRightCode("PackageRepository.Delete"),
    "Delete packages",
    group = RightGroup.PackageRepositories,
    flags = setOf(RightFlags.Member, RightFlags.App),
    dependencies = listOf(ReadRepository),
    projectFeature = ProjectFeature.PACKAGES
), PackageRepositoryRight

/**
 * Marked ProjectRight rather than PackageRepositoryRight, so it is checked in the project; it
 * depends on ViewProject, not ReadRepository.
 */
object CreateRepository : RightImpl(
    RightType.Project,
    UniqueRightCode("PackageRepository.Create"),
    "Create package repositories",
    group = RightGroup.PackageRepositories,
    flags = setOf(RightFlags.Member, RightFlags.App),
    dependencies = listOf(ViewProject),
    projectFeature = ProjectFeature.PACKAGES
), ProjectRight

/**
 * Lists two dependencies, so it sits above both writing and deleting packages.
 */
object AdminRepository : RightImpl(
    RightType.Project,
    UniqueRightCode("PackageRepository.Admin"),
    "Administer package repositories",
    group = RightGroup.PackageRepositories,
    flags = setOf(RightFlags.Member, RightFlags.App),
    dependencies = listOf(WritePackages, DeletePackages),
    projectFeature = ProjectFeature.PACKAGES
), PackageRepositoryRight
