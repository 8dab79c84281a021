/*
 * Holds a code review hit for go-to-everything: the project, a reference to the review, and
 * matched text that may be null.
 */
package circlet.code.api

import circlet.client.api.GoToEverythingItemDetails
import circlet.client.api.ProjectKey
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
@Deprecated("Should be deleted")
data class GoToEverythingReviewDetails(
    val projectKey : ProjectKey,
    val reviewRef : Ref<CodeReviewRecord>,
    val matchedText : String?
) : GoToEverythingItemDetails
