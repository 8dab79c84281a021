/*
 * Describes a temporary, shareable line selection in a file. It joins the file-selection contract
 * with a lifetime and adds the project, file name, contributors and a location tied to the
 * selected range.
 */
package circlet.code

import circlet.client.api.PR_ProjectComplete
import circlet.client.api.TD_MemberProfile
import circlet.code.metrics.CodeReviewEvents
import circlet.code.review.discussions.LineRangeBase
import circlet.code.review.discussions.TemporaryFileSelectionVM
import circlet.platform.api.Ref
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingProperty
import runtime.reactive.Property
import runtime.routing.Location

interface ShareCodeLineSelectionVM<TRange : LineRangeBase<TLine>, TLine> : TemporaryFileSelectionVM<TRange, TLine>, Lifetimed {
    val lifetimeSource: LifetimeSource
    val projectComplete: PR_ProjectComplete
    val fileName: String
    val fileContributors: LoadingProperty<List<Ref<TD_MemberProfile>>>
    val lineRangeLocation: Property<Location>
    val context: CodeReviewEvents.ShareLinkActionContext
    val canCreateIssues: Boolean
    /**
     * Ranges are editable unless an implementation overrides this getter.
     */
    override val isRangeEditable: Boolean get() = true
    fun createShareCodeLineActionVM(): ShareCodeLineActionVM<TRange, TLine>
}
