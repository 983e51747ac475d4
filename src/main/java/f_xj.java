/**
 * Base for functions of several variables whose subclasses supply func(double[]), with a numerical
 * gradient and Hessian built on top of it. dfunc(x, variab) takes central differences along one
 * coordinate with seven halving steps and extrapolates them to zero step; the gradient calls it
 * once per coordinate. d2func(x, variables) applies the same scheme to that partial derivative
 * along the second chosen coordinate. The Hessian fills every entry this way, so each entry costs
 * seven pairs of first-derivative evaluations.
 */
public abstract class f_xj extends Mathd  // used for functional evaluation with multi dimensional
{
  public abstract double func(double[] x);
  public double func(double x1, double x2)
  {
      double[] x = new double[2];
      x[0] = x1;
      x[1] = x2;
      return func(x);
  }

  public double[] dfunc(double[] x)
  {
      int n = x.length;
      double[] dfx = new double[n];

      // Compute gradient
      for (int j = 0; j < n; j++) {
          dfx[j] = dfunc(x, j);
      }

      return dfx;
  }

  public double[][] d2func(double[] x)
  {
      int n = x.length;
      double[][] dfx = new double[n][n];
      // Compute Hessian
      for (int ix = 0; ix < n; ix++) {
          for (int iy = 0; iy < n; iy++) {
              int[] variables = new int[2];
              variables[0] = ix;
              variables[1] = iy;
              dfx[ix][iy] = d2func(x, variables);
          }
      }

      return dfx;
  }  

  // variables: the two variable indices to differentiate by
  public double d2func(double[] x, int[] variables)
  {
      double toler = 0.0256;
      int ntab = 7;

      double[] xx = new double[x.length];
      double[] yy = new double[x.length];
      for (int j = 0; j < x.length; j++) {
          xx[j] = x[j];
          yy[j] = x[j];
      }
      double[][] tab = new double[ntab][ntab];
      double[] h = new double[ntab];
      for (int jj = 0; jj < ntab; jj++) {
          h[jj] = 0.;
          for (int ii = 0; ii < ntab; ii++) {
              tab[jj][ii] = 0.;
          }
      }
      // The steps run 0.0256, 0.0128, and so on down to 0.0256/64 = 0.0004.
      h[0] = toler;
      double fac = 0.5;
      for (int kk = 1; kk < ntab; kk++) {
          h[kk] = toler * Math.pow(fac, kk);
      }

      for (int j1 = 0; j1 < ntab; j1++) {
          // The inner derivative is taken along variables[0] at points shifted along variables[1],
          // so each entry mixes the two coordinates.
          xx[variables[1]] += h[j1];
          yy[variables[1]] -= h[j1];
          double fp = dfunc(xx, variables[0]);
          double fm = dfunc(yy, variables[0]);
          tab[j1][0] = (fp - fm) / (2.0 * h[j1]);
          // Restoring the coordinate makes each step offset from the original x rather than from
          // the previous step.
          xx[variables[1]] = x[variables[1]];
          yy[variables[1]] = x[variables[1]];
      }
      // Richardson extrapolation of the central differences
      for (int ii = 1; ii < ntab; ii++) {
          for (int j = 0; j <= ntab - ii - 1; j++) {
              // Each column removes the next even power of the step from the error by
              // extrapolating in h² towards h=0; tab[0][ntab-1] combines all seven differences.
              tab[j][ii] = (h[j] * h[j] * tab[j + 1][ii - 1] - h[j + ii]
                      * h[j + ii] * tab[j][ii - 1])
                      / (h[j] * h[j] - h[j + ii] * h[j + ii]);
          }
      }

      return tab[0][ntab - 1];
  }



  // parameter: which variable to vary
  public double dfunc(double[] x, int variab)
  {
      double toler = 0.015675863;
      int ntab = 7;

      double[] xx = new double[x.length];
      double[] yy = new double[x.length];
      for (int j = 0; j < x.length; j++) {
          xx[j] = x[j];
          yy[j] = x[j];
      }
      double[][] tab = new double[ntab][ntab];
      double[] h = new double[ntab];
      for (int jj = 0; jj < ntab; jj++) {
          h[jj] = 0.;
          for (int ii = 0; ii < ntab; ii++) {
              tab[jj][ii] = 0.;
          }
      }
      h[0] = toler;
      double fac = 0.5;
      // The steps start near 0.0157 and halve six times to about 0.000245.
      for (int kk = 1; kk < ntab; kk++) {
          h[kk] = toler * Math.pow(fac, kk);
      }

      for (int j1 = 0; j1 < ntab; j1++) {
          xx[variab] += h[j1];
          yy[variab] -= h[j1];
          // Each partial derivative makes fourteen calls to func, one pair for each of the seven
          // steps, restoring the coordinate after each pair as in d2func.
          double fp = func(xx);
          double fm = func(yy);
          tab[j1][0] = (fp - fm) / (2.0 * h[j1]);
          xx[variab] = x[variab];
          yy[variab] = x[variab];
      }
      // Richardson extrapolation of the central differences
      for (int ii = 1; ii < ntab; ii++) {
          for (int j = 0; j <= ntab - ii - 1; j++) {
              tab[j][ii] = (h[j] * h[j] * tab[j + 1][ii - 1] - h[j + ii]
                      * h[j + ii] * tab[j][ii - 1])
                      / (h[j] * h[j] - h[j + ii] * h[j + ii]);
          }
      }

      return tab[0][ntab - 1];
    }

}
