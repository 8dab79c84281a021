/*
 * Sealed, database-serializable root type for finish condition metadata, with no subtypes of its
 * own.
 */
package circlet.pipelines.common.api

import platform.db.annotations.DbSerializable

@DbSerializable
sealed class FinishConditionsMetadata
