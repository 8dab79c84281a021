package circlet.code.api

import circlet.client.api.ProjectIdentifier
import circlet.client.api.ReviewIdentifier
import circlet.platform.api.Api
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions
import runtime.batch.Batch
import runtime.batch.BatchInfo

/**
 * The issues that code analysis tools found in reviews, and the users' feedback on them.
 */
interface CodeIssuesService : Api {
    /**
     * These flags are numbered within the "codeIssues" set, apart from the numbers of
     * CodeReviewService.Flags.
     */
    object Flags : ApiFlags("codeIssues") {
        object CodeIssues3 : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }

    /**
     * Acts on one issue, found by its id within the given review.
     */
    suspend fun dismissCodeIssue(project: ProjectIdentifier, reviewId: ReviewIdentifier, codeIssueId: String)

    /**
     * Unlike the other calls here, reviewId may be null; results come in batches per batchInfo.
     */
    suspend fun getCodeIssuesFeedback(batchInfo: BatchInfo, project: ProjectIdentifier, reviewId: ReviewIdentifier?, tool: String): Batch<CodeIssueFeedback>

    suspend fun thumbsUpForCodeIssue(project: ProjectIdentifier, reviewId: ReviewIdentifier, codeIssueId: String)
}

/** How serious a code issue is. */
enum class CodeIssueLevel { ERROR, WARNING, WEAK_WARNING, INFO }

/** The rule of a code analysis [tool] that a code issue breaks. */
@ApiSerializable
data class CodeIssueRule(val id: String, val tool: String, val name: String?)
