/*
 * Declares the right to read direct messages: its RightType is Profile, yet it implements
 * GlobalRight, and apps are not among its flags.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewDirectMessages : RightImpl(RightType.Profile, UniqueRightCode("Profile.DirectMessages.ReadMessages"),
        "View direct messages",
        group = RightGroup.DirectMessages,
        flags = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest),
        isDefaultsPropagable = false,
        profileFeature = null), GlobalRight
