package integrator;

import modell.iModell;

/**
 * RungeKutta Verfahren 4. Ordnung
 *
 */
public class RuKuIntegrator implements iIntegrator{

	/**
	 * Variable zur Speicherung des Modells
	 */
	iModell modell;
	
	/**
	 * Zwischenwert für den Zeitschritt
	 */
	private double [] y_neu;
	private double [] y_alt2;
	private double [] f_neu;
	private double [] k1;
	private double [] k2;
	private double [] k3;
	private double [] k4;
	
	
	/**
	 * Der Runge-Kutta-Algorithmus ist gegeben als:
	 * y<sub>i+1</sub> = y<sub>i</sub> + (dt/6) * (k1 + 2 * k2 + 2 * k3 + k4)
	 * mit
	 * k1 = f(x<sub>i</sub>, y<sub>i</sub>)
	 * k2 = f(x<sub>i</sub> + dt/2, y<sub>i</sub> + (dt/2) * k1)
	 * k3 = f(x<sub>i</sub> + dt/2, y<sub>i</sub> + dt/2 * k2)
	 * k4 = f(x<sub>i</sub> + dt, y<sub>i</sub> + dt * k3)
	 */
	@Override
	public double[] zeitschritt(double[] y_alt, double t, double dt) {

			/* *****************************************************
			 * 						runge kutta
			 * *****************************************************
			 */
			
			f_neu = modell.berechneRechteSeite(y_alt, t);
			
			// k1 is copied before the next evaluation, because berechneRechteSeite may return the
			// same array again, which would overwrite f_neu.
			for(int i = 0; i < modell.holeAnzahlGleichungen(); i++)
			{
				k1[i] = f_neu[i];
			}
			
			for(int i = 0; i < modell.holeAnzahlGleichungen(); i++)
			{			
				// y_alt2 is reused for all three trial states; y_alt itself is never modified.
				y_alt2[i] = y_alt[i] + 0.5 * dt * k1[i]; 
			}
			f_neu = modell.berechneRechteSeite(y_alt2 , t + 0.5 * dt);
			
			for (int i = 0 ; i < modell.holeAnzahlGleichungen() ; i++)
			{
				k2[i] = f_neu[i];
			}	
			
			for(int i = 0; i < modell.holeAnzahlGleichungen(); i++)
			{			
				y_alt2[i] = y_alt[i] + 0.5 * dt * k2[i]; 
			}
			f_neu = modell.berechneRechteSeite(y_alt2 , t + 0.5 * dt);
			
			for (int i = 0 ; i < modell.holeAnzahlGleichungen() ; i++)
			{
				k3[i] = f_neu[i];
			}
			for(int i = 0; i < modell.holeAnzahlGleichungen(); i++)
			{			
				y_alt2[i] = y_alt[i] + dt * k3[i]; 
			}
			f_neu = modell.berechneRechteSeite(y_alt2 , t + dt);

			for (int i = 0 ; i < modell.holeAnzahlGleichungen() ; i++)
			{
				k4[i] = f_neu[i];
			}
			
			for (int i = 0; i < modell.holeAnzahlGleichungen(); i++)
			{
				// Weighted mean with weights 1,2,2,1 over 6. Example: k = 1,2,2,1 and dt=0.6 gives
				// y + 1.0.
				y_neu[i] = y_alt[i] + (dt / 6) * (k1[i] + 2 * k2[i] + 2 * k3[i] + k4[i]);
			}
		
		// Same shared buffer as in Euler; callers must copy the result to keep it.
		return y_neu;
		}

	
	@Override
	public void registriereModell(iModell modell) {
		// Every buffer is sized to the model's number of equations; this must be called again
		// whenever the model changes.
		this.modell = modell;
		y_neu = new double[modell.holeAnzahlGleichungen()];
		y_alt2 = new double[modell.holeAnzahlGleichungen()];
		k1 = new double[modell.holeAnzahlGleichungen()];
		k2 = new double[modell.holeAnzahlGleichungen()];
		k3 = new double[modell.holeAnzahlGleichungen()];
		k4 = new double[modell.holeAnzahlGleichungen()];
	}
	
}
