/*
 * Declares the project-scoped right to view code reviews; it depends on VcsRead and is tied to the
 * CODE_REVIEWS project feature.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewCodeReview : RightImpl(RightType.Project, UniqueRightCode("Project.CodeReview.View"),
        "View code reviews",
        group = RightGroup.CodeReview,
        flags = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.App),
        dependencies = listOf(VcsRead),
        profileFeature = ProjectFeature.CODE_REVIEWS
), ProjectRight
