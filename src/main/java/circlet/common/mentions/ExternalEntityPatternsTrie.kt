/*
 * Finds mentions of external ids made of a prefix stored in the trie followed by a short code of
 * digits, uppercase Latin letters or dashes. Both searches take the longest stored prefix and then
 * check the rest by the same heuristic, with at most ten code characters. getMatch checks one
 * word. findAll scans many start positions in a text and reports each accepted hit through a
 * callback.
 */
package circlet.common.mentions

import libraries.collections.Trie
import runtime.stringUtils.UnicodeCharGroup
import runtime.stringUtils.getUnicodeGroup
import runtime.stringUtils.isNumeric
import runtime.stringUtils.isUpperCase

abstract class ExternalEntityPatternsTrie<T : Any> : Trie<T>(false) {

    /**
     * Returns the trimmed word and the prefix's values, or null when no prefix matches or nothing
     * valid follows it. With prefix "PRJ-", "PRJ-42" matches, but "PRJ-" alone does not.
     */
    fun getMatch(word: String): Pair<String, List<T>>? {
        val trimmed = word.trim()
        val key = searchMaxPrefix(trimmed)
        val result = key.result ?: return null
        val rangeOfKey = result.first

        // trie contains only prefixes, so it is a mention prefix of an id
        if (rangeOfKey.last < trimmed.length - 1) {
            val maybeId = trimmed.substring(rangeOfKey.last + 1).trimEnd('-')
            // heuristic: whole id consists of numbers, uppercase letters, dashes
            if (maybeId.length in 1..10 && maybeId.all { it.canBePartOfExternalId }) {
                return trimmed to result.second
            }
        }
        return null
    }

    /**
     * Each start index is tried on its own, and onFound may return null to drop a hit.
     */
    fun <R : Any> findAll(text: String, wordBoundaries: List<Int>, onFound: (key: String, keyRange: IntRange, value: List<T>) -> R?): List<R>  {
        val endOfWords = wordBoundaries.toSet() + text.length
        return wordBoundaries.mapNotNull { startIx ->
            val key = searchMaxPrefix(text, startIx)
            val prefixResult = key.result ?: return@mapNotNull null
            val prefixRange = prefixResult.first

            // potential suffix should be someId
            var suffixEnd = prefixRange.last + 1
            // Extends the code greedily, stopping after ten characters or at the first character
            // that can't be part of an id.
            while ((suffixEnd < text.length) && text[suffixEnd].canBePartOfExternalId && ((suffixEnd - prefixRange.last - 1) < 10)) {
                suffixEnd++
            }
            // but cannot end on a dash
            if (text[suffixEnd - 1] == '-')
                suffixEnd--
            val mentionRange = prefixRange.first until suffixEnd
            val entryLen = suffixEnd - prefixRange.first
            val suffixLength = suffixEnd - prefixRange.last - 1
            // The hit counts only if it has a code, ends exactly at a given boundary or at the
            // text end, and is at most 50 characters long.
            if (suffixLength > 0 && suffixEnd in endOfWords && entryLen in 1..50) {
                return@mapNotNull onFound(text.substring(mentionRange), mentionRange, prefixResult.second)
            }
            else
                return@mapNotNull null
        }
    }

    private val Char.canBePartOfExternalId: Boolean
        get() = isNumeric() || getUnicodeGroup() == UnicodeCharGroup.LATIN && isUpperCase() || this == '-'
}
