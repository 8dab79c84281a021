/*
 * Declares the project right "Project.Responsibilities.View" for members, collaborators and apps,
 * needing no project feature and listing ViewProject as its parent right.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewResponsibilities : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.Responsibilities.View"),
    "View responsibilities",
    availableTo = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.App),
    group = RightGroup.ProjectResponsibilities,
    requiredProjectFeature = null,
    parentRightCodes = listOf(ViewProject)
), ProjectRight
