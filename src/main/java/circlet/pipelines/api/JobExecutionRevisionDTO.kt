/*
 * Pairs an execution ID with a script hash, a script commit and referenced repository names in one
 * API-serializable data value.
 */
package circlet.pipelines.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public data class JobExecutionRevisionDTO(val executionId: String,
                                          val scriptHash: String,
                                          val scriptCommit: String,
                                          val referencedRepositories: Collection<String>)
