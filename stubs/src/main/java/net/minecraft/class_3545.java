// Stand-in for Minecraft's Tuple (Yarn ?).
package net.minecraft;

public class class_3545<A, B> {
    private final A left;
    private final B right;

    public class_3545(A left, B right) {
        this.left = left;
        this.right = right;
    }

    public B method_15441() { return right; }  // getRight
    public A method_15442() { return left; }  // getLeft
}
