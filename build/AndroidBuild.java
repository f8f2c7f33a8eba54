// The Android step of the Maven build, run with the JDK alone in generate-sources:
// unpacks each AAR that maven-dependency-plugin copied to target/aars (classes into target/classes,
// resources into target/aar-res with the rewrites Debian's aapt v1 needs), runs aapt to make R for
// the app and every library with resources plus the resource apk, and writes Robolectric's config.
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class AndroidBuild {
    /**
     * Relative to the working directory, as are the src/main paths below, so the build has to run
     * from the project root for target and src/main to resolve.
     */
    static final Path TARGET = Paths.get("target");
    static final Path CLASSES = TARGET.resolve("classes");
    /**
     * Matches a trailing "-vN" on a resource folder name: "values-v31" gives 31,
     * "values-night-v30" gives 30, and "values" gives no match.
     */
    static final Pattern VERSIONED = Pattern.compile("-v(\\d+)$");
    /**
     * The body must hold no '<', so a macro whose value contains markup is neither collected nor
     * removed.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");

    public static void main(String[] args) throws Exception {
        // The application id; it replaces ${applicationId} in the manifest and becomes
        // android_custom_package, and with no argument this throws ArrayIndexOutOfBoundsException.
        String appPackage = args[0];
        Files.createDirectories(CLASSES);
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // Sorted by file name so every run unpacks the AARs in the same order, which also fixes
        // the order of the -S folders and extra packages given to aapt.
        Path[] aars = Files.list(TARGET.resolve("aars")).sorted().toArray(Path[]::new);
        for (Path aar : aars) {
            // Each library gets its own output folder, named after the AAR file without ".aar".
            Path out = TARGET.resolve("aar-res").resolve(aar.getFileName().toString().replace(".aar", ""));
            Map<String, String> resFiles = new LinkedHashMap<>();
            String manifest = "";
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                    String name = e.getName();
                    // The library's own classes.jar and any jars bundled under libs/ all unpack
                    // into target/classes, so a class present in two jars keeps the copy unpacked
                    // last.
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e));
                    } else if (name.equals("AndroidManifest.xml")) {
                        // The manifest text is kept only to read its package attribute; an AAR
                        // without one leaves "" and its resources stay out of the aapt run.
                        manifest = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    } else if (name.startsWith("res/") && !e.isDirectory() && !isNewer(name)) {
                        // XML files stay in memory because a macro can be defined in one file and
                        // used in another; images, fonts and other files are copied out unchanged
                        // at once.
                        if (name.endsWith(".xml")) {
                            resFiles.put(name, new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        } else {
                            Path file = out.resolve(name);
                            Files.createDirectories(file.getParent());
                            Files.write(file, zip.getInputStream(e).readAllBytes());
                        }
                    }
                }
            }
            // Libraries that gave neither XML nor binary resources are skipped; binary files alone
            // have already created out/res, so such a library still goes on.
            if (resFiles.isEmpty() && !Files.isDirectory(out.resolve("res"))) {
                continue;
            }
            writeRewritten(out, resFiles);
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            // A library whose manifest names no package has its files written but is neither
            // passed to aapt with -S nor given an R class.
            if (m.find()) {
                packages.add(m.group(1));
                resDirs.add(out.resolve("res").toString());
            }
        }

        // Only the ${applicationId} placeholder is replaced here; the libraries' manifests are not
        // merged into this one.
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8);
        // Absolute paths, so the properties file written at the end names them the same from any
        // working directory.
        Path mergedManifest = TARGET.resolve("AndroidManifest.xml").toAbsolutePath();
        Files.write(mergedManifest, manifest.replace("${applicationId}", appPackage).getBytes(StandardCharsets.UTF_8));
        Path rDir = TARGET.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        Path apk = TARGET.resolve("resources.ap_").toAbsolutePath();
        // -m creates package folders under the -J folder, --extra-packages gives each library
        // package its own R with the app's ids, and --auto-add-overlay lets later -S folders add
        // resources the earlier ones lack; aapt takes the first -S folder that defines a resource,
        // so the app's src/main/res overrides the libraries.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--extra-packages", String.join(":", packages), "-M", mergedManifest.toString(), "-S", "src/main/res"));
        for (String dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir);
        }
        // Assets are passed only when the app has that folder.
        if (Files.isDirectory(Paths.get("src/main/assets"))) {
            cmd.addAll(Arrays.asList("-A", "src/main/assets"));
        }
        // Links against the framework resources of the installed android-framework-res package, so
        // android: references resolve; R sources go to rDir and the packed resources to the apk.
        cmd.addAll(Arrays.asList("-I", "/usr/share/android-framework-res/framework-res.apk", "-J", rDir.toString(),
                "-F", apk.toString()));
        // inheritIO sends aapt's output to the build log, and a non-zero exit aborts the build.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        // Written into target/classes so the file sits on the classpath under the name Robolectric
        // looks up.
        Path config = CLASSES.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, ("android_merged_manifest=" + mergedManifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=" + appPackage + "\n").getBytes(StandardCharsets.UTF_8));
    }

    /** Resource folders qualified for API 30 and above are left out: the base ones serve SDK 35. */
    static boolean isNewer(String name) {
        // The name always starts with "res/", so index 1 is the resource folder:
        // "res/layout-v21/a.xml" gives 21 and is kept, "res/values-v31/b.xml" gives 31 and is
        // dropped.
        Matcher m = VERSIONED.matcher(name.split("/")[1]);
        return m.find() && Integer.parseInt(m.group(1)) >= 30;
    }

    static void unjar(InputStream jar) throws IOException {
        try (ZipInputStream in = new ZipInputStream(jar)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String name = e.getName();
                // module-info.class and the jar manifest are skipped, since every jar may carry
                // its own copy and the later ones would overwrite the earlier in target/classes.
                if (e.isDirectory() || name.endsWith("module-info.class") || name.startsWith("META-INF/MANIFEST")) {
                    continue;
                }
                Path file = CLASSES.resolve(name);
                Files.createDirectories(file.getParent());
                // readAllBytes reads only the current entry, so the loop can go on to the next
                // one.
                Files.write(file, in.readAllBytes());
            }
        }
    }

    /** Writes a library's XML resources with the rewrites aapt v1 needs. */
    static void writeRewritten(Path out, Map<String, String> files) throws IOException {
        // Collected from every XML file of the library before any file is rewritten, so a
        // reference can use a macro from another file; a name defined twice keeps the value seen
        // last.
        Map<String, String> macros = new LinkedHashMap<>();
        for (String text : files.values()) {
            Matcher m = MACRO.matcher(text);
            while (m.find()) {
                macros.put(m.group(1), m.group(2).trim());
            }
        }
        for (Map.Entry<String, String> entry : files.entrySet()) {
            String name = entry.getKey();
            // The macro definitions themselves are stripped, leaving only their uses to
            // substitute.
            String text = MACRO.matcher(entry.getValue()).replaceAll("");
            // Up to three passes, so a macro whose value names another macro resolves up to three
            // levels deep; the loop stops early once no "@macro/" is left.
            for (int pass = 0; pass < 3 && text.contains("@macro/"); pass++) {
                // A use is replaced only when followed by '<' or '"', that is, as a whole element
                // text or attribute value: with macro "a" set to "x", "@macro/a<" becomes "x<",
                // while "@macro/ab<" is left for macro "ab".
                for (Map.Entry<String, String> macro : macros.entrySet()) {
                    text = text.replace("@macro/" + macro.getKey() + "<", macro.getValue() + "<")
                            .replace("@macro/" + macro.getKey() + "\"", macro.getValue() + "\"");
                }
            }
            // In values files, id declarations become id items, and percent dimens become
            // fractions: <dimen name="w">50%</dimen> turns into <item type="dimen"
            // format="fraction" name="w">50%</item>; style items setting android:lStar are
            // dropped, and its declaration is renamed android_lStar with float format.
            if (name.startsWith("res/values")) {
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<id name=\"([^\"]+)\"\\s*>[^<]*</id>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                                "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>")
                        .replaceAll("<item name=\"android:lStar\">[^<]*</item>", "")
                        .replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                // Every <attr> start tag naming an android: attribute loses its format; the lStar
                // declaration was renamed above, so it is not matched here.
                Matcher m = Pattern.compile("<attr [^>]*name=\"android:[^\"]+\"[^>]*>").matcher(text);
                // quoteReplacement keeps any '$' or '\' in a tag literal during appendReplacement.
                StringBuffer sb = new StringBuffer();
                while (m.find()) {
                    m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replaceAll("\\s*format=\"[^\"]*\"", "")));
                }
                text = m.appendTail(sb).toString();
            } else {
                // In layouts and other non-values files, android:lStar attributes are removed and
                // each "@id/ reference becomes "@+id/, so an id that is only referenced is
                // created: "@id/title" turns into "@+id/title".
                text = text.replaceAll("\\s*android:lStar=\"[^\"]*\"", "").replace("\"@id/", "\"@+id/");
            }
            // The entry name already begins with "res/", so files land under out/res, the folder
            // handed to aapt.
            Path file = out.resolve(name);
            Files.createDirectories(file.getParent());
            Files.write(file, text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
