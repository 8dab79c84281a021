/*
 * Tracks which optional features are enabled for a workspace, as a reactive set plus a readiness
 * flag. At startup, if the server API supports optional features, it restores saved feature names
 * from local persistence and then subscribes to the optional-features arena records. If the API
 * does not support them, it marks itself ready with an empty set. Each change to the set triggers
 * a team-stats request once permissions have loaded and teams are viewable.
 */
package circlet.builtin

import circlet.client.api.OptionalFeaturesService
import circlet.client.api.apps.OptionalFeaturesArena
import circlet.client.api.impl.teamDirectory
import circlet.common.permissions.AppFeatureFlag
import circlet.common.permissions.OptionalFeature
import circlet.common.permissions.ViewTeams
import circlet.permissions.FeatureFlagsVm
import circlet.platform.api.ARecord
import circlet.platform.client.KCircletClient
import circlet.platform.client.persistence
import circlet.platform.client.recordsLive
import circlet.workspaces.ApiVersionsVm
import circlet.workspaces.Workspace

import java.util.concurrent.CancellationException

import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.delay
import libraries.coroutines.extra.launch
import libraries.klogging.KLoggers
import libraries.klogging.isShutdownInProgress

import runtime.json.asArray
import runtime.json.mapArray
import runtime.persistence.Persistence
import runtime.reactive.CellTracker
import runtime.reactive.SequentialLifetimes
import runtime.reactive.XTrackable
import runtime.reactive.awaitTrue
import runtime.reactive.mutableProperty
import runtime.ui

private val log = KLoggers.logger("OptionalFeaturesVMImpl")

class OptionalFeaturesVMImpl(
    override val lifetime: Lifetime,
    client: KCircletClient,
    private val featureFlagsVm: FeatureFlagsVm,
    private val apiVersionsVm: ApiVersionsVm,
    internal val workspace: Workspace
) : OptionalFeaturesVM, Lifetimed {
    override val storage: Persistence = client.persistence("OptionalFeaturesVM", OptionalFeaturesVMPersistenceKey)
    override val enabledOptionalFeatures = mutableProperty<Set<OptionalFeature>>(emptySet())
    // Set true here either when the API lacks the feature or once stored names are restored;
    // awaitFirstLoad suspends until it is true.
    override val enabledOptionalFeaturesReady = mutableProperty(false)

    init {
        launch(lifetime, ui) {
            if (apiVersionsVm.isFeatureEnabled(OptionalFeaturesService.Flags.OptionalFeatures)) {
                initVm(client)
            } else {
                enabledOptionalFeaturesReady.value = true
            }
        }

        // Runs on every value of the set, including the initial empty set, launching a fresh
        // coroutine each time.
        enabledOptionalFeatures.forEach(lifetime) {
            // load team stats once permissions are known and teams are visible
            launch(ui) {
                workspace.permissions.awaitFirstLoad(lifetime)
                // The permission is read untracked, so later permission changes do not rerun this
                // check.
                if (workspace.permissions.hasPermissionGlobally(ViewTeams).invoke(CellTracker.untrack)) {
                    client.api.teamDirectory().stats(null, null, null)
                }
            }
        }
    }

    private suspend fun initVm(client: KCircletClient) {
        try {
            val rawEnabled = storage.getJson("optionalFeatures")

            if (rawEnabled != null) {
                val featureNames = rawEnabled.asArray().mapArray(OptionalFeaturesVMImplInitVmClosure2x1x1)
                // Stored names with no matching OptionalFeature entry are silently dropped rather
                // than failing the load.
                val features = featureNames.mapNotNull { featureName ->
                    OptionalFeature.entries.firstOrNull { it.name == featureName }
                }
                enabledOptionalFeatures.value = features.toSet()
                enabledOptionalFeaturesReady.value = true
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown so the coroutine stops; any other failure is only logged,
            // leaving readiness unchanged and still going on to the arena load.
            if (t is InterruptedException || t is CancellationException) throw t
            if (isShutdownInProgress()) log.warn(t) else log.error(t)
        }

        // The 5000 ms pause happens only when cached features were restored, so the UI can use
        // them before the arena load; without a cache the arena loads immediately.
        if (enabledOptionalFeaturesReady.value) {
            delay(5000)
        }

        val arena = client.arena.lookupArena(OptionalFeaturesArena.prefix, true)
        arena.ensureFullyLoaded()

        val optionalRecords = arena.recordsLive<ARecord>(lifetime)
        val sequentialLifetimes = SequentialLifetimes(lifetime)
        optionalRecords.forEach(lifetime, OptionalFeaturesVMImplInitVmClosure3(this, sequentialLifetimes))
    }

    override suspend fun awaitFirstLoad(lifetime: Lifetime) {
        enabledOptionalFeaturesReady.awaitTrue(lifetime)
    }

    override fun isEnabled(feature: OptionalFeature): (XTrackable) -> Boolean {
        // A feature counts as enabled if it is in the set or if the OptionalFeatures app flag is
        // off, so an off flag enables every feature; both values are read live.
        val check: XTrackable.(OptionalFeaturesVMImpl) -> Boolean = {
            (feature in getLive(enabledOptionalFeatures)) || !getLive(featureFlagsVm.isEnabled(AppFeatureFlag.OptionalFeatures))
        }
        return OptionalFeaturesVMImplIsEnabledInlinedLiveClosure(check, this)
    }
}
