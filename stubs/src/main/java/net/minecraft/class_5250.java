// Stand-in for Minecraft's MutableComponent (Yarn text.MutableText): text that siblings and styles can be added to.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class class_5250 implements class_2561 {
    private final String keyOrText;
    private final boolean translatable;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private final Set<class_124> formatting = EnumSet.noneOf(class_124.class);

    class_5250(String keyOrText, boolean translatable, Object[] args) {
        this.keyOrText = keyOrText;
        this.translatable = translatable;
        this.args = args;
    }

    @Override
    public String method_10851() {
        StringBuilder out = new StringBuilder();
        if (!translatable) out.append(keyOrText);
        else {
            // Translations come from the stubs' own key map, where Minecraft uses the loaded
            // language. Arguments are filled in by String.format, and a pattern that String.format
            // rejects is shown unfilled.
            String pattern = LANGUAGE.getOrDefault(keyOrText, keyOrText);
            Object[] shown = new Object[args.length];
            for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof class_2561 t ? t.method_10851() : String.valueOf(args[i]);
            try {
                out.append(String.format(pattern, shown));
            } catch (java.util.IllegalFormatException e) {
                out.append(pattern);
            }
        }
        for (class_2561 sibling : siblings) out.append(sibling.method_10851());
        return out.toString();
    }

    public Set<class_124> formatting() { return formatting; }

    @Override
    public class_5250 method_27661() {  // copy
        class_5250 copy = new class_5250(keyOrText, translatable, args);
        copy.siblings.addAll(siblings);
        copy.formatting.addAll(formatting);
        return copy;
    }

    public class_5250 method_10852(class_2561 a0) {  // append
        siblings.add(a0);
        return this;
    }

    public class_5250 method_27692(class_124 a0) {  // formatted
        formatting.add(a0);
        return this;
    }

    public class_5250 method_27693(String a0) {  // append
        return method_10852(class_2561.method_43470(a0));
    }

    public class_5250 method_27695(class_124... a0) {  // formatted
        for (class_124 f : a0) formatting.add(f);
        return this;
    }

    @Override
    public String toString() { return method_10851(); }
}
