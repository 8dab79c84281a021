/*
 * Four issue metric keys for swimlanes; SwimlaneKeyFieldNamePattern adds a custom-field
 * placeholder to them.
 */
package circlet.planning.metrics

val swimlanesKeys = setOf(
    IssueMetricConstants.assignee,
    IssueMetricConstants.createdBy,
    IssueMetricConstants.creationTime,
    IssueMetricConstants.dueDate
)
