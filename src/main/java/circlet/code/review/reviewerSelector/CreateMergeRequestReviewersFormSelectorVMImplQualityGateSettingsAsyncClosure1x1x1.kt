/*
 * Returns the quality gate settings for a source and target branch pair, reusing the last loaded
 * result in a shared AtomicReference when it still applies. A null target branch yields null
 * without any load. The cached entry is reused when the repository and target head match and
 * either the source head matches or no rule has code-owner approvals. Every other case goes
 * through loadSettings, which fetches and overwrites the cache.
 */
package circlet.code.review.reviewerSelector

import circlet.client.api.BranchInfo
import circlet.client.api.ProjectIdentifier
import circlet.code.api.MergeRequestQualityGateSettings
import java.util.concurrent.atomic.AtomicReference
import runtime.reactive.ForbidLive

internal class CreateMergeRequestReviewersFormSelectorVMImplQualityGateSettingsAsyncClosure1x1x1(private val targetBranchVal: BranchInfo?,
                                        private val prev: AtomicReference<CreateMergeRequestReviewersFormSelectorVMImpl.LoadedQualityGateSettings?>,
                                        private val selectedRepositoryVal: String,
                                        private val sourceBranchVal: BranchInfo?,
                                        private val vm: CreateMergeRequestReviewersFormSelectorVMImpl,
                                        private val projectIdentifierVal: ProjectIdentifier.Id) :
    suspend (ForbidLive) -> MergeRequestQualityGateSettings? {
    override suspend operator fun invoke(forbidLive: ForbidLive): MergeRequestQualityGateSettings? {
        val targetBranch = targetBranchVal
        return if (targetBranch == null) {
            null
        } else {
            val r = prev.get()
            // Example: the repository and target head match but the source head moved to another
            // commit. If every rule's codeOwnersApproval list is empty, the cached settings are
            // returned; otherwise the settings are fetched again.
            if (r != null && r.repo == selectedRepositoryVal && r.target == targetBranch.head) {
                // A null source head on both sides also counts as a match, so repeated calls
                // without a source branch reuse the cache.
                if (r.source == sourceBranchVal?.head) {
                    r.settings
                } else {
                    if (r.settings.rules.all { it.codeOwnersApproval.isEmpty() }) {
                        // minor optimization to avoid querying source branch
                        r.settings
                    } else {
                        loadSettings(targetBranch)
                    }
                }
            } else {
                loadSettings(targetBranch)
            }
        }
    }

    // Fetches the settings and remembers them together with the branches they were loaded for
    private suspend fun loadSettings(targetBranch: BranchInfo): MergeRequestQualityGateSettings {
        val settings = vm.codeReview.getQualityGateV2(projectIdentifierVal, selectedRepositoryVal, sourceBranchVal?.head, targetBranch.head)
        prev.set(
            CreateMergeRequestReviewersFormSelectorVMImpl.LoadedQualityGateSettings(
                selectedRepositoryVal,
                sourceBranchVal?.head,
                targetBranch.head,
                settings
            )
        )
        return settings
    }
}
