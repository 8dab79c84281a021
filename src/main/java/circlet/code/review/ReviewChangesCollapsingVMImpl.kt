/*
 * Keeps collapse states in a reactive map keyed by change identifier and gives per-change views of
 * it. The getChangeId function passed to the constructor turns the caller's change type into that
 * key. Each update builds a new map and assigns it to the property, so subscribers of
 * collapsingStates and of every isCollapsed property see the change.
 */
package circlet.code.review

import circlet.client.api.ProjectKey
import circlet.code.api.ReviewChangeIdentifier
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.RefComparableMap
import runtime.reactive.mutableProperty
import runtime.reactive.refComparable
import runtime.reactive.property.map

class ReviewChangesCollapsingVMImpl<TChange>(
        override val lifetime: Lifetime,
        private val projectKey: ProjectKey,
        private val reviewId: String,
        collapsingStates: Set<ReviewChangeCollapsingState>,
        private val getChangeId: (TChange) -> ReviewChangeIdentifier
) : Lifetimed, ReviewChangesCollapsingVM<TChange> {

    override val collapsingStates: MutableProperty<RefComparableMap<ReviewChangeIdentifier, ReviewChangeCollapsingState>> =
            mutableProperty(collapsingStates.associateBy { it.id }.refComparable())

    override fun isCollapsed(file: TChange): Property<Boolean> {
        val changeId = getChangeId(file)
        return map(collapsingStates) {
            // A change absent from the map shows as expanded, even though a new
            // ReviewChangeCollapsingState defaults to collapsed.
            it[changeId]?.collapsed ?: false
        }
    }

    override fun markAsCollapsed(file: TChange, isCollapsed: Boolean) {
        val changeId = getChangeId(file)
        val collapsingState = collapsingStates.value[changeId]
        // The write is skipped only when the stored value already matches and was set manually; a
        // matching automatic state is rewritten so it becomes manual.
        if (collapsingState?.collapsed == isCollapsed && collapsingState.markedManually) {
            return
        }

        markAsCollapsed(changeId, isCollapsed, true)
    }

    private fun markAsCollapsed(changeId: ReviewChangeIdentifier, isCollapsed: Boolean, markedManually: Boolean) {
        val newState = ReviewChangeCollapsingState(changeId, isCollapsed, markedManually)
        collapsingStates.value = (collapsingStates.value + (changeId to newState)).refComparable()
    }
}
