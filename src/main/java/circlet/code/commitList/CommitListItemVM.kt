package circlet.code.commitList

import circlet.client.api.BranchInfo
import circlet.client.api.FulfillmentStatus
import circlet.client.api.GitCommitInfo
import circlet.client.api.PR_Project
import circlet.client.api.TD_MemberProfile
import circlet.code.api.CodeReviewRecord
import circlet.code.api.GitCommitWithGraph
import circlet.common.commits.RepositoryCommitId
import circlet.platform.api.Ref
import circlet.platform.client.resolve
import runtime.reactive.Property

interface CommitListItemVM {
    val commitWithGraph: GitCommitWithGraph
    val project: PR_Project
    val index: Int

    /**
     * Indicates whether user aware of an item, if false there should be UI indication of non-reacted item
     */
    val isRead: Property<Boolean?>

    /**
     * Indicates selection state of a particular item
     */
    val isSelected: Property<Boolean>

    /**
     * Toggle callback accepts a boolean parameter indicating whether selection should set to true or false, it is visually represented as indicator (circle) at the leftmost side of the commit item
     * The `selected` parameter works depending on implementation
     * It also suggests click target that can add extra functions to the usual set selection e.g. open automation's floating popup if AUTOMATION_ICON clicked
     * null value of this field tells UI that item is not selectable
     */
    val toggleSelected: ((isCtrlDown: Boolean, isChecked: Boolean?, clickTarget: CommitRowClickTarget) -> Unit)?

    val defaultBranch: Property<BranchInfo?>
    /**
     * Null when no status is known for this revision.
     */
    val commitStatus: Property<FulfillmentStatus?>
    /**
     * Shared across all items so every row draws its graph at the same width.
     */
    val maxGraphWidth: Property<Int?>

    /**
     * Same value as commit.id; kept as a separate name for lookups keyed by revision, such as the
     * commit status map.
     */
    val revision get() = commitWithGraph.commit.id
    val commit: GitCommitInfo get() = commitWithGraph.commit
    val repo: String get() = commitWithGraph.repositoryName
    /**
     * Identifies the commit together with its repository, so equal hashes in different
     * repositories stay distinct in the selection set.
     */
    val commitId get() = RepositoryCommitId(repo, commit.id)
    val reviews: List<Ref<CodeReviewRecord>> get() = commitWithGraph.reviews
    val deployments: List<Pair<String, String>> get() = commitWithGraph.deployments
    /**
     * Null when the commit has no linked author profile.
     */
    val authorProfile: TD_MemberProfile? get() = commit.authorProfile?.resolve()

    /**
     * handler invoked when user interact with external status (i.e. goes to external system to view details)
     * null can be used to tell UI it should disable rendering and interaction with such statuses
     */
    val onExternalStatusClick: (() -> Unit)? get() = null
}
