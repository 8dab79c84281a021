/*
 * Defines the project-level Project.Deployments.Targets.Modify right in ProjectDeploymentsRights,
 * for members and apps, tied to the DEPLOYMENTS project feature.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object WriteDeployTargets : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.Deployments.Targets.Modify"),
    "Modify deployment targets",
    "Modify deployment targets in a project",
    ProjectDeploymentsRights,
    setOf(RightFlags.Member, RightFlags.App),
    true,
    projectFeature = ProjectFeature.DEPLOYMENTS,
), ProjectRight
