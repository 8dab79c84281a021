/*
 * Adapts parse_PackageNotification to the suspend (JsonElement, CallContext) ->
 * PackageNotification function type; the object keeps no state, so one shared instance can serve
 * every call.
 */
package circlet.packages.api.impl

import circlet.packages.api.PackageNotification
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefPackageNotificationClosure2 : suspend (JsonElement, CallContext) -> PackageNotification {
    override suspend fun invoke(json: JsonElement, call: CallContext): PackageNotification = parse_PackageNotification(json, call)
}
