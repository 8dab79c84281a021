/*
 * Builds the Swing screen that manages a list of dev environments, and the flow that creates a new
 * one. create wraps a content component whose header comes from SpaceRdListContentComponentVm and
 * whose body is a loading panel. When loading finishes, the body shows either a not-released
 * message, an empty state or the filtered list, and it switches between the last two as isEmpty
 * changes. createNewEnv picks a creation form by context type and shows it through uiContext.
 * Ending the form's lifetime returns to the main connector screen. The list overload ends that
 * lifetime after the new environment shows up in the list or the wait times out.
 */
package com.intellij.space.gateway.rd.list

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.Ref
import circlet.rd.api.Rd_Workspace
import circlet.workspaces.Workspace

import com.intellij.space.gateway.AbstractSpaceGatewayContext
import com.intellij.space.gateway.SpaceGatewayContext
import com.intellij.space.gateway.rd.SpaceCreateDevEnvComponentFactory
import com.intellij.space.gateway.rd.SpaceCreateDevEnvVmImpl
import com.intellij.space.gateway.rd.SpaceGatewayRdContentComponentFactory
import com.intellij.space.gateway.rd.SpaceGatewayRdContentComponentVm
import com.intellij.space.gateway.rd.repository.SpaceProjectRepository
import com.intellij.space.gateway.spaceport.devEnv.createDevEnv.SpaceportCreateDevEnvComponentFactory
import com.intellij.space.gateway.spaceport.devEnv.createDevEnv.SpaceportCreateDevEnvVmImpl
import com.intellij.space.ui.panel.SpaceComponentWrapper
import com.intellij.space.utils.nestedDisposable
import com.intellij.ui.components.JBLoadingPanel
import com.intellij.util.concurrency.annotations.RequiresEdt

import java.awt.BorderLayout

import javax.swing.JComponent
import javax.swing.JPanel

import kotlinx.coroutines.TimeoutCancellationException

import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import libraries.coroutines.extra.nested

import net.miginfocom.layout.CC
import net.miginfocom.layout.LC
import net.miginfocom.swing.MigLayout

import runtime.Ui
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.awaitTrue
import runtime.reactive.derived
import runtime.reactive.forEach
import runtime.reactive.property
import runtime.reactive.property.map
import runtime.reactive.view

class SpaceGatewayRdManagingComponentFactory(context: AbstractSpaceGatewayContext) : AbstractSpaceGatewayContext by context {

  /**
   * Inner so that it can use the outer factory's bundle() and pass that factory to
   * CreateEnvHeaderAction.
   */
  inner class SpaceRdListContentComponentVm(
    override val lifetime: Lifetime,
    private val space: Workspace,
    rdListVm: SpaceGatewayRdListWithFiltersVm,
    val uiContext: SpaceGatewayRdManagingUiContext
  ) : SpaceGatewayRdContentComponentVm, Lifetimed {
    override val contentName: String = bundle().message("rd.list.header.text")

    /**
     * Read from the workspace on each access rather than cached; user takes the current value of
     * space.me.
     */
    override val serverUrl: String
      get() = space.server

    override val user: TD_MemberProfile
      get() = space.me.value

    override val showServer: Boolean = false
    /**
     * Recomputed whenever either flag changes: for example isLoading=false and isEmpty=false
     * yields the "new" action, while isLoading=true yields null.
     */
    override val additionalHeaderAction: Property<SpaceGatewayRdContentComponentVm.HeaderAction?> =
      map(rdListVm.rdListVm.isLoading, rdListVm.rdListVm.isEmpty) { isLoading, isEmpty ->
        // the empty state offers its own way to create an environment
        if (isLoading || isEmpty) null
        else SpaceGatewayRdContentComponentVm.HeaderAction(
          bundle().message("rd.list.header.new.action"),
          CreateEnvHeaderAction(this@SpaceGatewayRdManagingComponentFactory, rdListVm, this@SpaceRdListContentComponentVm)
        )
      }

    /**
     * Always true, because the list's own loading state is shown by the loading panel in the body
     * instead.
     */
    override val isLoaded: Property<Boolean> = property(true)
  }

  fun create(
    lt: Lifetime,
    rdListVm: SpaceGatewayRdListWithFiltersVm,
    uiContext: SpaceGatewayRdManagingUiContext
  ): JComponent {
    val contentComponent = createContentComponent(lt, rdListVm, uiContext)

    // Zero gaps and insets with fill, plus grow and push on the child, let the content take the
    // whole panel.
    return JPanel(null).apply {
      isOpaque = false
      layout = MigLayout(LC().gridGap("0", "0").insets("0", "0", "0", "0").fill())
      add(contentComponent, CC().grow().push())
    }
  }

  private fun createContentComponent(
    lt: Lifetime,
    rdListVm: SpaceGatewayRdListWithFiltersVm,
    uiContext: SpaceGatewayRdManagingUiContext,
  ): JComponent {
    // The trailing lambda supplies the body that is placed under the header built from the view
    // model.
    return SpaceGatewayRdContentComponentFactory(context).create(
      lt,
      SpaceRdListContentComponentVm(lt, rdListVm.space, rdListVm, uiContext)
    ) {
      createDevEnvListWithLoadingState(lifetime, rdListVm, uiContext)
    }
  }

  private fun createDevEnvListWithLoadingState(
    lt: Lifetime,
    rdListWithFiltersVm: SpaceGatewayRdListWithFiltersVm,
    uiContext: SpaceGatewayRdManagingUiContext,
  ): JComponent {
    // Tied to lt through a nested disposable, so the panel is disposed when lt ends.
    val contentPanel = object : JBLoadingPanel(BorderLayout(), lt.nestedDisposable()) {}
    // Runs for each isLoading value; the list is attached and the spinner stopped only once
    // loading becomes false.
    lt.forEach(rdListWithFiltersVm.rdListVm.isLoading) { devEnvsLoading ->
      if (!devEnvsLoading) {
        contentPanel.add(createDevEnvListWithEmptyState(lifetime, rdListWithFiltersVm, uiContext), BorderLayout.CENTER)
        contentPanel.stopLoading()
      }
      // Done on every value so that Swing lays out and paints the newly added child.
      contentPanel.revalidate()
      contentPanel.repaint()
    }

    return contentPanel
  }

  private fun createDevEnvListWithEmptyState(
    lt: Lifetime,
    rdListWithFiltersVm: SpaceGatewayRdListWithFiltersVm,
    uiContext: SpaceGatewayRdManagingUiContext
  ): JComponent {
    // The safe cast gives null unless rdReleased is already Loaded, so a pending value falls
    // through to the list. It is read once, when the body is built, and is not observed
    // afterwards.
    val loadingValue = rdListWithFiltersVm.rdListVm.rdReleased.value as? LoadingValue.Loaded<Boolean>
    if (loadingValue?.value == false) {
      return SpaceGatewayRdListEmptyComponentFactory(context).createRdNotReleasedComponent(lt)
    }
    val contentPanel = SpaceComponentWrapper()
    // Each change of isEmpty builds a new component with its own contentLifetime and replaces the
    // wrapper's content.
    rdListWithFiltersVm.rdListVm.isEmpty.view(lt) { contentLifetime, empty ->
      val component: JComponent =
        if (empty) SpaceGatewayRdListEmptyComponentFactory(context).createEmptyComponent(contentLifetime, rdListWithFiltersVm.rdListVm, uiContext)
        else SpaceGatewayRdListWithFilterFactory(context).create(contentLifetime, rdListWithFiltersVm, uiContext)
      contentPanel.setContent(component)
    }
    return contentPanel
  }

  @RequiresEdt
  fun createNewEnv(lt: Lifetime, onFinish: (Ref<Rd_Workspace>?) -> Unit, uiContext: SpaceGatewayRdManagingUiContext, initialState: SpaceProjectRepository? = null) {
    // A SpaceGatewayContext gets the Space form, which receives initialState; any other context
    // gets the Spaceport form, and initialState is not passed to it.
    val component = when (context) {
      is SpaceGatewayContext -> {
        // The !! throws if no workspace is loaded; the same holds in the other branch.
        val rdWorkspaceVm = SpaceCreateDevEnvVmImpl(lt, workspaceComponent().workspace.value!!, initialState)
        val componentFactory = SpaceCreateDevEnvComponentFactory(lt, onFinish, context, rdWorkspaceVm)

        componentFactory.createComponent()
      }
      else -> {
        val rdWorkspaceVm = SpaceportCreateDevEnvVmImpl(lt, workspaceComponent().workspace.value!!)
        val componentVm = SpaceportCreateDevEnvComponentFactory(lt, onFinish, context, rdWorkspaceVm)

        componentVm.createComponent()
      }
    }

    // the form stands in the place of the connector's main screen until its lifetime ends
    lt.add { navigation.showMainGatewayConnectorScreen() }
    uiContext.showCustomComponent.invoke(component)
  }

  @RequiresEdt
  fun createNewEnv(rdListVm: SpaceGatewayRdListVm, uiContext: SpaceGatewayRdManagingUiContext, initialState: SpaceProjectRepository? = null) {
    // Nested in the workspace lifetime, so it also ends when the workspace does. Ending it fires
    // the main-screen callback registered in the other overload.
    val dialogLifetime = workspaceComponent().workspace.value!!.lifetime.nested()
    // onFinish receives the created environment's Ref, or null when nothing was created.
    createNewEnv(dialogLifetime, { devEnv ->
      launch(dialogLifetime, Ui) {
        // Waiting first keeps the creation component alive until the new environment is in the
        // list, and only then terminates its lifetime; a cancelled form (no environment) ends at once.
        if (devEnv != null) awaitForRdWorkspaceVmInList(dialogLifetime, rdListVm, devEnv)
        dialogLifetime.terminate()
      }
    }, uiContext, initialState)
  }

  private suspend fun awaitForRdWorkspaceVmInList(lt: Lifetime, rdListVm: SpaceGatewayRdListVm, devEnv: Ref<Rd_Workspace>): SpaceGatewayDevEnvComponentVm? {
    // Keeps the live list of environment view models observable under lt while the wait runs.
    val devEnvVms = lt.derived { rdListVm.devEnvVms.live }
    var vm: SpaceGatewayDevEnvComponentVm? = null
    // waits up to 10 seconds for the new environment to appear in the list
    try {
      // The predicate records the match in vm as a side effect. For example, if the list holds A
      // and B and devEnv is B, vm becomes B's view model and the wait ends.
      devEnvVms.awaitTrue(lt, 10000L) { vms ->
        vm = vms.firstOrNull { it.devEnv == devEnv }
        vm != null
      }
    }
    catch (e: TimeoutCancellationException) {
      // not listed in time: null, and the form still closes
    }
    // This is the matched view model, or null when the wait timed out.
    return vm
  }
}
