/*
 * Declares the project right "Project.View" for all four flags; ViewParameters,
 * ViewResponsibilities, ViewSecretKeys and ViewReactionsToIssueComments list it as a parent right.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewProject : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.View"),
    "View project details",
    availableTo = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
    group = RightGroup.Project,
    requiredProjectFeature = null
), ProjectRight
