/*
 * Bundles what VMActionImpl needs to run actions: owning lifetime, client, coroutine context,
 * logger, and the lifetime and concurrency policies, with coroutineStart defaulting to DEFAULT.
 */
package circlet.vm

import circlet.platform.client.KCircletClient
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart
import libraries.coroutines.extra.Lifetime
import libraries.klogging.KLogger

internal class VMActionParameters(
    val lifetime: Lifetime,
    val client: KCircletClient,
    val context: CoroutineContext,
    val log: KLogger,
    val actionType: VMActionType,
    val execution: VMActionExecution,
    val coroutineStart: CoroutineStart = CoroutineStart.DEFAULT
)
