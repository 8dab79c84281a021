package circlet.code.api

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/** The id of a git object (a commit). */
@ApiSerializable
data class GitSha(val sha: String)

/** The id of a repository. */
@ApiSerializable
data class RepoId(val id: String)

/** A text encoding the code browser can show files in. */
@ApiSerializable
data class EncodingDefinition(val name: String, val displayName: String)

/** A branch of a merge request: its ref and its head commit (none when the branch is gone). */
@ApiSerializable
data class MergeRequestBranch(val ref: String, val head: String?)

/** A payload sent with the code discussions (and code issues) anchored to it. */
interface WithAnchors<T> {
    val payload: T
    val discussions: List<PropagatedCodeDiscussion>
    /**
     * Nullable, unlike discussions.
     */
    val codeIssues: List<PropagatedCodeIssue>?
}

/** A change of the discussions shown with a file or a review. */
@ApiSerializable
sealed class DiscussionEvent {
    @ApiSerializable
    data class Added(val discussion: PropagatedCodeDiscussion) : DiscussionEvent()

    /**
     * Removed names the discussion only by ref, while Added carries it in full.
     */
    @ApiSerializable
    data class Removed(val discussion: Ref<CodeDiscussionRecord>) : DiscussionEvent()
}
