/*
 * Personal arena holding DashboardPreferencesRecord entries under the dashboard_preferences
 * prefix, with single set to false.
 */
package circlet.client.api.dashboards

import circlet.platform.api.PersonalArena

object DashboardPreferencesArena : PersonalArena<DashboardPreferencesRecord> {
    override val prefix = "dashboard_preferences"

    override val single: Boolean
        get() = false
}
