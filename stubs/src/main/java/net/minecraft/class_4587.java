// Stand-in for Minecraft's PoseStack (Yarn client.util.math.MatrixStack): a stack of position and normal matrices.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new class_4665(new Matrix4f(), new Matrix3f()));
    }

    public void method_22903() {  // push
        class_4665 top = stack.peek();
        stack.push(new class_4665(new Matrix4f(top.position), new Matrix3f(top.normal)));
    }

    public void method_22909() { stack.pop(); }  // pop

    public void method_22904(double a0, double a1, double a2) { method_46416((float) a0, (float) a1, (float) a2); }  // translate

    public void method_46416(float a0, float a1, float a2) { stack.peek().position.translate(a0, a1, a2); }  // translate

    /**
     * Scales normals by the plain reciprocals; Minecraft also renormalises them and leaves them
     * alone for equal positive factors.
     */
    public void method_22905(float a0, float a1, float a2) {  // scale
        class_4665 top = stack.peek();
        top.position.scale(a0, a1, a2);
        if (a0 != 0 && a1 != 0 && a2 != 0) top.normal.scale(1f / a0, 1f / a1, 1f / a2);
    }

    public void method_22907(Quaternionf a0) {  // multiply
        class_4665 top = stack.peek();
        top.position.rotate(a0);
        top.normal.rotate(a0);
    }

    public class_4665 method_23760() { return stack.peek(); }  // peek

    public static class class_4665 {
        final Matrix4f position;
        final Matrix3f normal;

        class_4665(Matrix4f position, Matrix3f normal) {
            this.position = position;
            this.normal = normal;
        }

        public Matrix4f method_23761() { return position; }  // getPositionMatrix

        public Matrix3f method_23762() { return normal; }  // getNormalMatrix
    }
}
