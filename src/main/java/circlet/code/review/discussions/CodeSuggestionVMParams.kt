package circlet.code.review.discussions

import kotlinx.coroutines.Deferred

/**
 * What a code suggestion on selected lines of a file needs: the file at its revision, its content
 * (loaded on first use), and which of the selected lines it can replace.
 */
interface CodeSuggestionVMParams<TLine> {
    val path: String
    val commitId: String
    /**
     * Null when there is no content to load; the load starts only when first read.
     */
    val content: Lazy<Deferred<String>?>

    /**
     * The lines of the file that a suggestion on [selectedLines] replaces, or null when it can
     * replace none.
     */
    fun toRange(selectedLines: LinkedHashSet<TLine>): IntRange?

    fun canSuggest(selectedLines: LinkedHashSet<TLine>): Boolean = toRange(selectedLines) != null
}
