/*
 * Draws each combo box entry as greyed text: a null entry becomes the no-snapshot label, and any
 * other entry becomes a space and thin space followed by its finish time and branch.
 */
package com.intellij.space.gateway.spaceport.devEnv.warmup

import circlet.platform.api.millis
import circlet.rd.api.warmup.Rd_WarmupExec
import circlet.rd.vcs.status
import circlet.rd.warmup.finishedUnsafe
import com.intellij.space.gateway.messages.SpaceportGatewayBundle
import com.intellij.space.utils.formatPrettyDateTime
import com.intellij.ui.ColoredListCellRenderer
import com.intellij.ui.SimpleTextAttributes
import com.intellij.util.FontUtil
import javax.swing.JList

internal class SpaceportWarmupSnapshotSelectRenderer : ColoredListCellRenderer<Rd_WarmupExec?>() {
    override fun customizeCellRenderer(list: JList<out Rd_WarmupExec?>, value: Rd_WarmupExec?, index: Int, selected: Boolean, hasFocus: Boolean) {
        if (value == null) {
            append(SpaceportGatewayBundle.message("list.item.no.warmup.snapshot"), SimpleTextAttributes.GRAYED_ATTRIBUTES)
            // The early return means the indent and the date lookup are skipped for the null
            // entry.
            return
        }

        append(FontUtil.spaceAndThinSpace())
        append(SpaceportGatewayBundle.message("label.warmup.snapshot.created.at.in",
                                              formatPrettyDateTime(value.finishedUnsafe.millis),
                                              value.vcsData.status?.branch.let {
                                                  // let is called without ?., so a missing status or a
                                                  // null branch reaches this when as null; it maps to
                                                  // the default-branch label, as does an empty branch.
                                                  when (it) {
                                                      null, "" -> SpaceportGatewayBundle.message("label.warmup.snapshot.default.branch")
                                                      else -> it
                                                  }
                                              }), SimpleTextAttributes.GRAYED_ATTRIBUTES)
    }
}
