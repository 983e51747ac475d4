/*
 * Tests Plot and its panels Plot2D and Plot2D2: how the add overloads fill in types and colours,
 * how the limits follow the data until they are fixed, replace and delete through the panel, and
 * the single window plot() opens. The drawing tests paint a panel into an 800 x 600 image and turn
 * data points into pixels with the plot area fields the panel set while painting. They then look
 * for a colour near that pixel. Every window is disposed after each test.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PlotTest {

	/**
	 * Disposing every window keeps a frame left open by one test out of another test's frame
	 * count.
	 */
	@AfterEach
	void closeWindows() {
		for (Window w : Window.getWindows())
			w.dispose();
	}

	static final int RED = Color.red.getRGB();

	// paints the panel into an 800 x 600 image
	static BufferedImage paint(JPanel panel) {
		// The panel has no frame here, so its size is set to the image size before painting.
		panel.setSize(800, 600);
		BufferedImage im = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = im.createGraphics();
		panel.paint(g);
		g.dispose();
		return im;
	}

	// pixel column and row of the data point (x, y) on the last painted frame of p
	static int[] pixel(Plot p, double x, double y) {
		// Linear mapping with the rows flipped, since pixel rows grow downward: with limits 0 to
		// 10, x = 5 lands halfway across abswidth.
		return new int[] { (int) (p.xabsmin + (x - p.xmin) / (p.xmax - p.xmin) * p.abswidth),
				(int) (p.yabsmin + p.absheight - (y - p.ymin) / (p.ymax - p.ymin) * p.absheight) };
	}

	/**
	 * A 5 x 5 square around the pixel absorbs the rounding of the int casts.
	 */
	static boolean near(BufferedImage im, int[] xy, int rgb) {
		for (int i = -2; i <= 2; i++)
			for (int j = -2; j <= 2; j++)
				if (im.getRGB(xy[0] + i, xy[1] + j) == rgb)
					return true;
		return false;
	}

	@Test
	void linesFromArraysFilesAndFunctions() throws Exception {
		Plot p = new Plot();
		p.addData(new double[] { 0, 1 }, new double[] { 1, 2 }, 5, 255, 0, 0);
		p.pp2(new double[][] { { 0, 1, 2 }, { 3, 4, 5 }, { 6, 7, 8 } }, new int[] { 21 }, new int[] { 0, 9 }, null, null);
		File f = File.createTempFile("plot", ".txt");
		Files.write(f.toPath(), "0 1 2\n1 3 4\n\n2 5 6\n".getBytes());
		p.addData(f.getPath());
		// A missing file only prints an error and adds no line.
		p.addData(f.getPath() + ".none");
		p.addFunction(new f_x() {
			public double func(double x) {
				return x * x;
			}
		}, 0, 2, 5, 33);
		p.addFunction(new fi_x() {
			double[] func(double x) {
				return new double[] { x, -x };
			}
		}, 0, 1, 3, 22, new int[] { 1 }, null, new int[] { 0, 200 }, null);
		// A character plot type sets type 10.
		p.setPlotType(0, 'o');
		assertEquals(8, p.nline);
		assertArrayEquals(new int[] { 10, 21, 0, 0, 0, 33, 1, 22 }, p.plottype);
		assertEquals('o', p.ch[0]);
		assertArrayEquals(new int[] { 255, 0, 9, 0, 0, 0, 0, 0 }, p.red);
		assertArrayEquals(new int[] { 0, 0, 0, 0, 0, 0, 0, 200 }, p.green);
		// pp2: row 0 is x of every line; the file's 3 columns give two lines over its x column
		assertArrayEquals(new double[] { 0, 1, 2 }, p.x[2]);
		assertArrayEquals(new double[] { 6, 7, 8 }, p.y[2]);
		assertArrayEquals(new double[] { 0, 1, 2 }, p.x[4]);
		assertArrayEquals(new double[] { 2, 4, 6 }, p.y[4]);
		assertArrayEquals(new double[] { 0, 0.5, 1, 1.5, 2 }, p.x[5]);
		assertArrayEquals(new double[] { 0, 0.25, 1, 2.25, 4 }, p.y[5]);
		// The zero delta lets -0.0, the first value of -x, equal 0, which the exact array
		// comparison would reject.
		assertArrayEquals(new double[] { 0, -0.5, -1 }, p.y[7], 0);
		f.delete();
	}

	@Test
	void unreadableFileGivesAnErrorInTheConstructor() {
		try {
			// FileReader fails on the missing path, and oku passes the IOException out of the
			// constructor.
			new Plot("t", "x", "y", 0, 0, 10, 10, new String[] { "/nonexistent/plot.txt" }, new int[] { 0 },
					new int[] { 0 }, new int[] { 0 }, new int[] { 0 });
			throw new AssertionError("no IOException");
		} catch (java.io.IOException e) {
		}
		// the panel built on such a file fails too, instead of painting a missing chart
		assertThrows(java.io.UncheckedIOException.class, () -> new Plot2D("t", "x", "y", 0, 0, 10, 10,
				new String[] { "/nonexistent/plot.txt" }, new int[] { 0 }, new int[] { 0 }, new int[] { 0 }, new int[] { 0 }));
	}

	@Test
	void limitsFollowTheDataUntilFixed() {
		Plot p = new Plot(new double[][] { { 1, 3 } }, new double[][] { { -2, 5 } });
		assertArrayEquals(new double[] { 1, 3, -2, 5 }, new double[] { p.xmin, p.xmax, p.ymin, p.ymax });
		p.addData(new double[] { 0, 4 }, new double[] { 0, 9 }, 0, 0, 0, 0);
		// Each add recomputes the limits as the union of all lines.
		assertArrayEquals(new double[] { 0, 4, -2, 9 }, new double[] { p.xmin, p.xmax, p.ymin, p.ymax });
		p.setMinMax(0, 10, 0, 20);
		p.addData(new double[] { -5, 50 }, new double[] { -5, 50 }, 0, 0, 0, 0);
		// Fixed limits ignore new data until setMinMax() with no arguments takes the limits back
		// from all three lines.
		assertArrayEquals(new double[] { 0, 10, 0, 20 }, new double[] { p.xmin, p.xmax, p.ymin, p.ymax });
		p.setMinMax();
		assertArrayEquals(new double[] { -5, 50, -5, 50 }, new double[] { p.xmin, p.xmax, p.ymin, p.ymax });
	}

	@Test
	void replaceAndDeleteThroughPlot2D() {
		Plot2D d = new Plot2D(new Plot(new double[][] { { 0, 1 } }, new double[][] { { 0, 1 } }));
		d.plotVerisiEkle(new double[][] { { 0, 1 }, { 0, 1 } }, new double[][] { { 2, 2 }, { 3, 3 } });
		d.replaceData(new double[] { 5, 6 }, new double[] { 7, 8 }, 1, 23, 1, 2, 3);
		assertEquals(23, d.p1.plottype[1]);
		d.deleteData(0);
		assertEquals(2, d.p1.nline);
		assertArrayEquals(new double[] { 5, 6 }, d.p1.x[0]);
		assertArrayEquals(new double[] { 3, 3 }, d.p1.y[1]);
		d.deleteallData();
		assertEquals(0, d.p1.nline);
		d.plotVerisiEkle(new double[] { 0, 1 }, new double[] { 1, 1 }, 0, 0, 0, 0);
		assertEquals(1, d.p1.nline);
		d.yenidenPlotDatasiOku();
		// Rereading leaves no lines in this panel.
		assertEquals(0, d.p1.nline);
	}

	@Test
	void paintedLineHasItsColourWhereItsPointsMap() throws Exception {
		Plot p = new Plot();
		p.addData(new double[] { 0, 10 }, new double[] { 5, 5 }, 5, 255, 0, 0);
		p.setMinMax(0, 10, 0, 10);
		Plot2D d = new Plot2D(p);
		BufferedImage im = paint(d);
		assertTrue(near(im, pixel(p, 5, 5), RED));
		// The red line at y = 5 must show at its point and not three units below it.
		assertFalse(near(im, pixel(p, 5, 2), RED));
		// log x axis moves the same point
		int[] lin = pixel(p, 5, 5);
		p.setXlogScaleOn();
		p.setGrid(1, 1);
		p.addString("a", 1, 1, 0);
		p.addStringwithPlotType(new String[] { "red" }, 1, 9);
		p.addString(new String[] { "b", "c" }, 6, 9);
		d.setXY(new double[] { 2 }, new double[] { 8 }, 1);
		im = paint(d);
		// pixel still maps x linearly, so this only checks that a black grid pixel lies near that
		// spot.
		assertTrue(near(im, pixel(p, 5, 2), Color.black.getRGB()), "grid line");
		// print draws at half scale on a printer's Graphics
		BufferedImage half = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		p.setXlogScaleOff();
		java.awt.print.PageFormat page = new java.awt.print.PageFormat();
		java.awt.print.Paper paper = page.getPaper();
		// The imageable area starts at the paper origin, so halving the screen pixel gives the
		// printed one.
		paper.setImageableArea(0, 0, paper.getWidth(), paper.getHeight());
		page.setPaper(paper);
		d.print(half.createGraphics(), page, 0);
		assertTrue(near(half, new int[] { lin[0] / 2, lin[1] / 2 }, RED));
		// Page index 1 gives NO_SUCH_PAGE even when no page format is passed.
		assertEquals(java.awt.print.Printable.NO_SUCH_PAGE, d.print(half.createGraphics(), null, 1));
		// Plot2D2 shows the same chart, with the font size set before its first paint
		Plot2D2 d2 = new Plot2D2(p);
		d2.setFontSize(30);
		assertTrue(near(paint(d2), lin, RED));
		assertEquals(30, d2.ps.font.getSize());
	}

	@Test
	void segmentsLeavingThePlotAreCutAtItsBorder() throws Exception {
		Plot p = new Plot();
		// leaves through the bottom at x = 5, and enters from the right at y = 8
		p.addData(new double[] { 0, 10 }, new double[] { 5, -5 }, 5, 255, 0, 0);
		p.addData(new double[] { 14, 6 }, new double[] { 8, 8 }, 5, 255, 0, 0);
		p.setMinMax(0, 10, 0, 10);
		BufferedImage im = paint(new Plot2D(p));
		assertTrue(near(im, pixel(p, 2.5, 2.5), RED));
		// The second segment enters at x = 10, so (9, 8) is drawn.
		assertTrue(near(im, pixel(p, 9, 8), RED));
		// (6, -1) lies on the first segment past the bottom edge, where nothing may be drawn.
		assertFalse(near(im, pixel(p, 6, -1), RED));
	}

	@Test
	void fiveSingleLabelsAtMost() throws Exception {
		Plot p = new Plot();
		for (int i = 0; i < 6; i++)
			p.addString("l" + i, i, i, 0);
		// The sixth label finds no empty slot and is dropped.
		assertArrayEquals(new String[] { "l0", "l1", "l2", "l3", "l4" }, p.label_at_xy);
		assertEquals(4, p.label_x[4]);
	}

	@Test
	void plotOpensOneWindowThatClosesAlone() throws Exception {
		Plot p = new Plot(new double[][] { { 0, 1 } }, new double[][] { { 0, 1 } });
		p.setPlabel("chart");
		p.plot();
		// The second call reuses the frame instead of opening another one.
		p.plot();
		int n = 0;
		JFrame f = null;
		for (Frame w : Frame.getFrames())
			if (w.isVisible() && "chart".equals(w.getTitle())) {
				n++;
				f = (JFrame) w;
			}
		assertEquals(1, n);
		assertEquals(800, f.getWidth());
		f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
		// DISPOSE_ON_CLOSE disposes the frame; the next plot() shows that same frame again.
		assertFalse(f.isDisplayable());
		p.plot();
		assertTrue(f.isVisible());
		p.dispose();
		assertFalse(f.isDisplayable());
	}
}
