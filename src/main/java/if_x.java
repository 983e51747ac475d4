// a function of one variable; its numerical first derivative comes from f_x
@FunctionalInterface
public interface if_x {

    double func(double x);

    default double dfunc(double x) {
        if_x f = this;
        // Wraps this function to reuse f_x's 11-point numerical first derivative.
        return new f_x() {
            public double func(double x) {
                return f.func(x);
            }
        }.dfunc(x);
    }
}
