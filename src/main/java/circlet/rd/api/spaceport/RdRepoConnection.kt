/*
 * Describes a project's stored repository connection: its SSH URL, an optional access URL and the
 * fetch credentials in use.
 */
package circlet.rd.api.spaceport

import circlet.client.api.code.FetchCredentials
import circlet.platform.api.ARecord
import circlet.platform.api.id
import circlet.platform.api.serialization.ApiSerializable
import platform.common.IgnoreTrackingInApiFlagTest

/**
 * Defaults are no credentials and unarchived; arenaId is built from RdRepoConnectionArena and
 * projectId unless given.
 */
@ApiSerializable
@IgnoreTrackingInApiFlagTest
data class RdRepoConnection(
    override val id: String,
    val projectId: String,
    val name: String,
    val sshUrl: String,
    val accessUrl: String?,
    val currentCredentials: FetchCredentials = FetchCredentials.NONE,
    override val archived: Boolean = false,
    override val temporaryId: String? = null,
    override val arenaId: String = id(RdRepoConnectionArena, projectId),
) : ARecord
