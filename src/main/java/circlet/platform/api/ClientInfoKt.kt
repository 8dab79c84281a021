/*
 * Query and cookie parameter names for a token, a mobile auth cookie and a session.
 */
@file:JvmName("ClientInfoKt")

package circlet.platform.api

const val TOKEN_QUERY_PARAMETER = "token"

const val MOBILE_COOKIE_PARAMETER = "mc-auth"

const val SESSION_QUERY_PARAMETER = "session"
