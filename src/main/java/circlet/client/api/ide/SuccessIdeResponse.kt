/*
 * Declares a single shared success response body that can be serialized for both the API and the
 * database.
 */
package circlet.client.api.ide

import circlet.platform.api.serialization.ApiSerializable
import platform.db.annotations.DbSerializable

@ApiSerializable
@DbSerializable
object SuccessIdeResponse : IdeResponseBody
