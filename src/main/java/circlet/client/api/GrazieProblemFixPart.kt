/*
 * Describes one piece of a proposed fix: a skip, unchanged context text, or new text replacing a
 * given range.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable
import runtime.text.TextRange

@ApiSerializable
public sealed class GrazieProblemFixPart {
    public data object Skip : GrazieProblemFixPart()

    public data class Context(public val text: String) : GrazieProblemFixPart()

    public data class Change(public val range: TextRange, public val text: String) : GrazieProblemFixPart()
}
