package circlet.code.api

import circlet.client.api.EntityHitDetails
import circlet.client.api.GitFile
import circlet.client.api.GoToEverythingItemDetails
import circlet.client.api.ProjectKey
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/** A review found by the full-text search. */
@ApiSerializable
data class CodeReviewHitDetails(val reviewRef: Ref<CodeReviewRecord>) : EntityHitDetails

/** A line of a file found by the full-text search. */
@ApiSerializable
data class SearchFileContentDetails(
    val projectKey: ProjectKey,
    val repository: String,
    val file: GitFile,
    val line: Int,
) : EntityHitDetails

/** A branch found by go-to-everything. */
@ApiSerializable
data class GoToEverythingBranchDetails(val projectKey: ProjectKey, val repository: String, val name: String) : GoToEverythingItemDetails

/** A commit found by go-to-everything. */
@ApiSerializable
data class GoToEverythingCommitDetails(val projectKey: ProjectKey, val repository: String, val sha: String) : GoToEverythingItemDetails
