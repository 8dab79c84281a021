/*
 * Checks that CircletFontIconTypeface.icon finds icons by name, handing back the same SEARCH
 * constant, and that icons from several sets map to their expected glyph chars.
 */
package circlet.ui

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class CircletFontIconTypefaceTest {
    @Test
    fun `icons of every piece are registered by name with their glyph`() {
        // assertSame requires the registered instance itself, not an equal copy.
        assertSame(CircletFontIconTypeface.SEARCH, CircletFontIconTypeface.icon("search"))
        assertEquals('\uEA49', CircletFontIconTypeface.icon("search")?.char)
        assertEquals('\ue800', CircletFontIconTypeface.icon("activities-category")?.char)
        assertEquals('\ue9f8', CircletFontIconTypeface.icon("panel-collapse-rounded")?.char)
    }
}
