/*
 * Converts a JSON element into a Batch of import transaction record references by passing it, with
 * the call context, to a shared parse function.
 */
package circlet.planning.api.impl

import circlet.client.api.ImportTransactionRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class IssuesProxyFindImportTransactionsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<ImportTransactionRecord>> {
   override suspend fun invoke(`json`: JsonElement, context: CallContext): Batch<Ref<ImportTransactionRecord>> {
      // Both arguments are forwarded unchanged.
      return parse_Batch_Ref_ImportTransactionRecord(json, context)
   }
}
