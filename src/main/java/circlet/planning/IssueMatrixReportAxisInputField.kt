/*
 * Marker type for fields that a matrix report request can use as axes.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
interface IssueMatrixReportAxisInputField
