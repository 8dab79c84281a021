/*
 * Carries file, addition and deletion counts plus a tooManyFiles flag, gated by the SafeMergeSize
 * flag class.
 */
package circlet.code.api

import platform.common.ApiFlagAnnotation

@ApiFlagAnnotation(cls = CodeReviewService.Flags.SafeMergeSize::class)
data class SafeMergeSize(
    val files: Int,
    val additions: Int,
    val deletions: Int,
    val tooManyFiles: Boolean
)
