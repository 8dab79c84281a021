package circlet.code.review.discussions

import circlet.client.api.code.normalizeFilePath
import circlet.code.api.CodeDiscussionRecord
import circlet.code.api.CodeDiscussionSuggestedEditState
import circlet.code.api.DiscussionCounter
import circlet.code.api.PropagatedCodeDiscussion
import circlet.code.review.changes.DiscussionCounters
import circlet.platform.client.property
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.ObservableMutableMap
import runtime.reactive.Property
import runtime.reactive.RefComparableMap
import runtime.reactive.derived
import runtime.reactive.refComparable
import runtime.reactive.toMapProperty

/**
 * The discussion counters of the files, by repository, following the discussions and their records.
 * Discussions not anchored to a file are not counted.
 */
fun Lifetimed.aggregateCounters(
    discussions: ObservableMutableMap<String, PropagatedCodeDiscussion>
): Property<RefComparableMap<String, DiscussionCounters>> {
    // A map property that follows discussions being added and removed for this lifetime.
    val all = discussions.toMapProperty(lifetime)
    // Recomputed on any addition or removal and on any change to a counted discussion's record,
    // since each record is read live.
    return derived {
        // Discussions with no filename are skipped; per repository, files are grouped by
        // normalized path so two spellings of one file share a counter.
        all.live.values
            .filter { it.anchor.filename != null }
            .groupBy { it.anchor.repository }
            .mapValues { (_, inRepository) ->
                DiscussionCounters(inRepository.groupBy { normalizeFilePath(it.anchor.filename!!) }.mapValues { (_, inFile) ->
                    inFile.fold(DiscussionCounter.ZERO) { counter, it -> counter.count(it.discussion.property().live) }
                })
            }
            .refComparable()
    }
}

/**
 * A suggested edit counts by its state, apart from the plain discussions (so the total counts each once);
 * a plain discussion, or a deleted suggestion, counts as resolved or unresolved.
 */
private fun DiscussionCounter.count(discussion: CodeDiscussionRecord): DiscussionCounter =
    when (discussion.suggestedEdit?.status) {
        // Accepted and rejected suggestions count by their state, whatever their resolved flag.
        CodeDiscussionSuggestedEditState.Accepted -> copy(acceptedSuggestedEdits = acceptedSuggestedEdits + 1)
        CodeDiscussionSuggestedEditState.Rejected -> copy(rejectedSuggestedEdits = rejectedSuggestedEdits + 1)
        // A suggested edit with no status yet is still waiting for an answer.
        null -> when {
            discussion.suggestedEdit != null -> copy(unresolvedSuggestedEdits = unresolvedSuggestedEdits + 1)
            discussion.resolved -> copy(resolved = resolved + 1)
            else -> copy(unresolved = unresolved + 1)
        }
        // A deleted suggestion counts like a plain discussion, by its resolved flag.
        CodeDiscussionSuggestedEditState.Deleted ->
            if (discussion.resolved) copy(resolved = resolved + 1) else copy(unresolved = unresolved + 1)
    }
