/*
 * Computes properties of water and steam, with temperatures in deg C and pressures in bar, from a
 * residual Helmholtz function Q(ro, tau) (tau = 1000/T in kelvin, ro in g/cm^3), an ideal-gas part
 * fi0 and correlations for saturation pressure and transport properties. Forward functions give P,
 * h, u and s from (temp, v), and Newton-type, bisection and stepping searches invert them, seeded
 * from Ts, vsl_t, vsg_t or the Peng-Robinson root. property_SI takes a two-letter input code and
 * fills an eight-element array, property_EN wraps it with English units, and property chooses
 * between them through the unit field. Q and its derivatives rewrite the shared tauOffset and
 * roOffset on every loop pass.
 */
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

// ******************************************************************************************
public class steam
// ******************************************************************************************
// Thermodynamic properties of steam (ordinary water substance)
//
// Properties:
//		viscosity, thermal conductivity, and surface tension are calculated from correlations
// ******************************************************************************************
{
    // *******************************************************
    // 	tables, constants and variables
    // ******************************************************

    double[] tempTable = {273.16, 276.9371313, 280.7142626, 284.4913939, 288.2685253, 292.0456566,
        295.8227879, 299.5999192, 303.3770505, 307.1541818, 310.9313131, 314.7084444, 318.4855758, 322.2627071,
        326.0398384, 329.8169697, 333.5941010, 337.3712323, 341.1483636, 344.9254949, 348.7026263, 352.4797576,
        356.2568889, 360.0340202, 363.8111515, 367.5882828, 371.3654141, 375.1425455, 378.9196768, 382.6968081,
        386.4739394, 390.2510707, 394.0282020, 397.8053333, 401.5824646, 405.3595960, 409.1367273, 412.9138586,
        416.6909899, 420.4681212, 424.2452525, 428.0223838, 431.7995152, 435.5766465, 439.3537778, 443.1309091,
        446.9080404, 450.6851717, 454.4623030, 458.2394343, 462.0165657, 465.7936970, 469.5708283, 473.3479596,
        477.1250909, 480.9022222, 484.6793535, 488.4564848, 492.2336162, 496.0107475, 499.7878788, 503.5650101,
        507.3421414, 511.1192727, 514.8964040, 518.6735354, 522.4506667, 526.2277980, 530.0049293, 533.7820606,
        537.5591919, 541.3363232, 545.1134545, 548.8905859, 552.6677172, 556.4448485, 560.2219798, 563.9991111,
        567.7762424, 571.5533737, 575.3305051, 579.1076364, 582.8847677, 586.6618990, 590.4390303, 594.2161616,
        597.9932929, 601.7704242, 605.5475556, 609.3246869, 613.1018182, 616.8789495, 620.6560808, 624.4332121,
        628.2103434, 631.9874747, 635.7646061, 639.5417374, 643.3188687, 644.0000000, 645.0000000, 646.0000000,
        647.0000000, 647.0000000, 646.0000000, 645.0000000, 644.0000000, 643.3188687, 639.5417374, 635.7646061,
        631.9874747, 628.2103434, 624.4332121, 620.6560808, 616.8789495, 613.1018182, 609.3246869, 605.5475556,
        601.7704242, 597.9932929, 594.2161616, 590.4390303, 586.6618990, 582.8847677, 579.1076364, 575.3305051,
        571.5533737, 567.7762424, 563.9991111, 560.2219798, 556.4448485, 552.6677172, 548.8905859, 545.1134545,
        541.3363232, 537.5591919, 533.7820606, 530.0049293, 526.2277980, 522.4506667, 518.6735354, 514.8964040,
        511.1192727, 507.3421414, 503.5650101, 499.7878788, 496.0107475, 492.2336162, 488.4564848, 484.6793535,
        480.9022222, 477.1250909, 473.3479596, 469.5708283, 465.7936970, 462.0165657, 458.2394343, 454.4623030,
        450.6851717, 446.9080404, 443.1309091, 439.3537778, 435.5766465, 431.7995152, 428.0223838, 424.2452525,
        420.4681212, 416.6909899, 412.9138586, 409.1367273, 405.3595960, 401.5824646, 397.8053333, 394.0282020,
        390.2510707, 386.4739394, 382.6968081, 378.9196768, 375.1425455, 371.3654141, 367.5882828, 363.8111515,
        360.0340202, 356.2568889, 352.4797576, 348.7026263, 344.9254949, 341.1483636, 337.3712323, 333.5941010,
        329.8169697, 326.0398384, 322.2627071, 318.4855758, 314.7084444, 310.9313131, 307.1541818, 303.3770505,
        299.5999192, 295.8227879, 292.0456566, 288.2685253, 284.4913939, 280.7142626, 276.9371313, 273.1600000,
        269.3828687};

    double[] valueTable = {-8.03e-10, 0.057869366, 0.114820132, 0.17090979, 0.226185959, 0.280688921,
        0.334453353, 0.387509565, 0.439884414, 0.491601992, 0.542684169, 0.593151011, 0.643021116, 0.692311881,
        0.741039712, 0.789220196, 0.836868234, 0.883998147, 0.930623762, 0.976758475, 1.022415308, 1.067606945,
        1.112345766, 1.156643873, 1.200513107, 1.243965065, 1.287011114, 1.329662400, 1.371929857, 1.413824215,
        1.455356008, 1.496535580, 1.537373092, 1.577878528, 1.618061705, 1.657932276, 1.697499738, 1.736773444,
        1.775762605, 1.814476304, 1.852923502, 1.891113045, 1.929053679, 1.966754058, 2.004222753, 2.041468264,
        2.078499032, 2.115323453, 2.151949888, 2.188386675, 2.224642149, 2.260724652, 2.296642552, 2.332404257,
        2.368018235, 2.403493035, 2.438837306, 2.474059819, 2.509169496, 2.544175433, 2.579086932, 2.613913536,
        2.648665062, 2.683351645, 2.717983785, 2.752572394, 2.787128861, 2.821665117, 2.856193707, 2.890727884,
        2.925281704, 2.959870148, 2.994509252, 3.029216267, 3.064009846, 3.098910261, 3.133939661, 3.169122382,
        3.204485318, 3.240058370, 3.275874994, 3.311972875, 3.348394775, 3.385189609, 3.422413837, 3.460133332,
        3.498425934, 3.537385101, 3.577125301, 3.617790272, 3.659566052, 3.702702023, 3.747545398, 3.794598203,
        3.844611170, 3.898735680, 3.958772552, 4.027821507, 4.114640489, 4.136298000, 4.172236000, 4.221427000,
        4.322359000, 4.506472000, 4.646463000, 4.714733000, 4.765522000, 4.794629871, 4.914793898, 5.002500273,
        5.074572143, 5.137134557, 5.193157301, 5.244336662, 5.291750430, 5.336136392, 5.378027937, 5.417826981,
        5.455846298, 5.492335632, 5.527498621, 5.561504231, 5.594494751, 5.626591543, 5.657899287, 5.688509188,
        5.718501427, 5.747947089, 5.776909676, 5.805446334, 5.833608838, 5.861444406, 5.888996371, 5.916304742,
        5.943406677, 5.970336883, 5.997127960, 6.023810689, 6.050414290, 6.076966640, 6.103494461, 6.130023489,
        6.156578624, 6.183184054, 6.209863378, 6.236639708, 6.263535768, 6.290573979, 6.317776547, 6.345165532,
        6.372762927, 6.400590726, 6.428670986, 6.457025898, 6.485677847, 6.514649476, 6.543963750, 6.573644016,
        6.603714074, 6.634198236, 6.665121392, 6.696509081, 6.728387552, 6.760783836, 6.793725812, 6.827242271,
        6.861362987, 6.896118779, 6.931541576, 6.967664479, 7.004521821, 7.042149228, 7.080583674, 7.119863539,
        7.160028663, 7.201120402, 7.243181686, 7.286257076, 7.330392827, 7.375636952, 7.422039293, 7.469651605,
        7.518527631, 7.568723206, 7.620296355, 7.673307404, 7.727819112, 7.783896796, 7.841608478, 7.901025042,
        7.962220397, 8.025271651, 8.090259302, 8.157267428, 8.226383903, 8.297700609, 8.371313679, 8.447323745,
        8.525836201, 8.606961505, 8.690815481, 8.777519672, 8.867201715, 8.959995749, 9.056042878, 9.155491666,
        9.258498686};

    /**
     * Column i (0 to 6) pairs with the factor (tau - tauOffset)^(i - 1) in Q and its derivatives.
     * Rows 0 to 7 are the coefficients of (ro - roOffset)^k for k = 0..7, and rows 8 and 9 give
     * the linear factor s0 = row8 + row9*ro that multiplies exp(-E*ro). Rows 4 to 7 hold zeros
     * past column 1, so those powers enter only the first two columns.
     */
    final double[][] virialCoef = {{29.492937, -5.198586, 6.8335354, -0.1564104, -6.3972405, -3.9661401, -0.69048554},
{-132.13917, 7.7779182, -26.149751, -0.72546108, 26.409282, 15.453061, 2.7407416},
{274.64632, -33.301902, 65.326396, -9.2734289, -47.740374, -29.142470, -5.1028070},
{-360.93828, -16.254622, -26.181978, 4.3125840, 56.323130, 29.568796, 3.9636085},
{342.18431, -177.31074, 0.0, 0.0, 0.0, 0.0, 0.0},
{-244.50042, 127.48742, 0.0, 0.0, 0.0, 0.0, 0.0},
{155.18535, 137.46153, 0.0, 0.0, 0.0, 0.0, 0.0},
{5.9728487, 155.97836, 0.0, 0.0, 0.0, 0.0, 0.0},
{-410.30848, 337.31180, -137.46618, 6.7874983, 136.87317, 79.847970, 13.041253},
{-416.0586, -209.88866, -733.96848, 10.401717, 645.81880, 399.17570, 71.531353}};

    /**
     * Index 0 selects bar, deg C, m^3/kg and kJ/kg, and index 1 selects lbf/in^2, deg F, ft^3/lbm
     * and BTU/lbm in property, property_EN and both toString methods.
     */
    final String[] units = {"SI", "EN"};
    /**
     * Stays SI until setUnit changes it; property and the display methods read it on every call.
     */
    String unit = units[0];      //use SI as default unit system
    /**
     * Scratch offsets rewritten inside the loops of Q and each of its derivatives: pass i == 0
     * uses toc and 0.634, and every later pass uses 2.5 and 1.0. Their values carry no meaning
     * between calls.
     */
    double tauOffset;
    double roOffset;
    /**
     * R1 is ten times R2. With ro in g/cm^3 (1000 kg/m^3 per unit) and R2 in kJ/(kg K), ro*R2*T is
     * in kPa, and dividing by 100 kPa per bar gives ro*R1*T in bar. Example: ro = 1 and T = 373.15
     * K give about 1722 bar for the ideal-gas factor alone.
     */
    final double R1 = 4.6150943;
    final double R2 = 0.46150943;    // KJ Kg^-1 K^-1
    /**
     * Decay constant of the exp(-E*ro) term in Q. Each ro-derivative of that term brings down a
     * factor of -E, hence the E and E*E in dQdro and dQ2dro2.
     */
    final double E = 4.8;
    /**
     * Equals 1000/Tc (1000/647.286 = 1.544912), so the factor tau - toc that ends Q and its
     * derivatives vanishes at the critical temperature.
     */
    final double toc = 1.544912;// toc : tau of the critical point
    /**
     * Coefficient i multiplies (0.65 - 0.01*temp)^i in Ps and dPs.
     */
    final double psCoef[] =
        {-741.92420, -29.721000, -11.552860, -0.86856350, 0.10940980, 0.43999300, 0.25206580, 0.052186840};
    /**
     * Tc is in kelvin, so the methods compare it with temp + 273.15 where temp is in deg C. Pc is
     * also the value Ps returns at its reference temperature tsc.
     */
    final double Pc = 220.88;         // bar
    final double Tc = 647.286;        // K
    final double vc = 0.003155;       // m^3/kg


// Constants for Ideal part

    final double[] idealCoef = {1857.065, 3229.12, -419.465, 36.6649, -20.5516, 4.85233, 46.0, -1011.249};
//
// **********************************************************************************
//		Function Q and its partial derivatives (residual Helmholtz free energy)
// **********************************************************************************
//			tau = 1000/T(K)
//			ro = density in g/cm^3 (1/v * 0.001, v in m^3/kg)
// **********************************************************************************


    public double deriv_dQdro(double ro0, double tau0) {              // numerical dQ/dro at (ro0, tau0), Richardson extrapolation
        // Estimates dQ/dro by central differences (Q(ro+d) - Q(ro-d))/(2d) for seven steps d =
        // 0.0256/2^i, from 0.0256 down to 0.0004, and then Richardson-extrapolates toward d = 0.
        // Only Q is evaluated, 14 times in all, and the closed form dQdro is not used.
        double ro = ro0;
        double tau = tau0;
        double ro1, ro2;
        double ro_init = 0.0256;
        int n = 7;
        // Column 0 holds the raw central differences and column i the i-th level of extrapolation.
        // Only the upper-left triangle is filled, and the rest stays zero.
        double tt0[][] = new double[n][n];
        double ro_step[] = new double[n];
        for (int i = 0; i < n; i++) {
            ro_step[i] = 0.;
            for (int j = 0; j < n; j++) {
                tt0[i][j] = 0.;
            }
        }

        ro_step[0] = ro_init;
        double k = .5;
        for (int i = 1; i < n; i++) {
            ro_step[i] = ro_init * Math.pow(k, i);   // ro_step[i] = ro_init/2^i
        }
        for (int i = 0; i < n; i++) {
            ro1 = ro + ro_step[i];
            tt0[i][0] = Q(ro1, tau);
            ro2 = ro - ro_step[i];
            // central difference with step ro_step[i]
            tt0[i][0] = (tt0[i][0] - Q(ro2, tau)) / 2 / ro_step[i];
        }
        for (int i = 1; i < n; i++) {
            for (int j = 0; j < n - i; j++) {
                // Each level removes the next even power of the step. Because the steps halve,
                // h_j^2 = 4^i*h_(j+i)^2, so the level-1 entry reduces to (4*T[j+1] - T[j])/3 and
                // level i to (4^i*T[j+1] - T[j])/(4^i - 1). The corner tt0[0][6] returned below
                // combines all seven differences.
                tt0[j][i] = ((ro_step[j] * ro_step[j] * tt0[j + 1][i - 1] -
                    ro_step[j + i] * ro_step[j + i] * tt0[j][i - 1]) /
                    (ro_step[j] * ro_step[j] - (ro_step[j + i] * ro_step[j + i])));
            }
        }
        return (tt0[0][n - 1]);
    }

    /**
     * true selects SI and false selects EN. The choice persists in unit and governs later calls to
     * property and the display methods.
     */
    void setUnit(boolean metric) {
        if (metric)
            unit = units[0];
        else
            unit = units[1];
    }

    /**
     * Only the exact, case-sensitive "EN" selects English units, and any other string, such as
     * "en", gives SI. A null str throws NullPointerException from equals.
     */
    void setUnit(String str) {
        if (str.equals("EN")) unit = units[1];
        else unit = units[0];
    }

    /**
     * Converts temp in deg C to theta = 1000/T(K) and evaluates 2.06240 -
     * 2.61204*theta*10^(0.1008*theta^2/(1 + 0.0349*theta^2)).
     */
    double B(double temp) // B = B(theta); temp in deg C
    {
        double pai, theta;
        theta = 1000 / (temp + 273.15);
        pai = 2.06240 - 2.61204 * theta * Math.pow(10, .10080 * theta * theta / (1 + .03490 * theta * theta));
        return pai;
    }

    /**
     * Q = (tau - toc) * sum over i of (tau - tauOffset)^(i - 1) * [sum_k virialCoef[k][i]*(ro -
     * roOffset)^k + s0*exp(-E*ro)]. For i = 0 the power is -1, so that term's 1/(tau - toc)
     * cancels the outer factor. At tau exactly toc, pow(0, -1) is Infinity, and multiplying by
     * zero gives NaN. For i = 1, Math.pow(x, 0) is 1 even at tau = 2.5.
     */
    double Q(double ro, double tau) {           // ideal part not considered
        double s0, y = 0.0d, sum = 0.0d;
        double pai = 0.0d;
        double zpai;
        for (int i = 0; i < 7; i++) {
            if (i == 0) {
                tauOffset = toc;
                roOffset = 0.634;
            } else {
                tauOffset = 2.5;
                roOffset = 1.0;
            }

            y = virialCoef[0][i];

            for (int k = 1; k < 8; k++) {
                y += virialCoef[k][i] * Math.pow(ro - roOffset, k);
            }

            s0 = virialCoef[8][i] + virialCoef[9][i] * ro;

            pai = y + s0 * Math.exp(-E * ro);
            zpai = Math.pow(tau - tauOffset, i - 1) * pai;

            sum += zpai;
        }
        return sum * (tau - toc);
    }

    /**
     * dQdto1 returns NaN where it multiplies zero by an infinite power. At tau = toc (T = 647.286
     * K) the i = 0 terms become infinite. At tau = 2.5 (T = 400 K, 126.85 deg C) the i = 1 term is
     * 0 * pow(0, -1). Only in those cases is the lambda over tau passed to if_x.dfunc.
     */
    double dQdto(double ro, double tau) {
    	double x = dQdto1(ro,tau);
    	if (Double.isNaN(x)) {
    		// fall back to a numerical derivative
    		x = ((if_x) t -> Q(ro, t)).dfunc(tau);
    	}
    	return x;
    }

    /**
     * Applies the product rule to (tau - toc)*F(tau), where F is the sum of (tau - tauOffset)^(i -
     * 1)*pai. sum accumulates F and dsum accumulates F' = sum of (i - 1)*(tau - tauOffset)^(i -
     * 2)*pai, giving F + (tau - toc)*F'. pai depends only on ro and is built exactly as in Q.
     */
    double dQdto1(double ro, double tau) {     // differential with respect to tau
        double y = 0.0d, sum = 0.0d;
        double s0, pai = 0.0d;
        double dsum = 0.0d;
        double zpai;
        for (int i = 0; i < 7; i++) {
            if (i == 0) {
                tauOffset = toc;
                roOffset = 0.634;
            } else {
                tauOffset = 2.5;
                roOffset = 1.0;
            }
            y = virialCoef[0][i];

            for (int k = 1; k < 8; k++) {
                y += virialCoef[k][i] * Math.pow(ro - roOffset, k);
            }

            s0 = virialCoef[8][i] + virialCoef[9][i] * ro;
            pai = y + s0 * Math.exp(-E * ro);
            zpai = Math.pow(tau - tauOffset, i - 1) * pai;
            sum += zpai;
            dsum += (i - 1) * Math.pow(tau - tauOffset, i - 2) * pai;
        }
        return sum + dsum * (tau - toc);
    }

    /**
     * Differentiates only the ro-dependent bracket of Q. The series gives k*virialCoef[k][i]*(ro -
     * roOffset)^(k - 1), and s0*exp(-E*ro) gives exp(-E*ro)*(ds0 - E*s0) with ds0 =
     * virialCoef[9][i]. The tau factors are the same as in Q, so tau = toc again leads to NaN.
     */
    double dQdro(double ro, double tau) // differential with respect to ro
    {
        int i, k;
        double sum = 0.0d;
        double s0, ds0, dpai, pai = 0.0d;
        double zs0 = 0.0d, zdpai = 0.0d;
        double zpai;
        for (i = 0; i < 7; i++) {
            dpai = 0.0d;
            zs0 = 0.0d;
            zdpai = 0.0d;
            if (i == 0) {
                tauOffset = toc;
                roOffset = 0.634;
            } else {
                tauOffset = 2.5;
                roOffset = 1.0;
            }

            for (k = 1; k < 8; k++) {
                dpai += k * virialCoef[k][i] * Math.pow(ro - roOffset, k - 1);
            }

            // zs0 and zdpai are reset to zero on every pass, so s0 and ds0 are just the linear
            // term and its slope.
            s0 = zs0 + virialCoef[8][i] + virialCoef[9][i] * ro;
            ds0 = zdpai + virialCoef[9][i];
            pai = dpai - E * Math.exp(-E * ro) * s0 + Math.exp(-E * ro) * ds0;
            zpai = Math.pow(tau - tauOffset, i - 1) * pai;
            sum += zpai;
        }
        return sum * (tau - toc);
    }

    /**
     * Multiplies the ro-derivative bracket of dQdro by d/dtau of (tau - toc)*(tau - tauOffset)^(i
     * - 1), which is (tau - tauOffset)^(i - 1) + (tau - toc)*(i - 1)*(tau - tauOffset)^(i - 2). No
     * outer (tau - toc) factor follows, because the product rule already placed it inside. dPdt is
     * its caller.
     */
    double dQ2drodt(double ro, double tau) { //  d2Q/dro/dtau
        double sum = 0;
        double dpai;
        double zs0 = 0, zdpai = 0;
        double s0, ds0, pai = 0;
        for (int i = 0; i < 7; i++) {
            dpai = 0;
            zs0 = 0;
            zdpai = 0;
            if (i == 0) {
                tauOffset = toc;
                roOffset = 0.634;
            } else {
                tauOffset = 2.5;
                roOffset = 1.0;
            }

            for (int k = 1; k < 8; k++) {
                dpai += k * virialCoef[k][i] * Math.pow(ro - roOffset, k - 1);
            }
            s0 = zs0 + virialCoef[8][i] + virialCoef[9][i] * ro;

            ds0 = zdpai + virialCoef[9][i];
            pai = dpai - E * Math.exp(-E * ro) * s0 + Math.exp(-E * ro) * ds0;

            sum += (Math.pow(tau - tauOffset, i - 1) + (tau - toc) * (i - 1) * Math.pow(tau - tauOffset, i - 2)) *
                pai;
        }
        return sum;
    }

    /**
     * Second ro-derivative of the bracket times the same tau factors as Q. The series term is k*(k
     * - 1)*virialCoef[k][i]*(ro - roOffset)^(k - 2). zs1 rebuilds s0 from rows 8 and 9, and zs2
     * stays zero for k = 8 and k = 9 because (k - 8)*(k - 9) vanishes for both.
     */
    double dQ2dro2(double ro, double tau) {   // d2Q/dro2
        double zs1, zs2;
        double sum = 0;
        double d2pai, pai = 0;
        double s2;
        double zpai;
        for (int i = 0; i < 7; i++) {
            d2pai = 0;

            zs1 = 0;
            zs2 = 0;
            if (i == 0) {
                tauOffset = toc;
                roOffset = 0.634;
            } else {
                tauOffset = 2.5;
                roOffset = 1.0;
            }
            // k = 0 and k = 1 contribute zero because of the k*(k-1) factor, so the loop starts at
            // k = 2: at ro == roOffset their pow(0, negative) is infinite and 0 times it is NaN.
            for (int k = 2; k < 8; k++) {
                d2pai += k * (k - 1) * virialCoef[k][i] * Math.pow(ro - roOffset, k - 2);
            }

            for (int k = 8; k < 10; k++) {
                zs1 += virialCoef[k][i] * Math.pow(ro, k - 8);
            }
            for (int k = 8; k < 10; k++) {
                zs2 += (k - 8) * (k - 9) * virialCoef[k][i] * Math.pow(ro, k - 10);
            }
            s2 = zs2;
            // Second derivative of s0*exp(-E*ro) with s0'' = 0 is exp(-E*ro)*(E^2*s0 - 2*E*s0'),
            // where s0' = virialCoef[9][i].
            d2pai = d2pai + E * E * Math.exp(-E * ro) * zs1 - 2 * E * Math.exp(-E * ro) * virialCoef[9][i] + Math.exp(-E * ro) * s2;
            pai = d2pai;
            zpai = Math.pow(tau - tauOffset, i - 1);
            sum += zpai * pai;
        }
        return sum * (tau - toc);
    }

    // ***********************************************************************************
    //	    Ideal gas part (Ao)
    // ***********************************************************************************

    double fi0(double tau)    // ideal-gas part of the Helmholtz free energy
    {
        // Sums idealCoef[i]/tau^i for i = 0..5, then adds idealCoef[6]*ln(T) and
        // idealCoef[7]*ln(T)/tau, where 1000/tau is T in kelvin. Example: at tau = 1 (T = 1000 K)
        // every division is by 1, so the first part is the plain sum of entries 0 to 5.
        double idealPart = 0.0d;
        for (int i = 0; i < 6; i++) {
            idealPart += idealCoef[i] / (Math.pow(tau, i));
        }
        idealPart += idealCoef[6] * Math.log(1000 / tau) + idealCoef[7] * Math.log(1000 / tau) / tau;
        return idealPart;
    }

    /**
     * Term-by-term derivative of tau*fi0. c0*tau gives c0, and c1 becomes a constant that drops
     * out. c_i/tau^(i - 1) for i >= 2 gives -(i - 1)*c_i/tau^i. c6*tau*ln(1000/tau) gives
     * c6*(ln(1000/tau) - 1), and c7*ln(1000/tau) gives -c7/tau. u and h add this to their residual
     * parts.
     */
    double dfi0todto(double tau)	// d(tau*fi0)/dtau
    {
        double f0;
        f0 = idealCoef[0] - idealCoef[2] / (tau * tau) -
            2 * idealCoef[3] / (tau * tau * tau) - 3 * idealCoef[4] / (tau * tau * tau * tau) -
            4 * idealCoef[5] / (tau * tau * tau * tau * tau) +
            idealCoef[6] * Math.log(1000 / tau) - idealCoef[6] - idealCoef[7] / tau;
        return f0;
    }

    /**
     * First forms dfi0/dtau term by term, using d/dtau[ln(1000/tau)/tau] = -(ln(1000/tau) +
     * 1)/tau^2. It then converts to a temperature derivative for s.
     */
    double dfidt(double tau)   // dfi0/dT
    {
        double f0;
        f0 = -idealCoef[1] / (tau * tau) - 2 * idealCoef[2] / (tau * tau * tau) -
            3 * idealCoef[3] / (tau * tau * tau * tau) - 4 * idealCoef[4] / (tau * tau * tau * tau * tau) -
            5 * idealCoef[5] / (tau * tau * tau * tau * tau * tau) + -idealCoef[6] / tau -
            idealCoef[7] / (tau * tau) * (Math.log(1000 / tau) + 1);

        // Applies the chain rule dtau/dT = -1000/T^2 = -tau^2/1000. Example: at tau = 2 (T = 500
        // K) the factor is -0.004.
        f0 = f0 * (-tau * tau / 1000);
        return f0;
    }

    // ***********************************************************************************
    //				Specific Helmholtz Free Energy = fi
    // ***********************************************************************************

    double fi(double temp, double v) // specific Helmholtz free energy
    {
        // 461.50943/tau equals R2*T because 1000/tau = T, so the result is fi0 plus R2*T*(ln(ro) +
        // ro*Q). ro = 0.001/v converts m^3/kg to g/cm^3, so v = 0.001 gives ro = 1 and ln(ro) = 0.
        // v must be positive for the logarithm to be finite.
        double tau, ro, z;
        tau = 1000 / (temp + 273.15);
        ro = 1 / v * 0.001;
        z = fi0(tau) + 461.50943 / tau * (Math.log(ro) + ro * Q(ro, tau));
        return z;
    }

    // ***********************************************************************************
    //                       subroutines used to obtain thermodynamic properties
    // ***********************************************************************************

    double P(double temp, double v) {
        // Pressure in bar from p = ro*R1*T*(1 + ro*Q + ro^2*dQ/dro), the ideal-gas value times a
        // compressibility from the residual part. It is the forward function inverted by vsl_t,
        // vsg_t, v_tp, v1_tp and t_pv. It uses the closed-form dQdro, which has no NaN fallback.
        double tau, ro, p;
        ro = 1 / v * 0.001;
        tau = 1000 / (temp + 273.15);

        p = ro * R1 * (temp + 273.15) * (1 + ro * Q(ro, tau) + ro * ro * dQdro(ro, tau));
        return p;
    }

    /**
     * Between the saturated-liquid and saturated-vapor volumes at temp the state is two-phase, so
     * the result is Ps(temp) regardless of v, and outside that band it is P. The single &
     * evaluates both comparisons, and the two boundary volumes count as saturated. Both saturation
     * volumes are iterative solves, so every call runs two solver loops.
     */
    double Pi(double temp, double v) // pressure
    {
        double vsl_t = vsl_t(temp);
        double vsg_t = vsg_t(temp);
        if (vsl_t <= v & v <= vsg_t) {      // saturation point
            return Ps(temp);
        } else {
            return P(temp, v);                // outside VLE region
        }
    }

    /**
     * d/dro of ro*(1 + ro*Q + ro^2*Q') is 1 + 2*ro*Q + 4*ro^2*Q' + ro^3*Q'', which is the bracket
     * here. The next step multiplies by dro/dv = -0.001/v^2 to give bar per (m^3/kg).
     */
    double dPdv(double temp, double v) {
        double tau, ro, p;
        ro = 1 / v * 0.001;
        tau = 1000 / (temp + 273.15);

        p = R1 * (temp + 273.15) *
            (1 + 2 * ro * Q(ro, tau) + 4 * ro * ro * dQdro(ro, tau) + ro * ro * ro * dQ2dro2(ro, tau));
        p = p * (-1 / (v * v) * 0.001);
        return p;
    }

    /**
     * The first term is the explicit T-derivative of ro*R1*T*(...), which leaves ro*R1*(...). The
     * second differentiates the bracket through tau: its tau-derivative times dtau/dT = -1000/T^2,
     * with one T cancelling the leading T to leave -1000/(temp + 273.15).
     */
    double dPdt(double temp, double v) {
        double tau, ro, dpdt;
        ro = 1 / v * 0.001;
        tau = 1000 / (temp + 273.15);

        dpdt = ro * R1 * (1 + ro * Q(ro, tau) + ro * ro * dQdro(ro, tau));
        dpdt += ro * R1 * (ro * dQdto(ro, tau) + ro * ro * dQ2drodt(ro, tau)) * (-1000. / (temp + 273.15));
        return dpdt;
    }

    /**
     * Internal energy in kJ/kg is the residual part R2*T*ro*tau*dQ/dtau plus d(tau*fi0)/dtau from
     * dfi0todto. Cv_tv, Cv, Cvl and Cvv take temperature derivatives of this function.
     */
    double u(double temp, double v)  // internal energy
    {
        double tau, ro, z;
        tau = 1000 / (temp + 273.15);
        ro = 1 / v * 0.001;
        z = R2 * (temp + 273.15) * ro * tau * dQdto(ro, tau) + dfi0todto(tau);
        return z;
    }

    /**
     * v is held fixed and the lambda x -> u(x, v) is passed to if_x.dfunc at temp. Cv does the
     * same after fixing v from (temp, p) through v_tp.
     */
    public double Cv_tv(double temp, double v)// not good if v is very large
    {
        return ((if_x) x -> u(x, v)).dfunc(temp);
    }

    public double Cv(double temp, double p) {
        double v = v_tp(temp, p);
        return ((if_x) x -> u(x, v)).dfunc(temp);
    }

    /**
     * Enthalpy h = u + p*v in kJ/kg. The bracket adds 1 + ro*Q + ro^2*dQ/dro, which is p*v/(R2*T)
     * by P, to the residual energy term ro*tau*dQ/dtau, and then the ideal part from dfi0todto is
     * added.
     */
    public double h(double temp, double v) // enthalpy
    {
        double tau, ro, z;
        tau = 1000 / (temp + 273.15);
        ro = 1 / v * 0.001;
        z = R2 * (temp + 273.15) *
            (ro * tau * dQdto(ro, tau) + 1 + ro * Q(ro, tau) + ro * ro * dQdro(ro, tau)) + dfi0todto(tau);
        return z;
    }

    /**
     * Solves v from temp and pressure with v_tp, writes "v_tp=" and that volume to standard
     * output, and then evaluates h. Cp calls this repeatedly, so each of its evaluations prints a
     * line.
     */
    public double h_tp(double temp, double p)    // Obtain enthalpy at temp and pressure
    {
        double v = v_tp(temp, p);
        System.out.println("v_tp=" + v);
        return h(temp, v);
    }

    /**
     * Holds pressure fixed and passes x -> h_tp(x, p) to if_x.dfunc at temp, so each evaluation
     * re-solves v_tp at the shifted temperature.
     */
    public double Cp(double temp, double p)  // not good if v is very large
    {
        return ((if_x) x -> h_tp(x, p)).dfunc(temp);
    }

    /**
     * Entropy is -R2*(ln(ro) + ro*Q - ro*tau*dQ/dtau) minus dfi0/dT from dfidt. v_ts and t_ps
     * search for the root of this function.
     */
    public double s(double temp, double v)    // entropy
    {
        double tau, ro, z;

        tau = 1000 / (temp + 273.15);
        ro = 1 / v * 0.001;

        z = -R2 * (Math.log(ro) + ro * Q(ro, tau) - ro * tau * dQdto(ro, tau)) - dfidt(tau);
        return z;
    }

    //*************************************************************************
    // Correlations in (1 - T/Tc)^((i-10)/3) and ln(T/Tc)
    //*************************************************************************

    public double sigma(double temp)           // surface tension
    {
        // Evaluates the sum over i = 0..23 of IFTCoef[i]*(1 - theta)^((i - 10)/3), plus
        // IFTCoef[24]*ln(theta), with theta = T/Tc. The exponents run from -10/3 to 13/3, so the
        // result can be finite only below Tc. At theta = 1 the first ten terms are infinite. Above
        // Tc, 1 - theta is negative, and Math.pow with a fractional exponent returns NaN.
        int n = 24;
        double p = 0;
        double[] IFTCoef = {-3.27863414e-07, 1.8333131955e-05, -0.000307462021033, -0.002536089580942,
            0.188823172302029, -3.623480140337376, 39.87862757800642, -286.3005114028195, 1394.522474522862,
            -4629.401481104983, 10281.744008275953, -14721.028673750901, 12982.031805732715, -5471.018319503936,
            -18317.967598843366, 77173.39904767885, -132669.78522649367, 103095.88222637026, -57457.56028092184,
            97902.20407434208, -60488.121102769364, -134046.4030577667, 200640.87266976095, -77292.82143364902,
            -668.7007444022015};

        // At 0 deg C, theta = 273.15/647.286, about 0.422.
        double theta = (temp + 273.15) / Tc;
        for (int i = 0; i <= n - 1; i++) {
            p += IFTCoef[i] * Math.pow(1 - theta, (i - 10.0) / 3.0);
        }
        return p + IFTCoef[n] * Math.log(theta);
    }


    //*************************************************************************
    // Viscosity of saturated liquid
    //*************************************************************************

    public double vis_stl(double temp)
    {
        // Uses the same expansion and the same below-Tc restriction as sigma, with the VisstlCoef
        // coefficients and its last entry on ln(theta).
        int n = 24;
        double p = 0;
        double[] VisstlCoef = {-3.0418104353870787, 86.45360286629507, -1012.1528349285159, 6437.242955376551,
            -29488.525471838184, 175002.57222258428, -1.26559250447084E06, 6.656366910569723E06,
            -2.160839491632874E07, 3.920542191498289E07, -2.498444744747508E07, -3.5448841273153275E07,
            5.859656094176449E07, 1.016853582626238E07, -4.5955334389426515E07, -3.9364174548487425E07,
            3.385247497957695E07, -1.1527250438280797E07, 8.28642830654893E07, 1.0193806165529701E08,
            -2.401514506986736E08, -3.217852561691224E08, 7.235906515931162E08, -3.337973479560267E08,
            -6.647167241573325E06};
        double theta = (temp + 273.15) / Tc;
        for (int i = 0; i <= n - 1; i++) {
            p += VisstlCoef[i] * Math.pow(1 - theta, (i - 10.0) / 3.0);
        }
        return p + VisstlCoef[n] * Math.log(theta);
    }

    //*************************************************************************
    // Thermal conductivity of saturated liquid
    //*************************************************************************

    public double cond_stl(double temp)        // cond. of steam liquid state
    {
        // Uses the same fractional-power expansion as sigma, with CondCoef, so it too is defined
        // only below Tc.
        int n = 24;
        double p = 0;

        double[] CondCoef = {0.033114309509887, -0.940141248258457, 10.904349513014335, -61.73996520655989,
            91.79467335849523, 1347.5561719351153, -13670.501300333153, 73307.37929516267, -252484.6255718233,
            527545.0663189592, -488898.1137833493, -297607.7194226374, 892987.9613616769, -31025.606488614067,
            -930824.9192743718, -584497.632734788, 709334.436327227, 398642.7438210648, 1.3861942355208956E06,
            100424.93306556808, -4.410119510860177E06, -2.9394476265489054E06, 1.1506334010708021E07,
            -6.137455971004134E06, -171400.38471616842};

        double theta = (temp + 273.15) / Tc;

        for (int i = 0; i <= n - 1; i++) {
            p += CondCoef[i] * Math.pow(1 - theta, (i - 10.0) / 3.0);
        }
        return p + CondCoef[n] * Math.log(theta);
    }

    //*************************************************************************
    // Thermal conductivity of saturated steam vapor
    //*************************************************************************

    public double cond_stv(double temp)           // cond. of steam vapor
    {
        // Uses the same expansion as cond_stl with its own coefficient set.
        int n = 24;
        double p = 0;

        double[] CondCoef = {0.403142846814655, -11.656927682167936, 139.88241256686268, -906.8288508374405,
            3794.3258766354784, -16072.890313695247, 93903.97109468261, -468174.4828490402, 1.462414036873698E06,
            -2.4619330151576796E06, 1.153367806833776E06, 2.7535384153278586E06, -3.5310103451759787E06,
            -965590.341926498, 1.8829899844195305E06, 2.1969407525569233E06, -1.2682824449765328E06,
            2.5839175254459763E06, -4.798391160079437E06, -1.0410298083267668E07, 1.211900200094566E07,
            2.431411063129307E07, -4.036760058024596E07, 1.607111709291762E07, 116902.31953198134};

        double theta = (temp + 273.15) / Tc;

        for (int i = 0; i <= n - 1; i++) {
            p += CondCoef[i] * Math.pow(1 - theta, (i - 10.0) / 3.0);
        }
        return p + CondCoef[n] * Math.log(theta);
    }

    // *********************************
    //	  Saturation Properties
    // *********************************
    public double Ps(double temp) {
        // Saturation pressure in bar is Pc*exp(tau*1e-5*(tsc - temp)*z), where z is the degree-7
        // polynomial in (0.65 - 0.01*temp). At temp = tsc = 374.136 deg C the exponent is zero and
        // the result is exactly Pc = 220.88 bar. Ts inverts this function, and vsl_t and vsg_t
        // solve P = Ps.
        double tau = 1000 / (temp + 273.15);
        // 374.136 is 647.286 - 273.15, the Tc field expressed in deg C.
        double tsc = 374.136;                      // critical temperature, deg C
        double z = 0;
        for (int i = 0; i < 8; i++) {
            z = psCoef[i] * Math.pow((0.65 - 0.01 * temp), i) + z;
        }
        z = Pc * Math.exp(tau * 0.00001 * (tsc - temp) * z);
        return z;
    }

    /**
     * Accumulates z as in Ps, and y = sum of i*psCoef[i]*(0.65 - 0.01*temp)^(i - 1), in the same
     * loop. The first bracket term comes from tau's dependence on temp (dtau/dtemp = -tau^2/1000,
     * hence 1e-8), the second from the factor (tsc - temp), and the third carries y. The bracket
     * is then multiplied by the Ps value.
     */
    public double dPs(double temp) {
        double tau = 1000 / (temp + 273.15);
        double tsc = 374.136;                 // critical temperature, deg C
        double z = 0, y = 0, dpsdt;
        for (int i = 0; i < 8; i++) {
            z = psCoef[i] * Math.pow((0.65 - 0.01 * temp), i) + z;
            y = psCoef[i] * i * Math.pow((0.65 - 0.01 * temp), i - 1) + y;
        }
        dpsdt = (-tau * tau * 0.00000001 * (tsc - temp) * z - tau * 0.00001 * z +
            tau * 0.00001 * (tsc - temp) * y) * Pc * Math.exp(tau * 0.00001 * (tsc - temp) * z);
        return dpsdt;
    }


    /**
     * Inverts Ps. The starting temperature is a quintic in x = ln(pressure), and then up to 150
     * curvature-corrected Newton steps drive Ps(z) - pressure to zero. Example: at 1 bar, x = 0
     * and the start is tsCoef[0] = 99.616 deg C. pressure must be positive for the logarithm to be
     * finite.
     */
    public double Ts(double pressure)   // temp is in C and pressure is in bar
    {
        double x, y, y1, dxdy, z;
        double eps;
        double A;
        final int isc = 150;
        int i = 0;

        double[] tsCoef = new double[6];
        tsCoef[0] = 99.61598078344355;
        tsCoef[1] = 27.87371293352203;
        tsCoef[2] = 2.4012458375125334;
        tsCoef[3] = 0.2298589975523555;
        tsCoef[4] = 0.018713728673908747;
        tsCoef[5] = 0.0005666201496623557;

        double pres = pressure;
        x = Math.log(pres);
        double x2 = x * x;
        double x4 = x2 * x2;
        z = tsCoef[0] + tsCoef[1] * x + tsCoef[2] * x2 + tsCoef[3] * x2 * x + tsCoef[4] * x4 +
            tsCoef[5] * x4 * x;
        double h = 0.00001;
        double h1 = 2 * h;
        eps = 0.0000000001;
        for (i = 0; i < isc; i++) {
            y = Ps(z) - pres;
            y1 = Ps(z - h) - pres;

            A = Ps(z - h1) - pres;
            x = (y - y1) / h;
            // x = (y - y1)/h is the backward-difference slope, and the bracket simplifies to -(y -
            // 2*y1 + A)/h^2, the negated backward second difference. The step is therefore y/x
            // minus 0.5*y^2*(second difference)/x^3: a Newton step plus a curvature term. vsl_t,
            // vsg_t and t_pv repeat this formula.
            dxdy = y / x + 0.5 * y * y / (x * x * x) * (-6. / h / h * (y - y1) + 2 / h * (2 * x + (y - A) / h1));
            z = z - dxdy;
            // The test uses the residual from before the update, so the returned z has taken one
            // more step after the residual fell below 1e-10 bar. If 150 passes end without that,
            // the last z is returned as it stands.
            if (Math.abs(y) < eps) {
                break;
            }
        }

        return z;
    }

    // *****************************************
    //	 Specific Volume at Saturation State
    // *****************************************

    public double vsl_t(double temp)    // specific volume of saturated liquid
    {
        // Solves P(temp, v) = Ps(temp) with the same curvature-corrected steps as Ts. It works in
        // vl measured in 10^-3 m^3/kg, starts from 1.001, uses a step h = 1e-7 in those units, and
        // allows at most 500 passes with a 1e-10 bar residual. The small start places the search
        // on the liquid side, whereas vsg_t starts from a vapor-sized guess.
        if (temp >= Tc) {
            return vc;
        }

        double y, y1, x, dxdy, A;
        final int iscl = 500; // iscl : Saturated Liquid iteration no.
        double vl = 1.001;    // in 10^-3 m^3/kg
        double h = 0.0000001;
        double h1 = 2 * h;
        double eps = 0.0000000001;

        if ((temp + 273.15) <= Tc) {
            for (int i = 0; i < iscl; i++) {
                y = P(temp, vl * 0.001) - Ps(temp);
                y1 = P(temp, (vl - h) * 0.001) - Ps(temp);
                A = P(temp, (vl - h1) * 0.001) - Ps(temp);
                x = (y - y1) / h;
                dxdy = y / x + 0.5 * y * y / (x * x * x) * (-6. / h / h * (y - y1) + 2 / h * (2 * x + (y - A) / h1));
                vl = vl - dxdy;
                if (Math.abs(y) < eps) {
                    break;
                }
            }
        } else {
            return vc;
        }
        // Converts back to m^3/kg, the unit in which callers compare and mix it with vsg_t.
        return vl * 0.001;
    }

    /**
     * At or above Tc it returns vc. Otherwise the start C1 is exp of a sixth-degree polynomial in
     * temp, already in m^3/kg; for temp = 0 it is exp(5.3026), about 200.9. The same steps as Ts
     * then solve P(temp, C1) = Ps(temp) with h = 1e-5 m^3/kg, up to 500 passes and a 1e-8 bar
     * residual.
     */
    public double vsg_t(double temp)   // specific volume of saturated vapor
    {
        if ((temp + 273.15) >= Tc) {
            return vc;
        }

        double x, dxdy;
        double y, y1, y2, C1;
        int iscv = 500;     // iscv : iteration no., vs=Saturated Vapor
        double[] itsCoef = new double[7];
        itsCoef[0] = 5.30262888569996;
        itsCoef[1] = -0.0637415944379427;
        itsCoef[2] = 0.0001118825833543724;
        itsCoef[3] = 1.1808820813419274e-06;
        itsCoef[4] = -9.85398318281358e-09;
        itsCoef[5] = 2.8443958795501176e-11;
        itsCoef[6] = -2.9157288848571675e-14;
        C1 = Math.exp(itsCoef[0] + itsCoef[1] * temp + itsCoef[2] * temp * temp + itsCoef[3] * temp * temp * temp +
            itsCoef[4] * temp * temp * temp * temp + itsCoef[5] * temp * temp * temp * temp * temp +
            itsCoef[6] * temp * temp * temp * temp * temp * temp);

        // Here, "temp" is in C, and P is in bar.

        double h = 0.00001;
        double h1 = 2 * h;
        double eps = 0.00000001;

        for (int i = 0; i < iscv; i++) {
            y = P(temp, C1) - Ps(temp);
            y1 = P(temp, C1 - h) - Ps(temp);
            y2 = P(temp, C1 - h1) - Ps(temp);
            x = (y - y1) / h;
            dxdy = y / x + 0.5 * y * y / (x * x * x) * (-6. / h / h * (y - y1) + 2 / h * (2 * x + (y - y2) / h1));
            C1 = C1 - dxdy;
            if (Math.abs(y) < eps) {
                break;
            }
        }

        return C1;
    }

    /**
     * Sums 34 terms -NI[i]*Ino[i]*(7.1 - pai)^(Ino[i] - 1)*(theta - 1.222)^Jno[i], with pai =
     * pressure/165.3 and theta = 1386/T(K), and returns pai times the sum. Ino, Jno and NI are
     * read in parallel by index. The result is dimensionless and is not scaled by Rw, T or
     * pressure.
     */
    public double v_tp1(double temp, double pressure) {
        double z = 0;
        double tk = temp + 273.15;
        final int[] Ino = {0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 8, 8, 21, 23, 29,
            30, 31, 32};
        final int[] Jno = {-2, -1, 0, 1, 2, 3, 4, 5, -9, -7, -1, 0, 1, 3, -3, 0, 1, 3, 17, -4, 0, 6, -5, -2, 10, -8, -11,
            -6, -29, -31, -38, -39, -40, -41};
        final double[] NI =
            {0.1463297121317, -0.8454818716911, -3.756360367204, 3.385516916839, -0.9579196338787,
                0.1577203851323, -0.0166164171995, 0.0008121462998357, 0.000283190801238, -0.0006070630156587,
                -0.01899006821842, -0.03252974877051, -0.02184171717541, -5.283835796993e-05,
                -0.0004718432107327, -0.0003000178079303, 4.766139390699e-05, -4.414184533085e-06,
                -7.269499629759e-16, -3.167964484505e-05, -2.827079798531e-06, -8.52051281201e-10,
                -2.2425281908e-06, -6.51712228956e-07, -1.434172993792e-13, -4.051699686012e-07,
                -1.273430174164e-09, -1.742481230634e-10, -6.876213129553e-19, 1.447830782852e-20,
                2.63357816628e-23, -1.194762264007e-23, 1.828094581404e-24, -9.353708729246e-26};
        double Pbar = 165.3;
        double tStar = 1386.0;
        double Rw = 0.461526;
        double pai = pressure / Pbar;
        double theta = tStar / tk;
        for (int i = 0; i < 34; i++) {
            z += -NI[i] * Ino[i] * Math.pow((7.1 - pai), Ino[i] - 1) * Math.pow((theta - 1.222), Jno[i]);
        }
        return pai * z;
    }

    /**
     * Bisection for P(temp, v) = pressure between v = 1e-5 and the Peng-Robinson vapor volume plus
     * 0.1 m^3/kg. Each pass compares the sign of P - pressure at the lower end with its sign at
     * the midpoint and keeps the half containing the change. It stops once err, the bracket width
     * as a percentage of vl + vg, reaches 1e-7 or after 1000 passes, and it returns the last
     * midpoint in m^3/kg.
     */
    public double v1_tp(double temp, double pressure) {
        double v_guess = 0;
        double x;

        double vl = 1.e-5;
        // The phase argument "v" is not "l", so v_tpPR returns the largest admissible root.
        double vg = v_tpPR("v", temp, pressure);
        vg = vg + .1;
        double z = 0;
        int iv = 1000;
        int i = 0;
        double eps = 1.e-7;
        double err = 1.1 * eps;
        // bisection on specific volume
        while (err > eps && i < iv) {
            v_guess = (vl + vg) / 2;

            i++;
            if (vl + vg != 0) { err = Math.abs((vg - vl) / (vl + vg)) * 100; }

            x = (P(temp, vl) - pressure) * (P(temp, v_guess) - pressure);
            if (x == 0) {
                err = 0;
            } else if (x < 0) {
                vg = v_guess;
            } else {
                vl = v_guess;
            }
        }
        return v_guess;
    }

    /**
     * Solves P(temp, v) = pressure for the one-phase volume with Newton steps on a
     * backward-difference slope (h = 1e-4 in 10^-3 m^3/kg units). It runs at most 30 passes and
     * stops once |P - pressure| < 1e-5 bar. Because vsl_t and vsg_t show that P has both liquid
     * and vapor roots at the same pressure, the branches below choose the start from the
     * saturation temperature tsh.
     */
    public double v_tp(double temp, double pressure)// specific volume for one-phase region
    {
        double y, y1, x;
        double iv = 30;
        double h = 1.e-4;
        double h1 = 2 * h;
        double eps = 1.e-5;
        double v1 = 1.000147337;   // in 10^-3 m^3/kg
        double tsh;    // "tsh" is the saturation temperature at the given pressure
        double pth;    // temperature correction factor
        double psh;    // pressure correction factor
        double C = 1.0313;
        double[] coefpa = new double[4];
        coefpa[0] = 1.0435466274372924;
        coefpa[1] = -0.0000511086759702184;
        coefpa[2] = .00000000936450821986505;
        coefpa[3] = -1.7399029542296548e-12;

        double[] coefpb = new double[6];
        coefpb[0] = 0.9678434673818401;
        coefpb[1] = 0.003343621695478305;
        coefpb[2] = -7.512696317379941e-05;
        coefpb[3] = 6.649577638309645e-07;
        coefpb[4] = -2.315472955248364e-09;
        coefpb[5] = 2.8425996940750715e-12;

        tsh = Ts(pressure);

        // Above Pc the start is the Peng-Robinson vapor root in 10^-3 m^3/kg. If that root is
        // below vc, the start becomes pth*psh/C instead, built from a quintic in temp and a cubic
        // in pressure.
        if (pressure > Pc) {
            v1 = v_tpPR("v", temp, pressure) * 1000.;
            if (v1 * .001 < vc) {
                pth = coefpb[0] + coefpb[1] * temp + coefpb[2] * temp * temp + coefpb[3] * temp * temp * temp +
                    coefpb[4] * temp * temp * temp * temp + coefpb[5] * temp * temp * temp * temp * temp;
                psh = coefpa[0] + coefpa[1] * pressure + coefpa[2] * pressure * pressure + coefpa[3] * pressure * pressure * pressure;
                v1 = psh * pth / C;
            }
        } else if (pressure <= Pc) {
            psh = coefpa[0] + coefpa[1] * pressure + coefpa[2] * pressure * pressure + coefpa[3] * pressure * pressure * pressure;

            // For compressed liquid, the saturated-liquid volume at temp is scaled by
            // psh/vsl_t(100). Superheated vapor, and temp exactly equal to tsh, start from the
            // Peng-Robinson vapor root.
            if (temp < tsh) {
                v1 = vsl_t(100.0);
                v1 = psh / v1;
                v1 = v1 * vsl_t(temp);
            } else if (temp > tsh) {
                v1 = v_tpPR("v", temp, pressure) * 1000.;
            }

            if (temp == tsh) {
                v1 = v_tpPR("v", temp, pressure) * 1000.;
            }
        }

        for (int i = 0; i < iv; i++) {
            y = P(temp, v1 * .001) - pressure;
            y1 = P(temp, (v1 - h) * .001) - pressure;
            x = (y - y1) / h;
            v1 = v1 - (y / x);
            // When a step lands below zero, the bisection result from v1_tp, converted to 10^-3
            // m^3/kg, replaces it and the Newton loop continues from there.
            if (v1 < 0) {
                v1 = v1_tp(temp, pressure) * 1000.;
            }

            if (Math.abs(y) < eps) {
                break;
            }
        }

        return v1 * .001;
    }

    //*******************************************************************************
    //  Specific volume from temperature and enthalpy
    //
    //  Bisection on the specific volume (in 10^-3 m^3/kg); the search interval
    //  is chosen from the saturated states at the given temperature, otherwise
    //  0.94 to 726025.
    //*******************************************************************************

    public double v_th(double temp, double enthalpy)
    {
        // Each pass compares the sign of h - enthalpy at vl with its sign at the midpoint and
        // keeps the half containing the change. err is the bracket width as a percentage of vl +
        // vg; from the default bracket it starts near 100, and the loop runs until err reaches
        // 1e-6 or 500 passes elapse. With eps = 1e-20, the |y| exit needs an essentially exact
        // hit.
        double v = 0;
        double v_guess, y, y0;
        double iv = 500;
        double eps = 1.e-20;
        double tol = 1.e-6;
        double err = 1.1 * tol;
        double vg = 726025., vl = 0.940;
        double i = 0;

        double vsl = vsl_t(temp);
        double vsg = vsg_t(temp);
        double hl = h(temp, vsl);
        double hg = h(temp, vsg);

        // Above the critical temperature vsl_t returns vc, which splits the range into a
        // low-enthalpy bracket and a high-enthalpy bracket.
        if ((temp + 273.15) > Tc) {
            if (enthalpy < hl) {
                vl = .940;
                vg = vsl * 1000;
            } else {
                vl = vsl * 1000.;
                vg = 726025.;
            }
        } else if ((temp + 273.15) < Tc) {
            // Below Tc, compressed liquid is bracketed within 10% around vsl (the enthalpy test
            // uses a 10% margin too), and superheated vapor runs from vsg to 726025. Anything in
            // between uses 0.9*vsl to 1.1*vsg, which spans the two-phase band. At exactly Tc
            // neither branch applies and the default bracket stays.
            if (enthalpy <= hl * 1.1) {
                vl = vsl * 1000 * 0.9;
                vg = 1.1 * vsl * 1000;
            } else if (enthalpy >= hg) {
                vl = vsg_t(temp) * 1000;
                vg = 726025.;
            } else {
                vl = vsl * 1000 * 0.9;
                vg = 1.1 * vsg * 1000;
            }
        }

        while (err > tol && i < iv) {
            v = v_guess = (vl + vg) / 2;
            i++;
            if (vl + vg != 0) { err = Math.abs((vg - vl) / (vl + vg)) * 100; }
            y = h(temp, vl * .001) - enthalpy;
            y0 = (h(temp, v_guess * .001) - enthalpy) * y;
            // y == 0 means the lower end already matches, so vl is returned at once in m^3/kg. A
            // zero product means the midpoint itself matches.
            if (y == 0) {
                return vl * .001;
            } else if (y0 == 0 | Math.abs(y) < eps) {
                err = 0;
            } else if (y0 < 0) {
                vg = v;
            } else {
                vl = v;
            }
        }

        return v * .001;
    }

    //*******************************************************************************
    //  Specific volume from temperature and internal energy
    //
    //  Bisection on the specific volume (in 10^-3 m^3/kg); the search interval
    //  is chosen from the saturated states at the given temperature, otherwise
    //  0.94 to 726025.
    //*******************************************************************************

    public double v_tu(double temp, double U)
    {
        // Runs the same search as v_th with u in place of h. It uses the same brackets from the
        // saturated states at temp, the same 10% margins and stopping rules, and returns m^3/kg.
        double v = 0;
        double v_guess, y, y0;
        double iv = 500;
        double eps = 1.e-20;
        double tol = 1.e-6;
        double err = 1.1 * tol;
        double vg = 726025., vl = 0.94;
        double i = 0;

        double vsl = vsl_t(temp);
        double vsg = vsg_t(temp);
        double ul = u(temp, vsl);
        double ug = u(temp, vsg);

        if ((temp + 273.15) > Tc) {
            if (U < ul) {
                vl = 0.940;
                vg = vsl * 1000;
            } else {
                vl = vsl * 1000;
                vg = 726025.;
            }
        } else if ((temp + 273.15) < Tc) {
            if (U <= ul * 1.1) {
                vl = vsl * 1000 * 0.9;
                vg = 1.1 * vsl * 1000;
            } else if (U >= ug) {
                vl = vsg_t(temp) * 1000;
                vg = 726025.;
            } else {
                vl = vsl * 1000 * 0.9;
                vg = 1.1 * vsg * 1000;
            }
        }

        while (err > tol && i < iv) {
            v = v_guess = (vl + vg) / 2;
            i++;

            if (vl + vg != 0) { err = Math.abs((vg - vl) / (vl + vg)) * 100; }
            y = u(temp, vl * .001) - U;
            y0 = (u(temp, v_guess * .001) - U) * y;

            if (y == 0) {
                return vl * .001;
            } else if (y0 == 0 | Math.abs(y) < eps) {
                err = 0;
            } else if (y0 < 0) {
                vg = v;
            } else {
                vl = v;
            }
        }

        return v * .001;
    }

    //*******************************************************************************
    //  Specific volume from temperature and entropy
    //
    //  Bisection on the specific volume (in 10^-3 m^3/kg); the search interval
    //  is chosen from the saturated states at the given temperature, otherwise
    //  0.94 to 726025.
    //*******************************************************************************

    public double v_ts(double temp, double s0)
    {
        // Runs the same bisection as v_th with s, but the subcritical brackets differ. An exact
        // match with sl or sg returns that saturated volume directly in m^3/kg. Compressed liquid
        // searches 0.94 to 1.1*vsl, and superheated vapor searches from vsg upward. When s0 lies
        // strictly between sl and sg, no branch applies and the default 0.94 to 726025 bracket is
        // searched.
        double iv = 500;
        double eps = 1.e-20;
        double tol = 1.e-6;
        double err = 1.1 * tol;
        double vg = 726025., vl = 0.940;
        double i = 0;

        double vsl = vsl_t(temp);
        double vsg = vsg_t(temp);
        double sl = s(temp, vsl);
        double sg = s(temp, vsg);

        if ((temp + 273.15) > Tc) {
            if (s0 < sl) {
                vl = 0.940;
                vg = vsl * 1000;
            } else {
                vl = vsg * 1000;
                vg = 726025.;
            }
        } else if ((temp + 273.15) < Tc) {
            if (s0 == sl) {
                return vsl;
            } else if (s0 == sg) {
                return vsg;
            } else if (s0 < sl) {
                vl = 0.940;
                vg = 1.1 * vsl * 1000;
            } else if (s0 > sg) {
                vl = vsg_t(temp) * 1000;
                vg = 726025.;
            }
        }

        double v = 0, v_guess = 0;
        while (err > tol && i < iv) {
            v = v_guess = (vg + vl) / 2;
            i = i + 1;

            if (vl + vg != 0) { err = Math.abs((vg - vl) / (vl + vg)) * 100; }

            double y = s(temp, vl * .001) - s0;
            double y0 = (s(temp, v_guess * .001) - s0) * y;
            if (y == 0) {
                return vl * .001;
            } else if (y0 == 0 | Math.abs(y) < eps) {
                err = 0;
            } else if (y0 < 0) {
                vg = v;
            } else {
                vl = v;
            }
        }
        return v * .001;
    }

    //
    //*******************************************************************************
    //	 calculates temperature from given pressure and enthalpy
    //*******************************************************************************
    //

    public double t_ph(double pressure, double enthalpy) // compute temp. for one-phase region
    {
        // Finds the temperature where h(temp, v_tp(temp, pressure)) equals enthalpy by marching up
        // from tl in steps of (tg - tl)/50. y0 is the residual at tl. When a new point's residual
        // has the opposite sign, the step is undone and halved, closing in on the crossing. It
        // returns when a sign change occurs with dt below 1e-9, when temp passes tg, or after 50
        // passes with the temp reached.
        final int iter = 50;
        double tl = .1, tg = 3000;      // temperature bounds of the search
        double err = 1.e-9;
        double temp;
        double y0;

        // Below Pc the saturation state splits the search. Subcooled liquid lies between 0.1 deg C
        // and Ts, superheated vapor between Ts and 3000 deg C, and an enthalpy between hl and hg
        // returns Ts itself. Example: at 1 bar, subcooled liquid searches 0.1 to about 99.6 deg C
        // with a first step of about 1.99 deg C.
        if (pressure < Pc) {
            double temps = Ts(pressure);
            double vsl = vsl_t(temps);
            double vsg = vsg_t(temps);
            double hl = h(temps, vsl);
            double hg = h(temps, vsg);

            if (enthalpy < hl) {
                tl = .1;
                tg = temps;
            } else if (enthalpy > hg) {
                tl = temps;
                tg = 3000.;
            } else if (enthalpy >= hl & enthalpy <= hg) {
                return temps;
            }
        }

        double dt = Math.abs((tg - tl) / iter);
        temp = tl;
        y0 = (enthalpy - h(temp, v_tp(temp, pressure)));

        for (int i = 0; i < iter; i++) {
            temp = temp + dt;
            if (temp > tg) {
                break;
            }

            // Each test re-solves the volume with v_tp, so one pass costs a full Newton solve plus
            // an enthalpy evaluation.
            if ((enthalpy - h(temp, v_tp(temp, pressure))) * y0 < 0) {
                if (dt < err) {
                    return temp;
                }
                temp = temp - dt;
                dt = dt / 2;
            }
        }
        return temp;
    }

    //*******************************************************************************
    // v_ph
    //*******************************************************************************
    public double v_ph(double pressure, double enthalpy) // specific volume for two regions
    {
        // In the two-phase band t_ph returns Ts, so v_tp runs at temp equal to tsh and starts from
        // the Peng-Robinson vapor root. The "ph" branch of property_SI therefore rebuilds a mixed
        // volume from the quality.
        double temp = t_ph(pressure, enthalpy);
        double v0 = v_tp(temp, pressure);
        return (v0);
    }

    //*******************************************************************************
    // t_pu
    //*******************************************************************************
    public double t_pu(double pressure, double U) // calculates one phase temperature from
    // pressure and internal energy
    {
        // Runs the same marching search as t_ph with u. Below Pc the saturated internal energies
        // at Ts split the range, a value between them returns Ts, and each test re-solves v_tp
        // before calling u.
        final int iter = 50;
        double tl = .1;       // temperature bounds of the search
        double tg = 3000;
        double err = 1.e-9;
        double temp;
        double y0;

        if (pressure < Pc) {
            double temps = Ts(pressure);
            double vsl = vsl_t(temps);
            double vsg = vsg_t(temps);
            double ul = u(temps, vsl);
            double ug = u(temps, vsg);
            if (U < ul) {
                tl = .1;
                tg = temps;
            } else if (U > ug) {
                tl = temps;
                tg = 3000.;
            } else if (U >= ul & U <= ug) {
                return temps;
            }
        }

        double dt = Math.abs((tg - tl) / iter);
        temp = tl;
        y0 = (U - u(temp, v_tp(temp, pressure)));

        for (int i = 0; i < iter; i++) {
            temp = temp + dt;
            if (temp > tg) {
                break;
            }

            if ((U - u(temp, v_tp(temp, pressure))) * y0 < 0) {
                if (dt < err) {
                    return temp;
                }
                temp = temp - dt;
                dt = dt / 2;
            }
        }
        return temp;
    }

    //*******************************************************************************
    // v_pu
    //*******************************************************************************
    public double v_pu(double pressure, double U) // specific volume for two regions
    {
        // Temperature first, then the one-phase volume at that temperature, as in v_ph.
        double temp = t_pu(pressure, U);
        double v0 = v_tp(temp, pressure);
        return (v0);
    }

    //*******************************************************************************
    // t_ps
    //*******************************************************************************
    public double t_ps(double pressure, double s0) // compute one-phase temp from pres and entropy
    {
        // Runs the same marching search as t_ph, comparing s0 with s(temp, v_tp(temp, pressure)).
        // Entropies between the saturated values at Ts return Ts.
        final int iter = 50;
        double tl = .1;       // temperature bounds of the search
        double tg = 3000;
        double err = 1.e-9;
        double temp;
        double y0;

        if (pressure < Pc) {
            double temps = Ts(pressure);

            double vsl = vsl_t(temps);
            double vsg = vsg_t(temps);
            double sl = s(temps, vsl);
            double sg = s(temps, vsg);
            if (s0 < sl) {
                tl = .1;
                tg = temps;
            } else if (s0 > sg) {
                tl = temps;
                tg = 3000.;
            } else if (s0 >= sl & s0 <= sg) {
                return temps;
            }
        }

        double dt = Math.abs((tg - tl) / iter);
        temp = tl;

        y0 = (s0 - s(temp, v_tp(temp, pressure)));

        for (int i = 0; i < iter; i++) {
            temp = temp + dt;
            if (temp > tg) {
                break;
            }

            if ((s0 - s(temp, v_tp(temp, pressure))) * y0 < 0) {
                if (dt < err) {
                    return temp;
                }
                temp = temp - dt;
                dt = dt / 2;
            }
        }
        return temp;
    }

    //*******************************************************************************
    // v_ps
    //*******************************************************************************
    public double v_ps(double pressure, double s0) // compute one-phase specific vol from pres and entropy
    {
        double temp;
        double v0;
        temp = t_ps(pressure, s0);
        v0 = v_tp(temp, pressure);
        return (v0);
    }

    // ***********************************************************************************
    //	              Specific volume for two-phase region (temp)
    // ***********************************************************************************
    public double v_tx(double temp, double quality) // v = (1-x) vl(T) + x vg(T)
    {
        // Lever rule on volume between the two saturation volumes at temp; for example, quality
        // 0.25 gives 0.75*vsl + 0.25*vsg. quality is not limited to 0..1, so values outside that
        // range extrapolate linearly.
        double vv = vsl_t(temp) * (1 - quality) + vsg_t(temp) * quality;
        return vv;
    }

    // ***********************************************************************************
    //	  Determination of Phase, by 'temp & v' or by quality
    // ***********************************************************************************

    public String phase(double temp, double v) // compute phase from temperature and specific volume
    {
        // A saturation pressure above Pc marks the state supercritical before any volume is
        // solved. Otherwise v is compared with vsl and vsg. The two equality tests need an exact
        // floating-point match, so a volume differing in the last digit falls into the
        // neighbouring class.
        double r1 = Ps(temp);
        if (r1 > Pc) {
            return "Supercritical fluid";
        }
        double vsl = vsl_t(temp);
        double vsg = vsg_t(temp);
        if (v < vsl) {
            return "liquid";
        } else if (v == vsl) {
            return "saturated liquid";
        } else if (v == vsg) {
            return "saturated vapor";
        } else if ((v > vsl) && (v < vsg)) {
            return "saturated liquid-vapor mixture";
        } else { return "superheated vapor"; }
    }

    /**
     * Reads the quality codes produced by x_tv, x_pv and property_SI: 3 means supercritical, below
     * 0 compressed liquid and above 1 superheated vapor, while exactly 0 or 1 means saturated
     * liquid or vapor. toString passes it element 6 of the property array.
     */
    public String phase(double quality) {
        if (quality == 3) {
            return "Supercritical fluid";
        }
        if (quality < 0) {
            return "liquid";
        } else if (quality == 0) {
            return "saturated liquid";
        } else if (quality == 1) {
            return "saturated vapor";
        } else if ((quality > 0) && (quality < 1)) {
            return "saturated liquid-vapor mixture";
        } else {
            return "superheated vapor";
        }
    }

    /**
     * hl, hv, ul and uv evaluate h or u at the saturated-liquid or saturated-vapor volume for
     * temp, so each call runs a full vsl_t or vsg_t solve.
     */
    public double hl(double temp) {
        double vl = vsl_t(temp);
        return h(temp, vl);
    }

    public double hv(double temp) {
        double vv = vsg_t(temp);
        return h(temp, vv);
    }

    public double ul(double temp) {
        double vl = vsl_t(temp);
        return u(temp, vl);
    }

    public double uv(double temp) {
        double vv = vsg_t(temp);
        return u(temp, vv);
    }

    /**
     * Forward difference of hl with a 1e-6 deg C step. vsl_t is re-solved at both temperatures, so
     * the derivative follows the saturation line rather than holding pressure or volume fixed.
     * Cpv, Cvl and Cvv use the same step on hv, ul and uv.
     */
    public double Cpl(double temp) {
        double dt = 0.000001;
        return ((hl(temp + dt) - hl(temp)) / dt);
    }

	public double Cpv(double temp) {
        double dt = 0.000001;
        return ((hv(temp + dt) - hv(temp)) / dt);
    }

    /**
     * Weights the two saturation derivatives by quality, so quality 0 returns Cpl and quality 1
     * returns Cpv. Cv_Tx does the same with Cvl and Cvv.
     */
    public double Cp_Tx(double temp, double quality) {
        return (1 - quality) * Cpl(temp) + quality * Cpv(temp);
    }

    public double Cvl(double temp) {
        double dt = 0.000001;
        return ((ul(temp + dt) - ul(temp)) / dt);
    }

	public double Cvv(double temp) {
        double dt = 0.000001;
        return ((uv(temp + dt) - uv(temp)) / dt);
    }

    public double Cv_Tx(double temp, double quality) {
        return (1 - quality) * Cvl(temp) + quality * Cvv(temp);
    }

    /**
     * Converts deg F to deg C with (temp - 32)/1.8 and ft^3/lbm to m^3/kg by dividing by
     * 16.01877892, then reuses the SI phase test. Example: 212 deg F becomes 100 deg C.
     */
    public String phase_EN(double temp, double v) // compute phase from temperature and specific volume
    {
        String xx = phase((temp - 32.) / 1.8, v / 16.01877892);
        return (xx);
    }

    /**
     * Solves P(temp, v) = pressure for temp with the same curvature-corrected steps as Ts: h =
     * 1e-3 deg C, at most 100 passes and a residual below 1e-8 bar. The start is
     * pressure*v/461.40399556048834 above Pc, and Ts(pressure) scaled by v/vsg_t(Ts) below Pc. At
     * pressure exactly Pc neither branch applies and the start stays 200 deg C.
     */
    public double t_pv(double pressure, double v) {
        double tsh, vg;
        tsh = Ts(pressure);
        vg = vsg_t(tsh);
        double temp = 200.0;
        int iv = 100;
        double eps = 1.0e-08;
        double h = 1.0e-03;
        double h1 = h * 2;
        double A, B;
        if (pressure > Pc) {
            temp = pressure * v / 461.40399556048834;
        } else if (pressure < Pc) {
            temp = tsh * v / vg;
        }
        double z = 0, y;
        for (int i = 0; i < iv; i++) {
            y = P(temp, v) - pressure;
            A = P(temp - h, v) - pressure;
            B = P(temp - h1, v) - pressure;
            z = ((y - A) / h);
            temp = temp - (y / z + .5 * y * y / (z * z * z) *
                (-6 / h / h * (y - A) + 2 / h * (2 * z + (y - B) / h1)));
            if (Math.abs(y) < eps) {
                break;
            }
        }
        return temp;
    }

    /**
     * Returns (v - vsl)/(vsg - vsl) in every subcritical case, so compressed liquid gives a
     * negative value and superheated vapor a value above 1; the equality branches return 0 and 1
     * directly. A saturation pressure above Pc returns the marker 3, which phase(double) reads as
     * supercritical. Example: v halfway between vsl and vsg gives 0.5.
     */
    public double x_tv(double temp, double v) // quality from temperature and specific volume
    {
        double r1 = Ps(temp);
        if (r1 > Pc) {
            return 3.000;
        }
        double vsl = vsl_t(temp);
        double vsg = vsg_t(temp);
        if (v < vsl) {
            return (v - vsl) / (vsg - vsl);
        } else if (v == vsl) {
            return 0.0;
        } else if (v == vsg) {
            return 1.0;
        } else if ((v > vsl) && (v < vsg)) {
            return ((v - vsl) / (vsg - vsl));
        } else {
            return (v - vsl) / (vsg - vsl);
        }
    }

    /**
     * Computes the same quality as x_tv, but takes the saturation volumes at Ts(pressure).
     * Pressures above Pc return 3, and Ts runs before that test.
     */
    public double x_pv(double pressure, double v) {
        double tsh = Ts(pressure);
        if (pressure > Pc) {
            return 3.000;
        }
        double vsl = vsl_t(tsh);
        double vsg = vsg_t(tsh);
        if (v < vsl) {
            return ((v - vsl) / (vsg - vsl));
        } else if (v == vsl) {
            return 0.0;
        } else if (v == vsg) {
            return 1.0;
        } else if ((v > vsl) && (v < vsg)) {
            return ((v - vsl) / (vsg - vsl));
        } else {
            return ((v - vsl) / (vsg - vsl));
        }
    }

    /**
     * The first character of ij names the unit of first (t, p or v), and the second character
     * names that of second (t, p, v, h, u or s). Each value is converted to SI: deg F by (x -
     * 32)/1.8, lbf/in^2 by dividing by 14.504, ft^3/lbm by 16.01877892, BTU/lbm by 0.42992 and
     * entropy by 0.2388444444. Any other character, such as x for quality, passes the value
     * through unchanged.
     */
    public double[] property_EN(String ij, double first, double second) // solve 2nd variable
    {
        if (ij.charAt(0) == 't') {
            first = (first - 32) / 1.8;
        } else if (ij.charAt(0) == 'p') {
            first = first / 14.504;
        } else if (ij.charAt(0) == 'v') {
            first = first / 16.01877892;
        }
        if (ij.charAt(1) == 't') {
            second = (second - 32) / 1.8;
        } else if (ij.charAt(1) == 'p') {
            second = second / 14.504;
        } else if (ij.charAt(1) == 'v') {
            second = second / 16.01877892;
        } else if (ij.charAt(1) == 'h') {
            second = second / .42992;
        } else if (ij.charAt(1) == 'u') {
            second = second / .42992;
        } else if (ij.charAt(1) == 's') {
            second = second / 0.2388444444;
        }

        double[] property = property_SI(ij, first, second);
        // Converts elements 0 to 5 back with the same factors. Quality needs no conversion, and
        // density is recomputed as 1/v in lbm/ft^3.
        property[0] = property[0] * 14.504;
        property[1] = property[1] * 1.8 + 32;
        property[2] = property[2] * 16.01877892;
        property[3] = property[3] * .42992;
        property[4] = property[4] * .42992;
        property[5] = property[5] * 0.2388444444;
        property[7] = 1 / property[2];
        return property;
    }

    /**
     * ij names what first and second hold: t temperature (deg C), p pressure (bar), v volume
     * (m^3/kg), h, u, s, or x quality. Indices 0 to 7 hold P, T, v, h, u, s, quality and density.
     * "vt", "vp" and "pt" swap their arguments and recurse. Each route computes the one-phase
     * answer first, and when the quality falls in 0..1, saturated-state mixtures replace it. An ij
     * shorter than two characters throws from substring.
     */
    public double[] property_SI(String ij, double first, double second) // solve 2nd variable
    {

        double[] property = new double[8];
        String isx = ij.substring(0, 1);
        String isy = ij.substring(1, 2);

        // quality is element 6
        property[6] = x_tv(first, second);

        if (ij.equals("tv")) {
            property[6] = x_tv(first, second);
            // The single & evaluates both bounds. The supercritical marker 3, and any quality
            // below 0 or above 1, take the one-phase path through P, h, u and s at the given
            // volume.
            if (!(property[6] >= 0 & property[6] <= 1)) {
                property[0] = P(first, second);
                property[3] = h(first, second);
                property[4] = u(first, second);
                property[5] = s(first, second);
            } else {
                // For a saturated mixture, pressure is Ps(first), and h, u and s are lever-rule
                // averages of the saturated-liquid and saturated-vapor values.
                property[0] = Ps(first);
                double vsl = vsl_t(first);
                double vsg = vsg_t(first);
                property[3] = h(first, vsl) * (1 - property[6]) + h(first, vsg) * property[6];
                property[4] = u(first, vsl) * (1 - property[6]) + u(first, vsg) * property[6];
                property[5] = s(first, vsl) * (1 - property[6]) + s(first, vsg) * property[6];
            }
            property[1] = first;
            property[2] = second;
        } else if (ij.equals("pv")) {
            property[6] = x_pv(first, second);
            if (!(property[6] >= 0 & property[6] <= 1)) {
                // In one phase, t_pv gives the temperature, and then h, u and s follow from
                // (temperature, v).
                property[1] = t_pv(first, second);
                property[3] = h(property[1], second);
                property[4] = u(property[1], second);
                property[5] = s(property[1], second);
            } else {
                property[1] = Ts(first);
                double vsl = vsl_t(property[1]);
                double vsg = vsg_t(property[1]);
                property[3] = h(property[1], vsl) * (1 - property[6]) +
                    h(property[1], vsg) * property[6];
                property[4] = u(property[1], vsl) * (1 - property[6]) +
                    u(property[1], vsg) * property[6];
                property[5] = s(property[1], vsl) * (1 - property[6]) +
                    s(property[1], vsg) * property[6];
            }
            property[0] = first;
            property[2] = second;
        } else if (ij.equals("tp")) {
            property[0] = second;
            property[1] = first;
            // v_tp gives the volume directly, and x_tv sets the quality from it; no mixture values
            // are substituted.
            property[2] = v_tp(first, second);
            property[3] = h(property[1], property[2]);
            property[4] = u(property[1], property[2]);
            property[5] = s(property[1], property[2]);
            property[6] = x_tv(property[1], property[2]);
        } else if (ij.equals("th")) {
            // v_th solves the volume, and pressure comes from P at that volume. If the resulting
            // quality lies in 0..1, Ps(first), a mixed volume and mixed u and s replace those
            // values.
            double vTh = v_th(first, second);
            property[0] = P(first, vTh);
            property[1] = first;
            property[2] = vTh;
            property[3] = second;
            property[4] = u(first, vTh);
            property[5] = s(first, vTh);
            property[6] = x_tv(first, property[2]);
            if (property[6] >= 0 & property[6] <= 1) {
                property[0] = Ps(first);
                property[1] = first;
                double vsl = vsl_t(first);
                double vsg = vsg_t(first);
                property[2] = vsl * (1 - property[6]) + vsg * property[6];
                property[3] = second;
                property[4] = u(first, vsl) * (1 - property[6]) + u(first, vsg) * property[6];
                property[5] = s(first, vsl) * (1 - property[6]) + s(first, vsg) * property[6];
            }
        } else if (ij.equals("tu")) {
            double vTu = v_tu(first, second);
            property[0] = P(first, vTu);
            property[1] = first;
            property[2] = vTu;
            property[3] = h(first, vTu);
            property[4] = second;
            property[5] = s(first, vTu);
            property[6] = x_tv(first, property[2]);
            if (property[6] >= 0 & property[6] <= 1) {
                property[0] = Ps(first);
                property[1] = first;
                double vsl = vsl_t(first);
                double vsg = vsg_t(first);
                property[2] = vsl * (1 - property[6]) + vsg * property[6];
                property[3] = h(first, vsl) * (1 - property[6]) + h(first, vsg) * property[6];
                property[4] = second;
                property[5] = s(first, vsl) * (1 - property[6]) + s(first, vsg) * property[6];
            }
        } else if (ij.equals("ts")) {
            // Unlike th and tu, the two-phase branch here leaves elements 1 and 5 unchanged, since
            // they already hold the inputs.
            double vTs = v_ts(first, second);
            property[0] = P(first, vTs);
            property[1] = first;
            property[2] = vTs;
            property[3] = h(first, vTs);
            property[4] = u(first, vTs);
            property[5] = second;
            property[6] = x_tv(first, property[2]);
            if (property[6] >= 0 & property[6] <= 1) {
                property[0] = Ps(first);
                double vsl = vsl_t(first);
                double vsg = vsg_t(first);
                property[2] = vsl * (1 - property[6]) + vsg * property[6];
                property[3] = h(first, vsl) * (1 - property[6]) + h(first, vsg) * property[6];
                property[4] = u(first, vsl) * (1 - property[6]) + u(first, vsg) * property[6];
            }
        } else if (ij.equals("tx")) {
            // The quality is given, so no solver runs: pressure is Ps(first), and v, h, u and s
            // are lever-rule mixtures. Example: second = 0 returns the saturated-liquid state.
            property[6] = second;
            property[0] = Ps(first);
            property[1] = first;
            double vsl = vsl_t(first);
            double vsg = vsg_t(first);
            property[2] = vsl * (1 - property[6]) + vsg * property[6];
            property[3] = h(first, vsl) * (1 - property[6]) + h(first, vsg) * property[6];
            property[4] = u(first, vsl) * (1 - property[6]) + u(first, vsg) * property[6];
            property[5] = s(first, vsl) * (1 - property[6]) + s(first, vsg) * property[6];
        } else if (ij.equals("vt")) {
            property = property_SI("tv", second, first);
        } else if (ij.equals("vp")) {
            property = property_SI("pv", second, first);
        } else if (ij.equals("pt")) {
            property = property_SI("tp", second, first);
        } else if (ij.equals("ph")) {
            // The saturated states at Ts(first) are computed first. Below Pc the quality is (h -
            // hl)/(hg - hl), so halfway between hl and hg gives 0.5; at or above Pc the quality is
            // the marker 3. v_ph calls t_ph, and t_ph is also called for element 1.
            double tsh = Ts(first);
            double vsl = vsl_t(tsh);
            double vsg = vsg_t(tsh);
            double hl = h(tsh, vsl);
            double hg = h(tsh, vsg);
            double vph = v_ph(first, second);
            property[0] = first;
            property[1] = t_ph(first, second);
            property[2] = vph;
            property[3] = second;
            property[4] = u(property[1], vph);
            property[5] = s(property[1], vph);
            if (first < Pc) {
                property[6] = ((second - hl) / (hg - hl));
            } else { property[6] = 3.000; }
            if (property[6] >= 0 & property[6] <= 1) {
                property[0] = first;
                property[1] = tsh;
                property[2] = vsl * (1 - property[6]) + vsg * property[6];
                property[3] = second;
                property[4] =
                    u(tsh, vsl) * (1 - property[6]) + u(tsh, vsg) * property[6];
                property[5] =
                    s(tsh, vsl) * (1 - property[6]) + s(tsh, vsg) * property[6];
            }
        } else if (ij.equals("pu")) {
            // Same structure as ph with internal energy: the quality is (u - u1)/(u2 - u1) below
            // Pc and 3 otherwise. A quality in 0..1 swaps in the saturation temperature and mixed
            // v, h and s.
            double tsh = Ts(first);
            double vsl = vsl_t(tsh);
            double vsg = vsg_t(tsh);
            double u1 = u(tsh, vsl);
            double u2 = u(tsh, vsg);
            double vPu = v_pu(first, second);
            property[0] = first;
            property[1] = t_pu(first, second);
            property[2] = vPu;
            property[3] = h(property[1], property[2]);
            property[4] = second;
            property[5] = s(property[1], property[2]);
            if (first < Pc) {
                property[6] = ((second - u1) / (u2 - u1));
            } else {
                property[6] = 3.000;
            }
            if (property[6] >= 0 & property[6] <= 1) {
                property[0] = first;
                property[1] = tsh;
                property[2] = vsl * (1 - property[6]) + vsg * property[6];
                property[3] = h(tsh, vsl) * (1 - property[6]) +
                    h(tsh, vsg) * property[6];
                property[4] = second;
                property[5] = s(tsh, vsl) * (1 - property[6]) +
                    s(tsh, vsg) * property[6];
            }
        } else if (ij.equals("ps")) {
            // Same structure as ph with entropy: the quality is (s - sl)/(sg - sl) below Pc and 3
            // otherwise, and a two-phase result replaces T, v, h and u with saturated values and
            // mixtures.
            double pres = first;
            double tsh = Ts(pres);
            double vsl = vsl_t(tsh);
            double vsg = vsg_t(tsh);
            double sl = s(tsh, vsl);
            double sg = s(tsh, vsg);
            double vPs = v_ps(pres, second);
            property[0] = first;
            property[1] = t_ps(pres, second);
            property[2] = vPs;
            property[3] = h(property[1], property[2]);
            property[4] = u(property[1], property[2]);
            property[5] = second;
            if (first < Pc) {
                property[6] = ((second - sl) / (sg - sl));
            } else {
                property[6] = 3.000;
            }
            if (property[6] >= 0 & property[6] <= 1) {
                property[0] = first;
                property[1] = tsh;
                property[2] = vsl * (1 - property[6]) + vsg * property[6];
                property[3] = h(tsh, vsl) * (1 - property[6]) +
                    h(tsh, vsg) * property[6];
                property[4] = u(tsh, vsl) * (1 - property[6]) +
                    u(tsh, vsg) * property[6];
                property[5] = second;
            }
        } else if (ij.equals("px")) {
            // Given pressure and quality, the state sits at Ts(first) and every property is a
            // lever-rule mixture. quality is not checked against 0..1.
            property[6] = second;
            double tsh = Ts(first);
            property[0] = first;
            property[1] = tsh;
            double vsl = vsl_t(tsh);
            double vsg = vsg_t(tsh);
            property[2] = vsl * (1 - property[6]) + vsg * property[6];
            property[3] = h(tsh, vsl) * (1 - property[6]) + h(tsh, vsg) * property[6];
            property[4] = u(tsh, vsl) * (1 - property[6]) + u(tsh, vsg) * property[6];
            property[5] = s(tsh, vsl) * (1 - property[6]) + s(tsh, vsg) * property[6];
        }
        // Density is the reciprocal of element 2 times a fixed factor. Every route, including the
        // recursive swaps, ends here, and a zero volume makes density Infinity.
        property[7] = 1 / property[2] * 1.00006493;
        return property;
    }

    /**
     * unit is compared with units[0], so any value other than "SI" goes to property_EN.
     */
    public double[] property(String ij, double first, double second) {
        if (unit.equals(units[0])) {
            return property_SI(ij, first, second);
        } else {
            return property_EN(ij, first, second);
        }
    }

    /**
     * Joins columns 0 to 2 of each row (index, name and value) with newlines and leaves out unit
     * column 3.
     */
    public String toString1(String ij, double first, double second) {
        String str = "";
        String[][] value = toString(ij, first, second);
        for (int i = 0; i < value.length; i++) {
            str += "" + value[i][0] + value[i][1] + value[i][2] + "\n";
        }
        return str;
    }

    /**
     * Builds a 9 x 4 display table: column 0 holds the row index, column 1 the name, column 2 the
     * value from property, and column 3 the unit text chosen by unit. Rows 0 to 7 follow the
     * property array order, and row 8 holds the phase name from phase(value[6]).
     */
    public String[][] toString(String ij, double first, double second) {
        String[][] style = new String[9][4];
        style[0][1] = "P, pressure        ";
        style[1][1] = "T, temperature     ";
        style[2][1] = "v, specific volume ";
        style[3][1] = "h, enthalpy        ";
        style[4][1] = "u, internal energy ";
        style[5][1] = "s, entropy         ";
        style[6][1] = "x, quality         ";
        style[7][1] = "\u03c1 :density         ";
        style[8][1] = "phase              ";
        if (unit.equals("SI")) {
            style[0][3] = " bars          ";
            style[1][3] = " deg C         ";
            style[2][3] = " m\u00b3/kg        ";
            style[3][3] = " KJ/kg         ";
            style[4][3] = " KJ/kg         ";
            style[5][3] = " KJ/kg         ";
            style[6][3] = " kg vap/kg mix ";
            style[7][3] = " kg/m\u00b3";
            style[8][3] = " ";
        } else {
            style[0][3] = " lbf/in^2       ";
            style[1][3] = " deg F          ";
            style[2][3] = " ft^3/lbm       ";
            style[3][3] = " BTU/lbm        ";
            style[4][3] = " BTU/lbm        ";
            style[5][3] = " BTU/lbm        ";
            style[6][3] = " lbm vap/lbm mix";
            style[7][3] = " lbm/ft^3        ";
            style[8][3] = " ";
        }

        double[] value = property(ij, first, second);

        for (int i = 0; i < 8; i++) {
            style[i][2] = "" + value[i];
        }
        style[8][2] = phase(value[6]);

        for (int i = 0; i < 9; i++) {
            style[i][0] = "" + i;
        }
        return style;
    }

    /**
     * Puts the table from toString(ij, first, second) into a new JTable, with title as the header
     * row, inside a JFrame titled "Steam thermodynamic properties". The frame is packed and shown
     * immediately, so each call opens another window.
     */
    public void print(String ij, double first, double second) {
        String[] title = {"ref no", "name", "property", "unit"};
        String tt = "Steam thermodynamic properties";
        String[][] data = toString(ij, first, second);
        genelModel mod = new genelModel(data, title);
        JTable table = new JTable(mod);
        JFrame frame = new JFrame(tt);
        frame.addWindowListener(new BasicWindowMonitor());
        frame.getContentPane().add(new JScrollPane(table));
        frame.pack();
        frame.setVisible(true);
    }

    /**
     * Lists only the eight labels and the unit text for the current unit setting, with no values
     * computed. Entry 7 has a blank label where toString(String, double, double) uses the density
     * symbol.
     */
    @Override
    public String toString() {
        String[] style = new String[8];
        String[] data = new String[8];
        String data1 = "";
        style[0] = "P :";
        style[1] = "T :";
        style[2] = "v :";
        style[3] = "h :";
        style[4] = "u :";
        style[5] = "s :";
        style[6] = "x :";
        style[7] = "  :";
        if (unit.equals("SI")) {
            data[0] = " bars          ";
            data[1] = " deg C         ";
            data[2] = " m^3/kg        ";
            data[3] = " KJ/kg         ";
            data[4] = " KJ/kg         ";
            data[5] = " KJ/kg K       ";
            data[6] = " kg vap/kg mix ";
            data[7] = " kg/m^3        ";
        } else {
            data[0] = " lbf/in^2       ";
            data[1] = " deg F          ";
            data[2] = " ft^3/lbm       ";
            data[3] = " BTU/lbm        ";
            data[4] = " BTU/lbm        ";
            data[5] = " BTU/lbm        ";
            data[6] = " lbm vap/lbm mix";
            data[7] = " lbm/ft^3       ";
        }

        for (int i = 0; i < 8; i++) {
            data1 = data1 + style[i] + data[i] + "\n";
        }
        return (data1);
    }


// ***********************************************************************************
//                    Calculation of v by Peng Robinson equation of state
// ***********************************************************************************

    public double v_tpPR(String phase, double
        temp, double pressure) {
        // Peng-Robinson estimate of specific volume in m^3/kg. aa and beta are the dimensionless A
        // = a*P/(R*T)^2 and B = b*P/(R*T), with R = 8314.5 J/(kmol K), pressure converted from bar
        // to Pa by 1e5, and the critical pressure written as 2.2088e7 Pa. With h = -1 the cubic
        // coefficients reduce to c1 = -(1 - B), c2 = A - 3B^2 - 2B and c3 = -(A*B - B^2 - B^3).
        double v, temped;
        double beta, bb, c1, c2, c3, K, aa, h, Tr, w;
        double R = 8314.5;
        temped = temp + 273.15;
        w = 0.334;
        h = -1.;
        // K is the Peng-Robinson kappa for the acentric factor w = 0.334. The alpha factor (1 +
        // K*(1 - sqrt(Tr)))^2 equals 1 at Tr = 1, that is, at Tc.
        K = 0.37464 + 1.54226 * w - 0.26992 * w * w;
        Tr = temped / Tc;
        bb = 0.0778 * R * Tc / 2.2088e7;
        aa = 0.45724 * R * R * Tc * Tc / 2.2088e7 * Math.pow(1 + K * (1 - Math.pow(Tr, 0.5)), 2.0) *
            (pressure * 1.e5) / (R * R * temped * temped);
        beta = bb * (pressure * 1.e5) / (R * temped);
        c1 = -(1 + beta - 2 * beta);
        c2 = aa + h * beta * beta - 2 * beta - 2 * beta * beta;
        c3 = -aa * beta - h * beta * beta - h * beta * beta * beta;
        double poly[] = new double[4];
        double zNew = 0;
        double z13[][];
        poly[0] = 1.;
        poly[1] = c1;
        poly[2] = c2;
        poly[3] = c3;
        z13 = Matrix.poly_roots(poly);
        double zSmall = 1.e+99;
        double zLarge = -zSmall;
        // Keeps only roots whose row-0 value lies in [0, 1] and whose row-1 value is in [0,
        // 1e-10). The smallest and largest of these serve as the liquid-like and vapor-like
        // compressibility. If no root passes, zSmall stays 1e99 and zLarge stays -1e99, and that
        // value is carried into v.
        for (int i = 0; i < 3; i++) {
            if (z13[0][i] >= 0 && z13[0][i] <= 1 && z13[1][i] >= 0 && z13[1][i] < 1e-10) {
                if (z13[0][i] < zSmall) zSmall = z13[0][i];
                if (z13[0][i] > zLarge) zLarge = z13[0][i];
            }
        }
        // Any phase string other than "l" selects the largest root; v1_tp and v_tp pass "v".
        if (phase.equals("l")) {
            zNew = zSmall;
        } else {
            zNew = zLarge;
        }
        // v = Z*R*T/(M*P) with M = 18.015 kg/kmol and P in Pa. Example: Z = 1 at 100 deg C and 1
        // bar gives 8314.5/18.015*373.15/1e5, about 1.722 m^3/kg.
        v = zNew * R / 18.015 * temped / (pressure * 1.e5);
        return v;
    }

}
