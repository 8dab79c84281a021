/*
 * Decodes a JSON response into a Batch of ApplicationHitDetails, implementing the suspending
 * (JsonElement, CallContext) function type.
 */
package circlet.client.api.impl

import circlet.client.api.ApplicationHitDetails
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class ApplicationsProxyChatBotAppsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<ApplicationHitDetails> {
   override suspend fun invoke(json: JsonElement, context: CallContext): Batch<ApplicationHitDetails> {
      // The whole element goes to the parser, which returns the finished Batch.
      return parse_Batch_ApplicationHitDetails(json, context)
   }
}
