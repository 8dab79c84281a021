/*
 * Resolvers first locate mention keys and their ranges in text, then map those keys to
 * MentionData. The ready property tells whether lookups can be served.
 */
package circlet.common.mentions

import circlet.platform.api.KOption
import runtime.reactive.Property
import runtime.reactive.Signal

interface MentionsResolver {
    val ready: Property<Boolean>
    val updated: Signal<Unit>? get() = null

    val caseSensitive: Boolean get() = false

    fun support(context: MentionsContext?): Boolean = true

    fun findAll(context: MentionsContext?, text: String): List<Pair<String, IntRange>>

    suspend fun resolve(context: MentionsContext?, mentions: List<String>): Map<String, MentionData?>

    /**
     * By default gives KOption.none, so there is no immediate lookup and only the suspending
     * resolve answers.
     */
    fun tryResolve(context: MentionsContext?, mention: String): KOption<MentionData?> = KOption.none
}
