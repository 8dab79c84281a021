/*
 * Holds a set of settings values as a plain data class; darkTheme defaults to AUTO only when the
 * argument is omitted, while an explicit null stays null.
 */
package circlet.client.api

import circlet.platform.api.Ref
import circlet.platform.api.Weekday
import runtime.DarkTheme

data class SettingsValue(
    val emailNotificationsEnabled : Boolean,
    val firstDayOfWeek: Weekday,
    val darkTheme: DarkTheme? = DarkTheme.AUTO,
    val themeName: String?,
    val calendarView: String?,
    val notificationEmail: TD_ProfileEmail?,
    val draftType: DraftDocumentType?,
    val todoFilters: Boolean?,
    val defaultProject: Ref<PR_Project>?
)
