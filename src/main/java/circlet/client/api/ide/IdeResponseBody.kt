/*
 * Database-serializable marker for the bodies that sendRequest returns.
 */
package circlet.client.api.ide

import platform.db.annotations.DbSerializable

@DbSerializable
interface IdeResponseBody
