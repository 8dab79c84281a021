/*
 * Records an event's origin outside the system: the source name, the event's id there, an optional
 * link and timestamp, and a hash field that carries an API obsolete flag.
 */
package circlet.common.meetings

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags
import platform.db.annotations.DbSerializable

@ApiSerializable
@DbSerializable
data class EventExternalSource(
    val sourceName: String,
    val externalId: String,
    val sourceLink: String?,
    val externalTimestamp: Long? = null,
    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_1::class)
    val sourceHash: String? = null
)
