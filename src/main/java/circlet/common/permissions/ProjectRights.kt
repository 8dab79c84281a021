/*
 * Each right here is a ProjectRight given its type, code and title by position. The issue and
 * board rights use the top-level ProjectIssues and ProjectBoards groups, not nested RightGroup
 * ones. Each right names the project feature it needs, and the two automation rights also need the
 * AUTOMATION optional feature. AdminProject names no feature, so no project feature limits it. No
 * right passes isDefaultsPropagable, so each propagates defaults as Versioned("1").
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

// Project rights of issues, boards, secrets and administration that the catalogue files refer to.

object AdminProject : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.Admin"),
    "Administer project",
    group = RightGroup.Project,
    flags = setOf(RightFlags.Member, RightFlags.App),
    dependencies = listOf(ViewProject)
), ProjectRight

/**
 * Open to guests as well as collaborators, so external users may file issues; it needs only
 * ViewIssues.
 */
object CreateIssues : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.Issues.Create"),
    "Create issues",
    group = ProjectIssues,
    flags = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
    dependencies = listOf(ViewIssues),
    projectFeature = ProjectFeature.ISSUES
), ProjectRight

/**
 * A settings right built on EditIssues and limited to members and apps.
 */
object ManageIssues : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.Issues.Manage"),
    "Manage issue settings",
    group = ProjectIssues,
    flags = setOf(RightFlags.Member, RightFlags.App),
    dependencies = listOf(EditIssues),
    projectFeature = ProjectFeature.ISSUES
), ProjectRight

/**
 * Collaborators may hold it but guests may not; it builds on ViewIssues, not EditIssues.
 */
object ManageTags : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.Issues.ManageTags"),
    "Manage issue tags",
    group = ProjectIssues,
    flags = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.App),
    dependencies = listOf(ViewIssues),
    projectFeature = ProjectFeature.ISSUES
), ProjectRight

/**
 * Has the same flags and EditIssues dependency as ManageIssues, so it reaches the same principals.
 */
object RestoreIssues : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.Issues.Restore"),
    "Restore deleted issues",
    group = ProjectIssues,
    flags = setOf(RightFlags.Member, RightFlags.App),
    dependencies = listOf(EditIssues),
    projectFeature = ProjectFeature.ISSUES
), ProjectRight

/**
 * Creating boards is limited to members and apps; it depends on ViewBoard.
 */
object CreateBoard : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.Boards.Create"),
    "Create boards",
    group = ProjectBoards,
    flags = setOf(RightFlags.Member, RightFlags.App),
    dependencies = listOf(ViewBoard),
    projectFeature = ProjectFeature.BOARDS
), ProjectRight

/**
 * Collaborators may edit board content, though only members and apps may create boards.
 */
object EditBoardContent : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.Boards.EditContent"),
    "Edit board content",
    group = ProjectBoards,
    flags = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.App),
    dependencies = listOf(ViewBoard),
    projectFeature = ProjectFeature.BOARDS
), ProjectRight

/**
 * Each of the three secret rights depends on ViewSecretKeys and needs the SECRETS project feature;
 * they differ only in code and title.
 */
object CreateSecrets : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.Secrets.Create"),
    "Create project secrets",
    group = RightGroup.ProjectSecrets,
    flags = setOf(RightFlags.Member, RightFlags.App),
    dependencies = listOf(ViewSecretKeys),
    projectFeature = ProjectFeature.SECRETS
), ProjectRight

/**
 * Separate from CreateSecrets, so a role may be granted one without the other.
 */
object EditSecrets : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.Secrets.Edit"),
    "Update project secrets",
    group = RightGroup.ProjectSecrets,
    flags = setOf(RightFlags.Member, RightFlags.App),
    dependencies = listOf(ViewSecretKeys),
    projectFeature = ProjectFeature.SECRETS
), ProjectRight

/**
 * Deletion depends on ViewSecretKeys alone, not on EditSecrets.
 */
object DeleteSecrets : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.Secrets.Delete"),
    "Delete project secrets",
    group = RightGroup.ProjectSecrets,
    flags = setOf(RightFlags.Member, RightFlags.App),
    dependencies = listOf(ViewSecretKeys),
    projectFeature = ProjectFeature.SECRETS
), ProjectRight

/**
 * Its code starts with Automation, not Project, yet it is a ProjectRight under the JOBS feature
 * that also needs the AUTOMATION optional feature.
 */
object StartAutomationExecution : RightImpl(
    RightType.Project,
    UniqueRightCode("Automation.Execution.Start"),
    "Start automation jobs",
    group = RightGroup.Automation,
    flags = setOf(RightFlags.Member, RightFlags.App),
    dependencies = listOf(ViewAutomationExecution),
    projectFeature = ProjectFeature.JOBS,
    optionalFeature = OptionalFeature.AUTOMATION
), ProjectRight

/**
 * Matches StartAutomationExecution in group, flags, features and dependency, so either may be
 * granted alone.
 */
object StopAutomationExecution : RightImpl(
    RightType.Project,
    UniqueRightCode("Automation.Execution.Stop"),
    "Stop automation jobs",
    group = RightGroup.Automation,
    flags = setOf(RightFlags.Member, RightFlags.App),
    dependencies = listOf(ViewAutomationExecution),
    projectFeature = ProjectFeature.JOBS,
    optionalFeature = OptionalFeature.AUTOMATION
), ProjectRight
