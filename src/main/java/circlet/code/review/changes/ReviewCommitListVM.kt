/*
 * Builds the commit list for a review from commits already fetched. Every commit from every
 * repository goes into one flat, indexed list of item models, and each is marked read when its id
 * is in the read set. Default branches are looked up per repository for the review's project, and
 * no revision statuses are given.
 */
package circlet.code.review.changes

import circlet.client.api.BranchInfo
import circlet.client.api.FulfillmentStatus
import circlet.client.api.PR_Project
import circlet.code.api.GitCommitWithGraph
import circlet.code.commitList.CommitListItemVMImpl
import circlet.code.commitList.CommitListVM
import circlet.code.commitList.repoDefaultBranches
import circlet.common.commits.RepositoryCommitId
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetime
import runtime.reactive.MutableProperty
import runtime.reactive.NULL_PROPERTY
import runtime.reactive.Property
import runtime.reactive.RefComparableList
import runtime.reactive.RefComparableMap
import runtime.reactive.property
import runtime.reactive.refComparable

class ReviewCommitListVM(
    override val lifetime: Lifetime,
    private val client: KCircletClient,
    override val project: PR_Project,
    override val repos: List<String>,
    override val selectedRevisions: MutableProperty<Set<RepositoryCommitId>>,
    commits: Map<String, List<GitCommitWithGraph>>,
    read: Set<String>,
) : CommitListVM {
    override val repoDefaultBranches: Property<RefComparableMap<String, BranchInfo?>> =
        repoDefaultBranches(this, client, project.key, repos)

    /**
     * No fulfillment statuses come with this model, so the shared null property stands in for
     * them.
     */
    override val revisionToStatus: Property<RefComparableMap<String, FulfillmentStatus?>?> = NULL_PROPERTY

    override val itemModels: Property<RefComparableList<CommitListItemVMImpl>>

    init {
        // The index runs across the flattened list, not per repository. With two repositories
        // holding 2 and 3 commits, the items get 0 to 4 in the map's value order. Read state is
        // tested on commit.commit.id.
        val models = commits.values.flatten().mapIndexed { index, commit ->
            CommitListItemVMImpl(lifetime, this, commit, index, commit.commit.id in read)
        }
        // The list is built once here and is never rebuilt when the read set or commits change
        // afterwards.
        itemModels = property(models.refComparable())
    }
}
