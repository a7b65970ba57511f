package simulator;

import integrator.iIntegrator;

import modell.iModell;

public class Simulator {

    public double [][]y;
    public double []y_alt, y_neu;
    public double []t;
    public int schritte;
    
    public iModell modell;
    public iIntegrator integrator;

    /**
     * Kostructor zum Setzen des Modells und des Integrators.
     * @param modell Modell
     * @param integrator Integrator
     */
    public Simulator(iModell modell, iIntegrator integrator) {
        this.modell = modell;
        this.integrator = integrator;
    }
    
    /**
     * Methode zur Simulation.
     * @param parameter Modellparameter
     * @param y0 Anfangswerte
     * @param tmin Startzeit
     * @param tmax Endzeit
     * @param dt Zeitschritt
     */
    public void simulieren(double[] parameter, double[] y0, double tmin, double tmax, double dt) {
        
        // Parameter setzen und Schritte berechnen:
        modell.setzeParameter(parameter);
        
        // Points from tmin up to tmax inclusive; a partial final step is dropped, e.g. tmin 0,
        // tmax 1, dt 0.3 gives 4 stored points, the last at 0.9. The small margin keeps a
        // quotient such as 0.3/0.1=2.9999999999999996 from losing a step. A dt of zero or a
        // non-finite quotient yields a meaningless count.
        schritte = (int) ((tmax - tmin) / dt + 1e-9) + 1;
        
        // Werte speichern
        if( (y == null) || (y.length!=y0.length) || (y[0].length!=schritte) )
        { // ungueltige Groesse, neue initialisieren 
            // Buffers are reused across runs and reallocated only when dimensions change, so
            // earlier results are overwritten in place.
            y	= new double [y0.length][schritte];
        }
        
        // t-Feld speichern
        if( (t == null) || (t.length!=schritte) )
        { 	// ungueltige Groesse, neue initialisieren 
            t	= new double [schritte];
        }
        
        // y_alt speichern
        if( (y_alt == null) || (y_alt.length!=y0.length) )
        { 	// ungueltige Groesse, neue initialisieren 
            y_alt = new double [y0.length];
        }
        
        // y_neu speichern
        if( (y_neu == null) || (y_neu.length!=y0.length) )
        { 	// ungueltige Groesse, neue initialisieren 
            y_neu = new double [y0.length];
        }
        
        // 1. Zeitschritt setzen
        
        // Anfangswert == y_alt:
        for(int i=0;i<y0.length;i++){
            y_alt[i] = y0[i];
            y[i][0]= y0[i];
        }
        
        t[0]= tmin;
        
        // Integration ueber Gleichungssystem:
        for(int i=1;i<schritte; i++ )
        {
            t[i]=t[i-1]+dt;
            // The integrator receives the time of y_alt, the start of the step.
            y_neu = integrator.zeitschritt(y_alt, t[i-1], dt);
            
            for(int k=0;k<y_neu.length;k++){
                y[k][i]=y_neu[k];
                // Values are copied rather than aliasing, because y_neu may be a buffer the
                // integrator reuses.
                y_alt[k]=y_neu[k];
            }
        }
    }
}
