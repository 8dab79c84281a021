package com.intellij.space.gateway.rd

import circlet.rd.api.IdeType
import circlet.rd.api.RdInstanceType
import circlet.rd.api.RdWarmupSnapshot
import circlet.rd.api.ide.versions.IdeVersionDetails
import circlet.rd.api.ide.versions.VerifiedPreferredIdeVersion
import com.intellij.openapi.ui.ComboBox
import com.intellij.space.gateway.rd.ide.presentableName
import com.intellij.ui.components.ActionLink
import com.intellij.ui.components.JBRadioButton
import com.intellij.ui.dsl.builder.Cell
import com.intellij.ui.dsl.builder.Row
import java.awt.Component
import javax.swing.DefaultComboBoxModel
import javax.swing.DefaultListCellRenderer
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.ListCellRenderer
import libraries.coroutines.extra.Lifetime
import runtime.reactive.Property

/**
 * An IDE type with the version a dev environment gets unless the user picks another.
 */
data class IdeTypeDetails(val ideType: IdeType, val defaultVersion: VerifiedPreferredIdeVersion)

/**
 * Shows an IDE type with its default version, while the default version is the one in use.
 */
class SpaceIdeTypeRenderer(
  private val isDefaultVersionActive: () -> Boolean,
  private val defaultVersionTextProvider: (IdeTypeDetails) -> String?,
) : ListCellRenderer<IdeTypeDetails?> {
  private val delegate = DefaultListCellRenderer()

  override fun getListCellRendererComponent(list: JList<out IdeTypeDetails?>, value: IdeTypeDetails?, index: Int,
                                            isSelected: Boolean, cellHasFocus: Boolean): Component {
    // The version shows only while the default version is active. A null from the provider leaves
    // just the name.
    val version = value?.takeIf { isDefaultVersionActive() }?.let(defaultVersionTextProvider)
    // listOfNotNull drops a missing version, so there is no trailing space. Name "N" with version
    // "V" gives "N V"; with no version it gives "N".
    val text = value?.let { listOfNotNull(it.ideType.presentableName(), version).joinToString(" ") } ?: ""
    return delegate.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus)
  }
}

/**
 * Shows an IDE version; the empty choice stands for the default version.
 */
class SpaceRdIdeVersionRenderer(private val defaultVersionText: () -> String?) : ListCellRenderer<IdeVersionDetails?> {
  private val delegate = DefaultListCellRenderer()

  override fun getListCellRendererComponent(list: JList<out IdeVersionDetails?>, value: IdeVersionDetails?, index: Int,
                                            isSelected: Boolean, cellHasFocus: Boolean): Component {
    // A null item is the empty choice and shows the default version's text, or nothing when that
    // text is null.
    val text = value?.versionAndQuality ?: defaultVersionText().orEmpty()
    return delegate.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus)
  }
}

/**
 * Shows a warm-up snapshot by its branch and IDE version; the empty choice is "none".
 */
class SpaceRdWarmupSnapshotRenderer : ListCellRenderer<RdWarmupSnapshot?> {
  private val delegate = DefaultListCellRenderer()

  override fun getListCellRendererComponent(list: JList<out RdWarmupSnapshot?>, value: RdWarmupSnapshot?, index: Int,
                                            isSelected: Boolean, cellHasFocus: Boolean): Component {
    // Missing parts are skipped, so a snapshot with only a branch shows just the branch. A null
    // item shows a dash.
    val text = value?.let { listOfNotNull(it.branch, it.ideVersionDetails?.versionAndQuality, it.devfileName).joinToString(", ") } ?: "—"
    return delegate.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus)
  }
}

object SpaceRdMoreActionButtonFactory {
  /**
   * A "more" link that runs [onClick].
   */
  fun create(onClick: () -> Unit): JComponent = ActionLink("…") { onClick() }.apply { toolTipText = "More" }
}

/**
 * A combo box of the [items] (none while null) that follows them for the lifetime; shows the
 * selected item's [presentation] as its tooltip and, with [bindEnabled], is enabled only while
 * there is something to choose.
 */
fun <T> Row.comboBox(
  lt: Lifetime,
  items: Property<List<T>?>,
  renderer: ListCellRenderer<in T?>,
  presentation: (T) -> String,
  bindEnabled: Boolean = false,
): Cell<ComboBox<T>> {
  val model = DefaultComboBoxModel<T>()
  val cell = comboBox(model, renderer)
  val comboBox = cell.component
  // The tooltip follows every selection change, including those made when the items are replaced.
  // It is null when nothing is selected.
  comboBox.addActionListener {
    @Suppress("UNCHECKED_CAST")
    comboBox.toolTipText = (comboBox.selectedItem as T?)?.let(presentation)
  }
  items.forEach(lt) { list ->
    val selected = comboBox.selectedItem
    model.removeAllElements()
    // Adding to an empty model selects the first item, so without the line below the first item
    // becomes the selection.
    list?.forEach { model.addElement(it) }
    // The old selection comes back only if it is still among the new items.
    if (list != null && selected in list) model.selectedItem = selected
    // With bindEnabled, both a null and an empty list disable the box; without it, the enabled
    // state is left alone.
    if (bindEnabled) comboBox.isEnabled = !list.isNullOrEmpty()
  }
  return cell
}

/**
 * Picking the button selects its instance type in the form.
 */
fun JBRadioButton.instanceTypeRadioButtonAction(factory: SpaceCreateDevEnvComponentFactory, instanceType: RdInstanceType) {
  toolTipText = instanceType.name
  addActionListener {
    // Checks isSelected, so an action on an unselected button changes nothing.
    if (isSelected) factory.rdWorkspaceVm.selectedInstanceType.value = instanceType
  }
}
