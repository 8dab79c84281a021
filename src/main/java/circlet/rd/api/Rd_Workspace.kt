package circlet.rd.api

import circlet.client.api.M2ChannelRecord
import circlet.client.api.PR_Project
import circlet.client.api.TD_MemberProfile
import circlet.platform.api.ARecord
import circlet.platform.api.KDateTime
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import circlet.rd.api.warmup.Rd_WarmupExec

/**
 * API record of one dev environment (workspace); its arena id comes from the server.
 */
@ApiSerializable
data class Rd_Workspace(
    override val id: String,
    override val archived: Boolean,
    val ideType: IdeType,
    val name: String,
    val state: RdWorkspaceState,
    val project: Ref<PR_Project>,
    val number: Int,
    val externalId: String,
    val vcsData: RdWorkspaceVcsData,
    val instanceTypeName: String?,
    val resources: RdWorkspaceResources,
    val ownerUser: Ref<TD_MemberProfile>?,
    val ownerPrincipal: String,
    val created: KDateTime,
    val updated: KDateTime,
    val computeTaskId: String,
    val channel: Ref<M2ChannelRecord>,
    val health: Ref<RdHealth>,
    val warmup: Ref<Rd_WarmupExec>?,
    val ideVersionDetails: WorkspaceIdeVersionDetails,
    val creditsSpentOnActive: RdWorkspaceCreditsSpent?,
    val creditsSpentOnHibernated: RdWorkspaceCreditsSpent?,
    val shared: Boolean?,
    val inHotPool: Boolean?,
    val devContainerImage: RdWorkspaceDevContainerImage,
    val configurationSource: RdConfigurationSource?,
    val sshConnectionParams: WorkspaceSshConnectionParams?,
    override val temporaryId: String?,
    override val arenaId: String,
    val configurationRevision: String,
) : ARecord {
    /**
     * The id of [project], as the record's JSON carries it beside the project reference.
     */
    val projectId: String get() = project.id
}
