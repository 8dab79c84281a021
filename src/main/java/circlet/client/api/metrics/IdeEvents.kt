/*
 * Declares the "space-ide" counter metrics event group and the IDE events recorded under it, each
 * a singleton MetricsEvent given its group, an event id and a description. Most events declare a
 * project id field through projectId(), and several add an enum or boolean field keyed by the name
 * passed to enum or boolean. Enum classes placed just before an event list the values its field
 * accepts.
 */
package circlet.client.api.metrics

import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup
import circlet.platform.metrics.product.projectId

/**
 * Each nested event passes this object as its first argument, which places it in the "space-ide"
 * group.
 */
object IdeEvents : MetricsEventGroup(
    "space-ide",
    "Events related to IDE interface",
    MetricsEventGroup.Type.COUNTER,
    1
) {
    object OpenCodeReview : MetricsEvent(
        IdeEvents,
        "open-review",
        "Review was opened"
    ) {
        val projectId = projectId()
    }

    enum class LoaderType { GIT, SPACE }
    /**
     * Records a diff load together with the project and the LoaderType that did the loading.
     */
    object LoadDiff : MetricsEvent(
        IdeEvents,
        "diff-load",
        "File diff was loaded"
    ) {
        val projectId = projectId()

        /**
         * Stored under the key "loader_type", and it accepts only GIT or SPACE.
         */
        val loaderType = enum<LoaderType>("loader_type", "Type of loader used")
    }

    object CheckoutReviewBranch : MetricsEvent(
        IdeEvents,
        "checkout-review-branch",
        "The review branch was checked out"
    ) {
        val projectId = projectId()
    }

    enum class ReviewListFilterSection { CLEAR, SELECT_STATE, SELECT_TYPE, SELECT_AUTHOR, SELECT_REVIEWER }
    object ReviewListChangeFilter : MetricsEvent(
        IdeEvents,
        "review-filter-change",
        "Review list filter parameter was changed"
    ) {
        val projectId = projectId()

        /**
         * Records which ReviewListFilterSection changed, and CLEAR is one of the allowed values.
         */
        val section = enum<ReviewListFilterSection>("section", "Which filter section was changed")
    }

    object ReviewListChangeTextFilter : MetricsEvent(
        IdeEvents,
        "review-filter-text",
        "Review list filter text was changed"
    ) {
        val projectId = projectId()

        /**
         * The boolean "empty" records only whether the text was empty, not the text itself.
         */
        val empty = boolean("empty", "If text was empty")
    }

    enum class QuickFilterType { OPEN, AUTHORED_BY_ME, NEEDS_MY_ATTENTION, NEEDS_MY_REVIEW, ASSIGNED_TO_ME, CLOSED }
    object ReviewListQuickFilter : MetricsEvent(
        IdeEvents,
        "review-filter-quick",
        "Review list quick filter was applied"
    ) {
        val projectId = projectId()

        val filterType = enum<QuickFilterType>("filter_type", "Which quick filter was applied")
    }

    enum class ReviewType { CODE_REVIEW, MERGE_REQUEST, CODE_REVIEW_FROM_CHANGES }
    object OpenCreateReview : MetricsEvent(
        IdeEvents,
        "open-create-review",
        "Create review dialog was opened"
    ) {
        val projectId = projectId()

        /**
         * This key is hyphenated, "review-type", while the other fields use underscores, such as
         * "filter_type".
         */
        val reviewType = enum<ReviewType>("review-type", "Type of creation dialog")
    }

    object CloneRepo : MetricsEvent(
        IdeEvents,
        "clone-repo",
        "Space repository was cloned with plugin"
    ) {
        val projectId = projectId()
    }

    /**
     * This event declares no fields, so unlike the others it carries no project id.
     */
    object OpenShareProject : MetricsEvent(
        IdeEvents,
        "open-share-project",
        "Share project dialog was opened"
    )
}
