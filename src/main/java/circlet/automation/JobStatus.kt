package circlet.automation

/** Whether a job still stands in its repository's current script. */
typealias JobStatus = circlet.pipelines.api.JobStatus
