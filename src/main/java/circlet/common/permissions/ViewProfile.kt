/*
 * Declares the sharable guest right "Profile.View" for viewing member profiles, open to members,
 * collaborators, guests and apps, with ViewProfileBasic listed as its parent right.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewProfile : RightImpl(
    RightType.Profile,
    UniqueRightCode("Profile.View"),
    "View member profiles",
    availableTo = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
    parentRightCodes = listOf(ViewProfileBasic),
    group = RightGroup.Members,
    requiredProjectFeature = null
), SharableGuestRight
