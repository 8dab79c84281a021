/*
 * Carries a warm-up execution's id, IDE type, repository, optional branch, project, configuration
 * name and status as message item content, serialized through the API and tagged with the warm-up
 * notifications flag.
 */
package circlet.rd.api.spaceport

import circlet.client.api.M2ItemContentDetails
import circlet.client.api.ProjectKey
import circlet.platform.api.serialization.ApiSerializable
import circlet.rd.api.IdeType
import circlet.rd.api.RdWorkspaceService
import circlet.rd.api.warmup.WarmupExecutionStatus
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(cls = RdWorkspaceService.Flags.WarmupNotifications::class)
data class RdWarmupM2ItemContentDetails(
    val warmupExecId: String,
    val ideType: IdeType,
    val repoName: String,
    val branch: String?,
    val projectKey: ProjectKey,
    val configurationName: String,
    val status: WarmupExecutionStatus,
) : M2ItemContentDetails {

    /**
     * Each interaction hook below returns a constant false, so the item allows no reply, thread,
     * link copy, quote, pin or reaction.
     */
    override fun canReply(): Boolean {
        return false
    }

    override fun canStartThread(): Boolean {
        return false
    }

    override fun canCopyLink(): Boolean {
        return false
    }

    override fun canQuote(): Boolean {
        return false
    }

    override fun canPin(): Boolean {
        return false
    }

    override fun canAddReaction(): Boolean {
        return false
    }
}
