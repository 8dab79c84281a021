/*
 * Supplies a property holding null in place of fetched server branches; no request is made.
 */
package circlet.planning.issueDraft

import circlet.planning.IssueBranches
import runtime.reactive.Property
import runtime.reactive.property

class OptimisticIssueDraftEditorServerBranchesClosure2x1x2 : suspend () -> Property<IssueBranches?> {
    override suspend fun invoke(): Property<IssueBranches?> {
        return property(null)
    }
}
