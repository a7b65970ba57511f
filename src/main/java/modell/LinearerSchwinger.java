/*
 * Computes the derivatives of a mass-spring-damper with state [x, v]: dx/dt = v and dv/dt = -(C·x
 * + D·v)/m. m, C and D come from the constructor or from setzeParameter in that order, and each
 * call overwrites and returns the same array.
 */
package modell;

/**
 * Modell des linearen Schwingers
 */
public class LinearerSchwinger implements iModell {
    private double m;
    private double C;
    private double D;
    
    private double [] f_neu;
    private int anzahl_gleichungen;

    public LinearerSchwinger(double m, double C, double D) {
        this.m = m;
        this.C = C;
        this.D = D;
        this.anzahl_gleichungen = 2;
        this.f_neu = new double[anzahl_gleichungen];
    }
    
    /**
     * m, C and D stay zero here, so setzeParameter must run before berechneRechteSeite, or the
     * division by m yields NaN or infinity.
     */
    public LinearerSchwinger() {
        this.anzahl_gleichungen = 2;
        this.f_neu = new double[anzahl_gleichungen];
    }

    @Override
    public double[] berechneRechteSeite(double[] y, double t) {
        double x = y[0];
        double v = y[1];

        // Berechnung der neuen Zustaende
        f_neu[0] = v;
        f_neu[1] = -C/m*x + -D/m*v;
        
        return f_neu;
    }
    
    @Override
    public void setzeParameter(double[] parameter) {
        this.m = parameter[0];
        this.C = parameter[1];
        this.D = parameter[2];
    }

    @Override
    public int holeAnzahlGleichungen() {
        return anzahl_gleichungen;
    }
}
