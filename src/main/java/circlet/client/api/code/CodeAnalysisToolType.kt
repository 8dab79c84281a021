/*
 * Ordered enum of code-analysis tool kinds, with a name-based classifier.
 */
package circlet.client.api.code

import platform.db.annotations.OrderedEnum

enum class CodeAnalysisToolType(override val orderNumber: Int) : OrderedEnum {
    AiAssistant(1),
    Qodana(2),
    Other(3);

    companion object {
        val aiAssistantName = "Space AI Assistant"

        /**
         * Checks the exact assistant name first, then a "QD" prefix; any other name, including an
         * empty one, yields Other.
         */
        fun fromToolName(tool: String): CodeAnalysisToolType =
            when {
                tool == aiAssistantName -> AiAssistant
                tool.startsWith("QD") -> Qodana
                else -> Other
            }
    }
}
