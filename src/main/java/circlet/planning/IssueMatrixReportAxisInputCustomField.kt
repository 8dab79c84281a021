/*
 * Picks a custom field as a report axis by its extended type key and field id.
 */
package circlet.planning

import circlet.platform.api.customFields.ExtendedTypeKey
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class IssueMatrixReportAxisInputCustomField(
    val key: ExtendedTypeKey,
    val fieldId: String
) : IssueMatrixReportAxisInputField
