/*
 * Declares the project right "Project.Secrets.ViewKeys" for members and apps, requiring the
 * SECRETS project feature and listing ViewProject as its parent right.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewSecretKeys : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.Secrets.ViewKeys"),
    "View keys of project secrets",
    availableTo = setOf(RightFlags.Member, RightFlags.App),
    group = RightGroup.ProjectSecrets,
    requiredProjectFeature = ProjectFeature.SECRETS,
    parentRightCodes = listOf(ViewProject)
), ProjectRight
