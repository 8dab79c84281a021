/*
 * Maps the JSON result of a notifications call to a Ref to PackageNotification that may be null,
 * leaving the whole parse to parse_RefNullable_PackageNotification.
 */
package circlet.packages.api.impl

import circlet.packages.api.PackageNotification
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class ProjectPackagesProxyGetNotificationsResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<PackageNotification>? {
    override suspend fun invoke(json: JsonElement, ctx: CallContext): Ref<PackageNotification>? {
        return parse_RefNullable_PackageNotification(json, ctx)
    }
}
