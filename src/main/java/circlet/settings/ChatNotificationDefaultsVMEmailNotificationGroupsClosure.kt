/*
 * Builds the list of email notification groups, each pairing an email-enable setting with its
 * current value from the workspace profile settings. Sources are every section whose group has
 * such a setting, plus a fixed Mentions entry. Sections and values are both read through
 * derived.getLive.
 */
package circlet.settings

import circlet.client.api.ChatSettings
import runtime.reactive.XTrackableLifetimed

internal class ChatNotificationDefaultsVMEmailNotificationGroupsClosure(
    private val vm: ChatNotificationDefaultsVM,
) : (XTrackableLifetimed) -> List<ChatNotificationDefaultsVM.EmailNotificationGroup> {
    override fun invoke(derived: XTrackableLifetimed): List<ChatNotificationDefaultsVM.EmailNotificationGroup> {
        // The null filter is what makes the !! below hold. Mentions uses the same string as both
        // title and id.
        val allSettings = derived.getLive(vm.sections)
            .filter { it.group.enableEmailNotificationSetting != null }
            .map { section -> Triple(section.group.enableEmailNotificationSetting!!, section.group.groupName, section.group.groupId) } +
                Triple(ChatSettings.mentionEmails, "Mentions", "Mentions")
        // Each triple becomes one group holding the setting's value at read time.
        return allSettings
            .map { (setting, title, id) ->
                val value = derived.getLive(vm.workspace.profileSettings.getProperty(setting))
                ChatNotificationDefaultsVM.EmailNotificationGroup(setting, title, id, value)
            }
            // "Mentions" goes first, the rest by name
            .sortedWith(
                compareByDescending<ChatNotificationDefaultsVM.EmailNotificationGroup> { it.name == "Mentions" }.thenBy { it.name }
            )
    }
}
