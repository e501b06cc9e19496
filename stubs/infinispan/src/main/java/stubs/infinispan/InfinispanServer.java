/*
 * Stand-in for the Infinispan server: a real Hot Rod server on 127.0.0.1:11222, built from
 * Infinispan's own jars, that keeps its caches in memory and needs no authentication. Clients may
 * create caches from their own configurations, and may register protobuf schemas for Ickle queries.
 * Run it with `mvn -q -f stubs/infinispan/pom.xml compile exec:java`. The tests start it in a JVM of its
 * own, which, like a remote server's, sees none of the service's classes.
 */
package stubs.infinispan;

import java.util.EnumSet;

import org.infinispan.commons.api.CacheContainerAdmin;
import org.infinispan.configuration.cache.ConfigurationBuilder;
import org.infinispan.configuration.global.GlobalConfigurationBuilder;
import org.infinispan.configuration.internal.PrivateGlobalConfigurationBuilder;
import org.infinispan.globalstate.ConfigurationStorage;
import org.infinispan.globalstate.impl.VolatileLocalConfigurationStorage;
import org.infinispan.manager.DefaultCacheManager;
import org.infinispan.server.core.admin.embeddedserver.EmbeddedServerAdminOperationHandler;
import org.infinispan.server.hotrod.HotRodServer;
import org.infinispan.server.hotrod.configuration.HotRodServerConfigurationBuilder;

public class InfinispanServer {

    /** Runs the server in the foreground, on port 11222 or the one given. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 11222;
        start(port);
        System.out.println("Infinispan stand-in: Hot Rod server listening on 127.0.0.1:" + port);
    }

    /** Starts the server on the given port and returns it; stop it with {@link HotRodServer#stop()}. */
    public static HotRodServer start(int port) {
        GlobalConfigurationBuilder global = new GlobalConfigurationBuilder().nonClusteredDefault();
        // In-memory cache configurations, accepting caches that clients create without flags
        global.globalState().configurationStorage(ConfigurationStorage.CUSTOM)
                .configurationStorageSupplier(() -> new VolatileLocalConfigurationStorage() {
                    // This empty override accepts any set of flags, whereas Infinispan's volatile
                    // configuration storage checks them.
                    @Override
                    public void validateFlags(EnumSet<CacheContainerAdmin.AdminFlag> flags) {
                    }
                });
        // Server mode: indexed caches hold protobuf and are queried through the registered schemas
        global.addModule(PrivateGlobalConfigurationBuilder.class).serverMode(true);
        DefaultCacheManager cacheManager = new DefaultCacheManager(global.build());
        cacheManager.defineConfiguration("org.infinispan.LOCAL", new ConfigurationBuilder().template(true).build());
        HotRodServer server = new HotRodServer();
        server.start(new HotRodServerConfigurationBuilder().host("127.0.0.1").port(port)
                .adminOperationsHandler(new EmbeddedServerAdminOperationHandler()).build(), cacheManager);
        return server;
    }
}
