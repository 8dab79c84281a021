/*
 * Backs a form that creates a dev environment from a dev configuration, with an optional warmup, a
 * branch and a name. The configuration selector drives everything else: its selection feeds the
 * warmup selector through devConfId, and it also feeds the branch placeholder, the instance type
 * lookup and hot pool tracking. On start, preset parameters are applied before initEffects
 * subscribes, so the branch reset on configuration change does not wipe a preset branch. create()
 * reads the current values and sends a single request.
 */
package circlet.rd.spaceport.devenv

import circlet.client.api.ProfileIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.client.api.impl.sshKeys
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolve
import circlet.rd.api.RdHotPoolState
import circlet.rd.api.Rd_Workspace
import circlet.rd.api.impl.rdDevConfigurationsService
import circlet.rd.api.impl.rdDevEnvService
import circlet.rd.api.impl.rdInstanceTypesService
import circlet.rd.api.spaceport.RdCreateDevEnv
import circlet.rd.api.spaceport.RdDevConfiguration
import circlet.rd.api.spaceport.RdInstanceTypeDetailsDTO
import circlet.rd.api.spaceport.RdInstanceTypeIdentifier
import circlet.rd.spaceport.devconf.DevConfSelectorVmImpl
import circlet.rd.spaceport.devconf.branchPlaceholder
import circlet.rd.spaceport.devconf.repoConnection
import circlet.rd.vcs.repository
import circlet.rd.warmup.WarmupSelectorVm
import runtime.reactive.LoadingProperty
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.SequentialLifetimes
import runtime.reactive.VMBase
import runtime.reactive.VMCtx
import runtime.reactive.derived
import runtime.reactive.effect
import runtime.reactive.mutableProperty
import runtime.reactive.property.map

class CreateDevConfBasedDevEnvVm(
    ctx: VMCtx,
    project: ProjectIdentifier?,
    messages: CreateDevConfBasedDevEnvMessages,
    internal val client: KCircletClient,
    private val presetParams: NewDevPresetState? = null,
    private val updateLastPersistedState: ((NewDevEnvDialogPersistedState) -> Unit)? = null,
) : VMBase(ctx) {
    val devConfVm: DevConfSelectorVmImpl = DevConfSelectorVmImpl(ctx, project, client)
    private val devConfId: Property<String?> = map(devConfVm.selected, CreateDevConfBasedDevEnvVmDevConfIdClosure)
    val warmupVm: WarmupSelectorVm = WarmupSelectorVm(ctx, devConfId, client)
    /**
     * Uses the selected warmup's repository branch when there is one, and otherwise falls back to
     * a text built from the selected configuration, which may be null.
     */
    val branchPlaceholder: Property<String> =
        derived {
            val warmupBranch = getLive(warmupVm.selected)?.vcsData?.repository?.status?.branch
            val devConf = getLive(devConfVm.selected)
            if (warmupBranch != null) {
                messages.branch(warmupBranch)
            } else {
                branchPlaceholder(messages, devConf)
            }
        }

    /**
     * Only NewDevEnvCreateParams seeds this directly; a persisted state's branch is set later in
     * applyLastPersistedState. An empty string means no branch.
     */
    val branch: MutableProperty<String> = mutableProperty(
        (presetParams as? NewDevEnvCreateParams)?.branch ?: ""
    )

    val envName: MutableProperty<String> = mutableProperty("")

    /**
     * Computed once for the current user's profile and true when that profile lists no SSH keys.
     */
    val userHasNoSshKeys: LoadingProperty<Boolean> = load {
        client.api.sshKeys().sshKeys(ProfileIdentifier.Me).isEmpty()
    }

    /**
     * Reloads on each selection change and yields null when nothing is selected or the
     * configuration has no instance type.
     */
    val defConfInstanceType: LoadingProperty<RdInstanceTypeDetailsDTO?> = load(devConfVm.selected) {
        it?.instanceType?.let { instanceType ->
            client.api.rdInstanceTypesService().find(RdInstanceTypeIdentifier.InstanceTypeId(instanceType.instanceTypeId))
        }
    }

    /**
     * Internal so that module code can write it, while callers only see the read-only
     * hotPoolState.
     */
    internal val _hotPoolState = mutableProperty<RdHotPoolState?>(null)
    val hotPoolState: Property<RdHotPoolState?> = _hotPoolState

    init {
        launch {
            when (presetParams) {
                is NewDevEnvCreateParams -> applyNewEnvParams(presetParams)
                is NewDevEnvDialogPersistedState -> applyLastPersistedState(presetParams)
                else -> {
                }
            }
            // Must come after the presets, or setting the preset configuration would fire the
            // change handler and clear the branch.
            initEffects()
        }
    }

    private fun initEffects() {
        // A different dev configuration invalidates the entered branch
        devConfVm.selected.changes.forEach(lifetime) { branch.value = "" }
        generateEnvName()
        trackAndUpdateLastState()
        trackHotPoolState()
    }

    private fun trackHotPoolState() {
        val devConfLifetime = SequentialLifetimes(lifetime)
        load(devConfId, CreateDevConfBasedDevEnvVmTrackHotPoolStateClosure(devConfLifetime, this))
    }


    private fun trackAndUpdateLastState() {
        // Without a callback nothing is persisted.
        val updateLastState = updateLastPersistedState ?: return
        effect {
            // The effect reruns whenever the selection or the branch changes. For example, typing
            // "main" saves the current configuration id together with "main".
            val id = getLive(devConfVm.selected)?.id ?: return@effect
            updateLastState.invoke(NewDevEnvDialogPersistedState(id, getLive(branch)))
        }
    }

    private suspend fun applyLastPersistedState(lastState: NewDevEnvDialogPersistedState) {
        // If the stored configuration is no longer available, the selection is left unchanged, but
        // the branch is still restored.
        val initialDevConf = findInitialDevConf(lastState.devConfig)
        initialDevConf?.let { devConfVm.selected.value = it }
        branch.value = lastState.branch
    }


    private suspend fun applyNewEnvParams(params: NewDevEnvCreateParams) {
        // Picks the first configuration whose repository SSH URL appears in params.repoUrls. If
        // none matches, only the branch is applied.
        val devConfigs = client.api.rdDevConfigurationsService().availableConfigurations().data.map { it.resolve() }
        devConfigs.find {
            val connection = it.repoConnection.connection.resolve()
            connection.sshUrl in params.repoUrls
        }?.let {
            devConfVm.selected.value = it
        }
        branch.value = params.branch
    }

    private suspend fun findInitialDevConf(initialDevConfigId: String?): RdDevConfiguration? {
        // Matches on the id of the unresolved entries and resolves only the match.
        return client.api.rdDevConfigurationsService().availableConfigurations().data
            .firstOrNull { it.id == initialDevConfigId }?.resolve()
    }

    suspend fun create() : Ref<Rd_Workspace> {
        // Throws if no configuration is selected, so callers must ensure one is.
        val devConf = devConfVm.selected.value!!
        val createRequest = RdCreateDevEnv.DevConfBased(
            devConf.id,
            envName.value.trim(),
            branch.value.takeIf { it.isNotEmpty() },
            warmupVm.selected.value?.id
        )
        return client.api.rdDevEnvService().create(createRequest)
    }

    private fun generateEnvName() {
        launch {
            val before = envName.value
            // A failed or null generation leaves the field untouched.
            val randomName = runCatching { client.api.rdDevEnvService().generateEnvironmentName() }.getOrNull() ?: return@launch
            // Keep a name the user has typed in the meantime
            if (envName.value == before) {
                envName.value = randomName
            }
        }
    }
}
