/*
 * Database-serializable marker for the bodies that sendRequest accepts.
 */
package circlet.client.api.ide

import platform.db.annotations.DbSerializable

@DbSerializable
interface IdeRequestBody
