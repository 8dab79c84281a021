/*
 * Supplies a jumper over a review's code-analysis issues, narrowed to the requested analysis
 * tools, as jump locations in the sorted file list. The incoming issues are filtered once into
 * issues, and both count and items are derived from that list. Items join those issues to changes
 * by visible path and give one new-line location per issue, in the change order of SortedChanges.
 * The title depends on whether the AI assistant is the only requested tool.
 */
package circlet.code.review.changes

import circlet.client.api.code.CodeAnalysisToolType
import circlet.client.api.code.normalizeFilePath
import circlet.code.FileListLocation
import circlet.code.api.PropagatedCodeIssue
import circlet.m2.jumper.JumperProvider
import circlet.m2.jumper.isEnabled
import libraries.coroutines.extra.Lifetime
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.derived
import runtime.reactive.property

@Suppress("UNCHECKED_CAST")
class CodeIssuesJumperProvider<TChange>(
    override val lifetime: Lifetime,
    val codeAnalysisToolTypes: List<CodeAnalysisToolType>,
    codeIssues: Property<out List<PropagatedCodeIssue>>,
    val changes: SortedChanges<TChange>
) : JumperProvider<FileListLocation<TChange>> {
    private val codeIssues = codeIssues as Property<List<PropagatedCodeIssue>>

    override val entityName: String = "issue"

    private val issues: Property<List<PropagatedCodeIssue>> = derived { codeIssues.live.filter {
        codeAnalysisToolTypes.contains(CodeAnalysisToolType.fromToolName(it.issue.rule.tool))
    } }

    /**
     * The AI Assistant title needs exactly one requested tool, and it must be AiAssistant. An
     * empty list or a list such as [AiAssistant, another tool] gives "Code Analysis".
     */
    override val title: String = if (codeAnalysisToolTypes.singleOrNull() == CodeAnalysisToolType.AiAssistant) {
        "AI Assistant"
    } else {
        "Code Analysis"
    }

    override val count: Property<Int> = derived {
        issues.live.size
    }

    override val items: Property<List<FileListLocation.NewLine<TChange>>> = derived {
        // Items group the same tool-filtered list used by count, so the jump targets agree with
        // the shown count. Files are matched by their normalized path, and
        // issues with no filename fall under a null key that no change path looks up.
        val fileNameToCodeIssues = issues.live.groupBy { it.anchor.filename?.normalizeFilePath() }

        // Items follow the order of sortedChanges, and within one file the issues keep their order
        // in the filtered list. Changes whose path has no issues contribute nothing.
        changes.sortedChanges.mapNotNull { change ->
            fileNameToCodeIssues[changes.getVisiblePath(change)]?.let {
                change to it
            }
        }.flatMap { (change, fileComments) ->
            fileComments.map { comment -> FileListLocation.NewLine(change, comment.anchor.line!!) }
        }
    }

    /**
     * ready is loaded from the start and is not changed anywhere in this class.
     */
    override val ready: Property<LoadingValue.Loaded<Unit>> = property(LoadingValue.Loaded(Unit))

    override val canBeSelected: Property<Boolean> = isEnabled()

    companion object {
        // Passes its four arguments unchanged to the constructor.
        fun <TChange> create(
            lifetime: Lifetime,
            codeAnalysisToolTypes: List<CodeAnalysisToolType>,
            codeIssues: Property<out List<PropagatedCodeIssue>>,
            changes: SortedChanges<TChange>
        ): CodeIssuesJumperProvider<TChange> {
            return CodeIssuesJumperProvider(
                lifetime,
                codeAnalysisToolTypes,
                codeIssues,
                changes
            )
        }
    }
}
