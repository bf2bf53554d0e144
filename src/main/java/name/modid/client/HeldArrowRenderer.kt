/*
 * Builds a small 3D arrow model from textured quads and draws it into the caller's pose and
 * buffer, picking the spectral, tipped or plain arrow texture by item. render chooses a render
 * layer from texture, saves the pose, then tilts, scales and shifts it. It emits two end-cap quads
 * and four lengthwise planes, then restores the pose. Each quad goes through quad, which spreads
 * one rectangle of texture coordinates over four corners, and vertex, which writes one fully
 * specified vertex to the consumer.
 */
package name.modid.client

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_1921
import net.minecraft.class_2960
import net.minecraft.class_4587
import net.minecraft.class_4588
import net.minecraft.class_4597
import net.minecraft.class_4608
import net.minecraft.class_7833
import org.joml.Matrix3f
import org.joml.Matrix4f

/**
 * Draws an arrow held in the hand as a 3D model, textured from the vanilla
 * arrow sprite.
 */
@Environment(EnvType.CLIENT)
object HeldArrowRenderer {
	private val ARROW = class_2960("textures/entity/projectiles/arrow.png")
	private val TIPPED = class_2960("textures/entity/projectiles/tipped_arrow.png")
	private val SPECTRAL = class_2960("textures/entity/projectiles/spectral_arrow.png")

	/**
	 * The spectral item is tested before the tipped one, and any other stack, including a
	 * non-arrow item, falls back to the plain arrow texture.
	 */
	private fun texture(stack: class_1799): class_2960 = when {
		stack.method_31574(class_1802.field_8236) -> SPECTRAL
		stack.method_31574(class_1802.field_8087) -> TIPPED
		else -> ARROW
	}

	/** Renders the arrow into the current pose. */
	fun render(stack: class_1799, poseStack: class_4587, buffer: class_4597, light: Int) {
		val consumer = buffer.getBuffer(class_1921.method_23576(texture(stack)))
		poseStack.method_22903()
		// Tilt 45 degrees about the X axis.
		poseStack.method_22907(class_7833.field_40714.rotationDegrees(45f))
		// Model units are scaled before the shift below, so the shift is also in model units: the
		// shaft's x range of -8..8 becomes -12..4, which is -0.675..0.225 after scaling by
		// 0.05625.
		poseStack.method_22905(0.05625f, 0.05625f, 0.05625f)
		poseStack.method_46416(-4f, 0f, 0f)

		val entry = poseStack.method_23760()
		val m = entry.method_23761()
		val n = entry.method_23762()

		// Tail end cap, facing -X.
		quad(m, n, consumer, light,
			-7f, -2f, -2f, -7f, -2f, 2f, -7f, 2f, 2f, -7f, 2f, -2f,
			0f, 0.15625f, 0.15625f, 0.3125f, -1f, 0f, 0f)
		// The same cap facing +X.
		quad(m, n, consumer, light,
			-7f, 2f, -2f, -7f, 2f, 2f, -7f, -2f, 2f, -7f, -2f, -2f,
			0f, 0.15625f, 0.15625f, 0.3125f, 1f, 0f, 0f)

		// Shaft and fletching: four long planes rotated 90 degrees apart.
		for (i in 0 until 4) {
			poseStack.method_22907(class_7833.field_40714.rotationDegrees(90f))
			val e = poseStack.method_23760()
			val bm = e.method_23761()
			val bn = e.method_23762()
			// The rotations add up, so the planes sit at 90, 180, 270 and 360 degrees on top of
			// the tilt. Opposite pairs share a plane but face opposite ways, so the shaft is
			// visible from both sides; the matrices are read again after each rotation.
			quad(bm, bn, consumer, light,
				-8f, -2f, 0f, 8f, -2f, 0f, 8f, 2f, 0f, -8f, 2f, 0f,
				0f, 0f, 0.5f, 0.15625f, 0f, 1f, 0f)
		}
		poseStack.method_22909()
	}

	private fun quad(
		m: Matrix4f, n: Matrix3f, consumer: class_4588, light: Int,
		x1: Float, y1: Float, z1: Float,
		x2: Float, y2: Float, z2: Float,
		x3: Float, y3: Float, z3: Float,
		x4: Float, y4: Float, z4: Float,
		u0: Float, v0: Float, u1: Float, v1: Float,
		nx: Float, ny: Float, nz: Float,
	) {
		// Corners take (u0,v0), (u1,v0), (u1,v1), (u0,v1) in turn, so the winding of the four
		// points decides which way the quad faces.
		vertex(m, n, consumer, light, x1, y1, z1, u0, v0, nx, ny, nz)
		vertex(m, n, consumer, light, x2, y2, z2, u1, v0, nx, ny, nz)
		vertex(m, n, consumer, light, x3, y3, z3, u1, v1, nx, ny, nz)
		vertex(m, n, consumer, light, x4, y4, z4, u0, v1, nx, ny, nz)
	}

	private fun vertex(
		m: Matrix4f, n: Matrix3f, consumer: class_4588, light: Int,
		x: Float, y: Float, z: Float, u: Float, v: Float,
		nx: Float, ny: Float, nz: Float,
	) {
		// White with full alpha leaves the texture colors unchanged. The calls chain in the same
		// element order for every vertex.
		consumer.method_22918(m, x, y, z)
			.method_1336(255, 255, 255, 255)
			.method_22913(u, v)
			.method_22922(class_4608.field_21444)
			.method_22916(light)
			.method_23763(n, nx, ny, nz)
			.method_1344()
	}
}
