/*
 * Pro-only global right in the Organization group for seeing bounced email addresses, with no
 * dependencies and a null feature.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewBouncedEmailData : RightImpl(
    RightType.Global,
    UniqueRightCode("Organization.ViewBouncedEmailData"),
    "View bounced email addresses",
    scope = RightGroup.Organization,
    requiredFor = setOf(RightFlags.Member, RightFlags.App),
    requiresPro = true,
    feature = null
), GlobalRight
