/*
 * AI context detail optionally naming a project and an issue, each defaulting to null.
 */
package circlet.planning

import circlet.client.api.AIContextDetails
import circlet.platform.api.serialization.ApiSerializable
import platform.common.IgnoreTrackingInApiFlagTest

@ApiSerializable
@IgnoreTrackingInApiFlagTest
data class AiContextIssue(val project: String? = null, val issue: String? = null) : AIContextDetails
