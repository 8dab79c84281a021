/*
 * Stores a batch of modifications in the owner's failedModifications property, replacing whatever
 * list it held before.
 */
package circlet.planning

internal class PlanningModificationSenderImplInitQueueClosure2(
    private val owner: PlanningModificationSenderImpl
) : (List<ClientPlanningModification>) -> Unit {
    override fun invoke(modifications: List<ClientPlanningModification>) {
        owner.failedModifications.value = modifications
    }
}
