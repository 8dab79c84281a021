/*
 * Declares an organization-wide right to manage custom fields, on by default for members and apps
 * and bound to no project feature.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object EditCustomFields : RightImpl(
    type = RightType.Global,
    code = UniqueRightCode("CustomFields.Edit"),
    name = "Manage custom fields",
    group = RightGroup.GlobalCustomFields,
    enabledFor = setOf(RightFlags.Member, RightFlags.App),
    defaultValue = true,
    feature = null
), GlobalRight
