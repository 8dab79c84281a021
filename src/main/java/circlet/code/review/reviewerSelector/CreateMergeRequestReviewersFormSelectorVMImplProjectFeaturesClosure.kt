/*
 * Turns a project reference into a reference to its ProjectFeaturesRecord extension. It resolves
 * or fetches that record before returning, and apply makes the reference itself the result.
 */
package circlet.code.review.reviewerSelector

import circlet.client.api.PR_Project
import circlet.client.api.ProjectFeaturesRecord
import circlet.platform.api.Ref
import circlet.platform.client.resolveOrFetch
import circlet.platform.client.toExtensionRef
import libraries.coroutines.extra.Lifetimed

internal class CreateMergeRequestReviewersFormSelectorVMImplProjectFeaturesClosure :
    suspend (Lifetimed, Ref<PR_Project>) -> Ref<ProjectFeaturesRecord> {
    override suspend operator fun invoke(
        lifetimed: Lifetimed,
        ref: Ref<PR_Project>
    ): Ref<ProjectFeaturesRecord> =
        ref.toExtensionRef(ProjectFeaturesRecord::class)
            .apply { resolveOrFetch() }
}
