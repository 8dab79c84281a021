/*
 * Defines a project-scoped permission for reporting code issues against a repository, grantable to
 * apps, members and collaborators under the repositories project feature.
 */
package circlet.code.codeIssues

import circlet.common.permissions.AppFeatureFlag
import circlet.common.permissions.ProjectFeature
import circlet.common.permissions.ProjectRight
import circlet.common.permissions.RightFlags
import circlet.common.permissions.RightGroup
import circlet.common.permissions.RightImpl
import circlet.common.permissions.RightType
import circlet.platform.api.permissions.UniqueRightCode
import runtime.featureFlags.FeatureFlag

object PushCodeIssues : ProjectRight, RightImpl(
    type = RightType.Project,
    code = UniqueRightCode("VcsRepository.CodeIssues.Push"),
    displayString = "Report code issues for repository",
    group = RightGroup.VcsRepositories,
    on = setOf(RightFlags.App, RightFlags.Member, RightFlags.Collaborator),
    projectFeature = ProjectFeature.REPOSITORIES
) {
    /**
     * The right is tied to the merge request code issues feature flag, so its availability follows
     * that flag.
     */
    override val featureFlag: FeatureFlag
        get() = AppFeatureFlag.MergeRequestCodeIssues
}
