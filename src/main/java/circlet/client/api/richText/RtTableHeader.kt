/*
 * A table header cell that holds block children and spans rowspan rows and colspan columns, both 1
 * by default, with optional column widths. The deprecated attrs defaults to null and is marked for
 * removal.
 */
package circlet.client.api.richText

import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class RtTableHeader(
    override val children: List<RtBlockNode>,
    override val rowspan: Int = 1,
    override val colspan: Int = 1,
    override val colwidth: List<Int>? = null,
    @Deprecated("Use RtTableRowContent fields instead")
    @HttpApiDeprecated(message = "Use RtTableRowContent fields instead", since = "2023-03-28", forRemoval = true)
    override val attrs: RtTableCellAttrs? = null,
) : RtTableRowContent
