/*
 * Provides a reactive issue-status property, reusing one that is already given or creating a
 * placeholder when none is.
 */
package circlet.planning.issueDraft

import circlet.client.api.IssueStatus
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.property

internal object OptimisticIssueDraftEditorStatusClosure2 : (Lifetimed, Property<LoadingValue<IssueStatus>>?) -> Property<LoadingValue<IssueStatus>> {
    /**
     * A null input yields a new property set to Loading, so the caller always gets a non-null
     * property.
     */
    override fun invoke(lifetimed: Lifetimed, prop: Property<LoadingValue<IssueStatus>>?): Property<LoadingValue<IssueStatus>> =
        prop ?: property(LoadingValue.Loading)
}
