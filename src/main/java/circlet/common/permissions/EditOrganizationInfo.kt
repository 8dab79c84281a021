/*
 * Declares an organization-wide right to update organization details, on by default for members
 * and apps, with no project feature.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object EditOrganizationInfo : RightImpl(
    type = RightType.Global,
    code = UniqueRightCode("Organization.Edit"),
    name = "Update organization details",
    group = RightGroup.Organization,
    enabledFor = setOf(RightFlags.Member, RightFlags.App),
    defaultValue = true,
    feature = null
), GlobalRight
