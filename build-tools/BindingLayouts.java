import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Writes the layout of every committed view-binding class whose layout file is missing: the root
 * of the binding's root type and, under it, one view per bound id (of the field's type) or an
 * include per nested binding. Existing layouts are left alone. Not part of the build; run by hand:
 * java build-tools/BindingLayouts.java src/main/java/com/welvibex/qrcode/tocase/databinding src/main/res/layout
 */
public class BindingLayouts {
    static final Pattern LAYOUT = Pattern.compile("R\\.layout\\.(\\w+)");
    static final Pattern ROOT = Pattern.compile("private final ([\\w.]+) rootView;");
    static final Pattern IMPORT = Pattern.compile("import ([\\w.]+)\\.(\\w+);");
    static final Pattern CHILD = Pattern.compile("id = R\\.id\\.(\\w+);(?:\\s*//[^\\n]*)*\\s*([\\w.]+) (\\w+) = ViewBindings\\.findChildViewById\\(rootView, id\\);");
    static final Pattern NESTED = Pattern.compile("(\\w+Binding) \\w+ = \\1\\.bind\\((\\w+)\\);");
    static final Pattern ROOT_ID = Pattern.compile("([\\w.]+) (\\w+) = \\(\\1\\) rootView;");
    static final Set<String> SINGLE_CHILD = Set.of("ScrollView", "HorizontalScrollView",
            "androidx.core.widget.NestedScrollView");

    public static void main(String[] args) throws IOException {
        Path bindings = Paths.get(args[0]), layouts = Paths.get(args[1]);
        Map<String, String> layoutOf = new HashMap<>();
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(bindings, "*Binding.java")) {
            for (Path p : ds) files.add(p);
        }
        for (Path p : files) {
            Matcher m = LAYOUT.matcher(Files.readString(p));
            if (m.find()) layoutOf.put(p.getFileName().toString().replace(".java", ""), m.group(1));
        }
        int written = 0;
        for (Path p : files) {
            String name = p.getFileName().toString().replace(".java", "");
            String layout = layoutOf.get(name);
            if (layout == null || Files.exists(layouts.resolve(layout + ".xml"))) continue;
            Files.writeString(layouts.resolve(layout + ".xml"), layoutXml(Files.readString(p), layoutOf));
            written++;
        }
        System.out.println("BindingLayouts: wrote " + written + " layouts");
    }

    static String layoutXml(String src, Map<String, String> layoutOf) {
        Map<String, String> imports = new HashMap<>();
        Matcher im = IMPORT.matcher(src);
        while (im.find()) imports.put(im.group(2), im.group(1) + "." + im.group(2));
        boolean merge = !src.contains("boolean attachToParent");
        Matcher rm = ROOT.matcher(src);
        String root = merge ? "merge" : tag(rm.find() ? rm.group(1) : "FrameLayout", imports);
        String rootId = null;
        Matcher ri = ROOT_ID.matcher(src);
        if (ri.find()) rootId = ri.group(2);
        Map<String, String> nested = new HashMap<>();
        Matcher nm = NESTED.matcher(src);
        while (nm.find()) nested.put(nm.group(2), nm.group(1));
        StringBuilder children = new StringBuilder();
        Matcher cm = CHILD.matcher(src);
        while (cm.find()) {
            String id = cm.group(1), var = cm.group(3);
            String inner = nested.get(var);
            if (inner != null && layoutOf.containsKey(inner)) {
                children.append("    <include android:id=\"@+id/").append(id).append("\" layout=\"@layout/")
                        .append(layoutOf.get(inner)).append("\" />\n");
            } else {
                children.append("    <").append(tag(cm.group(2), imports)).append(" android:id=\"@+id/").append(id)
                        .append("\" android:layout_width=\"wrap_content\" android:layout_height=\"wrap_content\" />\n");
            }
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<");
        xml.append(root).append(" xmlns:android=\"http://schemas.android.com/apk/res/android\"");
        if (!merge) {
            if (rootId != null) xml.append(" android:id=\"@+id/").append(rootId).append("\"");
            xml.append(" android:layout_width=\"match_parent\" android:layout_height=\"match_parent\"");
            if (root.equals("LinearLayout")) xml.append(" android:orientation=\"vertical\"");
        }
        if (children.length() == 0) return xml.append(" />\n").toString();
        xml.append(">\n");
        if (SINGLE_CHILD.contains(root)) {
            xml.append("  <LinearLayout android:layout_width=\"match_parent\" android:layout_height=\"wrap_content\" android:orientation=\"vertical\">\n")
                    .append(children).append("  </LinearLayout>\n");
        } else {
            xml.append(children);
        }
        return xml.append("</").append(root).append(">\n").toString();
    }

    /** android.widget and android.view classes go by their simple name, the rest by full name. */
    static String tag(String type, Map<String, String> imports) {
        String full = type.contains(".") ? type : imports.getOrDefault(type, "android.widget." + type);
        if (full.startsWith("android.widget.") || full.startsWith("android.view.")) return full.substring(full.lastIndexOf('.') + 1);
        if (full.equals("android.webkit.WebView")) return "WebView";
        return full;
    }
}
