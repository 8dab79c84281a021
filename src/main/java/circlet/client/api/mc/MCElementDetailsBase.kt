/*
 * Gives element details a way to collect their readable text as a sequence of strings.
 */
package circlet.client.api.mc

interface MCElementDetailsBase {
    /**
     * Uses a safe cast, so details without content yield an empty string instead of failing.
     */
    fun contentOrEmpty() = (this as? MCWithContent)?.content.orEmpty()

    fun textContent(): Sequence<String> {
        val result = mutableListOf<String>()

        if (this is MCWithContent) {
            result += content
        }

        // Child elements add their details' text, falling back to defaultText when details is
        // null; other child types add nothing.
        if (this is MCWithChildren<*, *>) {
            result += elements.asSequence().flatMap { element ->
                when (element) {
                    is MCElement -> element.details?.textContent() ?: sequenceOf(element.defaultText)
                    is MCInlineElement -> element.details?.textContent() ?: sequenceOf(element.defaultText)
                    else -> emptySequence()
                }
            }.toList()
        }

        if (this is MCWithAccessory) {
            result += textContentOrEmpty(accessory)
        }

        return result.asSequence()
    }
}
