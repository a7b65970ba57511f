/*
 * Runs gartavo.Test.main with System.out captured in a buffer and checks the printed lines; the
 * finally block restores the old stream even if main throws.
 */
package gartavo;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class TestProgrammTest{

	@Test
	public void mainZeigtGleicheMusterUndNeunLaeufe(){
		PrintStream alt=System.out;
		ByteArrayOutputStream puffer=new ByteArrayOutputStream();
		System.setOut(new PrintStream(puffer));
		try{
			gartavo.Test.main(new String[0]);
		}
		finally{
			System.setOut(alt);
		}
		String[] zeilen=puffer.toString().split("\\R");
		// The first two lines must show the same 8-bit pattern.
		assertTrue(zeilen[0].matches("[01]{8}"));
		assertEquals(zeilen[0], zeilen[1]);
		int laeufe=0;
		double fehleralt=Double.MAX_VALUE;
		for(String zeile : zeilen){
			if(zeile.startsWith("BESTES ERGEBNIS BEI DURCHLAUF Nr."))
				laeufe++;
			if(zeile.startsWith("AKTUELLER FEHLER:")){
				// 17 is the length of the prefix "AKTUELLER FEHLER:"; each error must be
				// non-negative and no larger than the one before.
				double fehler=Double.parseDouble(zeile.substring(17));
				assertTrue(fehler>=0.0 && fehler<=fehleralt);
				fehleralt=fehler;
			}
		}
		assertEquals(9, laeufe);
	}
}
