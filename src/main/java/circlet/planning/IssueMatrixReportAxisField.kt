/*
 * Sealed base for report axis fields, each able to produce its input form.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
sealed class IssueMatrixReportAxisField {
    abstract fun asInput(): IssueMatrixReportAxisInputField
}
