/*
 * Tests the steamTable panel and the steam calculator: every input pair filling the table, English
 * units, the pair field, the print window, heat capacities, dP/dv and the Peng-Robinson volumes.
 * Column 2 of the panel's table holds strings, which cell parses, and every window is disposed
 * after each test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class steamTableTest {

	@AfterEach
	void closeWindows() {
		for (Window w : Window.getWindows())
			w.dispose();
	}

	static double cell(steamTable t, int row) {
		return Double.parseDouble((String) t.sm.getValueAt(row, 2));
	}

	static void enter(steamTable t, String pair, double v1, double v2) {
		// The pair goes in through its own field before the values are typed; Enter on the first
		// value field then recomputes the table.
		t.t1[2].setText(pair);
		t.t1[2].postActionEvent();
		t.t1[0].setText("" + v1);
		t.t1[1].setText("" + v2);
		t.t1[0].postActionEvent();
	}

	@Test
	void everyPairFillsTheTable() {
		steamTable t = new steamTable();
		t.init();
		int[] events = { 0 };
		t.sm.addTableModelListener(e -> events[0]++);
		enter(t, "tx", 100, 1);
		assertTrue(events[0] > 0, "the table is told of the new values");
		// 100 °C with x = 1 gives about 1.013 bar, 1.673 m³/kg and 2676 kJ/kg in rows 0, 2 and 3.
		assertEquals(1.013, cell(t, 0), 0.002);
		assertEquals(1.673, cell(t, 2), 0.002);
		assertEquals(2676, cell(t, 3), 1);
		enter(t, "tp", 300, 10);
		assertEquals(3051, cell(t, 3), 1);
		// the state 300 deg C, 10 bar and the wet state 10 bar, x = 0.5, given by every pair
		double[] sup = new double[8], wet = new double[8];
		for (int i = 0; i < 8; i++)
			sup[i] = cell(t, i);
		enter(t, "px", 10, 0.5);
		for (int i = 0; i < 8; i++)
			wet[i] = cell(t, i);
		String order = "ptvhus";
		for (String pair : t.s2) {
			// Only tx and px use the wet state; positions in "ptvhus" are the row numbers, and x
			// is row 6.
			double[] s = pair.equals("tx") || pair.equals("px") ? wet : sup;
			int i = order.indexOf(pair.charAt(0)), j = pair.charAt(1) == 'x' ? 6 : order.indexOf(pair.charAt(1));
			enter(t, pair, s[i], s[j]);
			assertEquals(pair, t.c11.getSelectedItem());
			// Only rows 0 to 3, p, T, v and h, are compared, within 0.2 %.
			for (int k : new int[] { 0, 1, 2, 3 })
				assertEquals(s[k], cell(t, k), Math.abs(s[k]) * 2e-3, pair + " row " + k);
		}
	}

	@Test
	void unitBoxSwitchesToEnglishUnits() {
		steamTable t = new steamTable();
		t.init();
		t.c10.setSelectedItem("EN");
		// Switching to EN clears the value fields and relabels temperature in degree F.
		assertEquals("", t.t1[0].getText());
		assertEquals(" degree F", t.l2[2].getText());
		enter(t, "tx", 212, 1);
		// 212 °F saturated vapour gives about 14.7 lbf/in², 26.8 and 1150.5; column 3 holds the
		// padded unit text.
		assertEquals(14.7, cell(t, 0), 0.03);
		assertEquals(26.8, cell(t, 2), 0.05);
		assertEquals(1150.5, cell(t, 3), 0.5);
		assertEquals(" lbf/in^2       ", t.sm.getValueAt(0, 3));
	}

	@Test
	void pairFieldSelectsOnlyKnownPairs() {
		steamTable t = new steamTable();
		t.init();
		t.t1[2].setText("ph");
		t.t1[2].postActionEvent();
		assertEquals("ph", t.pair);
		assertEquals(" Pressure ", t.l1[2].getText());
		assertEquals(" Enthpalpy ", t.l1[3].getText());
		assertEquals(" bar", t.l2[2].getText());
		t.t1[2].setText("xx");
		t.t1[2].postActionEvent();
		// xx is no known pair, so ph stays selected.
		assertEquals("ph", t.pair);
	}

	@Test
	void printShowsTheStateInATableWindow() {
		new steam().print("tp", 300, 10);
		JFrame f = null;
		// The print window is found by title among visible frames; its first content component is
		// a scroll pane around the 9-row table.
		for (Frame w : Frame.getFrames())
			if (w.isVisible() && "Steam thermodynamic properties".equals(w.getTitle()))
				f = (JFrame) w;
		JTable table = (JTable) ((JScrollPane) f.getContentPane().getComponent(0)).getViewport().getView();
		assertEquals(9, table.getRowCount());
		assertEquals("property", table.getColumnName(2));
		assertEquals(3051, Double.parseDouble((String) table.getValueAt(3, 2)), 1);
	}

	@Test
	void heatCapacitiesComeFromNumericalDerivatives() {
		steam st = new steam();
		// superheated steam at 300 deg C, 10 bar: cp about 2.14, cv about 1.61 kJ/(kg K)
		assertEquals(2.14, st.Cp(300, 10), 0.03);
		assertEquals(1.61, st.Cv(300, 10), 0.03);
		// Cv_tv at the volume v_tp(300, 10) must agree with Cv at the same temperature and
		// pressure.
		assertEquals(st.Cv(300, 10), st.Cv_tv(300, st.v_tp(300, 10)), 1e-6);
		// cp = (h(T+1) - h(T-1)) / 2 within the curvature of h
		assertEquals((st.h_tp(301, 10) - st.h_tp(299, 10)) / 2, st.Cp(300, 10), 2e-3);
	}

	@Test
	void dPdvIsTheSlopeOfP() {
		steam st = new steam();
		// compressed liquid at 100 deg C
		double v = 0.00104;
		// Central difference over ±1e-9 of v; the absolute tolerance is 1e-5 × 2e7 = 200.
		assertEquals((st.P(100, v + 1e-9) - st.P(100, v - 1e-9)) / 2e-9, st.dPdv(100, v), 1e-5 * 2e7);
	}

	@Test
	void pengRobinsonVolumesUseRealCubicRoots() {
		// Coefficients go highest power first: x³ − 6x² + 11x − 6 = (x − 1)(x − 2)(x − 3); row 0
		// holds real parts, row 1 imaginary parts, so each imaginary part is 0 and each root
		// satisfies x³ − 6x² + 11x = 6.
		double[][] r = Matrix.poly_roots(new double[] { 1, -6, 11, -6 });
		for (int i = 0; i < 3; i++) {
			assertEquals(0.0, r[1][i]);
			assertEquals(6.0, r[0][i] * r[0][i] * r[0][i] - 6 * r[0][i] * r[0][i] + 11 * r[0][i], 1e-9);
		}
		// x² + 1 has the roots ±i, so the first imaginary part has magnitude 1.
		r = Matrix.poly_roots(new double[] { 1, 0, 1 });
		assertEquals(1.0, Math.abs(r[1][0]), 1e-12);
		steam st = new steam();
		// At 100 °C and 1.01325 bar the liquid root must fall between 0.001 and 0.0015 and the gas
		// root near the 1.673 of saturated vapour at 100 °C.
		double vl = st.v_tpPR("l", 100, 1.01325), vg = st.v_tpPR("g", 100, 1.01325);
		assertTrue(vl > 0.001 && vl < 0.0015, "liquid " + vl);
		assertEquals(1.69, vg, 0.03);
	}
}
