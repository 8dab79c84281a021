/*
 * Defines a singleton project-level right for creating dev configurations, filed under the dev
 * environments group and feature.
 */
package circlet.rd.spaceport

import circlet.common.permissions.CreateDevEnvironments
import circlet.common.permissions.ProjectFeature
import circlet.common.permissions.ProjectRight
import circlet.common.permissions.RightFlags
import circlet.common.permissions.RightGroup
import circlet.common.permissions.RightImpl
import circlet.common.permissions.RightType
import circlet.platform.api.annotations.HttpApiHiddenSubclass
import circlet.platform.api.permissions.UniqueRightCode

/**
 * Hidden from the HTTP API as a subclass, it lists CreateDevEnvironments in its dependencies and
 * carries the Member and App flags.
 */
@HttpApiHiddenSubclass
object CreateDevConfigurations : RightImpl(
    RightType.Project,
    UniqueRightCode("Rd.DevConf.Create"),
    "Create dev configurations",
    group = RightGroup.DevEnvironments,
    flags = setOf(RightFlags.Member, RightFlags.App),
    dependencies = listOf(CreateDevEnvironments),
    feature = ProjectFeature.DEV_ENVIRONMENTS
), ProjectRight
