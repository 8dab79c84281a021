/*
 * Declares an organization-wide right to edit dev environment settings for members and apps, with
 * ViewDevEnvironmentSettings as its implication.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

/**
 * Gives no defaultValue, unlike most rights here, so RightImpl's default applies; the feature is
 * DEV_ENVIRONMENTS even though the type is Global.
 */
object EditDevEnvironmentSettings : RightImpl(
    type = RightType.Global,
    code = UniqueRightCode("Rd.Settings.Edit"),
    name = "Edit dev environments settings",
    description = "Allows to edit the organization's dev environments settings (like default IDE version)",
    group = RightGroup.DevEnvironments,
    enabledFor = setOf(RightFlags.Member, RightFlags.App),
    implicationSet = listOf(ViewDevEnvironmentSettings),
    feature = ProjectFeature.DEV_ENVIRONMENTS
), GlobalRight
