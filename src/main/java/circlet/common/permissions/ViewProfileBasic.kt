/*
 * Declares the sharable guest right "Profile.View.Basic" for basic profile info; ViewProfile lists
 * it as a parent, while it lists no parent itself.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewProfileBasic : RightImpl(
    RightType.Profile,
    UniqueRightCode("Profile.View.Basic"),
    "View member profile basic info",
    availableTo = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
    group = RightGroup.Members,
    requiredProjectFeature = null
), SharableGuestRight
