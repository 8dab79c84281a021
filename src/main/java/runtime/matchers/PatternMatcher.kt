package runtime.matchers

/** The bits of a weight that hold the match score (see [PatternMatcher.matchResult]). */
private const val MATCH_MASK = 0xF

private const val DEFAULT_SEPARATORS = " \t\n-_./\\@#,;()[]{}\"'"

/**
 * Matches a search pattern against texts, ignoring case. The pattern is split into words; each must match.
 * A word scores, best first: 6 the whole text, 5 a prefix of the text, 4 a prefix of a word of the text,
 * 3 anywhere in the text, 2 the initials of consecutive words ("jd" in "John Doe"), 1 its letters in order.
 * The last two count only when [fuzzy].
 */
class PatternMatcher(
    val text: String,
    val fuzzy: Boolean = true,
    /** OR-ed into every positive match result. */
    val bonus: Int = 0,
    private val separators: String = DEFAULT_SEPARATORS,
) {
    /**
     * An all-blank text gives no words, which makes the matcher empty.
     */
    private val words: List<String> = text.trim().lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }

    fun isEmpty(): Boolean = words.isEmpty()

    fun isNotEmpty(): Boolean = !isEmpty()

    /** The words of the pattern. */
    fun matchPatterns(): List<String> = words

    /** 0 when [value] does not match (or the pattern is empty), else the score of the worst matching word, with [bonus]. */
    fun matchResult(value: String): Int {
        if (words.isEmpty()) return 0
        val target = value.lowercase()
        // The whole pattern is first tried as one phrase: "john do" against "john doe" scores 5 as
        // a prefix, where "do" alone would score only 4.
        val whole = wordScore(words.joinToString(" "), target)
        // Otherwise the worst word decides, so one weak word lowers the score, and a word that
        // fails gives 0.
        val score = if (words.size == 1 || whole >= 3) whole else words.minOf { wordScore(it, target) }
        // The score sits in the bits of MATCH_MASK, where match(weight) reads it back; bonus is
        // OR-ed on top.
        return if (score > 0) score or bonus else 0
    }

    /** True for an empty pattern, else when [value] matches. */
    fun match(value: String): Boolean = isEmpty() || matchResult(value) > 0

    /** The text with each occurrence of a pattern word wrapped in "**". */
    fun highlightText(value: String): String {
        val lower = value.lowercase()
        val marked = BooleanArray(value.length)
        for (word in words) {
            // Occurrences of one word do not overlap, since the search resumes after each match;
            // runs from different words merge.
            var index = lower.indexOf(word)
            while (index >= 0) {
                for (i in index until index + word.length) marked[i] = true
                index = lower.indexOf(word, index + word.length)
            }
        }
        return buildString {
            for (i in value.indices) {
                // Markers open and close at the edges of each run of marked characters, so
                // adjacent matches share one pair: "ab" and "cd" in "abcd" give "**abcd**".
                if (marked[i] && (i == 0 || !marked[i - 1])) append("**")
                append(value[i])
                if (marked[i] && (i == value.length - 1 || !marked[i + 1])) append("**")
            }
        }
    }

    /** A matcher for the pattern less its trailing words that are one of [terms] (ignoring case), when other words remain. */
    fun withContextSuffixes(vararg terms: String): PatternMatcher {
        val kept = words.toMutableList()
        // At least one word always remains: with term "in", "foo in" becomes "foo", but "in" alone
        // stays.
        while (kept.size > 1 && terms.any { it.equals(kept.last(), true) }) kept.removeAt(kept.lastIndex)
        return if (kept.size == words.size) this else PatternMatcher(kept.joinToString(" "), fuzzy, bonus, separators)
    }

    private fun wordScore(word: String, target: String): Int {
        // Split on each separator character; the empty pieces left by adjacent separators are
        // dropped.
        val targetWords = target.split(*separators.toCharArray()).filter { it.isNotEmpty() }
        return when {
            target == word -> 6
            target.startsWith(word) -> 5
            targetWords.any { it.startsWith(word) } -> 4
            target.contains(word) -> 3
            !fuzzy -> 0
            // Initials: some window of word.length consecutive text words must have first letters
            // that spell the word, so "jd" matches "john doe".
            word.length <= targetWords.size && targetWords.windowed(word.length).any { ws -> ws.indices.all { ws[it][0] == word[it] } } -> 2
            isSubsequence(word, target) -> 1
            else -> 0
        }
    }

    private fun isSubsequence(word: String, target: String): Boolean {
        var i = 0
        // Greedy scan: each pattern letter is taken at its first occurrence after the previous
        // one, so "jhn" is found in "john".
        for (c in target) if (i < word.length && c == word[i]) i++
        return i == word.length
    }

    override fun equals(other: Any?): Boolean =
        other is PatternMatcher && other.text == text && other.fuzzy == fuzzy && other.bonus == bonus && other.separators == separators

    /**
     * Hashes by text only, which stays consistent with equals, since equal matchers have equal
     * text.
     */
    override fun hashCode(): Int = text.hashCode()

    override fun toString(): String = text
}

fun patternMatcher(text: String, fuzzy: Boolean = true, bonus: Int = 0): PatternMatcher = PatternMatcher(text, fuzzy, bonus)

/** The match score held in an item weight that had a match result OR-ed in. */
fun match(weight: Int): Int = weight and MATCH_MASK
