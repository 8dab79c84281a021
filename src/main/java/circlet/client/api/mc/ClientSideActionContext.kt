package circlet.client.api.mc

import circlet.platform.api.serialization.ApiSerializable

/**
 * What a button of a message does on the client; handlers are chosen by actionId.
 */
@ApiSerializable
interface ClientSideActionContext {
    /**
     * Also used as the id of the button's action, so it must match the id the client handler is
     * registered under.
     */
    val actionId: String
}
