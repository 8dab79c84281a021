/*
 * Declares a single shared response body for unsupported operations that can be serialized for
 * both the API and the database.
 */
package circlet.client.api.ide

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import platform.db.annotations.DbSerializable

@ApiSerializable
@DbSerializable
@ApiFlagAnnotation(cls = IdeService.Flags.ErrorResponses::class)
object UnsupportedOperationIdeResponse : IdeResponseBody
