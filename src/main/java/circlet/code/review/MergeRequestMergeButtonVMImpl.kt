/*
 * Backs a merge request's merge button by resolving the request and building a MergeOperationVM
 * once target-branch settings, a suggested squash message and linked issue statuses have all
 * loaded. It then turns the user's choices into a merge, rebase or safe-merge service call. Status
 * properties are mapped from the merge preview. merge and startSafeMerge need operation to have
 * loaded first, because they read it with !!. Safe-merge start and stop raise caller-owned flags,
 * which are lowered and safeMergeInfo invalidated when the server's message stream ends or the
 * call throws.
 */
package circlet.code.review

import circlet.client.api.AutoSquashPlan
import circlet.client.api.GitMergeMode
import circlet.client.api.GitMergeStatus
import circlet.client.api.GitRebaseMode
import circlet.client.api.GitSquashMode
import circlet.client.api.PR_Project
import circlet.client.api.PR_ProjectComplete
import circlet.client.api.TargetStatusForLinkedIssue
import circlet.client.api.getIdentifier
import circlet.code.api.CodeReviewState
import circlet.code.api.MergeRequestRecord
import circlet.code.api.MergeRequestStatus
import circlet.code.api.ProtectedBranchSettings
import circlet.code.api.SafeMergeMessage
import circlet.code.api.getBranchPair
import circlet.code.api.getIdentifier
import circlet.code.api.impl.codeReviewService
import circlet.platform.api.InitializedChannel
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolve
import circlet.tiers.TiersVm
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.launch
import libraries.coroutines.extra.nested
import runtime.Ui
import runtime.persistence.Persistence
import runtime.reactive.CellTracker
import runtime.reactive.LoadingProperty
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.awaitLoaded
import runtime.reactive.getOrNull
import runtime.reactive.invalidate
import runtime.reactive.load
import runtime.reactive.mapLoading
import runtime.reactive.property.map

/**
 * The two safe-merge flags come from the caller; this class only sets them before a start or stop
 * call and clears them afterwards.
 */
class MergeRequestMergeButtonVMImpl(
        override val lifetime: Lifetime,
        val client: KCircletClient,
        val tiers: TiersVm,
        val persistence: Persistence,
        val projectComplete: PR_ProjectComplete,
        override val mergeRequest: Ref<MergeRequestRecord>,
        override val mergePreview: Property<MergeRequestStatus>,
        override val targetBranchSettings: LoadingProperty<ProtectedBranchSettings>,
        private val linkedIssues: LoadingProperty<List<MergeOperationVM.TargetIssueStatus>>,
        private val safeMergeInfo: LoadingProperty<SafeMergeInfo>,
        override val isSafeMergeStarting: MutableProperty<Boolean>,
        override val isSafeMergeStopping: MutableProperty<Boolean>
) : MergeButtonVM {
    /**
     * Resolved once at construction, so the merge request reference must already resolve when this
     * object is created.
     */
    private val branchPair = mergeRequest.resolve().getBranchPair()

    override val projectRef: Ref<PR_Project> = projectComplete.project

    override val repository: String = branchPair.repository

    /**
     * Loads asynchronously; operation suspends on it, so a slow suggestion delays the whole
     * operation VM.
     */
    private val suggestedCommitMessage = load {
        client.api.codeReviewService().suggestMergeRequestSquashMessage(mergeRequest.id)
    }

    /**
     * Stays loading until the branch settings, the suggested message and the linked issues have
     * all loaded. The default radio choice follows the branch rule: with enforceLinearHistory true
     * it starts on Rebase, otherwise on Merge.
     */
    override val operation: LoadingProperty<MergeOperationVM> =
            mapLoading(targetBranchSettings) { branchSettings ->
                val resetRadio = if (branchSettings.enforceLinearHistory) {
                    MergeButtonVM.Operation.Rebase
                } else {
                    MergeButtonVM.Operation.Merge
                }

                MergeOperationVM.create(
                    lifetime,
                    persistence,
                    resetRadio,
                    GitMergeMode.FF,
                    GitRebaseMode.FF,
                    ::autoSquashPreviewLoader,
                    deleteSourceBranch = false,
                    suggestedCommitMessage.awaitLoaded(lifetime),
                    branchSettings.enforceLinearHistory,
                    linkedIssues.awaitLoaded(lifetime),
                    hideSquashOptions = true
                )
            }

    override val mergeStatus: Property<GitMergeStatus> = mergePreview.map { it.mergeStatus }
    /**
     * True only for a ReadyToMerge preview that carries a safeMerge entry; any other status yields
     * false.
     */
    override val isSafeMerge: Property<Boolean> = mergePreview.map {
        (it as? MergeRequestStatus.ReadyToMerge)?.mergePreview?.safeMerge != null
    }

    /**
     * Only an Opened request asks the server for an auto-squash plan. Closed requests and any
     * failure of that call both give an empty plan, so errors never reach the operation VM.
     */
    private suspend fun autoSquashPreviewLoader(): AutoSquashPlan =
        if (mergeRequest.resolve().state == CodeReviewState.Opened) {
            runCatching {
                client.api.codeReviewService().autoSquashMergeRequestPreview(projectComplete.getIdentifier(),
                        mergeRequest.getIdentifier()
                )
            }.getOrElse {
                AutoSquashPlan(emptyList())
            }
        } else {
            AutoSquashPlan(emptyList())
        }

    override suspend fun merge(): MergeButtonVM.MergeResult {
        // Throws NullPointerException if operation has not loaded yet.
        val operationVal = operation.value.getOrNull()!!

        // A squash message is sent only for RebaseSquash, and an empty edited message falls back
        // to the request title; for example, clearing the text field sends the title.
        val squashedCommitMessage = if (operationVal.operationType.value == MergeButtonVM.Operation.RebaseSquash) {
            operationVal.commitMessage.value.takeIf { it.isNotEmpty() } ?: mergeRequest.resolve().title
        } else {
            null
        }

        // Pairs each linked issue with the target status currently selected for it.
        val linkedIssuesActions = operationVal.linkedIssues.map { status ->
            TargetStatusForLinkedIssue.fromGenericIssueId(status.issueId, status.selectedStatusId.value)
        }

        // Only Merge goes through mergeMergeRequest; every other operation type, including Rebase
        // and RebaseSquash, goes through rebaseMergeRequest.
        return if (operationVal.operationType.value == MergeButtonVM.Operation.Merge) {
            // Squash mode is AUTO only when autoSquash exists and is true; a missing or false
            // autoSquash gives NONE.
            val mergeResult = client.api.codeReviewService().mergeMergeRequest(
                projectId = mergeRequest.resolve().project.getIdentifier(),
                mergeRequestId = mergeRequest.getIdentifier(),
                deleteSourceBranch = operationVal.deleteSourceBranch.value,
                mergeMode = operationVal.mergeMode.value,
                squashMode = operationVal.autoSquash?.value?.let { if (it) GitSquashMode.AUTO else GitSquashMode.NONE }
                        ?: GitSquashMode.NONE,
                squashCommitMessage = squashedCommitMessage,
                linkedIssuesActions = linkedIssuesActions
            )
            // Both success statuses count as success; a missing resultCommitId leaves an empty
            // navigation target.
            when (mergeResult.status) {
                GitMergeStatus.Success, GitMergeStatus.SuccessfulFastForward -> MergeButtonVM.MergeResult(
                        success = true,
                        message = "Merge successful",
                        navigateToCommit = mergeResult.resultCommitId ?: ""
                )
                // The server's message wins unless it is empty, in which case a fixed conflict
                // text is shown.
                GitMergeStatus.Conflict -> MergeButtonVM.MergeResult(
                        success = false,
                        message = mergeResult.message.takeIf { it.isNotEmpty() } ?: "There are conflicts in the branch that can't be merged automatically. Resolve the conflicts manually and try again.",
                        navigateToCommit = ""
                )
                else -> MergeButtonVM.MergeResult(
                        success = false,
                        message = mergeResult.message.takeIf { it.isNotEmpty() } ?: "We can't seem to merge these branches and we're not quite sure why. Please try again later.",
                        navigateToCommit = ""
                )
            }
        } else {
            val rebaseMergeResult = client.api.codeReviewService().rebaseMergeRequest(
                projectId = mergeRequest.resolve().project.getIdentifier(),
                mergeRequestId = mergeRequest.getIdentifier(),
                deleteSourceBranch = operationVal.deleteSourceBranch.value,
                rebaseMode = operationVal.rebaseMode.value,
                squashMode = when {
                    // RebaseSquash squashes every commit, whatever the autoSquash setting is.
                    operationVal.operationType.value == MergeButtonVM.Operation.RebaseSquash -> GitSquashMode.ALL
                    else -> {
                        operationVal.autoSquash?.value?.let {
                            if (it) GitSquashMode.AUTO else GitSquashMode.NONE
                        } ?: GitSquashMode.NONE
                    }
                },
                squashCommitMessage = squashedCommitMessage,
                linkedIssuesActions = linkedIssuesActions
            )
            // A rebase can succeed with no result commits; it then reports that case, and the
            // navigation target is empty because there is no last commit id.
            if (rebaseMergeResult.success) {
                MergeButtonVM.MergeResult(
                        true,
                        if (rebaseMergeResult.resultCommitIds.isEmpty()) {
                            "Rebase produced no non-empty commits"
                        } else {
                            "Rebase successful"
                        },
                        rebaseMergeResult.resultCommitIds.lastOrNull() ?: ""
                )
            } else {
                // On failure the server's message is passed through unchanged, even when it is
                // empty.
                MergeButtonVM.MergeResult(
                        false,
                        rebaseMergeResult.message,
                        ""
                )
            }
        }
    }

    override suspend fun startSafeMerge(): InitializedChannel<SafeMergeMessage, SafeMergeMessage> {
        // Same precondition as merge: operation must already be loaded.
        val op = operation.value.getOrNull()!!

        // The stream's lifetime is nested under the client's lifetime, not this view model's.
        val lt = client.lifetime.nested()

        // Raised before the call; it is cleared either when the stream finishes or in the catch
        // block below.
        isSafeMergeStarting.value = true

        return try { client.api.codeReviewService().startSafeMergeRequest(
                lt,
                mergeRequest.resolve().project.getIdentifier(),
                mergeRequest.getIdentifier(),
                op.toMergeSelectOptions()(CellTracker.untrack)
        ).let {
            // The wrapper keeps the server's initial message and adds cleanup that runs when the
            // stream ends, reloading safeMergeInfo so it shows the new state.
            InitializedChannel(it.channel.subscribeOnFinish(lt) {
                isSafeMergeStarting.value = false

                safeMergeInfo.invalidate()
            }, it.initial)
        }
        } catch (e: Throwable) {
            // Clears the flag when the call itself fails, then rethrows so the caller still sees
            // the error.
            isSafeMergeStarting.value = false
            throw e
        }
    }

    /**
     * Mirrors startSafeMerge but sends no operation options, so it does not need operation to be
     * loaded.
     */
    override suspend fun stopSafeMerge(): InitializedChannel<SafeMergeMessage, SafeMergeMessage> {
        val lt = client.lifetime.nested()

        isSafeMergeStopping.value = true

        return try { client.api.codeReviewService().stopSafeMergeRequest(
                lt,
                mergeRequest.resolve().project.getIdentifier(),
                mergeRequest.getIdentifier()
        ).let {
            InitializedChannel(it.channel.subscribeOnFinish(lt) {
                isSafeMergeStopping.value = false

                safeMergeInfo.invalidate()
            }, it.initial)
        }
        } catch (e: Throwable) {
            isSafeMergeStopping.value = false
            throw e
        }
    }

    // Forwards the messages to a new channel and runs onFinish once the source channel is exhausted.
    internal suspend fun ReceiveChannel<SafeMergeMessage>.subscribeOnFinish(
            lifetime: Lifetime,
            onFinish: suspend () -> Unit
    ): Channel<SafeMergeMessage> {
        // Names the receiver so the coroutine below can iterate it.
        val channel = this@subscribeOnFinish
        // Buffered, so the forwarder can run ahead of a slow reader until the buffer fills.
        val wrapper = Channel<SafeMergeMessage>(Channel.BUFFERED)

        // Forwards on the Ui dispatcher and is cancelled together with the given lifetime.
        lifetime.launch(Ui) {
            var error: Throwable? = null
            try {
                for (message in channel) {
                    wrapper.send(message)
                }
            } catch (e: Throwable) {
                // The error is kept rather than rethrown so that onFinish still runs.
                error = e
            }

            try {
                // Failures in onFinish are dropped so that the wrapper is still closed afterwards.
                onFinish()
            } catch (e: Throwable) {
                // ignore
            }

            // A null error closes the wrapper normally; otherwise its readers receive the source's
            // exception.
            wrapper.close(error)
        }

        return wrapper
    }
}
