package circlet.client.api.impl

import circlet.client.api.PublicHolidayCalendarRecord
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * Stateless singleton usable wherever a suspend parser for PublicHolidayCalendarRecord is
 * required; every call delegates unchanged.
 */
internal object ParserFunctionsParseRefPublicHolidayCalendarRecordClosure2 : suspend (JsonElement, CallContext) -> PublicHolidayCalendarRecord {
    override suspend fun invoke(p0: JsonElement, p1: CallContext): PublicHolidayCalendarRecord =
        parse_PublicHolidayCalendarRecord(p0, p1)
}
