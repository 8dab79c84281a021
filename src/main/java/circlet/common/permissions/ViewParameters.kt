/*
 * Declares the project right "Project.Params.View" for members and apps; it requires the
 * PARAMETERS project feature and lists ViewProject as its parent right.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewParameters : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.Params.View"),
    "View project parameters",
    availableTo = setOf(RightFlags.Member, RightFlags.App),
    group = RightGroup.ProjectParameters,
    requiredProjectFeature = ProjectFeature.PARAMETERS,
    parentRightCodes = listOf(ViewProject)
), ProjectRight
