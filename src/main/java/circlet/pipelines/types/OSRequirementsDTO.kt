/*
 * Holds an optional OS type, name, arch and version, and isEmpty is true only when all four are
 * null.
 */
package circlet.pipelines.types

import circlet.pipelines.api.OsType

data class OSRequirementsDTO(val type: OsType?, val name: String?, val arch: String?, val version: String?) {
    val isEmpty: Boolean
        get() = type == null && name == null && arch == null && version == null
}
