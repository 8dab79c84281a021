package com.intellij.space.gateway.client

import circlet.platform.client.ApiService
import com.intellij.space.gateway.client.data.RdGatewayConnectionInfo
import com.intellij.space.gateway.client.data.RdWorkspace
import com.intellij.space.gateway.token.SpaceGatewayTokenProvider
import java.io.IOException
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.net.http.HttpTimeoutException
import java.time.Duration
import kotlinx.coroutines.future.await
import kotlinx.serialization.json.Json

/**
 * [SpaceGatewayApi] over the `rd/workspaces` HTTP resource of the server at [baseUrl], authorised
 * with the token of [tokenProvider]. [api] is the signed-in client's API, when there is one.
 */
class SpaceGatewayApiImpl(
  private val baseUrl: String,
  private val tokenProvider: SpaceGatewayTokenProvider,
  val api: ApiService? = null,
) : SpaceGatewayApi {
  /**
   * Limits only connecting. Each request gets its own timeout in call.
   */
  private val http: HttpClient = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(30)).build()

  /**
   * Fields the server adds to its replies don't break decoding.
   */
  private val json = Json { ignoreUnknownKeys = true }

  override suspend fun workspaceDetails(workspaceId: String): RdWorkspace =
    json.decodeFromString(RdWorkspace.serializer(), call("GET", workspaceId, "", REQUEST_TIMEOUT))

  override suspend fun gatewayConnectionInfo(workspaceId: String, version: String?): RdGatewayConnectionInfo {
    // No version means no query, so the server may answer with any version.
    val query = version?.let { "?version=" + URLEncoder.encode(it, Charsets.UTF_8) } ?: ""
    while (true) {
      // the server holds the request until the info changes; a poll that times out is repeated
      try {
        // Only a timeout repeats the poll, with the same query and without end. Other errors and
        // non-2xx replies propagate.
        return json.decodeFromString(RdGatewayConnectionInfo.serializer(), call("GET", workspaceId, "/gateway-connection$query", LONG_POLL_TIMEOUT))
      }
      catch (e: HttpTimeoutException) {
      }
    }
  }

  override suspend fun activateWorkspace(workspaceId: String) {
    call("POST", workspaceId, "/activate-workspace", REQUEST_TIMEOUT)
  }

  /**
   * The body of a successful reply; any other reply becomes an IOException carrying its status and body.
   */
  private suspend fun call(method: String, workspaceId: String, path: String, timeout: Duration): String {
    // The id is URL-encoded so a '/' in it stays within one path segment. For example, id "ws1"
    // with path "/activate-workspace" gives ".../api/http/rd/workspaces/ws1/activate-workspace".
    val uri = URI(baseUrl.trimEnd('/') + "/api/http/rd/workspaces/" + URLEncoder.encode(workspaceId, Charsets.UTF_8) + path)
    val request = HttpRequest.newBuilder(uri)
      .timeout(timeout)
      .header("Authorization", "Bearer " + tokenProvider.getToken())
      .header("Accept", "application/json")
      .method(method, HttpRequest.BodyPublishers.noBody())
      .build()
    val response = http.sendAsync(request, HttpResponse.BodyHandlers.ofString()).await()
    if (response.statusCode() !in 200..299) throw IOException("HTTP ${response.statusCode()}: ${response.body()}")
    return response.body()
  }

  private companion object {
    val REQUEST_TIMEOUT: Duration = Duration.ofSeconds(30)
    /**
     * Long polls get 2 minutes. Other calls get 30 s.
     */
    val LONG_POLL_TIMEOUT: Duration = Duration.ofMinutes(2)
  }
}
