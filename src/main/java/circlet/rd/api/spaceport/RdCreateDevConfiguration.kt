/*
 * Collects the input for creating a dev configuration in a project: repositories, container, IDE,
 * instance type, warmup, hooks, and optional hot pool, access, hibernation and SSH settings.
 */
package circlet.rd.api.spaceport

import circlet.client.api.ProjectIdentifier
import platform.common.IgnoreTrackingInApiFlagTest

/**
 * Only hotPool has a default. The other nullable fields must still be passed, even as null.
 */
@IgnoreTrackingInApiFlagTest
data class RdCreateDevConfiguration(
    val name: String,
    val projectIdentifier: ProjectIdentifier,
    val repoConnections: List<RdSetDevConfigurationRepoConnection>,
    val devContainer: RdDevContainer,
    val ide: RdCreateDevConfigurationIde,
    val instanceTypeId: String,
    val warmup: DevConfigurationWarmup,
    val hotPool: CreateDevConfigurationHotPool? = null,
    val projectRoot: String?,
    val sshEnabled: Boolean?,
    val access: DevConfigurationAccessSettingsDTOIn?,
    val hibernation: DevConfigurationHibernation?,
    val hooks: DevConfigurationHooks,
)
