/*
 * Builds the Swing form for creating a dev environment: a content area with rows for dev
 * configuration, environment name, branch and warmup snapshot, plus a bottom bar with a progress
 * label and Cancel and Create buttons. Every row and both status widgets are bound to `vm`, and
 * their subscriptions live as long as `lifetime`. The real form replaces `validatableForm` only
 * while `createComponent` builds the content, so that call must come before any Create click. A
 * valid click applies the form and launches creation; the result goes to `onFinish` or to an error
 * dialog, and Cancel calls `onFinish(null)`.
 */
package com.intellij.space.gateway.spaceport.devEnv.createDevEnv

import circlet.platform.api.Ref
import circlet.rd.api.Rd_Workspace
import com.intellij.ide.ui.laf.darcula.ui.DarculaButtonUI
import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.Messages
import com.intellij.space.gateway.AbstractSpaceGatewayContext
import com.intellij.space.gateway.messages.SpaceportGatewayBundle
import com.intellij.space.gateway.rd.SpaceGatewayRdContentComponentFactory
import com.intellij.space.gateway.rd.SpaceGatewayRdContentComponentVm
import com.intellij.space.gateway.rd.SpaceGatewayRdUiParams
import com.intellij.space.gateway.spaceport.devEnv.devConf.SpaceportDevConfSelectFactory
import com.intellij.space.gateway.spaceport.devEnv.environmentName.environmentNameSelector
import com.intellij.space.gateway.spaceport.devEnv.repo.branches.branchesSelector
import com.intellij.space.gateway.spaceport.devEnv.warmup.warmupSnapshot
import com.intellij.space.spaceport.components.SpaceportWorkspaceComponent
import com.intellij.space.ui.horizontalPanel
import com.intellij.space.ui.panel.spaceComponentWrapper
import com.intellij.space.utils.nestedDisposable
import com.intellij.ui.AnimatedIcon
import com.intellij.ui.IdeBorderFactory
import com.intellij.ui.SideBorder
import com.intellij.ui.dsl.builder.AlignX
import com.intellij.ui.dsl.builder.Panel
import com.intellij.ui.dsl.builder.panel
import com.intellij.ui.scale.JBUIScale
import com.intellij.ui.util.minimumWidth
import com.intellij.ui.util.preferredWidth
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.UIUtil
import com.intellij.util.ui.components.BorderLayoutPanel
import javax.swing.JButton
import javax.swing.JComponent
import javax.swing.JLabel
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import runtime.RpcException
import runtime.message

/**
 * Hands the same lifetime, view model and provider to a `SpaceGatewayRdContentComponentFactory`
 * built from this context's `context`, and returns the component it creates.
 */
fun AbstractSpaceGatewayContext.rdPanelContainer(lt: Lifetime, contentComponentVm: SpaceGatewayRdContentComponentVm, mainComponentProvider: (Lifetimed) -> JComponent): JComponent {
  val componentFactory =
    SpaceGatewayRdContentComponentFactory(
      context
    )
  return componentFactory.create(lt, contentComponentVm,
                                 mainComponentProvider)
}

class SpaceportCreateDevEnvComponentFactory(
  override val lifetime: Lifetime,
  internal val onFinish: (Ref<Rd_Workspace>?) -> Unit,
  context: AbstractSpaceGatewayContext,
  internal val vm: SpaceportCreateDevEnvVm,
) : Lifetimed, AbstractSpaceGatewayContext by context {
  /**
   * Holds an empty placeholder until `addForValidation` swaps in the built form; the Create button
   * validates and applies whichever panel is stored here.
   */
  private var validatableForm: DialogPanel = DialogPanel()

  fun createComponent(): JComponent {
    return BorderLayoutPanel().apply {
      isOpaque = true

      // This runs before any child is added, so only the outer panel gets the background; the form
      // below is made non-opaque so that color shows through it.
      UIUtil.setBackgroundRecursively(this, SpaceGatewayRdUiParams.Colors.backgroundColor)

      addToCenter(contentPanel())
      addToBottom(actionsPanel())
    }
  }

  private fun contentPanel() = spaceComponentWrapper {
    border = IdeBorderFactory.createBorder(SpaceGatewayRdUiParams.Colors.borderColor, SideBorder.BOTTOM)
    content =
      this@SpaceportCreateDevEnvComponentFactory.rdPanelContainer(lifetime, vm) {
        newDevEnvFormContent {
          // This must run on the built form, or Create would validate and apply the empty
          // placeholder instead.
          addForValidation()
          UIUtil.setOpaqueRecursively(this, false)
          border = JBUI.Borders.empty(0, 24, 21, 24)
        }
      }
  }

  private fun actionsPanel() = horizontalPanel(10).apply {
    border = JBUI.Borders.empty(11, 19, 13, 15)
    // All three widgets use the same "RIGHT" constraint, so the order of these calls decides their
    // order in the bar.
    add(loadingIcon(), "RIGHT")
    add(cancelButton(), "RIGHT")
    add(createButton(), "RIGHT")
  }

  private fun createButton() = JButton(bundle().message("button.new.dev.env")).apply {
    isOpaque = false
    putClientProperty(DarculaButtonUI.DEFAULT_STYLE_KEY, true)
    addActionListener {
      // Any validation message stops the click here, so nothing is applied or sent.
      if (validatableForm.validateAll().isNotEmpty()) return@addActionListener
      // Pushes the edited component values into their bound properties before `createDevEnv` reads
      // them.
      validatableForm.apply()
      val ws = SpaceportWorkspaceComponent.getInstance().workspace.value!!

      // The request runs on the workspace lifetime on the UI dispatcher.
      ws.lifetime.launch(runtime.ui, block = SpaceportCreateDevEnvComponentFactoryCreateButtonCreateButtonClosure1x1x1(this@SpaceportCreateDevEnvComponentFactory))
    }
    // Keeps the button's enabled state opposite to the flag for as long as the factory lifetime
    // lasts.
    vm.devEnvCreationDisabled.forEach(lifetime) {
      isEnabled = !it
    }
  }

  private fun cancelButton() = JButton(bundle().message("rd.create.cancel")).apply {
    isOpaque = false
    addActionListener { onFinish(null) }
  }

  private fun loadingIcon() = JLabel(bundle().message("create.env.creating.environment")).apply {
    icon = AnimatedIcon.Default.INSTANCE
    foreground = UIUtil.getContextHelpForeground()
    // The label is shown only while creation is in progress and hidden otherwise.
    vm.devEnvCreationInProgress.forEach(lifetime) {
      isVisible = it
    }
  }

  private fun DialogPanel.addForValidation() {
    validatableForm = this
    // Validators are tied to a disposable nested in `lifetime`, so they go away when the factory
    // lifetime ends.
    validatableForm.registerValidators(lifetime.nestedDisposable())
  }

  internal fun showCreationErrorDialog(error: RpcException) {
    // The RPC failure's message is the dialog body, under a fixed localized title.
    Messages.showErrorDialog(error.failure.message(), bundle().message("create.env.dialog.title.cannot.create.dev.environment"))
  }

  /**
   * Rows appear top to bottom in the order of these calls, and the caller's `builder` then runs on
   * the finished panel.
   */
  private fun newDevEnvFormContent(builder: DialogPanel.() -> Unit): DialogPanel =
    panel {
      devConfiguration()
      environmentName()
      branch()
      warmupSnapshot()
    }.apply(builder)

  private fun Panel.environmentName() {
    row(bundle().message("label.dev.env.name")) {
      environmentNameSelector(
        lifetime,
        vm.envName,
        bundle(),
      ) {
        applyToComponent {
          // Preferred and minimum widths are equal, so the selector keeps its full width when the
          // dialog shrinks.
          preferredWidth = IDE_COMBO_BOX_WIDTH
          minimumWidth = IDE_COMBO_BOX_WIDTH
        }
      }
    }
  }

  private fun Panel.branch() {
    row(bundle().message("label.dev.env.branch")) {
      branchesSelector(
        lifetime,
        vm.branch,
      ) {
        applyToComponent {
          preferredWidth = IDE_COMBO_BOX_WIDTH
          minimumWidth = IDE_COMBO_BOX_WIDTH
        }
      }
    }
  }

  private fun Panel.devConfiguration() {
    row(SpaceportGatewayBundle.message("label.dev.env.conf")) {
      // The selector fills the row's width instead of using a fixed width like the other rows.
      cell(SpaceportDevConfSelectFactory.create(lifetime, vm.devConfigurationSelector, 200))
        .align(AlignX.FILL)
    }
  }

  private fun Panel.warmupSnapshot() {
    row(bundle().message("label.dev.env.warmup.snapshot")) {
      warmupSnapshot(lifetime, vm.warmup)
    }
  }

  companion object {
    /**
     * A getter rather than a stored value, so scaling is applied at each read: 350 at 100% scale
     * becomes 700 at 200%.
     */
    val IDE_COMBO_BOX_WIDTH: Int
      get() = JBUIScale.scale(350)
  }
}
