/*
 * Builds the view model for a review made from a set of commits, turning `reviewRef`, the client
 * and API flags into reactive properties for its state, counters, commits, participants, issues,
 * suggested reviewers, repositories and description. Constructor parameters are handed straight
 * out as interface overrides. The repository list is derived in two steps: commits and the
 * optional file set give a set of repository ids, and each id then gets its own
 * `RepositoryInReviewVMImpl`. The merge-request members (merge preview, branch info, quality gate,
 * safe merge, jobs, commit statuses) are fixed at null or false here, so callers see them as
 * already loaded but empty.
 */
package circlet.code.review

import circlet.automation.JobExecutionListVM
import circlet.client.api.BranchInfo
import circlet.client.api.ExtensionActionDefinition
import circlet.client.api.PR_Project
import circlet.client.api.PR_ProjectComplete
import circlet.client.api.ProjectIdentifier
import circlet.client.api.ProjectReposRecord
import circlet.client.api.TD_MemberProfile
import circlet.code.isReviewTombstone
import circlet.code.api.CodeReviewCommits
import circlet.code.api.CodeReviewDescriptionRecord
import circlet.code.api.CodeReviewIssues
import circlet.code.api.CodeReviewParticipants
import circlet.code.api.CodeReviewPendingMessageCounter
import circlet.code.api.CodeReviewService
import circlet.code.api.CommitSetReviewRecord
import circlet.code.api.DiscussionCounter
import circlet.code.api.FileSetInReview
import circlet.code.api.MergeRequestCodeIssueStatsForLevel
import circlet.code.api.MergeRequestStatus
import circlet.code.api.RevisionsInReview
import circlet.code.api.SuggestedReviewers
import circlet.code.api.identifier
import circlet.code.api.impl.codeReviewService
import circlet.m2.channel.M2ChannelVm
import circlet.m2.contacts2.SelectedContactVm
import circlet.permissions.FeatureFlagsVm
import circlet.permissions.PermissionsVm
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.property
import circlet.platform.client.propertyFetch
import circlet.platform.client.resolve
import circlet.platform.client.toExtensionRef
import circlet.settings.ProfileSettingsVM
import circlet.workspaces.ApiVersionsVm
import kotlinx.coroutines.CoroutineStart
import runtime.reactive.LifetimedLoadingProperty
import runtime.reactive.LoadingProperty
import runtime.reactive.LoadingValue
import runtime.reactive.NULL_PROPERTY
import runtime.reactive.Property
import runtime.reactive.RepeatableLoadingProperty
import runtime.reactive.VMBase
import runtime.reactive.VMCtx
import runtime.reactive.VMCtxImpl
import runtime.reactive.derived
import runtime.reactive.derivedLoading
import runtime.reactive.flatMapLoading
import runtime.reactive.lastLoadedValueOrNull
import runtime.reactive.loadedValue
import runtime.reactive.loadingProperty
import runtime.reactive.property
import runtime.reactive.repeatableLoadingProperty

/**
 * Implements `ReviewVM` for `CommitSetReviewRecord`; most constructor parameters are exposed
 * unchanged as overrides, and the rest feed the derived properties below.
 */
class CommitSetReviewVMImpl(
    vmCtx: VMCtx,
    client: KCircletClient,
    meRef: Ref<TD_MemberProfile>,
    projectRef: Ref<PR_Project>,
    projectComplete: Property<LoadingValue<PR_ProjectComplete>>,
    override val reviewRef: Ref<CommitSetReviewRecord>,
    override val projectRepos: Ref<ProjectReposRecord>,
    selectedContact: SelectedContactVm,
    override val currentChannel: Property<LoadingValue<M2ChannelVm?>>,
    override val permissions: PermissionsVm,
    override val featureFlags: FeatureFlagsVm,
    override val apiFlags: ApiVersionsVm,
    override val profileSettings: ProfileSettingsVM
) : VMBase(vmCtx), ReviewVM<CommitSetReviewRecord> {

    override val client: KCircletClient = client

    override val meRef: Ref<TD_MemberProfile> = meRef

    override val projectRef: Ref<PR_Project> = projectRef

    override val projectComplete: Property<LoadingValue<PR_ProjectComplete>> = projectComplete

    override val selectedContact: SelectedContactVm = selectedContact

    override val hasEditingPermission: LoadingProperty<Boolean?> = hasEditingPermission(meRef)

    /**
     * A missing `readOnly` flag on the live record counts as editable, so this never yields null.
     */
    override val readOnly: Property<Boolean?> = derived { reviewRef.property().live.readOnly ?: false }

    /**
     * Starts false and can only be changed from inside this class.
     */
    override var canHaveMergeActions: Boolean = false
        private set

    /**
     * The tombstone check runs first, so a deleted review maps to DELETED without its live state
     * being read.
     */
    override val state: Property<ReviewDisplayState> = derived {
        if (reviewRef.isReviewTombstone()) {
            ReviewDisplayState.DELETED
        } else {
            ReviewDisplayState.fromApi(reviewRef.property().live.state)
        }
    }

    /**
     * Keeps the last loaded counter reference; it is null until the first load finishes.
     */
    override val pendingCounterRef: Property<Ref<CodeReviewPendingMessageCounter>?> =
        lastLoadedValueOrNull(pendingCounterAsync(client))

    override val discussionCounter: LoadingProperty<DiscussionCounter?> = discussionCounter(reviewRef)

    override val unboundDiscussionCounter: LoadingProperty<DiscussionCounter?> = unboundDiscussionCounter(reviewRef)

    override val commitsRecord: LoadingProperty<CodeReviewCommits> = commitsRecord()

    /**
     * The file set is loaded only through the `FileSetReview` API flag; a null result simply adds
     * no repository in `repositoryIds`.
     */
    private val filesSetInReview: LoadingProperty<FileSetInReview?> = load {
        apiFlags.withApiFlag(
            CodeReviewService.Flags.FileSetReview,
            CommitSetReviewVMImplFilesSetInReviewClosure1x1(this@CommitSetReviewVMImpl)
        )
    }

    /**
     * `ifApiFlagGranted` picks the first closure when `GetReviewCommits` is granted and the second
     * otherwise; being repeatable, the list can be reloaded.
     */
    override val commits: RepeatableLoadingProperty<List<RevisionsInReview>> = repeatableLoadingProperty {
        apiFlags.ifApiFlagGranted(
            CodeReviewService.Flags.GetReviewCommits,
            CommitSetReviewVMImplCommitsClosure1x1(this@CommitSetReviewVMImpl),
            CommitSetReviewVMImplCommitsClosure1x2(this@CommitSetReviewVMImpl)
        )
    }

    override val actionsAsync: RepeatableLoadingProperty<List<ExtensionActionDefinition>?> = actionsRepeatableProperty()

    /**
     * Synchronous view of `actionsAsync` that holds the last loaded list, or null before any load
     * has completed.
     */
    override val actions: Property<List<ExtensionActionDefinition>?> = lastLoadedValueOrNull(actionsAsync)

    override val participantsRefAsync: Property<LoadingValue<Ref<CodeReviewParticipants>>> = participantsAsync(client)

    /**
     * Same pattern as `actions`: the last loaded participants reference, null until
     * `participantsRefAsync` has loaded once.
     */
    override val participantsRef: Property<Ref<CodeReviewParticipants>?> = lastLoadedValueOrNull(participantsRefAsync)

    override val reviewParticipantModel: Property<ReviewParticipantVM> =
        participantControlsModel(client, meRef)

    // loads the review's CodeReviewIssues extension record
    override val issues: LoadingProperty<CodeReviewIssues?> = derivedLoading(
        CommitSetReviewVMImplSpecialInlinedExtRecordPropertyDefaultClosure2(
            derivedLoading(CommitSetReviewVMImplSpecialInlinedExtRecordPropertyDefaultClosure(reviewRef, CoroutineStart.DEFAULT))
        )
    )

    override val suggestedReviewers: LoadingProperty<SuggestedReviewers?> = load {
        // The record is resolved first because the service call needs both its project id and its
        // review identifier.
        val reviewRecord = reviewRef.resolve()
        val response = client.api.codeReviewService().getSuggestedReviewers(ProjectIdentifier.Id(reviewRecord.projectId), reviewRecord.identifier)
        SuggestedReviewers(response)
    }

    // repositories of the review's commits plus the repository of the file set, if it is known
    private val repositoryIds: LifetimedLoadingProperty<Set<String>> = derivedLoading<Set<String>> {
        // Ids of the repositories that hold the review's commits; mapping to a set collapses
        // commits from the same repository into one entry.
        val selectedFileRepository = commitsRecord.liveLoaded.commits.map { it.repository.id }.toSet()
        val filesRepository = filesSetInReview.liveLoaded?.repository
        // The file set names its repository by name, so it is matched against the project's
        // repositories to get an id. Example: commits in repositories with ids A and B plus a file
        // set naming a repository whose id is C gives {A, B, C}; if that name resolves to A the
        // result stays {A, B}; an unknown name adds nothing.
        val additionalRepo =
            if (filesRepository == null) emptySet()
            else projectRepos.resolve().repos.firstOrNull { it.name == filesRepository }?.id?.let { setOf(it) } ?: emptySet()
        selectedFileRepository + additionalRepo
    }

    /**
     * Builds one `RepositoryInReviewVMImpl` per id, each on a context built from the current
     * `lifetime` with this view model as parent and sharing `commitsRecord`; the list is rebuilt
     * whenever `repositoryIds` changes.
     */
    override val repositories = derivedLoading {
        repositoryIds.liveLoaded.map { repositoryId ->
            RepositoryInReviewVMImpl(
                VMCtxImpl(lifetime, this@CommitSetReviewVMImpl),
                client,
                repositoryId,
                projectRef,
                projectRepos,
                commitsRecord = commitsRecord,
                apiFlags
            )
        }
    }

    /**
     * Two stages: first load the description extension reference and fetch its property, then
     * flatten that inner property with the closure so callers get the record itself.
     */
    override val description: LoadingProperty<CodeReviewDescriptionRecord> =
        flatMapLoading(
            load { reviewRef.toExtensionRef(CodeReviewDescriptionRecord::class).propertyFetch() },
            CommitSetReviewVMImplDescriptionClosure2
        )

    /**
     * Merge-related state does not apply to this review kind, so these members stay null: plain
     * properties use `NULL_PROPERTY` and loading ones start already loaded with null, so nothing
     * waits on them.
     */
    override val qualityGateCommitStatusListVM: Property<MergeRequestCommitStatusVM?> = NULL_PROPERTY

    override val mergePreviewAsync: LoadingProperty<MergeRequestStatus?> = loadingProperty(loadedValue(null))

    override val mergePreview: Property<MergeRequestStatus?> = NULL_PROPERTY

    override val sourceBranchInfo: Property<BranchInfo?> = NULL_PROPERTY

    override val targetBranchInfo: Property<BranchInfo?> = NULL_PROPERTY

    /**
     * Fixed at false, unlike the null used for the other merge members.
     */
    override val hasPermissionToMerge: Property<Boolean?> = property(false)

    override val mergeButtonModelFactory: Property<(() -> MergeButtonVM)?> = NULL_PROPERTY

    override val qualityGateVM: LoadingProperty<QualityGateVM?> = loadingProperty(loadedValue(null))

    override val safeMergeVM: LoadingProperty<SafeMergeVM?> = loadingProperty(loadedValue(null))

    override val safeMergeInfo: LoadingProperty<SafeMergeInfo?> = loadingProperty(loadedValue(null))

    override val codeIssueStats: LoadingProperty<List<MergeRequestCodeIssueStatsForLevel>?> = loadingProperty(loadedValue(null))

    override val jobListVM: LoadingProperty<JobExecutionListVM?> = loadingProperty(loadedValue(null))

    override val qualityGateJobListVM: LoadingProperty<MergeRequestJobExecutionListVM?> = loadingProperty(loadedValue(null))

    override val commitStatuses: Property<CommitStatusVM?> = NULL_PROPERTY

    /**
     * Overall readiness comes from the shared `readiness()` helper; it is declared last, after
     * every property above has been initialized.
     */
    override val readiness: Property<LoadingValue<Any>> = readiness()
}
