// T3=T2-T1 ve g/k kaynak terimi ile
//     T(x,y)= T1 + g/k*(x*x/2-L*x/2) + sum_n=1..19 C_n sin(n*pi*x/L)sinh(n*pi*y/L)
//     Cn=2/(L*sinh(n*pi*W/L))* Integral(0..L)[(T3+g/k*(x*x/2-L*x/2))*sin(n*pi*x/L)dx]
// Integral 20 noktali Gauss-Legendre yontemi ile hesaplanir.
class f2 extends f_xj {
double T1,T2,T3,W,L,g,k;
 public f2(double T1,double T2,double W,double L,double g, double k) 
 {
   this.T1=T1;
   this.T2=T2;
   this.W=W;
   this.L=L;
   this.T3=T2-T1;
   this.g=g;
   this.k=k;
 }
 public  double  func(double x[]) // evaluate function at some point
  {
   // Starts from the source-term part g/k*(x²/2 - L*x/2) at x[0]; x[1] enters only through the
   // sinh factor of each series term.
   double   deger=g/k*x[0]*x[0]/2-g/k*L/2*x[0],toplam=0;
   double n=1.0;
   for(int i=1;i<20;i++)
   {
     // Every term calls Cn, which reruns the 20-point quadrature, so one evaluation computes all
     // 19 coefficients afresh.
     toplam=Cn(i)*Math.sin(n*Math.PI*x[0]/L)*Math.sinh(n*Math.PI*x[1]/L);
     deger=deger+toplam;
     n=n+1.0;
   }
   deger=deger+T1;
   return deger;
  }
  public static double[][] gauss_legendre_coefficients(double a, double b, int n) {
    final double EPS = 3.e-15;
    double z,z1,pp,p3,p2,p1;
    double [][] legvect=new double[2][n];
    int i,j,m;

    // Legendre roots are symmetric about zero, so only the first (n+1)/2 are found by Newton steps
    // and each is mirrored; for n=20 that is 10 roots.
    m=(n+1)/2;
    double xm=0.5*(b+a);
    double xl=0.5*(b-a);
    for (i=1;i<=m;i++) {
      z=Math.cos(Math.PI*((i-0.25)/(n+0.5)));
      do {
        p1=1.0;
        p2=0.0;
        for (j=1;j<=n;j++) {
          p3=p2;
          p2=p1;
          // After the recurrence, p1 holds P_n(z) and p2 holds P_{n-1}(z), from which pp is the
          // derivative used in the Newton step.
          p1=((2.0*j-1.0)*z*p2-(j-1.0)*p3)/j;
        }
        pp=n*(z*p1-p2)/(z*z-1.0);
        z1=z;
        z=z1-p1/pp;
      } while (Math.abs(z-z1) > EPS);
      // Roots on [-1,1] are mapped onto [a,b] through midpoint xm and half-width xl; row 0 holds
      // the nodes and row 1 the weights.
      legvect[0][i-1]=xm - xl*z;
      legvect[0][n-i]=xm + xl*z;
      legvect[1][i-1]=2.0*xl/((1.0-z*z)*pp*pp);
      legvect[1][n-i]=legvect[1][i-1];
    }
    return legvect;
  }

  public double integral(int n)
  {
    double xlow=0,xup=L;
    int num=20;
    double legvect[][]=gauss_legendre_coefficients( xlow, xup,num);
    double integral=0.0;
    for(int i=0;i<num;i++)
    {
      integral+=legvect[1][i]*fa(legvect[0][i],n);
    }
    return(integral);
  }

  public double Cn(int n)
  {
    double C;
    C=2.0/(L*Math.sinh(n*Math.PI*W/L))*integral(n);

    return(C);
  }
  public double fa(double x,int n)
  {
   double f=(T3+g/k*x*x/2-g/k*L/2*x)*Math.sin(n*Math.PI*x/L);
   return(f);
  }
} // class sonu.
