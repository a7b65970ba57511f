package modell;

/**
 * Interface fuer die Modelle
 */
public interface iModell {

    /**
     * Erhalte die Anzahl der Gleichungen.
     */
    public int holeAnzahlGleichungen();
    
    /**
     * Berechnung der rechten Seite der Gleichungen.
     */
    public double [] berechneRechteSeite(double [] y, double t);

    /**
     * Setze die Parameter.
     */
    public void setzeParameter(double[] parameter);
}
