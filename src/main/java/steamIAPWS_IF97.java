/**************************************************************
 * 
 * IAPWS Industrial Formulation 1997 for water and steam
 *  regions 1, 2, 3, 5, saturation line (region 4), boundary 2-3
 *  Reference: IAPWS Revised Release on the IAPWS-IF97, 2007
 * 
 * Units: T K inside, deg C outside; P kPa; v m3/kg; h, u kJ/kg; s kJ/(kg K)
 * A state is the array {P, T, v, h, u, s, x, dn}; dn is the steamData
 * number of the equation that gave it.
 * 
 ***********************************************************/

public class steamIAPWS_IF97 {

	/**
	 * R is the gas constant of water in kJ/(kg K), and Tc and pc are the critical point in K and
	 * kPa; with p in kPa, R T / p comes out in m3/kg.
	 */
	static final double R = 0.461526, Tc = 647.096, pc = 22064, n31 = 1.0658070028513;
	/**
	 * Limits of the bisection in state for pairs outside the dome: pressure in kPa for a T pair,
	 * temperature in K for a p pair.
	 */
	static final double pmin = 1e-4, pmax = 100000, Tmin = 273.15, Tmax = 2273.15;

	/**
	 * Each field's dn is its index in reg, which toStringC uses to name the region of a state.
	 */
	steamData b23, r1, r2o, r2, r3, r4, r5o, r5;
	steamData reg[];

	public steamIAPWS_IF97() {
		// b23 and r4 get no exponents because pB23, psat and tsat read their n directly; sum must
		// not be given them.
		int[] none = {};
		b23 = new steamData(0, none, none, new double[] { 0.34805185628969e3, -0.11671859879975e1,
				0.10192970039326e-2, 0.57254459862746e3, 0.1391883977870e2 }, 1000, 1);
		// gibbs reads 16530 as Pstar in kPa and 1386 as Tstar in K.
		r1 = new steamData(1, new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 3, 3, 3,
				4, 4, 4, 5, 8, 8, 21, 23, 29, 30, 31, 32 },
				new int[] { -2, -1, 0, 1, 2, 3, 4, 5, -9, -7, -1, 0, 1, 3, -3, 0, 1, 3, 17, -4, 0, 6, -5, -2,
						10, -8, -11, -6, -29, -31, -38, -39, -40, -41 },
				new double[] { 0.14632971213167, -0.84548187169114, -3.756360367204, 3.3855169168385,
						-0.95791963387872, 0.15772038513228, -0.016616417199501, 0.00081214629983568,
						0.00028319080123804, -0.00060706301565874, -0.018990068218419, -0.032529748770505,
						-0.021841717175414, -5.283835796993e-05, -0.00047184321073267, -0.00030001780793026,
						4.7661393906987e-05, -4.4141845330846e-06, -7.2694996297594e-16, -3.1679644845054e-05,
						-2.8270797985312e-06, -8.5205128120103e-10, -2.2425281908e-06, -6.5171222895601e-07,
						-1.4341729937924e-13, -4.0516996860117e-07, -1.2734301741641e-09, -1.7424871230634e-10,
						-6.8762131295531e-19, 1.4478307828521e-20, 2.6335781662795e-23, -1.1947622640071e-23,
						1.8228094581404e-24, -9.3537087292458e-26 },
				16530, 1386);
		// ideal-gas parts: every I is 0, so the sum is n0 tau^J0 alone
		r2o = new steamData(2, new int[9], new int[] { 0, 1, -5, -4, -3, -2, -1, 2, 3 },
				new double[] { -9.6927686500217, 10.086655968018, -0.005608791128302, 0.071452738081455,
						-0.40710498223928, 1.4240819171444, -4.383951131945, -0.28408632460772,
						0.021268463753307 },
				1000, 540);
		r2 = new steamData(3, new int[] { 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 4, 4, 4, 5, 6, 6, 6, 7, 7,
				7, 8, 8, 9, 10, 10, 10, 16, 16, 18, 20, 20, 20, 21, 22, 23, 24, 24, 24 },
				new int[] { 0, 1, 2, 3, 6, 1, 2, 4, 7, 36, 0, 1, 3, 6, 35, 1, 2, 3, 7, 3, 16, 35, 0, 11, 25, 8, 36,
						13, 4, 10, 14, 29, 50, 57, 20, 35, 48, 21, 53, 39, 26, 40, 58 },
				new double[] { -0.0017731742473213, -0.017834862292358, -0.045996013696365, -0.057581259083432,
						-0.05032527872793, -3.3032641670203e-05, -0.00018948987516315, -0.0039392777243355,
						-0.043797295650573, -2.6674547914087e-05, 2.0481737692309e-08, 4.3870667284435e-07,
						-3.227767723857e-05, -0.0015033924542148, -0.040668253562649, -7.8847309559367e-10,
						1.2790717852285e-08, 4.8225372718507e-07, 2.2922076337661e-06, -1.6714766451061e-11,
						-0.0021171472321355, -23.895741934104, -5.905956432427e-18, -1.2621808899101e-06,
						-0.038946842435739, 1.1256211360459e-11, -8.2311340897998, 1.9809712802088e-08,
						1.0406965210174e-19, -1.0234747095929e-13, -1.0018179379511e-09, -8.0882908646985e-11,
						0.10693031879409, -0.33662250574171, 8.9185845355421e-25, 3.0629316876232e-13,
						-4.2002467698208e-06, -5.9056029685639e-26, 3.7826947613457e-06, -1.2768608934681e-15,
						7.3087610595061e-29, 5.5414715350778e-17, -9.436970724121e-07 },
				1000, 540);
		// n2..n40; n1 is n31, the factor of ln(delta)
		r3 = new steamData(6, new int[] { 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 4, 4,
				4, 4, 5, 5, 5, 6, 6, 6, 7, 8, 9, 9, 10, 10, 11 },
				new int[] { 0, 1, 2, 7, 10, 12, 23, 2, 6, 15, 17, 0, 2, 6, 7, 22, 26, 0, 2, 4, 16, 26, 0, 2, 4, 26,
						1, 3, 26, 0, 2, 26, 2, 26, 2, 26, 0, 1, 26 },
				new double[] { -15.732845290239, 20.944396974307, -7.6867707878716, 2.6185947787954,
						-2.808078114862, 1.2053369696517, -0.0084566812812502, -1.2654315477714,
						-1.1524407806681, 0.88521043984318, -0.64207765181607, 0.38493460186671,
						-0.85214708824206, 4.8972281541877, -3.0502617256965, 0.039420536879154,
						0.12558408424308, -0.2799932969871, 1.389979956946, -2.018991502357,
						-0.0082147637173963, -0.47596035734923, 0.0439840744735, -0.44476435428739,
						0.90572070719733, 0.70522450087967, 0.10770512626332, -0.32913623258954,
						-0.50871062041158, -0.022175400873096, 0.094260751665092, 0.16436278447961,
						-0.013503372241348, -0.014834345352472, 0.00057922953628084, 0.0032308904703711,
						8.0964802996215e-05, -0.00016557679795037, -4.4923899061815e-05 },
				pc, Tc, 322);
		// Pstar 1000 takes psat and tsat from MPa to kPa; Tstar 1 leaves T in K.
		r4 = new steamData(7, none, none, new double[] { 0.11670521452767e4, -0.72421316703206e6,
				-0.17073846940092e2, 0.12020824702470e5, -0.32325550322333e7, 0.14915108613530e2,
				-0.48232657361591e4, 0.40511340542057e6, -0.23855557567849, 0.65017534844798e3 }, 1000, 1);
		r5o = new steamData(8, new int[6], new int[] { 0, 1, -3, -2, -1, 2 },
				new double[] { -13.179983674201, 6.8540841634434, -0.024805148933466, 0.36901534980333,
						-3.1161318213925, -0.32961626538917 },
				1000, 1000);
		r5 = new steamData(8, new int[] { 1, 1, 1, 2, 2, 3 }, new int[] { 1, 2, 3, 3, 9, 7 },
				new double[] { 0.0015736404855259, 0.00090153761673944, -0.0050270077677648, 2.2440037409485e-06,
						-4.1163275453471e-06, 3.7919454822955e-08 },
				1000, 1000);
		// Slots 4 and 5 stay null: gibbs yields dn 1, 3 or 8, r3 yields 6 and mix yields 7.
		reg = new steamData[] { b23, r1, r2o, r2, null, null, r3, r4, r5 };
	}

	// {sum n a^I b^J, its derivative by a, its derivative by b}
	static double[] sum(steamData d, double a, double b) {
		double r[] = new double[3];
		for (int i = 0; i < d.n.length; i++) {
			// With n = 2, I = 1, J = 2, a = 3 and b = 0.5, t = 1.5; r[1] then gets 0.5 and r[2]
			// gets 6, the two derivatives of 2 a b^2.
			double t = d.n[i] * Math.pow(a, d.I[i]) * Math.pow(b, d.J[i]);
			r[0] += t;
			// Terms with a zero exponent are skipped, so a or b equal to 0 gives no 0 / 0.
			if (d.I[i] != 0) r[1] += t * d.I[i] / a;
			if (d.J[i] != 0) r[2] += t * d.J[i] / b;
		}
		return r;
	}

	// regions 1, 2 and 5 from the Gibbs energy gamma(pi, tau); o is the ideal-gas part, null for region 1
	double[] gibbs(steamData o, steamData d, double T, double p) {
		double pi = p / d.Pstar, tau = d.Tstar / T;
		// Region 1 sums in (7.1 - pi, tau - 1.222), region 2 in (pi, tau - 0.5) and region 5 in
		// (pi, tau); for region 1 the pi derivative flips sign by the chain rule.
		double r[] = sum(d, o == null ? 7.1 - pi : pi, tau - (o == null ? 1.222 : d == r2 ? 0.5 : 0));
		double g = r[0], gp = o == null ? -r[1] : r[1], gt = r[2];
		if (o != null) {
			double i[] = sum(o, pi, tau);
			g += Math.log(pi) + i[0];
			gp += 1 / pi;
			gt += i[2];
		}
		double v = R * T * pi * gp / p, h = R * T * tau * gt;
		// The quality slot is 0 for region 1 and 1 for regions 2 and 5; it marks the side and not
		// a mixture.
		return new double[] { p, T, v, h, h - p * v, R * (tau * gt - g), o == null ? 0 : 1, d.dn };
	}

	// region 3 from the Helmholtz energy phi(delta, tau)
	double[] r3(double rho, double T) {
		double d = rho / r3.rostar, tau = r3.Tstar / T;
		double f[] = sum(r3, d, tau);
		// phi includes n31 ln(delta), hence the n31 / delta in its delta derivative; kg/m3 times R
		// T gives kPa.
		double p = rho * R * T * d * (n31 / d + f[1]), u = R * T * tau * f[2];
		return new double[] { p, T, 1 / rho, u + p / rho, u, R * (tau * f[2] - n31 * Math.log(d) - f[0]),
				rho > r3.rostar ? 0 : 1, r3.dn };
	}

	// density of p(rho, T) = p on region 3: step down from 800 kg/m3 on the liquid side
	// (up if the root lies above it), up from a thin density on the vapour side; bisect the bracket
	double rho3(double T, double p, boolean liquid) {
		// Steps are 1 kg/m3; if the pressure at 800 kg/m3 is above p on the liquid side, the root
		// is lower and the step is negative.
		double r = liquid ? 800 : 1, dr = liquid && r3(r, T)[0] > p ? -1 : 1;
		boolean low = r3(r, T)[0] < p;
		// The walk goes on until a step crosses p or a density limit is hit; 50 halvings then
		// shrink the 1 kg/m3 bracket to about 1e-15.
		while (r + dr > 0.5 && r < 1000 && (r3(r + dr, T)[0] < p) == low)
			r += dr;
		double a = r, b = r + dr;
		for (int i = 0; i < 50; i++) {
			double m = (a + b) / 2;
			if ((r3(m, T)[0] < p) == low) a = m;
			else b = m;
		}
		return (a + b) / 2;
	}

	/**
	 * At 623.15 K the quadratic gives about 16.529 MPa, so about 16529 kPa.
	 */
	double pB23(double T) {
		return b23.Pstar * (b23.n[0] + b23.n[1] * T + b23.n[2] * T * T);
	}

	/**
	 * At 373.15 K this gives about 101.4 kPa.
	 */
	double psat(double T) {
		double n[] = r4.n, t = T / r4.Tstar, th = t + n[8] / (t - n[9]);
		double A = th * th + n[0] * th + n[1], B = n[2] * th * th + n[3] * th + n[4];
		double C = n[5] * th * th + n[6] * th + n[7];
		return r4.Pstar * Math.pow(2 * C / (-B + Math.sqrt(B * B - 4 * A * C)), 4);
	}

	/**
	 * state calls this only for p below pc and uses Tc for higher pressures.
	 */
	double tsat(double p) {
		double n[] = r4.n, b = Math.pow(p / r4.Pstar, 0.25);
		double E = b * b + n[2] * b + n[5], F = n[0] * b * b + n[3] * b + n[6], G = n[1] * b * b + n[4] * b + n[7];
		double D = 2 * G / (-F - Math.sqrt(F * F - 4 * E * G));
		return r4.Tstar * (n[9] + D - Math.sqrt((n[9] + D) * (n[9] + D) - 4 * (n[8] + n[9] * D))) / 2;
	}

	// single-phase state at T K, p kPa
	double[] tp(double T, double p) {
		if (T > 1073.15) return gibbs(r5o, r5, T, p);
		// The T >= Tc test comes first, so psat runs only below Tc; the density is sought on the
		// liquid side at or above Tc or above psat.
		if (T > 623.15 && p > pB23(T)) return r3(rho3(T, p, T >= Tc || p > psat(T)), T);
		// Of the rest, states below psat or above 623.15 K are region 2; the remainder, at or
		// below 623.15 K and at or above psat, is region 1.
		if (T > 623.15 || p < psat(T)) return gibbs(r2o, r2, T, p);
		return gibbs(null, r1, T, p);
	}

	// {saturated liquid, saturated vapour} at T K; the critical point from Tc on
	double[][] sat(double T) {
		// At or above Tc both ends are the critical state, so every quality gives that same state.
		if (T >= Tc) {
			double c[] = r3(r3.rostar, Tc);
			return new double[][] { c, c };
		}
		double p = psat(T);
		// Above 623.15 K both ends come from the two density roots of region 3.
		if (T <= 623.15) return new double[][] { gibbs(null, r1, T, p), gibbs(r2o, r2, T, p) };
		return new double[][] { r3(rho3(T, p, true), T), r3(rho3(T, p, false), T) };
	}

	/**
	 * Interpolates P, T, v, h, u and s; with x = 0.25, h = hf + 0.25 (hg - hf), and P and T are
	 * the same at both ends.
	 */
	double[] mix(double s[][], double x) {
		double m[] = new double[8];
		for (int i = 0; i < 6; i++)
			m[i] = s[0][i] + x * (s[1][i] - s[0][i]);
		m[6] = x;
		m[7] = r4.dn;
		return m;
	}

	// state of a pair; t deg C, p kPa, as the window gives them
	double[] state(String pair, double v1, double v2) {
		char a = pair.charAt(0), b = pair.charAt(1);
		// A t second or a v first swaps the letters and the values, so "ht" with (h, t) runs as
		// "th" with (t, h).
		if (a == 'v' || b == 't') return state("" + b + a, v2, v1);
		boolean t = a == 't';
		// Both readings of v1 are made; t decides which one counts.
		double T = v1 + 273.15, p = v1;
		if (b == 'p') return tp(T, v2);
		double s[][] = sat(t ? T : p < pc ? tsat(p) : Tc);
		if (b == 'x') return mix(s, v2);
		// State index of the second quantity: p 0, t 1, v 2, h 3, u 4, s 5.
		int k = "ptvhus".indexOf(b);
		// outside the dome: p for a T pair (on a log scale), T for a p pair
		double lo = t ? pmin : Tmin, hi = t ? pmax : Tmax;
		if (t ? T < Tc : p < pc) {
			double f = s[0][k], g = s[1][k];
			// Inside the dome: with f = 419, g = 2676 and v2 = 1547.5, x = 0.5.
			if ((v2 - f) * (v2 - g) <= 0) return mix(s, (v2 - f) / (g - f));
			// Outside the dome the saturation end becomes one limit: for a T pair a value under
			// the liquid one means p above psat, and for a p pair it means T below tsat.
			if (v2 < f == t) lo = s[0][t ? 0 : 1];
			else hi = s[0][t ? 0 : 1];
		}
		boolean below = (t ? tp(T, lo) : tp(lo, p))[k] < v2;
		for (int i = 0; i < 60; i++) {
			// Pressure is halved on a log scale because its bracket spans nine decades; after 60
			// steps hi / lo is within about 2e-17 of 1.
			double m = t ? Math.sqrt(lo * hi) : (lo + hi) / 2;
			if ((t ? tp(T, m) : tp(m, p))[k] < v2 == below) lo = m;
			else hi = m;
		}
		return t ? tp(T, Math.sqrt(lo * hi)) : tp((lo + hi) / 2, p);
	}

	public Object[][] toStringC(String pair, double v1, double v2) {
		double s[] = state(pair, v1, v2);
		String nm[] = { "P, pressure", "T, temperature", "v, specific volume", "density", "h, enthalpy",
				"u, internal energy", "s, entropy", "x, quality", "region" };
		String un[] = { "kPa", "deg C", "m3/kg", "kg/m3", "kJ/kg", "kJ/kg", "kJ/(kg K)", "kg vapor/kg mix", "" };
		// T goes back to deg C, density is 1 / v, and the region is named through reg by the
		// state's dn.
		Object val[] = { s[0], s[1] - 273.15, s[2], 1 / s[2], s[3], s[4], s[5], s[6], reg[(int) s[7]].name() };
		Object r[][] = new Object[9][];
		for (int i = 0; i < 9; i++)
			r[i] = new Object[] { "" + i, nm[i], val[i], un[i] };
		return r;
	}

	public void plot_TS_C(String pair, double v1, double v2) {
		int n = 60;
		// Indexes 0 to n climb the liquid branch and indexes 2n down to n climb the vapour branch,
		// meeting at Tc, so one line draws the whole dome.
		double x[] = new double[2 * n + 1], y[] = new double[2 * n + 1];
		for (int i = 0; i <= n; i++) {
			// points closer together towards the critical point
			double T = 273.16 + (Tc - 273.16) * (1 - Math.pow(1 - (double) i / n, 2)), s[][] = sat(T);
			// i = 0 gives 273.16 K, i = n gives Tc, and i = 30 gives 273.16 + 0.75 (Tc - 273.16),
			// about 553.6 K; x holds the entropy at index 5.
			x[i] = s[0][5];
			x[2 * n - i] = s[1][5];
			y[i] = y[2 * n - i] = T - 273.15;
		}
		double s[] = state(pair, v1, v2);
		Plot p = new Plot(new double[][] { x }, new double[][] { y });
		p.addData(new double[] { s[5] }, new double[] { s[1] - 273.15 }, 23, 255, 0, 0);
		p.setPlabel("T-s diagram of water, " + pair + " = " + v1 + ", " + v2);
		p.setXlabel("s, kJ/(kg K)");
		p.setYlabel("T, deg C");
		// The limits are recomputed so they take in the state point as well as the dome.
		p.setMinMax();
		p.plot();
	}

}
