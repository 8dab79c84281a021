/*
 * Builds the Swing form for creating a dev environment from a SpaceCreateDevEnvVm. Each row
 * subscribes to view-model properties for the given lifetime and writes user input back, so the
 * view model stays the single source of state. The form itself is built inside the content
 * factory's main-component provider, which runs once the view model reports it is loaded. The
 * bottom bar's create button validates and applies that form, then runs the view model's
 * createWorkspace on the UI dispatcher. It passes a created dev environment to onFinish, or shows
 * an error dialog; cancel passes null.
 */
package com.intellij.space.gateway.rd

import circlet.platform.api.Ref
import circlet.platform.client.resolve
import circlet.rd.api.RdWarmupSnapshot
import circlet.rd.api.Rd_Workspace
import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.Messages
import com.intellij.space.gateway.AbstractSpaceGatewayContext
import com.intellij.space.gateway.rd.ide.ide
import com.intellij.space.utils.nestedDisposable
import com.intellij.ui.AnimatedIcon
import com.intellij.ui.CollectionComboBoxModel
import com.intellij.ui.dsl.builder.Panel
import com.intellij.ui.dsl.builder.Row
import com.intellij.ui.dsl.builder.panel
import com.intellij.ui.scale.JBUIScale
import com.intellij.util.ui.components.BorderLayoutPanel
import java.awt.FlowLayout
import javax.swing.DefaultListCellRenderer
import javax.swing.JButton
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JTextArea
import javax.swing.event.DocumentEvent
import javax.swing.event.DocumentListener
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import runtime.Ui
import runtime.reactive.LoadingValue
import runtime.reactive.MutableProperty
import runtime.reactive.Property

/**
 * The form that creates a dev environment (rd flavour): project, repository, branch, IDE and
 * version, devfile, warm-up snapshot, instance type, name and environment variables; [onFinish]
 * gets the new dev environment, or null when the user cancels.
 */
class SpaceCreateDevEnvComponentFactory(
  override val lifetime: Lifetime,
  private val onFinish: (Ref<Rd_Workspace>?) -> Unit,
  context: AbstractSpaceGatewayContext,
  val rdWorkspaceVm: SpaceCreateDevEnvVm,
) : Lifetimed, AbstractSpaceGatewayContext by context {
  /**
   * A placeholder until the content factory calls the provider below. Until then, the create
   * button validates and applies this empty panel.
   */
  private var form: DialogPanel = DialogPanel()

  fun createComponent(): JComponent = BorderLayoutPanel().apply {
    isOpaque = true
    background = SpaceGatewayRdUiParams.Colors.backgroundColor
    // The real form replaces the placeholder here. Its validators are registered on a disposable
    // derived from lifetime, so they live as long as the form's subscriptions.
    addToCenter(SpaceGatewayRdContentComponentFactory(context).create(lifetime, rdWorkspaceVm) {
      formContent().also {
        form = it
        it.registerValidators(lifetime.nestedDisposable())
      }
    })
    addToBottom(actionsPanel())
  }

  private fun formContent(): DialogPanel = panel {
    row(bundle().message("label.dev.env.project")) {
      projects()
    }
    row(bundle().message("label.dev.env.repository")) {
      loadingComboBox(rdWorkspaceVm.repositoriesVm.repositories, rdWorkspaceVm.repositoriesVm.selectedRepository) { it.repositoryName }
    }
    row(bundle().message("label.dev.env.branch")) {
      loadingComboBox(rdWorkspaceVm.branchesVm.branches, rdWorkspaceVm.branchesVm.selectedBranch) { it }
    }
    ide(lifetime, rdWorkspaceVm.ideVm, rdWorkspaceVm.selectedWarmupSnapshot)
    riderProjectPath()
    devFile()
    warmupSnapshot()
    instanceTypes()
    row(bundle().message("label.dev.env.name")) {
      val nameVm = rdWorkspaceVm.nameVm
      // Two-way binding: a new view-model value, such as a suggested name, is copied into the
      // field only when it differs from the text. This keeps an edit from being written back into
      // the field it came from.
      textField()
        .errorOnApply(bundle().message("dialog.message.name.cannot.be.empty"), NameBlankCheck)
        .applyToComponent(NameLoadingIconBinder(nameVm, this@SpaceCreateDevEnvComponentFactory))
        .applyToComponent {
          nameVm.name.forEach(lifetime) { if (text != it) text = it }
        }
        .onChanged { nameVm.name.value = it.text }
    }
    row(bundle().message("label.dev.env.variables")) {
      cell(environmentVariables())
    }
  }

  private fun Row.projects() {
    val projects = rdWorkspaceVm.projects
    val model = CollectionComboBoxModel<Ref<circlet.client.api.PR_Project>>()
    // Items are project refs, shown by their resolved names.
    comboBox(model, textRenderer<Ref<circlet.client.api.PR_Project>> { it.resolve().name }).applyToComponent {
      setMinimumAndPreferredWidth(IDE_COMBO_BOX_WIDTH)
      // Each time the paged list's elements change, the model is refilled with all of them. The
      // view model's current project is then set on it again.
      projects.elements.forEach(lifetime) { elements ->
        model.removeAll()
        model.add(elements.toList())
        model.selectedItem = rdWorkspaceVm.selectedProject.value
      }
      // Writes the user's pick, or null for none, back to the view model.
      addActionListener {
        @Suppress("UNCHECKED_CAST")
        rdWorkspaceVm.selectedProject.value = selectedItem as Ref<circlet.client.api.PR_Project>?
      }
    }
    // Calls more() on the paged project list once, on the UI dispatcher and bound to lifetime.
    // Items come in through the elements subscription above.
    launch(lifetime, Ui) { projects.more() }
  }

  /**
   * Shows a combo box item as its [text]; nothing for no item.
   */
  private fun <T> textRenderer(text: (T) -> String): DefaultListCellRenderer = object : DefaultListCellRenderer() {
    // Swing passes null when no item is shown, which renders as empty text. The cast is unchecked,
    // so every item in the list must be a T.
    override fun getListCellRendererComponent(list: javax.swing.JList<*>?, value: Any?, index: Int, isSelected: Boolean,
                                              cellHasFocus: Boolean): java.awt.Component {
      @Suppress("UNCHECKED_CAST")
      return super.getListCellRendererComponent(list, (value as T?)?.let(text).orEmpty(), index, isSelected, cellHasFocus)
    }
  }

  /**
   * A combo box of a list that loads, tied both ways to [selected].
   */
  private fun <T> Row.loadingComboBox(items: Property<LoadingValue<List<T>>>, selected: MutableProperty<T?>, text: (T) -> String) {
    val model = CollectionComboBoxModel<T>()
    val cell = comboBox(model, textRenderer(text)).applyToComponent { setMinimumAndPreferredWidth(IDE_COMBO_BOX_WIDTH) }
    // While the list is Loading or has failed, the model is empty and the combo disabled. In every
    // state the view model's selection is put back. For example, Loaded(["main", "dev"]) with
    // "dev" selected shows both items, enabled, on "dev".
    items.forEach(lifetime) { loading ->
      model.removeAll()
      if (loading is LoadingValue.Loaded) model.add(loading.value)
      cell.component.isEnabled = loading is LoadingValue.Loaded
      model.selectedItem = selected.value
    }
    SpaceRdUiBindings.bindItemOnInput(cell, lifetime, selected)
  }

  /**
   * The path text uses the same two-way binding as the name. The row's visibility follows
   * pathVm.isVisible, which the view model sets for Rider IDE types.
   */
  private fun Panel.riderProjectPath() {
    val pathVm = rdWorkspaceVm.riderProjectPathVm
    val row = row(bundle().message("label.dev.env.rider.project.path")) {
      textField()
        .applyToComponent { pathVm.projectPath.forEach(lifetime) { if (text != it) text = it } }
        .onChanged { pathVm.projectPath.value = it.text }
    }
    SpaceRdUiBindings.visibleIf(row, lifetime, pathVm.isVisible)
  }

  /**
   * A null entry comes first so the user can choose no devfile. The row is hidden while there is
   * no devfile view model.
   */
  private fun Panel.devFile() {
    val model = CollectionComboBoxModel<com.intellij.space.gateway.rd.devfile.SpaceRdDevFile>()
    val row = row(bundle().message("label.dev.env.devfile")) {
      val cell = comboBox(model).applyToComponent { setMinimumAndPreferredWidth(IDE_COMBO_BOX_WIDTH) }
      // The devfile list is read once for each new devfile view model, and its own selection is
      // restored.
      rdWorkspaceVm.devFileVm.forEach(lifetime) { devFileVm ->
        model.removeAll()
        devFileVm?.let {
          model.add(null)
          model.add(it.devFiles.value)
          model.selectedItem = it.selectedDevFile.value
        }
      }
      cell.component.addActionListener {
        // Writes into whichever devfile view model is current; with none, the pick is dropped.
        rdWorkspaceVm.devFileVm.value?.selectedDevFile?.value = model.selectedItem as com.intellij.space.gateway.rd.devfile.SpaceRdDevFile?
      }
    }
    rdWorkspaceVm.devFileVm.forEach(lifetime) { row.visible(it != null) }
  }

  private fun Panel.warmupSnapshot() {
    val model = CollectionComboBoxModel<RdWarmupSnapshot>()
    // The snapshot model is rebuilt from the current snapshot list and the current selection
    // whenever the snapshot list or the devfile view model changes. Each call reads the values as
    // they are at that moment.
    val updater = WarmupSnapshotModelUpdater(model, rdWorkspaceVm.devFileVm)
    val update = { updater(this@SpaceCreateDevEnvComponentFactory, rdWorkspaceVm.warmupSnapshots.value, rdWorkspaceVm.selectedWarmupSnapshot.value) }
    rdWorkspaceVm.warmupSnapshots.forEach(lifetime) { update() }
    rdWorkspaceVm.devFileVm.forEach(lifetime) { update() }
    row(bundle().message("label.dev.env.warmup.snapshot"), WarmupSnapshotRowBuilder(model, this@SpaceCreateDevEnvComponentFactory))
  }

  private fun Panel.instanceTypes() {
    // Read once, when the form is built. That happens only after isLoaded, which the view model
    // sets after the instance types have loaded or failed, so this is the final list or empty.
    val instanceTypes = (rdWorkspaceVm.instanceTypes.value as? LoadingValue.Loaded)?.value.orEmpty()
    row(bundle().message("label.dev.env.instance.type")) {}
    @Suppress("UNCHECKED_CAST")
    val selected = rdWorkspaceVm.selectedInstanceType as MutableProperty<Any?>
    buttonsGroup(InstanceTypeButtonsGroup(instanceTypes, this@SpaceCreateDevEnvComponentFactory))
      .bind(InstanceTypeBindGetter(selected), InstanceTypeBindSetter(selected))
  }

  /**
   * One "NAME=value" line per variable.
   */
  private fun environmentVariables(): JComponent {
    // Sets the text once from the map, then turns every edit into a whole new map.
    val variables = rdWorkspaceVm.environmentVariables.variables
    val area = JTextArea(4, 30)
    area.text = variables.value.entries.joinToString("\n") { "${it.key}=${it.value}" }
    area.document.addDocumentListener(object : DocumentListener {
      override fun insertUpdate(e: DocumentEvent) = update()
      override fun removeUpdate(e: DocumentEvent) = update()
      override fun changedUpdate(e: DocumentEvent) = update()

      private fun update() {
        // Lines without '=' are skipped. Names are trimmed, and values are everything after the
        // first '=', kept as typed. For example, " A = b=c" gives A mapped to " b=c". A name given
        // twice keeps its last line.
        variables.value = area.text.lines().filter { '=' in it }.associate { it.substringBefore('=').trim() to it.substringAfter('=') }
      }
    })
    return area
  }

  private fun actionsPanel(): JComponent = JPanel(FlowLayout(FlowLayout.TRAILING, 10, 10)).apply {
    isOpaque = false
    // Shown only while the view model is creating the environment.
    add(JLabel(bundle().message("create.env.creating.environment"), AnimatedIcon.Default.INSTANCE, JLabel.LEADING).apply {
      rdWorkspaceVm.isCreatingWorkspace.forEach(lifetime) { isVisible = it }
    })
    add(JButton(bundle().message("rd.create.cancel")).apply {
      addActionListener { onFinish(null) }
    })
    add(JButton(bundle().message("button.new.dev.env")).apply {
      // Enabled only while the view model allows creation.
      rdWorkspaceVm.creationDisabled.forEach(lifetime) { isEnabled = !it }
      addActionListener {
        // Any validation error stops here. Otherwise apply() pushes bound values, such as the
        // instance type, into the view model before the create call.
        if (form.validateAll().isNotEmpty()) return@addActionListener
        form.apply()
        // Runs on the UI dispatcher for lifetime. On an error result the form stays open after the
        // dialog.
        launch(lifetime, Ui) {
          when (val result = rdWorkspaceVm.createWorkspace()) {
            is SpaceCreateDevEnvVm.CreateWorkspaceResult.Created -> onFinish(result.devEnv)
            is SpaceCreateDevEnvVm.CreateWorkspaceResult.Error ->
              Messages.showErrorDialog(result.error.message, bundle().message("create.env.dialog.title.cannot.create.dev.environment"))
          }
        }
      }
    })
  }

  companion object {
    /**
     * Computed on each read, so it follows the current UI scale: 350 at 100% and 700 at 200%.
     */
    val IDE_COMBO_BOX_WIDTH: Int
      get() = JBUIScale.scale(350)
  }
}
