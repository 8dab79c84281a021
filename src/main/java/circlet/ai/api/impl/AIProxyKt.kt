/*
 * Extension on ApiService that builds the AI client by handing the service itself, as serializer,
 * to AIProxy with AIApiDecorators.
 */
package circlet.ai.api.impl

import circlet.ai.api.AI
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

@Suppress("UNUSED_VARIABLE", "DEPRECATION")
fun ApiService.ai(): AI {
    @Suppress("DuplicatedCode") val serializer = this

    return AIProxy(
        serializer,
        AIApiDecorators
    )
}

private val log: KLogger = KLoggers.logger()
