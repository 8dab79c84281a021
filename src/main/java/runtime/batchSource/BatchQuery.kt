/*
 * Bundles a matcher, an optional cursor position and a batch size into one paged request.
 */
package runtime.batchSource

import runtime.matchers.PatternMatcher

class BatchQuery<TCursor : Any?>(
    val matcher: PatternMatcher,
    val position: TCursor?,
    val batchSize: Int,
    val inContext: Boolean = false
)
