package circlet.code.review

import circlet.automation.JobExecutionListVM
import circlet.client.api.BranchInfo
import circlet.client.api.ExtensionActionDefinition
import circlet.client.api.PR_Project
import circlet.client.api.PR_ProjectComplete
import circlet.client.api.ProjectReposRecord
import circlet.client.api.TD_MemberProfile
import circlet.code.api.CodeReviewCommits
import circlet.code.api.CodeReviewDescriptionRecord
import circlet.code.api.CodeReviewIssues
import circlet.code.api.CodeReviewParticipants
import circlet.code.api.CodeReviewPendingMessageCounter
import circlet.code.api.CodeReviewRecord
import circlet.code.api.DiscussionCounter
import circlet.code.api.MergeRequestCodeIssueStatsForLevel
import circlet.code.api.MergeRequestStatus
import circlet.code.api.RevisionsInReview
import circlet.code.api.SuggestedReviewers
import circlet.code.review.changes.MergePreviewWithDiscussions
import circlet.code.review.changes.loadMergePreview
import circlet.m2.channel.M2ChannelVm
import circlet.m2.contacts2.SelectedContactVm
import circlet.permissions.FeatureFlagsVm
import circlet.permissions.PermissionsVm
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.settings.ProfileSettingsVM
import circlet.workspaces.ApiVersionsVm
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingProperty
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.RepeatableLoadingProperty

/**
 * An open code review ([reviewRef]): its record and extension records (participants, commits,
 * description, linked issues, discussion counters), its repositories, and for a merge request the
 * merge preview, quality gate and merge controls (null or false for a commit set review).
 */
interface ReviewVM<T : CodeReviewRecord> : Lifetimed {
    val client: KCircletClient
    /**
     * Identifies the current user for the participant lookup, the edit check and the personal
     * pending-message arena.
     */
    val meRef: Ref<TD_MemberProfile>
    val projectRef: Ref<PR_Project>
    /**
     * The project data that the edit permission check reads live.
     */
    val projectComplete: Property<LoadingValue<PR_ProjectComplete>>
    val reviewRef: Ref<T>
    val projectRepos: Ref<ProjectReposRecord>
    val permissions: PermissionsVm
    val featureFlags: FeatureFlagsVm
    val apiFlags: ApiVersionsVm
    val profileSettings: ProfileSettingsVM

    /** The contact selected in the review's chat. */
    val selectedContact: SelectedContactVm

    /** The channel of the review open beside it; null while none is. */
    val currentChannel: Property<LoadingValue<M2ChannelVm?>>

    /** Whether the current user may edit the review (title, participants); null when not known. */
    val hasEditingPermission: LoadingProperty<Boolean?>
    val readOnly: Property<Boolean?>
    /**
     * This is a plain value, not a property, so whether merge controls exist is fixed for the view
     * model.
     */
    val canHaveMergeActions: Boolean
    val state: Property<ReviewDisplayState>

    val pendingCounterRef: Property<Ref<CodeReviewPendingMessageCounter>?>
    val discussionCounter: LoadingProperty<DiscussionCounter?>
    val unboundDiscussionCounter: LoadingProperty<DiscussionCounter?>

    val commitsRecord: LoadingProperty<CodeReviewCommits>
    /**
     * Repeatable, so reload can fetch the commit list again while commitsRecord follows the
     * server's updates.
     */
    val commits: RepeatableLoadingProperty<List<RevisionsInReview>>

    val actionsAsync: RepeatableLoadingProperty<List<ExtensionActionDefinition>?>
    val actions: Property<List<ExtensionActionDefinition>?>

    val participantsRefAsync: Property<LoadingValue<Ref<CodeReviewParticipants>>>
    val participantsRef: Property<Ref<CodeReviewParticipants>?>
    val reviewParticipantModel: Property<ReviewParticipantVM>

    val issues: LoadingProperty<CodeReviewIssues?>
    val suggestedReviewers: LoadingProperty<SuggestedReviewers?>
    val repositories: LoadingProperty<List<RepositoryInReviewVM>>
    /**
     * A description record is always expected, unlike issues and suggested reviewers.
     */
    val description: LoadingProperty<CodeReviewDescriptionRecord>

    /**
     * From here on, the merge-request parts are null for a commit set review.
     */
    val qualityGateCommitStatusListVM: Property<MergeRequestCommitStatusVM?>
    val mergePreviewAsync: LoadingProperty<MergeRequestStatus?>
    val mergePreview: Property<MergeRequestStatus?>
    val sourceBranchInfo: Property<BranchInfo?>
    val targetBranchInfo: Property<BranchInfo?>
    val hasPermissionToMerge: Property<Boolean?>
    /**
     * A factory rather than a model, so a merge button model is made only when one is asked for.
     */
    val mergeButtonModelFactory: Property<(() -> MergeButtonVM)?>
    val qualityGateVM: LoadingProperty<QualityGateVM?>
    val safeMergeVM: LoadingProperty<SafeMergeVM?>
    val safeMergeInfo: LoadingProperty<SafeMergeInfo?>
    val codeIssueStats: LoadingProperty<List<MergeRequestCodeIssueStatsForLevel>?>
    val jobListVM: LoadingProperty<JobExecutionListVM?>
    val qualityGateJobListVM: LoadingProperty<MergeRequestJobExecutionListVM?>
    val commitStatuses: Property<CommitStatusVM?>

    /** Loaded once the review's record and the members its screens start from are loaded. */
    val readiness: Property<LoadingValue<Any>>

    /**
     * What merging would change, with the discussions on the changed files; null for a commit set
     * review.
     */
    fun subscribeToMergePreview(onlyChangesForMyReview: Boolean): LoadingProperty<MergePreviewWithDiscussions?> =
        loadMergePreview(onlyChangesForMyReview)

    /** Loads again what the review's record does not bring along: its commits and actions. */
    fun reload() {
        // Only these two can be repeated; the other parts follow the server through their records.
        commits.repeat()
        actionsAsync.repeat()
    }
}
