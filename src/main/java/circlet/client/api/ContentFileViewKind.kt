/*
 * Works out which view kinds a file path offers from its lowercased extension. When the extension
 * is not listed, it falls back to the Git file type.
 */
package circlet.client.api

import runtime.FileFormat
import runtime.KNOWN_CSV_EXTENSIONS
import runtime.KNOWN_IMAGE_FORMATS
import runtime.KNOWN_JUPYTER_NOTEBOOK_EXTENSIONS
import runtime.KNOWN_MD_EXTENSIONS

/**
 * Later loops overwrite earlier ones, so an extension found in two sets keeps the last list; image
 * formats get no Text view.
 */
private val extensionsToFileViewKindBindings: Map<String, List<FileViewKind>> =
    buildMap {
        for (extension in KNOWN_JUPYTER_NOTEBOOK_EXTENSIONS) this[extension] = listOf(FileViewKind.JupyterNotebook, FileViewKind.Text)
        for (extension in KNOWN_MD_EXTENSIONS) this[extension] = listOf(FileViewKind.MD, FileViewKind.Text)
        for (previewProvider: FileFormat in KNOWN_IMAGE_FORMATS) this[previewProvider.extension] = listOf(FileViewKind.Image)
        for (extension in KNOWN_CSV_EXTENSIONS) this[extension] = listOf(FileViewKind.CSV, FileViewKind.Text)
    }

/**
 * Takes the text after the last dot, lowercased: "a.tar.GZ" gives "gz". A path with no dot gets
 * the empty default.
 */
private fun getPathExtension(path: String): String = path.substringAfterLast('.', "").lowercase()

fun isPreviewSupported(path: String): Boolean {
    val extension = getPathExtension(path)
    return extension in extensionsToFileViewKindBindings
}

fun getFileViewKinds(path: String, fileType: GitFileType): List<FileViewKind> {
    val extension = getPathExtension(path)
    val extensionKinds = extensionsToFileViewKindBindings[extension]
    // A listed extension wins; otherwise IMAGE gives Image, TEXT gives Text, and any other type
    // gives Unknown.
    return extensionKinds ?: when (fileType) {
        GitFileType.IMAGE -> listOf(FileViewKind.Image)
        else -> when (fileType) {
            GitFileType.TEXT -> listOf(FileViewKind.Text)
            else -> listOf(FileViewKind.Unknown)
        }
    }
}
