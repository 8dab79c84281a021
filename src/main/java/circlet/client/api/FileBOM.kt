/*
 * Holds the byte-order-mark name reported for a file in code view.
 */
package circlet.client.api

import platform.common.ApiFlagAnnotation

@ApiFlagAnnotation(CodeViewService.Flags.Bom::class)
data class FileBOM(
    val name: String,
)
