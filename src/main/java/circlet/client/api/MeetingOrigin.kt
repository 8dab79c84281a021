/*
 * Meeting origins with fixed OrderedEnum order numbers: User 0, GoogleCalendar 1.
 */
package circlet.client.api

import platform.db.annotations.OrderedEnum

@Suppress("RedundantEnumConstructorInvocation")
enum class MeetingOrigin(override val orderNumber: Int) : OrderedEnum {
    User(0),
    GoogleCalendar(1),
}
