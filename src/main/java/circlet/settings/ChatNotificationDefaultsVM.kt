package circlet.settings

import circlet.client.api.ChatCustomNotificationContact
import circlet.client.api.ChatGroupNotificationDefaults
import circlet.client.api.M2
import circlet.client.api.SettingField
import circlet.client.api.chat.ChatContactRecord
import circlet.client.api.metrics.ChatsEvents
import circlet.gotoEverything.GotoItem
import circlet.m2.contacts.preview.RichStringItem
import circlet.platform.metrics.product.Metrics
import circlet.settings.ChatNotificationSchemeCache.ChatNotificationSchemeVM
import circlet.vm.BatchActionProcessor
import circlet.vm.async
import circlet.workspaces.Workspace
import kotlinx.coroutines.Deferred
import runtime.reactive.LoadingProperty
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.RepeatableLoadingProperty
import runtime.reactive.VMBase
import runtime.reactive.VMCtx
import runtime.reactive.derived
import runtime.reactive.mutableProperty

/**
 * The member's notification defaults of the chat's notification groups ([scheme]), as the settings screen edits them:
 * a section a group with its defaults and e-mail setting, the e-mail settings of all groups, and for each group the
 * contacts whose notification settings differ from the group's defaults, which can be reset to them. The contacts of a
 * group are loaded once it is expanded ([expandedGroups]; [initialExpandedSection] is expanded at first). Changes are
 * reported to [metrics].
 */
class ChatNotificationDefaultsVM(
    vmCtx: VMCtx,
    val workspace: Workspace,
    private val metrics: Metrics,
    scheme: Property<List<ChatNotificationSchemeVM>>,
    initialExpandedSection: Property<String?>,
) : VMBase(vmCtx) {

    /** The notification group of a section of the screen. */
    class NotificationDefaultsSection(val group: ChatNotificationSchemeVM)

    /** The e-mail setting [setting] of the group [id] named [name], with its [value]. */
    class EmailNotificationGroup(val setting: SettingField<Boolean>, val name: String, val id: String, val value: Boolean)

    /** A contact with notification settings of its own: the [contact], its [firstLine] and its item in a contact selector. */
    class ChatCustomNotificationContactVM(val contact: ChatContactRecord, val firstLine: List<RichStringItem>, val selectItem: GotoItem)

    /**
     * The contacts of the group [groupId] with notification settings of their own: how many there are, the ones reset
     * here since they were loaded, and the contacts shown while the group is expanded.
     */
    inner class CustomNotificationContactSet(val groupId: String) {
        /**
         * Zero until the counts arrive. Each reset here lowers it by one without waiting for the
         * server.
         */
        val customNotificationContactCount: MutableProperty<Int> = mutableProperty(0)

        /**
         * Ids of the contacts reset through resetNotificationSettings. This set only grows.
         */
        val removedContacts: MutableProperty<Set<String>> = mutableProperty(emptySet())

        /**
         * Lazy, so a group's contacts are asked for only when something first reads them.
         */
        val customNotificationsContacts: RepeatableLoadingProperty<List<ChatCustomNotificationContact>> by lazy {
            ChatNotificationDefaultsVMCustomNotificationContactSetSpecialInlinedLazyVMClosure(this@ChatNotificationDefaultsVM, this).invoke()
        }

        val contacts: LoadingProperty<List<ChatCustomNotificationContactVM>> =
            derivedLoading(ChatNotificationDefaultsVMCustomNotificationContactSetContactsClosure(this, this@ChatNotificationDefaultsVM))
    }

    /**
     * Only the value at construction is read. A null value starts with nothing expanded, and later
     * changes are not followed.
     */
    val expandedGroups: MutableProperty<Set<String>> = mutableProperty(setOfNotNull(initialExpandedSection.value))

    /** The contact set of each group of the scheme, by group id. */
    val customNotificationContacts: MutableMap<String, CustomNotificationContactSet> = LinkedHashMap()

    /**
     * Builds each group's contact set the first time the group appears. Sets of groups that later
     * leave the scheme stay in the map.
     */
    val sections: Property<List<NotificationDefaultsSection>> = derived {
        getLive(scheme).map { group ->
            customNotificationContacts.getOrPut(group.groupId) { CustomNotificationContactSet(group.groupId) }
            NotificationDefaultsSection(group)
        }
    }

    val emailNotificationGroups: Property<List<EmailNotificationGroup>> = derived(ChatNotificationDefaultsVMEmailNotificationGroupsClosure(this))

    /** Sends the resets of contacts' settings, together those made while one is on its way; pairs of contact and channel. */
    private val resetNotificationProcessor = BatchActionProcessor<Pair<String, String>>(lifetime, 0, this) { batch ->
        workspace.apiVersionsVm.withApiFlag(M2.Flags.ChatGroupNotifications, ChatNotificationDefaultsVMResetNotificationProcessorClosure1x1(this, batch))
    }

    init {
        // Runs once, when the view model is created. The map it returns is not used here.
        launch { customNotificationContactCounts() }
    }

    /**
     * The number of contacts with settings of their own in each group, also shown in the groups' contact sets; null
     * when the server does not grant the group notifications.
     */
    suspend fun customNotificationContactCounts(): Map<String, Int>? =
        workspace.apiVersionsVm.ifApiFlagGranted(M2.Flags.ChatGroupNotifications, ChatNotificationDefaultsVMCustomNotificationContactCountsClosure1x1(this))

    /**
     * Makes [defaults] the member's defaults of the [section]'s group; what changed (the subscription to all threads,
     * the level) is reported once the server took it.
     */
    suspend fun updateNotificationDefaults(section: NotificationDefaultsSection, defaults: ChatGroupNotificationDefaults) {
        // Read before the change, so the events below compare the old defaults with the new ones.
        val previous = workspace.profileSettings.getProperty(section.group.notificationDefaultsSetting).value
        // When the server refuses, alterSetting throws, and none of the events below is reported.
        workspace.profileSettings.alterSetting(section.group.notificationDefaultsSetting, defaults)
        // A null subscribeToAllThreads means no choice was made, so it is never reported as a
        // change.
        if (defaults.subscribeToAllThreads != null && defaults.subscribeToAllThreads != previous.subscribeToAllThreads) {
            metrics.event(ChatsEvents.DefaultSubscriptionToAllThreadsEnabled, ChatNotificationDefaultsVMUpdateNotificationDefaultsClosure1x1(section, defaults))
        }
        if (defaults.level != previous.level) {
            // Every change of level sends both the muted and the enabled event.
            metrics.event(ChatsEvents.DefaultNotificationsMuted, ChatNotificationDefaultsVMUpdateNotificationDefaultsClosure1x2(section, defaults))
            metrics.event(ChatsEvents.DefaultNotificationsEnabled, ChatNotificationDefaultsVMUpdateNotificationDefaultsClosure1x3(section, defaults))
        }
    }

    /**
     * Turns the e-mails of the [section]'s group on or off (a group that sends e-mails).
     */
    suspend fun updateEmailSetting(section: NotificationDefaultsSection, emailsEnabled: Boolean) {
        // The !! throws NullPointerException for a group that has no e-mail setting.
        workspace.profileSettings.alterSetting(section.group.enableEmailNotificationSetting!!, emailsEnabled)
        // Reported on every call, even when the value did not change, because no previous value is
        // read.
        metrics.event(ChatsEvents.DefaultNotificationsEnabled, ChatNotificationDefaultsVMUpdateEmailSettingClosure1x1(section, emailsEnabled))
    }

    /**
     * Puts the notification settings of [contact]'s channel back to the defaults of the [section]'s group: the contact
     * leaves the group's list at once and the reset goes to the chat service.
     */
    fun resetNotificationSettings(section: NotificationDefaultsSection, contact: ChatContactRecord) {
        // A contact with no channel cannot be reset. Nothing happens then, not even a metric.
        val channelId = contact.channelId ?: return
        val set = customNotificationContacts.getValue(section.group.groupId)
        // The contact leaves the list and the count drops before the reset is even queued, so the
        // screen updates at once.
        set.removedContacts.value += contact.id
        set.customNotificationContactCount.value -= 1
        // process is not suspending, so this returns at once and the pair is sent later.
        resetNotificationProcessor.process(contact.id to channelId)
        metrics.event(ChatsEvents.NotificationSettingsReset, ChatNotificationDefaultsVMResetNotificationSettingsClosure1x1(section, contact))
    }

    companion object {
        /**
         * The view model of the chat's notification scheme, built once the scheme has loaded; it lives in [vmCtx].
         */
        fun viewModelAsync(
            vmCtx: VMCtx,
            workspace: Workspace,
            metrics: Metrics,
            initialExpandedSection: Property<String?>,
        ): Deferred<ChatNotificationDefaultsVM> =
            vmCtx.async { ChatNotificationDefaultsVMCompanionViewModelAsyncClosure(workspace, vmCtx, metrics, initialExpandedSection)(this) }
    }
}
