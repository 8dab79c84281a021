/*
 * Declares a restricted project right for importing issues, grouped under ProjectIssues instead of
 * a RightGroup entry, for Member and App profiles.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ImportIssues : RightImpl(
    type = RightType.Project,
    code = UniqueRightCode("Project.Issues.Import"),
    title = "Import issues",
    description = "Import issues",
    group = ProjectIssues,
    profiles = setOf(RightFlags.Member, RightFlags.App),
    restriction = true,
    feature = ProjectFeature.ISSUES,
), ProjectRight
