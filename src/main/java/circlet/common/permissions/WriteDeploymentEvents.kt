/*
 * Defines the project-level Project.Deployments.Modify right; apart from its code and texts it
 * matches WriteDeployTargets, and both are tied to DEPLOYMENTS.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object WriteDeploymentEvents : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.Deployments.Modify"),
    "Modify deployments",
    "Modify deployments in a project",
    ProjectDeploymentsRights,
    setOf(RightFlags.Member, RightFlags.App),
    true,
    projectFeature = ProjectFeature.DEPLOYMENTS,
), ProjectRight
