/*
 * Wraps parse_Array_ATimeZoneWithOffset as a suspend function of reply and call context, returning
 * an array rather than a list.
 */
package circlet.client.api.impl

import circlet.platform.api.ATimeZoneWithOffset
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/** Parses the response of the timezones call. */
internal class SettingsProxyTimezonesResultClosure1x1 : suspend (JsonElement, CallContext) -> Array<ATimeZoneWithOffset> {
    /**
     * Forwards both arguments unchanged.
     */
    override suspend fun invoke(json : JsonElement, context: CallContext): Array<ATimeZoneWithOffset> {
        return parse_Array_ATimeZoneWithOffset(json, context)
    }
}
