/*
 * Finds every occurrence of a search query in numbered lines and reports each as a match holding
 * the line number plus start and end columns. The two wrappers number diff lines or plain text
 * lines by position and pass them to the core function. The core scans for plain substrings unless
 * regex or whole-word matching is on, in which case it builds a regex.
 */
package circlet.client.api.code

import circlet.client.api.FileSearchQuery
import circlet.client.api.TextSearchMatch
import runtime.code.DiffLinesProvider
import runtime.code.TextLinesProvider
import runtime.text.end
import runtime.text.toTextRange

fun searchQueryIndices(lines: List<Pair<Int, String>>, query: FileSearchQuery): Sequence<TextSearchMatch> {
    fun findAll(line: String): Sequence<Int> = sequence {
        var offset = 0
        while (offset < line.length) {
            val index = line.indexOf(query.pattern, offset, ignoreCase = !query.matchCase)
            if (index < 0)
                break
            yield(index)
            // Moving past the whole match skips overlapping hits, so "aa" in "aaa" yields only
            // index 0.
            offset = index + query.pattern.length
        }
    }

    // An empty pattern would leave the offset stuck at 0 in findAll, so it returns no matches.
    if (query.pattern.isEmpty())
        return emptySequence()

    return if (!query.matchRegex && !query.matchWords) {
        lines.asSequence()
            .flatMap { (i, lineText) -> findAll(lineText).map { index -> TextSearchMatch(i, index, index + query.pattern.length) } }
    } else {
        val options = if (!query.matchCase) setOf(RegexOption.IGNORE_CASE) else emptySet()
        val pattern = if (query.matchRegex) query.pattern else {
            // Escaping the query keeps its regex metacharacters literal, and the word boundaries
            // match only whole words.
            if (query.matchWords) """\b${Regex.escape(query.pattern)}\b""" else Regex.escape(query.pattern)
        }
        val regex = try {
            Regex(pattern, options)
        }
        catch (ex: Throwable) {
            // A pattern that fails to compile gives no matches instead of an error.
            return emptySequence()
        }
        lines.asSequence()
            .flatMap { (i, lineText) ->
                regex.findAll(lineText)
                    .map { it.range.toTextRange() }
                    .map { TextSearchMatch(i, it.start, it.end) }
            }
    }
}

fun searchQueryIndices(fileContent: DiffLinesProvider, query: FileSearchQuery): Sequence<TextSearchMatch> {
    val indexedLines = fileContent.lines.mapIndexed { i, l -> i to l }
    // Numbers are assigned before filtering, so matches keep each line's position in the full
    // diff; only lines with a non-null type remain.
    val lines = if (query.changedLinesOnly == true) indexedLines.filter { (_, l) -> l.type != null } else indexedLines
    return searchQueryIndices(lines.map { (i, l) -> i to l.text }, query)
}

fun searchQueryIndices(fileContent: TextLinesProvider, query: FileSearchQuery): Sequence<TextSearchMatch> {
    val lines = fileContent.lines.mapIndexed { i, l -> i to l.text }
    return searchQueryIndices(lines, query)
}
