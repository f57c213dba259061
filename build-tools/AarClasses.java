// Build tool (JDK only, run as a single-file program): puts the classes of every AAR on the class path.
// Maven cannot put an .aar on a class path, so this unzips each AAR's classes.jar and libs/*.jar into the
// output directory (target/classes). A stamp per AAR skips the ones already done.
// Usage: java AarClasses.java <file with the AAR paths, ':'-separated> <classes dir>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

public class AarClasses {
    public static void main(String[] args) throws IOException {
        String list = Files.readString(Path.of(args[0])).trim();
        Path out = Path.of(args[1]);
        Path stamps = out.getParent().resolve("aar-stamps");
        Files.createDirectories(out);
        Files.createDirectories(stamps);
        int done = 0;
        for (String aar : list.split(File.pathSeparator)) {
            if (aar.isBlank()) continue;
            Path aarPath = Path.of(aar);
            Path stamp = stamps.resolve(aarPath.getFileName() + ".done");
            if (Files.exists(stamp)) continue;
            try (ZipFile zip = new ZipFile(aarPath.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            unjar(in, out, aarPath.getFileName().toString());
                        }
                    }
                }
            }
            Files.writeString(stamp, "");
            done++;
        }
        System.out.println("AarClasses: unpacked " + done + " AARs into " + out);
    }

    static void unjar(InputStream in, Path out, String from) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("module-info.class") || n.startsWith("META-INF/versions/")) continue;
            if (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module")) continue;
            Path target = out.resolve(n).normalize();
            if (!target.startsWith(out)) continue;
            if (n.endsWith(".kotlin_module") && Files.exists(target)) {
                // two AARs ship a module file of the same name: keep both under distinct names
                String base = n.substring(0, n.length() - ".kotlin_module".length());
                target = out.resolve(base + "_" + from.replaceAll("[^A-Za-z0-9]", "_") + ".kotlin_module");
            }
            Files.createDirectories(target.getParent());
            Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
