package gartavo;

import processing.core.PApplet;

/*
Beispielproblem fuer Test: gesucht ist der Wert zwischen MINWERT und MAXWERT,
der am naechsten am ZIEL liegt.
*/
public class MeineFehlerfunktion implements Fehlerfunktion{
	private PApplet pap;
	private Graycode graycode;
	private double MINWERT=-10.0;
	private double MAXWERT= 10.0;
	private double ZIEL   =  3.3;

	public MeineFehlerfunktion(PApplet pap){
		this.pap=pap;
		graycode=new Graycode(pap);
	}

	public double berechne(Gen gen){
		double wert=graycode.gray2double(gen.arr, MINWERT, MAXWERT);
		// Squared distance to ZIEL is never negative and is zero only at the target. For example,
		// wert 3.0 gives about 0.09.
		return((wert-ZIEL)*(wert-ZIEL));
	}

	public double berechneUndZeige(Gen gen){
		double wert=graycode.gray2double(gen.arr, MINWERT, MAXWERT);
		double FEHLER=(wert-ZIEL)*(wert-ZIEL);
		// Output is parsed by this label, so keep the "AKTUELLER FEHLER:" prefix unchanged.
		System.out.println("AKTUELLER FEHLER:"+FEHLER);
		System.out.println("WERT:"+wert);
		return(FEHLER);
	}
}
