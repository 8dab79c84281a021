/*
 * Runs an authorisation-code sign-in: a one-shot HTTP server on a free loopback port receives the
 * browser's redirect, checks its state against a fresh random value, and passes the code through a
 * CompletableDeferred to the suspended signInInBrowser, which then posts it to the token endpoint.
 * exchangeCode also works alone for a code obtained elsewhere; it form-encodes its request with
 * formOf and reads access_token from the JSON reply. The receiver is stopped in finally, so it
 * closes on success, on failure and on cancellation.
 */
package com.intellij.space.components

import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.security.SecureRandom
import java.util.Base64
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.future.await
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The authorisation-code flow against a server: the user signs in in the browser, the code comes
 * back to a local port and is exchanged for an access token.
 */
internal object SpaceAuthorization {
  /**
   * Sent both in the sign-in address and in the token request.
   */
  const val CLIENT_ID: String = "space-gateway"

  /**
   * One client shared by every token exchange.
   */
  private val http: HttpClient = HttpClient.newHttpClient()

  /**
   * Opens the server's sign-in page through [openBrowser] and waits for the code sent to the local
   * redirect address; returns the access token.
   */
  suspend fun signInInBrowser(server: String, openBrowser: (String) -> Unit): String {
    // 24 random bytes give 32 URL-safe characters; a redirect carrying any other state is
    // rejected, which ties the reply to this sign-in.
    val state = randomString()
    val code = CompletableDeferred<String>()
    // Port 0 lets the system choose a free port, read back later from receiver.address.
    val receiver = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    receiver.createContext("/auth") { exchange ->
      val params = queryParameters(exchange.requestURI.rawQuery)
      val error = params["error"]
      // All three must hold: no error parameter, the state matches, and a code is present.
      val ok = error == null && params["state"] == state && params["code"] != null
      val page = (if (ok) "Signed in. You can close this page." else "Sign-in failed: ${error ?: "wrong reply"}").toByteArray()
      exchange.sendResponseHeaders(if (ok) 200 else 400, page.size.toLong())
      exchange.responseBody.use { it.write(page) }
      // Only the first completion counts, so a second redirect cannot change the outcome that
      // code.await already sees.
      if (ok) code.complete(params.getValue("code")) else code.completeExceptionally(IOException("Sign-in failed: ${error ?: "wrong reply"}"))
    }
    receiver.start()
    try {
      // Built from the real port; exchangeCode sends this same string again.
      val redirectUri = "http://127.0.0.1:${receiver.address.port}/auth"
      openBrowser(server.trimEnd('/') + "/oauth/auth?" + formOf(
        "response_type" to "code",
        "client_id" to CLIENT_ID,
        "redirect_uri" to redirectUri,
        "state" to state,
        "scope" to "**",
      ))
      // Suspends until the redirect arrives or the coroutine is cancelled; a failed redirect
      // rethrows its IOException here.
      return exchangeCode(server, code.await(), redirectUri)
    }
    finally {
      // Delay 0 stops the receiver without waiting for open exchanges.
      receiver.stop(0)
    }
  }

  /**
   * Exchanges a one-time authorisation [code] for an access token.
   */
  suspend fun exchangeCode(server: String, code: String, redirectUri: String? = null): String {
    // listOfNotNull drops the redirect_uri pair when none is given.
    val form = listOfNotNull("grant_type" to "authorization_code", "code" to code, "client_id" to CLIENT_ID,
                             redirectUri?.let { "redirect_uri" to it })
    val request = HttpRequest.newBuilder(URI(server.trimEnd('/') + "/oauth/token"))
      .header("Content-Type", "application/x-www-form-urlencoded")
      .header("Accept", "application/json")
      .POST(HttpRequest.BodyPublishers.ofString(formOf(*form.toTypedArray())))
      .build()
    val response = http.sendAsync(request, HttpResponse.BodyHandlers.ofString()).await()
    if (response.statusCode() !in 200..299) throw IOException("HTTP ${response.statusCode()}: ${response.body()}")
    return Json.parseToJsonElement(response.body()).jsonObject["access_token"]?.jsonPrimitive?.content
           ?: throw IOException("No access token in the reply: ${response.body()}")
  }

  /**
   * Each key and value is encoded separately, so ("a b" to "x&y") becomes "a+b=x%26y".
   */
  private fun formOf(vararg params: Pair<String, String>): String =
    params.joinToString("&") { (k, v) -> URLEncoder.encode(k, Charsets.UTF_8) + "=" + URLEncoder.encode(v, Charsets.UTF_8) }

  /**
   * Null or empty input gives an empty map; for a repeated key the last one wins, since associate
   * overwrites.
   */
  private fun queryParameters(rawQuery: String?): Map<String, String> =
    rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
      // The appended "" gives a key without "=" an empty value: "flag" becomes "flag" to "".
      val (k, v) = (it.split('=', limit = 2) + "").take(2)
      URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
    }

  private fun randomString(): String =
    Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(24).also { SecureRandom().nextBytes(it) })
}
