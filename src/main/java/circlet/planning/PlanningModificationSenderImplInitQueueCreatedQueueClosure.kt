/*
 * Merge callback for two queued modifications: it passes the older and the newer one to the
 * owner's mergeIssueEdits and returns that result unchanged.
 */
package circlet.planning

import circlet.platform.client.modifications.ModificationChangeResult

internal class PlanningModificationSenderImplInitQueueCreatedQueueClosure(
    private val receiver: PlanningModificationSenderImpl
) : (ClientPlanningModification, ClientPlanningModification) -> ModificationChangeResult<ClientPlanningModification> {

    override fun invoke(old: ClientPlanningModification, modification: ClientPlanningModification): ModificationChangeResult<ClientPlanningModification> {
        return receiver.mergeIssueEdits(old, modification)
    }

}
