/*
 * Tests moist-air properties from yashava and the processes of yashavaprosesleri, the yashavaModel
 * table and the input_psT window. Property arrays are read by column: 1 dry bulb, 2 specific
 * volume, 3 and 4 summing to P, 5 humidity ratio w, 6 relative humidity, 8 enthalpy, 10 dew point
 * and 14 wet bulb. Process methods return one such array per state and open windows whose tables
 * tablo reads back by title. The AfterEach hook disposes all windows; tests also call it before a
 * second run so tablo finds the new window.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * yashava (nemli hava özellikleri) ve onu kullanan yashavaprosesleri, yashavaModel, input_psT.
 * Süreç testleri pencere açar (Xvfb altında çalıştırın); her süreç, tablosunda gösterdiği
 * dengeyle (ısı, yoğuşan ya da eklenen su) denetlenir.
 */
class yashavaTest {

	/**
	 * Standard atmospheric pressure in bar; EN inputs scale it by 14.504.
	 */
	static final double P = 1.01325;

	yashava yh = new yashava();

	@AfterEach
	void pencereleriKapat() {
		for (Window w : Window.getWindows())
			w.dispose();
	}

	// başlığı verilen açık pencerenin tablosunun ilk satırı
	static double[] tablo(String baslik) {
		// Takes the first displayable frame with exactly this title and reads row 0 of its first
		// table; every cell must be a Number.
		for (Window w : Window.getWindows())
			if (w instanceof JFrame f && f.isDisplayable() && baslik.equals(f.getTitle())) {
				JTable t = bul(f.getContentPane());
				double[] r = new double[t.getColumnCount()];
				for (int j = 0; j < r.length; j++)
					r[j] = ((Number) t.getValueAt(0, j)).doubleValue();
				return r;
			}
		// fail always throws; its generic return type only lets the call stand as the result.
		return fail("pencere yok: " + baslik);
	}

	static JTable bul(Container c) {
		for (Component k : c.getComponents()) {
			// Depth-first: a nested container is searched fully before the next sibling, so the
			// first JTable in component order wins.
			JTable t = k instanceof JTable j ? j : k instanceof Container cc ? bul(cc) : null;
			if (t != null) return t;
		}
		return null;
	}

	static boolean acik(String baslik) {
		// Unlike tablo, the frame must be visible, not only displayable.
		for (Window w : Window.getWindows())
			if (w instanceof JFrame f && f.isVisible() && baslik.equals(f.getTitle())) return true;
		return false;
	}

	// ----- kurallar -----

	@Test
	void denetimDegerleri() {
		// 1.01325 bar, 25 derece C, %50 (ASHRAE tabloları yuvarlamalarıyla uyar)
		double[] a = yh.property("tdb_rh", 25, 0.5, P);
		// At 25 °C and 50 %, w ≈ 0.00988, h ≈ 50.3, v ≈ 0.858, dew point ≈ 13.9 °C and wet bulb ≈
		// 17.9 °C; the last two checks require columns 3 and 4 to sum to P and columns 11 and 13
		// to h.
		assertEquals(0.00988, a[5], 1e-5);
		assertEquals(50.3, a[8], 0.1);
		assertEquals(0.858, a[2], 1e-3);
		assertEquals(13.9, a[10], 0.1);
		assertEquals(17.9, a[14], 0.1);
		assertEquals(P - a[3], a[4], 1e-12);
		assertEquals(a[11] + a[13], a[8], 1e-12);
	}

	@Test
	void ciftlerArasiGidisDonus() {
		double[] a = yh.property("tdb_rh", 30, 0.4, P);
		double[][] b = { yh.property("tdb_w", a[1], a[5], P), yh.property("w_rh", a[5], a[6], P),
				yh.property("w_h", a[5], a[8], P), yh.property("tdb_twb", a[1], a[14], P),
				yh.property1("tdb_rh", 30, 0.4, P) };
		// Each other pair is fed columns of the first state and must land on the same columns;
		// property1 is a second route for tdb_rh. The tolerance is relative, but absolute for
		// entries below 1.
		for (double[] y : b)
			for (int i = 0; i < a.length; i++)
				assertEquals(a[i], y[i], 1e-7 * Math.max(1, Math.abs(a[i])), "sütun " + i);
	}

	@Test
	void yasTermometreCozumu() {
		double[] a = yh.property("tdb_rh", 35, 0.2, P);
		// yaş termometre, çiğ noktası ile kuru termometre arasında
		assertTrue(a[10] < a[14] && a[14] < a[1]);
		// adyabatik doyma dengesi: (2501 - 2.326 t*) ws(t*) - 1.006 (t - t*) = w (2501 + 1.86 t - 4.186 t*)
		double ty = a[14], ws = yh.property("tdb_rh", ty, 1, P)[5];
		// ws is the saturated humidity ratio at ty, taken with rh = 1 from the tdb_rh pair.
		assertEquals(a[5] * (2501 + 1.86 * 35 - 4.186 * ty), (2501 - 2.326 * ty) * ws - 1.006 * (35 - ty), 1e-8);
		// doymuş havada yaş termometre kuru termometreye eşit
		assertEquals(20, yh.property("tdb_rh", 20, 1, P)[14], 1e-6);
		// kuru hava (w = 0): çiğ noktası yok, yaş termometre yine bulunur
		double[] k = yh.property("tdb_w", 40, 0, P);
		assertTrue(Double.isNaN(k[10]));
		// Feeding that wet bulb back through tdb_twb must return w = 0.
		assertEquals(0, yh.property("tdb_twb", 40, k[14], P)[5], 1e-9);
		assertTrue(k[14] > 0 && k[14] < 40);
	}

	@Test
	void ingilizBirimleri() {
		double[] si = yh.property("tdb_rh", 25, 0.5, P);
		// 77 °F and P × 14.504 are the EN form of 25 °C and P, so each row must equal its SI
		// column times its factor in k.
		yashavaModel m = new yashavaModel("EN", "tdb_rh", 77, 0.5, P * 14.504);
		assertEquals(15, m.getRowCount());
		double[] k = { 14.504, 1.8, 16.01877892, 14.504, 14.504, 1, 1, 1, .42992, 0.2388444444, 1.8, .42992,
				.42992, .42992, 1.8 };
		for (int i = 0; i < 15; i++) {
			// Factor 1.8 marks temperatures, which also get +32: 25 × 1.8 + 32 = 77; factor 1
			// leaves columns 5 to 7 unchanged.
			double en = si[i] * k[i] + (k[i] == 1.8 ? 32 : 0);
			assertEquals(en, (Double) m.getValueAt(i, 1), 1e-6 * Math.max(1, Math.abs(en)), "satır " + i);
		}
		assertEquals("derece F", m.getValueAt(1, 2));
		assertEquals("BTU/lbm kh", m.getValueAt(8, 2));
		// EN girdisi de çevrilir: h BTU/lbm ve yaş termometre derece F
		yh.setUnit("EN");
		assertEquals(77, yh.property("w_h", si[5], si[8] * .42992, P * 14.504)[1], 1e-6);
		assertEquals(si[5], yh.property("tdb_twb", 77, si[14] * 1.8 + 32, P * 14.504)[5], 1e-9);
		// SI'ya dönüş; tabloya haber verilir
		int[] olay = { 0 };
		m.addTableModelListener(e -> olay[0]++);
		m.setValues("SI", "tdb_rh", 25, 0.5, P);
		// setValues must fire exactly one table event for the whole change.
		assertEquals(1, olay[0]);
		assertEquals(si[8], (Double) m.getValueAt(8, 1), 1e-9);
		assertEquals("derece C", m.getValueAt(1, 2));
	}

	@Test
	void entalpiCizgisininUcuVeDiyagramVerisi() {
		// A[0] holds x data and A[1] y data, by line and then point; point 25 of a curve is the
		// state at 25 °C.
		double[][][] A = yashavaprosesleri.ps_verisi(0, 50, P);
		// bağıl nem eğrileri: satır 4 %50, satır 9 %100
		assertEquals(yh.property("tdb_rh", 25, 0.5, P)[5], A[1][4][25], 1e-12);
		assertEquals(yh.property("tdb_rh", 25, 1, P)[5], A[1][9][25], 1e-12);
		// sabit entalpi çizgisi: doymuş halden, aynı entalpili w = 0 halinin kuru termometre sıcaklığına
		for (int j = 0; j <= 50; j += 10) {
			double h = yh.property("tdb_rh", j, 1, P)[8];
			// The end x is h / 1.006, the dry bulb at which air with w = 0 has enthalpy h; for j =
			// 20 that is h(20 °C, 100 %) / 1.006.
			assertEquals(j, A[0][11 + j][0], 0);
			assertEquals(h / 1.006, A[0][11 + j][1], 1e-9);
			assertEquals(0, A[1][11 + j][1], 0);
		}
		// 0..45: çizilen bağıl nem eğrileri 45 derece C'de biter, (0, 0)'a dönmez
		Plot p = new yashavaprosesleri(0, 45, P).pi;
		for (int i = 0; i < 10; i++) {
			// With the range 0..45 each curve has 46 points, 0 to 45 inclusive.
			assertEquals(46, p.n[i], "eğri " + i);
			assertEquals(45, p.x[i][p.n[i] - 1], 0);
			assertTrue(p.y[i][p.n[i] - 1] > 0);
		}
	}

	// ----- pencereler -----

	@Test
	void diyagram() {
		yashavaprosesleri yp = new yashavaprosesleri(P);
		yp.ps_plot();
		// ps_plot builds 62 lines for this constructor's range.
		assertEquals(62, yp.pi.nline);
		assertTrue(acik("psikometrik diyagram 1.01325 bar"));
		yashavaprosesleri yp2 = new yashavaprosesleri(10, 40, 0.9);
		yp2.ps_plot();
		assertTrue(acik("psikometrik diyagram 0.9 bar"));
		assertEquals(10, yp2.pi.xmin, 0);
		assertEquals(40, yp2.pi.xmax, 0);
		// 10 derece C'deki sabit entalpi çizgisinin ucu, 0.9 bar'da
		assertEquals(yp2.yh.property("tdb_rh", 10, 1, 0.9)[8] / 1.006, yp2.pi.x[11][1], 1e-9);
	}

	@Test
	void girdiPenceresi() throws Exception {
		input_psT ip = new input_psT();
		// The list holds one item per entry of fonts.
		assertTrue(ip.fontlist.getItemCount() > 0);
		assertEquals(ip.fonts.length, ip.fontlist.getItemCount());
		double[][] sonuc = new double[1][];
		// vericiktisi blocks until the button accepts numeric input, so it runs on its own thread
		// and leaves its result in sonuc.
		Thread t = new Thread(() -> sonuc[0] = ip.vericiktisi());
		t.start();
		// sayı olmayan girdi: düğme işlemi hata verir, pencere beklemeyi sürdürür
		ip.jt1.setText("bir");
		// A non-numeric field makes the action throw NumberFormatException, and the waiting thread
		// is still alive 300 ms later.
		assertThrows(NumberFormatException.class, () -> ip.actionPerformed(null));
		Thread.sleep(300);
		assertTrue(t.isAlive());
		int son = ip.fontlist.getItemCount() - 1;
		// Fields and button are driven on the event thread; the result is the two numbers and the
		// index of the chosen font, here the last.
		SwingUtilities.invokeAndWait(() -> {
			ip.jt1.setText("0.95");
			ip.jt2.setText("40");
			ip.fontlist.setSelectedIndex(son);
			ip.bb.doClick();
		});
		t.join(5000);
		assertFalse(t.isAlive());
		assertArrayEquals(new double[] { 0.95, 40, son }, sonuc[0], 0);
	}

	// ----- süreçler -----

	@Test
	void kutleselVeHacimselKarisim() {
		yashavaprosesleri yp = new yashavaprosesleri(P);
		double[][] a = yp.kütlesel_karisim(2, 30, 0.4, 1, 10, 0.8);
		// 2 kg/s at 30 °C, 40 % mixed with 1 kg/s at 10 °C, 80 %: h and w of the mix are 2:1
		// weighted means, and the table row is 2, 1, 3, h and w.
		assertEquals((2 * a[0][8] + a[1][8]) / 3, a[2][8], 1e-9);
		assertEquals((2 * a[0][5] + a[1][5]) / 3, a[2][5], 1e-12);
		assertArrayEquals(new double[] { 2, 1, 3, a[2][8], a[2][5] }, tablo("Karışım prosesi çıktı değerleri"), 1e-12);
		pencereleriKapat();
		double[][] b = yp.hacimsel_karisim(3600, 30, 0.4, 1800, 10, 0.8);
		// Volume flows are per hour: 3600 and 1800 become 1 and 0.5 per second, mass flows are
		// those over v, and column 5 returns the mixed flow per hour.
		double m1 = 1 / b[0][2], m2 = 0.5 / b[1][2];
		assertEquals((m1 * b[0][8] + m2 * b[1][8]) / (m1 + m2), b[2][8], 1e-9);
		double[] c = tablo("Karışım prosesi çıktı değerleri");
		assertEquals(m1, c[0], 1e-12);
		assertEquals((m1 + m2) * b[2][2] * 3600, c[5], 1e-6);
	}

	@Test
	void yazKlimasi() {
		double m = 2, m2 = 0.5;
		double[][] a = new yashavaprosesleri(P).yazklimasi(m, m2, 24, 0.5, 35, 0.4, 12, 0.95, 10, 0);
		// X noktası: 2. kanaldan m2, 1. kanaldan m - m2
		assertEquals((m2 * a[3][8] + (m - m2) * a[1][8]) / m, a[4][8], 1e-9);
		// üfleme havası, duyulur yükü kuru hava entalpisiyle karşılar
		assertEquals(10, m * (a[1][11] - a[0][11]), 1e-9);
		double[] q = tablo("Karışım prosesi çıktı değerleri");
		// The table row is m(h4 − h5), m(h0 − h5) and m(w4 − w5), so the coil works between states
		// 4 and 5.
		assertEquals(m * (a[4][8] - a[5][8]), q[0], 1e-9);
		assertEquals(m * (a[0][8] - a[5][8]), q[1], 1e-9);
		assertEquals(m * (a[4][5] - a[5][5]), q[2], 1e-12);
	}

	@Test
	void kisKlimasi() {
		double[][] a = new yashavaprosesleri(P).kıs_klimasi(35, 20, 0.4, 0, 0.8, 25, 10, 2);
		// m = 10 / (1.0216 × 15) is the air flow the test expects; the heating term uses the mean
		// of states 1 and 3, and the water added is m(w0 − w4).
		double m = 10 / (1.0216 * 15);
		double[] q = tablo("Karışım prosesi çıktı değerleri");
		double su = m * (a[0][5] - a[4][5]);
		assertEquals(m * (a[5][8] - 0.5 * (a[1][8] + a[3][8])), q[0], 1e-9);
		assertEquals(m * (a[0][8] - a[5][8]), q[1], 1e-9);
		assertEquals(su, q[2], 1e-12);
		// nemlendirme sabit entalpide
		assertEquals(a[5][8], a[6][8], 1e-9);
	}

	@Test
	void sogutma() {
		yashavaprosesleri yp = new yashavaprosesleri(P);
		// çıkış çiğ noktasının üstünde: yalnız duyulur soğutma, w sabit
		double[][] a = yp.sogutma(1, 30, 0.5, 22);
		// A 22 °C exit lies above the dew point, so w is unchanged and the table reports 1, Δh and
		// zero water.
		assertEquals(a[0][5], a[1][5], 0);
		assertArrayEquals(new double[] { 1, a[0][8] - a[1][8], 0 }, tablo("soğutma prosesi çıktı değerleri"), 1e-12);
		pencereleriKapat();
		// çıkış çiğ noktasının altında: doymuş çıkış, su yoğuşur
		a = yp.sogutma(1, 30, 0.5, 12);
		// At 12 °C the exit is saturated, and the water row w0 − w1 must be positive.
		assertEquals(1, a[1][6], 1e-12);
		double[] q = tablo("soğutma prosesi çıktı değerleri");
		assertEquals(a[0][8] - a[1][8], q[1], 1e-12);
		assertEquals(a[0][5] - a[1][5], q[2], 1e-12);
		assertTrue(q[2] > 0);
	}

	@Test
	void sogutmaNemalmaIsitma() {
		double[][] a = new yashavaprosesleri(P).sogutma_nemalma_isitma(1.5, 30, 0.6, 22, 0.5);
		// States 1 and 3 share w, with 3 saturated; the table is m, m(h0 − h3), m(h1 − h3) and
		// m(w0 − w1).
		assertEquals(a[1][5], a[3][5], 1e-12);
		assertEquals(1, a[3][6], 1e-9);
		double[] q = tablo("soğutma - nem alma - ısıtma prosesi çıktı değerleri");
		assertArrayEquals(new double[] { 1.5, 1.5 * (a[0][8] - a[3][8]), 1.5 * (a[1][8] - a[3][8]),
				1.5 * (a[0][5] - a[1][5]) }, q, 1e-9);
	}

	@Test
	void sogutmaNemalmaIsitma1() {
		double[][] a = new yashavaprosesleri(P).sogutma_nemalma_isitma1(1, 30, 0.6, 0.1, 10, 20);
		// bobin çıkışı: %90 t_1'de doymuş, %10 giriş havası
		assertEquals(0.9 * a[2][8] + 0.1 * a[0][8], a[4][8], 1e-9);
		// Reheat from state 4 to state 3 keeps w; the table is based on coil exit 4.
		assertEquals(a[4][5], a[3][5], 1e-12);
		double[] q = tablo("soğutma - nem alma - ısıtma prosesi çıktı değerleri");
		assertArrayEquals(new double[] { 1, a[0][8] - a[4][8], a[3][8] - a[4][8], a[0][5] - a[4][5] }, q, 1e-9);
	}

	@Test
	void sogutmaNemalmaKaristirma() {
		double[][] a = new yashavaprosesleri(P).sogutma_nemalma_karistirma(1, 30, 0.6, 0.5, 10);
		// karışım, giriş ile t_1'de doymuş hal arasındaki doğru üzerinde
		assertEquals((a[3][8] - a[1][8]) / (a[0][8] - a[1][8]), (a[3][5] - a[1][5]) / (a[0][5] - a[1][5]), 1e-9);
		// bobinden 1 kg/s t_1'de doymuş, baypastan 0.5 kg/s giriş hali
		assertEquals((a[1][8] + 0.5 * a[0][8]) / 1.5, a[3][8], 1e-9);
		double[] q = tablo("soğutma - nem alma - karıştırma prosesi çıktı değerleri");
		// Table rows 2 to 4 are h0 − h1, h3 − h1 and the condensed w0 − w1 for 1 kg/s.
		assertEquals(a[0][8] - a[1][8], q[2], 1e-9);
		assertEquals(a[3][8] - a[1][8], q[3], 1e-9);
		assertEquals(a[0][5] - a[1][5], q[4], 1e-12);
	}

	@Test
	void sogutmaNemalmaKaristirma1() {
		double[][] a = new yashavaprosesleri(P).sogutma_nemalma_karistirma1(1, 30, 0.6, 0.5, 10, 0.15);
		// Coil exit 4 is 85 % saturated state 2 and 15 % inlet by w, the 0.15 argument.
		assertEquals(0.85 * a[2][5] + 0.15 * a[0][5], a[4][5], 1e-12);
		// baypas havası (0.5 kg/s giriş hali) ile bobin çıkışının (1 kg/s) karışımı
		assertEquals((a[4][8] + 0.5 * a[0][8]) / 1.5, a[3][8], 1e-9);
		double[] q = tablo("soğutma - nem alma - karıştırma prosesi çıktı değerleri");
		assertEquals(a[0][8] - a[4][8], q[2], 1e-9);
		assertEquals(a[0][5] - a[4][5], q[4], 1e-12);
	}

	@Test
	void isitma() {
		double[][] a = new yashavaprosesleri(P).isitma(1, 10, 0.5, 30);
		// Heating keeps w and ends at exactly 30 °C; a second window shows the state values.
		assertEquals(a[0][5], a[1][5], 0);
		assertEquals(30, a[1][1], 0);
		assertArrayEquals(new double[] { 1, a[1][8] - a[0][8] }, tablo("ısıtma prosesi çıktı değerleri"), 1e-12);
		assertTrue(acik("ısıtma prosesi termodinamik değerler"));
	}

	@Test
	void isitmaNemlendirme() {
		double[][] a = new yashavaprosesleri(P).isitma_nemlendirme(2, 10, 0.5, 25, 22, 0.5);
		assertEquals(a[0][5], a[1][5], 0);
		// Heating q1 then humidifying q2 for 2 kg/s; the table is m, q1, q2, their sum and the
		// water added.
		double q1 = 2 * (a[1][8] - a[0][8]), q2 = 2 * (a[2][8] - a[1][8]);
		assertArrayEquals(new double[] { 2, q1, q2, q1 + q2, 2 * (a[2][5] - a[1][5]) },
				tablo("ısıtma ve nemlendirme prosesi çıktı değerleri"), 1e-9);
	}

	@Test
	void isitmaAdyabatikNemlendirme() {
		double[][] a = new yashavaprosesleri(P).isitma_adyabatiknemlendirme(1, 10, 0.5, 30, 18);
		// nemlendirme, ısıtılmış havanın yaş termometre sıcaklığında
		assertEquals(a[1][14], a[2][14], 1e-6);
		// The exit is exactly the requested 18 °C; the table is m, heat and water added.
		assertEquals(18, a[2][1], 0);
		assertArrayEquals(new double[] { 1, a[1][8] - a[0][8], a[2][5] - a[1][5] },
				tablo("ısıtma ve adyabatik nemlendirme prosesi çıktı değerleri"), 1e-9);
	}

	@Test
	void isitmaBuharliNemlendirme() {
		// P'de doymuş buhar: h3 - h2 = (w3 - w2) hs, çıkış 31 derece C'de
		steam su = new steam();
		// hs is the enthalpy of saturated vapour at the steam class's saturation temperature for P
		// in bar.
		double hs = su.hv(su.Ts(P));
		double[][] a = new yashavaprosesleri(P).isitma_buharlinemlendirme(1, 10, 0.5, 30, 31);
		assertEquals(31, a[2][1], 1e-9);
		assertEquals((a[2][5] - a[1][5]) * hs, a[2][8] - a[1][8], 1e-9);
		double[] q = tablo("ısıtma ve buharlı nemlendirme prosesi çıktı değerleri");
		assertEquals(a[2][5] - a[1][5], q[2], 1e-12);
		assertTrue(q[2] > 0);
		pencereleriKapat();
		// ısıtıcı çıkışının altı istenirse çıkış ona yükseltilir, buhar eklenmez
		a = new yashavaprosesleri(P).isitma_buharlinemlendirme(1, 10, 0.5, 30, 5);
		// 5 °C lies below the heater exit of 30 °C, so the exit stays at 30 and w does not change.
		assertEquals(30, a[2][1], 1e-9);
		assertEquals(a[1][5], a[2][5], 1e-12);
	}

	@Test
	void adyabatikSogutma() {
		yashavaprosesleri yp = new yashavaprosesleri(P);
		double[][] a = yp.adyabatik_sogutma(1, 35, 0.2, 25);
		// adyabatik doyma: h2 - h1 = (w2 - w1) 4.186 t*
		double ty = a[0][14];
		// 1.006 × 10 uses the 35 − 25 °C drop; the last two entries are the exit temperature and
		// the wet bulb.
		assertEquals((a[1][5] - a[0][5]) * 4.186 * ty, a[1][8] - a[0][8], 1e-6);
		assertArrayEquals(new double[] { 1, 1.006 * 10, a[1][5] - a[0][5], 25, ty },
				tablo("adyabatik soğutma prosesi çıktı değerleri"), 1e-9);
		pencereleriKapat();
		// yaş termometrenin altı istenirse çıkış ona yükseltilir
		a = yp.adyabatik_sogutma(1, 35, 0.2, 5);
		// Asking for 5 °C, below the wet bulb, yields a saturated exit at the wet bulb.
		assertEquals(ty, a[1][1], 1e-12);
		assertEquals(1, a[1][6], 1e-6);
		assertEquals(ty, tablo("adyabatik soğutma prosesi çıktı değerleri")[3], 1e-12);
	}

	@Test
	void baypas() {
		yashavaprosesleri yp = new yashavaprosesleri(P);
		// trk is where w = 0.012 saturates, the dew point of that w.
		double w = 0.012, trk = yh.property("w_rh", w, 1, P)[1];
		double[][] r = yp.bypass(30, w, 10, 0.2);
		// 21 points from 10 °C to trk, each 80 % saturated state and 20 % inlet at 30 °C; at trk
		// the saturated w equals w, so the end keeps w.
		assertEquals(21, r[0].length);
		// uçlar: 10 ve trk'de doymuş hal, %20 giriş haliyle karışmış
		assertEquals(0.8 * 10 + 0.2 * 30, r[0][0], 1e-9);
		assertEquals(0.8 * trk + 0.2 * 30, r[0][20], 1e-9);
		assertEquals(0.8 * w + 0.2 * w, r[1][20], 1e-9);
		int n = yp.pi.nline;
		// addData1 adds one line, drawn by ps_plot with r[1] as its y data.
		yp.addData1(r, 0, 255, 0, 0);
		yp.ps_plot();
		assertEquals(n + 1, yp.pi.nline);
		assertArrayEquals(r[1], yp.pi.y[n], 0);
	}
}
