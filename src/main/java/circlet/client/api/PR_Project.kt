/*
 * Defines a serializable project record that implements ARecord. It identifies a project by id and
 * key and carries its name, privacy flag and optional description and icon. When omitted, archived
 * defaults to false and arenaId to the ProjectArena prefix.
 */
package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

@ApiSerializable
data class PR_Project(
    override val id: String,
    val key: ProjectKey,
    val name: String,
    val `private`: Boolean,
    val description: String?,
    val icon: String?,
    @Deprecated("Use PR_ProjectActivity instead")
    val latestRepositoryActivity: KotlinXDateTime?,
    @ApiFlagAnnotation(cls = CommonFlags.obsolete_v2023_1::class)
    val createdAt: KotlinXDateTime? = null,
    override val archived: Boolean = false,
    override val arenaId: String = ProjectArena.prefix) : ARecord {

    /**
     * The getter returns null on every read, so these records never report a temporary id.
     */
    override val temporaryId: String?
        get() = null
}
