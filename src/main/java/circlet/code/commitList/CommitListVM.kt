/*
 * Describes the list-level state that commit row view models read from: the project, its
 * repositories, the row models, and maps of default branch per repository and status per revision.
 */
package circlet.code.commitList

import circlet.client.api.BranchInfo
import circlet.client.api.FulfillmentStatus
import circlet.client.api.PR_Project
import circlet.common.commits.RepositoryCommitId
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.MutableProperty
import runtime.reactive.NULL_PROPERTY
import runtime.reactive.Property
import runtime.reactive.RefComparableList
import runtime.reactive.RefComparableMap

interface CommitListVM : Lifetimed {

    val project: PR_Project
    val repos: List<String>

    val itemModels: Property<RefComparableList<CommitListItemVM>>
    /**
     * Null turns off selection entirely: isSelectionEnabled reports false, and rows expose a null
     * toggle.
     */
    val selectedRevisions: MutableProperty<Set<RepositoryCommitId>>?
    val isSelectionEnabled: Boolean get() = selectedRevisions != null
    val isMultiSelectionEnabled: Boolean get() = true

    val repoDefaultBranches: Property<RefComparableMap<String, BranchInfo?>>

    val revisionToStatus: Property<RefComparableMap<String, FulfillmentStatus?>?>

    val maxGraphWidth: Property<Int?> get() = NULL_PROPERTY
}
