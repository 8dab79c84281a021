/*
 * Supplies an FTSItemIcon wrapping the small repository font icon, built fresh on each call.
 */
package circlet.code.vm

import circlet.gotoEverything.FTSItemIcon
import circlet.m2.ui.ChatIcon
import circlet.ui.CircletFontIconTypeface

internal object FTSItemPresentationCodeIconClosure2x1x2 : () -> FTSItemIcon {
    override fun invoke() = FTSItemIcon(ChatIcon.FontIcon(CircletFontIconTypeface.REPO_SMALL, null, false, false))
}
