/*
 * Pairs enum value data with a uid and focus state for editing.
 */
package circlet.customFields.vm

import circlet.client.api.fields.EnumValueData
import runtime.x.primitives.FocusVM
import runtime.x.primitives.focusVM

data class EnumValueWrapper(
    val uid: String,
    var enumValue: EnumValueData,
    var focus: FocusVM = focusVM()
)
