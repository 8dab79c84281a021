/*
 * Pairs a repository in review with its commits, plus an optional, flag-annotated list of read
 * entries.
 */
package circlet.code.api

import platform.common.ApiFlagAnnotation

public data class RevisionsInReview(
    val repository: RepositoryInReview,
    val commits: List<GitCommitWithGraph>,
    @ApiFlagAnnotation(CodeReviewService.Flags.ReadRevisionsInReview::class)
    val read: List<String>?,
)
