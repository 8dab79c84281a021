/*
 * Maps a file path or extension to every file type whose known extension set contains it, so one
 * file can match several types or none.
 */
package circlet.code.api

import circlet.client.api.GitFileType
import runtime.KNOWN_BINARY_EXTENSIONS
import runtime.KNOWN_IMAGE_FORMATS
import runtime.KNOWN_TEXT_EXTENSIONS

/**
 * Returns the first match in the order TEXT, IMAGE, BINARY_OTHER, or null when the list is empty.
 */
fun getTypeByExtension(path: String): GitFileType? =
    getTypesByFileName(path).firstOrNull()

fun getTypesByFileName(path: String): List<GitFileType> {
    // Takes the text after the last dot and lowercases it, so "Photo.PNG" is checked as "png"; a
    // path with no dot yields an empty string.
    val extension = path.substringAfterLast('.', "").lowercase()
    return getTypesByExtension(extension)
}

fun getTypesByExtension(extension: String): List<GitFileType> {
    val types = ArrayList<GitFileType>()
    if (extension in KNOWN_TEXT_EXTENSIONS) types.add(GitFileType.TEXT)
    if (extension in KNOWN_IMAGE_FORMATS.map { it.extension }) types.add(GitFileType.IMAGE)
    if (extension in KNOWN_BINARY_EXTENSIONS) types.add(GitFileType.BINARY_OTHER)
    return types
}
