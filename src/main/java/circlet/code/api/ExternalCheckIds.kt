package circlet.code.api

/** The id of the reported external check. */
fun ExternalCheckDTO.fullId(): ExternalCommitStatusId = ExternalCommitStatusId(externalServiceName, taskId, taskName)
