/*
 * Declares an organization-wide right to manage feature flags, on by default for members and apps,
 * with no project feature.
 */
package circlet.common.permissions

import circlet.platform.api.annotations.HttpApiFeatureFlag
import circlet.platform.api.permissions.UniqueRightCode

/**
 * The annotation links this right to the InternalHttpApi feature flag.
 */
@HttpApiFeatureFlag(InternalFeatureFlag.InternalHttpApi::class)
object EditFeatureFlags : RightImpl(
    type = RightType.Global,
    code = UniqueRightCode("FeatureFlags.Edit"),
    name = "Manage feature flags",
    group = RightGroup.FeatureFlags,
    enabledFor = setOf(RightFlags.Member, RightFlags.App),
    defaultValue = true,
    feature = null
), GlobalRight
