/*
 * Declares suspend operations for browsing repository commits. These cover fetching commits by ID,
 * paging through history, between two branches or by one member's activity over a date range, and
 * resolving a commit's review. Paged calls take a BatchInfo and return a Batch. Subscription calls
 * take a LifetimeSource and return an InitializedChannel whose second type is a nullable list of
 * the same item type. Several members are annotated with an API flag class.
 */
package circlet.code.api

import circlet.client.api.BranchInfo
import circlet.client.api.PR_Project
import circlet.client.api.ProfileIdentifier
import circlet.client.api.ProjectKey
import circlet.client.api.code.CodeUnfurlsApiFlags
import circlet.platform.api.Api
import circlet.platform.api.AttachmentUnfurlDetails
import circlet.platform.api.InitializedChannel
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref

import libraries.coroutines.extra.LifetimeSource

import platform.common.ApiFlagAnnotation

import runtime.batch.Batch
import runtime.batch.BatchInfo

interface CodeViewInternalService : Api {
    suspend fun getCommits(project: ProjectKey, repository: String, commits: List<String>): List<GitCommitWithMessageUnfurls>

    suspend fun listCommits(
        batchInfo: BatchInfo,
        project: ProjectKey,
        repository: String,
        query: String?,
    ): Batch<GitCommitWithGraph>

    /**
     * Pages through one member's commits across projects between from and to;
     * commitActivityProjects takes the same member and dates and returns project references.
     */
    suspend fun listCommitActivity(
        batchInfo: BatchInfo,
        member: ProfileIdentifier,
        from: KotlinXDate,
        to: KotlinXDate,
    ): Batch<GitCommitWithProject>

    suspend fun commitActivityProjects(member: ProfileIdentifier, from: KotlinXDate, to: KotlinXDate): List<Ref<PR_Project>>

    suspend fun listCommitsBetweenBranches(
        batchInfo: BatchInfo,
        project: ProjectKey,
        repository: String,
        sourceBranch: String,
        targetBranch: String,
    ): Batch<GitCommitWithGraph>

    /**
     * Looks up a single commit by SHA together with its review number.
     */
    suspend fun getCommitWithReviewId(project: ProjectKey, repository: String, commit: GitSha): GitCommitWithReviewNumber

    /**
     * Results are a list of pairs rather than a map, so order and repeated keys follow whatever
     * the implementation returns.
     */
    suspend fun findRebasedCommits(
        project: ProjectKey,
        repository: String,
        commits: List<String>,
    ): List<Pair<String, GitCommitWithMessageUnfurls>>

    /**
     * The lifetime bounds the subscription, and updates arrive as single GitCommitBranchHeads
     * values.
     */
    @ApiFlagAnnotation(cls = CodeApiFlags.ConnectBranchToIssue::class)
    suspend fun subscribeCommitBranchHeadsChanged(
        lifetime: LifetimeSource,
        project: ProjectKey,
        repository: String,
        commitIds: List<String>,
    ): InitializedChannel<GitCommitBranchHeads, List<GitCommitBranchHeads>?>

    @ApiFlagAnnotation(cls = CodeApiFlags.ConnectBranchToIssue::class)
    suspend fun subscribeBranchHeadRefsChanged(
        lifetime: LifetimeSource,
        project: ProjectKey,
        repository: String,
        branchHeads: List<String>,
    ): InitializedChannel<BranchInfo, List<BranchInfo>?>

    suspend fun supportedEncodings(): List<EncodingDefinition>

    /**
     * The nullable return allows a link to produce no unfurl details.
     */
    @ApiFlagAnnotation(cls = CodeUnfurlsApiFlags.CodeDiffSnippets::class)
    suspend fun getCodeSnippetUnfurl(link: String): AttachmentUnfurlDetails?


    @Deprecated("Use subscribeCommitBranchHeadsChanged instead, this one will be removed soon")
    suspend fun subscribeBranchHeadsChanged(
        lifetime: LifetimeSource,
        project: ProjectKey,
        repository: String,
        commitIds: List<String>,
    ): InitializedChannel<GitCommitBranchHeads, List<GitCommitBranchHeads>?>
}
