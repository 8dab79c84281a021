/*
 * Decodes the list reply into a batch of secret parameter record references, passing the JSON and
 * call context to the shared batch parser.
 */
package circlet.client.api.impl

import circlet.client.api.SecretParameterRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class ProjectSecretsProxyListResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<SecretParameterRecord>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<SecretParameterRecord>> {
        return parse_Batch_Ref_SecretParameterRecord(json, context)
    }
}
