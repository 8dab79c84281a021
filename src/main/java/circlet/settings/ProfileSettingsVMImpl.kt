package circlet.settings

import circlet.client.api.ProfileSetting
import circlet.client.api.ProfileSettingsArena
import circlet.client.api.Setting
import circlet.client.api.SettingField
import circlet.client.api.SettingGeneric
import circlet.client.api.Settings
import circlet.client.api.impl.jsonify_ProfileSetting
import circlet.client.api.impl.parse_ProfileSetting
import circlet.client.api.impl.settings
import circlet.platform.api.CallContextImpl
import circlet.platform.client.BatchArenaUpdate
import circlet.platform.client.KCircletClient
import circlet.platform.client.UpdateKind
import circlet.platform.client.persistence
import circlet.workspaces.Workspace
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import libraries.coroutines.extra.nested
import libraries.klogging.KLogging
import libraries.klogging.isShutdownInProgress
import runtime.Ui
import runtime.json.asArray
import runtime.json.elements
import runtime.json.jsonArrayNode
import runtime.reactive.MutableProperty
import runtime.reactive.ObservableMutableMap
import runtime.reactive.Property
import runtime.reactive.derived
import runtime.reactive.mutableProperty

/**
 * The member's profile settings: the records of the member's settings arena, shown from the client's persistence
 * until the arena has loaded, and the server's defaults for the settings the member has not set.
 */
class ProfileSettingsVMImpl(
    override val lifetime: Lifetime,
    val client: KCircletClient,
    private val workspace: Workspace,
) : ProfileSettingsVM, Lifetimed {
    /** The server's default of each setting, by selector. */
    val defaults: MutableProperty<Map<String, Setting>> = mutableProperty(emptyMap())

    /** The update of each setting that is on its way to the server, by selector; it ends when the update ends. */
    val updatesInProgress: MutableMap<String, LifetimeSource> = HashMap()

    /** The records to keep in the client's persistence, in the order they came. */
    val storeInPersistence: Channel<ProfileSetting> = Channel(Channel.UNLIMITED)

    /** The value shown for each setting, by selector; null shows the default. */
    private val values = HashMap<String, MutableProperty<Setting?>>()

    /** The property given for each setting, by selector. */
    private val properties = HashMap<String, Property<*>>()

    /** The records of the arena, by id. */
    private val records: ObservableMutableMap<String, ProfileSetting> = ObservableMutableMap.create(emptyMap())

    /**
     * Stored per member, so another member's settings on the same client stay apart.
     */
    private val storage = client.persistence("ProfileSettingsVM", workspace.meID)

    /** The records kept in [storage], by selector. */
    private val persisted = LinkedHashMap<String, ProfileSetting>()

    init {
        // Restoring comes before following the arena, so stored values show until the arena's
        // records replace them.
        launch(lifetime, Ui) {
            logged {
                restoreFromPersistence()
                initializeArena()
            }
        }
        // Records are written one at a time in arrival order, so an older record's write never
        // lands after a newer one's.
        launch(lifetime, Ui) {
            // A failing write is logged, and the loop goes on with the next record.
            for (setting in storeInPersistence) logged { persist(setting) }
        }
        // Separate from the first coroutine, so the defaults load while the arena is still
        // loading.
        launch(lifetime, Ui) {
            logged { updateSettingDefaults() }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getProperty(setting: SettingField<T>): Property<T> =
        properties.getOrPut(setting.selector) {
            val own = valueOf(setting.selector)
            // The member's value comes first, then the server's default. unpack falls back to the
            // field's own default when neither gives a value.
            derived { unpack(setting, getLive(own) ?: getLive(defaults)[setting.selector]) }
        } as Property<T>

    override suspend fun <T> alterSetting(setting: SettingField<T>, value: T) {
        val packed = setting.pack(value)
        // shown at once; rolled back if the server refuses it
        valueOf(setting.selector).value = packed
        val lt = lifetime.nested()
        // While this entry is present, store ignores arena records for the selector, so an older
        // record cannot overwrite the optimistic value.
        updatesInProgress[setting.selector] = lt
        // The finally removes the entry only if it is still this call's. A newer change of the
        // same setting may have replaced it by then.
        try {
            coroutineScope {
                ProfileSettingsVMImplGetMutablePropertyValueClosure1x1x2(null, lt, this@ProfileSettingsVMImpl, setting, packed, packed)(this)
            }
        } finally {
            // a refused update is thrown past the closure's own clean-up
            if (updatesInProgress[setting.selector] == lt) updatesInProgress.remove(setting.selector)
        }
    }

    /**
     * Shows the value of a record of the arena, unless the member's change of that setting is on its way.
     */
    fun store(setting: ProfileSetting) {
        // Records without a selector are skipped.
        val selector = setting.selector ?: return
        if (selector in updatesInProgress) return
        valueOf(selector).value = setting.setting
    }

    /**
     * Sends [packed] as the member's [setting]; when the server refuses it, the setting shows the arena's value again
     * (unless a later value replaced [optimistic] meanwhile) and [onError] gets the failure.
     */
    suspend fun updateOrRollbackOptimisticUpdate(
        setting: SettingField<*>,
        packed: SettingGeneric<*>,
        optimistic: Setting,
        onError: (Throwable) -> Unit = ProfileSettingsVMImplUpdateOrRollbackOptimisticUpdateClosure2,
    ) {
        try {
            client.api.settings().updateProfileSetting(setting.selector, packed)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            val shown = valueOf(setting.selector)
            // Identity check: a value shown by a later alterSetting is left in place.
            if (shown.value === optimistic) {
                // Falls back to the last arena record for the selector, or to null (the default)
                // when the arena has none. Persisted values are not consulted.
                shown.value = records.values.lastOrNull { it.selector == setting.selector }?.setting
            }
            onError(t)
        }
    }

    /**
     * Created on first ask and never removed, so each selector keeps one property for the view
     * model's lifetime.
     */
    private fun valueOf(selector: String): MutableProperty<Setting?> = values.getOrPut(selector) { mutableProperty(null) }

    /**
     * A null value, a value of another type, or a null inside it all give the field's default.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unpack(setting: SettingField<T>, value: Setting?): T =
        (value as? SettingGeneric<T>)?.value ?: setting.defaultValue.value

    /**
     * Follows the records of the member's settings arena: each new or changed record is shown and kept in the
     * persistence.
     */
    private suspend fun initializeArena() {
        // Subscribed before the arena is loaded, so the records of the first load also reach store
        // and persistence.
        records.batchChange.forEach(lifetime) { changes -> changes.forEach(ProfileSettingsVMImplInitializeArenaClosure1x1(this)) }
        val view = ProfileSettingsVMImplInitializeArenaInlinedBatchRecordsViewDefaultClosure(records, null)
        val arena = client.arena.lookupArena(ProfileSettingsArena.prefix, connect = false)
        // Each later update is applied in its own Ui coroutine.
        arena.batchUpdates.forEach(lifetime) { update -> launch(lifetime, Ui) { view(update) } }
        arena.ensureFullyLoaded()
        // Once fully loaded, every record is applied together as one LOADED update.
        view(BatchArenaUpdate(arena.allRecordsList<ProfileSetting>(), UpdateKind.LOADED))
    }

    private suspend fun updateSettingDefaults() {
        workspace.apiVersionsVm.withApiFlag(Settings.Flags.ProfileSettings, ProfileSettingsVMImplUpdateSettingDefaultsClosure4x1(this))
        logger.debug { "profile settings defaults: " + defaults.value.entries.joinToString(", ", transform = ProfileSettingsVMImplUpdateSettingDefaultsClosure3x2) }
    }

    private suspend fun restoreFromPersistence() {
        // Nothing stored yet: settings show defaults until the arena loads.
        val json = storage.getJson(PERSISTENCE_KEY) ?: return
        val context = CallContextImpl(client.registry, client.arena)
        for (item in json.asArray().elements()) {
            val setting = parse_ProfileSetting(item, context)
            setting.selector?.let { persisted[it] = setting }
            // the arena's records, once loaded, win over the stored ones
            if (records.values.none { it.selector == setting.selector }) store(setting)
        }
    }

    private suspend fun persist(setting: ProfileSetting) {
        val selector = setting.selector ?: return
        // Keyed by selector, so a newer record replaces the older one in place. For example,
        // stored [a, b] plus a new a gives [a', b].
        persisted[selector] = setting
        // The whole list is rewritten for every record.
        storage.putJson(PERSISTENCE_KEY, jsonArrayNode {
            persisted.values.forEach { push { jsonify_ProfileSetting(it, this, client.registry) } }
        })
    }

    private suspend fun logged(body: suspend () -> Unit) {
        try {
            body()
        } catch (t: Throwable) {
            // Cancellation and interruption pass through so the coroutine stops. Anything else is
            // logged and swallowed.
            if (t is InterruptedException || t is CancellationException) throw t
            if (isShutdownInProgress()) logger.warn(t) else logger.error(t)
        }
    }

    companion object : KLogging(ProfileSettingsVMImpl::class) {
        /**
         * Data already stored under this key is read back only while the key stays the same.
         */
        private const val PERSISTENCE_KEY = "settings"
    }
}
