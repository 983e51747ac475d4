/**
 * Base for one-variable functions whose subclasses supply func, with numerical derivatives built
 * on top of it. dfunc(x, n1, n2, h) computes finite-difference weights for derivative order n1 on
 * integer offsets around zero and keeps the row that uses the first max(n1,n2)+1 offsets. It then
 * evaluates func at x plus each offset times h and scales the weighted sum by h to the power -n1.
 * The shorter overloads fix the order, node count and step.
 */
abstract class f_x extends Mathd // used for functional evaluation with 
// dfunc(x,int n1,int n2, double h) evaluation
//   x point, n1 derivative order, max(n1,n2)+1 points, h=step size
{
  // User overrides this
   public abstract double func(double x); 
  // first derivative (numerical)
   public  double dfunc(double x) 
   {    
      return dfunc(x, 1, 10, 1e-5);
   }
  // second derivative (numerical)
   public  double dfunc2(double x)
   {
     return dfunc(x, 2, 10, 1.e-3);
   }
  public  double dfunc(double x,  int n1, int n2, double h)
  {
                double x0=0.0; // weights are computed around this point
                int m=20; // highest derivative order in the table
                double[] pp=new double[]{0, 1, -1, 2, -2, 3, -3, 4, -4, 5, -5, 6, -6, 7, -7, 8, -8, 9, -9, 10, -10,
                  11, -11, 12, -12, 13, -13, 14, -14, 15, -15, 16, -16, 17, -17, 18, -18, 19, -19, 20, -20,
                  21, -21, 22, -22, 23, -23, 24, -24, 25, -25, 26, -26, 27, -27, 28, -28, 29, -29, 30, -30,
                  31, -31, 32, -32, 33, -33, 34, -34, 35, -35, 36, -36, 37, -37, 38, -38, 39, -39, 40, -40,
                  41, -41, 42, -42, 43, -43, 44, -44, 45, -45, 46, -46, 47, -47, 48, -48, 49, -49, 50, -50,
                  51, -51, 52, -52, 53, -53, 54, -54, 55, -55, 56, -56, 57, -57, 58, -58, 59, -59, 60, -60,
                  -61, 61, -62, 62, -63, 63, -64, 64, -65, 65, -66, 66, -67, 67, -68, 68,
                  -70, 70, -71, 71, -72, 72, -73, 73, -74, 74, -75, 75, -76, 76, -77, 77, -78, 78, -79, 79,
                  -80, 80, -81, 81, -82, 82, -83, 83, -84, 84, -85, 85, -86, 86, -87, 87, -88, 88, -89, 89,
                  -90, 90, -91, 91, -92, 92, -93, 93, -94, 94, -95, 95, -96, 96, -97, 97, -98, 98, -99, 99,
                  -100, 100};

           // finite difference weights (Fornberg's algorithm) on the nodes pp
           int n = pp.length;
           // yy[i][k][j] is the weight of node k for derivative j when only nodes 0..i are used;
           // entries with k greater than i stay zero, so row ii weights only its first ii+1 nodes.
           double [][][] yy=new double[n][n][m+1];
           yy[0][0][0]=1;
           double vm,v=1;

      for(int i=1;i<n;i++)
      {
        vm=v;
        v=1;
        for(int k=0;k<=i-1;k++)
        {
          v *=(pp[i]-pp[k]);
          if(i <= m) yy[i-1][k][i]=0;
          for(int j=0;j<=Math.min(i,m);j++)
          {
            if(j == 0)
              yy[i][k][j]=(pp[i]-x0)*yy[i-1][k][j]/(pp[i]-pp[k]);
            else
              yy[i][k][j]=((pp[i]-x0)*yy[i-1][k][j]-j*yy[i-1][k][j-1])/(pp[i]-pp[k]);
          }
        }
        for(int k=0;k<=Math.min(i,m);k++)
        {
          if(k == 0)
            yy[i][i][k]=vm/v*(-(pp[i-1]-x0)*yy[i-1][i-1][k]);
          else
            yy[i][i][k]=vm/v*(k*yy[i-1][i-1][k-1]-(pp[i-1]-x0)*yy[i-1][i-1][k]);
        }
       }

        int ii;
        // For dfunc(x) this gives ii=10, so the nodes are 0, ±1, …, ±5 scaled by h=1e-5, and hh
        // becomes 1e5.
        if(n1 < n2) ii=n2; else ii=n1;  
        double xx; 
        double sum=0;
        double h2=1/h;
        double hh=1;
        for(int j=0;j<n1;j++)  hh=hh*h2;
        for(int k=0;k<n;k++)
         {  xx=x+h*(pp[k]);
            sum=sum+yy[ii][k][n1]*func(xx);
        }

        return sum*hh;
   } 

      public double dfunc(double x, int n)
       {
         return   dfunc(x, n, 30, 0.05*n);
       }
} // class sonu.
