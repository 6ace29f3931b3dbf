/*
 * Runs aapt over the manifest and resources, then checks that the symbol list it writes matches
 * the ids compiled into R.
 */
package vc.aurora.karineko;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void aaptGivesTheResourcesTheIdsOfR() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target", "--output-text-symbols", "target")
                .inheritIO().start();
        // A failed run leaves no R.txt to compare.
        assertEquals(0, aapt.waitFor());
        Set<String> ids = new HashSet<>();
        for (Class<?> type : R.class.getClasses())
            for (Field field : type.getFields())
                ids.add(String.format("int %s %s 0x%08x", type.getSimpleName(), field.getName(), field.getInt(null)));
        // Comparing as sets ignores line order.
        assertEquals(ids, new HashSet<>(Files.readAllLines(Paths.get("target/R.txt"))));
    }
}
