/*
 * Holds a dev environment's system, sidecar and dev container logs, each empty by default.
 */
package circlet.rd.api

public data class RdDevEnvLogs(
    val systemLogs: RdLogs = RdLogs.Empty, val sidecarLogs: RdLogs = RdLogs.Empty,
    val devContainerLogs: RdLogs = RdLogs.Empty
) {
    /**
     * Builds a new value by appending each stream to its counterpart, passing the same limit to
     * all three.
     */
    public fun append(newLogs: RdDevEnvLogs, limit: Int): RdDevEnvLogs {
        return RdDevEnvLogs(
            systemLogs.append(newLogs.systemLogs, limit),
            sidecarLogs.append(newLogs.sidecarLogs, limit),
            devContainerLogs.append(newLogs.devContainerLogs, limit)
        )
    }
}
