/*
 * Declares a view model for online IDEs, their responses and sending requests.
 */
package circlet.ide

import circlet.client.api.ide.IdeRequestBody
import circlet.client.api.ide.IdeResponseBody
import runtime.reactive.Property
import runtime.reactive.Result
import runtime.reactive.Signal

interface OnlineIdesVM {
    val onlineIdes: Property<List<OnlineIde>?>
    val ideResponses: Signal<Result<IdeResponseBody?>>
    suspend fun executeRequest(connectionId: String, request: IdeRequestBody)
}

/**
 * True for every entry except Unknown, the only one whose jbProtocolHost is null.
 */
val JetBrainsIdeType.supportsJetBrainsProtocol get() = jbProtocolHost != null
