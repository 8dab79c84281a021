/*
 * Issue fields by which lists can be grouped, each with a lowercase origin string.
 */
package circlet.planning.metrics

enum class IssueGroupingParameter(val origin: String) {
    TAG(origin = "tag"),
    ASSIGNEE(origin = "assignee"),
    STATUS(origin = "status"),
    PROJECT(origin = "project")
}
