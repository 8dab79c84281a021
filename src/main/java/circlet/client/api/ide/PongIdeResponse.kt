/*
 * Declares a single shared pong response body that can be serialized for both the API and the
 * database.
 */
package circlet.client.api.ide

import circlet.platform.api.serialization.ApiSerializable
import platform.db.annotations.DbSerializable

@ApiSerializable
@DbSerializable
object PongIdeResponse : IdeResponseBody
