/*
 * Gives inline unfurl details for a single moment as UTC milliseconds with optional view
 * parameters.
 */
package circlet.client.api

import circlet.platform.api.InlineUnfurlDetails
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class UnfurlDetailsDateTime(val utcMilliseconds: Long, val params: DateTimeViewParams?) : InlineUnfurlDetails
