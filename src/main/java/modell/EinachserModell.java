/*
 * Computes the time derivatives of a five-state model: two angles, their rates and a motor
 * current. A PD law on phi2 and om2 gives a motor voltage clamped to ±80. Each call builds a 4x4
 * linear system for the force components, solves it with Cramer.loese4 into FZ, and turns the
 * forces into derivatives. f_neu and FZ are reused on every call, so the returned array is
 * overwritten by the next call.
 */
package modell;

import evvivan.Cramer;

import konstanten.Konst;

/**
 * Modell des Einachspendels
 */
public class EinachserModell implements iModell {

    private double m_R = 8.0;
    private double m_L = 0.003;

    private double m_k = 0.015;
    private double m_D = 0.01;
    
    private double m1 	= Konst.m1;
    private double r 	= Konst.r;
    /**
     * The rotor inertia used here is Konst.J1 plus 0.00045, not Konst.J1 alone.
     */
    private double J1 	= Konst.J1+0.00045;
    private double m2 	= Konst.m2;
    private double d 	= Konst.d;
    private double b 	= Konst.b;
    private double h 	= Konst.h;
    private double J2 	= Konst.J2;
    private double g = 9.81;

    private double [] f_neu;
        
    private int anzahl_gleichungen;

    double [] FZ;
    
    // Proportionalanteil des Reglers
    private double P_ANTEIL = 500;
    
    // Differentialanteil des Reglers
    private double D_ANTEIL = 10;
    
    // Sinus-Funktion
    private double sin(double winkel) {
        return Math.sin(winkel);
    }
    
    // Cosinus-Funktion
    private double cos(double winkel) {
        return Math.cos(winkel);
    }
    
    /** 
     * Konstruktor zum Setzen der Parameter P_ANTEIL und D_ANTEIL.
     */
    public EinachserModell(double P_ANTEIL, double D_ANTEIL) {
        this.P_ANTEIL = P_ANTEIL;
        this.D_ANTEIL = D_ANTEIL;
        
        // The five states are phi1, om1, phi2, om2 and the current; FZ holds four force
        // components.
        this.anzahl_gleichungen = 5;
        this.f_neu = new double[anzahl_gleichungen];
        this.FZ = new double[anzahl_gleichungen-1];
    }
    
    /** Standardkonstruktor. */
    public EinachserModell() {
        this.anzahl_gleichungen = 5;
        this.f_neu = new double[anzahl_gleichungen];
        this.FZ = new double[anzahl_gleichungen-1];
    }

    @Override
    public double[] berechneRechteSeite(double[] y, double t) {
    	// Zustandsvektor
    	double phi1 	= y[0];
    	double om1 	= y[1];
        double phi2 	= y[2];
        double om2 	= y[3];
    	double m_i = y[4];
        
        // Eingangsfunktion, begrenzt auf +-80
    	double m_U = P_ANTEIL*phi2 + D_ANTEIL*om2;
    	// The voltage is limited to ±80, e.g. P_ANTEIL 500 and phi2 0.2 with om2 0 give 100, which
    	// becomes 80.
    	if(m_U > 80) m_U = 80;
    	if(m_U < -80) m_U = -80;
    	
        // Moment um Achse 1
        double M = -m_D*(om1-om2) + m_k*m_i;

    	// KK and LL are d·sin(phi2) and d·cos(phi2); they fill rows three and four of the matrix
    	// and the right-hand side.
    	double KK = d*sin(phi2);
        double LL = d*cos(phi2);
        
        // Koeffizientenmatrix 
        double [][] AA = {{-m1*r*r/J1-1	,0 	,1 	,0},
                			{0 				,-1 ,0 	,1},
                			{-m2*r*r/J1 	,0 	,-m2*LL*LL/J2-1 ,-m2*KK*LL/J2},
                			{0 				,0 	,-m2*KK*LL/J2, -m2*KK*KK/J2-1}};
        // Absolutglied
        double [] bb = {m1*r*M/J1,
                			-m1*g,
                			m2*r*M/J1 - m2*LL*M/J2 - m2*KK*om2*om2,
                			-m2*KK*M/J2 + m2*LL*om2*om2 - m2*g};
        // Gleichungssystem loesen
        Cramer.loese4(FZ, AA, bb);
                
        // Loesungen
        double F1x 		= FZ[0];
        double F1y 		= FZ[1];
        double F2x 		= FZ[2];
        double F2y 		= FZ[3];
                
        // Ableitungen des Zustandsvektors
        f_neu[0] = om1;
        // The angular acceleration of axis 1 comes from the moment of F1x at radius r plus M.
        f_neu[1] = (r*F1x+M)/J1;
        f_neu[2] = om2;
        f_neu[3] = (d*sin(phi2)*F2y+d*cos(phi2)*F2x-M)/J2;
        // Stromaenderung im Antrieb (Spannungsgleichung des Motors)
        f_neu[4] = (-m_k/m_L)*(om1-om2)  + (-m_R/m_L)*m_i + m_U/m_L;
        
        // The shared array is returned, so callers must copy it before calling again; Simulator
        // copies each step.
        return f_neu;
    }

    @Override
    public void setzeParameter(double[] parameter) {
        // Only entries 0 and 1 are read, in the order P then D; further entries are ignored.
        this.P_ANTEIL = parameter[0];
        this.D_ANTEIL = parameter[1];     
    }

    @Override
    public int holeAnzahlGleichungen() {
        return anzahl_gleichungen;
    }

}
