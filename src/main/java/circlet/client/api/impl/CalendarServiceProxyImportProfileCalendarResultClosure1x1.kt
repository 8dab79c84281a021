/*
 * Reads a JSON reply as one plain value and returns its string, so unlike the array closures this
 * result is non-null.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.stringValue

internal class CalendarServiceProxyImportProfileCalendarResultClosure1x1 : suspend (JsonElement, CallContext) -> String {
    override suspend fun invoke(json: JsonElement, context: CallContext): String = json.asValue().stringValue()
}
