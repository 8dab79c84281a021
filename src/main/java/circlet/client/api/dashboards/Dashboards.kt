/*
 * Declares the suspend API for reading and writing the calling user's dashboard, either personal
 * or scoped to one project; all four methods sit behind the same DashboardSettingsRewrite flag and
 * return a Ref to a DashboardPreferencesRecord.
 */
package circlet.client.api.dashboards

import circlet.client.api.ProjectIdentifier
import circlet.platform.api.Api
import circlet.platform.api.Ref
import platform.common.ApiFlag
import platform.common.ApiFlagAnnotation
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

interface Dashboards : Api {
    @ApiFlagAnnotation(cls = Flags.DashboardSettingsRewrite::class)
    suspend fun currentUserPersonalDashboard(): Ref<DashboardPreferencesRecord>

    @ApiFlagAnnotation(cls = Flags.DashboardSettingsRewrite::class)
    suspend fun currentUserProjectDashboard(project: ProjectIdentifier): Ref<DashboardPreferencesRecord>


    /**
     * Takes the whole widget layout as a nested list and returns the record whether it was created
     * or updated.
     */
    @ApiFlagAnnotation(cls = Flags.DashboardSettingsRewrite::class)
    suspend fun createOrUpdateCurrentUserPersonalDashboard(widgetLayoutIn: List<List<DashboardWidgetIn>>): Ref<DashboardPreferencesRecord>

    @ApiFlagAnnotation(cls = Flags.DashboardSettingsRewrite::class)
    suspend fun createOrUpdateCurrentUserProjectDashboard(project: ProjectIdentifier, widgetLayoutIn: List<List<DashboardWidgetIn>>): Ref<DashboardPreferencesRecord>

    /**
     * Flag group "dashboards", whose flag 1 is tied to on-premise version v2024_1.
     */
    object Flags : ApiFlags("dashboards") {
        object DashboardSettingsRewrite : ApiFlag(1, Flags, SpaceOnPremiseVersions.v2024_1)
    }
}
