/*
 * Result of a two-axis issue count report: axis fields, their values, a count grid, per-row totals
 * and an overall total.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class IssueMatrixReport(
    val rowField: IssueMatrixReportAxisField,
    val columnField: IssueMatrixReportAxisField,
    val rowValues: List<IssueMatrixReportFieldValue>,
    val columnValues: List<IssueMatrixReportFieldValue>,
    val counts: List<List<Int>>,
    val rowTotal: List<Int>,
    val total: Int
) {
    /**
     * Indices outside the grid give 0 instead of throwing; with three rows, report[5, 0] returns
     * 0.
     */
    operator fun get(rowIndex: Int, colIndex: Int) =
        counts.getOrNull(rowIndex)?.getOrNull(colIndex) ?: 0
}
