/**************************************************************
 * 
 * DEĞİŞKENLER 
 *  dn    : değişken no
 *  I,J   : katsayı vektörü tamsayı
 *  n     : katsayı vektörü
 *  Pstar : basınç birim çarpanı kPa
 *  Tstar : sıcaklık birim çarpanı Kelvin
 *  name  : değişken adı 
 * 
 ***********************************************************/

public class steamData {

		/**
		 * Index into name, from 0 to 8; name() throws ArrayIndexOutOfBoundsException for any other
		 * value.
		 */
		int dn;
		public int I[];
		public int J[];
		public double n[];
		public double Pstar;
		public double Tstar;
		/**
		 * Keeps 322 unless the seven-argument constructor supplies another value.
		 */
		public double rostar=322;

		String[] name = { "Boundary between R 2-3",
					"R 1",  "R 2 ideal gas" , "R 2 real", "R 2 Metastable ideal gas", "R 2 metastable real",
						"Region 3","Region 4 Saturation","Region 5"  };


		public steamData(int dn,int I[],int J[],double n[], double Pstar,double Tstar) {
			this.dn = dn;
			this.Pstar = Pstar;
			this.Tstar = Tstar;

			this.n = new double[n.length];
			for (int i = 0; i < n.length; i++)
				this.n[i] = n[i];

			this.I = new int[I.length];
			for (int i = 0; i < I.length; i++)
				this.I[i] = I[i];

			this.J = new int[J.length];
			for (int i = 0; i < J.length; i++)
				this.J[i] = J[i];


		}

		/**
		 * Returns the label for dn, e.g. dn 6 gives "Region 3".
		 */
		public String name() {
			return name[dn];
		}
		
		/**
		 * Copies the arrays the same way as the six-argument constructor, and also sets rostar.
		 */
		public steamData(int dn,int I[],int J[],double n[], double Pstar,double Tstar,double rostar) {
			this.dn = dn;
			this.Pstar = Pstar;
			this.Tstar = Tstar;
			this.rostar=rostar;

			this.n = new double[n.length];
			for (int i = 0; i < n.length; i++)
				this.n[i] = n[i];

			this.I = new int[I.length];
			for (int i = 0; i < I.length; i++)
				this.I[i] = I[i];

			this.J = new int[J.length];
			for (int i = 0; i < J.length; i++)
				this.J[i] = J[i];


		}


}
