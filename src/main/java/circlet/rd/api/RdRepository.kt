/*
 * Models a repository as a closed set of serializable cases: deleted, Space or external, each with
 * an optional status.
 */
package circlet.rd.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
sealed class RdRepository {
    /**
     * This is nullable because DeletedRepository may lack a name, while the other cases narrow it
     * to non-null.
     */
    abstract val name: String?
    abstract val status: RdRepositoryStatus?

    data class DeletedRepository(override val name: String?, override val status: RdRepositoryStatus?) : RdRepository()

    data class SpaceRepository(override val name : String, override val status: RdRepositoryStatus?) : RdRepository()

    data class ExternalRepository(override val name: String, val accessUrl: String?, override val status: RdRepositoryStatus?) : RdRepository()
}
