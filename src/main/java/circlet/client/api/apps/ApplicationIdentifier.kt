package circlet.client.api.apps

import circlet.platform.api.serialization.ApiSerializable

/**
 * An application as named in calls: by id, by client id, or the application making the call.
 */
@ApiSerializable
sealed class ApplicationIdentifier {
    data class Id(val id: String) : ApplicationIdentifier()
    data class ClientId(val clientId: String) : ApplicationIdentifier()
    /**
     * Stands for whichever application makes the call, so its meaning depends on the caller.
     */
    object Me : ApplicationIdentifier()
}
