/*
 * Watches client switches given as a previous/next pair. Only a change from no client to a client
 * triggers work: a UI coroutine tied to the lifetime loads the cached serialized exceptions. It
 * parses each one against the new client's API and passes it to the collector's publisher, then
 * empties the cache.
 */
package circlet.exceptionsHandler

import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.launch
import circlet.client.api.impl.parse_ClientException
import circlet.platform.api.CallContext
import runtime.Ui
import kotlin.coroutines.cancellation.CancellationException

internal class ClientExceptionCollectorClosure2x1(private val collector: ClientExceptionCollector) :
    (Lifetime, Pair<KCircletClient?, KCircletClient?>) -> Unit {
    override fun invoke(lt: Lifetime, pair: Pair<KCircletClient?, KCircletClient?>) {
        val (prev, next) = pair
        // Once a client becomes available, replay the cached exceptions through the publisher
        if (prev == null && next != null) {
            launch(lt, Ui) {
                // With no cache there is nothing to replay, so the coroutine ends and nothing is
                // cleared.
                val cache = collector.getCache() ?: return@launch
                val lines = cache.load()
                val client = next
                for (line in lines) {
                    try {
                        val publisher = collector.messagePublisher
                        publisher.process(parse_ClientException(line, CallContext(client.api)))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (ex: Throwable) {
                        ex.printStackTrace()
                    }
                }
                // Runs after the loop even if some lines failed, so failed entries are dropped,
                // not kept for a later replay.
                cache.clear()
            }
        }
    }
}
