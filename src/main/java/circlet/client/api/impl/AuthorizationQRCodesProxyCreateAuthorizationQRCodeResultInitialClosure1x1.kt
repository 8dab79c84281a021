/*
 * Reads the initial reply of the QR-code authorization flux call as a single JSON value and
 * returns its string content.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.stringValue

internal class AuthorizationQRCodesProxyCreateAuthorizationQRCodeResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> String {
    override suspend fun invoke(json : JsonElement, context : CallContext) : String {
        val jsonValue = json.asValue()
        val stringValue = jsonValue.stringValue()
        return stringValue
    }
}
