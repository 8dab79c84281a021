/*
 * Square avatar crop area given by x, y and side length, persisted through DbSerializable.
 */
package circlet.client.api

import platform.db.annotations.DbSerializable

@DbSerializable
data class AvatarCropSquare(val x: Int, val y: Int, val length: Int)
