/*
 * Sealed type marked obsolete that holds a reference either to a code discussion record (Bound) or
 * to an unbound review discussion record (Unbound).
 */
package circlet.code.api

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

@ApiSerializable
@ApiFlagAnnotation(CommonFlags.obsolete_v2023_2::class)
sealed class CodeReviewDiscussion {
    class Bound(val discussion: Ref<CodeDiscussionRecord>) : CodeReviewDiscussion()
    class Unbound(val discussion: Ref<CodeReviewUnboundDiscussionRecord>) : CodeReviewDiscussion()
}
