/*
 * Identity step for the editor's project, returning the given project property unchanged.
 */
package circlet.planning.issueDraft

import circlet.client.api.PR_Project
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property

internal object ApiIssueDraftEditorProjectClosure2 : Function2<Lifetimed, Property<PR_Project>, Property<PR_Project>> {
    override fun invoke(flatMap: Lifetimed, it: Property<PR_Project>): Property<PR_Project> = it
}
