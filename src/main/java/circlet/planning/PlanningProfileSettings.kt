/*
 * Per-profile planning settings stored under the "Planning" descriptor.
 */
package circlet.planning

import circlet.client.api.SettingField
import circlet.client.api.SettingsDescriptor

object PlanningProfileSettings : SettingsDescriptor("Planning") {
    /**
     * Stored as an ordinal, so reordering PlanningMessageFilter constants changes the meaning of
     * saved values.
     */
    val messageFilter: SettingField<Int> =
        intField("messageFilter", PlanningMessageFilter.COMMENTS.ordinal)

    val notifyOnBatchUpdates: SettingField<Boolean> =
        booleanField("notifyOnBatchUpdates", true)

    val createIssueDefaults: SettingField<CreateIssueDefaults> =
        field("createIssueDefaults", CreateIssueDefaults(), ::CreateIssueDefaultsSetting)
}
