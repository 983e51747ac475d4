// base class of the numerical function classes f_x, f_xj and fi_x
public class Mathd {
}
