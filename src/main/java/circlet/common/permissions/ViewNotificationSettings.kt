/*
 * Declares the "Profile.NotificationSettings.View" right with a Profile right type, offered to
 * members, collaborators and guests but not to apps, in the member notification settings group.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewNotificationSettings : RightImpl(
    RightType.Profile,
    UniqueRightCode("Profile.NotificationSettings.View"),
    "View notification settings",
    availableTo = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest),
    group = RightGroup.MemberNotificationSettings,
    requiredProjectFeature = null
), GlobalRight
