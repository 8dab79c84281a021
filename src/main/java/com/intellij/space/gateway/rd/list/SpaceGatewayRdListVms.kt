package com.intellij.space.gateway.rd.list

import circlet.platform.api.ANow
import circlet.platform.api.KDateTime
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.getADateTime
import circlet.platform.api.Ref
import circlet.platform.client.resolve
import circlet.rd.api.RdWorkspaceState
import circlet.rd.api.Rd_Workspace
import circlet.rd.api.impl.rdDevEnvService
import circlet.workspaces.Workspace
import com.intellij.ide.BrowserUtil
import com.intellij.openapi.diagnostic.logger
import com.intellij.space.gateway.AbstractSpaceGatewayContext
import com.intellij.space.gateway.launchOnUi
import javax.swing.JComponent
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.nested
import runtime.reactive.LoadingValue
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.mutableProperty

private val LOG = logger<SpaceGatewayRdListVm>()

/**
 * The pause between fetches, after both successful and failed attempts.
 */
private val LIST_REFRESH_INTERVAL = 5.seconds

/**
 * Where the dev environment screens show what they open, for example the create form.
 */
class SpaceGatewayRdManagingUiContext(val showCustomComponent: (JComponent) -> Unit)

/**
 * The record a dev environment reference points to, as the client knows it now.
 */
val Ref<Rd_Workspace>.value: Rd_Workspace get() = resolve()

/**
 * The user's personal dev environments on the server, fetched now and again while the lifetime lives.
 */
class SpaceGatewayRdListVm(override val lifetime: Lifetime, private val context: AbstractSpaceGatewayContext, val space: Workspace) : Lifetimed {
  private val _devEnvVms: MutableProperty<List<SpaceGatewayDevEnvComponentVm>> = mutableProperty(emptyList())
  val devEnvVms: Property<List<SpaceGatewayDevEnvComponentVm>> get() = _devEnvVms

  private val _isLoading: MutableProperty<Boolean> = mutableProperty(true)
  val isLoading: Property<Boolean> get() = _isLoading

  private val _isEmpty: MutableProperty<Boolean> = mutableProperty(true)
  val isEmpty: Property<Boolean> get() = _isEmpty

  private val _rdReleased: MutableProperty<LoadingValue<Boolean>> = mutableProperty(LoadingValue.Loading)
  val rdReleased: Property<LoadingValue<Boolean>> get() = _rdReleased

  /**
   * One lifetime per dev environment, keyed by its ref. Ending it ends that row's view model.
   */
  private val vmLifetimes = HashMap<Ref<Rd_Workspace>, LifetimeSource>()

  init {
    // Polls until the coroutine is cancelled. A failed fetch is logged and retried after the same
    // interval.
    launchOnUi {
      while (true) {
        try {
          update(space.client.api.rdDevEnvService().getPersonalDevEnvironments().data)
          // Set only after a successful fetch and never set to false here, so failures alone leave
          // it Loading.
          _rdReleased.value = LoadingValue.Loaded(true)
        }
        catch (e: Exception) {
          // Cancellation has to propagate, or the loop would swallow it and keep polling.
          if (e is kotlinx.coroutines.CancellationException) throw e
          LOG.warn("Cannot load dev environments", e)
        }
        // Cleared after the first attempt, whether it succeeded or not, so a failing server does
        // not leave the screen loading forever.
        _isLoading.value = false
        delay(LIST_REFRESH_INTERVAL)
      }
    }
  }

  /**
   * Keeps the view models of dev environments still there (refreshed with the records just fetched),
   * makes ones for new dev environments and ends those of the gone ones.
   */
  private fun update(devEnvs: List<Ref<Rd_Workspace>>) {
    // Old view models are matched by ref equality. A dev environment kept across fetches keeps its
    // view model and lifetime, and only its record changes.
    val existing = _devEnvVms.value.associateBy { it.devEnv }
    (existing.keys - devEnvs.toSet()).forEach { vmLifetimes.remove(it)?.terminate() }
    _devEnvVms.value = devEnvs.map { ref ->
      existing[ref]?.also { it.refresh(ref) } ?: run {
        // Nested in the list's lifetime, so it also ends when the list does.
        val vmLifetime = lifetime.nested().also { vmLifetimes[ref] = it }
        SpaceGatewayDevEnvComponentVm(vmLifetime, context, space, ref)
      }
    }
    _isEmpty.value = devEnvs.isEmpty()
  }
}

/**
 * One dev environment of the list: its state, when it changed, and its connection.
 */
class SpaceGatewayDevEnvComponentVm(
  override val lifetime: Lifetime,
  private val context: AbstractSpaceGatewayContext,
  private val space: Workspace,
  devEnv: Ref<Rd_Workspace>,
) : Lifetimed {
  /**
   * The dev environment as last fetched: a ref resolves to the record of the reply that brought it.
   */
  var devEnv: Ref<Rd_Workspace> = devEnv
    private set

  /**
   * Shared with connectVm, which sees each refreshed record through this property.
   */
  private val rdWorkspace: MutableProperty<Rd_Workspace> = mutableProperty(devEnv.value)

  private val _state: MutableProperty<RdWorkspaceState> = mutableProperty(rdWorkspace.value.state)
  val state: Property<RdWorkspaceState> get() = _state

  /**
   * Computed here for the first record and again on every refresh.
   */
  private val _errorState: MutableProperty<RdWorkspaceState?> = mutableProperty(errorOf(rdWorkspace.value.state))

  /**
   * The state when it is an error, else null.
   */
  val errorState: Property<RdWorkspaceState?> get() = _errorState

  private val _updated: MutableProperty<KotlinXDateTime> = mutableProperty(timeOf(rdWorkspace.value.updated))

  /**
   * When the dev environment last changed.
   */
  val updated: Property<KotlinXDateTime> get() = _updated

  val connectVm = SpaceGatewayRdListConnectVm(lifetime, space, rdWorkspace)

  val name: Property<String> get() = connectVm.name

  /**
   * Takes the record of [ref], the dev environment as fetched now.
   */
  fun refresh(ref: Ref<Rd_Workspace>) {
    // devEnv is replaced first, so grouping and repository names read through devEnv see the new
    // record.
    devEnv = ref
    val record = ref.value
    rdWorkspace.value = record
    _state.value = record.state
    _errorState.value = errorOf(record.state)
    _updated.value = timeOf(record.updated)
  }

  fun openInWeb() {
    val record = rdWorkspace.value
    val project = record.project.resolve()
    // A trailing slash of the server is dropped and the project key is lowercased. A key "ABC"
    // gives the path /p/abc/environments/ followed by the record number.
    BrowserUtil.browse("${space.server.trimEnd('/')}/p/${project.key.key.lowercase()}/environments/${record.number}")
  }

  /**
   * A time that cannot be read falls back to now.
   */
  private fun timeOf(time: KDateTime): KotlinXDateTime = time.getADateTime() ?: ANow

  /**
   * Only these three states count as errors; every other state gives null.
   */
  private fun errorOf(state: RdWorkspaceState): RdWorkspaceState? =
    state.takeIf { it == RdWorkspaceState.Failed || it == RdWorkspaceState.FailedToStart || it == RdWorkspaceState.Unhealthy }
}

/**
 * The dev environments of one repository.
 */
class SpaceGatewayRdRepositoryDevEnvsVm(
  override val lifetime: Lifetime,
  val workspaceVms: List<SpaceGatewayDevEnvComponentVm>,
) : Lifetimed {
  /**
   * New view models of [devEnvs], holding their records as they are now.
   */
  constructor(lifetime: Lifetime, context: AbstractSpaceGatewayContext, space: Workspace, devEnvs: List<Ref<Rd_Workspace>>) :
    this(lifetime, devEnvs.map { SpaceGatewayDevEnvComponentVm(lifetime, context, space, it) })

  /**
   * Taken from the first dev environment only; an empty group gets an empty name.
   */
  val repositoryName: String = workspaceVms.firstOrNull()?.devEnv?.value?.vcsData?.repoName.orEmpty()
}

/**
 * The user's dev environments grouped by repository.
 */
class PersonalWorkspacesInProjectVM(val space: Workspace) {
  /**
   * The list's own view models, so the rows follow the records that the list fetches.
   */
  fun group(lifetime: Lifetime, devEnvVms: List<SpaceGatewayDevEnvComponentVm>): List<SpaceGatewayRdRepositoryDevEnvsVm> =
    devEnvVms.groupBy { it.devEnv.value.vcsData.repoName }.values.map { vms -> SpaceGatewayRdRepositoryDevEnvsVm(lifetime, vms) }
}

/**
 * Which dev environments the list shows: those whose name holds [text] (case ignored), and the
 * stopped ones only if [showStopped].
 */
data class SpaceGatewayRdListFilter(val text: String = "", val showStopped: Boolean = true) {
  /**
   * The text is trimmed, and blank text matches every name. For example, " dev " matches
   * "My-Dev-Env". With showStopped off, only running states pass.
   */
  fun check(devEnv: Rd_Workspace): Boolean =
    devEnv.name.contains(text.trim(), ignoreCase = true) && (showStopped || devEnv.state.running)
}

/**
 * The list with its filter.
 */
class SpaceGatewayRdListWithFiltersVm(override val lifetime: Lifetime, context: AbstractSpaceGatewayContext, val space: Workspace) : Lifetimed {
  val rdListVm = SpaceGatewayRdListVm(lifetime, context, space)

  val personalWorkspacesVm = PersonalWorkspacesInProjectVM(space)

  val filter: MutableProperty<SpaceGatewayRdListFilter> = mutableProperty(SpaceGatewayRdListFilter())
}
