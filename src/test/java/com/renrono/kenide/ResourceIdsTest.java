/*
 * Collects the resource names that src/main/res declares, as "type/name" keys, and checks under
 * Robolectric that each matching int field of R's nested classes resolves to the same
 * package-qualified name. The scan reads folder and file names for file-based resources. It also
 * reads XML content for "@+id/" declarations and for values elements. The test walks R's nested
 * classes, skips styleable, compares each kept field through Resources.getResourceName and
 * requires at least one comparison.
 */
package com.renrono.kenide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Every R.java field of a resource that src/main/res ships resolves to that resource in the built table. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    /**
     * Group 1 is the element (or the literal `item type="id"`), group 2 its name attribute; e.g.
     * `<string name="app_name"` gives "string" and "app_name". The "string" branch needs
     * whitespace after it, so "string-array" falls through to its own branch.
     */
    private static final Pattern VALUE = Pattern.compile(
            "<(string|color|dimen|style|array|string-array|integer-array|attr|declare-styleable|item type=\"id\"|bool|integer)\\s+name=\"([^\"]+)\"");

    @Test
    public void shippedResourcesKeepTheirIds() throws Exception {
        Set<String> shipped = shipped(new File("src/main/res"));
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            String typeName = type.getSimpleName();
            // R.styleable's int fields are indices into attribute arrays, not resource IDs, so
            // getResourceName could not resolve them.
            if (typeName.equals("styleable")) continue;
            for (Field f : type.getDeclaredFields()) {
                // int[] fields and fields whose "type/name" the scan did not find are skipped.
                if (f.getType() != int.class || !shipped.contains(typeName + "/" + f.getName())) continue;
                // R's fields are static, so the receiver is null.
                int id = f.getInt(null);
                assertEquals(typeName + "/" + f.getName(), "com.renrono.kenide:" + typeName + "/" + f.getName(),
                        res.getResourceName(id));
                checked++;
            }
        }
        // A scan that matches nothing would otherwise pass with no comparison made.
        assertTrue(checked > 0);
    }

    private static Set<String> shipped(File resDir) throws Exception {
        Set<String> names = new HashSet<>();
        for (File dir : resDir.listFiles()) {
            // Qualifiers are dropped: "drawable-xhdpi" gives "drawable", "values-zh" gives
            // "values".
            String type = dir.getName().split("-")[0];
            for (File f : dir.listFiles()) {
                if (!type.equals("values")) {
                    // A file-based resource is named by its file name up to the first dot, e.g.
                    // "ic_car.9.png" gives "drawable/ic_car".
                    names.add(type + "/" + f.getName().replaceAll("\\..*$", ""));
                    // Only XML files are read for content; images and other binaries stop here.
                    if (!f.getName().endsWith(".xml")) continue;
                }
                // Any XML file, layout or values, may declare ids inline, each giving "id/<name>".
                Matcher m = Pattern.compile("@\\+id/(\\w+)").matcher(Files.readString(f.toPath()));
                while (m.find()) names.add("id/" + m.group(1));
                // Only values files declare resources as elements.
                if (!type.equals("values")) continue;
                m = VALUE.matcher(Files.readString(f.toPath()));
                while (m.find()) {
                    String t = m.group(1);
                    // Both array kinds map to R's "array" class, `item type="id"` to "id",
                    // declare-styleable to "styleable"; other elements keep their tag as the type.
                    t = t.endsWith("array") ? "array" : t.startsWith("item") ? "id" : t.equals("declare-styleable") ? "styleable" : t;
                    // R field names use underscores for dots, e.g. style "Theme.App" becomes
                    // "style/Theme_App".
                    names.add(t + "/" + m.group(2).replace('.', '_'));
                }
            }
        }
        return names;
    }
}
