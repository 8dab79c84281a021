/*
 * Backs the reviewer part of a create-merge-request form, driven by the project ref, the selected
 * repository and the source and target branches. From these inputs it loads suggested reviewers
 * and quality gate settings, and from the last loaded settings it derives the approval rules,
 * protected branch model, required job list and commit status model. Commit authors come from the
 * last loaded commit page list. Optional reviewers start as an empty mutable list, and the
 * dropdown fetches possible reviewers batch by batch. isLoading reports whether the settings or
 * the commits are still loading.
 */
package circlet.code.review.reviewerSelector

import circlet.automation.JobExecutionListVM
import circlet.automation.jobExecutionListVM
import circlet.client.api.BranchInfo
import circlet.client.api.PR_Project
import circlet.client.api.PR_ProjectComplete
import circlet.client.api.ProjectIdentifier
import circlet.client.api.TD_MemberProfile
import circlet.client.api.allEnabledFeatures
import circlet.client.api.identifier
import circlet.code.api.CodeReviewService
import circlet.code.api.GitCommitWithGraph
import circlet.code.api.GroupedQualityGateCodeOwnersApproval
import circlet.code.api.MergeRequestQualityGateSettings
import circlet.code.api.QualityGateApproval
import circlet.code.api.SuggestedReviewers
import circlet.code.api.impl.codeReviewService
import circlet.code.review.MergeRequestCommitStatusVM
import circlet.code.review.MergeRequestJobExecutionListVM
import circlet.code.review.RestrictionItemResolverImpl
import circlet.code.review.filterOutOptionalJobs
import circlet.common.permissions.ProjectFeature
import circlet.platform.api.Ref
import circlet.platform.client.ConnectionStatusSource
import circlet.platform.client.XPagedListOnFlux
import circlet.platform.client.property
import circlet.platform.client.xFilteredListStateOnFluxBatch
import circlet.workspaces.Workspace
import java.util.concurrent.atomic.AtomicReference
import libraries.coroutines.extra.Lifetime
import runtime.reactive.IVMBase
import runtime.reactive.LifetimedLoadingProperty
import runtime.reactive.LoadingProperty
import runtime.reactive.LoadingValue
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.VMBase
import runtime.reactive.combineLoading
import runtime.reactive.derived
import runtime.reactive.lastLoadedValueOrDefault
import runtime.reactive.load
import runtime.reactive.loadedValue
import runtime.reactive.loadingProperty
import runtime.reactive.mapLoading
import runtime.reactive.mutableProperty
import runtime.reactive.unsafeGetOrNull
import runtime.reactive.property.map
import runtime.x.XFilteredListState
import runtime.x.transform

class CreateMergeRequestReviewersFormSelectorVMImpl(
    lifetime: Lifetime,
    parentVM: IVMBase,
    internal val workspace: Workspace,
    override val connectionStatusSource: ConnectionStatusSource,
    override val projectRef: Property<Ref<PR_Project>>,
    internal val selectedRepository: Property<String>,
    private val targetBranch: Property<BranchInfo?>,
    private val sourceBranch: Property<BranchInfo?>,
    private val commits: LoadingProperty<XPagedListOnFlux<GitCommitWithGraph>>
) : VMBase(lifetime, parentVM), ReviewersFormSelectorVM {

    /**
     * Reads the ref through property(...).live, so the identifier is recomputed whenever
     * projectRef or the resolved project changes.
     */
    override val projectIdentifier: Property<ProjectIdentifier.Id> =
        derived { property(projectRef.live).live.identifier }

    internal val codeReview: CodeReviewService = workspace.client.api.codeReviewService()

    private val projectComplete: LifetimedLoadingProperty<PR_ProjectComplete> =
        derivedLoading(CreateMergeRequestReviewersFormSelectorVMImplProjectCompleteClosure(lifetime, this))

    /**
     * Bundles the three inputs so the load below reruns when any one changes; the lambda
     * destructures the value in the order repo, source, target.
     */
    private val repoAndBranches = map(
        selectedRepository,
        sourceBranch,
        targetBranch,
        CreateMergeRequestReviewersFormSelectorVMImplRepoAndBranchesClosure
    )

    /**
     * Yields null without calling the service while either branch is unset, so a request is only
     * made once both branches are picked.
     */
    override val suggestedReviewersAsync: Property<LoadingValue<SuggestedReviewers?>> = load(
        projectIdentifier,
        repoAndBranches
    ) { project, (repo, source, target) ->
        if (source == null || target == null) return@load null
        codeReview.getSuggestedReviewersForMergeRequest(project, repo, source.head, target.head)
    }

    /**
     * A single AtomicReference is created here and reused by every reload; the closure receives it
     * together with the current project, repo and branches.
     */
    private val qualityGateSettingsAsync: LifetimedLoadingProperty<MergeRequestQualityGateSettings?> = run {
        // shared by every load of the quality gate settings
        val prev = AtomicReference<LoadedQualityGateSettings?>(null)
        derivedLoading {
            // Reading each input with .live makes derivedLoading restart the load whenever the
            // project, repository, source or target changes.
            val pr = projectIdentifier.live
            val repo = selectedRepository.live
            val source = sourceBranch.live
            val target = targetBranch.live

            load(
                body = CreateMergeRequestReviewersFormSelectorVMImplQualityGateSettingsAsyncClosure1x1x1(
                    target,
                    prev,
                    repo,
                    source,
                    this@run,
                    pr
                )
            )
        }
    }

    /**
     * Keeps the previous settings while a new load runs and is null only before the first load
     * completes.
     */
    override val qualityGateSettings = lastLoadedValueOrDefault(qualityGateSettingsAsync, null)

    override val protectedBranchModel: Property<RestrictionItemResolverImpl?> =
        map(projectRef, qualityGateSettings, CreateMergeRequestReviewersFormSelectorVMImplProtectedBranchModelClosure(lifetime, this))

    override val authors: Property<List<Ref<TD_MemberProfile>>> = derived {
        // An unloaded list gives an empty result; commits without an author profile are dropped
        // and repeats are removed in first-seen order, so authors A, B, A and one unknown give [A,
        // B].
        commits.lastLoaded.live.unsafeGetOrNull()?.elements?.live
            ?.mapNotNull { it.commit.authorProfile }
            ?.distinct()
            .orEmpty()
    }

    /**
     * Starts empty; this class only holds the list and never fills it.
     */
    override val optionalReviewers: MutableProperty<List<Ref<TD_MemberProfile>>> = mutableProperty(emptyList())

    override val staticApprovalRules: Property<List<ApprovalRuleVM<QualityGateApproval>>> =
        map(qualityGateSettings, CreateMergeRequestReviewersFormSelectorVMImplStaticApprovalRulesClosure(lifetime, this))

    override val codeOwnerApprovalRules: Property<List<ApprovalRuleVM<GroupedQualityGateCodeOwnersApproval>>> =
        map(qualityGateSettings, CreateMergeRequestReviewersFormSelectorVMImplCodeOwnerApprovalRulesClosure(lifetime, this))

    override val allApprovalRules: Property<List<ApprovalRuleVM<*>>> = allApprovalRules()

    /**
     * Pairs loaded settings with the repository and branch names they were loaded for; the source
     * name may be null.
     */
    data class LoadedQualityGateSettings(
        val repo: String,
        val source: String?,
        val target: String,
        val settings: MergeRequestQualityGateSettings
    )

    data class LoadingQualityGatesContext(
        val pr: ProjectIdentifier,
        val repo: String,
        val source: BranchInfo?,
        val target: BranchInfo?
    )

    /**
     * Waits only on projectComplete, because repo and source are wrapped as already loaded values;
     * a null source branch gives a null model instead of a job list.
     */
    private val jobExecutionsModelAsync: LoadingProperty<JobExecutionListVM?> = mapLoading(
        projectComplete,
        derived { loadedValue(selectedRepository.live) },
        derived { loadedValue(sourceBranch.live) },
    ) { pr, repo, source ->
        source?.let {
            jobExecutionListVM(
                this.lifetime,
                workspace.client,
                workspace.permissions,
                workspace.apiVersionsVm,
                pr,
                repo,
                source.ref
            )
        }
    }

    private val projectFeatures = load(
        projectRef,
        CreateMergeRequestReviewersFormSelectorVMImplProjectFeaturesClosure()
    )

    /**
     * True only when JOBS is among the project's enabled features, and it waits until the features
     * have loaded.
     */
    val jobsEnabled: LifetimedLoadingProperty<Boolean> = derivedLoading {
        val features = property(projectFeatures.liveLoaded).live
        features.allEnabledFeatures.contains(ProjectFeature.JOBS)
    }

    /**
     * Null until the job list, the settings and jobsEnabled are all available; a loaded false for
     * jobsEnabled still goes through and is passed on.
     */
    override val jobExecutionsModel: Property<JobExecutionListVM?> = derived {
        val jobExecutionsModelAsync = jobExecutionsModelAsync.live.unsafeGetOrNull() ?: return@derived null
        val qualityGateSettings = qualityGateSettings.live ?: return@derived null
        val jobsEnabled = jobsEnabled.live.unsafeGetOrNull() ?: return@derived null

        // Merges the jobs of all rules without duplicates, so rules requiring {a, b} and {b} give
        // {a, b}; when no rule lists a job, no model is built.
        val requiredAutomationJobs = qualityGateSettings.rules.flatMap { it.automationJobs }.toSet()
            .takeIf { it.isNotEmpty() }
            ?: return@derived null

        MergeRequestJobExecutionListVM(
            lifetime,
            jobExecutionsModelAsync,
            requiredAutomationJobs,
            jobsEnabled
        )
            .filterOutOptionalJobs()
    }

    /**
     * Builds a new status model each time the repository, source branch, project or settings
     * change, and gives null when no source branch or settings exist.
     */
    override val commitStatusModel: Property<MergeRequestCommitStatusVM?> = derived {
        val repo = selectedRepository.live
        val source = sourceBranch.live ?: return@derived null
        val qualityGateSettings = qualityGateSettings.live ?: return@derived null

        MergeRequestCommitStatusVM(
            lifetime,
            workspace.client,
            projectIdentifier.live,
            repo,
            source.ref,
            qualityGateSettings

        )
    }

    /**
     * Each batch reads the current project, repository and branches, so it needs a target branch
     * to be set at fetch time, because its value is asserted non-null; the source head is passed
     * as null when there is no source branch.
     */
    override fun getOptionalReviewersDropdownListState(lifetime: Lifetime): XFilteredListState<ParticipantSelectorItem> {
        return xFilteredListStateOnFluxBatch(
            lifetime = lifetime,
            connectionStatusSource = workspace.client,
            filterField = CreateMergeRequestReviewersFormSelectorVMImplGetOptionalReviewersDropdownListStateClosure
        ) { matcher, batchInfo ->
            codeReview.getPossibleReviewersForMergeRequestV2(
                projectIdentifier.value,
                selectedRepository.value,
                targetBranch.value!!.head,
                batchInfo,
                matcher.text,
                sourceBranch.value?.head
            )
        }.transform { items, matcher ->
            toReviewerSelectorItems(
                items,
                matcher,
                true,
                CreateMergeRequestReviewersFormSelectorVMImplGetOptionalReviewersDropdownListStateClosure3x1(this@CreateMergeRequestReviewersFormSelectorVMImpl)
            )
        }
    }

    /**
     * Stays loading while either the quality gate settings or the commit list is still loading.
     */
    override val isLoading = loadingProperty(
        combineLoading(
            listOf(
                qualityGateSettingsAsync,
                commits
            )
        )
    )
}
