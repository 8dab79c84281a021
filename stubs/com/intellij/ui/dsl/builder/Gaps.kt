// Stand-in for the IDE platform's UI DSL alignment and gap values (host classes, not served by any registry): only
// the values this plug-in uses.
package com.intellij.ui.dsl.builder

sealed class AlignX {
    /** The component takes the whole width of its column. */
    object FILL : AlignX()
}

/** Space after a cell, in unscaled pixels. */
enum class RightGap(internal val pixels: Int) {
    SMALL(4)
}

/** Space above a row, in unscaled pixels. */
enum class TopGap(internal val pixels: Int) {
    SMALL(8)
}

enum class RowLayout {
    /** The row's first cell goes into the label column. */
    LABEL_ALIGNED
}
