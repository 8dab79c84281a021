/*
 * A deprecated bundle of table cell settings, replaced by the RtTableRowContent fields.
 */
package circlet.client.api.richText

import circlet.platform.api.annotations.HttpApiDeprecated

@Deprecated(
    message = "Use RtTableRowContent fields instead",
    level = DeprecationLevel.WARNING,
)
@HttpApiDeprecated(
    message = "Use RtTableRowContent fields instead",
    since = "2023-03-28",
    forRemoval = true,
)
/**
 * Both spans default to one, and colwidth is an optional list of Doubles.
 */
data class RtTableCellAttrs(
    val rowspan: Int = 1,
    val colspan: Int = 1,
    val colwidth: List<Double>? = null,
)
