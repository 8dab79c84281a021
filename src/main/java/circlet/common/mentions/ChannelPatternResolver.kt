/*
 * Finds channel mentions written as #name or $name, where the name is word characters joined by
 * dashes or dots. Each result pairs the name, without its sign, with the range to replace.
 */
package circlet.common.mentions

import kotlin.text.Regex

interface ChannelPatternResolver : MentionsPatternResolver {
    override val pattern: Regex
        get() = CHANNEL_RE
    override fun findAll(context: MentionsContext?, text: String): List<Pair<String, IntRange>> =
        pattern.findAll(text).toList().map {
            val groupValues = it.groupValues
            val id = groupValues[2]
            val range =
                if (text[it.range.first] == '#')
                    it.range
                else
                    IntRange(it.range.first + 1, it.range.last)
            return@map (id to range)
        }

    companion object {
        /**
         * The lookbehind rejects a sign right after a word character, '@' or ';'.
         */
        val CHANNEL_RE by lazy { Regex("(?<![\\w@;])(#|\\$)(\\w+([-\\.]\\w+)*)", RegexOption.MULTILINE) }
    }
}
