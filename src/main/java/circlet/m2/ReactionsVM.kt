/*
 * Lifetime-bound contract exposing reactive reaction permissions, emoji reaction lists and reactor
 * maps, plus a suspending toggle.
 */
package circlet.m2

import circlet.client.api.TD_MemberProfile
import circlet.m2.extensions.ReactionsPermissions
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property

interface ReactionsVM : Lifetimed {
    val permissions: Property<ReactionsPermissions>
    val emojiReactions: Property<List<EmojiReactionVM>>
    /**
     * Maps each emoji string to the member profiles listed under it.
     */
    val emojisToReactors: Property<Map<String, List<TD_MemberProfile>>>

    suspend fun toggleReaction(emoji: String)
}
