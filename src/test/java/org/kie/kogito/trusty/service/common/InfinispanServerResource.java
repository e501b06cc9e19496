package org.kie.kogito.trusty.service.common;

import java.io.File;
import java.net.Socket;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import io.quarkus.test.common.QuarkusTestResourceLifecycleManager;

/**
 * Starts the Infinispan stand-in (stubs/infinispan) for the tests, in a JVM of its own on a port of
 * its own. Like a remote server, it must not see the service's classes: given a class named in a
 * cache's indexed entities, Infinispan would index Java objects instead of the protobuf messages.
 */
public class InfinispanServerResource implements QuarkusTestResourceLifecycleManager {

    private static final int PORT = 11322;

    private Process server;

    @Override
    public Map<String, String> start() {
        // Surefire's class path is preferred, because the JVM's own may be only a booter jar.
        // Dropping target/classes hides the service's classes from the server.
        String classpath = Arrays.stream(System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"))
                .split(File.pathSeparator))
                .filter(entry -> !Path.of(entry).endsWith(Path.of("target", "classes")))
                .collect(Collectors.joining(File.pathSeparator));
        try {
            server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", classpath,
                    "stubs.infinispan.InfinispanServer", String.valueOf(PORT))
                    .redirectErrorStream(true).redirectOutput(new File("target/infinispan-stand-in.log")).start();
            // This allows up to 120 tries, 500 ms apart: 60 seconds for the port to open.
            for (int tries = 0; tries < 120; tries++) {
                try (Socket socket = new Socket("localhost", PORT)) {
                    // A successful connect proves the server is listening. The socket closes at
                    // once.
                    return Map.of("quarkus.infinispan-client.server-list", "localhost:" + PORT);
                } catch (java.io.IOException notYet) {
                    Thread.sleep(500);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot start the Infinispan stand-in", e);
        }
        throw new IllegalStateException("The Infinispan stand-in did not start: see target/infinispan-stand-in.log");
    }

    @Override
    public void stop() {
        // Wait for the process to end, so its port is free before anything binds it again.
        server.destroy();
        try {
            server.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
