/*
 * Declares the merge button's view model and builds the list of issues linked to a merge request
 * whose status can be changed on merge. getLinkedIssues chains loaded properties. The live tier
 * feature flag decides whether a planning connector is created. The connector then loads the other
 * code reviews linked to the same issues and the status lists for Space and external issues. A
 * separate load, also keyed on the flag, fetches target statuses. The final mapLoading joins the
 * four results into one TargetIssueStatus per usable issue, each with its own selected-status
 * property.
 */
package circlet.code.review

import circlet.client.api.CommonIssueFlags
import circlet.client.api.ExternalIssueId
import circlet.client.api.GenericIssueId
import circlet.client.api.GitMergeStatus
import circlet.client.api.IssueStatus
import circlet.client.api.PR_Project
import circlet.client.api.SpaceIssueId
import circlet.client.api.TierFeature
import circlet.client.api.identifier
import circlet.code.api.CodeReviewArenaV2
import circlet.code.api.CodeReviewIssues
import circlet.code.api.CodeReviewRecord
import circlet.code.api.CodeReviewState
import circlet.code.api.MergeRequestRecord
import circlet.code.api.MergeRequestStatus
import circlet.code.api.ProtectedBranchSettings
import circlet.code.api.SafeMergeMessage
import circlet.planning.IssueCodeReviewsConnector
import circlet.platform.api.InitializedChannel
import circlet.platform.api.Ref
import circlet.platform.api.id
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolveOrNull
import circlet.platform.extensions.loadExtensions
import circlet.tiers.TiersVm
import circlet.workspaces.ApiVersionsVm
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingProperty
import runtime.reactive.Property
import runtime.reactive.derived
import runtime.reactive.load
import runtime.reactive.mapLoading
import runtime.reactive.mutableProperty

/**
 * Plain merges go through merge(), while safe merges are started and stopped through calls that
 * return a message channel or null.
 */
interface MergeButtonVM : Lifetimed {
    class MergeResult(val success: Boolean, val message: String, val navigateToCommit: String)

    val mergeRequest: Ref<MergeRequestRecord>

    val mergePreview: Property<MergeRequestStatus?>

    val projectRef: Ref<PR_Project>

    val repository: String

    val operation: LoadingProperty<MergeOperationVM>

    val mergeStatus: Property<GitMergeStatus?>

    val targetBranchSettings: LoadingProperty<ProtectedBranchSettings?>

    suspend fun merge(): MergeResult?

    val isSafeMerge: Property<Boolean>

    val isSafeMergeStarting: Property<Boolean>

    val isSafeMergeStopping: Property<Boolean>

    suspend fun startSafeMerge(): InitializedChannel<SafeMergeMessage, SafeMergeMessage?>?

    suspend fun stopSafeMerge(): InitializedChannel<SafeMergeMessage, SafeMergeMessage?>?

    enum class Operation {
        Merge, Rebase, RebaseSquash
    }
}

fun Lifetimed.getLinkedIssues(
    client: KCircletClient,
    tiers: TiersVm,
    apiFlags: ApiVersionsVm,
    project: Ref<PR_Project>,
    mergeRequest: Ref<MergeRequestRecord>,
    linkedIssues: CodeReviewIssues,
): LoadingProperty<List<MergeOperationVM.TargetIssueStatus>> {
    // Live value of the tier feature, used as the key of the loads below.
    val isAutoUpdateIssueStatusTierFeatureEnabled =
        derived { tiers.hasFeatureLive(TierFeature.AutoUpdateIssueStatusOnMergeRequestMerge).live }

    // Extensions are loaded regardless of the tier feature; the connector is only created when it is enabled
    val planningConnector = load(isAutoUpdateIssueStatusTierFeatureEnabled) { isTierFeatureEnabled ->
        IssueCodeReviewsConnector.EP.loadExtensions().firstOrNull()?.takeIf { isTierFeatureEnabled }?.invoke(client, apiFlags)
    }

    // For each issue, wraps the linked review ids in refs, resolves or fetches them all in one
    // batch, then keeps only the refs that resolve; with no connector the map is empty.
    val linkedCodeReviews = mapLoading(planningConnector) { connector ->
        connector?.loadLinkedCodeReviewsForIssues(project.id, linkedIssues.toGenericIssueIds())
            ?.mapValues { (_, value) -> value.map { Ref<CodeReviewRecord>(it, CodeReviewArenaV2.id(it), client.arena) } }
            ?.also { client.arena.resolveRefsOrFetch(it.values.flatten()) }
            ?.mapValues { (_, value) -> value.mapNotNull(Ref<CodeReviewRecord>::resolveOrNull) }
            ?: emptyMap()
    }

    // Stays null when the feature is off or no issues are linked, and a null here makes the final
    // list empty.
    val autoUpdateIssueTargetStatuses = load(isAutoUpdateIssueStatusTierFeatureEnabled) { isTierFeatureEnabled ->
        if (isTierFeatureEnabled && (linkedIssues.issueIds.isNotEmpty() || !linkedIssues.externalIssueIds.isNullOrEmpty())) {
            // The target statuses are fetched with the external issues API flag applied.
            apiFlags.withApiFlag(CommonIssueFlags.ExternalIssues) {
                autoUpdateTargetStatuses(client, project, mergeRequest, linkedIssues)
            }
        } else null
    }

    val allStatusesForSpaceIssues = mapLoading(planningConnector) { connector ->
        if (linkedIssues.issueIds.isNotEmpty()) {
            // Null when no Space issues are linked or no connector was created.
            connector?.loadAllStatusesForSpaceIssues(project.identifier)
        } else null
    }

    // Loads statuses once per distinct external tracker project, e.g. three issues in two projects
    // give one call with two ids; with no external issues it stays null.
    val allStatusesForExternalIssues = mapLoading(planningConnector) { connector ->
        linkedIssues.externalIssueIds
            .orEmpty()
            .map { it.externalTrackerProjectId }
            .distinct()
            .takeIf { it.isNotEmpty() }
            ?.let { connector?.loadAllStatusesForExternalIssues(it) }
    }

    return mapLoading(autoUpdateIssueTargetStatuses, linkedCodeReviews, allStatusesForSpaceIssues, allStatusesForExternalIssues)
    { targetStatusByIssue, linkedCodeReviews, allStatusesForSpaceIssues, allStatusesForExternalIssues ->
        if (targetStatusByIssue == null) {
            emptyList()
        } else {
            val genericIds = linkedIssues.toGenericIssueIds()
            genericIds.mapNotNull { issueId ->
                val hasOtherOpenedMergeRequests = hasOtherOpenedMergeRequests(mergeRequest.id, linkedCodeReviews[issueId])
                // Issues that have no key in the target-status map are left out.
                if (!targetStatusByIssue.containsKey(issueId)) null
                else {
                    // If another opened merge request is linked to the issue, nothing is
                    // preselected from the target map, and the fallback below picks the default.
                    val targetStatus = if (hasOtherOpenedMergeRequests) null else targetStatusByIssue[issueId]
                    // An issue is dropped when its kind has no status list; for Space issues an
                    // empty list counts as missing.
                    val allStatuses = when (issueId) {
                        is SpaceIssueId -> allStatusesForSpaceIssues?.takeIf(List<IssueStatus>::isNotEmpty)
                        is ExternalIssueId -> allStatusesForExternalIssues?.get(issueId.externalTrackerProjectId)
                    } ?: return@mapNotNull null
                    // The default is the target status, else the first resolved status, else the
                    // last status; e.g. [Open, Done (resolved), Closed] with no target gives Done.
                    val defaultStatus = targetStatus ?: allStatuses.find { it.resolved }?.id ?: allStatuses.last().id
                    // Each issue gets its own property, so the selected status can move away from
                    // defaultStatus while defaultStatus stays fixed.
                    val targetStatusProperty = mutableProperty(defaultStatus)
                    MergeOperationVM.TargetIssueStatus(
                        issueId = issueId,
                        selectedStatusId = targetStatusProperty,
                        defaultStatusId = defaultStatus,
                        allStatuses = allStatuses,
                        hasOtherOpenedMergeRequests = hasOtherOpenedMergeRequests
                    )
                }
            }
        }
    }
}

/**
 * True only when some linked review other than this one is opened and is a merge request; a null
 * list means no reviews are linked.
 */
private fun hasOtherOpenedMergeRequests(mergeRequestId: String, otherCodeReviews: List<CodeReviewRecord>?): Boolean {
    if (otherCodeReviews == null)
        return false
    return otherCodeReviews.any {
        it.id != mergeRequestId &&
                it.state == CodeReviewState.Opened &&
                it is MergeRequestRecord
    }
}
