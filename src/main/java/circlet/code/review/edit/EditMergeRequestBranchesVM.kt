package circlet.code.review.edit

import circlet.client.api.BranchInfo
import circlet.client.api.PR_Project
import circlet.code.api.GitCommitWithGraph
import circlet.code.api.MergeRequestRecord
import circlet.platform.api.Ref
import circlet.platform.client.XPagedListOnFlux
import runtime.reactive.LifetimedLoadingProperty
import runtime.reactive.LoadingProperty
import runtime.reactive.MutableProperty
import runtime.reactive.Property

/**
 * The branches of a merge request being edited: the commits between them (null until both are chosen),
 * whether the choice is valid, and a description built from the commit messages.
 */
interface EditMergeRequestBranchesVM {
    val selectedProject: Property<Ref<PR_Project>>
    val selectedRepository: Property<String>
    /**
     * Set by the form. The commits and the description follow both branches.
     */
    val targetBranch: MutableProperty<BranchInfo?>
    val sourceBranch: MutableProperty<BranchInfo?>
    val existingMergeRequest: LoadingProperty<Ref<MergeRequestRecord>?>
    /**
     * Null until both branches are chosen.
     */
    val commits: LifetimedLoadingProperty<XPagedListOnFlux<GitCommitWithGraph>?>
    val valid: Property<Boolean>
    val descriptionFromCommits: LifetimedLoadingProperty<String?>
}
