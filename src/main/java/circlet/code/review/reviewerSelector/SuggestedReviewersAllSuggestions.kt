package circlet.code.review.reviewerSelector

import circlet.client.api.TD_MemberProfile
import circlet.code.api.SuggestedReviewers
import circlet.platform.api.Ref

/** Every suggested profile once: the plain suggestions, then those of the rules and of the code owner patterns. */
val SuggestedReviewers.allSuggestions: List<Ref<TD_MemberProfile>>
    get() = (profiles + ruleSuggestions.orEmpty().flatMap { it.profiles } + codeOwnerSuggestions.orEmpty().flatMap { it.profiles })
        .distinctBy { it.id }
