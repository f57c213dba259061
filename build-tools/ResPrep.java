// Build tool (JDK only, single-file program): compiles the app's and the AARs' resources with Debian's aapt (v1).
// Unzips the AARs' res, rewrites what aapt1 can't read, pins every id of the committed R.java files
// (placeholders for names nothing defines yet), builds a stub of the API-35 framework symbols that
// framework-res.apk (API 29) lacks, runs aapt, and writes the R classes from aapt's R.txt.
// Usage: java ResPrep.java key=value ... (keys: see the aapt execution in pom.xml)
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import org.w3c.dom.*;

/**
 * All state is static and shared by the steps main calls in order: arg holds the parsed arguments,
 * W the work directory that every cache and stamp lives under, and AAPT the executable. Each
 * costly step is guarded by a stamp, fingerprint or existence check under W, so a rerun with
 * unchanged inputs skips it.
 */
public class ResPrep {
    static Map<String, String> arg = new HashMap<>();
    static Path W;
    static String AAPT;
    /**
     * Format list given to placeholder attrs so that any kind of value in a referencing resource
     * is accepted.
     */
    static final String ANY = "reference|string|color|dimension|boolean|integer|float|fraction";

    /**
     * name is the dotted group, "_" and the artifact, and doubles as the AAR's directory name; ga
     * is "group:artifact", the form the POM dependencies in deps use; pkg is null when the
     * manifest has no package; hasR is true only for a non-empty R.txt.
     */
    record Aar(String name, String ga, Path dir, String pkg, boolean hasR, List<String> deps) {}

    public static void main(String[] args) throws Exception {
        // Each argument is split at its first '=', so a value may itself contain '='; an argument
        // without '=' makes substring throw, and a repeated key keeps its last value.
        for (String s : args) arg.put(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
        long t0 = System.currentTimeMillis();
        W = Path.of(arg.get("work"));
        AAPT = arg.getOrDefault("aapt", "aapt");
        Files.createDirectories(W);
        String aarList = Files.readString(Path.of(arg.get("aarList"))).trim();
        List<Aar> aars = unpack(aarList);
        // Comma-separated roots; a root that is not a directory is dropped without error.
        List<Path> appRes = Arrays.stream(arg.get("appRes").split(",")).map(Path::of).filter(Files::isDirectory).toList();
        List<Path> rFiles = new ArrayList<>();
        for (String root : arg.get("pinFromR").split(","))
            try (Stream<Path> s = Files.walk(Path.of(root))) {
                // Matches R.java and R.<digits>.java; sorting fixes the order, which matters
                // because pins keeps the first id seen when files disagree.
                s.filter(p -> p.getFileName().toString().matches("R(\\.\\d+)?\\.java")).sorted().forEach(rFiles::add);
            }
        Set<String> committed = new TreeSet<>();
        for (Path f : rFiles) committed.add(pkgOf(Files.readString(f)));
        String appPkg = arg.get("package");
        // Packages whose sources use R, scanned from "scan" or else the pinFromR roots; packages
        // that already have a committed R file are removed, even the app package added here.
        Set<String> full = codeRPackages(arg.getOrDefault("scan", arg.get("pinFromR")));
        full.add(appPkg);
        full.removeAll(committed);

        Path resOut = W.resolve("res"), stamp = resOut.resolve(".stamp");
        // The rewritten res is rebuilt only when the AAR list text differs from the stamp; rewrite
        // deletes resOut, which also drops the res/.defined cache that pins keeps there.
        if (!Files.exists(stamp) || !Files.readString(stamp).equals(aarList)) {
            rewrite(aars, resOut);
            // rewrite may create nothing under resOut, so the directory is made before the stamp
            // is written into it.
            Files.createDirectories(resOut);
            Files.writeString(stamp, aarList);
        }
        List<Path> libRes = new ArrayList<>();
        // Dependents come before their dependencies in -S order; AARs without a res directory are
        // left out.
        for (Aar a : order(aars)) if (Files.isDirectory(resOut.resolve(a.name))) libRes.add(resOut.resolve(a.name));

        StringBuilder fp = new StringBuilder(aarList);
        // The fingerprint is the AAR list plus path, modification time and size of every file
        // under app res, R files, manifest and assets; the "-" default for assets normally does
        // not exist and is skipped.
        for (Path p : concat(appRes, rFiles, List.of(Path.of(arg.get("manifest")), Path.of(arg.getOrDefault("assets", "-")))))
            if (Files.exists(p)) try (Stream<Path> s = Files.walk(p)) {
                s.sorted().forEach(f -> fp.append('\n').append(f).append(' ').append(f.toFile().lastModified()).append(' ').append(f.toFile().length()));
            }
        Path fpFile = W.resolve("inputs.txt"), rTxt = W.resolve("R.txt"), apk = Path.of(arg.get("apk"));
        boolean ran = false;
        // aapt reruns when the fingerprint changed or R.txt or the APK is missing; deleting the
        // fingerprint first means a failed run (which exits) is retried next time.
        if (!Files.exists(fpFile) || !Files.readString(fpFile).equals(fp.toString()) || !Files.exists(rTxt) || !Files.exists(apk)) {
            Files.deleteIfExists(fpFile);
            Path ids = W.resolve("ids");
            rmrf(ids);
            pins(appRes, libRes, rFiles, ids);
            Path stub = stub();
            // -m with -J writes R.java under package directories; the stub is passed as a second
            // -I so the framework symbols it adds resolve; --output-text-symbols writes R.txt into
            // W.
            List<String> cmd = new ArrayList<>(List.of(AAPT, "package", "-f", "-m", "--auto-add-overlay", "-M", arg.get("manifest"),
                    "-I", arg.get("framework"), "-I", stub.toString(), "-J", W.resolve("rjava").toString(), "-F", apk.toString(),
                    "--output-text-symbols", W.toString()));
            if (arg.containsKey("assets") && Files.isDirectory(Path.of(arg.get("assets")))) cmd.addAll(List.of("-A", arg.get("assets")));
            // The generated ids directory is passed last, after app and library resource dirs.
            for (Path p : concat(appRes, libRes, List.of(ids))) cmd.addAll(List.of("-S", p.toString()));
            Files.createDirectories(W.resolve("rjava"));
            Files.createDirectories(apk.getParent());
            // The exact command is saved so it can be rerun by hand.
            Files.writeString(W.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
            long t1 = System.currentTimeMillis();
            int rc = run(cmd, W.resolve("aapt.log"));
            if (rc != 0) {
                System.err.println("aapt failed (exit " + rc + "), full log in " + W.resolve("aapt.log") + ":");
                // Only the echo to stderr is filtered; the log file keeps every line.
                for (String l : Files.readAllLines(W.resolve("aapt.log")))
                    if (!l.contains("ResourceType") && !l.contains("Package not found for resource")) System.err.println(l);
                System.exit(1);
            }
            System.out.println("ResPrep: aapt ok in " + (System.currentTimeMillis() - t1) + " ms (log: " + W.resolve("aapt.log") + ")");
            // Written only after success, so the next run compares against inputs that produced a
            // good R.txt.
            Files.writeString(fpFile, fp.toString());
            ran = true;
        }
        Path rOut = Path.of(arg.get("rOut")), pkgFile = W.resolve("r-packages.txt");
        Map<String, Set<String>> thin = new TreeMap<>();
        // Library packages that are neither full nor committed get a thin R holding just the "type
        // name" keys of their own R.txt; AARs sharing a package merge their keys.
        for (Aar a : aars) if (a.hasR && a.pkg != null && !full.contains(a.pkg) && !committed.contains(a.pkg))
            thin.computeIfAbsent(a.pkg, k -> new HashSet<>()).addAll(rKeys(Files.readAllLines(a.dir.resolve("R.txt"))));
        String pk = "full " + full + "\nthin " + thin.keySet() + "\n";
        // The R classes are rewritten when aapt ran, when the recorded full and thin package sets
        // changed, or when rOut is missing.
        if (ran || !Files.exists(pkgFile) || !Files.readString(pkgFile).equals(pk) || !Files.isDirectory(rOut)) {
            // Clearing rOut removes R classes of packages no longer in either set.
            rmrf(rOut);
            List<String> lines = Files.readAllLines(rTxt);
            // A null filter gives each full package every symbol of the app's R.txt.
            for (String p : full) writeR(rOut, p, lines, null);
            for (var e : thin.entrySet()) writeR(rOut, e.getKey(), lines, e.getValue());
            Files.writeString(pkgFile, pk);
            System.out.println("ResPrep: R classes, full: " + full + "; thin: " + thin.size() + " library packages");
        }
        System.out.println("ResPrep: done in " + (System.currentTimeMillis() - t0) + " ms");
    }

    @SafeVarargs
    static <T> List<T> concat(List<? extends T>... ls) {
        List<T> r = new ArrayList<>();
        for (List<? extends T> l : ls) r.addAll(l);
        return r;
    }

    // ---- AARs: unzip res, R.txt, manifest; read package and POM dependencies
    static List<Aar> unpack(String list) throws IOException {
        // Each AAR path must sit in localRepo as group dirs/artifact/version/file: for
        // repo/com/foo/bar/1.0/bar-1.0.aar, rel has 5 names, so group is "com.foo", artifact "bar"
        // (index 2) and name "com.foo_bar".
        Path repo = Path.of(arg.get("localRepo")).toAbsolutePath(), root = Path.of(arg.get("aars"));
        Files.createDirectories(root);
        List<Aar> out = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (String s : list.split(File.pathSeparator)) {
            if (s.isBlank()) continue;
            Path f = Path.of(s).toAbsolutePath(), rel = repo.relativize(f);
            int n = rel.getNameCount();
            String group = rel.subpath(0, n - 3).toString().replace(File.separatorChar, '.'), art = rel.getName(n - 3).toString();
            String name = group + "_" + art;
            names.add(name);
            Path dir = root.resolve(name), st = dir.resolve(".stamp");
            // The stamp holds the source path, so a new version of the same artifact is unzipped
            // afresh into an emptied directory.
            if (!Files.exists(st) || !Files.readString(st).equals(s)) {
                rmrf(dir);
                Files.createDirectories(dir);
                try (ZipFile z = new ZipFile(f.toFile())) {
                    for (ZipEntry e : Collections.list(z.entries())) {
                        String en = e.getName();
                        if (e.isDirectory() || !(en.startsWith("res/") || en.equals("R.txt") || en.equals("AndroidManifest.xml"))) continue;
                        Path t = dir.resolve(en).normalize();
                        // Entries whose normalized path leaves the AAR's directory are not
                        // written.
                        if (!t.startsWith(dir)) continue;
                        Files.createDirectories(t.getParent());
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, t); }
                    }
                }
                Files.writeString(st, s);
            }
            Path man = dir.resolve("AndroidManifest.xml"), rt = dir.resolve("R.txt");
            // The first package="..." in the manifest text is taken; without a manifest the
            // matcher finds nothing and pkg becomes null.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.exists(man) ? Files.readString(man) : "");
            List<String> deps = new ArrayList<>();
            // The POM is looked for beside the AAR, with the same path and .pom in place of .aar.
            Path pom = Path.of(s.replaceAll("\\.aar$", ".pom"));
            if (Files.exists(pom)) {
                // Managed dependencies are removed so they are not counted as real ones, and
                // exclusion blocks so their groupId and artifactId cannot be read as the
                // dependency's own.
                String x = Files.readString(pom).replaceAll("(?s)<dependencyManagement>.*?</dependencyManagement>|<exclusions>.*?</exclusions>", "");
                Matcher d = Pattern.compile("(?s)<dependency>(.*?)</dependency>").matcher(x);
                while (d.find())
                    deps.add(tag(d.group(1), "groupId").replace("${project.groupId}", group).replace("${pom.groupId}", group) + ":" + tag(d.group(1), "artifactId"));
            }
            out.add(new Aar(name, group + ":" + art, dir, m.find() ? m.group(1) : null, Files.exists(rt) && Files.size(rt) > 0, deps));
        }
        try (Stream<Path> s = Files.list(root)) {
            // Directories left from AARs no longer in the list are deleted.
            for (Path d : s.toList()) if (!names.contains(d.getFileName().toString())) rmrf(d);
        }
        return out;
    }

    static String tag(String x, String t) {
        // Returns the first <t>...</t> text with surrounding whitespace trimmed, or "" if absent;
        // for "<groupId> a.b </groupId>" and "groupId" it gives "a.b".
        Matcher m = Pattern.compile("<" + t + ">\\s*([^<]*?)\\s*</" + t + ">").matcher(x);
        return m.find() ? m.group(1) : "";
    }

    // dependents before their dependencies (leftmost -S wins)
    static List<Aar> order(List<Aar> aars) {
        // A later AAR with the same ga replaces an earlier one here.
        Map<String, Aar> by = new HashMap<>();
        for (Aar a : aars) by.put(a.ga, a);
        LinkedHashSet<Aar> post = new LinkedHashSet<>();
        Set<String> seen = new HashSet<>();
        for (Aar a : aars) visit(a, by, seen, post);
        List<Aar> r = new ArrayList<>(post);
        // visit adds an AAR only after its known dependencies, so reversing puts dependents first:
        // A depending on B gives post [B, A] and result [A, B].
        Collections.reverse(r);
        return r;
    }

    static void visit(Aar a, Map<String, Aar> by, Set<String> seen, Set<Aar> post) {
        // The seen check stops repeats and dependency cycles; dependencies not among the AARs are
        // ignored.
        if (!seen.add(a.ga)) return;
        for (String d : a.deps) if (by.containsKey(d)) visit(by.get(d), by, seen, post);
        post.add(a);
    }

    // ---- rewrite the AARs' res for aapt1
    static void rewrite(List<Aar> aars, Path out) throws IOException {
        rmrf(out);
        Map<String, String> macros = new HashMap<>();
        // Macros are collected from every AAR's values XML before any file is rewritten, so one
        // AAR's files can use another's macros; a later definition of a name wins.
        Pattern mp = Pattern.compile("(?s)<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>");
        for (Aar a : aars) for (Path f : files(a.dir.resolve("res")))
            if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                Matcher m = mp.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        Pattern mref = Pattern.compile("@macro/([\\w.]+)");
        for (Aar a : aars) {
            // AARs of these two groups are skipped entirely, so none of their resources reach
            // aapt.
            if (a.ga.startsWith("com.google.android.libraries.places:") || a.ga.startsWith("com.amplifyframework:")) continue;
            Path res = a.dir.resolve("res");
            for (Path f : files(res)) {
                String dir = f.getParent().getFileName().toString();
                // The material library's color-v31, values-v31 and values-v34 directories are not
                // copied.
                if (a.ga.equals("com.google.android.material:material") && dir.matches("color-v31|values-v31|values-v34")) continue;
                Path t = out.resolve(a.name).resolve(res.relativize(f).toString());
                Files.createDirectories(t.getParent());
                if (!f.toString().endsWith(".xml")) { Files.copy(f, t); continue; }
                String x = Files.readString(f);
                // At most ten passes expand macros that refer to macros; an unknown name is
                // replaced by itself, so it stays and only the pass limit ends the loop.
                for (int i = 0; i < 10 && x.contains("@macro/"); i++)
                    x = mref.matcher(x).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
                if (dir.startsWith("values")) {
                    // In values files macro definitions are removed, <id> elements become id
                    // items, and a unitless number or percentage dimen becomes a fraction-format
                    // item: <dimen name="x">50%</dimen> turns into <item name="x" type="dimen"
                    // format="fraction">50%</item>.
                    x = mp.matcher(x).replaceAll("")
                            .replaceAll("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-\\d.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                    x = Pattern.compile("(?s)<declare-styleable\\b.*?</declare-styleable>").matcher(x).replaceAll(r -> Matcher.quoteReplacement(styleable(r.group())));
                }
                Files.writeString(t, x);
            }
        }
    }

    static String styleable(String b) {
        Set<String> seen = new HashSet<>();
        // Within one styleable block a repeated attr name is removed after its first occurrence,
        // and an android: attr is cut to a bare reference, dropping any format or child values.
        return Pattern.compile("(?s)<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(b).replaceAll(r -> {
            String n = r.group(1);
            if (!seen.add(n)) return "";
            return Matcher.quoteReplacement(n.startsWith("android:") ? "<attr name=\"" + n + "\"/>" : r.group());
        });
    }

    // ---- pins from the committed R files, placeholders, ids for forward references, one pin per other type
    static void pins(List<Path> appRes, List<Path> libRes, List<Path> rFiles, Path ids) throws Exception {
        // pins maps type to name to id; byId maps each id back to "type/name" to catch one id
        // claimed by two names.
        Map<String, Map<String, Integer>> pins = new TreeMap<>();
        Map<Integer, String> byId = new HashMap<>();
        // cls spots a class declaration line and sets the current type; fld finds "name = literal"
        // assignments, several per line.
        Pattern cls = Pattern.compile("^\\s*(?:public\\s+|static\\s+|final\\s+)*class\\s+(\\w+)"), fld = Pattern.compile("([\\p{L}\\p{N}_$]+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
        List<String> problems = new ArrayList<>();
        for (Path f : rFiles) {
            String type = null;
            for (String l : Files.readAllLines(f)) {
                if (l.trim().startsWith("//") || l.trim().startsWith("*")) continue;
                Matcher c = cls.matcher(l);
                if (c.find()) { type = c.group(1); continue; }
                Matcher m = fld.matcher(l);
                // Fields of styleable, which hold arrays and indexes, and of the outer R class are
                // not pinned.
                while (type != null && !type.equals("styleable") && !type.equals("R") && m.find()) {
                    int id = Long.decode(m.group(2)).intValue();
                    // Long.decode reads hex or decimal and intValue keeps the low 32 bits; only
                    // ids whose top byte is the app package 0x7f are kept, e.g. 0x7f0a0012 >>> 24
                    // is 0x7f.
                    if (id >>> 24 != 0x7f) continue;
                    String key = type + "/" + m.group(1), prev = byId.get(id);
                    Integer old = pins.computeIfAbsent(type, k -> new TreeMap<>()).get(m.group(1));
                    // A name with two ids, or an id with two names, is reported and the earlier
                    // pin kept.
                    if (old != null && old != id) problems.add(key + " has 0x" + Integer.toHexString(old) + " and 0x" + Integer.toHexString(id) + " (" + f + ")");
                    else if (prev != null && !prev.equals(key)) problems.add(String.format("0x%08x is %s and %s (%s)", id, prev, key, f));
                    else { pins.get(type).put(m.group(1), id); byId.put(id, key); }
                }
            }
        }
        Map<String, Set<String>> def = new TreeMap<>();
        Set<String> idRefs = new TreeSet<>();
        // Library definitions are cached as "type name" or "@id name" lines; the cache lives under
        // res, so rewriting library res also clears it, while app res is rescanned every run.
        Path libCache = W.resolve("res/.defined");
        if (Files.exists(libCache)) {
            for (String l : Files.readAllLines(libCache)) {
                String[] p = l.split(" ", 2);
                if (p[0].equals("@id")) idRefs.add(p[1]); else def.computeIfAbsent(p[0], k -> new TreeSet<>()).add(p[1]);
            }
        } else {
            for (Path r : libRes) scan(r, def, idRefs);
            StringBuilder sb = new StringBuilder();
            def.forEach((t, ns) -> ns.forEach(n -> sb.append(t).append(' ').append(n).append('\n')));
            idRefs.forEach(n -> sb.append("@id ").append(n).append('\n'));
            Files.writeString(libCache, sb);
        }
        for (Path r : appRes) scan(r, def, idRefs);
        // Referenced ids count as defined, so they get no placeholder.
        def.computeIfAbsent("id", k -> new TreeSet<>()).addAll(idRefs);
        Map<Integer, String> typeIds = new TreeMap<>();
        StringBuilder pub = new StringBuilder("<resources>\n"), ph = new StringBuilder("<resources>\n"), idx = new StringBuilder("<resources>\n");
        Set<String> undefined = new TreeSet<>();
        int placeholders = 0, n = 0;
        for (var e : pins.entrySet()) {
            String t = e.getKey();
            Map<String, String> norm = new HashMap<>();
            // R field names have underscores where resource names have dots, so the underscore
            // form maps back: a defined style "Theme.App" lets the pin Theme_App be published as
            // Theme.App.
            for (String d : def.getOrDefault(t, Set.of())) norm.putIfAbsent(d.replace('.', '_'), d);
            for (var p : e.getValue().entrySet()) {
                // The type byte is bits 16 to 23 of the id; two types pinned to the same byte are
                // reported.
                String prev = typeIds.put(p.getValue() >> 16 & 0xff, t);
                if (prev != null && !prev.equals(t)) problems.add("type id 0x" + Integer.toHexString(p.getValue() >> 16 & 0xff) + " is " + prev + " and " + t);
                String name = norm.get(p.getKey());
                if (name == null) {
                    name = p.getKey();
                    undefined.add(t + "/" + name);
                    placeholders++;
                    // A raw resource needs a file, so a lowercase name gets an empty .json file;
                    // every other undefined name gets a values definition from def.
                    if (t.equals("raw") && name.matches("[a-z0-9_]+")) {
                        Files.createDirectories(ids.resolve("raw"));
                        Files.writeString(ids.resolve("raw/" + name + ".json"), "\n");
                    } else ph.append("  ").append(def(t, name)).append('\n');
                }
                // Every pin is published with its committed id, placeholder or not.
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, name, p.getValue()));
                n++;
            }
        }
        if (!problems.isEmpty()) {
            System.err.println("ResPrep: the committed R files disagree (" + problems.size() + "), first pin kept:");
            problems.forEach(p -> System.err.println("  " + p));
        }
        Set<String> types = new TreeSet<>(def.keySet());
        types.add("id");
        if (Files.isDirectory(ids.resolve("raw"))) types.add("raw");
        // Types with definitions but no pin take the lowest free type bytes from 2 up, each
        // published at entry 0 so aapt gives it that byte; with pins on 2, 3 and 5 the next type
        // gets 4 and the one after 6.
        int slot = 2;
        for (String t : types) {
            if (typeIds.containsValue(t)) continue;
            while (typeIds.containsKey(slot)) slot++;
            // The sorted first defined name carries the type's public entry; a type without
            // definitions gets placeholder_<type>.
            String name = def.containsKey(t) ? def.get(t).iterator().next() : null;
            if (name == null) { name = "placeholder_" + t; ph.append("  ").append(def(t, name)).append('\n'); }
            typeIds.put(slot, t);
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>\n", t, name, slot));
        }
        for (String i : idRefs) idx.append("  <item type=\"id\" name=\"").append(i).append("\"/>\n");
        Files.createDirectories(ids.resolve("values"));
        Files.writeString(ids.resolve("values/public-from-r.xml"), pub + "</resources>\n");
        Files.writeString(ids.resolve("values/placeholders.xml"), ph + "</resources>\n");
        Files.writeString(ids.resolve("values/ids.xml"), idx + "</resources>\n");
        // Names that exist only as placeholders are listed here for inspection.
        Files.write(W.resolve("undefined-pins.txt"), undefined);
        System.out.println("ResPrep: " + n + " pins from " + rFiles.size() + " R files over " + pins.size() + " types, " + placeholders
                + " placeholders (" + W.resolve("undefined-pins.txt") + "), " + idRefs.size() + " @id names, types " + typeIds);
    }

    static String def(String t, String n) {
        // %s and %1$s both take the name, so a placeholder string's value is its own name; %% in
        // the fraction leaves a literal %. def("color", "x") gives <color
        // name="x">#00000000</color>.
        return (switch (t) {
            case "string" -> "<string name=\"%s\">%1$s</string>";
            case "color" -> "<color name=\"%s\">#00000000</color>";
            case "dimen" -> "<dimen name=\"%s\">0dp</dimen>";
            case "bool" -> "<bool name=\"%s\">false</bool>";
            case "integer" -> "<integer name=\"%s\">0</integer>";
            case "style" -> "<style name=\"%s\" parent=\"\"/>";
            case "attr" -> "<attr name=\"%s\" format=\"" + (n.equals("lStar") ? "float" : ANY) + "\"/>";
            case "array" -> "<array name=\"%s\"/>";
            case "plurals" -> "<plurals name=\"%s\"><item quantity=\"other\">%1$s</item></plurals>";
            case "id" -> "<item type=\"id\" name=\"%s\"/>";
            case "fraction" -> "<item type=\"fraction\" name=\"%s\">0%%</item>";
            default -> "<item type=\"" + t + "\" name=\"%s\">@null</item>";
        }).formatted(n);
    }

    static void scan(Path res, Map<String, Set<String>> def, Set<String> ids) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Without external DTD loading, a resource file naming a DTD still parses offline.
        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        DocumentBuilder db = dbf.newDocumentBuilder();
        Pattern idp = Pattern.compile("@\\+?id/([\\w.]+)");
        for (Path f : files(res)) {
            // The type is the directory name before its first '-', so drawable-hdpi gives
            // drawable; a file resource's name ends at its first dot, so x.9.png defines x.
            String dir = f.getParent().getFileName().toString(), type = dir.split("-")[0], fn = f.getFileName().toString();
            if (fn.endsWith(".xml")) {
                // @id and @+id references are gathered from every XML file, values files included.
                Matcher m = idp.matcher(Files.readString(f));
                while (m.find()) ids.add(m.group(1));
            }
            if (!type.equals("values")) { def.computeIfAbsent(type, k -> new TreeSet<>()).add(fn.substring(0, fn.indexOf('.') < 0 ? fn.length() : fn.indexOf('.'))); continue; }
            if (!fn.endsWith(".xml")) continue;
            Element root;
            // A file that does not parse is reported and skipped, not fatal.
            try { root = db.parse(f.toFile()).getDocumentElement(); } catch (Exception e) { System.err.println("ResPrep: can't read " + f + ": " + e.getMessage()); continue; }
            for (Node c = root.getFirstChild(); c != null; c = c.getNextSibling()) {
                if (!(c instanceof Element e) || e.getAttribute("name").isEmpty()) continue;
                String tag = e.getTagName(), t = switch (tag) {
                    // An item without a type attribute yields "" and so defines nothing.
                    case "item" -> e.getAttribute("type");
                    case "string-array", "integer-array" -> "array";
                    case "declare-styleable", "public", "java-symbol", "macro", "eat-comment", "skip" -> "";
                    default -> tag;
                };
                if (tag.equals("declare-styleable") || tag.equals("attr")) {
                    // Non-android attrs, top-level or inside a styleable, define attr names, and
                    // their named children such as enum or flag values are recorded as ids.
                    for (Node a : tag.equals("attr") ? List.<Node>of(e) : children(e))
                        if (a instanceof Element ae && ae.getTagName().equals("attr") && !ae.getAttribute("name").startsWith("android:")) {
                            def.computeIfAbsent("attr", k -> new TreeSet<>()).add(ae.getAttribute("name"));
                            for (Node v : children(ae)) if (v instanceof Element ve && !ve.getAttribute("name").isEmpty())
                                def.computeIfAbsent("id", k -> new TreeSet<>()).add(ve.getAttribute("name"));
                        }
                }
                if (!t.isEmpty()) def.computeIfAbsent(t, k -> new TreeSet<>()).add(e.getAttribute("name"));
            }
        }
    }

    static List<Node> children(Node n) {
        List<Node> l = new ArrayList<>();
        // A list copy of the direct children, text nodes included.
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) l.add(c);
        return l;
    }

    // ---- android-stub.apk: the android.R symbols of the android-all jar that framework-res.apk lacks, with their real ids
    static Path stub() throws Exception {
        Path apk = W.resolve("android-stub.apk"), dir = W.resolve("stub");
        // An existing stub APK is reused as is; deleting it forces a rebuild.
        if (Files.exists(apk)) return apk;
        rmrf(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Set<String> have = new HashSet<>();
        Process p = new ProcessBuilder(AAPT, "dump", "resources", arg.get("framework")).redirectErrorStream(true).start();
        // The framework's names are recorded with dots as underscores so they compare with
        // android.R field names.
        Matcher m = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/(\\S+):").matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        while (m.find()) have.add(m.group(1) + "/" + m.group(2).replace('.', '_'));
        // The output is read fully before waiting, so a full pipe cannot block the child.
        p.waitFor();
        StringBuilder pub = new StringBuilder("<resources>\n"), defs = new StringBuilder("<resources>\n");
        int count = 0;
        // The null parent restricts lookup to the given jar, and android.R is loaded without
        // initialization.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{Path.of(arg.get("androidAll")).toUri().toURL()}, null)) {
            for (Class<?> c : Class.forName("android.R", false, cl).getClasses()) {
                String t = c.getSimpleName();
                if (t.equals("styleable")) continue;
                Map<String, Integer> f = new TreeMap<>();
                for (var x : c.getFields()) if (x.getType() == int.class) f.put(x.getName(), x.getInt(null));
                if (f.isEmpty()) continue;
                Map<Integer, Long> tb = f.values().stream().collect(Collectors.groupingBy(v -> v >> 16 & 0xff, Collectors.counting()));
                // One type must keep one type id in the stub, so fields whose type byte differs
                // from the class's most common byte are skipped, as are names the framework
                // already has.
                int main = Collections.max(tb.entrySet(), Map.Entry.comparingByValue()).getKey();
                for (var e : f.entrySet()) {
                    if ((e.getValue() >> 16 & 0xff) != main || have.contains(t + "/" + e.getKey())) continue;
                    // Style fields use underscores where style names use dots, so Theme_Material
                    // is published as Theme.Material.
                    String name = t.equals("style") ? e.getKey().replace('_', '.') : e.getKey();
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, name, e.getValue()));
                    defs.append("  ").append(t.equals("style") ? "<style name=\"" + name + "\" parent=\"\"/>" : def(t, name)).append('\n');
                    count++;
                }
            }
        }
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        Files.writeString(dir.resolve("res/values/defs.xml"), defs + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>\n");
        int rc = run(List.of(AAPT, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(), "-F", apk.toString()), dir.resolve("aapt.log"));
        // A failed stub build prints its log and aborts the whole run.
        if (rc != 0) { System.err.println(Files.readString(dir.resolve("aapt.log"))); throw new IllegalStateException("android stub: aapt failed"); }
        System.out.println("ResPrep: android-stub.apk with " + count + " API-35 symbols");
        return apk;
    }

    // ---- R classes
    static Set<String> codeRPackages(String roots) throws IOException {
        Set<String> r = new TreeSet<>();
        // imp finds "import x.y.R", q a fully qualified x.y.R.type. use, bare an unqualified
        // R.type. use on a line not starting as a comment, and pkg the file's package.
        Pattern imp = Pattern.compile("(?m)^\\s*import\\s+([\\w.]+)\\.R\\s*;?\\s*$"), q = Pattern.compile("\\b([a-z]\\w*(?:\\.\\w+)+)\\.R\\.[a-z]+\\."),
                bare = Pattern.compile("(?m)^(?!\\s*(//|\\*)).*(?<![\\w.])R\\.[a-z]+\\."), pkg = Pattern.compile("(?m)^\\s*package\\s+([\\w.]+)");
        for (String root : roots.split(","))
            try (Stream<Path> s = Files.walk(Path.of(root))) {
                for (Path f : s.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java")).toList()) {
                    String x = Files.readString(f);
                    if (!x.contains("R.")) continue;
                    Matcher m = imp.matcher(x);
                    boolean imported = false;
                    while (m.find()) { r.add(m.group(1)); imported = true; }
                    m = q.matcher(x);
                    while (m.find()) r.add(m.group(1));
                    Matcher p = pkg.matcher(x);
                    // An unqualified use without an R import counts for the file's own package: a
                    // file in a.b using R.string.x adds a.b.
                    if (!imported && bare.matcher(x).find() && p.find()) r.add(p.group(1));
                }
            }
        return r;
    }

    static String pkgOf(String src) {
        Matcher m = Pattern.compile("(?m)^\\s*package\\s+([\\w.]+)").matcher(src);
        // Returns "" for a source without a package line.
        return m.find() ? m.group(1) : "";
    }

    static Set<String> rKeys(List<String> lines) {
        Set<String> k = new HashSet<>();
        // R.txt lines read "int type name value"; the key is "type name", so "int string app_name
        // 0x7f0e0001" gives "string app_name".
        for (String l : lines) { String[] p = l.split(" ", 4); if (p.length > 2) k.add(p[1] + " " + p[2]); }
        return k;
    }

    static void writeR(Path out, String pkg, List<String> lines, Set<String> only) throws IOException {
        Map<String, StringBuilder> by = new TreeMap<>();
        for (String l : lines) {
            // The limit of 4 keeps an int[] value with spaces whole; shorter lines and keys
            // outside a non-null filter are skipped.
            String[] p = l.split(" ", 4);
            if (p.length < 4 || (only != null && !only.contains(p[1] + " " + p[2]))) continue;
            by.computeIfAbsent(p[1], k -> new StringBuilder()).append("    public static final ").append(p[0]).append(' ').append(p[2]).append(" = ").append(p[3]).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        by.forEach((t, b) -> sb.append("  public static final class ").append(t).append(" {\n").append(b).append("  }\n"));
        Path f = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.append("}\n"));
    }

    // ---- helpers
    static int run(List<String> cmd, Path log) throws Exception {
        // stdout and stderr go together into the log file, which each run overwrites; the exit
        // code is returned.
        return new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log.toFile()).start().waitFor();
    }

    static List<Path> files(Path d) throws IOException {
        if (!Files.isDirectory(d)) return List.of();
        // A missing directory gives an empty list; files come sorted so callers see a stable
        // order.
        try (Stream<Path> s = Files.walk(d)) { return s.filter(Files::isRegularFile).sorted().toList(); }
    }

    static void rmrf(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order deletes children before their parents; a missing path is a no-op.
        try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x); }
    }
}
