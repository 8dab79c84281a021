/*
 * Holds the state of the create-dev-environment form and fills it from the server in a chain.
 * Choosing a project loads its repositories, which picks a repository and loads its branches.
 * Picking a branch or IDE type loads the matching warm-up snapshots, and their devfiles become the
 * devfile choices. Every choice first clears what depends on it, and every asynchronous reply is
 * dropped if the inputs it was asked for are no longer selected, so a slow earlier load never
 * overwrites a newer one. IDE types, instance types and a suggested name load once at start.
 * createWorkspace turns the current choices into one request and reports Created or Error.
 */
package com.intellij.space.gateway.rd

import circlet.client.api.PR_Project
import circlet.client.api.ProjectKey
import circlet.client.api.TD_MemberProfile
import circlet.client.api.impl.projects
import circlet.platform.api.Ref
import circlet.platform.client.XPagedListOnFlux
import circlet.platform.client.resolve
import circlet.platform.client.xPagedListOnFlux
import circlet.rd.api.IdeType
import circlet.rd.api.RdCreateWorkspaceRequest
import circlet.rd.api.RdInstanceType
import circlet.rd.api.RdWarmupSnapshot
import circlet.rd.api.RdWorkspaceSource
import circlet.rd.api.UserEnvVariablesMapping
import circlet.rd.api.devconfig.UserParameterMapping
import circlet.rd.api.ide.versions.IdeVersionDetails
import circlet.rd.api.ide.versions.PreferredIdeVersion
import circlet.rd.api.ide.versions.SelectedIdeVersion
import circlet.rd.api.ide.versions.VerifiedPreferredIdeVersion
import circlet.rd.api.impl.rdDevEnvService
import circlet.rd.api.impl.rdWarmupDataService
import circlet.rd.api.impl.rdWorkspaceService
import circlet.workspaces.Workspace
import com.intellij.openapi.diagnostic.logger
import com.intellij.space.gateway.launchOnUi
import com.intellij.space.gateway.messages.SpaceGatewayBundle
import com.intellij.space.gateway.rd.branches.SpaceCreateRdBranchesVm
import com.intellij.space.gateway.rd.devfile.SpaceRdDevFile
import com.intellij.space.gateway.rd.devfile.SpaceRdDevFileVm
import com.intellij.space.gateway.rd.ide.SpaceCreateRdIdeVm
import com.intellij.space.gateway.rd.ide.SpaceCreateRdOtherIdeVersionsVm
import com.intellij.space.gateway.rd.repository.SpaceCreateRdRepositoriesVm
import com.intellij.space.gateway.rd.repository.SpaceProjectRepository
import com.intellij.space.gateway.rd.rider.SpaceCreateRdRiderProjectPathVm
import com.intellij.space.gateway.rd.variables.SpaceRdWorkspaceEnvironmentVariablesVm
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.RpcException
import runtime.reactive.LoadingValue
import runtime.reactive.MutableProperty
import runtime.reactive.getOrNull
import runtime.reactive.Property
import runtime.reactive.mutableProperty
import runtime.reactive.property

private val LOG = logger<SpaceCreateDevEnvVmImpl>()

/**
 * Page size for the paged project list.
 */
private const val PROJECTS_BATCH_SIZE = 50

/**
 * The create form's state (rd flavour), filled from the server step by step: the projects; the repositories of the
 * selected project (the one of [initialState] is picked when given); the branches of the selected repository; the
 * IDE types with their default versions; the warm-up snapshots of the repository, IDE and branch (their devfiles are
 * the devfiles offered); the instance types; and a name the server suggests. Each choice drops what depended on the
 * previous one and loads it anew.
 */
class SpaceCreateDevEnvVmImpl(
  override val lifetime: Lifetime,
  private val space: Workspace,
  private val initialState: SpaceProjectRepository?,
) : SpaceCreateDevEnvVm, Lifetimed {
  override val contentName: String = SpaceGatewayBundle.message("rd.list.header.new.action")
  override val serverUrl: String get() = space.server
  /**
   * Read on each access from the workspace's current user.
   */
  override val user: TD_MemberProfile get() = space.me.value
  private val _isLoaded: MutableProperty<Boolean> = mutableProperty(false)

  /**
   * Set once the instance types are there (or failed to load): the form lays out their buttons when it is built.
   */
  override val isLoaded: Property<Boolean> get() = _isLoaded

  private val options = SpaceRdCreateOptions(space.client.api)

  /**
   * Projects are fetched in pages of PROJECTS_BATCH_SIZE through projectsBatch, identified by id.
   */
  override val projects: XPagedListOnFlux<Ref<PR_Project>> =
    xPagedListOnFlux(space.client, PROJECTS_BATCH_SIZE, { it.id }, true) { space.client.api.projects().projectsBatch(it, null) }
  override val selectedProject: MutableProperty<Ref<PR_Project>?> = mutableProperty(null)

  override val repositoriesVm: RepositoriesVm = RepositoriesVm()
  override val branchesVm: BranchesVm = BranchesVm()
  override val ideVm: IdeVm = IdeVm()
  override val riderProjectPathVm: RiderProjectPathVm = RiderProjectPathVm()

  /**
   * Starts as an empty loaded list, so there are no snapshots until repository, branch and IDE
   * type are all picked.
   */
  private val _warmupSnapshots: MutableProperty<LoadingValue<List<RdWarmupSnapshot>>> = mutableProperty(LoadingValue.Loaded(emptyList()))
  override val warmupSnapshots: Property<LoadingValue<List<RdWarmupSnapshot>>> get() = _warmupSnapshots
  override val selectedWarmupSnapshot: MutableProperty<RdWarmupSnapshot?> = mutableProperty(null)

  /**
   * Starts as Loading; the init block replaces it with the result or the failure.
   */
  private val _instanceTypes: MutableProperty<LoadingValue<List<RdInstanceType>>> = mutableProperty(LoadingValue.Loading)
  override val instanceTypes: Property<LoadingValue<List<RdInstanceType>>> get() = _instanceTypes
  override val selectedInstanceType: MutableProperty<RdInstanceType?> = mutableProperty(null)

  override val nameVm: NameVm = NameVm()

  private val _devFileVm: MutableProperty<SpaceRdDevFileVm?> = mutableProperty(null)
  override val devFileVm: Property<SpaceRdDevFileVm?> get() = _devFileVm

  override val environmentVariables: SpaceRdWorkspaceEnvironmentVariablesVm = object : SpaceRdWorkspaceEnvironmentVariablesVm {
    override val variables: MutableProperty<Map<String, String>> = mutableProperty(emptyMap())
  }

  private val _isCreatingWorkspace: MutableProperty<Boolean> = mutableProperty(false)
  override val isCreatingWorkspace: Property<Boolean> get() = _isCreatingWorkspace

  /**
   * Starts true, since nothing is selected and the name is empty.
   */
  private val _creationDisabled: MutableProperty<Boolean> = mutableProperty(true)
  override val creationDisabled: Property<Boolean> get() = _creationDisabled

  init {
    // Dependent loads: a new project reloads repositories, and a new repository reloads branches.
    // Each load first clears the next selection, so one change runs down the whole chain.
    selectedProject.forEach(lifetime) { loadRepositories(it) }
    repositoriesVm.selectedRepository.forEach(lifetime) { loadBranches(it) }
    // An IDE type change shows the Rider path only for Rider types. It reloads versions, which
    // does nothing unless other versions are in use.
    ideVm.selectedIdeType.forEach(lifetime) { ideType ->
      riderProjectPathVm.isVisible.value = ideType?.ideType?.isRider() == true
      ideVm.reloadVersions()
    }
    // Snapshots depend on branch and IDE type. A repository change reaches this through
    // loadBranches clearing the branch.
    branchesVm.selectedBranch.forEach(lifetime) { loadWarmupSnapshots() }
    ideVm.selectedIdeType.forEach(lifetime) { loadWarmupSnapshots() }

    // A change to any of these recomputes whether creation is allowed.
    listOf<Property<Any?>>(selectedProject, repositoriesVm.selectedRepository, branchesVm.selectedBranch, ideVm.selectedIdeType, selectedInstanceType,
           nameVm.name, _isCreatingWorkspace).forEach { it.forEach(lifetime) { updateCreationDisabled() } }

    // the project of the initial state is picked once the projects list holds it
    if (initialState != null) {
      // Checked on every change of the list as pages arrive. Once any project is selected, by this
      // or by the user, it never changes it.
      projects.elements.forEach(lifetime) { elements ->
        if (selectedProject.value == null) {
          elements.firstOrNull { it.resolve().key.key == initialState.projectKey }?.let { selectedProject.value = it }
        }
      }
    }

    // The three startup loads run in separate coroutines and do not wait for each other.
    launchOnUi {
      ideVm.ideTypes.value = load("IDE types") {
        // Fetches the version list of every IDE type to compute its default, one call per type. A
        // failure in any call makes the whole list a Failure.
        options.ideTypes().map { IdeTypeDetails(it, defaultVersion(options.ideVersions(it.id))) }
      }
      // The first type, or null when the load failed or returned nothing.
      ideVm.selectedIdeType.value = ideVm.ideTypes.value.loadedOrEmpty().firstOrNull()
    }
    launchOnUi {
      // Keeps only types that are enabled and not marked inactive; an active value of null counts
      // as active.
      _instanceTypes.value = load("instance types") { options.instanceTypes().filter { it.enabled && it.active != false } }
      selectedInstanceType.value = _instanceTypes.value.loadedOrEmpty().firstOrNull()
      // Set after the list and the first selection, and also on failure. The form reads the
      // instance types once it sees this.
      _isLoaded.value = true
    }
    launchOnUi {
      nameVm.suggestName { space.client.api.rdDevEnvService().generateEnvironmentName() }
    }
  }

  /**
   * Clearing the repository first also clears the branch and snapshots through the subscriptions.
   */
  private fun loadRepositories(project: Ref<PR_Project>?) {
    repositoriesVm.selectedRepository.value = null
    if (project == null) {
      repositoriesVm.repositories.value = LoadingValue.Loaded(emptyList())
      return
    }
    repositoriesVm.repositories.value = LoadingValue.Loading
    launchOnUi {
      val key = project.resolve().key
      // Repositories without a name are dropped.
      val repositories = load("repositories") { options.repositories(key).mapNotNull { it.name }.map { SpaceProjectRepository(key.key, it) } }
      // A reply for a project that is no longer selected is discarded.
      if (selectedProject.value != project) return@launchOnUi
      repositoriesVm.repositories.value = repositories
      val loaded = repositories.loadedOrEmpty()
      // Prefers the repository equal to initialState, or else the first one; it is null when none
      // loaded.
      repositoriesVm.selectedRepository.value = loaded.firstOrNull { it == initialState } ?: loaded.firstOrNull()
    }
  }

  /**
   * Same pattern as loadRepositories, one level down.
   */
  private fun loadBranches(repository: SpaceProjectRepository?) {
    branchesVm.selectedBranch.value = null
    if (repository == null) {
      branchesVm.branches.value = LoadingValue.Loaded(emptyList())
      return
    }
    branchesVm.branches.value = LoadingValue.Loading
    launchOnUi {
      val branches = load("branches") { options.branches(ProjectKey(repository.projectKey), repository.repositoryName) }
      // Discards the reply if another repository has been selected since.
      if (repositoriesVm.selectedRepository.value != repository) return@launchOnUi
      branchesVm.branches.value = branches
      // Selects the first branch, or null on failure or an empty list.
      branchesVm.selectedBranch.value = branches.loadedOrEmpty().firstOrNull()
    }
  }

  /**
   * The warm-up snapshots of the selected repository and IDE type built on the selected branch; the devfiles they
   * were built from are the devfiles to choose from.
   */
  private fun loadWarmupSnapshots() {
    // Clears the snapshot and devfile choices first, so no choice made for an earlier combination
    // is sent.
    selectedWarmupSnapshot.value = null
    _devFileVm.value = null
    val repository = repositoriesVm.selectedRepository.value
    val branch = branchesVm.selectedBranch.value
    val ideType = ideVm.selectedIdeType.value?.ideType
    // Without repository, branch and IDE type, nothing is loaded and the list is empty.
    if (repository == null || branch == null || ideType == null) {
      _warmupSnapshots.value = LoadingValue.Loaded(emptyList())
      return
    }
    _warmupSnapshots.value = LoadingValue.Loading
    launchOnUi {
      val snapshots = load("warm-up snapshots") {
        @Suppress("DEPRECATION")
        space.client.api.rdWarmupDataService().getAvailableWarmupSnapshots(ProjectKey(repository.projectKey), repository.repositoryName, ideType.id)
          .filter { it.branch == branch }
      }
      // The reply is used only if all three inputs are still the ones it was asked for.
      val current = repositoriesVm.selectedRepository.value == repository && branchesVm.selectedBranch.value == branch &&
                    ideVm.selectedIdeType.value?.ideType == ideType
      if (!current) return@launchOnUi
      // Devfiles are the distinct non-null devfiles of the snapshots, in first-seen order. For
      // example, snapshots with devfiles a, null, a, b give [a, b]. With none, the devfile view
      // model stays null and the form hides its row.
      val devFiles = snapshots.loadedOrEmpty().mapNotNull { it.devfile }.distinct().map { SpaceRdDevFile(it) }
      _devFileVm.value = if (devFiles.isEmpty()) null else DevFileVm(devFiles)
      _warmupSnapshots.value = snapshots
    }
  }

  /**
   * Project, repository, branch, IDE type, instance type and a non-blank name are all required,
   * and no creation may be running. Devfile, snapshot, IDE version and variables are optional.
   */
  private fun updateCreationDisabled() {
    _creationDisabled.value = _isCreatingWorkspace.value || selectedProject.value == null || repositoriesVm.selectedRepository.value == null ||
                              branchesVm.selectedBranch.value == null || ideVm.selectedIdeType.value == null ||
                              selectedInstanceType.value == null || nameVm.name.value.isBlank()
  }

  /**
   * Throws IllegalArgumentException if a required choice is missing, a case the button's
   * creationDisabled binding keeps from being clicked.
   */
  override suspend fun createWorkspace(): SpaceCreateDevEnvVm.CreateWorkspaceResult {
    val repository = requireNotNull(repositoriesVm.selectedRepository.value) { "No repository selected" }
    val branch = requireNotNull(branchesVm.selectedBranch.value) { "No branch selected" }
    val ideType = requireNotNull(ideVm.selectedIdeType.value) { "No IDE selected" }
    val instanceType = requireNotNull(selectedInstanceType.value) { "No instance type selected" }
    val variables = environmentVariables.variables.value
    // Optional parts are left null when unset. A fixed IDE version is sent only while other
    // versions are in use, with the quality given by its name. An empty variables map sends no
    // mapping. The devfile path is sent only for a selected devfile. The project root is sent only
    // while the Rider row is visible and the trimmed path is not empty.
    val request = RdCreateWorkspaceRequest(
      ideTypeId = ideType.ideType.id,
      // without another version asked for, the server takes the IDE's default one (or the warm-up snapshot's)
      ideVersion = ideVm.selectedIdeVersion.value?.takeIf { ideVm.useOtherIdeVersionsVm.value != null }?.let {
        SelectedIdeVersion.Fixed(it.version, it.quality.name, it.build)
      },
      workspaceName = nameVm.name.value.trim(),
      // the head of the branch
      source = RdWorkspaceSource.Branch(branch, repository.repositoryName, branch),
      instanceTypeId = instanceType.id,
      paramsOverrides = null,
      warmupSnapshotId = selectedWarmupSnapshot.value?.id,
      // each variable gets the value of the user's parameter that the form names for it
      userEnvVariablesMapping = variables.takeIf { it.isNotEmpty() }?.let { mapping ->
        UserEnvVariablesMapping(mapping.map { (name, parameter) -> UserParameterMapping(parameter, name) }, emptyList())
      },
      devfilePath = _devFileVm.value?.selectedDevFile?.value?.path,
      projectRoot = riderProjectPathVm.projectPath.value.trim().takeIf { riderProjectPathVm.isVisible.value && it.isNotEmpty() },
      cloneMode = null,
      sshEnabled = null,
    )
    // Set only after the request is built, so a missing-choice failure leaves it false. It also
    // disables creation until finally resets it.
    _isCreatingWorkspace.value = true
    return try {
      val devEnv = space.client.api.rdWorkspaceService().createWorkspace(ProjectKey(repository.projectKey), request)
      SpaceCreateDevEnvVm.CreateWorkspaceResult.Created(devEnv)
    }
    catch (e: RpcException) {
      LOG.info("Cannot create dev environment", e)
      SpaceCreateDevEnvVm.CreateWorkspaceResult.Error(e)
    }
    finally {
      _isCreatingWorkspace.value = false
    }
  }

  class RepositoriesVm : SpaceCreateRdRepositoriesVm {
    override val repositories: MutableProperty<LoadingValue<List<SpaceProjectRepository>>> = mutableProperty(LoadingValue.Loaded(emptyList()))
    override val selectedRepository: MutableProperty<SpaceProjectRepository?> = mutableProperty(null)
  }

  class BranchesVm : SpaceCreateRdBranchesVm {
    override val branches: MutableProperty<LoadingValue<List<String>>> = mutableProperty(LoadingValue.Loaded(emptyList()))
    override val selectedBranch: MutableProperty<String?> = mutableProperty(null)
  }

  class RiderProjectPathVm : SpaceCreateRdRiderProjectPathVm {
    override val isVisible: MutableProperty<Boolean> = mutableProperty(false)
    override val projectPath: MutableProperty<String> = mutableProperty("")
  }

  /**
   * A new instance comes with each snapshot load. Nothing is preselected, so by default no
   * devfilePath is sent.
   */
  private class DevFileVm(devFiles: List<SpaceRdDevFile>) : SpaceRdDevFileVm {
    override val devFiles: Property<List<SpaceRdDevFile>> = property(devFiles)
    override val selectedDevFile: MutableProperty<SpaceRdDevFile?> = mutableProperty(null)
  }

  /**
   * The name typed by the user, or else the one the server suggests.
   */
  class NameVm : SpaceCreateRdNameVm {
    override val name: MutableProperty<String> = mutableProperty("")
    private val _isLoading: MutableProperty<Boolean> = mutableProperty(false)
    override val isLoading: Property<Boolean> get() = _isLoading

    /**
     * isLoading is true for the duration of the call.
     */
    internal suspend fun suggestName(suggest: suspend () -> String) {
      _isLoading.value = true
      try {
        val suggested = suggest()
        // The name is filled only if still empty when the reply arrives, so a name typed meanwhile
        // is kept. An RPC failure leaves the name as it is.
        if (name.value.isEmpty()) name.value = suggested
      }
      catch (e: RpcException) {
        LOG.info("No name suggested", e)
      }
      finally {
        _isLoading.value = false
      }
    }
  }

  /**
   * The IDE types with their default versions; the versions of the selected type are loaded once the user asks for
   * another version than the default one, and again on each other type.
   */
  inner class IdeVm : SpaceCreateRdIdeVm {
    /**
     * Starts as Loading until the init block's load finishes.
     */
    override val ideTypes: MutableProperty<LoadingValue<List<IdeTypeDetails>>> = mutableProperty(LoadingValue.Loading)
    override val selectedIdeType: MutableProperty<IdeTypeDetails?> = mutableProperty(null)
    override val useOtherIdeVersionsVm: MutableProperty<SpaceCreateRdOtherIdeVersionsVm?> = mutableProperty(null)
    override val selectedIdeVersion: MutableProperty<IdeVersionDetails?> = mutableProperty(null)

    /**
     * No IDE is suggested for a repository by the server here, so there is nothing to compare with.
     */
    override val suggestedIdeComparisonWithSelected: Property<String?> = property(null)

    /**
     * Does nothing when other versions are already in use.
     */
    override fun useOtherIdeVersions() {
      if (useOtherIdeVersionsVm.value != null) return
      useOtherIdeVersionsVm.value = SpaceCreateRdOtherIdeVersionsVm(null)
      reloadVersions()
    }

    /**
     * Always clears the chosen version. It loads only while other versions are in use and a type
     * is selected. Until the reply arrives, the other-versions view model holds no versions.
     */
    internal fun reloadVersions() {
      selectedIdeVersion.value = null
      if (useOtherIdeVersionsVm.value == null) return
      val ideType = selectedIdeType.value ?: return
      useOtherIdeVersionsVm.value = SpaceCreateRdOtherIdeVersionsVm(null)
      launchOnUi {
        val versions = load("IDE versions") { options.ideVersions(ideType.ideType.id) }.loadedOrEmpty()
        // Discards the reply if the type changed or other versions were turned off meanwhile.
        if (selectedIdeType.value != ideType || useOtherIdeVersionsVm.value == null) return@launchOnUi
        useOtherIdeVersionsVm.value = SpaceCreateRdOtherIdeVersionsVm(versions)
        // Preselects the type's default version when it is valid and present in the reply;
        // otherwise it takes the first listed version, or null.
        selectedIdeVersion.value = (ideType.defaultVersion as? VerifiedPreferredIdeVersion.Valid)?.resolved?.takeIf { it in versions }
                                   ?: versions.firstOrNull()
      }
    }
  }

  private companion object {
    /**
     * The newest version of the best quality: the first of the best quality in the list the server gives, newest
     * first.
     */
    fun defaultVersion(versions: List<IdeVersionDetails>): VerifiedPreferredIdeVersion {
      // maxByOrNull keeps the first of equal maxima, so this is the earliest entry of the highest
      // quality. For example, qualities [q1, q3, q3] with q3 highest pick the second entry. An
      // empty list gives MissingDefault.
      val best = versions.maxByOrNull { it.quality } ?: return VerifiedPreferredIdeVersion.MissingDefault
      return VerifiedPreferredIdeVersion.Valid(PreferredIdeVersion.LatestOfQuality(best.quality), best)
    }

    /**
     * A case-insensitive substring test on the backend short name.
     */
    fun IdeType.isRider(): Boolean = names.backendShortName.contains("Rider", ignoreCase = true)

    /**
     * Loading and Failure both give an empty list.
     */
    fun <T> LoadingValue<List<T>>.loadedOrEmpty(): List<T> = getOrNull().orEmpty()

    /**
     * The result of [block], or the failure that stopped it (logged).
     */
    suspend fun <T> load(what: String, block: suspend () -> T): LoadingValue<T> = try {
      LoadingValue.Loaded(block())
    }
    catch (e: Exception) {
      // Rethrown so a cancelled coroutine stops, instead of being stored as a Failure.
      if (e is kotlinx.coroutines.CancellationException) throw e
      LOG.warn("Cannot load $what", e)
      LoadingValue.Failure(e)
    }
  }
}
