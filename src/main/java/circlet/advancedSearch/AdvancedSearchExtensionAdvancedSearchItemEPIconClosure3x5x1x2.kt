/*
 * Supplies the small team font glyph as a search item icon, building a new FTSItemIcon on each
 * call without passing fixedSize.
 */
package circlet.advancedSearch

import circlet.gotoEverything.FTSItemIcon
import circlet.m2.ui.ChatIcon
import circlet.ui.CircletFontIconTypeface

internal object AdvancedSearchExtensionAdvancedSearchItemEPIconClosure3x5x1x2 : () -> FTSItemIcon {
    override operator fun invoke(): FTSItemIcon =
        FTSItemIcon(ChatIcon.FontIcon(CircletFontIconTypeface.TEAM_SMALL))
}
