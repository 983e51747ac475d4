public class yashavaprosesleri {

	yashava yh;
public double P;// basınç bar 
double A[][][];// psikrometrik grafik çizmek için tutulacak veri matrisi
Plot pi;
double tmin, tmax;
String[] baslik; //diyagram çıktısı için başlık

 public yashavaprosesleri(double basinc) {
	double tdb_min=0,tdb_max=50;	
	P=basinc;
	yh=new yashava();
	tmin=tdb_min;
	tmax=tdb_max;
	this.ps_plot_hazirla(tmin,tmax,this.P);
	String[] ksn={"Basınç bar","sıcaklık C","v kh özgül hacim m^3/kgkh","Pv_su_buharı_kısmi_basıncı bar","Pa_hava_kısmi_basıncı bar","w,_özgül nem kg su bah./kg kh","ϕ bağıl nem","dos,doygunluk_derecesi","h enthalpi KJ/kgkh","s, entropi KJ/kgkh","tçn,çiğ noktası sıcaklığı derece C","ha,kuru havanın entalpisi KJ/kgkh","hv,su buharının entalpisi KJ/kgkh","hv*w,duyulur enthalpi KJ/kgkh","t_yaş_hava sıcaklığı derece C"};
	baslik=ksn;
}	
	public yashavaprosesleri(double tdb_min, double tdb_max,double basinc) {
		P=basinc;
		yh=new yashava();
		tmin=tdb_min;
		tmax=tdb_max;
		this.ps_plot_hazirla(tmin,tmax,this.P);
		String[] ksn={"Basınç bar","sıcaklık C","v kh özgül hacim m^3/kgkh","Pv_su_buharı_kısmi_basıncı bar","Pa_hava_kısmi_basıncı bar","w,_özgül nem kg su bah./kg kh","ϕ bağıl nem","dos,doygunluk_derecesi","h enthalpi KJ/kgkh","s, entropi KJ/kgkh","tçn,çiğ noktası sıcaklığı derece C","ha,kuru havanın entalpisi KJ/kgkh","hv,su buharının entalpisi KJ/kgkh","hv*w,duyulur enthalpi KJ/kgkh","t_yaş_hava sıcaklığı derece C"};
		baslik=ksn;
	}	
 /**
  * Builds 21 points, for i = 0..20, between the mixing of tdb_sup and trk1 and the inlet state,
  * and returns them as row 0 temperatures and row 1 humidities, so the result fits addData1.
  */
 public double[][] bypass(double tdb,double w,double tdb_sup,double bp){
		double trk1;
		double yas1[]=yh.property("w_rh",w,1,P);
		trk1=yas1[1];
		 // The step is one twentieth of the span from tdb_sup to trk1, so t runs from tdb_sup to
		 // trk1 inclusive. For example, with trk1 = 20 and tdb_sup = 10, per = 0.5 and t takes the
		 // values 10, 10.5, ..., 20.
		 double per=(trk1-tdb_sup)/20,w2;
		 double res[][]=new double[2][21];
		 double t,sicakkarisim=0,wkarisim=0;
			// doyma eğrisi üzerindeki noktalar giriş havasıyla bp oranında karıştırılır
			for(int i=0;i<=20;i++){
			  t=tdb_sup+per*i;
			  double s[]=yh.property("tdb_rh",t,1,P);
			  w2=s[5];
			// bp is the share taken from the inlet state and 1-bp the share from the saturated
			// point. With bp = 0.2, t = 12 and tdb = 30, the mix is 12*0.8 + 30*0.2 = 15.6.
			sicakkarisim=t*(1-bp)+bp*tdb;
	         wkarisim=w2*(1-bp)+bp*w;
	         res[0][i]=sicakkarisim;
			  res[1][i]=wkarisim;
		}
			return res;
	}
	 public void print(double[][] A, String baslik1){
		Text.print(A,baslik,baslik1);	 
	 
	 }
	 public void print(double[][] A,String[] baslik, String baslik1){
			Text.print(A,baslik,baslik1);	 
		 
		 }
 /**
  * 
  * @param tmin en düşük sıcaklık derece C
  * @param tmax en yüksek sıcaklık derece C
  * @param basinc basınç bar
  * @return 
  * 2 boyutunda (x,y düzleminde veriler), 62 eğri, her eğride 51 nokta  	     
  */
	public static double[][][] ps_verisi(double tmin,double tmax,double basinc)
	{
		yashava yh=new yashava();
		double gg;  
		double[][][] A=new double[2][62][51];
		double t,w,fi;
		int i,j;
		i=0;
		// fi is a floating-point accumulator, so its last value is only close to 1.0. That is why
		// saturation is tested below with fi > .99 and not with fi == 1.
		for(fi=0.1;fi<=1.1-.1;fi+=.1)//bağıl nemler
		{ j=0;		
			// j counts whole degrees from tmin, so tmax - tmin + 1 may not exceed 51 and tmax -
			// tmin may not exceed 50, or A[.][.][j] and A[.][j+11][.] go out of bounds. The
			// default range of 0..50 fills exactly 51 points and rows 11..61.
			for(t=tmin;t<=tmax;t++)
			{
			double afi[]=yh.property1("tdb_rh",t,fi,basinc);
			 w=afi[5];
			 // Only the saturation curve adds the extra lines. Each one runs from the saturated
			 // state at t to a second point with humidity 0, whose x is column 1 (the dry-bulb
			 // temperature) of the state that has the same enthalpy gg and w = 0.
			 if(fi>.99)
			 {
			  gg=afi[8];
			  A[0][j+11][0]=t;
			  A[1][j+11][0]=afi[5];
			  double aff[]= yh.property1("w_h",0,gg,basinc);
			  A[0][j+11][1]=aff[1];
			  A[1][j+11][1]=0;
			  }
			A[0][i][j]=t;	  
			A[1][i][j]=w;	  
			j++;
			}i++;

		} 
	 
	return A;	
	}
							
   public void ps_plot_hazirla(double tmin, double tmax, double basinc)
   {
	// 62 and 51 match the array sizes that ps_verisi builds. If those sizes change, these must
	// change with them. Every cell is copied across, then the relative-humidity curves (rows
	// 0..9) are cut to the (int)(tmax-tmin)+1 points that ps_verisi filled.
	double xx[][]=new double[62][51];
	double yy[][]=new double[62][51];
	A=ps_verisi(tmin,tmax,basinc);
	for(int i=0;i<A[0].length;i++)
	for(int j=0;j<A[0][0].length;j++)
	{
		
     xx[i][j]=A[0][i][j];
	 yy[i][j]=A[1][i][j];
	}  
	for(int i=0;i<10;i++)
	{ xx[i]=java.util.Arrays.copyOf(xx[i],(int)(tmax-tmin)+1); yy[i]=java.util.Arrays.copyOf(yy[i],(int)(tmax-tmin)+1); }
	pi=new Plot(xx,yy); 
	String baslik="psikometrik diyagram "+P+" bar";
	pi.setPlabel(baslik);
	pi.setXlabel("T Kuru termometre sıcaklıgı derece C");
	pi.setYlabel("w mutlak nem kg nem/kg kuru hava");
	// The y axis is fixed to humidity 0..0.05. ps_plot sets the same limits again before each
	// drawing.
	pi.setMinMax(tmin,tmax,0,0.05);
	pi.setXgrid(1);
	pi.setYgrid(1);
		   
  } 
   
  /**
   * Takes A as row 0 = x values and row 1 = y values, which is the layout bypass returns, and adds
   * them as one series.
   */
  public void addData1(double[][] A,int ps,int r,int g,int b){
	  double xx[]=new double[A[0].length];
	  double yy[]=new double[A[0].length];
		  
	  for(int i=0;i<xx.length;i++){
	  xx[i]=A[0][i];
	  yy[i]=A[1][i];
	  }
	  pi.addData(xx,yy,ps,r,g,b);
  }
   /**
    * Here each row of A is a full property array. Columns 1 and 5 (temperature and humidity ratio)
    * of rows 0 and 1 become the two end points of one segment.
    */
   public void addData(double[][] A,int ps,int r,int g,int b){
	double xx[]=new double[2];
	double yy[]=new double[2];
    xx[0]=A[0][1];
    yy[0]=A[0][5];
    xx[1]=A[1][1];
    yy[1]=A[1][5];
    pi.addData(xx,yy,ps,r,g,b);
   }
   
   /**
    * Draws the segment between two property arrays, using column 1 as x and column 5 as y. ps and
    * r,g,b are passed through to Plot unchanged. Callers use 5 and 24 with the same ends, which
    * draws one segment in two styles.
    */
   public void addData(double[] A1,double[] A2,int ps,int r,int g,int b){
		double xx[]=new double[2];
		double yy[]=new double[2];
	    xx[0]=A1[1];
	    yy[0]=A1[5];
	    xx[1]=A2[1];
	    yy[1]=A2[5];
	   
	    pi.addData(xx,yy,ps,r,g,b);
	   }
	   
    /**
     * Adds a single marker at the state described by A.
     */
    public void addData(double[] A,int ps,int r,int g,int b){
	    double xx[]=new double[1];
		double yy[]=new double[1];
	    xx[0]=A[1];
	    yy[0]=A[5];
	   pi.addData(xx,yy,ps,r,g,b);
	   }
    /**
     * Every process method calls this after its addData calls. Series added earlier stay on pi, so
     * calling several processes on one object draws them all on the same chart.
     */
    public void ps_plot(){
    	         
         pi.setMinMax(tmin,tmax,0,0.05);
    	pi.plot();
    	
    }
 /*Kütlesel karışım matematiksel modeli;
	 
     m3=m1+m2
     m1*h1+m2*h2=m3*h3
     m1*w1+m2*w2=m3*w3
     m1 1. kanaldan gelen havanın kütlesel debisi kg/s
     m2 2. kanaldan gelen havanın kütlesel debisi kg/s
     h1 1. kanaldan gelen havanın entalpisi KJ/kgkh
     h2 2. kanaldan gelen havanın entalpisi KJ/kgkh
     w1 1. kanaldan gelen havanın nemi kg nem/kgkh
     w2 2. kanaldan gelen havanın nemi kg nem/kgkh
     m3,h3,w3 1. ve 2. kanallardan gelen havaların karışımından oluşan kanaldaki havanın; kütlesel debisi kg/s,kuru havaya göre entalpisi KJ/kgkh ve yine kuru havaya göre nemi kgnem/kgkh     
	 @param btdb1 karışımda kullanılacak 1. kanaldan gelen havanın kuru termometre sıcaklığı derece C 
	 @param brh1  karışımda kullanılacak 1. kanaldan gelen havanın bağıl nemi
	 @param btdb2 karışımda kullanılacak 2. kanaldan gelen havanın kuru termometre sıcaklığı derece C 
	 @param brh2  karışımda kullanılacak 2. kanaldan gelen havanın bağıl nemi
	 @param m1 karışımda kullanılacak 1. kanaldan gelen havanın kütlesel debisi kg/s
	 @param m2 karışımda kullanılacak 2. kanaldan gelen havanın kütlesel debisi kg/s
	 @return  1. satır 1. kanaldan gelen havanın termodinamik değerleri, 2. satır 2. kanaldan gelen havanın termodinamik değerleri , 3. satır 1. ve 2. kanaldaki havanın karışımından oluşan kanaldaki havanın termodinamik değerleri
	 */
 public double[][] kütlesel_karisim(double m1,double btdb1,double brh1,double m2,double btdb2,double brh2){
		double[] y1=yh.property("tdb_rh",btdb1,brh1,P);
		double h1=y1[8], w1=y1[5];
		double[] y2=yh.property("tdb_rh",btdb2,brh2,P);
		double h2=y2[8], w2=y2[5];
	    // The mixed state is found from the mass-weighted humidity and enthalpy. For example, m1 =
	    // 2, h1 = 60 and m2 = 1, h2 = 30 give h = (120+30)/3 = 50. If m1 + m2 = 0, both averages
	    // are NaN.
	    double[] a=yh.property("w_h",(w1*m1+w2*m2)/(m1+m2),(h1*m1+h2*m2)/(m1+m2),P);
	    double aa[][]=new double[3][y1.length];//1.satır 1. kanaldan gelen havanın termodinamik değerleri, 2. satır 2. kanaldan gelen havanın termodinamik değerleri , 3. satır 1. ve 2. kanaldaki havanın karışımından oluşan kanaldaki havanın termodinamik değerleri
        aa[0]=y1;
        aa[1]=y2;
        aa[2]=a;
        // 5 and 24 are plot styles passed to Plot. Here the same segment is drawn with both.
        addData(y1,y2,5,0,0,255);// ÇIKTI İÇİN  GEREKLİ
		addData(y1,y2,24,0,0,255);// ÇIKTI İÇİN GEREKLİ
		addData(a,30,255,0,0);//ÇIKTI İÇİN GEREKLİ
		ps_plot();//ÇIKTI İÇİN GEREKLİ
		print(aa,"Karışım prosesi termodinamik değerler");//ÇIKTI İÇİN GEREKLİ
		String kaynak[]={"1. kanal m kg/s","2. kanal m kg/s","çıkış kanalı m kg/s","h, çıkış entalpisi KJ/kgkh","w, çıkış özgül nemi kgnem/kgkh"};
		print(new double[][]{{m1,m2,m1+m2,a[8],a[5]}},kaynak,"Karışım prosesi çıktı değerleri");//ÇIKTI İÇİN GEREKLİ
		return aa;
	}
 /*Yaz klimasi matematiksel modeli;
    m2 debili 2. kanal havası ile (m-m2) debili 1. kanal havası karıştırılır (X noktası),
    karışım evaporatörde 3. noktaya kadar soğutulur, ardından ısıtıcıda üfleme sıcaklığına ısıtılır.
    Üfleme sıcaklığı, duyulur yük ve 1. kanal havasının kuru hava entalpisinden bulunur.
	 @param m toplam kuru hava kütlesel debisi kg/s
	 @param m2 2. kanaldan gelen havanın kütlesel debisi kg/s
	 @param tdb1 1. kanaldan gelen havanın kuru termometre sıcaklığı derece C 
	 @param rh1  1. kanaldan gelen havanın bağıl nemi
	 @param tdb2 2. kanaldan gelen havanın kuru termometre sıcaklığı derece C 
	 @param rh2  2. kanaldan gelen havanın bağıl nemi
	 @param tdb3 evaporatör çıkışındaki havanın kuru termometre sıcaklığı derece C 
	 @param rh3 evaporatör çıkışındaki havanın bağıl nemi
	 @param qduyulur duyulur ısı yükü kW
	 @param tdb_tet kullanılmıyor
	 @return matris boyutu 8 satır
	 ilk satır: ısıtıcı çıkışındaki (üfleme) havanın termodinamik değerleri,
	 ikinci ve üçüncü satır: 1. kanaldan gelen havanın termodinamik değerleri
	 dördüncü satır: 2. kanaldan gelen havanın termodinamik değerleri
	 beşinci satır: karışım (X) noktasındaki havanın termodinamik değerleri
	 altıncı satır: evaporatör çıkışındaki havanın termodinamik değerleri
	 yedinci satır: evaporatör çıkışı özgül neminde doymuş havanın termodinamik değerleri
	 sekizinci satır: X noktası özgül neminde doymuş havanın termodinamik değerleri
	 */   
 public double[][] yazklimasi(double m, double m2,double tdb1,double rh1,double tdb2,double rh2,double tdb3,double rh3,double qduyulur,double tdb_tet){
	      double[] a1=yh.property("tdb_rh",tdb1,rh1,P);// 1. KANALDAKİ HAVA
	      double h1=a1[8], w1=a1[5],ha1=a1[11];
	      double[] a3=yh.property("tdb_rh",tdb3,rh3,P);// EVAPORATÖR ÇIKIŞINDAKİ HAVA
	      double h3=a3[8],w3=a3[5];
	      // üfleme sıcaklığı: kuru hava entalpisinin sıcaklıkla doğrusal değiştiği kabul edilir
	      double tdb_s=(ha1-qduyulur/m)/((ha1-yh.property("tdb_w",15,w3,P)[11])/(tdb1-15));
	      double[] evap_gc=yh.property("tdb_w",tdb_s,w3,P);
	      double hevap_gc=evap_gc[8];
	      double mazaltilan_hava=m-m2;// 1. kanaldan gelen havanın kütlesel debisi kg/s
       
	      double[] a4=yh.property("tdb_rh",tdb2,rh2,P);// 2. KANALDAKİ HAVA
	      double  h4=a4[8], w4=a4[5];
	      // Mass-weighted mix: m2 from channel 2 and m - m2 from channel 1, divided by the total
	      // m. m2 must not exceed m, or channel 1 gets a negative weight.
	      double hX=(m2*h4+(mazaltilan_hava)*h1)/m;// burada :X noktasındaki karışım enthalpisidir
	      double wX_C=(m2*w4+(mazaltilan_hava)*w1)/m;
	      double aX_C[]=yh.property("w_h",wX_C,hX,P);

	      // Evaporator duty is the enthalpy drop from the mixed point X to the evaporator exit.
	      // Heater duty is the rise from the evaporator exit to the supply state.
	      double qevap=m*(hX-h3);
	      double qisitici=m*(hevap_gc-h3);
	      // Condensate is the humidity removed between X and the evaporator exit, times the
	      // dry-air flow.
	      double mwkütle=m*(wX_C-w3);
	      double[] Y=yh.property("w_rh",w3,1,P);
	      double[]w_rh_evap_ckis=yh.property("w_rh",wX_C,1,P);
	      double cevap[][]=new double[8][evap_gc.length];
	      cevap[0]=evap_gc;
	      // Rows 1 and 2 are the same array object, so a change to one changes the other.
	      cevap[1]=a1;
	      cevap[2]=a1;
	      cevap[3]=a4;
	      cevap[4]=aX_C;
	      cevap[5]=a3;
	      cevap[6]=Y;
	      cevap[7]=w_rh_evap_ckis;
	      addData(w_rh_evap_ckis,aX_C,5,0,0,255);// ÇIKTI İÇİN  GEREKLİ
		  addData(w_rh_evap_ckis,aX_C,24,0,0,255);// ÇIKTI İÇİN GEREKLİ
		  addData(Y,evap_gc,5,0,0,255);// ÇIKTI İÇİN  GEREKLİ
		  addData(a3,evap_gc,24,0,0,255);// ÇIKTI İÇİN  GEREKLİ
		  addData(evap_gc,a1,5,255,0,0);// ÇIKTI İÇİN  GEREKLİ
		  addData(a1,a4,5,255,0,0);// ÇIKTI İÇİN  GEREKLİ
		  addData(a1,a4,24,255,0,0);
		  ps_plot();
		  print(cevap,"Karışım prosesi termodinamik değerler");//ÇIKTI İÇİN GEREKLİ
	      String kaynak[]={"evaporatör ısı transferi kW","ısıtıcı ısı transferi kW","yoğuşan su debisi kg/s"};
	      print(new double[][]{{qevap, qisitici, mwkütle}},kaynak,"Karışım prosesi çıktı değerleri");
		  return cevap;
	 } 
   /*Kış klimasi matematiksel modeli;
    1. ve 2. kanal havaları eşit oranda karıştırılır, ön ısıtıcıda tdb3 sıcaklığına ısıtılır,
    nemlendirilir ve son ısıtıcıda üfleme sıcaklığına ısıtılır.
    kuru hava debisi duyulur yükten, üfleme nemi gizli yükten bulunur.
	 @param tdb_s üfleme havasının kuru termometre sıcaklığı derece C
	 @param tdb1 1. kanaldan gelen havanın kuru termometre sıcaklığı derece C
	 @param rh1 1. kanaldan gelen havanın bağıl nemi
	 @param tdb2 2. kanaldan gelen havanın kuru termometre sıcaklığı derece C
	 @param rh2 2. kanaldan gelen havanın bağıl nemi
	 @param tdb3 ön ısıtıcı çıkış sıcaklığı derece C
	 @param qs duyulur ısı yükü kW
	 @param ql gizli ısı yükü kW
 */   
 public double[][] kıs_klimasi(double tdb_s,double tdb1,double rh1,double tdb2,double rh2,double tdb3,double qs,double ql){
         double[] a1=yh.property("tdb_rh",tdb1,rh1,P);// 1. KANALDAKİ HAVA
	      double h1=a1[8], w1=a1[5],hv1=a1[12];
	      double[] a2=yh.property("tdb_rh",tdb2,rh2,P);// 2. KANALDAKİ HAVA
	      double h2=a2[8], w2=a2[5];
	      // The two channels are mixed at a fixed 50/50 ratio, whatever their flows are.
	      double hx=h1*0.5+h2*0.5;
	      double wx=w1*0.5+w2*0.5;
	      double tdbx=0.5*tdb1+0.5*tdb2;
	      
          double hh1=yh.property("tdb_w",tdb3,wx,P)[8];
          // The air flow follows from the sensible load and the temperature rise from tdb1 to
          // tdb_s. If tdb_s equals tdb1 the flow is infinite, and if tdb_s is below tdb1 it is
          // negative.
          double m=qs/(1.0216*(tdb_s-tdb1));
          // The supply humidity is w1 plus the latent load divided by flow times the mean of
          // column 12 at the inlet and at a supply state 0.001 more humid.
          double wy_A=w1+ql/(m*((yh.property("tdb_w",tdb_s,w1+0.001,P)[12]+hv1)*0.5));
	      // The temperature after humidifying is taken at constant enthalpy hh1, the enthalpy
	      // leaving the preheater.
	      double tdb_nem=yh.property("w_h",wy_A,hh1,P)[1];

          // Water added in the humidifier, from the mixed humidity wx up to the supply humidity.
          double a1_a6=m*(wy_A-wx);
          double h_s=yh.property("tdb_w",tdb_s,wy_A,P)[8];
          double a6A_a7=m*(hh1-hx);
          // The reheater duty is the enthalpy rise per kg dry air times the dry-air flow.
          double a1_a7=m*(h_s-hh1);
          double[] cevap_a3_a6=yh.property("tdb_w",tdb_s,wy_A,P);
	      double[] cevap_a4_a1=yh.property("tdb_rh",tdb1,rh1,P);
	      double[] cevap_a5_a1=cevap_a4_a1;
	      double[] cevap_a6_a2=yh.property("tdb_rh",tdb2,rh2,P);
	      
	      double[] cevap_a7_a3=yh.property("tdb_w",tdbx,wx,P);
	      double[] cevap_a8_a4=yh.property("tdb_w",tdb3,wx,P);
          double[] cevap_a9_a6=yh.property("tdb_w",tdb_nem,wy_A,P);
          double cevap[][]=new double[8][cevap_a3_a6.length];
          cevap[0]=cevap_a3_a6;
	      cevap[1]=cevap_a4_a1;
	      // Rows 1 and 2, and rows 6 and 7, share one array object each.
	      cevap[2]=cevap[1];
	      cevap[3]=cevap_a6_a2;
	      cevap[4]=cevap_a7_a3;
	      cevap[5]=cevap_a8_a4;
	      cevap[6]=cevap_a9_a6;
	      cevap[7]=cevap[6];
	      addData(cevap_a6_a2,cevap_a7_a3,5,0,0,255);
		  addData(cevap_a7_a3,cevap_a5_a1,5,0,0,255);// ÇIKTI İÇİN GEREKLİ
		  addData(cevap_a5_a1,cevap_a3_a6,5,0,0,255);
		  addData(cevap_a3_a6,cevap_a9_a6,5,0,0,255);// ÇIKTI İÇİN GEREKLİ
		  addData(cevap_a9_a6,cevap_a8_a4,5,0,0,255);
		  addData(cevap_a8_a4,cevap_a7_a3,5,0,0,255);// ÇIKTI İÇİN GEREKLİ
		  ps_plot();
		  print(cevap,"Karışım prosesi termodinamik değerler");//ÇIKTI İÇİN GEREKLİ
	      String kaynak[]={"Ön ısıtıcı ısı transferi kW","Reheater ısı transferi kW","Nemlendiricide eklenen su debi kg/s"};
	      print(new double[][]{{a6A_a7, a1_a7, a1_a6}},kaynak,"Karışım prosesi çıktı değerleri");
		  return cevap;
	 }
	 public double[][] hacimsel_karisim(double V_1_kanal,double tdb1,double rh1,double V_2_kanal,double tdb2, double rh2 ){
		double[] a=yh.property("tdb_rh",tdb1,rh1,P);
		double hi=a[8], w1=a[5];
		// Volumetric flow in m^3/h divided by the specific volume in column 2 and by 3600 gives
		// kg/s of dry air. For example, 3600 m^3/h at 0.9 m^3/kg gives 1/0.9, about 1.11 kg/s.
		double m01=V_1_kanal/a[2]/3600;//kuru havanın kütlesel  debisi kg/s,Khöz_hacim şeklinde sonuç çıkacaktır
		double[] b=yh.property("tdb_rh",tdb2,rh2,P);
		double hii=b[8], w2=b[5];
		double m02=V_2_kanal/b[2]/3600;
		double[] c=yh.property("w_h",(w1*m01+w2*m02)/(m01+m02),(hi*m01+hii*m02)/(m01+m02),P);
		double aa[][]=new double[3][a.length];
		aa[0]=a;
		aa[1]=b;
		aa[2]=c;
		addData(a,b,5,0,0,255);// ÇIKTI İÇİN  GEREKLİ
		addData(a,b,24,0,0,255);// ÇIKTI İÇİN GEREKLİ
		addData(c,30,255,0,0);//ÇIKTI İÇİN GEREKLİ
		ps_plot();//ÇIKTI İÇİN GEREKLİ
		// The mixed flow is converted back to m^3/h using the specific volume of the mixed state.
		double V3=(m01+m02)*c[2]*3600;//çıkış kanalındaki havanın hacimsel debisi m^3/h
		
		print(aa,"Karışım prosesi termodinamik değerler");//ÇIKTI İÇİN GEREKLİ
		String kaynak[]={"1. kanal m kg/s","1. kanal V m^3/h","2. kanal m kg/s","2. kanal V m^3/h","çıkış kanalı m kg/s","çıkış kanalı V m^3/h","h, çıkış entalpisi KJ/kgkh","w, çıkış özgül nemi kgnem/kgkh"};
		print(new double[][]{{m01, V_1_kanal, m02, V_2_kanal, (m01+m02), V3, c[8],c[5]}},kaynak,"Karışım prosesi çıktı değerleri");
		return aa;	
	}
/**
 * @param m kuru hava debisi kg/s
 * @param trk_tdb2 soğutma sonrası havanın kuru termometre sıcaklığı derece C
 * 
 */
  public double[][] sogutma(double m,double tdb,double rh, double trk_tdb2){
	  double[] b,d;
	  double[] y=yh.property("tdb_rh",tdb,rh,P);//1 nolu durum noktası
      double h=y[8], w1=y[5];
      d=yh.property("w_rh",w1,1,P);
      double trk_nem=d[1],h2=d[8],w2=d[5];
      
      // If the dew point of the inlet air is below the target, cooling is sensible only and w
      // stays at w1. Otherwise the outlet is saturated at trk_tdb2, and some water condenses.
      if(trk_nem<trk_tdb2){
    	  b=yh.property("tdb_w",trk_tdb2,w1,P);
    	  addData(y,b,5,0,0,255);// ÇIKTI İÇİN  GEREKLİ
    	  addData(y,b,24,0,0,255);// ÇIKTI İÇİN  GEREKLİ
    	  h2=b[8];w2=b[5];
       }  else {
      b=yh.property("tdb_rh",trk_tdb2,1,P);
      addData(y,d,5,0,0,255);// ÇIKTI İÇİN GEREKLİ
	  addData(b,b,24,0,0,255);// ÇIKTI İÇİN  GEREKLİ
	  h2=b[8];w2=b[5];
      }
      // h2 and w2 are overwritten in both branches, so the values read from d are only used as the
      // row a[2].
      double qs=m*(h-h2);// soğutma kW
      double wcond=m*(w1-w2);
      double[][] a=new double[3][y.length];
      a[0]=y;
      a[1]=b;
      a[2]=d;
      ps_plot();//ÇIKTI İÇİN GEREKLİ
      print(a,"soğutma prosesi termodinamik değerler");//ÇIKTI İÇİN GEREKLİ
      String kaynak[]={"m kg/s","Q soğutma KW","m yoğuşma kg/s"};
	  print(new double[][]{{m,qs,wcond}},kaynak,"soğutma prosesi çıktı değerleri");
	  return a;
  }
  
 
  /**
   * @return  aa[0] giriş, aa[1] çıkış, aa[2] ve aa[3] doyma noktalarının termodinamik değerleri 
   * 
   *  */
  public double[][] sogutma_nemalma_isitma(double m,double tdb,double rh, double tdb2,double rh2){
	  double[] a,b,c,d; 
	  a=yh.property("tdb_rh",tdb,rh,P);//1 nolu durum noktası
	  d=yh.property("tdb_rh",tdb2,rh2,P);//2 nolu durum noktası
      double h=a[8], w1=a[5];
      double h2=d[8],w3=d[5];
      b=yh.property("w_rh",w1,1,P);
      c=yh.property("w_rh",w3,1,P);
      double h3=c[8];
      
       // Cooling runs from the inlet down to saturation at the outlet humidity w3. Heating then
       // runs from that saturated point up to the outlet state d.
       double qs=m*(h-h3);// soğutma kW
       double qisitma=m*(h2 -h3);
       double wcond=m*(w1-w3);
      
      double[][] aa=new double[4][a.length];
      aa[0]=a;
      aa[1]=d;
      aa[2]=b;
      aa[3]=c;
      addData(a,b,5,0,0,255);// ÇIKTI İÇİN  GEREKLİ
  	  addData(a,b,24,0,0,255);// ÇIKTI İÇİN  GEREKLİ
  	  addData(d,c,5,0,0,255);// ÇIKTI İÇİN  GEREKLİ
  	  addData(d,c,24,0,0,255);// ÇIKTI İÇİN  GEREKLİ
      ps_plot();//ÇIKTI İÇİN GEREKLİ
      print(aa,"soğutma - nem alma - ısıtma prosesi termodinamik değerler");//ÇIKTI İÇİN GEREKLİ
      String kaynak[]={"m kg/s","Q soğutma KW","Q ısıtma KW","m yoğuşma kg/s"};
	  print(new double[][]{{m,qs,qisitma,wcond}},kaynak,"soğutma - nem alma - ısıtma prosesi çıktı değerleri");
	  return aa;
  }
  public double[][] sogutma_nemalma_isitma1(double m,double tdb,double rh, double rejenerasyon,double t_1,double temp2){
	  double[] a,b,c,d,e; 
	  a=yh.property("tdb_rh",tdb,rh,P);//1 nolu durum noktası
      double h=a[8], w1=a[5];
      b=yh.property("w_rh",w1,1,P);
	  d=yh.property("tdb_rh",t_1,1,P);//2 nolu durum noktası
      double h2=d[8],w3=d[5];
      // rejenerasyon is the share of inlet air in the coil exit mix, and 1 - rejenerasyon is the
      // share of air saturated at t_1. With rejenerasyon = 0.1, hk = 0.9*h2 + 0.1*h.
      double hk=(1-rejenerasyon)*h2+(rejenerasyon*h);
      double Wk=(1-rejenerasyon)*w3+(rejenerasyon*w1);
      c=yh.property("w_h",Wk,hk,P);
      e=yh.property("tdb_w",temp2,Wk,P);
      double h_temp2N_Wk=e[8];
      
       double qs=m*(h-hk);// soğutma kW
       double qisitma=m*(h_temp2N_Wk-hk);
       double wcond=m*(w1-Wk);
      
      double[][] aa=new double[5][a.length];
      aa[0]=a;
      aa[1]=b;
      aa[2]=d;
      aa[3]=e;
      aa[4]=c;
      addData(a,b,5,0,0,255);// ÇIKTI İÇİN  GEREKLİ
  	  addData(a,b,24,0,0,255);// ÇIKTI İÇİN  GEREKLİ
  	  addData(a,d,5,255,0,0);// ÇIKTI İÇİN  GEREKLİ
  	  addData(a,d,24,255,0,0);// ÇIKTI İÇİN  GEREKLİ
  	  addData(c,e,5,0,0,255);// ÇIKTI İÇİN  GEREKLİ
  	  addData(c,e,24,0,0,255);// ÇIKTI İÇİN  GEREKLİ
      ps_plot();//ÇIKTI İÇİN GEREKLİ
      print(aa,"soğutma - nem alma - ısıtma prosesi termodinamik değerler");//ÇIKTI İÇİN GEREKLİ
      String kaynak[]={"m kg/s","Q soğutma KW","Q ısıtma KW","m yoğuşma kg/s"};
	  print(new double[][]{{m,qs,qisitma,wcond}},kaynak,"soğutma - nem alma - ısıtma prosesi çıktı değerleri");
	  return aa;
  }
  
  
  
  /**
   * @param x baypas havası debisi kg/s
   * @param t_1 soğutucu çıkışındaki doymuş havanın sıcaklığı derece C
   * @return  aa[0] giriş, aa[1] soğutucu çıkışı, aa[2] giriş neminde doyma, aa[3] karışım noktalarının termodinamik değerleri 
   * 
   *  */
  public double[][] sogutma_nemalma_karistirma(double m,double tdb,double rh, double x,double t_1){
	  double[] a,b,c,d; 
	  a=yh.property("tdb_rh",tdb,rh,P);//1 nolu durum noktası
	  d=yh.property("tdb_rh",t_1,1,P);//2 nolu durum noktası
      double h=a[8], w1=a[5];
      double h2=d[8],w3=d[5];
      b=yh.property("w_rh",w1,1,P);
      // Mixes flow m at state d with flow x at the inlet state, weighting by mass over m + x.
      c=yh.property("w_h",(m*w3+x*w1)/(m+x),(m*h2+x*h)/(m+x),P);
      
       double qs=m*(h-h2);// soğutma kW
       double qisitma=m*((m*h2+x*h)/(m+x)-h2);
       double wcond=m*(w1-w3);
      
      double[][] aa=new double[4][a.length];
      aa[0]=a;
      aa[1]=d;
      aa[2]=b;
      aa[3]=c;
      addData(a,b,5,0,0,255);// ÇIKTI İÇİN  GEREKLİ
  	  addData(a,b,24,0,0,255);// ÇIKTI İÇİN  GEREKLİ
  	  addData(d,c,5,0,0,255);// ÇIKTI İÇİN  GEREKLİ
  	  addData(d,c,24,0,0,255);// ÇIKTI İÇİN  GEREKLİ
  	  addData(c,a,5,255,0,0);// ÇIKTI İÇİN  GEREKLİ
  	  
      ps_plot();//ÇIKTI İÇİN GEREKLİ
      print(aa,"soğutma-nem alma-karıştırma prosesi termodinamik değerler");//ÇIKTI İÇİN GEREKLİ
      String kaynak[]={"m kg/s","m baypass havası kg/s","Q soğutma KW","Q ısıtma KW","m yoğuşma kg/s"};
	  print(new double[][]{{m,x,qs,qisitma,wcond}},kaynak,"soğutma - nem alma - karıştırma prosesi çıktı değerleri");
	  return aa;
  }
  
  /**
   * @param x baypas havası debisi kg/s
   * @param t_1 soğutucu çıkışındaki doymuş havanın sıcaklığı derece C
   * @param bf soğutucudan etkilenmeden geçen hava oranı 0-1 arası değer
   */
  public double[][] sogutma_nemalma_karistirma1(double m,double tdb,double rh, double x,double t_1,double bf){
	  double qisitma=0;
	  double[] a,b,c,d,e; 
	  a=yh.property("tdb_rh",tdb,rh,P);//1 nolu durum noktası
      double h=a[8], w1=a[5];
      b=yh.property("w_rh",w1,1,P);
	  d=yh.property("tdb_rh",t_1,1,P);//2 nolu durum noktası
      double h2=d[8],w3=d[5];
      // bf is the share of air that passes the coil unchanged. With bf = 0.15, hk = 0.85*h2 +
      // 0.15*h.
      double hk=(1-bf)*h2+bf*h;
      double Wk=(1-bf)*w3+bf*w1;
      c=yh.property("w_h",Wk,hk,P);//soğutucu çıkışı
      // The bypass flow x at the inlet state is mixed with the coil exit flow m.
      e=yh.property("w_h",(m*Wk+x*w1)/(m+x),(m*hk+x*h)/(m+x),P);//baypas havası ile karışım
      
       double qs=m*(h-hk);// soğutma kW
       double wcond=m*(w1-Wk);
      
      double[][] aa=new double[5][a.length];
      aa[0]=a;
      aa[1]=b;
      aa[2]=d;
      aa[3]=e;
      aa[4]=c;
      addData(a,b,5,0,0,255);// ÇIKTI İÇİN  GEREKLİ
  	  addData(a,b,24,0,0,255);// ÇIKTI İÇİN  GEREKLİ
  	  addData(d,c,5,255,0,0);// ÇIKTI İÇİN  GEREKLİ
  	  addData(d,c,24,255,0,0);// ÇIKTI İÇİN  GEREKLİ
  	  addData(c,e,5,0,0,255);// ÇIKTI İÇİN  GEREKLİ
  	  addData(c,e,24,0,0,255);// ÇIKTI İÇİN  GEREKLİ
  	  
      ps_plot();//ÇIKTI İÇİN GEREKLİ
      print(aa,"soğutma-nem alma-karıştırma prosesi termodinamik değerler");//ÇIKTI İÇİN GEREKLİ
      String kaynak[]={"m kg/s","m baypass havası kg/s","Q soğutma KW","Q ısıtma KW","m yoğuşma kg/s"};
	  print(new double[][]{{m,x,qs,qisitma,wcond}},kaynak,"soğutma - nem alma - karıştırma prosesi çıktı değerleri");
	  return aa;
  }
  
  
  public double[][] isitma(double m,double tdb,double rh,double btdb){
	double[] b,y=yh.property("tdb_rh",tdb,rh,P);//1 nolu durum noktası
	double h=y[8], w1=y[5];
    // Heating keeps the humidity ratio of the inlet, so only the temperature changes.
    b=yh.property("tdb_w",btdb,w1,P);
    double h2=b[8];
    double qh=m*(h2-h);
    double[][] a=new double[2][y.length];
    addData(y,b,5,0,0,255);// ÇIKTI İÇİN  GEREKLİ
    addData(y,b,24,0,0,255);// ÇIKTI İÇİN  GEREKLİ
    ps_plot();
    a[0]=y;
    a[1]=b;
    print(a,"ısıtma prosesi termodinamik değerler");
    String kaynak[]={"m kg/s","Q ısıtma KW"};
	print(new double[][]{{m,qh}},kaynak,"ısıtma prosesi çıktı değerleri");
	return a;
  }
  public double[][] isitma_nemlendirme(double m,double tdb1,double rh1, double btdb, double tdb2,double rh2){
		double[] d,b,y=yh.property("tdb_rh",tdb1,rh1,P);//1 nolu durum noktası
		double h1=y[8], w1=y[5];
	    b=yh.property("tdb_w",btdb,w1,P);
	    double h2=b[8], w2=b[5];
	    // The final state is given directly by tdb2 and rh2. The water added is its humidity ratio
	    // minus that after heating.
	    d=yh.property("tdb_rh",tdb2,rh2,P);//3 nolu durum noktası
	    double h3=d[8], w3=d[5];
	    double qh1=m*(h2-h1);
	    double qhh=m*(h3-h2);
	    double qt=qh1+qhh;
	    double mwkütle=m*(w3-w2);
	    double[][] a=new double[3][y.length];
	    addData(y,b,5,0,0,255);// ÇIKTI İÇİN  GEREKLİ
	    addData(y,b,24,0,0,255);// ÇIKTI İÇİN  GEREKLİ
	    addData(b,d,5,0,0,255);// ÇIKTI İÇİN  GEREKLİ
	    addData(b,d,24,0,0,255);// ÇIKTI İÇİN  GEREKLİ
	    ps_plot();
	    a[0]=y;
	    a[1]=b;
	    a[2]=d;
	    print(a,"ısıtma ve nemlendirme prosesi termodinamik değerler");
	    String kaynak[]={"m kg/s","Q1 ısıtma KW","Q2 nemlendirme prosesinde ısıtma KW","Q toplam ısıtma","nemlendirme kg/s"};
		print(new double[][]{{m,qh1,qhh,qt,mwkütle}},kaynak,"ısıtma ve nemlendirme prosesi çıktı değerleri");
		return a;
	
  }
  public double[][] isitma_adyabatiknemlendirme(double m,double tdb1,double rh1, double btdb,double btdb2){
		double[] b,y=yh.property("tdb_rh",tdb1,rh1,P);//1 nolu durum noktası
		double h1=y[8], w1=y[5];
	    b=yh.property("tdb_w",btdb,w1,P);
	    // Column 14 of the heated state is used as the wet-bulb temperature, which stays constant
	    // during adiabatic humidifying.
	    double h2=b[8], w2=b[5],tad=b[14];
	    double tadh[]=yh.property("tdb_rh",tad,1,P);
	    
         // The outlet temperature is raised to tad if asked for lower. Below the wet-bulb
         // temperature no state exists on that line.
         if(btdb2<tad) btdb2=tad;
	    // The outlet lies on the constant wet-bulb line through the heated state, at temperature
	    // btdb2.
	    double d[]=yh.property("tdb_twb",btdb2,tad,P);
	    double w3=d[5];
	
	    double qh1=m*(h2-h1);
	    double mwkütle=m*(w3-w2);
	    double[][] a=new double[3][y.length];
	    addData(y,b,5,0,0,255);// ÇIKTI İÇİN  GEREKLİ
	    addData(y,b,24,0,0,255);// ÇIKTI İÇİN  GEREKLİ
	    addData(b,d,5,0,0,255);// ÇIKTI İÇİN  GEREKLİ
	    addData(d,24,0,0,255);// ÇIKTI İÇİN  GEREKLİ
	    addData(d,tadh,5,255,0,0);
	    addData(tadh,24,255,0,0);
	    ps_plot();
	    a[0]=y;
	    a[1]=b;
	    a[2]=d;
	    print(a,"ısıtma ve adyabatik nemlendirme prosesi termodinamik değerler");
	    String kaynak[]={"m kg/s","Q ısıtma KW","nemlendirme kg/s"};
		print(new double[][]{{m,qh1,mwkütle}},kaynak,"ısıtma ve adyabatik nemlendirme prosesi çıktı değerleri");
		return a;
	
}
  public double[][] isitma_buharlinemlendirme(double m,double tdb1,double rh1, double btdb,double btdb2){
		  
		  double[] b,y=yh.property("tdb_rh",tdb1,rh1,P);//1 nolu durum noktası
			double h1=y[8], w1=y[5];
		    b=yh.property("tdb_w",btdb,w1,P);
		    double h2=b[8], w2=b[5],tad=b[14];
		    double tadh[]=yh.property("tdb_rh",tad,1,P);
		    
	         // Steam saturated at the air's pressure is injected, so h3 - h2 = (w3 - w2)*hs. The outlet
	         // is the point of that line at btdb2, which cannot lie below the heater exit btdb.
	         if(btdb2<btdb) btdb2=btdb;
	         double hs=yh.su.hv(yh.su.Ts(P));
		    double d[]=yh.property("tdb_w",btdb2,(h2-w2*hs-1.006*btdb2)/(2501+1.86*btdb2-hs),P);
		    double w3=d[5];
		
		    double qh1=m*(h2-h1);
		    double mwkütle=m*(w3-w2);
		    double[][] a=new double[3][y.length];
		    addData(y,b,5,0,0,255);// ÇIKTI İÇİN  GEREKLİ
		    addData(y,b,24,0,0,255);// ÇIKTI İÇİN  GEREKLİ
		    addData(b,d,5,0,0,255);// ÇIKTI İÇİN  GEREKLİ
		    addData(d,24,0,0,255);// ÇIKTI İÇİN  GEREKLİ
		    addData(d,tadh,5,255,0,0);
		    addData(tadh,24,255,0,0);
		    ps_plot();
		    a[0]=y;
		    a[1]=b;
		    a[2]=d;
		    print(a,"ısıtma ve buharlı nemlendirme prosesi termodinamik değerler");
		    String kaynak[]={"m kg/s","Q ısıtma KW","nemlendirme kg/s"};
			print(new double[][]{{m,qh1,mwkütle}},kaynak,"ısıtma ve buharlı nemlendirme prosesi çıktı değerleri");
			return a;
		
	}
  
 
  
/*adyabatik soğutma: hava yaş termometre sıcaklığı sabit kalarak btdb sıcaklığına soğutulur,
    btdb yaş termometre sıcaklığının altında olamaz.*/
   public double[][] adyabatik_sogutma(double m,double tdb1,double rh1, double btdb){
		double[] y=yh.property("tdb_rh",tdb1,rh1,P);//1 nolu durum noktası
		double ha1=y[11],w1=y[5];
	    // Column 14 of the inlet state gives the temperature that stays constant during adiabatic
	    // cooling.
	    double tad=y[14];//adyabatik doygunluk sıcaklığı derece C
	    double tadh[]=yh.property("tdb_rh",tad,1,P);
        // A requested outlet below tad is raised to tad, so at most the air becomes saturated at
        // tad.
        if(btdb<tad) btdb=tad;
	    double b[]=yh.property("tdb_twb",btdb,tad,P);// çıkış noktası
	    double ha2=b[11],w2=b[5];
        // The reported sensible cooling uses the change in column 11 between the inlet and outlet
        // states.
        double qsensible=m*(ha1-ha2);
        double mwkütle=m*(w2-w1);
	    double[][] a=new double[3][y.length];
	    a[0]=y;
	    a[1]=b;
	    a[2]=tadh;
	    addData(y,b,5,0,0,255);// ÇIKTI İÇİN  GEREKLİ
	    addData(y,b,24,0,0,255);// ÇIKTI İÇİN  GEREKLİ
	    addData(b,tadh,5,255,0,0);
	    addData(tadh,24,255,0,0);
	    ps_plot();
	    print(a,"adyabatik soğutma prosesi termodinamik değerler");
	    String kaynak[]={"m kg/s","Q duyulur soğutma KW","nemlendirme kg/s","çıkış sıcaklığı derece C","yaş hava sıcaklığı"};
		print(new double[][]{{m,qsensible,mwkütle,btdb,tad}},kaynak,"adyabatik soğutma prosesi çıktı değerleri");
		return a;
   }
}
