/*
 * Returns the given project property unchanged and ignores the lifetime; it acts as an identity
 * mapping of this two-argument shape.
 */
package circlet.planning.issueDraft

import circlet.client.api.PR_Project
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property

object OptimisticIssueDraftEditorProjectClosure2 : (Lifetimed, Property<PR_Project>) -> Property<PR_Project> {
    override fun invoke(lt: Lifetimed, property: Property<PR_Project>): Property<PR_Project> {
        return property
    }
}
