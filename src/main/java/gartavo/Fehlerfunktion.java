package gartavo;

/*
Diese Schnittstelle muss implementiert werden, um
im konkreten Problem, hier zu optimieren.
Es wird dann einfach die poymorphe Variable mit einem Obkekt vom entsprechenden Typ
initialisiert.
Die Methode berechne und berechneUndZeige sind hierbei die individuellen Unterprogramme.
*/
public interface Fehlerfunktion{
	/**
	 * berechne must return a non-negative error, with smaller meaning better; Generation keeps the
	 * genes with the lowest values.
	 */
	public double berechne(Gen gen);
	public double berechneUndZeige(Gen gen);
}
