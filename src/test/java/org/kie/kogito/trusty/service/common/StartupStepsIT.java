package org.kie.kogito.trusty.service.common;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The committed startup steps (compiled into target/classes) hold the same string constants as their
 * twins in the startup that the Quarkus build generates, leaving out what every build numbers anew:
 * the proxykeyNN context keys, 40-hex bean ids and "NORMAL", and read the same fields of the generated
 * Config. A committed X$m_NNN is the build's X$m-NNN.
 */
class StartupStepsIT {

    private static final String STEPS = "io/quarkus/deployment/steps/";

    @Test
    void committedStepsMatchTheBuildsStartup() throws IOException {
        List<String> differences = new ArrayList<>();
        // The generated jar exists only after the Quarkus package step, which is why this is an IT
        // and not a unit test.
        try (ZipFile generated = new ZipFile("target/quarkus-app/quarkus/generated-bytecode.jar");
                Stream<Path> files = Files.list(Path.of("target/classes", STEPS))) {
            // Every committed step class must have a twin and the same constants. Each mismatch is
            // collected, so one run reports them all.
            for (Path committed : files.filter(file -> file.toString().endsWith(".class")).collect(Collectors.toList())) {
                String name = committed.getFileName().toString();
                // For example, Foo$m_12.class is looked up as Foo$m-12.class. A name without that
                // pattern falls back to its own name below.
                ZipEntry twin = generated.getEntry(STEPS + name.replaceFirst("\\$([A-Za-z0-9]*)_([0-9]*\\.class)$", "\\$$1-$2"));
                if (twin == null) {
                    twin = generated.getEntry(STEPS + name);
                }
                if (twin == null) {
                    differences.add("no twin of " + name);
                    continue;
                }
                // Sets are compared, so the order and repetition of constants do not matter.
                Set<String> ours = strings(Files.readAllBytes(committed));
                Set<String> theirs = strings(generated.getInputStream(twin).readAllBytes());
                if (!ours.equals(theirs)) {
                    differences.add(name + ": committed only " + minus(ours, theirs) + "; generated only " + minus(theirs, ours));
                }
            }
        }
        assertTrue(differences.isEmpty(), String.join("\n", differences));
    }

    /** The string constants of a class file and the Config fields that it reads, from its constant pool. */
    static Set<String> strings(byte[] classFile) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(classFile));
        in.skipBytes(8); // magic, minor and major version
        // The count is one more than the number of entries, and entry 0 is unused, so indexes run
        // from 1.
        int count = in.readUnsignedShort();
        Map<Integer, String> utf8 = new HashMap<>();
        List<Integer> stringIndexes = new ArrayList<>();
        Map<Integer, Integer> classNames = new HashMap<>();
        Map<Integer, Integer> nameAndTypeNames = new HashMap<>();
        List<int[]> fieldrefs = new ArrayList<>();
        for (int index = 1; index < count; index++) {
            // Every tag must be consumed with its exact length, or all later entries are misread.
            int tag = in.readUnsignedByte();
            switch (tag) {
                case 1: // Utf8: u2 length and modified UTF-8, as readUTF reads it
                    utf8.put(index, in.readUTF());
                    break;
                case 8: // String
                    stringIndexes.add(in.readUnsignedShort());
                    break;
                case 7: // Class
                    classNames.put(index, in.readUnsignedShort());
                    break;
                case 16: case 19: case 20: // MethodType, Module, Package
                    in.skipBytes(2);
                    break;
                case 9: // Fieldref: class and NameAndType
                    fieldrefs.add(new int[] { in.readUnsignedShort(), in.readUnsignedShort() });
                    break;
                case 12: // NameAndType: name and descriptor
                    nameAndTypeNames.put(index, in.readUnsignedShort());
                    in.skipBytes(2);
                    break;
                case 15: // MethodHandle
                    in.skipBytes(3);
                    break;
                // Integer, Float, Methodref, InterfaceMethodref, Dynamic and InvokeDynamic take
                // four bytes each.
                case 3: case 4: case 10: case 11: case 17: case 18:
                    in.skipBytes(4);
                    break;
                case 5: case 6: // Long and Double take two entries
                    in.skipBytes(8);
                    index++;
                    break;
                // An unknown tag has no known length, so the rest of the pool cannot be read.
                default:
                    throw new IOException("Unknown constant pool tag " + tag);
            }
        }
        // A String entry may point forward to a Utf8 entry, so it is resolved only after the whole
        // pool has been read.
        Set<String> constants = stringIndexes.stream().map(utf8::get)
                .filter(value -> !value.matches("proxykey[0-9]+|NORMAL|[0-9a-f]{40}"))
                .collect(Collectors.toCollection(TreeSet::new));
        for (int[] fieldref : fieldrefs) {
            // Only fields of the generated Config count, kept as "Config." plus the name.
            // Descriptors are ignored.
            if ("io/quarkus/runtime/generated/Config".equals(utf8.get(classNames.get(fieldref[0])))) {
                constants.add("Config." + utf8.get(nameAndTypeNames.get(fieldref[1])));
            }
        }
        return constants;
    }

    private static Set<String> minus(Set<String> these, Set<String> those) {
        // Copying leaves both arguments unchanged.
        Set<String> rest = new TreeSet<>(these);
        rest.removeAll(those);
        return rest;
    }
}
