package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable
import runtime.text.TextRange

/**
 * Problem highlighting, no fixes
 *
 * @property always highlighted parts, always shown
 * @property onHover optional, highlighted parts shown on hover
 */
@ApiSerializable
public data class GrazieProblemHighlighting(
    public val always: List<TextRange>,
    public val onHover: List<TextRange> = emptyList(),
)
