/*
 * Filters emoji reaction view models by permission, returning the given list unchanged only when
 * viewing reactions is allowed.
 */
package circlet.m2

import circlet.m2.extensions.ReactionsPermissions
import libraries.coroutines.extra.Lifetimed

internal object ReactionsVMImplEmojiReactionsClosure : (Lifetimed, List<EmojiReactionVM>, ReactionsPermissions) -> List<EmojiReactionVM> {
    /**
     * Otherwise it returns an empty list.
     */
    override fun invoke(lifetimed: Lifetimed, emojis: List<EmojiReactionVM>, permissions: ReactionsPermissions): List<EmojiReactionVM> =
        if (permissions.canViewReactions) emojis else emptyList()
}
