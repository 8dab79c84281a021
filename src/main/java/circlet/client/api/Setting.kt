/*
 * Serializable marker interface for settings with no members of its own, marked for a generated
 * public jsonify function.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable
import platform.common.GeneratePublicJsonifyFunction

@ApiSerializable
@GeneratePublicJsonifyFunction
interface Setting
