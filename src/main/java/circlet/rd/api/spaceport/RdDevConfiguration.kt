/*
 * A serializable record describing a dev configuration: its repositories and branches, container,
 * IDE, machine type and lifecycle settings, all tied to one project. As an ARecord it lives in an
 * arena whose id is built from the owning project's id.
 */
package circlet.rd.api.spaceport

import circlet.client.api.PR_Project
import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.id
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags
import platform.common.IgnoreTrackingInApiFlagTest

/**
 * By default, arenaId is id(RdDevConfigurationArena, project.id), so configurations of one project
 * share an arena unless a caller passes another value. The hooks field is gated behind an API
 * flag.
 */
@ApiSerializable
@IgnoreTrackingInApiFlagTest
data class RdDevConfiguration(
    override val id: String,

    val name: String,
    val repoConnections: List<RepoConnectionWithBranch>,
    val devContainer: RdDevContainer,
    val ide: RdDevConfigurationIde,

    @Deprecated("Use instanceType instead, needed for backward compatibility with idea client")
    val instanceTypeName: String,
    val instanceType: DevConfigurationInstanceType,
    val project: Ref<PR_Project>,
    val hotPool: DevConfigurationHotPool?,
    val warmup: DevConfigurationWarmup,
    @ApiFlagAnnotation(CommonFlags.v2024_1::class)
    val hooks: DevConfigurationHooks?,
    val hibernation: DevConfigurationHibernation?,
    val projectRoot: String?,
    val sshEnabled: Boolean?,
    val access: DevConfigurationAccessSettingsDTO?,

    override val archived: Boolean,

    override val arenaId: String = id(RdDevConfigurationArena, project.id),
) : ARecord {
    /**
     * The Nothing? type admits only null, so these records never carry a temporary id.
     */
    override val temporaryId: Nothing? = null
}
