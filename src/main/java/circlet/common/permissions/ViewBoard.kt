/*
 * Pro-only project right for issue boards, depending on ViewIssues.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

/**
 * It passes a second string after the label, and its scope is written unqualified as ProjectBoards
 * where the other files use RightGroup.
 */
object ViewBoard : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.Planning.Boards.View"),
    "View boards",
    "View issue boards",
    scope = ProjectBoards,
    requiredFor = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
    requiresPro = true,
    dependsOn = listOf(ViewIssues),
    feature = ProjectFeature.BOARDS
), ProjectRight
