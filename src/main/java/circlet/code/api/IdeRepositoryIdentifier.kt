/*
 * Identifies a repository to an IDE by name and a list of clone URLs, and is marked for both API
 * and database serialization.
 */
package circlet.code.api

import circlet.client.api.ide.IdeService
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import platform.db.annotations.DbSerializable

@ApiSerializable
@DbSerializable
@ApiFlagAnnotation(cls = IdeService.Flags.OpenCodeReviewRequest::class)
class IdeRepositoryIdentifier(val name : String, val cloneUrls : List<String>)
