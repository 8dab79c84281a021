/*
 * Suspending callback that stores the given flag as the mentionEmails chat setting through the
 * workspace's profile settings.
 */
package circlet.settings

import circlet.client.api.ChatSettings
import circlet.workspaces.Workspace

internal class GlobalNotificationSettingsVMEnableMentionEmailNotificationsClosure(
    private val workspace: Workspace
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enable: Boolean) {
        workspace.profileSettings.alterSetting(ChatSettings.mentionEmails, enable)
    }
}
