package konstanten;

public class Konst {

    /*** Parameter Fensterbreite *************************/
    public static int BREITE = 600;
	
    /*** Parameter Fensterhoehe **************************/
    public static int HOEHE = 400;
	
    /*** x-Verschiebung fuer Zeichnung *******************/
    public static int XOFF  = BREITE/2;
	
    /*** y-Verschiebung fuer Zeichnung *******************/
    public static int YOFF  = HOEHE/2;
	
    /*** double-Wert fuer BREITE 			***************/
    public static double dBREITE		= BREITE;
	
    /*** double-Wert fuer HOEHE  			***************/
    public static double dHOEHE			= HOEHE;
	
    /**
     * Scale factor applied elsewhere when drawing; not used by the models shown.
     */
    public static double skalierung		= 1000;

    // Parameter f. 1-Achser
    public static double m1 = 94e-3; // kg
    /**
     * Radius and J1 couple the rotor torque into the equations as r*F1x and M/J1.
     */
    public static double r  = 3.5e-2; // m
    public static double J1 = 5.76e-05; // Rotor + Aluprofil + Lochscheiben
    
    /** Parameter f. 1-Achser ****************************/
    /*** Masse Reiter ***********************/
    public static double m2 = 364e-3; // kg

    /*** Pendel: Waagerechter Abstand zwischen Drehachse und Wirkungslinie von Schwerkraft --> 60mm ***************************/
    public static double d = 0.06; // m

    /*** Pendel: Breite Viereckaufsatz stehendes Pendel *************************/
    public static double b  = 57e-3; // m

    /*** Pendel: Hoehe Viereckaufsatz stehendes Pendel *************************/
    public static double h  = 140e-3; // m

    /*** Pendel: Traegheitsmoment Reiter **************************/
    public static double J2  = 0.000693;

}
