package circlet.code

import circlet.client.api.ContactInfoContext
import circlet.client.api.PR_Project
import circlet.client.api.TD_MemberProfile
import circlet.code.metrics.CodeReviewEvents
import circlet.code.review.discussions.LineRangeBase
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.nested
import runtime.reactive.LoadingProperty
import runtime.reactive.Property
import runtime.reactive.VMBase
import runtime.reactive.VMCtx
import runtime.reactive.VMCtxImpl

/**
 * Sharing the selected lines ([lineNumberRange]) of [fileName] in [project] with someone: the
 * file's contributors to offer first, and how contacts are named to the current user
 * ([chatContactContext]). [source] and [context] tell where the sharing started, for metrics.
 */
class ShareCodeLineActionVM<TRange : LineRangeBase<TLine>, TLine>(
    ctx: VMCtx,
    val client: KCircletClient,
    val meRef: Ref<TD_MemberProfile>,
    val project: Ref<PR_Project>,
    val fileName: String,
    val lineNumberRange: Property<TRange>,
    val lineLocator: LineLocator<TLine>,
    val fileContributors: LoadingProperty<List<Ref<TD_MemberProfile>>>,
    val source: CodeReviewEvents.CopyLinkToLineActionSource,
    val context: CodeReviewEvents.ShareLinkActionContext,
) : VMBase(ctx) {
    /**
     * Made once when the view model is created, from the client's arena and the current member's
     * id, so contacts are named as meRef sees them. Another member needs a new view model.
     */
    val chatContactContext: ContactInfoContext = ContactInfoContext(client.arena, meRef.id)
}

/** A context for a view model nested in [parent]: its own lifetime within the parent's, reporting to the parent. */
fun nestedVmCtx(parent: VMCtx): VMCtx = VMCtxImpl(parent.lifetime.nested(), parent)
