/*
 * Tags a web notification event, which may be null, with a string id.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public data class DTO_WebNotificationEvent(
        public val id: String,
        public val event: WebNotificationEvent?
)
