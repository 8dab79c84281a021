package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

/**
 * An issue of an external tracker: its id there and the tracker project it belongs to.
 */
@ApiSerializable
@ApiClass(name = "ExternalIssueId")
data class ExternalIssueId(override val id: String, val externalTrackerProjectId: String) : GenericIssueId

/**
 * The status an issue linked to a merge request should move to when it is merged; no status
 * leaves the issue as it is.
 */
@ApiSerializable
data class TargetStatusForLinkedIssue(val issueId: GenericIssueId, val targetStatusId: String?) {
    /**
     * The factory builds the same value as the constructor does.
     */
    companion object {
        fun fromGenericIssueId(issueId: GenericIssueId, targetStatusId: String?): TargetStatusForLinkedIssue =
            TargetStatusForLinkedIssue(issueId, targetStatusId)
    }
}

/**
 * Names a code review.
 */
@ApiSerializable
sealed class ReviewIdentifier {
    /**
     * Id is the only way shown to name a review.
     */
    @ApiSerializable
    data class Id(val id: String) : ReviewIdentifier()
}

/**
 * An event sent to the application that tracks external issues.
 */
@ApiSerializable
interface ExternalIssueEvent

/**
 * Marks a string parameter that holds a repository name.
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class RepositoryName
