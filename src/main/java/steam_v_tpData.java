/**************************************************************
 * 
 * DEĞİŞKENLER 
 *  I,J   : katsayı vektörü tamsayı
 *  n     : katsayı vektörü
 *  Pstar : basınç birim çarpanı kPa
 *  Tstar : sıcaklık birim çarpanı Kelvin
 *  name  : değişken adı 
 * 
 ***********************************************************/

public class steam_v_tpData{

		public double vstar;
		public double Pstar;
		public double Tstar;
		public double N,a,b,c,d,e;
		
		public String name;
		
		public int I[];
		public int J[];
		public double n[];
		
		


		/**
		 * Stores ten values by position: a, b and c become vstar, Pstar and Tstar, with b
		 * multiplied by 1000, e.g. 100 becomes 100000. d becomes N, and e through i fill the
		 * fields a through e, so parameter letters and field letters do not match.
		 */
		public void enter1(String nm, double a, double b, double c, double d, double e, double f, double g,double h,double i)	{
			
			name=nm;
	
			vstar=a;
			Pstar=1000*b;
			Tstar=c;
			N=d;
			this.a=e;
			this.b=f;
			this.c=g;
			this.d=h;
			this.e=i;

		}

		public String print1(){
			
			String sonuc="";
			
			sonuc="v*="+vstar+"P*="+Pstar+"T*="+Tstar+"N="+N+"a="+a+"b="+b+"c="+c+"d="+d+"e="+e;
			
			return sonuc;
		}
		
		public String print2(){
			
			String sonuc="";
			
			for (int i=0;i<n.length;i++){
				sonuc=sonuc+i+" "+I[i]+" "+J[i]+" "+n[i]+"\n";
			}
			
			return sonuc;
		}
		
	
		public void enter2(int i1[],int j1[],double n1[]){
			
			n=new double[n1.length];
			for (int i=0;i<n.length;i++){
				n[i]=n1[i];
			}
			
			I=new int[i1.length];
			for (int i=0;i<I.length;i++){
				I[i]=i1[i];
			}
			
			J=new int[j1.length];
			for (int i=0;i<J.length;i++){
				J[i]=j1[i];
			}
			
		}
		
		public String name() {
			return name;
		}



}
