package circlet.pipelines.api.subscriptions

import circlet.client.api.ProjectIdentifier
import circlet.client.api.mc.ClientSideActionContext

/** Deletes the old feed channels of all jobs. */
class DeleteAllAutomationLegacyChannelsAction : ClientSideActionContext {
    /**
     * The getter returns the same constant for every instance, so all such actions share one id.
     */
    override val actionId: String get() = "delete-all-automation-legacy-channels"
}

/** Deletes the old feed channel of one job of a project. */
data class DeleteAutomationLegacyChannelAction(val jobId: String, val projectId: ProjectIdentifier) : ClientSideActionContext {
    /**
     * The id is fixed text. jobId and projectId travel as fields of the data class.
     */
    override val actionId: String get() = "delete-automation-legacy-channel"
}
