/*
 * Shared contract for a table row item: block children, row and column span counts and optional
 * column widths.
 */
package circlet.client.api.richText

interface RtTableRowContent : RtBlockNodeWithChildren {
    override val children: List<RtBlockNode>
    val rowspan: Int
    val colspan: Int
    val colwidth: List<Int>?

    @Deprecated("Use RtTableRowContent fields instead")
    val attrs: RtTableCellAttrs?
}
