/*
 * Declares the visible "Profile.DirectMessages.ViewReactions" right with a Profile right type, for
 * members, collaborators and guests but not apps, in the direct messages group, with
 * ViewDirectMessages as its parent right.
 */
package circlet.common.permissions

import circlet.features.Chats
import circlet.platform.api.permissions.UniqueRightCode

@Chats
object ViewReactionsToDirectMessages : RightImpl(
    RightType.Profile,
    UniqueRightCode("Profile.DirectMessages.ViewReactions"),
    "View reactions to direct messages",
    availableTo = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest),
    hidden = false,
    group = RightGroup.DirectMessages,
    requiredProjectFeature = null,
    parentRightCodes = listOf(ViewDirectMessages)
), GlobalRight
