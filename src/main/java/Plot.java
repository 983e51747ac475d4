import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.StringTokenizer;

import javax.swing.JFrame;

/**
 * Holds the lines of one 2-D chart and shows it in a window through Plot2D. Line i has the points
 * x[i][0..n[i]-1], y[i][..], the plot type plottype[i] (the codes PlotShapesSW draws: 0-9
 * strokes, 10-19 the character ch[i], 20 and above shapes) and the color red[i], green[i],
 * blue[i]. The limits follow the data until setMinMax(xmin, xmax, ymin, ymax) fixes them.
 */
public class Plot {

	// plot area in pixels, set by the panels on every paint
	int xabsmin, yabsmin, abswidth, absheight;
	double xmin = 0, xmax = 1, ymin = 0, ymax = 1;
	int xlog, ylog;
	int xgridon, ygridon;
	int xntic = 10, yntic = 10;
	int nline;
	/**
	 * These are parallel arrays indexed by line number; drawing reads only indices below nline.
	 */
	int[] red = new int[0], green = new int[0], blue = new int[0], plottype = new int[0], n = new int[0];
	double[][] x = new double[0][], y = new double[0][];
	char[] ch = new char[0];
	String label = "", xlabel = "", ylabel = "";
	// five extra labels; an empty slot holds the literal "", which Plot2D skips
	String[] label_at_xy = { "", "", "", "", "" };
	double[] label_x = new double[5], label_y = new double[5];
	// legend drawn beside samples of the line types, and plain stacked text
	String[] skutu1 = { "" };
	double x1, y1, dx1, dy1;
	String[] skutu2 = { "" };
	double x2, y2, dy2;
	int fontsize = 16;
	int fonttype = 0;
	boolean sinirsabit; // true once setMinMax(xmin, xmax, ymin, ymax) fixed the limits
	JFrame cerceve;

	public Plot() throws IOException {
	}

	/**
	 * lab[k] is a data file read as addData(String) reads it; its lines get the plot type
	 * plot_line1[k] and the color plot_line2[k], plot_line3[k], plot_line4[k].
	 */
	public Plot(String s1, String s2, String s3, int xgridon, int ygridon, int xntic, int yntic,
			String lab[], int[] plot_line1, int[] plot_line2, int[] plot_line3, int[] plot_line4) throws IOException {
		setPlabel(s1);
		setXYlabel(s2, s3);
		setGrid(xgridon, ygridon);
		setXYtic(xntic, yntic);
		// plot_line1 to plot_line4 need at least lab.length entries.
		for (int k = 0; k < lab.length; k++) {
			double[][] liste = oku(lab[k]);
			// Row 0 is the shared x column, so lines start at row 1.
			for (int j = 1; j < liste.length; j++)
				addData(liste[0], liste[j], plot_line1[k], plot_line2[k], plot_line3[k], plot_line4[k]);
		}
	}

	// row i of xx and yy is line i, type 0, black
	public Plot(double[][] xx, double[][] yy) {
		addData(xx, yy);
	}

	// columns of a text file: row 0 of the result holds the x values, each further row one y column
	static double[][] oku(String fileName) throws IOException {
		ArrayList<double[]> satirlar = new ArrayList<double[]>();
		try (BufferedReader in = new BufferedReader(new FileReader(fileName))) {
			String s;
			while ((s = in.readLine()) != null) {
				StringTokenizer token = new StringTokenizer(s);
				double[] satir = new double[token.countTokens()];
				for (int i = 0; i < satir.length; i++)
					satir[i] = Double.parseDouble(token.nextToken());
				// Blank lines are skipped, and an empty file adds no lines.
				if (satir.length > 0)
					satirlar.add(satir);
			}
		} catch (NumberFormatException e) {
			// A bad number becomes an IOException, so callers handle only one exception type.
			throw new IOException(fileName + ": " + e.getMessage());
		}
		// The column count comes from the first row. A shorter later row throws
		// ArrayIndexOutOfBoundsException, and extra columns in a longer row are ignored.
		int m = satirlar.isEmpty() ? 0 : satirlar.get(0).length;
		double[][] liste = new double[m][satirlar.size()];
		for (int j = 0; j < satirlar.size(); j++)
			for (int i = 0; i < m; i++)
				liste[i][j] = satirlar.get(j)[i];
		return liste;
	}

	public void addData(String fileName) {
		try {
			pp2(oku(fileName));
		} catch (IOException e) {
			// On a read error nothing is added and only a message is printed.
			System.err.println("dosya okunamadı: " + e.getMessage());
		}
	}

	public void addData(double[] x, double[] y, int type, int r, int g, int b) {
		// The new line takes the old count as its index.
		int i = nline++;
		this.x = Arrays.copyOf(this.x, nline);
		this.y = Arrays.copyOf(this.y, nline);
		n = Arrays.copyOf(n, nline);
		plottype = Arrays.copyOf(plottype, nline);
		red = Arrays.copyOf(red, nline);
		green = Arrays.copyOf(green, nline);
		blue = Arrays.copyOf(blue, nline);
		ch = Arrays.copyOf(ch, nline);
		// '+' is the default marker for types 10-19 until setPlotType(k, c) changes it.
		ch[i] = '+';
		// The arrays must grow first, because replaceData writes into slot i.
		replaceData(x, y, i, type, r, g, b);
	}

	// a[i] where given, else 0
	static int deger(int[] a, int i) {
		// A null or short array gives type 0 and black.
		return a != null && i < a.length ? a[i] : 0;
	}

	public void addData(double[][] x, double[][] y) {
		addData(x, y, null, null, null, null);
	}

	public void addData(double[][] x, double[][] y, int[] type) {
		addData(x, y, type, null, null, null);
	}

	public void addData(double[][] x, double[][] y, int[] type, int[] r, int[] g, int[] b) {
		for (int i = 0; i < x.length; i++)
			addData(x[i], y[i], deger(type, i), deger(r, i), deger(g, i), deger(b, i));
	}

	// liste[0] holds the x values, every further row the y values of one line
	public void pp2(double[][] liste) {
		pp2(liste, null, null, null, null);
	}

	public void pp2(double[][] liste, int[] type) {
		pp2(liste, type, null, null, null);
	}

	public void pp2(double[][] liste, int[] type, int[] r, int[] g, int[] b) {
		for (int j = 1; j < liste.length; j++)
			addData(liste[0], liste[j], deger(type, j - 1), deger(r, j - 1), deger(g, j - 1), deger(b, j - 1));
	}

	public void addFunction(f_x f, double x1, double x2, int n) {
		addFunction(f, x1, x2, n, 0, 0, 0, 0);
	}

	public void addFunction(f_x f, double x1, double x2, int n, int type) {
		addFunction(f, x1, x2, n, type, 0, 0, 0);
	}

	// n points from x1 to x2, both ends included
	public void addFunction(f_x f, double x1, double x2, int n, int type, int r, int g, int b) {
		double[] xx = new double[n];
		double[] yy = new double[n];
		for (int i = 0; i < n; i++) {
			// n must be at least 2, since n = 1 gives 0/0 = NaN. With x1 = 0, x2 = 10 and n = 11
			// the step is 1.0.
			xx[i] = x1 + (x2 - x1) * i / (n - 1);
			yy[i] = f.func(xx[i]);
		}
		addData(xx, yy, type, r, g, b);
	}

	public void addFunction(fi_x f, double x1, double x2, int n, int type) {
		addFunction(f, x1, x2, n, type, null, null, null, null);
	}

	public void addFunction(fi_x f, double x1, double x2, int n, int defaultType, int[] types) {
		addFunction(f, x1, x2, n, defaultType, types, null, null, null);
	}

	// one line for each component j of f.func(x), of type types[j] where given, else defaultType
	public void addFunction(fi_x f, double x1, double x2, int n, int defaultType, int[] types, int[] r, int[] g, int[] b) {
		double[] xx = new double[n];
		double[][] yy = null;
		for (int i = 0; i < n; i++) {
			xx[i] = x1 + (x2 - x1) * i / (n - 1);
			double[] v = f.func(xx[i]);
			if (yy == null)
				yy = new double[v.length][n];
			for (int j = 0; j < v.length; j++)
				yy[j][i] = v[j];
		}
		// With n = 0, yy stays null and no line is added.
		for (int j = 0; yy != null && j < yy.length; j++)
			addData(xx, yy[j], types != null && j < types.length ? types[j] : defaultType, deger(r, j), deger(g, j), deger(b, j));
	}

	public void replaceData(double[] x, double[] y, int n_eq, int type, int r, int g, int b) {
		// The copies keep later changes to the caller's arrays out of the plot.
		this.x[n_eq] = x.clone();
		this.y[n_eq] = y.clone();
		// The shorter of x and y sets the point count.
		n[n_eq] = Math.min(x.length, y.length);
		plottype[n_eq] = type;
		setColor(n_eq, r, g, b);
		if (!sinirsabit)
			setMinMax();
	}

	// removes line k; the later lines move up
	public void deleteData(int k) {
		// k must be below nline. The arrays keep their length, and the last slot is left
		// duplicated.
		for (int i = k; i < nline - 1; i++) {
			x[i] = x[i + 1];
			y[i] = y[i + 1];
			n[i] = n[i + 1];
			plottype[i] = plottype[i + 1];
			red[i] = red[i + 1];
			green[i] = green[i + 1];
			blue[i] = blue[i + 1];
			ch[i] = ch[i + 1];
		}
		nline--;
		if (!sinirsabit)
			setMinMax();
	}

	public void deleteallData() {
		// Only the count is reset; the next addData trims the arrays through Arrays.copyOf.
		nline = 0;
	}

	// the least and greatest x and y of all lines; from now on the limits follow the data
	public void setMinMax() {
		// Calling this releases limits fixed by setMinMax(xmin, xmax, ymin, ymax).
		sinirsabit = false;
		// -Double.MAX_VALUE is used because Double.MIN_VALUE is positive.
		double ax = Double.MAX_VALUE, bx = -Double.MAX_VALUE, ay = Double.MAX_VALUE, by = -Double.MAX_VALUE;
		for (int i = 0; i < nline; i++)
			for (int j = 0; j < n[i]; j++) {
				if (x[i][j] < ax) ax = x[i][j];
				if (x[i][j] > bx) bx = x[i][j];
				if (y[i][j] < ay) ay = y[i][j];
				if (y[i][j] > by) by = y[i][j];
			}
		// With no points ax stays above bx, and the old limits are kept.
		if (ax <= bx) {
			xmin = ax;
			xmax = bx;
			ymin = ay;
			ymax = by;
		}
	}

	public void setMinMax(double xmin, double xmax, double ymin, double ymax) {
		this.xmin = xmin;
		this.xmax = xmax;
		this.ymin = ymin;
		this.ymax = ymax;
		sinirsabit = true;
	}

	public void setPlabel(String s) {
		label = s;
	}

	public void setXlabel(String s) {
		xlabel = s;
	}

	public void setYlabel(String s) {
		ylabel = s;
	}

	public void setXYlabel(String s1, String s2) {
		xlabel = s1;
		ylabel = s2;
	}

	public void setPlotType(int[] types) {
		for (int i = 0; i < types.length && i < nline; i++)
			plottype[i] = types[i];
	}

	public void setPlotType(int k, int type) {
		plottype[k] = type;
	}

	// line k drawn with the character c
	public void setPlotType(int k, char c) {
		// 10 is the first code of the character range 10-19.
		plottype[k] = 10;
		ch[k] = c;
	}

	public void setXgrid(int gridon) {
		xgridon = gridon;
	}

	public void setYgrid(int gridon) {
		ygridon = gridon;
	}

	public void setGrid(int xgridon, int ygridon) {
		this.xgridon = xgridon;
		this.ygridon = ygridon;
	}

	public void setXtic(int ntic) {
		xntic = ntic;
	}

	public void setYtic(int ntic) {
		yntic = ntic;
	}

	public void setXYtic(int xntic, int yntic) {
		this.xntic = xntic;
		this.yntic = yntic;
	}

	public void setColor(int i, int r, int g, int b) {
		red[i] = r;
		green[i] = g;
		blue[i] = b;
	}

	public void setXlogScaleOn() {
		xlog = 1;
	}

	public void setXlogScaleOff() {
		xlog = 0;
	}

	public void setYlogScaleOn() {
		ylog = 1;
	}

	public void setYlogScaleOff() {
		ylog = 0;
	}

	// legend: each entry of t beside a sample of the type of line j, starting at (x, y)
	public void addStringwithPlotType(String[] t, double x, double y) {
		// t is kept by reference, not copied. It needs at least one entry, because drawing reads
		// t[0].
		skutu1 = t;
		x1 = x;
		y1 = y;
	}

	// lines of text starting at (x, y)
	public void addString(String[] t, double x, double y) {
		skutu2 = t;
		x2 = x;
		y2 = y;
	}

	// the text goes into the first empty one of the five label slots
	public void addString(String t, double x, double y, int align) {
		// align is not used. When all five slots are full, the text is dropped.
		for (int i = 0; i < label_at_xy.length; i++)
			if ("".equals(label_at_xy[i])) {
				label_at_xy[i] = t;
				label_x[i] = x;
				label_y[i] = y;
				return;
			}
	}

	// shows the chart in its own window; a second call repaints that window
	public void plot() {
		if (cerceve == null) {
			cerceve = new JFrame();
			// Closing disposes only this frame. A later plot() makes it visible again.
			cerceve.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			cerceve.getContentPane().add(new Plot2D(this));
			cerceve.setSize(800, 600);
		}
		cerceve.setTitle(label);
		cerceve.setVisible(true);
		cerceve.repaint();
	}

	public void dispose() {
		// The frame is kept, so a later plot() reuses it.
		if (cerceve != null)
			cerceve.dispose();
	}
}
