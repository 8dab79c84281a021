/*
 * Gives code channels a fixed go-to label and a purple small code-review thread icon.
 */
package circlet.code

import circlet.m2.extensions.ContactInfoExtensions
import circlet.m2.ui.ChatIcon
import circlet.m2.ui.ContactColor
import circlet.ui.CircletFontIconTypeface

class M2ContactInfoExtensionsRegisterCodeContactInfoExtensionsClosure1x1x1x1 : ContactInfoExtensions {
    override val gotoEntityTypeName: String = "Code review feed"

    override fun icon(): ChatIcon.ThreadIcon {
        // A new icon object is built on every call.
        return ChatIcon.ThreadIcon(
            CircletFontIconTypeface.CODE_REVIEW_SMALL, null, ContactColor.Purple
        )
    }
}
