package integrator;

import modell.iModell;

/**
 * Explizites Euler Verfahren.
 * Das Verfahren folgt dem Algorithmus
 * y<sub>n+1</sub> = y<sub>n</sub> + h * f(x<sub>n</sub>, y<sub>n</sub>) 
 * Das Euler-Verfahren ist für jede vorgegebene Schrittweite h 
 * ein Verfahren erster Ordnung
 */
public class EulerIntegrator implements iIntegrator{

	/**
	 * Variable zur Speicherung des Modells
	 */
	iModell modell;
	
	/**
	 * Zwischenwert für den Zeitschritt
	 */
	private double [] y_neu;
	/**
	 * Holds the model's returned array; it is only referenced and never copied.
	 */
	private double [] f_neu;

	@Override
	public double[] zeitschritt(double[] y_alt, double t, double dt) {
		
		/* *****************************************************
		 *                Euler Algorithmus
		 * *****************************************************
		 */
		f_neu = modell.berechneRechteSeite(y_alt, t);
		
		for (int i = 0; i < modell.holeAnzahlGleichungen(); i++)
		{
			// Euler step, example: y=1, f=2, dt=0.1 gives 1.2.
			y_neu[i] = y_alt[i] + (f_neu[i] * dt );
			
		}
		// Returns the same internal array on every call; the next step overwrites it, so callers
		// must copy it if they keep it.
		return y_neu;
	}

	@Override
	public void registriereModell(iModell modell) {
		this.modell = modell;
		// The size is fixed at registration; registriereModell must be called before zeitschritt,
		// or modell is null.
		y_neu = new double[modell.holeAnzahlGleichungen()];
	}

}
