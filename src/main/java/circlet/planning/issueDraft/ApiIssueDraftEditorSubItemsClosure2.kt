/*
 * Identity step for a draft's checklist in a flatMap chain, returning the given loading checklist
 * property as it is.
 */
package circlet.planning.issueDraft

import circlet.planning.Checklist
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingValue
import runtime.reactive.Property

internal object ApiIssueDraftEditorSubItemsClosure2 : Function2<Lifetimed, Property<LoadingValue<Checklist>>, Property<LoadingValue<Checklist>>> {
    override fun invoke(flatMap: Lifetimed, it: Property<LoadingValue<Checklist>>): Property<LoadingValue<Checklist>> = it
}
