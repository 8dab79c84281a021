package circlet.client.api.ide

import circlet.platform.api.serialization.ApiSerializable

/**
 * A request sent to a connected IDE; the IDE answers it with an [IdeResponse] of the same id.
 */
@ApiSerializable
data class IdeRequest(val requestId: String, val body: IdeRequestBody)

/**
 * A connected IDE's answer to the request [requestId].
 */
@ApiSerializable
data class IdeResponse(val requestId: String, val body: IdeResponseBody)
