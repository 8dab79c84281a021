/*
 * Deprecated enum of fixed issue statuses, each with a lowercase name, a resolved flag and a hex
 * color taken from the picker palette.
 */
package circlet.planning

import platform.common.themes.PickerColor
import platform.common.themes.hexValue

@Deprecated("to be removed when old projects with builtins migrate")
enum class BuiltInStatus(val statusName: String, val resolved: Boolean, val color: String) {
    OPEN("open", resolved = false, color = hexValue(PickerColor.BLUE)),
    IN_PROGRESS("in progress", resolved = false, color = hexValue(PickerColor.PURPLE)),
    /**
     * DONE is the only entry marked as resolved.
     */
    DONE("done", resolved = true, color = hexValue(PickerColor.GREEN)),
    BACKLOG("backlog", resolved = false, color = hexValue(PickerColor.GRAY)),
}
