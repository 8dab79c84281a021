package circlet.common

/**
 * Mentions are stored in message text as markdown links, `[clientView](href)`.
 */
object Mention {
    /**
     * Link text may hold no brackets, and the target may hold no parentheses or whitespace. Links
     * outside this shape stay unchanged.
     */
    private val LINK_RE = Regex("\\[([^\\[\\]]*)]\\(([^()\\s]*)\\)")

    /**
     * Flattens each mention link to its visible text, e.g. "hi [@john](/m/john)" gives "hi @john".
     */
    fun plain(text: String): String = LINK_RE.replace(text) { it.groupValues[1] }
}
