package circlet.ide

import circlet.client.api.ide.IdeRequestBody
import circlet.client.api.ide.IdeResponseBody
import runtime.reactive.Property
import runtime.reactive.Result
import runtime.reactive.Signal

interface OnlineIdesVM {
    val onlineIdes: Property<List<OnlineIde>?>
    /**
     * A successful result may still hold a null body.
     */
    val ideResponses: Signal<Result<IdeResponseBody?>>
    suspend fun executeRequest(connectionId: String, request: IdeRequestBody)
}
