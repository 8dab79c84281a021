package circlet.code.chat

import circlet.code.api.CodeDiscussionSuggestedEditState
import runtime.reactive.Maybe

/**
 * A discussion as a jumper between discussions sees it: whether it is resolved (null when it can't
 * be), and the state of its suggested edit when it has one (a null state: still open).
 */
interface DiscussionInJumper {
    /**
     * Only true counts as settled for the all-discussions jumper; false and null do not. For
     * suggestionState, null means there is no suggested edit, while Just(null) means one that is
     * still open.
     */
    val resolved: Boolean?
    val suggestionState: Maybe.Just<CodeDiscussionSuggestedEditState?>?
}

/**
 * Whether the jumper over all discussions is worth offering: there are discussions ([count]), and
 * some of them are settled (resolved, or a suggestion accepted or rejected), which the jumpers over
 * unresolved discussions and open suggestions leave out.
 */
fun isAllDiscussionsEnabled(count: Int?, discussions: List<DiscussionInJumper>): Boolean =
    (count ?: 0) > 0 && discussions.any { it.resolved == true || it.suggestionState?.value != null }
