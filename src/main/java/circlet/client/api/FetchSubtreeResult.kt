/*
 * Reports a subtree fetch: whether it succeeded, a message, and the commit list.
 */
package circlet.client.api

import platform.common.ApiFlagAnnotation

@ApiFlagAnnotation(RepositoryService.Flags.SubtreeSupport::class)
data class FetchSubtreeResult(
    val success: Boolean,
    val message: String,
    val commits: List<String>,
)
