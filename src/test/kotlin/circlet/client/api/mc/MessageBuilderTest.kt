/*
 * Checks the message builder. A line inside a section becomes an inline group that takes the
 * message's style but uses primary text style. Plain text and markdown both become regular primary
 * text, with the markdown flagged. textContent yields the raw strings.
 */
package circlet.client.api.mc

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class MessageBuilderTest {
    @Test
    fun `line without style takes the section style but primary text`() {
        val message = message(MessageStyle.SUCCESS) {
            section {
                line {
                    text { +"Build " }
                    markdown("**passed**")
                }
            }
        }.details

        // Unwraps the only section and its only element to reach the inline group.
        val section = message.content.single().details as MCSection
        val group = section.elements.single().details as MCInlineGroup
        assertEquals(MessageStyle.SUCCESS, group.style)
        assertEquals(MessageStyle.PRIMARY, group.textStyle)
        assertEquals(
            listOf(
                MCInlineText("Build ", false, MessageStyle.PRIMARY, MessageTextSize.REGULAR),
                MCInlineText("**passed**", true, MessageStyle.PRIMARY, MessageTextSize.REGULAR)
            ),
            group.elements.map { it.details }
        )
        // The markdown comes back as its source text, with the asterisks kept.
        assertEquals(listOf("Build ", "**passed**"), message.content.textContent().toList())
    }
}
