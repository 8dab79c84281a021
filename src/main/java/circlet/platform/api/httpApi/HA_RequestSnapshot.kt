/*
 * Captures one HTTP API call as a serializable value: the resource and endpoint keys, path and
 * query parameter values, optional request body and field selection, the time, an optional status
 * number with text, and the URL.
 */
package circlet.platform.api.httpApi

import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.serialization.ApiSerializable
import platform.common.GeneratePublicJsonifyFunction
import platform.common.IgnoreTrackingInApiFlagTest

@ApiSerializable
@GeneratePublicJsonifyFunction
@IgnoreTrackingInApiFlagTest
class HA_RequestSnapshot(
    val resourceId: String,
    val endpointKey: String,
    val pathParameters: List<HA_FieldSnapshot>,
    val queryParameters: List<HA_FieldSnapshot>,
    val request: HA_ValueSnapshot?,
    val partial: List<HA_PartialSnapshot>?,
    val timestamp: KotlinXDateTime,
    val status: Pair<Int, String>?,
    val url: String,
)
