package circlet.client.api

import platform.common.ApiFlagAnnotation

/**
 * Provides access to a file's attributes as specified in https://git-scm.com/docs/gitattributes#_defining_attributes
 *
 * @param lfs True if the file is stored in lfs (the actual content of the file is located on a lfs server and the returned blob is a Json with file metadata)
 * @param executable executable file attribute
 * @param attributes all other attributes of this file
 */
@ApiFlagAnnotation(cls = CodeViewService.Flags.FileProperties::class)
data class GitFileProperties(val lfs: Boolean?, val executable: Boolean?, val attributes: List<GitFileAttribute>) {
    /**
     * Returns the first attribute with this exact name, or null if none matches; later duplicates
     * are ignored.
     */
    operator fun get(name: String): GitFileAttribute? = attributes.firstOrNull { it.name == name }
}
