/*
 * Turns each match of the regex into a mention, pairing its full matched text with its range.
 */
package circlet.common.mentions

import kotlin.text.MatchResult
import kotlin.text.Regex

interface MentionsPatternResolver : MentionsResolver {
    val pattern: Regex

    /**
     * Override this to pick a narrower client form from a match.
     */
    fun MatchResult.clientView(): String = value

    override fun findAll(context: MentionsContext?, text: String): List<Pair<String, IntRange>> =
        pattern.findAll(text).toList().map { it.clientView() to it.range }
}
