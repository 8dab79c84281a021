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
    /**
     * Narrows the lines to CodeLine, so callers also get each line's index and offset.
     */
    override val lines: List<CodeLine>
    /**
     * Null by default; providers without markdown widgets need not override it.
     */
    val widgets: List<CodeMDWidget>? get() = null
    /**
     * Null by default; only providers that compute folds override it.
     */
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
    /**
     * GITLINK is git's entry for a submodule, pointing at a commit of another repository.
     */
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
 * A file changed between two branches: its path ([name]), kind of entry and change, size of the
 * change, its blobs on the source branch, the merge base and the target branch, its former path
 * ([oldName]) when renamed, and whether it conflicts.
 */
@ApiSerializable
data class GitMergedFile(
    val name: String,
    val entryType: GitEntryType,
    val changeType: GitCommitChangeType,
    val diffSize: GitDiffSize?,
    val sourceId: String?,
    val baseId: String?,
    val targetId: String?,
    val oldName: String?,
    val conflicting: Boolean
)

/**
 * How a rebase onto the target branch is done.
 */
enum class GitRebaseMode {
    FF,
    NO_FF
}

/**
 * Which commits are squashed when a branch is merged: none, all, or those marked for auto-squash.
 */
enum class GitSquashMode {
    /**
     * NONE keeps every commit of the branch as it is.
     */
    NONE,
    ALL,
    /**
     * AUTO squashes only commits marked for git's autosquash, e.g. those whose message starts with
     * "fixup!" or "squash!".
     */
    AUTO
}

/**
 * How a merge request is to be merged: by merge or rebase, in which modes, with which commit
 * message, whether the source branch goes away, and which statuses its linked issues move to.
 */
@ApiSerializable
data class MergeSelectOptions(
    val operation: Operation,
    val mergeMode: GitMergeMode,
    val rebaseMode: GitRebaseMode,
    val squashMode: GitSquashMode,
    val commitMessage: String?,
    val deleteSourceBranch: Boolean,
    val targetStatusesForLinkedIssues: List<TargetStatusForLinkedIssue>
) {
    /**
     * Either operation may be chosen, yet mergeMode and rebaseMode are both non-null and always
     * sent.
     */
    enum class Operation {
        Merge,
        Rebase
    }
}

/**
 * How a merge of a merge request ended: its status, a message, and the commit it made.
 */
@ApiSerializable
data class GitMergeResult(val status: GitMergeStatus, val message: String, val resultCommitId: String?)

/**
 * How a rebase of a merge request ended: whether it succeeded, a message, and the commits it made,
 * oldest first (none when every rebased commit came out empty).
 */
@ApiSerializable
data class GitRebaseResult(val success: Boolean, val message: String, val resultCommitIds: List<String>)

/**
 * The text of a file at a revision, as stored.
 */
@ApiSerializable
data class GitFileContentRaw(val text: String)

/**
 * Who contributed to a file.
 */
@ApiSerializable
data class GitFileMeta(val contributors: List<GitFileContributor>)

/**
 * A contributor to a file: the git author and the member profile behind it, if known.
 */
@ApiSerializable
data class GitFileContributor(val profile: GitCommitterProfile)
