/*
 * Maps each issue-list panel to the dotted metricName string carried with it.
 */
package circlet.platform.metrics.product.events

enum class ResizablePanelKey(val metricName: String) {
    IssueListPanel("IssueList.ListPanel"),
    IssueContentPanel("IssueList.ContentPanel"),
    IssueDetailsPanel("IssueList.DetailsPanel")
}
