/*
 * Contract for sending issue modifications and observing their progress. Reactive properties
 * expose the pending modifications of one issue, a processing flag and the failed modifications,
 * which callers drop through removeFailed.
 */
package circlet.planning

import circlet.client.api.ProjectIdentifier
import runtime.reactive.Property

interface IssueModificationSender {
    fun sendIssueMod(change: ClientPlanningModification.IssueModification)
    fun issueModifications(projectIdentifier: ProjectIdentifier, issueId: String): Property<List<ClientPlanningModification.IssueModification>>
    fun removeFailed(mods: List<ClientPlanningModification>)
    val isProcessing: Property<Boolean>
    val failedModifications: Property<List<ClientPlanningModification>>
}
