/*
 * A named day with a working flag and hours; minutes may be null.
 */
package circlet.platform.api

data class Workday(val weekday: String, val working: Boolean, val hours: Int, val minutes: Int? = 0)
