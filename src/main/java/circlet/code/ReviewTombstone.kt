package circlet.code

import circlet.code.api.CodeReviewRecord
import circlet.platform.api.OptionalRecord
import circlet.platform.api.Ref
import circlet.platform.client.optResolve

/**
 * True when the arena cache holds a tombstone for the review: the server reported it missing or
 * deleted. A review that is merely not cached yet is not a tombstone.
 */
fun Ref<out CodeReviewRecord>.isReviewTombstone(): Boolean =
    (optResolve() as? OptionalRecord.Failed)?.tombstone != null
