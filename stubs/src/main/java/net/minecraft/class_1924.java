// Stand-in for Minecraft's EntityGetter (Yarn world.EntityView): finds entities.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public interface class_1924 {
    <T extends class_1297> List<T> method_8390(Class<T> a0, class_238 a1, Predicate<? super T> a2);  // getEntitiesByClass

    List<? extends class_1657> method_18456();  // getPlayers
}
