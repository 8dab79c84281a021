/*
 * Sends a batch of queued modifications to the owner's planning service, after converting each one
 * with serviceModification.
 */
package circlet.planning

internal class PlanningModificationSenderImplInitQueueCreatedQueueClosure2(
    private val owner: PlanningModificationSenderImpl
) : suspend (List<ClientPlanningModification>) -> Unit {
    override suspend fun invoke(modifications: List<ClientPlanningModification>) {
        try {
            owner.planningModificationService.applyModifications(
                modifications.map { it.serviceModification() }
            )
        } catch (th: Throwable) {
            PlanningModificationSenderImpl.logger.error(
                PlanningModificationSenderImpl.ModificationSenderError("Send message error", th)
            )
            throw th
        }
    }
}
