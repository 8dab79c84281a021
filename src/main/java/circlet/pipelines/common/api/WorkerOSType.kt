package circlet.pipelines.common.api

import platform.db.annotations.OrderedEnum

/**
 * Maps an OS name to a coarse worker OS family, using a substring match that ignores case.
 */
enum class WorkerOSType(override val orderNumber: Int) : OrderedEnum {
    Linux(0),
    Windows(1),
    Mac(2),
    Other(3);

    companion object {
        fun fromOsName(osName: String) : WorkerOSType {
            val os = osName.lowercase()
            // The checks run in order, and the first match wins. "Mac OS X" gives Mac, "Windows
            // 10" gives Windows, and a name that matches none, such as "FreeBSD", gives Other.
            return when {
                os.contains("linux") || os.contains("unix") -> Linux
                os.contains("windows") -> Windows
                os.contains("mac") || os.contains("os x") -> Mac
                else -> Other
            }
        }
    }
}
