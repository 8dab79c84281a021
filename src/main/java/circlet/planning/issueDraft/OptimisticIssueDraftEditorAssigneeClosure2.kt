/*
 * Supplies an assignee property, falling back to one that stays loading when none is given.
 */
package circlet.planning.issueDraft

import circlet.client.api.TD_MemberProfile
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.property

internal object OptimisticIssueDraftEditorAssigneeClosure2 : (Lifetimed, Property<LoadingValue<TD_MemberProfile?>>?) -> Property<LoadingValue<TD_MemberProfile?>> {
    /**
     * A null input yields a new property that starts in LoadingValue.Loading, so callers always
     * receive a non-null property.
     */
    override fun invoke(lifetimed: Lifetimed, assignee: Property<LoadingValue<TD_MemberProfile?>>?): Property<LoadingValue<TD_MemberProfile?>> =
        assignee ?: property(LoadingValue.Loading)
}
