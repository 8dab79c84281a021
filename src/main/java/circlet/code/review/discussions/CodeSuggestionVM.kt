package circlet.code.review.discussions

import libraries.coroutines.extra.Lifetime
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.derived
import runtime.reactive.mutableProperty

/**
 * A suggested edit of a file ([path] at [commitId]): the lines it replaces ([editableRange], lines
 * of the file counted from 1) and the code it puts there ([snippetContent]).
 */
interface CodeSuggestionVM {
    val path: String
    val commitId: String
    val editableRange: Property<IntRange>
    val snippetContent: MutableProperty<String>
}

/**
 * Built only through create, which loads the content and works out the starting snippet.
 */
class CodeSuggestionVMImpl private constructor(
    override val path: String,
    override val commitId: String,
    override val editableRange: Property<IntRange>,
    override val snippetContent: MutableProperty<String>,
) : CodeSuggestionVM {
    companion object {
        /**
         * A suggestion on [lineNumbers] of the file of [params], which starts as the code those
         * lines hold now (the file's content is loaded for it) and follows the selected lines.
         */
        suspend fun <TLine> create(lifetime: Lifetime, params: CodeSuggestionVMParams<TLine>, lineNumbers: Property<LinkedHashSet<TLine>>): CodeSuggestionVM {
            // A file with no content to load is treated as empty.
            val content = params.content.value?.await().orEmpty()
            // The range follows the selection; it is IntRange.EMPTY while nothing can be replaced.
            val range = derived(lifetime) { params.toRange(lineNumbers.live) ?: IntRange.EMPTY }
            val lines = content.lines()
            val snippet = range.value.let { r -> lines.subList((r.first - 1).coerceIn(0, lines.size), r.last.coerceIn(0, lines.size)) }
            return CodeSuggestionVMImpl(params.path, params.commitId, range, mutableProperty(snippet.joinToString("\n")))
        }
    }
}
