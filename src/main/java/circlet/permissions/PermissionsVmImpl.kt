/*
 * Holds three groups of rights as observable properties, each with a ready flag: a flat set of
 * strings and two maps from string keys to string sets. On construction, one coroutine on the Ui
 * dispatcher, bounded by the lifetime, restores each group from persistent storage. It then
 * subscribes to three durable flux sources built from the client, passing each emitted value to a
 * handler built with this instance. isExistingPermission uses only the organization settings' list
 * of all rights and reads none of these groups.
 */
package circlet.permissions

import circlet.platform.client.KCircletClient
import circlet.platform.client.durableInitializedFluxSource
import circlet.platform.client.persistence
import circlet.workspaces.OrgSettingsVm
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.delay
import libraries.coroutines.extra.launch
import libraries.klogging.isShutdownInProgress
import runtime.Ui
import runtime.json.asArray
import runtime.json.mapArray
import runtime.persistence.Persistence
import runtime.reactive.LoadingValue
import runtime.reactive.MutableProperty
import runtime.reactive.XTrackable
import runtime.reactive.launchForEach
import runtime.reactive.mutableProperty
import java.util.concurrent.CancellationException

/**
 * Each key names one stored JSON array, which the init block parses into the matching rights
 * property.
 */
private const val USER_RIGHTS_KEY = "userRights"

private const val TEAM_RIGHTS_KEY = "teamRights"

private const val PROFILE_RIGHTS_KEY = "profileRights"

class PermissionsVmImpl(
    override val lifetime: Lifetime,
    override val meId: String,
    client: KCircletClient,
    private val orgSettings: OrgSettingsVm?
) : Lifetimed, PermissionsVm {
    override val storage: Persistence =
        client.persistence("PermissionsVM", FeatureFlagsVmPersistenceKey)

    /**
     * Each ready flag starts false and turns true only after its stored entry is found and parsed;
     * a null result from getJson leaves the flag false and the property empty.
     */
    override val userRightsReady: MutableProperty<Boolean> = mutableProperty(false)

    override val teamRightsReady: MutableProperty<Boolean> = mutableProperty(false)

    override val profileRightsReady: MutableProperty<Boolean> = mutableProperty(false)

    override val state: MutableProperty<Int> = mutableProperty(0)

    override val userRights: MutableProperty<Set<String>> = mutableProperty(emptySet())

    override val teamRights: MutableProperty<Map<String, Set<String>>> = mutableProperty(emptyMap())

    override val profileRights: MutableProperty<Map<String, Set<String>>> = mutableProperty(emptyMap())

    init {
        launch(lifetime, Ui) {
            try {
                storage.getJson(USER_RIGHTS_KEY)?.let {
                    userRights.value = it.asArray().mapArray(PermissionsVmImplClosure1x1x1x1).toSet()
                    userRightsReady.value = true
                }
            } catch (th: Throwable) {
                // Cancellation and interruption are rethrown so that ending the lifetime stops the
                // coroutine; any other failure is only logged, and the next key is still tried.
                if (th is InterruptedException || th is CancellationException) throw th
                // Failures during shutdown are logged as warnings rather than errors.
                if (isShutdownInProgress()) log.warn(th) else log.error(th)
            }
            try {
                storage.getJson(TEAM_RIGHTS_KEY)?.let {
                    teamRights.value = it.asArray().mapArray(PermissionsVmImplClosure1x2x1x1).toMap()
                    teamRightsReady.value = true
                }
            } catch (th: Throwable) {
                if (th is InterruptedException || th is CancellationException) throw th
                if (isShutdownInProgress()) log.warn(th) else log.error(th)
            }
            try {
                storage.getJson(PROFILE_RIGHTS_KEY)?.let {
                    profileRights.value = it.asArray().mapArray(PermissionsVmImplClosure1x3x1x1).toMap()
                    profileRightsReady.value = true
                }
            } catch (th: Throwable) {
                if (th is InterruptedException || th is CancellationException) throw th
                if (isShutdownInProgress()) log.warn(th) else log.error(th)
            }
            // All rights were restored from storage
            if (profileRightsReady.value && userRightsReady.value && teamRightsReady.value) {
                // Subscribing waits five seconds only when every group came from storage; if any
                // group is missing, the subscriptions start at once.
                delay(5000)
            }

            // Each subscription runs within the lifetime on Ui and passes every value to a handler
            // that receives this instance.
            client.durableInitializedFluxSource(PermissionsVmImplClosure1x4(client))
                .launchForEach(lifetime, Ui) { PermissionsVmImplClosure1x5(this@PermissionsVmImpl).invoke(it) }

            client.durableInitializedFluxSource(PermissionsVmImplClosure1x6(client))
                .launchForEach(lifetime, Ui) { PermissionsVmImplClosure1x7(this@PermissionsVmImpl).invoke(it) }

            client.durableInitializedFluxSource(PermissionsVmImplClosure1x8(client))
                .launchForEach(lifetime, Ui) { PermissionsVmImplClosure1x9(this@PermissionsVmImpl).invoke(it) }
        }
    }

    override fun isExistingPermission(rightUniqueCode: String): XTrackable.() -> Boolean =
        PermissionsVmImplIsExistingPermissionInlinedLiveClosure({ _: PermissionsVmImpl ->
            val rightsLoaded = orgSettings?.allRights?.live as? LoadingValue.Loaded
            // With no org settings or no Loaded value the answer is false, and a Loaded null list
            // gives true; for example, a Loaded list {"A"} gives true for "A" and false for "B".
            if (rightsLoaded == null) false else rightsLoaded.value?.contains(rightUniqueCode) ?: true
        }, this)
}
