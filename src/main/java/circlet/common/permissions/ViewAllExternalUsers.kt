/*
 * Pro-only global right for viewing external users, annotated with ExternalUsers, although its
 * right code refers to guests.
 */
package circlet.common.permissions

import circlet.features.ExternalUsers
import circlet.platform.api.permissions.UniqueRightCode

@ExternalUsers
object ViewAllExternalUsers : RightImpl(
    RightType.Global,
    UniqueRightCode("Profile.ViewAllGuests"),
    "View all external users",
    scope = RightGroup.Members,
    requiredFor = setOf(RightFlags.Member, RightFlags.App),
    requiresPro = true,
    feature = null
), GlobalRight
