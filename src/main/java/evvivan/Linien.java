package evvivan;

import java.util.ArrayList;

import processing.core.PApplet;

/**
 * eine Klasse zur Verwaltung von Linien im 2-dimensionalen
 * in Koerper-, Inertial- und Bildschirmkoordinaten
 */
public class Linien {
	/**
	 * Only draw uses this; it must be non-null before draw is called.
	 */
	private PApplet pap;
	/**
	 * Koordinaten der Linie
	 * {x1, y1, x2, y2}
	 * im Koerperkoordinatensystem
	 */
	public ArrayList<double[]> linienKoerper;
	/**
	 * Koordinaten der Linie
	 * {x1, y1, x2, y2}
	 * im Intertialsystem
	 */
	public ArrayList<double[]> linienInert;
	/**
	 * Koordinaten der Linie
	 * {x1, y1, x2, y2}
	 * fuer die Darstellung auf dem Bildschirm
	 */
	public ArrayList<int[]> linienPixel;
	
	/**
	 * The three lists are kept index-parallel: entry i in each one describes the same line.
	 */
	public Linien(PApplet pap) {
		linienKoerper = new ArrayList<double[]>();
		linienInert = new ArrayList<double[]>();
		linienPixel = new ArrayList<int[]>();
		this.pap = pap;
	}

	/**
	 * fuegt eine Linie anhand der Koordinaten
	 * in allen drei Koordinatensystemen hinzu
	 * @param x1 x-Koordinate des Punktes 1
	 * @param y1 y-Koordinate des Punktes 1
	 * @param x2 x-Koordinate des Punktes 2
	 * @param y2 y-Koordinate des Punktes 2
	 */
	public void add(double x1, double y1, double x2, double y2) {
		linienKoerper.add(new double[] {x1, y1, x2, y2});
		linienInert.add(new double[] {x1, y1, x2, y2});
		// Casting truncates toward zero, so these pixel values are placeholders only until
		// transformToPixel runs.
		linienPixel.add(new int[] {(int)x1, (int)y1, (int)x2, (int)y2});
	}

	/**
	 * transformiert Koerperkoordinaten
	 * in Inertialkoordinaten anhand von Koerpertranslation und -rotation
	 * @param x x-Koordinate des Koerperschwerpunktes
	 * @param y y-Koordinate des Koerperschwerpunktes
	 * @param phi Rotationswinkel des Koerpers im Inertialsystem (Mathematisch Positiver Drehsinn!)
	 */
	public void transformToInert(double x, double y, double phi) {
		
		double [] u;
		double [] v;
		
		// Inertial arrays are overwritten in place, so references held elsewhere see the new
		// values. Both lists must have the same length.
		for(int i=0; i < linienKoerper.size(); i++) {				
			u = linienKoerper.get(i);
			v = linienInert.get(i);

			// Rotation first, then translation; reversing the order would rotate the offset (x, y)
			// as well.
			v[0] = Math.cos(phi) * u[0] - Math.sin(phi) * u[1];
			v[1] = Math.sin(phi) * u[0] + Math.cos(phi) * u[1];
			
			v[0] += x;
			v[1] += y;
			
			v[2] = Math.cos(phi) * u[2] - Math.sin(phi) * u[3];
			v[3] = Math.sin(phi) * u[2] + Math.cos(phi) * u[3];
			
			v[2] += x;
			v[3] += y;

		}
        
	}
	
	
	/**
	 * transformiert im Inertialsystem liegende Koordinaten
	 * in Bildschirmkoordinaten.
	 * @param skalierung Skalierungsfaktor: Masseinheit (Faktor)
	 * @param BREITE Breite des Bildschirms
	 * @param HOEHE Hoehe des Bildschirms
	 */
	public void transformToPixel(double skalierung, int XOFF, int YOFF, int BREITE, int HOEHE) {
		
		double [] u;
		int [] v;

		
		// The y axis is mirrored with HOEHE, because screen y grows downward. Example: u[1]=1,
		// skalierung=100, YOFF=50, HOEHE=600 gives 450. The scaled value is truncated to int
		// before the offsets are added. BREITE is not used.
		for(int i=0; i < linienInert.size(); i++) {		
			u = linienInert.get(i);
			v = linienPixel.get(i);

			v[0] = (int) (u[0] * skalierung) + XOFF;
			v[1] = HOEHE - ((int) (u[1] * skalierung) + YOFF);
			v[2] = (int) (u[2] * skalierung) + XOFF;
			v[3] = HOEHE - ((int) (u[3] * skalierung) + YOFF);
		}
	}

	/**
	 * Ausgabe der Koordinaten in alle drei Koordinatensystemen
	 * auf der Konsole zur Pruefung der korrekten Funktion
	 * der Transformation
	 */
	public void show () {

		double [] v;
		int [] w;
		
		// Koerper
		System.out.println("Körperkoordinaten");
		System.out.println("x1 y1 x2 y2");
		for(int i=0; i < linienKoerper.size(); i++) {				
			v = linienKoerper.get(i);
			System.out.print(i+".: ");
			for(int k=0; k<v.length; k++) {System.out.print(v[k] + " ");}			
			System.out.println();
		}
		
		// Inertial
		System.out.println("Inertialkoordinaten");
		System.out.println("x1 y1 x2 y2");
		// The loop length is taken from linienKoerper, which relies on all three lists having
		// equal size.
		for(int i=0; i < linienKoerper.size(); i++) {				
			v = linienInert.get(i);
			System.out.print(i+".: ");
			for(int k=0; k<v.length; k++) {System.out.print(v[k] + " ");}			
			System.out.println();
		}
		
		// Pixel
		System.out.println("Bildschirmkoordinaten");
		System.out.println("x1 y1 x2 y2");
		for(int i=0; i < linienKoerper.size(); i++) {				
			w = linienPixel.get(i);
			System.out.print(i+".: ");
			for(int k=0; k<w.length; k++) {System.out.print(w[k] + " ");}			
			System.out.println();
		}
	}
	
	/**
	 * Darstellung der Linien auf dem Bildschirm.
	 * @param ROT Unter-Parameter für die Farbe
	 * @param GRUEN Unter-Parameter für die Farbe
	 * @param BLAU Unter-Parameter für die Farbe
	 */
	public void draw(int ROT, int GRUEN, int BLAU) {			
		// Draws the current pixel coordinates; transformToPixel must run first or the truncated
		// body coordinates are drawn.
		pap.noFill();
		pap.stroke(ROT, GRUEN, BLAU);
		int [] w;
		for(int i=0; i < linienPixel.size(); i++) {				
			w = linienPixel.get(i);
			pap.line(w[0], w[1], w[2], w[3]);
		}			
	}
	
}
