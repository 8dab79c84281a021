/*
 * Plain holder of one day's name, info text and remote-work flag.
 */
package circlet.profile

class WorkingDayInfo(val dayName: String, val info: String, val remoteWork: Boolean)
