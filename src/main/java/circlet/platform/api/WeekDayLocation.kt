/*
 * Holds a day number together with a remote flag.
 */
package circlet.platform.api

data class WeekDayLocation(
    val day: Int,
    val remote: Boolean
)
