package circlet.platform.client.circlet.platform.client.arenas.graph

/**
 * Moves a reachability status one step up.
 */
internal object ArenaLiveGraphAddClosure2x2 : (ArenaLiveGraph.Status) -> ArenaLiveGraph.Status {
    /**
     * Delegates to Status.inc, so the step order follows that operator.
     */
    override operator fun invoke(status: ArenaLiveGraph.Status): ArenaLiveGraph.Status = status.inc()
}
