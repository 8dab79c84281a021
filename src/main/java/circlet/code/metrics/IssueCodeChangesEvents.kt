/*
 * Declares the metric counters recorded when commits, code reviews or branches are linked to or
 * unlinked from issues. One group object owns six event objects, an added and a removed event for
 * each kind of code change. Each event declares its fields through the boolean and enum helpers it
 * inherits from MetricsEvent, and all six carry autoLinked, issueType and fromMirroredRepo.
 */
package circlet.code.metrics

import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup

/**
 * Every event below passes this object as its parent, so all six are grouped under the
 * issues-code-changes id as counters.
 */
object IssueCodeChangesEvents :
    MetricsEventGroup("issues-code-changes", "Linking issues to commits and code reviews", MetricsEventGroup.Type.COUNTER, 6) {

    /**
     * The issueType field of all six events uses this enum, so a value added here becomes a
     * possible value for each of them.
     */
    enum class IssueType {
        SPACE_ISSUE, SPACE_ISSUE_DRAFT, EXTERNAL_ISSUE
    }

    object CommitLinkAdded : MetricsEvent(IssueCodeChangesEvents, "commit-link-added", "Commit linked to issue") {
        val autoLinked = boolean("autoLinked", "Whether the commit is linked automatically based on issue number in commit message")
        val issueType = enum<IssueType>("issueType", "What kind of an issue it was")
        val fromMirroredRepo = boolean("fromMirroredRepo", "Whether the commit resides in mirrored repository")
    }

    /**
     * Unlike the commit and branch events, this pair also records isMergeRequest to tell a merge
     * request from a commit-set review.
     */
    object CodeReviewLinkAdded : MetricsEvent(IssueCodeChangesEvents, "code-review-link", "Code review linked to issue") {
        val autoLinked = boolean("autoLinked", "Whether the CR is linked automatically based on issue number in title")
        val issueType = enum<IssueType>("issueType", "What kind of an issue it was")
        val isMergeRequest = boolean("isMergeRequest", "Whether this is a commit-set review or a merge request")
        /**
         * Passes a third argument of true, as the matching field on CodeReviewLinkRemoved does,
         * while the commit and branch fromMirroredRepo fields pass none.
         */
        val fromMirroredRepo = boolean(
            "fromMirroredRepo",
            "Whether the merge request resides in mirrored repository",
            true
        )
    }

    object BranchLinkAdded : MetricsEvent(IssueCodeChangesEvents, "branch-link-added", "Branch linked to issue") {
        val autoLinked = boolean("autoLinked", "Whether the branch is linked automatically based on issue number in branch name")
        val issueType = enum<IssueType>("issueType", "What kind of an issue it was")
        val fromMirroredRepo = boolean("fromMirroredRepo", "Whether the branch resides in mirrored repository")
    }

    object CommitLinkRemoved :
        MetricsEvent(IssueCodeChangesEvents, "commit-link-removed", "Commit removed from issue by user or API call") {
        /**
         * Passes a third argument of true, as CodeReviewLinkRemoved does, while both Added events
         * and BranchLinkRemoved omit it.
         */
        val autoLinked =
            boolean("autoLinked", "Whether the commit has been linked automatically", true)
        val issueType = enum<IssueType>("issueType", "What kind of an issue it was")
        val fromMirroredRepo = boolean("fromMirroredRepo", "Whether the commit resides in mirrored repository")
    }

    object CodeReviewLinkRemoved :
        MetricsEvent(IssueCodeChangesEvents, "code-review-link-removed", "Code review removed from issue by user or API call") {
        val autoLinked =
            boolean("autoLinked", "Whether the CR has been linked automatically", true)
        val issueType = enum<IssueType>("issueType", "What kind of an issue it was")
        val isMergeRequest = boolean("isMergeRequest", "Whether this is a commit-set review or a merge request")
        val fromMirroredRepo = boolean(
            "fromMirroredRepo",
            "Whether the merge request resides in mirrored repository",
            true
        )
    }

    /**
     * Mirrors BranchLinkAdded field for field, with no extra argument on any of its fields.
     */
    object BranchLinkRemoved :
        MetricsEvent(IssueCodeChangesEvents, "branch-link-removed", "Branch link removed from issue by user or API call") {
        val autoLinked = boolean("autoLinked", "Whether the branch was linked automatically")
        val issueType = enum<IssueType>("issueType", "What kind of an issue it was")
        val fromMirroredRepo = boolean("fromMirroredRepo", "Whether the branch resides in mirrored repository")
    }
}
