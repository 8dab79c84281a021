package circlet.packages.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.PackageRepositoryConnection
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.client.api.packages.ProjectPackageRepository
import circlet.packages.api.ProjectPackages
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

// Client-side proxy: serializes the call arguments to a JSON payload and sends it
// to the API service through the API decorator.
private class ProjectPackagesProxy(private val __decorator: ApiDecorator): ProjectPackages {
    public override suspend fun getRepository(project: ProjectIdentifier, repository: PackageRepositoryIdentifier): Ref<ProjectPackageRepository>? {
        // Serialization happens inside decorateApiCall, so any error while building the payload
        // goes through the same decoration as the call itself.
        return __decorator.decorateApiCall {

            val jfactory = JsonNodeFactory(false)
            val _root = jfactory.objectNode()
            // Each call builds a fresh factory and root node, so concurrent calls never share a
            // JSON tree.
            val _jser = JsonBuilderContext(_root, jfactory, jsonTreeParser)

            run {
                val _fieldser = _jser.putContext("project")

                run {
                    val _fjfactory = _fieldser.factory
                    val _fobj = _fjfactory.objectNode()
                    // The nested context reuses the field's factory and mapper, so the identifier
                    // object is built with the same settings as the parent.
                    val _rootContext = JsonBuilderContext(_fobj, _fjfactory, _fieldser.mapper)

                    // The parameter type is non-null, so this check always passes; the nested
                    // field is written only when an identifier is present.
                    if (project != null) {
                        jsonify_ProjectIdentifier(project, _rootContext, get__service().registry)
                    }
                    // the field is always set, even to an empty object
                    _fieldser.nodeSetter(_fobj)
                }
            }

            run {
                val _fieldser = _jser.putContext("repository")

                run {
                    val _fjfactory = _fieldser.factory
                    val _fobj = _fjfactory.objectNode()
                    val _rootContext = JsonBuilderContext(_fobj, _fjfactory, _fieldser.mapper)

                    if (repository != null) {
                        jsonify_PackageRepositoryIdentifier(repository, _rootContext, get__service().registry)
                    }
                    // As with "project", "repository" is set even when no identifier was written,
                    // so the payload always carries both keys.
                    _fieldser.nodeSetter(_fobj)
                }
            }

            // Argument keys "project" and "repository" must match the parameter names the service
            // expects for this method.
            val args: JsonObject = JsonObjectWrapper(_root)

            // The trailing true is passed to makeCall unchanged; its meaning lies in the service.
            // A null result is allowed here, matching the nullable Ref return type.
            get__service().makeCall("ProjectPackages", "getRepository", args, true,
                parser = ProjectPackagesProxyGetRepositoryResultClosure1x1())
        }
    }

    public override suspend fun getRepositoryConnections(project: ProjectIdentifier, repository: PackageRepositoryIdentifier): List<PackageRepositoryConnection> {
        return __decorator.decorateApiCall {

            val jfactory = JsonNodeFactory(false)
            val _root = jfactory.objectNode()
            val _jser = JsonBuilderContext(_root, jfactory, jsonTreeParser)

            run {
                val _fieldser = _jser.putContext("project")

                run {
                    val _fjfactory = _fieldser.factory
                    val _fobj = _fjfactory.objectNode()
                    val _rootContext = JsonBuilderContext(_fobj, _fjfactory, _fieldser.mapper)

                    if (project != null) {
                        jsonify_ProjectIdentifier(project, _rootContext, get__service().registry)
                    }
                    _fieldser.nodeSetter(_fobj)
                }
            }

            run {
                val _fieldser = _jser.putContext("repository")

                run {
                    val _fjfactory = _fieldser.factory
                    val _fobj = _fjfactory.objectNode()
                    val _rootContext = JsonBuilderContext(_fobj, _fjfactory, _fieldser.mapper)

                    if (repository != null) {
                        jsonify_PackageRepositoryIdentifier(repository, _rootContext, get__service().registry)
                    }
                    _fieldser.nodeSetter(_fobj)
                }
            }

            val args: JsonObject = JsonObjectWrapper(_root)

            // makeCallNotNull is used because the declared return is a non-null List, unlike
            // getRepository, which may return null.
            get__service().makeCallNotNull("ProjectPackages", "getRepositoryConnections", args, true,
                parser = ProjectPackagesProxyGetRepositoryConnectionsResultClosure1x1())
        }
    }
}
