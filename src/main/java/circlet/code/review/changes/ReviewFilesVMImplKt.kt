/*
 * Wraps the participants loading value into a loading changes-tree VM. For each loaded value it
 * decides whether reading progress is tracked, and it derives discussion counters from the shared
 * discussions map.
 */
package circlet.code.review.changes

import circlet.client.api.GitMergedFile
import circlet.code.api.CodeReviewParticipants
import circlet.code.api.PropagatedCodeDiscussion
import circlet.code.api.getReviewers
import circlet.code.compare.CompareBranchesChangesTreeVM
import circlet.code.review.MergePreviewWithFiles
import circlet.code.review.ReviewChangesReadingVM
import circlet.code.review.discussions.aggregateCounters
import circlet.platform.api.Ref
import circlet.platform.client.resolve
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingProperty
import runtime.reactive.LoadingValue
import runtime.reactive.MutableProperty
import runtime.reactive.ObservableMutableMap
import runtime.reactive.Property
import runtime.reactive.mapLoading
import runtime.reactive.property.map

fun Lifetimed.mergeRequestChangesTreeModel(
    changesReadingModel: ReviewChangesReadingVM?,
    participants: Property<LoadingValue<Ref<CodeReviewParticipants>>>,
    discussions: ObservableMutableMap<String, PropagatedCodeDiscussion>,
    selectedChange: MutableProperty<GitMergedFile?>,
    highlightedChange: MutableProperty<GitMergedFile?>,
    repositoryName: String,
    mergePreview: MergePreviewWithFiles,
    me: String
): LoadingProperty<CompareBranchesChangesTreeVM> {
    // The lambda gets the loaded participants reference, so reviewer membership is checked against
    // each value it receives. selectedChange and highlightedChange are the caller's properties and
    // are shared with every VM built here.
    val changesTreeModel = mapLoading(participants) { participantsRef ->
        val reviewers = participantsRef.resolve().getReviewers()
        // reading progress is tracked only when the current user is a reviewer
        val vm = if (reviewers.any { it.user.resolve().id == me }) changesReadingModel else null

        // Counters exist only when the aggregated map has exactly one entry. An empty map, or one
        // with two or more entries, gives null.
        val currentCounters: Property<DiscussionCounters?> =
            map(aggregateCounters(discussions)) { it.entries.singleOrNull()?.value }

        // Uses the receiver's lifetime, not a lifetime scoped to the current participants value.
        CompareBranchesChangesTreeVM(
            lifetime,
            selectedChange,
            highlightedChange,
            repositoryName,
            mergePreview,
            vm,
            currentCounters
        )
    }

    return changesTreeModel
}
