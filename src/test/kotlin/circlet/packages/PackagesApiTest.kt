/*
 * Checks the project and global packages client against a stub server: each test sets a canned
 * JSON reply for one service method, calls the typed client, then checks the parsed result and,
 * where it matters, the JSON payload the server recorded. The server, the lifetime, the token and
 * the client are fields, so JUnit builds a fresh set for each test method and stop tears them down
 * afterwards. Tests that read polymorphic package types first register the Maven deserializers on
 * the global registry, which then stays changed for later tests. The last test needs no server: it
 * writes a date-time to JSON and reads it back through the same registry.
 */
package circlet.packages

import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.DryCleanupResults
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.client.api.packages.PackageVersionRef
import circlet.client.api.packages.PackagesSortColumn
import circlet.client.api.packages.RetentionPolicyParams
import circlet.client.api.packages.UpdatePackageRepositoryAccessIn
import circlet.packages.api.impl.globalPackages
import circlet.packages.api.impl.jsonify_ADateTime
import circlet.packages.api.impl.parse_ADateTime
import circlet.packages.api.impl.projectPackages
import circlet.packages.maven.MavenPackageType
import circlet.packages.maven.MavenPackageVersionDetails
import circlet.packages.maven.api.impl.ApiClassesDeserializer
import circlet.platform.api.CallContextImpl
import circlet.platform.api.aDateTime
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.NullNode
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.RpcException
import runtime.batch.BatchInfo
import runtime.json.jsonElement
import runtime.json.jsonValueText
import runtime.x.ColumnSortOrder
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull

class PackagesApiTest {
    /**
     * Starting the server in the field initializer means each test instance gets its own server,
     * canned replies and recorded requests, so the single() and size checks below only see calls
     * made by that test.
     */
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val token = server.auth.issueToken()
    /**
     * The token source hands back the one token the stub server's auth issued, so every call made
     * through this client carries a token the server knows.
     */
    private val api = KCircletClient(lifetime, server.url, object : TokenSource {
        override suspend fun token() = TokenInfo(token)
    }).api
    private val packages = api.projectPackages()
    private val mapper = ObjectMapper()

    /**
     * Runs after every test: the lifetime the client was built on is terminated before the server
     * is stopped.
     */
    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    @Test
    fun `getRepositoryStats sends tagged identifiers and reads the stats`() = runBlocking {
        // The reply has no diskSizeTotal key, which is why the result's diskSizeTotal is expected
        // to be null below.
        server.replies.set("ProjectPackages", "getRepositoryStats", Reply(mapper.readTree(
            """{"diskSize":2048,"diskSizeInPercent":12.5,"packages":3,"packageVersions":7}"""), null))

        val stats = packages.getRepositoryStats(ProjectIdentifier.Key("ABC"), PackageRepositoryIdentifier.TypeAndName("maven", "libs"))

        // packages and packageVersions are widened with toLong so that all three counts compare in
        // one list against 2048L, 3L and 7L.
        assertEquals(listOf(2048L, 3L, 7L), listOf(stats.diskSize, stats.packages.toLong(), stats.packageVersions.toLong()))
        assertEquals(12.5, stats.diskSizeInPercent)
        assertNull(stats.diskSizeTotal)
        // Identifiers go out as tagged objects whose className names the subtype, so Key("ABC")
        // becomes {"className":"Key","key":"ABC"}; comparing Jackson trees ignores the order of
        // keys in the recorded payload.
        assertEquals(mapper.readTree("""{"project":{"className":"Key","key":"ABC"},"repository":{"className":"TypeAndName","name":"libs","type":"maven"}}"""),
            server.requests.of("ProjectPackages", "getRepositoryStats").single().payload)
    }

    @Test
    fun `getRepository gives null when the server has no such repository`() = runBlocking {
        // A JSON null reply must turn into a null result rather than a parse failure.
        server.replies.set("ProjectPackages", "getRepository", Reply(NullNode.instance, null))

        assertNull(packages.getRepository(ProjectIdentifier.Id("p1"), PackageRepositoryIdentifier.Id("r1")))
    }

    @Test
    fun `updateRepositoryAccess is refused before sending when the server lacks granular permissions`() = runBlocking {
        // The PackagesFlags entry is an empty set, so the client has none of the package flags and
        // must reject the call itself.
        api.flags = mapOf("PackagesFlags" to emptySet())

        assertFailsWith<RpcException> {
            packages.updateRepositoryAccess(ProjectIdentifier.Id("p1"), PackageRepositoryIdentifier.Id("r1"),
                UpdatePackageRepositoryAccessIn(null, null, true), silent = false)
        }
        // No recorded request proves the RpcException was raised before anything was sent.
        assertEquals(0, server.requests.of("ProjectPackages", "updateRepositoryAccess").size)
    }

    @Test
    fun `global getTypes reads each package type by its class name`() = runBlocking {
        // Registration is what lets the className MavenPackageType in the reply resolve to the
        // Kotlin type; without it the polymorphic list cannot be read.
        ApiClassesDeserializer(ExtendableSerializationRegistry.global).registerDeserializers()
        server.replies.set("GlobalPackages", "getTypes", Reply(mapper.readTree("""[{"className":"MavenPackageType","id":"maven"}]"""), null))

        assertEquals(listOf(MavenPackageType("maven")), api.globalPackages().getTypes())
    }

    @Test
    fun `package lists, dry cleanup results and maven version details are read`() = runBlocking {
        ApiClassesDeserializer(ExtendableSerializationRegistry.global).registerDeserializers()
        // The same tagged package type JSON is spliced into every reply below.
        val maven = """{"className":"MavenPackageType","id":"maven"}"""
        server.replies.set("ProjectPackages", "listPackageVersions", Reply(mapper.readTree(
            """{"next":"1","data":[{"type":$maven,"repository":"libs","name":"a","version":"1.0","pinned":false}]}"""), null))
        server.replies.set("ProjectPackages", "listPackages", Reply(mapper.readTree(
            """{"next":"1","data":[{"type":$maven,"repository":"libs","name":"a","versions":2,"updated":5,"lastVersion":"1.0"}]}"""), null))
        server.replies.set("ProjectPackages", "dryCleanupRepository", Reply(mapper.readTree(
            """{"className":"Results","totalSize":10,"totalCount":1,"packageVersions":[{"name":"a","version":"1.0"}]}"""), null))
        server.replies.set("ProjectPackages", "getPackageDetails", Reply(mapper.readTree(
            """{"className":"MavenPackageVersionDetails","type":$maven,"repository":"libs","name":"a","version":"1.0","created":5,
               "downloads":0,"pinned":false,"diskSize":1,"licenses":["MIT"],"dependencies":[],"files":[]}"""), null))
        val project = ProjectIdentifier.Key("ABC")
        val repository = PackageRepositoryIdentifier.Id("r1")

        assertEquals(listOf("1.0"), packages.listPackageVersions(project, repository, "a", "", null, null, BatchInfo("0", 10),
            PackagesSortColumn.Name, ColumnSortOrder.ASC).data.map { it.version })
        assertEquals(listOf("1.0"), packages.listPackages(project, repository, "", null, BatchInfo("0", 10)).data.map { it.lastVersion })
        // The className Results selects the DryCleanupResults.Results subtype, with totalSize 10,
        // totalCount 1 and one version ref a 1.0.
        assertEquals(DryCleanupResults.Results(10, 1, listOf(PackageVersionRef("a", "1.0"))),
            packages.dryCleanupRepository(project, repository, RetentionPolicyParams(null, 1, false)))
        // getPackageDetails is declared with a general result type; the className in the reply
        // picks the Maven subtype, and the cast is needed to reach licenses.
        assertEquals(listOf("MIT"), (packages.getPackageDetails(project, repository, "a", "1.0") as MavenPackageVersionDetails).licenses)
    }

    @Test
    fun `a date-time written by jsonify_ADateTime reads back through parse_ADateTime`() {
        val registry = ExtendableSerializationRegistry.global
        // jsonValueText runs the block with a JSON writer as receiver and returns the text it
        // wrote.
        val text = jsonValueText { aDateTime(1_700_000_000_000L).jsonify_ADateTime(this, registry) }

        // Reading back must give a value equal to the one written, with parsing done through a
        // call context over the same registry.
        assertEquals(aDateTime(1_700_000_000_000L), jsonElement(text).parse_ADateTime(CallContextImpl(registry, null)))
    }
}
