/*
 * Declares a global right to view the custom emoji list, grouped under EmojisGroup and flagged for
 * members, collaborators, guests and apps.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewCustomEmojiList : RightImpl(RightType.Global, UniqueRightCode("Emojis.ViewEmojiList"),
        "View custom emoji",
        group = EmojisGroup,
        flags = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
        profileFeature = null), GlobalRight
