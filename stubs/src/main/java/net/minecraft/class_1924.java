// Stand-in for Minecraft's EntityGetter (Yarn world.EntityView): finds entities.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public interface class_1924 {
    /** Entities of the class whose box meets the given box and that pass the predicate. */
    <T extends class_1297> List<T> method_8390(Class<T> a0, class_238 a1, Predicate<? super T> a2);  // getEntitiesByClass

    /** Entities other than `except` whose box meets the given box and that pass the predicate. */
    default List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {  // getOtherEntities
        return method_8390(class_1297.class, box, e -> e != except && predicate.test(e));
    }

    List<? extends class_1657> method_18456();  // getPlayers
}
