/*
 * Reports one batch of client exceptions through the given client's exception monitoring API when
 * run as a suspend block in a coroutine scope.
 */
package circlet.exceptionsHandler

import circlet.client.api.ClientException
import circlet.client.api.impl.clientExceptionMonitoring
import circlet.platform.client.KCircletClient
import kotlinx.coroutines.CoroutineScope

internal class ClientExceptionCollectorMessagePublisherClosure1x2x1(
    private val client: KCircletClient,
    private val batch: List<ClientException>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        clientExceptionMonitoring(client.api).report(batch)
    }
}
