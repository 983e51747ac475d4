import java.util.Arrays;
import java.util.List;

/**
 * Nemli havanın (kuru hava + su buharı) özellikleri, toplam basınç P bar. İdeal gaz karışımı,
 * ASHRAE Fundamentals, Psychrometrics (SI). Suyun doyma basıncı projenin steam.Ps(t), tersi
 * steam.Ts(p) ile bulunur.
 *
 * property 15 değer verir, yashavaprosesleri'nin sütun adlarının (baslik) sırasıyla:
 * 0 P bar, 1 kuru termometre t derece C, 2 v m^3/kg kh, 3 Pv bar, 4 Pa bar, 5 w kg su/kg kh,
 * 6 bağıl nem (0..1), 7 doymuşluk derecesi, 8 h KJ/kg kh, 9 s KJ/(kg kh K), 10 çiğ noktası
 * derece C, 11 ha KJ/kg kh, 12 hv KJ/kg su buharı, 13 w*hv KJ/kg kh, 14 yaş termometre
 * (adyabatik doyma) sıcaklığı derece C.
 *
 * Girdi çiftleri: tdb_rh (t, bağıl nem), tdb_w (t, w), w_rh (w, bağıl nem), w_h (w, h),
 * tdb_twb (t, yaş termometre sıcaklığı).
 */
public class yashava {

	final String[] units = { "SI", "EN" };
	String unit = units[0]; // varsayılan SI

	steam su = new steam();

	// sütunların kısa adları; çiftin parçaları bunlarla sütuna bağlanır (tdb_rh -> 1 ve 6)
	final List<String> kisa = Arrays.asList("P", "tdb", "v", "Pv", "Pa", "w", "rh", "dos", "h", "s",
			"tcn", "ha", "hv", "whv", "twb");

	// EN = SI * k + 32 sıcaklıklarda, SI * k ötekilerde; steam.property_EN'in çarpanları
	final double[] k = { 14.504, 1.8, 16.01877892, 14.504, 14.504, 1, 1, 1, .42992, 0.2388444444, 1.8,
			.42992, .42992, .42992, 1.8 };

	final String[] isim = { "P, toplam basınç", "t, kuru termometre sıcaklığı", "v, özgül hacim",
			"Pv, su buharı kısmi basıncı", "Pa, kuru hava kısmi basıncı", "w, özgül nem", "ϕ, bağıl nem",
			"doygunluk derecesi", "h, entalpi", "s, entropi", "tçn, çiğ noktası sıcaklığı",
			"ha, kuru havanın entalpisi", "hv, su buharının entalpisi", "w*hv, buharın entalpisi",
			"tyaş, yaş termometre sıcaklığı" };
	final String[] birimSI = { "bar", "derece C", "m^3/kg kh", "bar", "bar", "kg su/kg kh", "", "",
			"KJ/kg kh", "KJ/(kg kh K)", "derece C", "KJ/kg kh", "KJ/kg su buharı", "KJ/kg kh", "derece C" };
	final String[] birimEN = { "psia", "derece F", "ft^3/lbm kh", "psia", "psia", "lbm su/lbm kh", "", "",
			"BTU/lbm kh", "BTU/(lbm kh R)", "derece F", "BTU/lbm kh", "BTU/lbm su buharı", "BTU/lbm kh",
			"derece F" };

	/**
	 * steam.setUnit gibi: "EN" İngiliz birimlerini seçer, başka her şey SI.
	 */
	void setUnit(String str) {
		if (str.equals("EN")) unit = units[1];
		else unit = units[0];
	}

	/**
	 * a ve b çiftin iki büyüklüğü, P toplam basınç; birimler setUnit'e göre (EN'de P psia).
	 */
	public double[] property(String pair, double a, double b, double P) {
		if (unit.equals(units[0])) return property_SI(pair, a, b, P);
		String[] ad = pair.split("_");
		// In EN mode a and b go to SI through the short names of the pair, and P from psia to bar,
		// before the SI calculation. For example, 68 derece F becomes (68-32)/1.8 = 20 derece C.
		double[] y = property_SI(pair, SI(ad[0], a), SI(ad[1], b), P / k[0]);
		for (int i = 0; i < y.length; i++)
			y[i] = y[i] * k[i] + (k[i] == 1.8 ? 32 : 0);
		return y;
	}

	// ps_verisi bunu çağırır; property ile aynı sonucu verir
	public double[] property1(String pair, double a, double b, double P) {
		return property(pair, a, b, P);
	}

	// EN girdiyi SI'ya çevirir: ad, büyüklüğün sütununun kısa adı
	double SI(String ad, double x) {
		// A name not in kisa gives -1, so in EN mode k[i] throws ArrayIndexOutOfBoundsException
		// before property_SI can reject the pair.
		int i = kisa.indexOf(ad);
		return (x - (k[i] == 1.8 ? 32 : 0)) / k[i];
	}

	public double[] property_SI(String pair, double a, double b, double P) {
		// w verilen çiftlerde w olduğu gibi kalır, ötekilerde Pv'den bulunur
		double t, Pv, w = Double.NaN;
		switch (pair) {
		case "tdb_rh":
			t = a;
			Pv = b * su.Ps(t);
			break;
		case "tdb_w":
			t = a;
			w = b;
			Pv = Pv_w(w, P);
			break;
		case "w_rh":
			w = a;
			Pv = Pv_w(w, P);
			t = su.Ts(Pv / b); // Pv/rh doyma basıncıdır
			break;
		case "w_h":
			w = a;
			Pv = Pv_w(w, P);
			t = (b - 2501 * w) / (1.006 + 1.86 * w); // h = 1.006 t + w (2501 + 1.86 t)
			break;
		case "tdb_twb":
			t = a;
			w = w_yas(a, b, P);
			Pv = Pv_w(w, P);
			break;
		default:
			throw new IllegalArgumentException("bilinmeyen çift: " + pair);
		}
		// Pv must stay below P. At Pv = P, Pa is zero, w becomes infinite and the entropy log
		// turns NaN.
		double T = t + 273.15, Pa = P - Pv;
		if (Double.isNaN(w)) w = 0.621945 * Pv / Pa;
		double ha = 1.006 * t, hv = 2501 + 1.86 * t;
		double s = 1.006 * Math.log(T / 273.15) - 0.287042 * Math.log(Pa / 1.01325);
		// Guarded because w = 0 means Pv = 0, and zero times log(0) would make s NaN.
		if (w > 0) s += w * (9.1562 + 1.86 * Math.log(T / 273.16) - 0.461526 * Math.log(Pv / 0.006117));
		// kuru havanın (w = 0) çiğ noktası yoktur
		double tcn = Pv > 0 ? su.Ts(Pv) : Double.NaN;
		// Column 2 divides by 100 P to turn bar into kPa. t = 20, w = 0 and P = 1.01325 give
		// 0.287042*293.15/101.325, about 0.830 m^3/kg.
		return new double[] { P, t, 0.287042 * T * (1 + 1.607858 * w) / (100 * P), Pv, Pa, w,
				Pv / su.Ps(t), w / ws(t, P), ha + w * hv, s, tcn, ha, hv, w * hv, t_yas(t, w, tcn, P) };
	}

	// özgül nemden su buharı kısmi basıncı: w = 0.621945 Pv/(P - Pv)
	double Pv_w(double w, double P) {
		// With w = 0.01 and P = 1.01325 this is 0.0101325/0.631945, about 0.0160 bar.
		return w * P / (0.621945 + w);
	}

	// t sıcaklığında doymuş havanın özgül nemi
	double ws(double t, double P) {
		double Pws = su.Ps(t);
		return 0.621945 * Pws / (P - Pws);
	}

	// t kuru ve ty yaş termometre sıcaklığındaki havanın özgül nemi (adyabatik doyma dengesi)
	double w_yas(double t, double ty, double P) {
		// At ty = t the denominator equals 2501 - 2.326 t, so the result is ws(t). Saturated air
		// has equal dry- and wet-bulb temperatures.
		return ((2501 - 2.326 * ty) * ws(ty, P) - 1.006 * (t - ty)) / (2501 + 1.86 * t - 4.186 * ty);
	}

	/**
	 * w_yas(t, ty) = w denklemini ty için çiğ noktası ile t arasında ikiye bölerek çözer. Çiğ
	 * noktası yoksa (w = 0) alt sınır, denklem w'nin altına düşene dek 10 derece adımlarla
	 * iner.
	 */
	double t_yas(double t, double w, double tcn, double P) {
		double alt = Double.isNaN(tcn) ? t - 10 : tcn, ust = t;
		// The lower bound stops near -100 even if the root is not bracketed yet. The bisection
		// then ends near that bound.
		while (w_yas(t, alt, P) > w && alt > -100)
			alt -= 10;
		// Stops after 60 halvings or once the bracket is narrower than 1e-10 degrees.
		for (int i = 0; i < 60 && ust - alt > 1e-10; i++) {
			double orta = 0.5 * (alt + ust);
			if (w_yas(t, orta, P) > w) ust = orta;
			else alt = orta;
		}
		return 0.5 * (alt + ust);
	}

	/**
	 * yashavaModel'in sütunları için 15 satır {isim, değer, birim}, setUnit'in birimleriyle.
	 */
	public Object[][] toString1(String pair, double a, double b, double P) {
		double[] y = property(pair, a, b, P);
		String[] birim = unit.equals(units[0]) ? birimSI : birimEN;
		Object[][] veri = new Object[y.length][];
		for (int i = 0; i < y.length; i++)
			veri[i] = new Object[] { isim[i], y[i], birim[i] };
		return veri;
	}
}
