/*
 * Declares how planning code gets a persistence store, selected by name, for its modification
 * queue.
 */
package circlet.planning

import circlet.platform.client.modifications.ModificationQueuePersistence

interface PlanningModificationPersistenceFactory {
    suspend fun create(name: String): ModificationQueuePersistence<ClientPlanningModification>
}
