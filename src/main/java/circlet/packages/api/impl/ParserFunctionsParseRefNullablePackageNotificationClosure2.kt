/*
 * Exposes parse_PackageNotification as a singleton suspend function object: invoke passes the
 * JsonElement and CallContext straight through and returns the non-null result.
 */
package circlet.packages.api.impl

import circlet.packages.api.PackageNotification
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefNullablePackageNotificationClosure2 : suspend (JsonElement, CallContext) -> PackageNotification {
    override suspend fun invoke(json: JsonElement, call: CallContext): PackageNotification = parse_PackageNotification(json, call)
}
