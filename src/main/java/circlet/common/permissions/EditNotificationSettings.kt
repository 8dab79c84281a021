/*
 * Declares a profile-typed right to update notification settings for members, collaborators and
 * guests, with apps left out.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

/**
 * Unlike the rights around it, this one is off by default.
 */
object EditNotificationSettings : RightImpl(
    type = RightType.Profile,
    code = UniqueRightCode("Profile.NotificationSettings.Edit"),
    name = "Update notification settings",
    group = RightGroup.MemberNotificationSettings,
    enabledFor = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest),
    defaultValue = false,
    feature = null
), GlobalRight
