/*
 * Tests the genetic search on the MeineFehlerfunktion example with a null PApplet: ranking and
 * elitism of beste, repeatability under a fixed seed, the shuffle in Zufall, single-bit mutation,
 * and that recombination does not pair beste[0] with itself.
 */
package gartavo;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class GenerationTest{

	private Generation generation(long seed){
		return(new Generation(null, 12, 3, 24, 40, new Zufall(null, seed), new MeineFehlerfunktion(null)));
	}

	@Test
	public void besteGeordnetUndElitebleibt(){
		Generation generation=generation(1L);
		double bisher=Double.MAX_VALUE;
		for(int lauf=0; lauf<20; lauf++){
			// In each round the best list must be sorted ascending by error, each stored error
			// must match a fresh evaluation, beste[0] must hold the smallest genguete, and the
			// best error must not rise between rounds.
			for(int i=1; i<generation.beste.length; i++)
				assertTrue(generation.besteguete[i-1]<=generation.besteguete[i]);
			for(int i=0; i<generation.beste.length; i++)
				assertEquals(generation.besteguete[i], generation.fehlerfunktion.berechne(generation.beste[i]), 0.0);
			assertEquals(Arrays.stream(generation.genguete).min().getAsDouble(), generation.besteguete[0], 0.0);
			assertTrue(generation.besteguete[0]<=bisher);
			bisher=generation.besteguete[0];
			generation.neueGeneration();
		}
	}

	@Test
	public void festerSeedWiederholtDenLauf(){
		Generation a=generation(7L), b=generation(7L);
		for(int lauf=0; lauf<5; lauf++){
			a.neueGeneration();
			b.neueGeneration();
		}
		// The two runs are compared with zero tolerance, so every draw must repeat exactly.
		assertArrayEquals(a.genguete, b.genguete, 0.0);
	}

	@Test
	public void reihenfolgeEnthaeltJedeStelleEinmal(){
		int[] index=new int[50];
		new Zufall(null, 3L).puzzelReihenfolge(index);
		int[] sortiert=index.clone();
		Arrays.sort(sortiert);
		for(int i=0; i<sortiert.length; i++)
			assertEquals(i, sortiert[i]);
	}

	@Test
	public void mutierenKipptGenauEinBit(){
		Zufall zufall=new Zufall(null, 4L);
		// Both genes draw from the same Zufall, so vorher gets different bits until copy
		// overwrites them.
		Gen gen=new Gen(zufall, 16), vorher=new Gen(zufall, 16);
		vorher.copy(gen);
		gen.mutieren(1);
		int verschieden=0;
		for(int i=0; i<16; i++)
			if(gen.arr[i]!=vorher.arr[i])
				verschieden++;
		assertEquals(1, verschieden);
	}

	// Alle Gene sind 1, nur beste[0] ist 0. stelle liefert 0 fuer die Eltern und 1 fuer jedes Bit:
	// das Kind nimmt alle Bits vom Partner q, der nie p=0 sein darf.
	@Test
	public void partnerIstNieDasGleicheGen(){
		Zufall zufall=new Zufall(null, 0L){
			public int stelle(int anzahl){ return(anzahl==2 ? 1 : 0); }
		};
		Generation generation=new Generation(null, 6, 4, 8, 0, zufall, new MeineFehlerfunktion(null));
		Arrays.fill(generation.beste[0].arr, 0);
		generation.neueGeneration();
		assertArrayEquals(new int[]{1, 1, 1, 1, 1, 1, 1, 1}, generation.gen[5].arr);
	}
}
