/*
 * Builds a loading-aware reactive property with the code reviews linked to an issue draft. The
 * draft is addressed through a reference in its project's issue arena. BranchesLoader's twin,
 * CodeReviewsLoader, yields the inner property, and CodeReviewsRecordGetter then reads the current
 * IssueCodeReviews from it.
 */
package circlet.planning.issueDraft

import circlet.planning.IssueArena
import circlet.planning.IssueCodeReviews
import circlet.planning.IssueDraft
import circlet.platform.api.Ref
import circlet.platform.api.id
import kotlinx.coroutines.CoroutineStart
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.derivedLoading

internal class ApiIssueDraftEditorCodeReviewsClosure2x1(private val editor: ApiIssueDraftEditor)
    : (Lifetimed, IssueDraft) -> Property<LoadingValue<IssueCodeReviews>> {

    override fun invoke(
        lifetimed: Lifetimed,
        draft: IssueDraft
    ): Property<LoadingValue<IssueCodeReviews>> {
        val lifetime = lifetimed.lifetime
        val ref = Ref<IssueDraft>(draft.id, IssueArena.id(draft.project.id), editor.workspace.client.arena)
        val coroutineStart = CoroutineStart.DEFAULT

        // The start mode is handed to the loader, which uses it only when it has to fetch.
        val prop = lifetime.derivedLoading(CodeReviewsLoader(ref, coroutineStart))

        return lifetime.derivedLoading(CodeReviewsRecordGetter(prop))
    }

}
