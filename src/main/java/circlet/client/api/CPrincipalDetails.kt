package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

/**
 * The kind-specific part of a [CPrincipal]; each kind is a registered serializable class.
 */
@ApiSerializable
interface CPrincipalDetails
