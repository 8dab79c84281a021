package circlet.client.api

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import runtime.code.TextLine
import runtime.code.TextLinesProvider

/**
 * A line of a file: its text, its number in the file ([index], 0-based) and where it starts in
 * the file's text.
 */
@ApiSerializable
data class CodeLine(
    override val text: String,
    val index: Int?,
    val offset: Int
) : TextLine

/**
 * A region of lines that can be folded, from line [start] to line [end].
 */
@ApiSerializable
data class CodeFold(val start: Int, val end: Int)

/**
 * A rendered piece of markdown shown in place of lines [start] to [end].
 */
@ApiSerializable
data class CodeMDWidget(val start: Int, val end: Int, val html: String)

/**
 * A declaration's scope in a file: lines [start] to [end].
 */
@ApiSerializable
data class CodeScopeRange(val name: String, val start: Int, val end: Int)

/**
 * Gives lines of code, with the folds and widgets laid over them when it has any.
 */
interface CodeLinesProvider : TextLinesProvider {
    override val lines: List<CodeLine>
    val widgets: List<CodeMDWidget>? get() = null
    val folds: List<CodeFold>? get() = null
}

/**
 * The difference between two versions of a file, with how the file changed.
 */
@ApiSerializable
abstract class FileContentDiff(val changeType: GitCommitChangeType? = null)

/**
 * A changed region of a side-by-side diff: lines [leftStart] until [leftEnd] on the left side
 * became lines [rightStart] until [rightEnd] on the right.
 */
@ApiSerializable
data class SideBySideDiffFragment(val leftStart: Int, val leftEnd: Int, val rightStart: Int, val rightEnd: Int)

/**
 * A commit: its id, message, authorship and parents.
 */
@ApiSerializable
data class GitCommitInfo(
    val id: String,
    val message: String,
    val authorDate: Long,
    val commitDate: Long,
    val author: GitAuthorInfo,
    val authorProfile: Ref<TD_MemberProfile>?,
    val parents: List<String>
)

/**
 * How many lines a change [added] and [deleted].
 */
@ApiSerializable
data class GitDiffSize(val added: Int, val deleted: Int)

/**
 * The kinds of entries of a git tree.
 */
enum class GitEntryType {
    FILE,
    DIRECTORY,
    SYMLINK,
    GITLINK
}

/**
 * A revision that changed a path: its commit, when and by whom.
 */
@ApiSerializable
data class RevisionInfo(
    val revision: String,
    val date: Long,
    val author: GitAuthorInfo,
    val message: String
)

/**
 * A file changed between two branches: its path, kind of entry and change, and size of the change.
 */
@ApiSerializable
data class GitMergedFile(
    val path: String,
    val entryType: GitEntryType,
    val changeType: GitCommitChangeType,
    val diffSize: GitDiffSize?
)
