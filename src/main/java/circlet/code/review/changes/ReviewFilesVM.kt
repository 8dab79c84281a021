package circlet.code.review.changes

import circlet.code.api.PropagatedCodeDiscussion
import runtime.reactive.LoadingProperty
import runtime.reactive.ObservableMutableMap

/** The changed files of a review: their tree (null when there is none) and the discussions on them, by id. */
interface ReviewFilesVM<TChange> {
    /**
     * A null value, not the loading state, means the review has no tree.
     */
    val changesTreeModel: LoadingProperty<ChangesTreeVM<TChange>?>
    val discussions: ObservableMutableMap<String, PropagatedCodeDiscussion>
}
