/*
 * A singleton suspend function value that passes its JSON element and call context unchanged to
 * parse_PublicHolidayCalendarRecord and returns that result.
 */
package circlet.client.api.impl

import circlet.client.api.PublicHolidayCalendarRecord
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefPublicHolidayCalendarRecordClosure2 : suspend (JsonElement, CallContext) -> PublicHolidayCalendarRecord {
    override suspend fun invoke(json: JsonElement, context: CallContext): PublicHolidayCalendarRecord =
        parse_PublicHolidayCalendarRecord(json, context)
}
