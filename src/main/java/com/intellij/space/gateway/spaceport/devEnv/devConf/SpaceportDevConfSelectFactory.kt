/*
 * Builds a clickable widget that shows the selected dev configuration and opens a popup list to
 * pick another. create wraps a row of labels in a hand-cursor wrapper. It binds both the tooltip
 * and the labels to the selector's selected property. On each click it launches a UI coroutine
 * that reads every batch of configurations before it shows the popup. Choosing an item writes back
 * into selected, and the lifetime-scoped subscriptions then refresh the labels and the tooltip. A
 * null selector gives a fixed placeholder with no dropdown arrow and no popup.
 */
package com.intellij.space.gateway.spaceport.devEnv.devConf

import circlet.platform.client.resolve
import circlet.rd.api.spaceport.RdDevConfiguration
import circlet.rd.spaceport.devconf.DevConfSelectorVm
import com.intellij.icons.AllIcons
import com.intellij.openapi.ui.popup.JBPopup
import com.intellij.openapi.ui.popup.PopupChooserBuilder
import com.intellij.openapi.util.text.StringUtil
import com.intellij.space.gateway.messages.SpaceportGatewayBundle
import com.intellij.space.ui.Mouse
import com.intellij.space.ui.horizontalPanel
import com.intellij.space.ui.panel.spaceComponentWrapper
import com.intellij.ui.CollectionListModel
import com.intellij.ui.ColoredListCellRenderer
import com.intellij.ui.ColoredText
import com.intellij.ui.SimpleTextAttributes
import com.intellij.ui.components.JBLabel
import com.intellij.ui.components.JBList
import com.intellij.util.ui.JBDimension
import com.intellij.util.ui.NamedColorUtil
import java.awt.Cursor
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JList
import javax.swing.ListSelectionModel
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.launch
import runtime.reactive.Property
import runtime.reactive.SequentialLifetimes
import runtime.reactive.mutableProperty
import runtime.reactive.property
import runtime.ui

object SpaceportDevConfSelectFactory {
    private const val devConfListLabelAndDevConfGap = 5
    private const val devConfAndIconGap = 3
    private const val minPopupWidth = 250

    /**
     * Names longer than maxDevConfNameLength are cut with an ellipsis in both the label and the
     * tooltip, so one limit governs both.
     */
    fun create(lt: Lifetime, devConfigurationSelector: DevConfSelectorVm?, maxDevConfNameLength: Int = 20): JComponent {
        val wrapper = spaceComponentWrapper {
            cursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR)
            setDevConfigNameTooltip(lt, devConfigurationSelector?.selected, maxDevConfNameLength)
        }
        val isHovered = mutableProperty(false)

        Mouse.addMouseHoveringListener(wrapper) { isHovered.value = it }
        // Each click takes lifetimes.next(), which ends the lifetime of the previous click. A
        // collection still running from an earlier click is cancelled, so it cannot show a second
        // popup.
        val lifetimes = SequentialLifetimes(lt)
        Mouse.addMouseClickListener(wrapper) {
            // Without a selector there is nothing to list or write back, so the click does
            // nothing.
            if (devConfigurationSelector == null) return@addMouseClickListener
            launch(lifetimes.next(), ui) {
                // Collect all batches before showing the popup
                val devConfs = mutableListOf<RdDevConfiguration>()
                val iterator = devConfigurationSelector.devConfsBatched.iterator()
                // The loop stops at the first null from peek. An empty source therefore gives an
                // empty list, and the popup still opens.
                while (iterator.peek() != null) {
                    devConfs.add(iterator.pop())
                }
                val popup = buildDevConfListPopup(devConfs) {
                    // Assigning selected fires the forEach subscriptions set up in
                    // setDevConfigNameTooltip and createSelectedDevConfComponent, so the widget
                    // updates without further calls.
                    devConfigurationSelector.selected.value = it
                }
                popup.showUnderneathOf(wrapper)
            }
        }
        wrapper.content = createComponent(lt, devConfigurationSelector?.selected, maxDevConfNameLength)

        return wrapper
    }

    internal fun JComponent.setDevConfigNameTooltip(
        lt: Lifetime,
        selectedDevConf: Property<RdDevConfiguration?>?,
        maxDevConfNameLength: Int
    ) {
        // With a null property no subscription is made, so the component keeps whatever tooltip it
        // already had.
        selectedDevConf?.forEach(lt, DevConfTooltipSetter(maxDevConfNameLength, this))
    }

    private fun createComponent(
        lt: Lifetime,
        selectedDevConf: Property<RdDevConfiguration?>?,
        maxDevConfNameLength: Int
    ): JComponent {
        val dropDownLink = createSelectedDevConfComponent(lt, selectedDevConf, maxDevConfNameLength)
        return horizontalPanel(devConfListLabelAndDevConfGap).apply {
            add(dropDownLink)
        }
    }

    private fun createSelectedDevConfComponent(
        lt: Lifetime,
        selectedDevConf: Property<RdDevConfiguration?>?,
        maxDevConfNameLength: Int
    ): JComponent {
        // A null property is replaced by a constant null property. The labels then still render
        // once, showing the empty message.
        val selectedDevConfLabel = JBLabel()
        val selectedDevConfProjectLabel = JBLabel().apply {
            foreground = NamedColorUtil.getInactiveTextColor()
        }

        (selectedDevConf ?: property<RdDevConfiguration?>(null)).forEach(lt) { devConf ->
            selectedDevConfLabel.text = devConf?.name?.let { name ->
                StringUtil.shortenTextWithEllipsis(name, maxDevConfNameLength, 0)
            } ?: SpaceportGatewayBundle.message("select.dev.env.conf.empty")
            // Example: with a limit of 20, a 30-character name is shortened to 20 characters
            // ending in an ellipsis, because the suffix length is 0. The project label clears to
            // an empty string when nothing is selected.
            selectedDevConfProjectLabel.text = devConf?.project?.resolve()?.name ?: ""
        }

        return horizontalPanel(devConfAndIconGap).apply {
            add(selectedDevConfLabel)
            add(selectedDevConfProjectLabel)
            // The drop triangle appears only when a selector exists, which matches when clicks can
            // open the popup.
            if (selectedDevConf != null) {
                add(JLabel(AllIcons.General.LinkDropTriangle))
            }
        }
    }

    @Suppress("SameParameterValue")
    internal fun buildDevConfListPopup(
        devConfs: List<RdDevConfiguration>,
        onChosen: (RdDevConfiguration?) -> Unit
    ): JBPopup {
        val model = CollectionListModel<RdDevConfiguration>()
        val list = JBList(model)

        val emptyMessage = SpaceportGatewayBundle.message("select.dev.env.conf.empty")

        // Items go into the list model after the popup is built. The JBList reads the same model,
        // so the rows still appear when the popup is shown later.
        return devConfsPopupBuilder(list, emptyMessage, onChosen).createPopup().apply {
            for (it in devConfs) {
                model.add(it)
            }
        }
    }

    private fun devConfsPopupBuilder(
        list: JList<RdDevConfiguration>,
        emptyMessage: String,
        onChosen: (RdDevConfiguration?) -> Unit
    ): PopupChooserBuilder<RdDevConfiguration> {
        return PopupChooserBuilder(list).apply {
            setVisibleRowCount(10)
            setSelectionMode(ListSelectionModel.SINGLE_SELECTION)
            // With auto-select, the first row is pre-selected, so Enter can choose it at once.
            setAutoSelectIfEmpty(true)
            setRenderer(SpaceDevConfRenderer(emptyMessage))
            setItemChosenCallback { onChosen(it) }

            // The popup keeps its height while speed-search filters rows. Filtering matches the
            // text that DevConfNameOrEmpty returns for each item.
            setAutoPackHeightOnFiltering(false)
            setNamerForFiltering { DevConfNameOrEmpty(it) }
            // A height of 0 sets only a minimum width of 250, so short names do not shrink the
            // popup.
            setMinSize(JBDimension(minPopupWidth, 0))
        }
    }

    class SpaceDevConfRenderer(private val emptyMessage: String) : ColoredListCellRenderer<RdDevConfiguration>() {
        override fun customizeCellRenderer(
            list: JList<out RdDevConfiguration>,
            value: RdDevConfiguration?,
            index: Int,
            selected: Boolean,
            hasFocus: Boolean
        ) {
            // A null row shows the same empty-selection message that the widget label uses.
            if (value == null) {
                append(emptyMessage)
            } else {
                // The name is drawn in the normal style, followed by a space and the resolved
                // project name in gray.
                val builder = ColoredText.builder()
                    .append(value.name)
                    .append(" " + value.project.resolve().name, SimpleTextAttributes.GRAYED_ATTRIBUTES)
                append(builder.build())
            }
        }
    }
}
