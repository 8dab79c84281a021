/*
 * Arena for ExternalIssueCodeReviews records, not single, nested under ExternalIssuesArena and
 * keyed by the prefix below.
 */
package circlet.planning

import circlet.platform.api.ExtArena

object ExternalIssueCodeReviewsArena : ExtArena<ExternalIssueCodeReviews> {
    override val prefix: String = "extIssue-cr_"

    override val single: Boolean get() = false

    override val parent: ExternalIssuesArena get() = ExternalIssuesArena
}
