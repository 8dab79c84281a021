/*
 * User-facing labels for the paused and active notification states.
 */
package circlet.app

const val PausedNotificationsText = "Notifications are switched off"

const val AvailableNotificationsText = "Notifications are switched on"
