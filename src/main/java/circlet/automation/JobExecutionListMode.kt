package circlet.automation

/** How a list of job executions is shown. */
enum class JobExecutionListMode {
    /**
     * This is the only mode, and jobExecutionListVM always sets it.
     */
    PLAIN
}
