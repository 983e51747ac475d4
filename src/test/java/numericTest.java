/*
 * Unit tests for the numerical helpers: derivatives of anonymous subclasses of f_x and f_xj,
 * values of f2, the coefficient copy in fi_x, source writing and compiling by functiongenerator,
 * and the coefficient strings of GasData. Only the generator test touches files, in the working
 * directory.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class numericTest {

	@Test
	void derivativesOfOneVariable() {
		f_x f = new f_x() {
			public double func(double x) {
				return x * x * x;
			}
		};
		// For x³ at x = 2, 3x² = 12 and 6x = 12, and the third derivative is the constant 6; the
		// dfunc2 check gets the looser tolerance 1e-4.
		assertEquals(12, f.dfunc(2), 1e-6);
		assertEquals(12, f.dfunc2(2), 1e-4);
		assertEquals(6, f.dfunc(2, 3), 1e-4);
		// if_x hands its function to f_x
		assertEquals(Math.cos(1), ((if_x) x -> Math.sin(x)).dfunc(1), 1e-8);
	}

	@Test
	void gradientAndHessian() {
		f_xj f = new f_xj() {
			public double func(double[] x) {
				return x[0] * x[0] * x[1] + x[1] * x[1] * x[1];
			}
		};
		// For f = x0²·x1 + x1³ at (1, 2), ∂f/∂x0 = 2·x0·x1 = 4 and ∂f/∂x1 = x0² + 3·x1² = 13, and
		// the Hessian rows are {2x1, 2x0} = {4, 2} and {2x0, 6x1} = {2, 12}.
		assertArrayEquals(new double[] { 4, 13 }, f.dfunc(new double[] { 1, 2 }), 1e-6);
		double[][] h = f.d2func(new double[] { 1, 2 });
		assertArrayEquals(new double[] { 4, 2 }, h[0], 1e-5);
		assertArrayEquals(new double[] { 2, 12 }, h[1], 1e-5);
	}

	@Test
	void temperatureFieldOfThePlate() {
		f2 f = new f2(20, 100, 1, 1, 0, 1);
		assertEquals(20, f.func(0, 0.5), 1e-9);
		assertEquals(20, f.func(1, 0.5), 1e-9);
		assertEquals(20, f.func(0.5, 0), 1e-9);
		assertEquals(100, f.func(0.5, 1), 3);
		// the middle of the square plate lies at the mean of the four edges
		assertEquals(40, f.func(0.5, 0.5), 0.5);
	}

	@Test
	void coefficientVectorIsACopy() {
		double[] c = { 1, 2, 3 };
		fi_x f = new fi_x(c) {
			double[] func(double x) {
				return new double[] { a[0] + a[1] * x + a[2] * x * x };
			}
		};
		// Changing the caller's array after construction must not reach a, so func(1) = 1 + 2 + 3
		// = 6 and not 15.
		c[0] = 10;
		assertEquals(6, f.func(1)[0]);
	}

	@Test
	void generatedFunctionIsWrittenAndCompiled() throws Exception {
		File java = new File("f2D.java"), cls = new File("f2D.class");
		// Deleting any earlier f2D.class first lets the isFile check prove that this run compiled
		// the source.
		cls.delete();
		new functiongenerator("x*x-4.0").createfunction();
		assertTrue(new String(Files.readAllBytes(java.toPath())).contains("double y=x*x-4.0;"));
		assertTrue(cls.isFile());
	}

	@Test
	void gasCoefficientLists() {
		GasData g = new GasData("N2", new String[] { "N" }, new double[] { 2 }, 0, 0, 0, 0,
				new double[][] { { 1, 2, 3, 4, 300, 1000 } }, new double[] { 0.5 }, new double[] { 1.0, 2.5 });
		// Each string is the name followed by every list entry, each with a trailing space.
		assertEquals("N2 1.0 2.5 ", g.k_toString());
		assertEquals("N2 0.5 ", g.vis_toString());
	}
}
