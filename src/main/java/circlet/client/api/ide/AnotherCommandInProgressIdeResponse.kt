/*
 * Stateless singleton response body, stored in the database and tied to the ErrorResponses flag.
 */
package circlet.client.api.ide

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import platform.db.annotations.DbSerializable

@DbSerializable
@ApiFlagAnnotation(IdeService.Flags.ErrorResponses::class)
@ApiSerializable
object AnotherCommandInProgressIdeResponse : IdeResponseBody
