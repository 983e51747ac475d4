import Jama.EigenvalueDecomposition;

public class Matrix {

    // roots of a[0] x^n + a[1] x^(n-1) + ... + a[n], as the eigenvalues of the companion matrix:
    // row 0 the real parts, row 1 the imaginary parts (exactly 0 for a real root)
    public static double[][] poly_roots(double[] a) {
        int n = a.length - 1;
        double[][] c = new double[n][n];
        for (int j = 0; j < n; j++) {
            // a[0] must be nonzero, because dividing by it makes the companion matrix monic.
            c[0][j] = -a[j + 1] / a[0];
        }
        for (int i = 1; i < n; i++) {
            // For x^2 - 3x + 2 this gives [[3,-2],[1,0]], with eigenvalues 2 and 1.
            c[i][i - 1] = 1.0;
        }
        EigenvalueDecomposition e = new Jama.Matrix(c).eig();
        return new double[][] {e.getRealEigenvalues(), e.getImagEigenvalues()};
    }
}
