/*
 * Declares one project-scoped permission for moderating suggested edits in code review, built as a
 * fixed singleton on the shared right base class.
 */
package circlet.code.api

import circlet.common.permissions.ProjectFeature
import circlet.common.permissions.ProjectRight
import circlet.common.permissions.RightFlags
import circlet.common.permissions.RightGroup
import circlet.common.permissions.RightImpl
import circlet.common.permissions.RightType
import circlet.common.permissions.VcsWrite
import circlet.common.permissions.ViewCodeReview
import circlet.platform.api.permissions.UniqueRightCode

/**
 * The right belongs to the CodeReview group and lists VcsWrite and ViewCodeReview as included
 * rights. Its flags name members, collaborators and apps, and it is tied to the code reviews
 * project feature.
 */
object ModerateSuggestedEdit : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.SuggestedEdit.Moderate"),
    "Moderate suggestions",
    group = RightGroup.CodeReview,
    flags = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.App),
    includes = listOf(VcsWrite, ViewCodeReview),
    feature = ProjectFeature.CODE_REVIEWS
), ProjectRight
