/*
 * Converts a JSON element into a Ref to a PackageNotification by passing the JSON and the call
 * context to a shared parser.
 */
package circlet.packages.api.impl

import circlet.packages.api.PackageNotification
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class ProjectPackagesProxyEnableNotificationsResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<PackageNotification> {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): Ref<PackageNotification> {
        // The parser's result is returned as it is.
        return parse_Ref_PackageNotification(json, context)
    }
}
