/*
 * Declares an organization-wide right to manage logging levels, on by default for members and
 * apps, with no project feature.
 */
package circlet.common.permissions

import circlet.platform.api.annotations.HttpApiFeatureFlag
import circlet.platform.api.permissions.UniqueRightCode

/**
 * The annotation links this right to the InternalHttpApi feature flag.
 */
@HttpApiFeatureFlag(InternalFeatureFlag.InternalHttpApi::class)
object EditLoggers : RightImpl(
    type = RightType.Global,
    code = UniqueRightCode("Loggers.Edit"),
    name = "Manage logging level",
    group = RightGroup.Loggers,
    enabledFor = setOf(RightFlags.Member, RightFlags.App),
    defaultValue = true,
    feature = null
), GlobalRight
