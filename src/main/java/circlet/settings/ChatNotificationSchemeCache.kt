package circlet.settings

import circlet.client.api.BooleanSettingDTO
import circlet.client.api.ChatGroupNotificationDefaults
import circlet.client.api.ChatGroupNotificationDefaultsSetting
import circlet.client.api.ChatNotificationGroupSchemeDTO
import circlet.client.api.ChatNotificationLevel
import circlet.client.api.ChatNotificationSchemeDTO
import circlet.client.api.SettingField
import circlet.m2.contacts2.inboxEnabled
import circlet.permissions.FeatureFlagsVm
import circlet.platform.client.KCircletClient
import circlet.workspaces.ApiVersionsVm
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingProperty
import runtime.reactive.Property
import runtime.reactive.map

/**
 * The chat's notification scheme, loaded once for the chat: the notification groups the chat service gives
 * ([schemeDTO]) and, for each, the member's profile settings that hold its defaults ([scheme]). The scheme is asked for
 * while the chat is on ([featureEnabled]: not replaced by the inbox, see [inboxEnabled]) and the server grants
 * [circlet.client.api.M2.Flags.ChatGroupNotifications]; otherwise it has no groups.
 */
class ChatNotificationSchemeCache(
    override val lifetime: Lifetime,
    val client: KCircletClient,
    val profileSettings: ProfileSettingsVM,
    versionsVm: ApiVersionsVm,
    featureFlags: FeatureFlagsVm,
) : Lifetimed {
    val apiVersionsVm: ApiVersionsVm = versionsVm

    /**
     * The scheme applies only while the inbox is off, hence the negation.
     */
    val featureEnabled: Property<Boolean> = inboxEnabled(featureFlags).map { !it }

    /**
     * Lazy, so the scheme is asked for on first read, not when the cache is built.
     */
    val schemeDTO: LoadingProperty<ChatNotificationSchemeDTO?> by lazy { ChatNotificationSchemeCacheSpecialInlinedLazyVMClosure1x1(this).invoke() }

    /**
     * Lazy like schemeDTO; each group is wrapped once, when the loaded scheme changes.
     */
    val scheme: LoadingProperty<ExtendedNotificationScheme> by lazy { ChatNotificationSchemeCacheSpecialInlinedLazyVMClosure2x1(this).invoke() }

    /**
     * A notification group of the scheme: the channel types it covers and the member's settings of its defaults and,
     * when it sends e-mails, of those. A setting the member has not set takes the server's default, else all messages
     * notify and no e-mails are sent.
     */
    class ChatNotificationSchemeVM(group: ChatNotificationGroupSchemeDTO) {
        val groupId: String = group.groupId

        val groupName: String = group.groupName

        val matchingChannelTypes: List<String> = group.matchingChannelTypes

        /**
         * Used when neither the member nor the server has set it: all messages notify, and the
         * other two fields are null.
         */
        val notificationDefaultsSetting: SettingField<ChatGroupNotificationDefaults> = SettingField(
            group.notificationDefaultsSetting,
            ChatGroupNotificationDefaultsSetting(ChatGroupNotificationDefaults(ChatNotificationLevel.AllMessages, null, null)),
            ::ChatGroupNotificationDefaultsSetting
        )

        /**
         * Null for a group that sends no e-mails. Callers such as updateEmailSetting need it
         * non-null.
         */
        val enableEmailNotificationSetting: SettingField<Boolean>? =
            group.enableEmailNotificationSetting?.let { SettingField(it, BooleanSettingDTO(false), ::BooleanSettingDTO) }
    }

    /**
     * The groups of the server's scheme, each extended with the member's settings of it.
     */
    class ExtendedNotificationScheme(groups: List<ChatNotificationSchemeVM>) : List<ChatNotificationSchemeVM> by groups
}
