/*
 * Lists absence kinds, each pairing a readable description with icon names at three sizes. Icon
 * names follow one pattern: a base name, then that base with "-small" and with "-x-small"
 * appended.
 */
package circlet.common.absence

enum class AbsenceIcons(val icon: String, val iconSmall: String, val iconExtraSmall: String, val description: String) {
    Away("bell-crossed", "bell-crossed-small", "bell-crossed-x-small", "Away"),
    Business("business-trip", "business-trip-small", "business-trip-x-small", "Business Trip"),
    Event("event", "event-small", "event-x-small", "Event"),
    Remote("home", "home-small", "home-x-small", "Remote Work"),
    Vacation("vacation", "vacation-small", "vacation-x-small", "Vacation"),
    Sick("sick-leave", "sick-leave-small", "sick-leave-x-small", "Sick Leave"),
    Parental("parental-leave", "parental-leave-small", "parental-leave-x-small", "Parental Leave"),
}
