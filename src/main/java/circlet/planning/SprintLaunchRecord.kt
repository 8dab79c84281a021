/*
 * Serializable extension record of a SprintRecord that stores one SprintLaunch saying how that
 * sprint starts.
 */
package circlet.planning

import circlet.platform.api.ExtRecord
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class SprintLaunchRecord(
    override val id: String,
    override val temporaryId: String,
    override val archived: Boolean,
    override val arenaId: String,
    val launch: SprintLaunch
) : ExtRecord<SprintRecord>
