/*
 * Exercises the genetic algorithm classes from a console main. It prints two results of
 * Zufall.init, creates, mutates and recombines 8-position genes, and shows a puzzelReihenfolge
 * order. It then runs a 10-gene, 3-elite Generation for nine rounds with MeineFehlerfunktion. main
 * creates the PApplet directly, so setup and draw never start.
 */
package gartavo;

import processing.core.PApplet;

public class Test extends PApplet{

	public void initialisieren(){
		Zufall zufall=new Zufall(this, 0L);
		int[] arr=new int[8];
		zufall.init(arr);
		for(int i=0; i<arr.length; i++)
			System.out.print(arr[i]);
		System.out.println();
		zufall.init(arr);
		for(int i=0; i<arr.length; i++)
			System.out.print(arr[i]);
		System.out.println();
		Gen gen1=new Gen(zufall, 8);
		Gen gen2=new Gen(zufall, 8);
		Gen gen3=new Gen(zufall, 8);
		System.out.println();
		gen1.show();
		gen2.show();
		gen1.mutieren(1);
		System.out.println();
		gen1.show();
		System.out.println();
		gen3.rekombinieren(gen1, gen2);
		gen3.show();
		
		int[] index=new int[10];
		zufall.puzzelReihenfolge(index);
		zufall.showReihenfolge(index);
		
		MeineFehlerfunktion fehlerfunktion=new MeineFehlerfunktion(this);
		int anzahlgene   =10;
		int anzahlbeste  = 3;
		int anzahlstellen= 8;
		int sooftmutieren=20;
		Generation generation=new Generation(this, anzahlgene, anzahlbeste, anzahlstellen, sooftmutieren, zufall, fehlerfunktion);
		
		int MAXDURCHLAEUFE=9;
		for(int i=0; i<MAXDURCHLAEUFE; i++){
			System.out.println("BESTES ERGEBNIS BEI DURCHLAUF Nr."+i+":");
			Gen bestesgen=generation.beste[0];
			fehlerfunktion.berechneUndZeige(bestesgen);
			// The last round is only reported, since a further generation would never be shown.
			if(i<(MAXDURCHLAEUFE-1))
				generation.neueGeneration();
		}
	}
	
  public static void main(String[ ] args) {
    Test test=new Test();
    test.initialisieren();
  }


}
