// Build tool: the served SmartRefreshLayout, RoundedImageView and RxLifecycle AARs were compiled
// against the old support library. This rewrites their class references to the AndroidX classes
// on the classpath, as Android's own build does when it jetifies a dependency.
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

public class Jetify {
    /**
     * Pairs of (old internal-name prefix, new prefix), tried top to bottom with the first match
     * winning, so each single-class entry must stay above the broader package entry that also
     * covers it: ViewPager above android/support/v4/view/, CoordinatorLayout above
     * android/support/design/widget/. Matching is by prefix only, so the Fragment entry also turns
     * android/support/v4/app/FragmentActivity into androidx/fragment/app/FragmentActivity.
     */
    static final String[][] PREFIXES = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/design/widget/", "com/google/android/material/appbar/"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/graphics/ColorUtils", "androidx/core/graphics/ColorUtils"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        Path root = Paths.get(args[0]);
        Remapper remapper = new Remapper() {
            // ClassRemapper calls this for every internal class name it meets, and the text after
            // the matched prefix is kept, so android/support/v7/widget/RecyclerView$Adapter
            // becomes androidx/recyclerview/widget/RecyclerView$Adapter.
            @Override public String map(String name) {
                for (String[] p : PREFIXES) {
                    if (name.startsWith(p[0])) return p[1] + name.substring(p[0].length());
                }
                return name;
            }
        };
        List<Path> classes;
        try (Stream<Path> s = Files.walk(root)) {
            classes = s.filter(p -> p.toString().endsWith(".class"))
                    .filter(p -> !root.relativize(p).toString().startsWith("android/support/"))
                    .collect(Collectors.toList());
        }
        int changed = 0;
        for (Path p : classes) {
            byte[] in = Files.readAllBytes(p);
            // ISO-8859-1 maps each byte to exactly one char, and ASCII class names appear as the
            // same bytes in the constant pool, so a file without this byte sequence has nothing to
            // remap and is not parsed, rewritten or counted.
            if (!new String(in, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) continue;
            ClassReader reader = new ClassReader(in);
            // Flags 0 means ASM recomputes neither max stack nor frames; the frames read from the
            // input pass through with remapped type names, so no class has to be loaded.
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            Files.write(p, writer.toByteArray());
            changed++;
        }
        System.out.println("jetified " + changed + " classes");
    }
}
