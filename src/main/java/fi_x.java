public abstract class fi_x extends Mathd
{
// a: coefficient vector
public double a [];
  public  fi_x(double...x) { setA( x); }
  public  fi_x( ) { setA(); }
  // copies the given values into the coefficient vector
  public void setA(double...x) 
{
   int m=x.length;
   a=new double[m];
   for(int i=0;i<m;i++)
  {
     // Copies each element, so later changes to the caller's array leave a unchanged.
     a[i]=x[i];
  }
}

abstract double [] func(double x);

} // class sonu.
