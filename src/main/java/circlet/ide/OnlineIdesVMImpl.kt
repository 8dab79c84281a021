package circlet.ide

import circlet.client.api.ide.ConnectedIde
import circlet.client.api.ide.IdeRequestBody
import circlet.client.api.ide.IdeResponseBody
import circlet.client.api.ide.IdeService
import circlet.client.api.impl.ideService
import circlet.platform.client.KCircletClient
import circlet.platform.client.durableInitializedFluxSource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import libraries.coroutines.extra.Lifetime
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.Result
import runtime.reactive.Signal
import runtime.reactive.launchForEach
import runtime.reactive.map
import runtime.ui

/**
 * The member's IDEs that are connected to the server now, kept up to date by the server's flux, and the requests
 * sent to them: each answer (or failure) is fired on [ideResponses].
 */
class OnlineIdesVMImpl private constructor(
    private val ideService: IdeService,
    private val connectedIdes: MutableProperty<List<ConnectedIde>>,
) : OnlineIdesVM {
    /**
     * Follows connectedIdes, so every flux update maps the IDE types again.
     */
    override val onlineIdes: Property<List<OnlineIde>?> = connectedIdes.map { ides -> ides.map { OnlineIde(ideType(it.ide), it) } }

    override val ideResponses: Signal<Result<IdeResponseBody?>> = Signal.create()

    /**
     * Sends [request] to the IDE of [connectionId]; an IDE no longer connected fails with [IdeDisconnectedException]
     * without asking the server.
     */
    override suspend fun executeRequest(connectionId: String, request: IdeRequestBody) {
        val result = try {
            // Checked against the last known list, so a request to an IDE that just dropped fails
            // as a Failure on ideResponses.
            if (connectedIdes.value.none { it.connectionId == connectionId }) throw IdeDisconnectedException()
            Result.Success(ideService.sendRequest(connectionId, request))
        } catch (e: CancellationException) {
            // Rethrown, so a cancelled call fires nothing. On the JVM this type also covers the
            // coroutines' cancellation.
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        }
        // Fired for success and failure alike. The function returns Unit, so callers learn the
        // outcome only here.
        ideResponses.fire(result)
    }

    companion object {
        /**
         * Subscribes to the connected IDEs for as long as [lifetime] lasts and returns once the server has listed
         * them.
         */
        suspend fun create(lifetime: Lifetime, client: KCircletClient): OnlineIdesVMImpl {
            val ideService = client.api.ideService()
            // create suspends on this until the event handler completes it.
            val connectedIdesDeferred = CompletableDeferred<MutableProperty<List<ConnectedIde>>>()
            val onEvent = OnlineIdesVMImplCompanionCreateClosure3(connectedIdesDeferred)
            // The subscription lasts as long as lifetime, beyond the return of create.
            client.durableInitializedFluxSource { lt -> ideService.connectedIdes(lt) }
                .launchForEach(lifetime, ui) { onEvent(it) }
            // With no event ever handled, create stays suspended here.
            return OnlineIdesVMImpl(ideService, connectedIdesDeferred.await())
        }
    }
}

/**
 * The IDE type whose product name or full name the IDE reported; Unknown for any other.
 */
private fun ideType(ide: String): JetBrainsIdeType =
    JetBrainsIdeType.knownValues().firstOrNull { it.productName == ide || it.fullName == ide } ?: JetBrainsIdeType.Unknown
