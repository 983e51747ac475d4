/**
 * Holds one gas's data: its name, element names with their counts, the four scalars h0, s0, hf and
 * sf, one coefficient set per row (xa, xb, xc, xd with bounds tl and th), and two coefficient
 * lists, xvis and xk. The array constructor copies every input into new arrays sized from the
 * inputs and takes each count from an array length. The flat constructor always builds fixed
 * arrays of 5 atoms, 6 rows and 10 coefficients each, and stores the counts exactly as passed, so
 * a count may differ from its array's length. k_toString and vis_toString print the name followed
 * by a list, and each first resets its count to that list's length.
 */
public class GasData {
    
    public String gasName;
    /**
     * Number of atom entries. It equals aName.length after the array constructor, but in the flat
     * constructor it is the caller's value while aName and aN always hold 5 slots.
     */
    public int natom;
    public String[] aName;
    public double[] aN;
    /**
     * Row count of the coefficient arrays. In the flat constructor it is the caller's value and
     * may be smaller than the 6 slots actually filled.
     */
    public int n_equation;
    public double[] xa;
    public double[] xb;
    public double[] xc;
    public double[] xd;
    public double[] tl;
    public double[] th;
    /**
     * Coefficient count for xvis. It matches xvis.length after the array constructor, and after
     * any call to vis_toString.
     */
    public int n_vis;
    public double[] xvis;
    /**
     * Coefficient count for xk. It matches xk.length after the array constructor, and after any
     * call to k_toString.
     */
    public int n_k;
    public double[] xk;
    public double h0;
    public double s0;
    public double hf;
    public double sf;
    
    /**
     * Each equations row must have at least six entries, read as xa, xb, xc, xd, tl, th. aN must
     * be at least as long as aName. All arrays are copied into new ones, so later changes to the
     * caller's arrays do not reach this object.
     */
    public GasData(String gasName,
                 String[] aName, 
                 double[] aN, double h0, double s0, double hf, double sf,
                 double[][] equations, double[] xvis, double[] xk) {
                 
        this.gasName = gasName;
        // The atom count comes from aName alone: extra aN entries are ignored, and a shorter aN
        // throws ArrayIndexOutOfBoundsException in the loop.
        this.natom = aName.length;
        this.aName = new String[this.natom];
        this.aN = new double[this.natom];
        for (int i = 0; i < this.natom; i++){
            this.aName[i] = aName[i];
            this.aN[i] = aN[i];
        }
        this.n_equation = equations.length;
        this.h0 = h0;
        this.s0 = s0;
        this.hf = hf;
        this.sf = sf;
        this.xa = new double[this.n_equation];
        this.xb = new double[this.n_equation];
        this.xc = new double[this.n_equation];
        this.xd = new double[this.n_equation];
        this.tl = new double[this.n_equation];
        this.th = new double[this.n_equation];
        
        // Splits each row by column. For example, row i = {a, b, c, d, 300, 1000} gives xa[i]=a,
        // xb[i]=b, xc[i]=c, xd[i]=d, tl[i]=300 and th[i]=1000.
        for (int i = 0; i < this.n_equation;i++){
            this.xa[i] = equations[i][0];
            this.xb[i] = equations[i][1];
            this.xc[i] = equations[i][2];
            this.xd[i] = equations[i][3];
            this.tl[i] = equations[i][4];
            this.th[i] = equations[i][5];
        }
        
        this.n_vis = xvis.length;
        this.xvis = new double[this.n_vis];
            
        for (int i = 0; i < this.n_vis; i++){
            this.xvis[i] = xvis[i];
        }
        this.n_k = xk.length;
        this.xk = new double[this.n_k];
            
        for (int i = 0; i < this.n_k; i++){
            this.xk[i] = xk[i];
        }
    }
    
    
    /**
     * Takes fixed positional arguments instead of arrays. All 5 atom pairs, 6 rows and 10 values
     * of each list are stored whatever natom, n_equation, n_vis and n_k say.
     */
    public GasData(String gasName,int natom,
                 String aName0,double aN0,String aName1,double aN1,
                 String aName2,double aN2,String aName3,double aN3,String aName4,double aN4, 
                 int n_equation,double h0, double s0, double hf, double sf,
                 double xa0,double xb0,double xc0,double xd0,double tl0,double th0,
                 double xa1,double xb1,double xc1,double xd1,double tl1,double th1,
                 double xa2,double xb2,double xc2,double xd2,double tl2,double th2,
                 double xa3,double xb3,double xc3,double xd3,double tl3,double th3,
                 double xa4,double xb4,double xc4,double xd4,double tl4,double th4,
                 double xa5,double xb5,double xc5,double xd5,double tl5,double th5,
                 int n_vis,double xvis0,double xvis1,double xvis2,double xvis3,double xvis4,double xvis5,double xvis6,double xvis7,double xvis8,double xvis9,int n_k, 
                 double xk0,double xk1,double xk2,double xk3,double xk4,double xk5,double xk6,double xk7,double xk8,double xk9){
        
        this.gasName = gasName;
        this.natom = natom;
        this.aName = new String[5];
        this.aN = new double[5];
        this.aName[0] = aName0;
        this.aN[0] = aN0;
        this.aName[1] = aName1;
        this.aN[1] = aN1;
        this.aName[2] = aName2;
        this.aN[2] = aN2;
        this.aName[3] = aName3;
        this.aN[3] = aN3;
        this.aName[4] = aName4;
        this.aN[4] = aN4;
        this.n_equation = n_equation;
        this.h0 = h0;
        this.s0 = s0;
        this.hf = hf;
        this.sf = sf;
        
        this.xa = new double[6];
        this.xb = new double[6];
        this.xc = new double[6];
        this.xd = new double[6];
        this.tl = new double[6];
        this.th = new double[6];
        
        this.xa[0] = xa0;
        this.xa[1] = xa1;
        this.xa[2] = xa2;
        this.xa[3] = xa3;
        this.xa[4] = xa4;
        this.xa[5] = xa5;
        
        this.xb[0] = xb0;
        this.xb[1] = xb1;
        this.xb[2] = xb2;
        this.xb[3] = xb3;
        this.xb[4] = xb4;
        this.xb[5] = xb5;
        
        this.xc[0] = xc0;
        this.xc[1] = xc1;
        this.xc[2] = xc2;
        this.xc[3] = xc3;
        this.xc[4] = xc4;
        this.xc[5] = xc5;
        
        this.xd[0] = xd0;
        this.xd[1] = xd1;
        this.xd[2] = xd2;
        this.xd[3] = xd3;
        this.xd[4] = xd4;
        this.xd[5] = xd5;
        
        this.tl[0] = tl0;
        this.tl[1] = tl1;
        this.tl[2] = tl2;
        this.tl[3] = tl3;
        this.tl[4] = tl4;
        this.tl[5] = tl5;
        
        this.th[0] = th0;
        this.th[1] = th1;
        this.th[2] = th2;
        this.th[3] = th3;
        this.th[4] = th4;
        this.th[5] = th5;
        
        this.n_vis = n_vis;
        this.xvis = new double [10];
        this.xvis[0] = xvis0;    
        this.xvis[1] = xvis1;    
        this.xvis[2] = xvis2;   
        this.xvis[3] = xvis3;
        this.xvis[4] = xvis4; 
        this.xvis[5] = xvis5;
        this.xvis[6] = xvis6; 
        this.xvis[7] = xvis7;
        this.xvis[8] = xvis8; 
        this.xvis[9] = xvis9;
        
        this.n_k = n_k;
        this.xk = new double [10];
        this.xk[0] = xk0;    
        this.xk[1] = xk1;    
        this.xk[2] = xk2;   
        this.xk[3] = xk3;
        this.xk[4] = xk4; 
        this.xk[5] = xk5;
        this.xk[6] = xk6; 
        this.xk[7] = xk7;
        this.xk[8] = xk8; 
        this.xk[9] = xk9;
    }

    /**
     * Builds the name, then each xk value followed by a space. For example, name "N2" with xk
     * {1.0, 2.5} gives "N2 1.0 2.5 ". Because n_k is overwritten with xk.length first, all 10
     * flat-constructor slots are printed even when n_k was passed smaller.
     */
    public String k_toString() {
        String s = this.gasName + " ";

        this.n_k = this.xk.length;

        for (int i = 0; i < this.n_k; i++) {
            s = s + this.xk[i] + " " ;
        }

        return (s);
    }
    
    /**
     * Works like k_toString but for xvis, and overwrites n_vis with xvis.length before looping.
     */
    public String vis_toString() {
        String s = this.gasName + " ";

        this.n_vis = this.xvis.length;

        for (int i = 0; i < this.n_vis; i++) {
            s = s + this.xvis[i] + " " ;
        }

        return (s);
    }
    
}
