/*
 * Gives inline unfurl details for a time span from since to till, with optional view parameters.
 */
package circlet.client.api

import circlet.platform.api.InlineUnfurlDetails
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class UnfurlDetailsDateTimeRange(
    val since: Long,
    val till: Long,
    val params: DateTimeViewParams?
) : InlineUnfurlDetails
