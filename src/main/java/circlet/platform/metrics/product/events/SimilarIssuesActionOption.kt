/*
 * Lists the four choices for acting on a similar issue.
 */
package circlet.platform.metrics.product.events

enum class SimilarIssuesActionOption {
    COPY,
    COPY_WITH_SUMMARY,
    ADD_PARENT,
    ADD_CHILD
}
