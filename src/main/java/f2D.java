public class f2D extends f_x
{
 @Override
 public  double  func(double x) // evaluate function at some point
  {
    // Equals (x-1)^2, so the minimum is 0 at x = 1.
    double y=x*x-2.0*x+1.0;
    return y;
  }
} // class sonu.
