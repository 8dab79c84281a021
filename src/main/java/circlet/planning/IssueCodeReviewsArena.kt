/*
 * Internal singleton arena for IssueCodeReviews records, with its own id prefix, single set to
 * false and IssueArena as parent.
 */
package circlet.planning

import circlet.platform.api.ExtArena

internal object IssueCodeReviewsArena : ExtArena<IssueCodeReviews> {
    override val prefix: String
        get() = "issue-cr_"

    override val single: Boolean
        get() = false

    override val parent: IssueArena
        get() = IssueArena
}
