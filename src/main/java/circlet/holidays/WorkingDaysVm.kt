package circlet.holidays

import circlet.client.api.PublicHolidayCalendarArena
import circlet.client.api.PublicHolidayCalendarRecord
import circlet.client.api.TD_Location
import circlet.client.api.TD_Location_DefaultWorkdays
import circlet.client.api.TD_MemberProfile
import circlet.platform.api.Ref
import circlet.platform.api.RefResolver
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolve
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed

/**
 * The working days of [profile] (the signed-in member, as the workspace builds it). No file reads its members.
 */
class WorkingDaysVm(
    override val lifetime: Lifetime,
    val profile: Ref<TD_MemberProfile>,
    val client: KCircletClient,
) : Lifetimed

/**
 * Builds a reference whose id is this string, tagged with the public holiday calendar arena prefix
 * and resolved through the given resolver.
 */
fun String.publicHolidayCalendarRef(resolver: RefResolver): Ref<PublicHolidayCalendarRecord> =
    Ref(this, PublicHolidayCalendarArena.prefix, resolver)

/**
 * The location's own workdays win, otherwise the nearest ancestor's; if none is set, the default
 * workdays are returned.
 */
fun TD_Location.workdays(): Array<Int> = resolveWorkdays(this)

// Walks up the location hierarchy until a location with explicit workdays is found.
private fun resolveWorkdays(l: TD_Location?): Array<Int> {
    var l = l
    while (l != null) {
        val workdays = l.workdays
        if (workdays != null) {
            return workdays
        }
        val parent = l.parent
        // A parent that resolves to null ends the walk the same way as having no parent.
        l = if (parent == null) null else parent.resolve()
    }
    return TD_Location_DefaultWorkdays
}
