/*
 * Pairs a description with its base version, together with a timestamp and the principal who
 * modified it.
 */
package circlet.client.api

import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class DescriptionDiff(
    val description: String,
    val baseDescription: String,
    val timestamp: KotlinXDateTime,
    val modifiedBy: CPrincipal
)
