/*
 * Declares a project-scoped right to update issues created by other users, on by default for
 * members, collaborators and apps, with ViewIssues as its implication.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

/**
 * The group is given as ProjectIssues directly, not through RightGroup.
 */
object EditIssues : RightImpl(
    type = RightType.Project,
    code = UniqueRightCode("Project.Issues.Edit"),
    name = "Update issues",
    description = "Update issues that were created by other users",
    group = ProjectIssues,
    enabledFor = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.App),
    defaultValue = true,
    implicationSet = listOf(ViewIssues),
    feature = ProjectFeature.ISSUES
), ProjectRight
