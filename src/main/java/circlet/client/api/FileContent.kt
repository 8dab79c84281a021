/*
 * Carries one file's rendered content: its type, line ending, BOM, lines and optional widgets,
 * folds and scopes. Through CodeLinesProvider it exposes its lines, widgets and folds to shared
 * code.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
data class FileContent(
    val type: GitFileType,
    val lineEnding: LineEnding?,
    @ApiFlagAnnotation(CodeViewService.Flags.Bom::class)
    val bom: FileBOM?,
    override val lines: List<CodeLine>,
    override val widgets: List<CodeMDWidget>?,
    override val folds: List<CodeFold>?,
    val scopes: List<CodeScopeRange>?,
) : CodeLinesProvider {
    /**
     * Each getter returns the same shared instance every time: an empty text file, or a large-file
     * marker with no lines.
     */
    companion object {
        private val EmptyText: FileContent = FileContent(GitFileType.TEXT, null, null,emptyList(), null, null, null)
        private val Large: FileContent = FileContent(GitFileType.LARGE, null, null, emptyList(), null, null, null)
        fun getEmptyText(): FileContent { return EmptyText }
        fun getLarge(): FileContent { return Large }
    }
}
