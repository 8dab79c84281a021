/*
 * Sealed base for values along a report axis, each with optional display text.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
sealed class IssueMatrixReportFieldValue {
    abstract val displayText: String?
}
