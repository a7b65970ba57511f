package integrator;

import modell.iModell;

/**
 * Schnittstelle für alle Integrationsverfahren
 */
public interface iIntegrator {
	
	/**
	 * Führt einen Zeitschritt durch
	 * @param y_alt Zustandsvektor zum Zeitpunkt t
	 * @param t aktuelle Zeit
	 * @param dt Zeitschritt
	 * @return Zustandsvektor zum Zeitpunkt t+dt
	 */
	public double [] zeitschritt(double [] y_alt, double t, double dt);
	
	/**
	 * Registriert das aktuelle Modell
	 * @param modell aktuelles Modell
	 */
	public void registriereModell(iModell modell);
}
