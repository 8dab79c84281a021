/*
 * View model for choosing a merge request's source and target branches. The repository and both
 * branches are merged into one property, and any change to it or to the project reloads a paged
 * list of commits between the two branch heads. Validity and a suggested description are both
 * derived from that list. Validity also uses the branches, the lookup of an existing merge request
 * and the review state, so both values update as the commits load.
 */
package circlet.code.review.edit

import circlet.client.api.BranchInfo
import circlet.client.api.PR_Project
import circlet.code.api.CodeViewInternalService
import circlet.code.api.GitCommitWithGraph
import circlet.code.api.MergeRequestRecord
import circlet.code.api.getCommitMessageBody
import circlet.code.api.getCommitMessageSubject
import circlet.code.review.ReviewDisplayState
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.XPagedListOnFlux
import circlet.platform.client.resolve
import circlet.platform.client.xPagedListOnFlux
import kotlin.Triple
import kotlin.collections.emptyList
import runtime.reactive.LifetimedLoadingProperty
import runtime.reactive.LoadingProperty
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.VMBase
import runtime.reactive.VMCtx
import runtime.reactive.awaitValue
import runtime.reactive.derived
import runtime.reactive.derivedLoading
import runtime.reactive.load
import runtime.reactive.loadedValue
import runtime.reactive.property.map
import runtime.reactive.unsafeGetOrNull

class EditMergeRequestBranchesVMImpl(
    ctx: VMCtx,
    private val client: KCircletClient,
    private val codeViewInternal: CodeViewInternalService,
    private val state: Property<ReviewDisplayState>,
    override val selectedProject: Property<Ref<PR_Project>>,
    override val selectedRepository: Property<String>,
    override val targetBranch: MutableProperty<BranchInfo?>,
    override val sourceBranch: MutableProperty<BranchInfo?>,
    override val existingMergeRequest: LoadingProperty<Ref<MergeRequestRecord>?>,
) : VMBase(ctx), EditMergeRequestBranchesVM {
    /**
     * The Triple lets load react to a change in any of the three values through a single input.
     */
    private val repoAndBranches = map(selectedRepository, sourceBranch, targetBranch) { repo, source, target ->
        Triple(repo, source, target)
    }

    /**
     * Yields null when either branch is unset. Otherwise the paged list is returned only after its
     * first load completes, because awaitValue suspends until isLoading is false.
     */
    override val commits: LifetimedLoadingProperty<XPagedListOnFlux<GitCommitWithGraph>?> = load(
        selectedProject,
        repoAndBranches,
    ) { proj, (repo, source, target) ->
        if (source != null && target != null) {
            // The page size is 5 when the batch key is null or 0 and 10 for any other key. Pages
            // are keyed by commit id.
            xPagedListOnFlux(
                lt = this,
                client = client,
                // smaller batch for the first page
                batchSize = { if (it?.toInt() in setOf(0, null)) 5 else 10 },
                batchKey = { it.commit.id },
                default = true
            ) { batchInfo ->
                codeViewInternal.listCommitsBetweenBranches(
                    batchInfo = batchInfo,
                    project = proj.resolve().key,
                    repository = repo,
                    sourceBranch = source.head,
                    targetBranch = target.head,
                )
            }
                .apply { isLoading.awaitValue(this@load.lifetime, false) }
        } else null
    }

    /**
     * True only when both branches are set, their heads differ, and the lookup has finished with
     * no existing merge request. The commit list must also be non-empty, unless the review state
     * is not OPEN.
     */
    override val valid: Property<Boolean> = derived {
        val source = sourceBranch.live
        val target = targetBranch.live
        val existingMR = existingMergeRequest.live
        // While commits are still loading this is null, which the check below treats as empty.
        val commits = commits.live.unsafeGetOrNull()?.elements?.live

        source != null && target != null &&
                source.head != target.head &&
                existingMR == loadedValue(null) &&
                (!commits.isNullOrEmpty() || state.live != ReviewDisplayState.OPEN)
    }

    override val descriptionFromCommits: LifetimedLoadingProperty<String?> =
        derivedLoading {
            val commitsList = commits.liveLoaded?.elements?.live ?: emptyList()
            val messages = commitsList.map { commit ->
                val subject = getCommitMessageSubject(commit.commit.message, "").ifBlank { null }
                val body = getCommitMessageBody(commit.commit.message).ifBlank { null }
                subject to body
            }

            val sb = StringBuilder()
            // With a single commit, only its body is used. A commit with a subject but no body
            // therefore yields null.
            if (messages.size == 1) {
                messages[0].second?.let { message ->
                    sb.append(message).appendLine()
                }
            }
            else {
                // Subjects are bolded only if some commit has a body. For example, "Fix a" with no
                // body and "Add b" with body "details" give "**Fix a**\n\n**Add
                // b**\n\ndetails\n\n".
                val withSubheader = messages.any { (_, message) -> message != null }
                messages.forEach { (title, message) ->
                    if (title != null) {
                        val header = if (withSubheader) "**$title**" else title
                        sb.append(header).appendLine()
                        if (message != null) sb.appendLine()
                    }
                    message?.let { sb.append(it).appendLine() }
                    if (title != null || message != null) sb.appendLine()
                }
            }
            // Blank text, including the result for an empty commit list, becomes null.
            return@derivedLoading sb.toString().ifBlank { null }
        }
}
