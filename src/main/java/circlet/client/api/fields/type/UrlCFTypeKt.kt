/*
 * Shared tag for link fields, used by UrlCFType and UrlCFValue.
 */
@file:JvmName("UrlCFTypeKt")

package circlet.client.api.fields.type

import circlet.client.api.fields.CFTag

val urlCFTag = CFTag("URL")
