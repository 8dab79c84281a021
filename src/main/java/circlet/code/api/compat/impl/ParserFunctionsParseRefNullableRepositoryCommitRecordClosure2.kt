/*
 * Binds parse_RepositoryCommitRecord to a suspend function value that turns a JsonElement and
 * CallContext into a RepositoryCommitRecord.
 */
package circlet.code.api.compat.impl

import circlet.client.api.RepositoryCommitRecord
import circlet.platform.api.CallContext
import runtime.json.JsonElement
import circlet.client.api.impl.parse_RepositoryCommitRecord

/**
 * Because the declared result is nullable, every caller must allow for a null record.
 */
internal val ParserFunctionsParseRefNullableRepositoryCommitRecordClosure2: suspend (j: JsonElement, ctx: CallContext) -> RepositoryCommitRecord? = ::parse_RepositoryCommitRecord
