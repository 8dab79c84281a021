/*
 * Serializable record naming a repository and a package, with stable and vulnerabilities flags;
 * arenaId defaults to the PackageNotificationArena prefix.
 */
package circlet.packages.api

import circlet.client.api.packages.PackageRepository
import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class PackageNotification(
    override val id: String,
    val repository: Ref<PackageRepository>,
    val name: String,
    @Suppress("DEPRECATION")
    val stable: Boolean,
    val vulnerabilities: Boolean,

    @Deprecated("Use stable instead")
    val preRelease: Boolean? = null,
    override val arenaId: String = PackageNotificationArena.prefix,
) : ARecord {
    /**
     * These records are never archived and carry no temporary id.
     */
    override val archived: Boolean = false
    override val temporaryId: String? = null
}
