/*
 * Builds the dev environment list screen: a filter row over a scrolling column of rows grouped by
 * repository, plus the panels shown when there is nothing to list. Edits to the text field or the
 * checkbox write a new filter into the view model. Each filter change, and each change of the
 * fetched list, rebuilds every row under the next lifetime of a sequence nested in the screen's
 * lifetime. Each row follows its view model's name and connection status, and its button asks that
 * view model to connect.
 */
package com.intellij.space.gateway.rd.list

import com.intellij.space.gateway.AbstractSpaceGatewayContext
import com.intellij.space.gateway.rd.list.SpaceGatewayRdListConnectVm.ConnectionState
import com.intellij.ui.components.ActionLink
import java.awt.BorderLayout
import java.awt.FlowLayout
import javax.swing.BoxLayout
import javax.swing.JButton
import javax.swing.JCheckBox
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.JTextField
import javax.swing.SwingConstants
import javax.swing.border.EmptyBorder
import javax.swing.event.DocumentEvent
import javax.swing.event.DocumentListener
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.SequentialLifetimes

/**
 * The dev environment list, grouped by repository, under a filter by name and state.
 */
class SpaceGatewayRdListWithFilterFactory(private val context: AbstractSpaceGatewayContext) {
  fun create(lt: Lifetime, vm: SpaceGatewayRdListWithFiltersVm, uiContext: SpaceGatewayRdManagingUiContext): JComponent {
    val bundle = context.bundle()
    val filterField = JTextField(vm.filter.value.text, 20)
    val showStopped = JCheckBox(bundle.message("rd.list.filter.show.stopped"), vm.filter.value.showStopped)
    // Builds a whole new filter from both controls, so a change to either one keeps the other's
    // current value.
    fun updateFilter() {
      vm.filter.value = SpaceGatewayRdListFilter(filterField.text, showStopped.isSelected)
    }
    // Every insert, removal or attribute change in the text field updates the filter at once, so
    // the list follows each keystroke.
    filterField.document.addDocumentListener(object : DocumentListener {
      override fun insertUpdate(e: DocumentEvent) = updateFilter()
      override fun removeUpdate(e: DocumentEvent) = updateFilter()
      override fun changedUpdate(e: DocumentEvent) = updateFilter()
    })
    showStopped.addActionListener { updateFilter() }

    val rows = JPanel().apply {
      layout = BoxLayout(this, BoxLayout.Y_AXIS)
      isOpaque = false
    }
    // Rows and their bindings are tied to the lifetime of the rebuild that made them, not to lt
    // directly.
    val rowsLifetimes = SequentialLifetimes(lt)
    fun rebuild() {
      val rowsLifetime = rowsLifetimes.next()
      val rowsLifetimed = object : Lifetimed {
        override val lifetime: Lifetime = rowsLifetime
      }
      // Groups the list's current view models by repository name; Kotlin's groupBy keeps groups in
      // order of first appearance.
      val groups = vm.personalWorkspacesVm.group(rowsLifetime, vm.rdListVm.devEnvVms.value)
      rows.removeAll()
      // Only the groups that FilterRepositoryDevEnvVms returns for the current filter are laid
      // out, each as a header label followed by one row per view model.
      for (group in FilterRepositoryDevEnvVms(context, vm.personalWorkspacesVm)(rowsLifetimed, groups, vm.filter.value)) {
        rows.add(JLabel(group.repositoryName).apply { border = EmptyBorder(8, 0, 4, 0) })
        group.workspaceVms.forEach { rows.add(devEnvRow(rowsLifetime, it)) }
      }
      // Swing needs revalidate and repaint after children are removed and added, or the panel
      // keeps showing its old layout.
      rows.revalidate()
      rows.repaint()
    }
    // A filter change and a change of the fetched list both rebuild every row from scratch.
    vm.filter.forEach(lt) { rebuild() }
    vm.rdListVm.devEnvVms.changes.forEach(lt) { rebuild() }

    return JPanel(BorderLayout()).apply {
      isOpaque = false
      add(JPanel(FlowLayout(FlowLayout.LEADING)).apply {
        isOpaque = false
        add(JLabel(bundle.message("rd.list.filter.label")))
        add(filterField)
        add(showStopped)
      }, BorderLayout.NORTH)
      add(JScrollPane(rows).apply { border = EmptyBorder(0, 16, 0, 16) }, BorderLayout.CENTER)
    }
  }

  /**
   * A dev environment: its name, its state and connection, and the button that connects to it.
   */
  private fun devEnvRow(lt: Lifetime, devEnvVm: SpaceGatewayDevEnvComponentVm): JComponent {
    val nameLabel = JLabel()
    devEnvVm.name.forEach(lt) { nameLabel.text = it }
    val connectButton = JButton(context.bundle().message("rd.list.connect"))
    connectButton.addActionListener { devEnvVm.connectVm.connect() }
    // Only a disconnected dev environment shows the button, and it is clickable only when that
    // state allows connecting; any other status hides it.
    devEnvVm.connectVm.connectionStatus.forEach(lt) { status ->
      connectButton.isVisible = status is ConnectionState.Disconnected
      connectButton.isEnabled = (status as? ConnectionState.Disconnected)?.allowedToConnect == true
    }
    return JPanel(BorderLayout(10, 0)).apply {
      isOpaque = false
      border = EmptyBorder(4, 0, 4, 0)
      add(JPanel().apply {
        layout = BoxLayout(this, BoxLayout.Y_AXIS)
        isOpaque = false
        add(nameLabel)
        add(SpaceGatewayConnectionComponent.devEnvStateComponent(lt, devEnvVm))
      }, BorderLayout.CENTER)
      add(connectButton, BorderLayout.EAST)
    }
  }
}

/**
 * What the list screen shows when there is nothing to list.
 */
class SpaceGatewayRdListEmptyComponentFactory(private val context: AbstractSpaceGatewayContext) {
  fun createRdNotReleasedComponent(lt: Lifetime): JComponent =
    JLabel(context.bundle().message("rd.list.not.released"), SwingConstants.CENTER)

  fun createEmptyComponent(lt: Lifetime, rdListVm: SpaceGatewayRdListVm, uiContext: SpaceGatewayRdManagingUiContext): JComponent =
    JPanel().apply {
      layout = BoxLayout(this, BoxLayout.Y_AXIS)
      isOpaque = false
      border = EmptyBorder(24, 24, 24, 24)
      add(JLabel(context.bundle().message("rd.list.empty")))
      // The link hands over to SpaceGatewayRdManagingComponentFactory.createNewEnv with this
      // list's view model and ui context.
      add(ActionLink(context.bundle().message("rd.list.header.new.action")) {
        SpaceGatewayRdManagingComponentFactory(context).createNewEnv(rdListVm, uiContext)
      })
    }
}
