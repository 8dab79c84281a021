package circlet.permissions

import circlet.client.api.MyFeatureFlag
import circlet.client.api.impl.parse_List_MyFeatureFlag
import circlet.permissions.FeatureFlagsVm.Origin
import circlet.permissions.FeatureFlagsVm.State
import circlet.platform.client.KCircletClient
import circlet.platform.client.persistence
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import libraries.klogging.isShutdownInProgress
import runtime.featureFlags.FeatureFlag
import runtime.json.asArray
import runtime.json.jsonArrayNode
import runtime.json.jsonObjectNode
import runtime.json.mapArray
import runtime.persistence.Persistence
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.awaitTrue
import runtime.reactive.map
import runtime.reactive.mutableProperty
import runtime.ui
import java.util.concurrent.CancellationException

private const val ENABLED_FLAGS_KEY = "enabledFeatureFlags"

/**
 * The feature flags enabled for the signed-in member. Flags stored by an earlier session serve at
 * once; the server's then replace them and are stored for the next start.
 */
class FeatureFlagsVmImpl(
    override val lifetime: Lifetime,
    private val client: KCircletClient,
) : FeatureFlagsVm, Lifetimed {
    private val storage: Persistence = client.persistence("FeatureFlagsVM", FeatureFlagsVmPersistenceKey)

    /**
     * Starts empty, so every isEnabled property reads false until stored or server flags arrive.
     */
    override val state: MutableProperty<State> = mutableProperty(State(Origin.PERSISTENCE, emptyList()))

    /** Set once flags have come from storage or from the server. */
    override val hasFeatureFlags: MutableProperty<Boolean> = mutableProperty(false)

    override val enabledFeatureFlags: Property<List<String>> = state.map { it.flags }

    /** One property per flag name, so callers asking twice share it. */
    private val byName = mutableMapOf<String, Property<Boolean>>()

    init {
        launch(lifetime, ui) {
            try {
                storage.getJson(ENABLED_FLAGS_KEY)?.let {
                    // Each stored element is read as a string; a non-string element throws, which
                    // is logged below and leaves the empty state.
                    state.value = State(Origin.PERSISTENCE, it.asArray().mapArray(PermissionsVmImplClosure1x1x1x1))
                    hasFeatureFlags.value = true
                }
            } catch (th: Throwable) {
                // Cancellation is rethrown so the end of the lifetime stops the coroutine instead
                // of being logged.
                if (th is InterruptedException || th is CancellationException) throw th
                // During shutdown a failure is logged as a warning rather than an error.
                if (isShutdownInProgress()) log.warn(th) else log.error(th)
            }
            try {
                forceSync()
            } catch (th: Throwable) {
                // The stored flags, if any, stay in force.
                if (th is InterruptedException || th is CancellationException) throw th
                if (isShutdownInProgress()) log.warn(th) else log.error(th)
            }
        }
    }

    override suspend fun awaitFirstLoad(lifetime: Lifetime) {
        // Returns at once if flags were already loaded from either source.
        hasFeatureFlags.awaitTrue(lifetime)
    }

    override suspend fun forceSync() {
        // Only the names of enabled flags are kept; isEnabled compares against these names.
        val flags = loadMyFeatureFlags(client).filter { it.enabled }.map { it.flag.name }
        state.value = State(Origin.SERVER, flags)
        // The state is set before the write, so a failed write still leaves the server flags in
        // force.
        storage.putJson(ENABLED_FLAGS_KEY, jsonArrayNode { flags.forEach { push(it) } })
        hasFeatureFlags.value = true
    }

    override fun isEnabled(featureFlag: FeatureFlag): Property<Boolean> = isEnabled(featureFlag.name)

    override fun isEnabled(featureFlag: String): Property<Boolean> =
        byName.getOrPut(featureFlag) { enabledFeatureFlags.map { featureFlag in it } }
}

/**
 * The member's feature flags, each with its state, as the server gives them for the member whose
 * token the client sends.
 */
private suspend fun loadMyFeatureFlags(client: KCircletClient): List<MyFeatureFlag> =
    client.api.makeCallNotNull("FeatureFlags", "getMyFeatureFlags", jsonObjectNode { }, true) { json, context ->
        parse_List_MyFeatureFlag(json, context)
    }
