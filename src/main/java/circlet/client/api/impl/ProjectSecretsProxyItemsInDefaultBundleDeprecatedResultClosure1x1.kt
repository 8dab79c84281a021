/*
 * Decodes the deprecated default-bundle items reply into a batch of references to secret parameter
 * records, handing all the reading to a shared parser.
 */
package circlet.client.api.impl

import circlet.client.api.SecretParameterRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class ProjectSecretsProxyItemsInDefaultBundleDeprecatedResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<SecretParameterRecord>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<SecretParameterRecord>> {
        // Both arguments pass straight through to the parser.
        return parse_Batch_Ref_SecretParameterRecord(json, context)
    }
}
