/*
 * Describes one file at a commit; its properties are tied to the FileProperties API flag and may
 * be null.
 */
package circlet.client.api

import platform.common.ApiFlagAnnotation

data class GitFile(
    val commit: String,
    val path: String,
    val blob: String,
    val type: GitEntryType,
    @ApiFlagAnnotation(cls = CodeViewService.Flags.FileProperties::class)
    val properties: GitFileProperties?)
