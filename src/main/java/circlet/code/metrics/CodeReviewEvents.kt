/*
 * Declares the counter event group code-review and its events. Each event is a MetricsEvent of
 * this group with an id, a title and typed fields built with enum and boolean.
 */
package circlet.code.metrics

import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup

/**
 * Counter events of code reviews and of sharing links to code lines.
 */
object CodeReviewEvents : MetricsEventGroup(
    "code-review",
    "Code Review",
    MetricsEventGroup.Type.COUNTER,
    1
) {
    /**
     * The values of the reviewType field of FilterOnlyChangesOwnedByMe.
     */
    enum class ReviewType { MergeRequest, CommitSetReview }

    /**
     * Where the code whose line link is shared is shown.
     */
    enum class ShareLinkActionContext { CodeBrowser, CodeReview }

    /**
     * The values of actionSource in CopyLinkToLineInCodeBrowser: the gutter or the create issue
     * panel button.
     */
    enum class CopyLinkToLineActionSource { Gutter, CreateIssuePanelButton }

    /**
     * This enum has one value, so the action field always reports opening the dropdown.
     */
    enum class ShareLinkAction { OpenDropdown }

    object CopyLinkToLineInCodeBrowser : MetricsEvent(CodeReviewEvents, "copy-link-to-line-in-code-browser", "Copy link to line in code browser") {
        val actionSource = enum<CopyLinkToLineActionSource>("actionSource", "Where the action was started")
        val context = enum<ShareLinkActionContext>("context", "Where the code is shown")
        val multiline = boolean("multiline", "Whether several lines are shared")
        val action = enum<ShareLinkAction>("action", "What was done with the link")
    }

    object FilterOnlyChangesOwnedByMe : MetricsEvent(CodeReviewEvents, "filter-only-changes-owned-by-me", "Show only changes owned by me") {
        val reviewType = enum<ReviewType>("reviewType", "Kind of the review")
    }
}
