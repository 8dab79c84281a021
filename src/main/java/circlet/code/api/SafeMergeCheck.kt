/*
 * Each safe-merge check is either a job execution or an external task, identified by its id.
 */
package circlet.code.api

public sealed class SafeMergeCheck {
    public data class Job(val executionId : String) : SafeMergeCheck()
    public data class External(val taskId : String) : SafeMergeCheck()
}
