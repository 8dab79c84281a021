package circlet.workspaces

import kotlinx.coroutines.coroutineScope
import libraries.coroutines.extra.Lifetime
import platform.common.ApiFlag
import runtime.reactive.Property
import runtime.reactive.awaitNotNull
import runtime.reactive.map

/**
 * The API flags that the server grants: [flags] maps each flag set's name to the numbers of its
 * granted flags and is null until known. A flag counts as granted too when the server's version is
 * at least the release from which the flag is obsolete.
 */
class ApiVersionsVm(
    private val lifetime: Lifetime,
    val flags: Property<Map<String, Set<Int>>?>,
    val serverVersion: Property<String?>,
) {
    /**
     * Whether [flag] is granted; false while the flags are not known yet.
     */
    fun flagProperty(flag: ApiFlag): Property<Boolean> = flags.map { it != null && isGranted(flag, it) }

    /**
     * Whether [flag] is granted, once the flags are known.
     */
    suspend fun isFeatureEnabled(flag: ApiFlag): Boolean = isGranted(flag, flags.awaitNotNull(lifetime))

    /**
     * Runs [action] when [flag] is granted, else gives null.
     */
    suspend fun <T> ifApiFlagGranted(flag: ApiFlag, action: suspend () -> T): T? =
        if (isFeatureEnabled(flag)) action() else null

    /**
     * Runs [action] when [flag] is granted, else [otherwise].
     */
    suspend fun <T> ifApiFlagGranted(flag: ApiFlag, action: suspend () -> T, otherwise: suspend () -> T): T =
        if (isFeatureEnabled(flag)) action() else otherwise()

    /**
     * Runs [action] with whether [flag] is granted; an obsolete flag is granted without waiting for the flags.
     */
    suspend fun <T> withApiFlag(flag: ApiFlag, action: suspend (Boolean) -> T): T =
        if (isObsolete(flag)) coroutineScope(ApiVersionsVmWithApiFlagClosure2(action))
        else action(isFeatureEnabled(flag))

    /**
     * A set missing from the map counts as not granting the flag; the flag may still count as
     * granted through obsolescence.
     */
    private fun isGranted(flag: ApiFlag, granted: Map<String, Set<Int>>): Boolean =
        granted[flag.flags.name]?.contains(flag.number) == true || isObsolete(flag)

    private fun isObsolete(flag: ApiFlag): Boolean {
        // With no server version known, or one without digits, no flag is obsolete.
        val server = serverVersion.value?.let { versionNumbers(it) } ?: return false
        val since = versionNumbers(flag.obsoleteSince.version) ?: return false
        // Compares part by part over the obsolete-since version, with missing server parts read as
        // 0. Server 2.1 against 2.0.5 gives true at the second part (1 > 0); server 1.2 against
        // 1.2.0 is equal.
        for (i in since.indices) {
            val part = server.getOrElse(i) { 0 }
            if (part != since[i]) return part > since[i]
        }
        // Every compared part is equal, so the server is at that release. Extra server parts are
        // not compared, so 1.2.3 against 1.2 gives true.
        return true
    }

    /**
     * Takes the first run of dot-separated digits: "12.3-beta" gives [12, 3]. A run too long for
     * Int throws NumberFormatException.
     */
    private fun versionNumbers(version: String): List<Int>? =
        Regex("""\d+(\.\d+)*""").find(version)?.value?.split('.')?.map { it.toInt() }

    companion object
}
