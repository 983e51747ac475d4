/*
 * Checks steamIAPWS_IF97 against IAPWS-IF97 reference values and drives the steamTableIF97 panel
 * through its Swing components. State arrays hold P in kPa, T in K, v, h, u, s, the quality x at
 * index 6 and an integer tag at index 7; the panel's table shows them in column 2, with
 * temperature in °C. One shared calculator w serves every test, and the AfterEach hook disposes
 * all windows so each test's window scans see only its own frames and dialogs.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class steamIAPWS_IF97Test {

	static final steamIAPWS_IF97 w = new steamIAPWS_IF97();

	@AfterEach
	void closeWindows() {
		for (Window win : Window.getWindows())
			win.dispose();
	}

	/**
	 * Column 2 holds Double values for the numeric rows; the region text in row 8 is read with
	 * getValueAt directly.
	 */
	static double cell(steamTableIF97 t, int row) {
		return (Double) t.sm.getValueAt(row, 2);
	}

	static void enter(steamTableIF97 t, String pair, double v1, double v2) {
		t.c11.setSelectedItem(pair);
		t.t1[0].setText("" + v1);
		t.t1[1].setText("" + v2);
		// Posting Enter on the second value field makes the panel recompute, with the pair already
		// chosen through the combo box.
		t.t1[1].postActionEvent();
	}

	// Enter in the pair field, the value fields left as they are (empty after a pair change)
	static void pairField(steamTableIF97 t, String pair) {
		t.t1[2].setText(pair);
		t.t1[2].postActionEvent();
	}

	// a state {P kPa, T K, v, h, u, s} against the release's figures in MPa
	static void same(double[] s, double p, double T, double v, double h, double sv) {
		// Pressure is divided by 1000 to compare in MPa, tolerances are relative except for T, and
		// u at index 4 is checked separately by the callers.
		assertEquals(p, s[0] / 1000, p * 1e-8);
		assertEquals(T, s[1], 1e-6);
		assertEquals(v, s[2], v * 1e-8);
		assertEquals(h, s[3], h * 1e-8);
		assertEquals(sv, s[5], sv * 1e-8);
	}

	@Test
	void windowOpensOnSaturatedVapourAt99_85() {
		steamTableIF97 t = new steamTableIF97();
		t.init();
		// init starts on tx at 99.85 °C with x = 1, so rows 0, 1, 4, 7 and 8 show pressure,
		// temperature, enthalpy, quality and the region text.
		assertEquals("tx", t.t1[2].getText());
		assertEquals(99.85, cell(t, 1), 1e-9);
		assertEquals(100.876, cell(t, 0), 1e-3);
		assertEquals(2675.34, cell(t, 4), 0.01);
		assertEquals(1.0, cell(t, 7));
		assertEquals("Region 4 Saturation", t.sm.getValueAt(8, 2));
	}

	@Test
	void enterRecomputesTheTableForEveryPair() {
		steamTableIF97 t = new steamTableIF97();
		t.init();
		// superheated 250 deg C, 1000 kPa; x pairs with x = 0.5
		double[] s = w.tp(523.15, 1000);
		// Row order of the table, with row 3 skipped; a first letter t is entered as 250 °C, any
		// other is looked up in s by its position in "ptv".
		String rows = "ptv husx";
		for (String pair : t.s2) {
			double a = pair.charAt(0) == 't' ? 250 : s["ptv".indexOf(pair.charAt(0))];
			char b = pair.charAt(1);
			// The blank in "p vhus" fills index 1, the K temperature, which is never used because
			// t is entered as 250 °C; pair "ph" gives a = s[0] = 1000 kPa and c = s[3], the
			// enthalpy at 250 °C.
			double c = b == 'x' ? 0.5 : b == 't' ? 250 : s["p vhus".indexOf(b)];
			enter(t, pair, a, c);
			assertEquals(a, cell(t, rows.indexOf(pair.charAt(0))), Math.abs(a) * 1e-9, pair);
			assertEquals(c, cell(t, rows.indexOf(b)), Math.abs(c) * 1e-9, pair);
			// Pairs ending in x land on the saturation line at x = 0.5; every other pair
			// reproduces the superheated state.
			assertEquals(b == 'x' ? "Region 4 Saturation" : "R 2 real", t.sm.getValueAt(8, 2), pair);
		}
	}

	@Test
	void pairBoxAndPairFieldSelectThePair() {
		steamTableIF97 t = new steamTableIF97();
		t.init();
		t.c11.setSelectedItem("ph");
		assertEquals(" Pressure ", t.l1[2].getText());
		assertEquals(" Enthpalpy ", t.l1[3].getText());
		assertEquals(" KJ/kg", t.l2[3].getText());
		// Choosing a pair relabels the fields and empties the value fields.
		assertEquals("", t.t1[0].getText());
		pairField(t, "ts");
		assertEquals("ts", t.pair);
		assertEquals("ts", t.c11.getSelectedItem());
		assertEquals(" Entropy ", t.l1[3].getText());
		// An unknown pair typed into the field leaves the previous pair in force.
		pairField(t, "no");
		assertEquals("ts", t.pair);
	}

	@Test
	void outOfRangeInputsWarnAndStillCompute() throws Exception {
		steamTableIF97 t = new steamTableIF97();
		t.init();
		t.c11.setSelectedItem("tp");
		t.t1[0].setText("-5");
		t.t1[1].setText("200000");
		// Enter is handled on the event thread, as in the window, while this thread closes the warnings
		Thread a = new Thread(() -> {
			try {
				javax.swing.SwingUtilities.invokeAndWait(() -> t.actionPerformed(new java.awt.event.ActionEvent(t.t1[0], 0, "")));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		a.start();
		int closed = 0;
		// Polls every 50 ms for at most 200 rounds, about 10 s, and stops early once the handler
		// has returned.
		for (int i = 0; i < 200 && a.isAlive(); i++) {
			Thread.sleep(50);
			for (Window win : Window.getWindows())
				if (win instanceof JDialog && win.isShowing()) {
					win.dispose();
					closed++;
				}
		}
		a.join(2000);
		assertFalse(a.isAlive());
		// Exactly two warnings must have appeared, yet the inputs are still computed: the table
		// keeps -5 °C and 200000 kPa and names region R 1.
		assertEquals(2, closed);
		assertEquals(-5, cell(t, 1), 1e-9);
		assertEquals(200000, cell(t, 0), 1e-6);
		assertEquals("R 1", t.sm.getValueAt(8, 2));
	}

	@Test
	void diagramOpensAndClosesWithoutTheTable() {
		JFrame f = new JFrame();
		steamTableIF97 t = new steamTableIF97();
		f.getContentPane().add(t);
		t.init();
		f.setVisible(true);
		// An action from b1 opens the diagram, found as the only other showing JFrame.
		t.actionPerformed(new java.awt.event.ActionEvent(t.b1, 0, ""));
		JFrame plot = null;
		for (Window win : Window.getWindows())
			if (win != f && win instanceof JFrame && win.isShowing())
				plot = (JFrame) win;
		assertNotNull(plot);
		assertTrue(plot.getTitle().startsWith("T-s diagram"));
		// Closing the plot disposes only the plot window; the host frame must stay showing.
		plot.dispatchEvent(new java.awt.event.WindowEvent(plot, java.awt.event.WindowEvent.WINDOW_CLOSING));
		assertFalse(plot.isDisplayable());
		assertTrue(f.isShowing());
	}

	@Test
	void basicEquationsGiveTheReleaseValues() {
		same(w.tp(300, 3000), 3, 300, 0.100215168e-2, 0.115331273e3, 0.392294792);
		assertEquals(0.112324818e3, w.tp(300, 3000)[4], 1e-6);
		same(w.tp(300, 80000), 80, 300, 0.971180894e-3, 0.184142828e3, 0.368563852);
		same(w.tp(500, 3000), 3, 500, 0.120241800e-2, 0.975542239e3, 0.258041912e1);
		same(w.tp(300, 3.5), 0.0035, 300, 0.394913866e2, 0.254991145e4, 0.852238967e1);
		same(w.tp(700, 3.5), 0.0035, 700, 0.923015898e2, 0.333568375e4, 0.101749996e2);
		same(w.tp(700, 30000), 30, 700, 0.542946619e-2, 0.263149474e4, 0.517540298e1);
		assertEquals(0.246861076e4, w.tp(700, 30000)[4], 1e-5);
		// r3 takes density first and T second: 500 kg/m³ means v = 0.002, and the pressure comes
		// back in kPa like tp's.
		same(w.r3(500, 650), 0.255837018e2, 650, 0.002, 0.186343019e4, 0.405427273e1);
		same(w.r3(200, 650), 0.222930643e2, 650, 0.005, 0.237512401e4, 0.485438792e1);
		same(w.r3(500, 750), 0.783095639e2, 750, 0.002, 0.225868845e4, 0.446971906e1);
		same(w.tp(1500, 500), 0.5, 1500, 0.138455090e1, 0.521976855e4, 0.965408875e1);
		same(w.tp(1500, 30000), 30, 1500, 0.230761299e-1, 0.516723514e4, 0.772970133e1);
		same(w.tp(2000, 30000), 30, 2000, 0.311385219e-1, 0.657122604e4, 0.853640523e1);
		// pB23, psat and tsat work in K and kPa like tp: 623.15 K gives 16529.1643 kPa, 100 kPa
		// gives 372.755919 K.
		assertEquals(16529.1643, w.pB23(623.15), 1e-4);
		assertEquals(3.53658941, w.psat(300), 1e-8);
		assertEquals(2638.89776, w.psat(500), 1e-5);
		assertEquals(12344.3146, w.psat(600), 1e-4);
		assertEquals(372.755919, w.tsat(100), 1e-6);
		assertEquals(453.035632, w.tsat(1000), 1e-6);
		assertEquals(584.149488, w.tsat(10000), 1e-6);
	}

	@Test
	void region3RootsOnBothSidesAndAboveTc() {
		// Feeding back the pressures r3 gave for 500 kg/m³ must make tp recover that density.
		assertEquals(500, 1 / w.tp(650, 25583.7018)[2], 1e-5);
		assertEquals(500, 1 / w.tp(750, 78309.5639)[2], 1e-5);
		// At 20 MPa the saturation temperature lies between 630 and 640 K, so the two points sit
		// on either side; both carry tag 6 and differ by x = 0 or 1.
		double[] liq = w.tp(630, 20000), vap = w.tp(640, 20000);
		assertEquals(0.0017617, liq[2], 1e-7);
		assertEquals(0.0062275, vap[2], 1e-7);
		assertEquals(6, (int) liq[7]);
		assertEquals(6, (int) vap[7]);
		assertEquals(0.0, liq[6]);
		assertEquals(1.0, vap[6]);
	}

	@Test
	void saturationBelowAndAbove623() {
		// sat returns the liquid state in row 0 and the vapour state in row 1; densities are
		// checked as 1 / v.
		double[][] s = w.sat(373.15);
		assertEquals(101.418, s[0][0], 1e-3);
		assertEquals(419.10, s[0][3], 0.01);
		assertEquals(2675.57, s[1][3], 0.01);
		assertEquals(1.30701, s[0][5], 1e-5);
		assertEquals(7.35408, s[1][5], 1e-5);
		s = w.sat(633.15);
		assertEquals(18666.4, s[0][0], 0.1);
		assertEquals(527.84, 1 / s[0][2], 0.01);
		assertEquals(143.99, 1 / s[1][2], 0.01);
		assertEquals(1761.49, s[0][3], 0.01);
		assertEquals(2480.99, s[1][3], 0.01);
		s = w.sat(645.15);
		assertEquals(21552.8, s[0][0], 0.1);
		assertEquals(419.87, 1 / s[0][2], 0.01);
		assertEquals(227.35, 1 / s[1][2], 0.01);
	}

	@Test
	void everyPairComesBackToItsState() {
		assertEquals(549.119, w.state("ph", 1000, 3000)[1], 0.005);
		assertEquals(540.948, w.state("ps", 1000, 7)[1], 1e-3);
		// regions 1, 2, 3 (vapour side below Tc and above Tc), 5, and the dome below and above 623.15 K
		double[][] states = { w.tp(573.15, 20000), w.tp(673.15, 1000), w.tp(640, 19000), w.tp(673.15, 30000),
				w.tp(1473.15, 1000), w.mix(w.sat(423.15), 0.4), w.mix(w.sat(633.15), 0.3) };
		for (double[] s : states)
			for (String pair : "tx tp tv th tu ts pv pt ph pu ps px vp vt".split(" ")) {
				boolean wet = s[7] == 7;
				// Wet states (tag 7) skip pairs of p with t, which together fix only the
				// saturation line; other states skip pairs containing x.
				if (wet ? pair.contains("p") && pair.contains("t") : pair.contains("x"))
					continue;
				double[] r = w.state(pair, value(s, pair.charAt(0)), value(s, pair.charAt(1)));
				// The tolerance adds 1e-9 to the relative part so that zero entries such as x = 0
				// can still match.
				for (int i = 0; i < 7; i++)
					assertEquals(s[i], r[i], Math.abs(s[i]) * 1e-7 + 1e-9, pair + " " + s[1] + " " + i);
				assertEquals(s[7], r[7], pair);
			}
	}

	static double value(double[] s, char c) {
		// Gives the value entered for a pair letter: t in °C from s[1], x from s[6], and p, v, h,
		// u, s by position in "pTvhus", where T only holds index 1.
		return c == 't' ? s[1] - 273.15 : c == 'x' ? s[6] : s["pTvhus".indexOf(c)];
	}
}
