/*
 * Declares an organization-wide right to manage deployment target custom fields, on by default for
 * members and apps, with no project feature.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object EditDeployTargetCustomFields : RightImpl(
    type = RightType.Global,
    code = UniqueRightCode("DeployTargets.CustomFields.Edit"),
    name = "Manage custom fields for targets",
    group = RightGroup.GlobalDeploymentsRights,
    enabledFor = setOf(RightFlags.Member, RightFlags.App),
    defaultValue = true,
    feature = null
), GlobalRight
