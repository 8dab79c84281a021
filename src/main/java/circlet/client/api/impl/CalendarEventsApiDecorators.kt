/*
 * Empty decorator collection for calendar events that declares no decorators of its own.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

object CalendarEventsApiDecorators : ApiDecoratorCollection() {}
