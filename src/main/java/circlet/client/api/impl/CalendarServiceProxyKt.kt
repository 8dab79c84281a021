@file:JvmName("CalendarServiceProxyKt")

package circlet.client.api.impl

import circlet.client.api.CalendarService
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger
import circlet.client.api.BirthdayEvent
import circlet.platform.api.KotlinXDate
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiDecoratorCollection
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

private val log: KLogger = KLoggers.logger()

/**
 * Each call builds a new proxy over this service, with the calendar decorator collection applied.
 */
fun ApiService.calendarService(): CalendarService = CalendarServiceProxy(this, CalendarServiceApiDecorators)

object CalendarServiceApiDecorators : ApiDecoratorCollection()

/**
 * Sends each method under the "CalendarService" service name with its parameters as a JSON object; a null
 * parameter is left out. Methods without a result use makeCall, the rest parse the reply with
 * their result closure.
 */
internal class CalendarServiceProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : CalendarService {

    override suspend fun starredBirthdayEvents(since: KotlinXDate, till: KotlinXDate): Array<BirthdayEvent>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            jsonify_KotlinXDate(since, __obj.putContext("since"), __service.registry)
            jsonify_KotlinXDate(till, __obj.putContext("till"), __service.registry)
            __service.makeCall("CalendarService", "starredBirthdayEvents", JsonObjectWrapper(__node), true, null, CalendarServiceProxyStarredBirthdayEventsResultClosure1x1())
        }
    }
}
