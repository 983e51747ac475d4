/**
 * Kütüphane örneği: input_psT penceresinden basınç ve en yüksek kuru termometre sıcaklığını
 * alır, 0 derece C ile o sıcaklık arasında psikrometrik diyagramı kurar ve 10 derece C, %50
 * bağıl nemli 1 kg/s havanın 30 derece C'ye ısıtılmasını diyagramda ve iki tabloda gösterir.
 *
 * Çalıştırma (mvn -B package sonrası, depo kökünde):
 * java -cp target/classes examples/yashavaornek.java
 */
public class yashavaornek {

	public static void main(String[] args) {
		// P bar, Tmax derece C ve font sırası; düğmeye basılana dek bekler
		double[] girdi = new input_psT().vericiktisi();
		// Passes 0, then Tmax (girdi[1]), then the pressure (girdi[0]), which is not the order of
		// girdi.
		yashavaprosesleri yp = new yashavaprosesleri(0, girdi[1], girdi[0]);
		// 1 kg/s of air at 10 derece C and humidity 0.5 (%50), heated to 30 derece C.
		yp.isitma(1, 10, 0.5, 30);
	}
}
