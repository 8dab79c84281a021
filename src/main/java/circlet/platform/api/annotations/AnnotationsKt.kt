/*
 * Keeps HttpApiOmit as a deprecated alias that IDE replacement turns into NotHttpApi.
 */
@file:JvmName("AnnotationsKt")

package circlet.platform.api.annotations

@Deprecated("Use @NotHttpApi", ReplaceWith("NotHttpApi"))
typealias HttpApiOmit = NotHttpApi
