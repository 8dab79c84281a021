/*
 * Describes a request asking an IDE to open a code review, given by project and review ids and the
 * repositories involved.
 */
package circlet.code.api

import circlet.client.api.ide.IdeRequestBody
import circlet.client.api.ide.IdeService
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import platform.db.annotations.DbSerializable

/**
 * Serializable for both the API and the database, and gated by the OpenCodeReviewRequest IDE
 * service flag.
 */
@DbSerializable
@ApiSerializable
@ApiFlagAnnotation(cls = IdeService.Flags.OpenCodeReviewRequest::class)
data class OpenCodeReviewIdeRequest(
    val projectId: String,
    val reviewId: String,
    val repositories: List<IdeRepositoryIdentifier>
) : IdeRequestBody
