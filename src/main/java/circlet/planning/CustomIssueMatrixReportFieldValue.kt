/*
 * Matrix report cell value for a custom field: optional display text plus the raw custom field
 * value.
 */
package circlet.planning

import circlet.client.api.fields.CFValue
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class CustomIssueMatrixReportFieldValue(
    override val displayText: String?, val value: CFValue
) : IssueMatrixReportFieldValue()
