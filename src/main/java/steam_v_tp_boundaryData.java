/**************************************************************
 * 
 * DEĞİŞKENLER 
 *  I     : katsayı vektörü tamsayı
 *  n     : katsayı vektörü
 *  Pstar : basınç birim çarpanı kPa
 *  Tstar : sıcaklık birim çarpanı Kelvin
 *  name  : değişken adı 
 * 
 ***********************************************************/

public class steam_v_tp_boundaryData{

		public int I[];
		public double n[];
		
		public String name;
		
		/**
		 * Pstar of 1000 and Tstar of 1 are fixed defaults for every boundary; the constructor does
		 * not set them.
		 */
		double Pstar=1000;
		double Tstar=1;


		public steam_v_tp_boundaryData(String name,int I[],double n[]) {
			this.name = name;

			this.n = new double[n.length];
			for (int i = 0; i < n.length; i++)
				this.n[i] = n[i];

			this.I = new int[I.length];
			for (int i = 0; i < I.length; i++)
				this.I[i] = I[i];
			
		}

		public String name() {
			return name;
		}



}
