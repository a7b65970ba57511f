/*
 * Runs the breeding and selection loop of a genetic algorithm over Gen arrays. initialisieren
 * creates random genes, scores each through the Fehlerfunktion and copies the lowest-error ones
 * into beste in ascending order. Each neueGeneration call keeps those elites and fills the other
 * slots by recombining pairs of elites. It then mutates genes after the elite slots and scores and
 * ranks again. genguete, index and bereits_gespeichert are indexed like gen; besteguete and
 * indexbeste like beste.
 */
package gartavo;

import processing.core.PApplet;

public class Generation{
	private PApplet pap;
	private Zufall zufall;
	public Fehlerfunktion fehlerfunktion;
	public Gen[] gen, beste;
	public int sooftmutieren;
	public double[] genguete, besteguete;
	private boolean[] bereits_gespeichert;
	private int[] index, indexbeste;
	
	public void initialisieren(int anzahlgene, int anzahlbeste, int anzahlstellen, int sooftmutieren, Zufall zufall, Fehlerfunktion fehlerfunktion){
		this.fehlerfunktion=fehlerfunktion;
		this.sooftmutieren=sooftmutieren;
		this.zufall=zufall;
		gen    	  =new Gen[anzahlgene];
		beste  		=new Gen[anzahlbeste];
		genguete 	=new double[anzahlgene];
		bereits_gespeichert=new boolean[anzahlgene];
		index     =new int[anzahlgene];
		indexbeste=new int[anzahlbeste];
		besteguete=new double[anzahlbeste];
		for(int i=0; i<gen.length; i++)
			gen[i]=new Gen(zufall, anzahlstellen);
		for(int i=0; i<beste.length; i++)
			beste[i]=new Gen(zufall, anzahlstellen);
		berechneFehler();
		findeBeste();
	}
	
	/**
	 * Defaults: 200 genes, 20 elites, 120 positions, 50 mutations, and a fresh Zufall.
	 */
	public Generation(PApplet pap, Fehlerfunktion fehlerfunktion){
		int anzahlgene   =200;
		int anzahlbeste  = 20;
		int anzahlstellen=120;
		int sooftmutieren= 50;
		Zufall zufall=new Zufall(pap);
		this.pap=pap;
		initialisieren(anzahlgene, anzahlbeste, anzahlstellen, sooftmutieren, zufall, fehlerfunktion);
	}

	public Generation(PApplet pap, int anzahlgene, int anzahlbeste, int anzahlstellen, int sooftmutieren, Zufall zufall, Fehlerfunktion fehlerfunktion){
		this.pap=pap;
		initialisieren(anzahlgene, anzahlbeste, anzahlstellen, sooftmutieren, zufall, fehlerfunktion);
	}
	
	public void berechneFehler(){
		for(int i=0; i<gen.length; i++)
			genguete[i]=fehlerfunktion.berechne(gen[i]);
	}
		
	/**
	 * Repeated minimum search: pass i takes the lowest error not yet chosen, so beste.length must
	 * not exceed gen.length. Genes are visited in the order held in index, and with <= the last
	 * visited of equal errors wins.
	 */
	public void findeBeste(){
		int    indexaktuell=0;
		double fehleraktuell=0.0;
		for(int i=0; i<bereits_gespeichert.length; i++)
			bereits_gespeichert[i]=false;
		zufall.puzzelReihenfolge(index);
		for(int i=0; i<beste.length; i++){
			boolean erstereintrag=true;
			for(int kk=0; kk<gen.length; kk++){
				int k=index[kk];
				if(	(!bereits_gespeichert[k])&&
						(	erstereintrag||
							(genguete[k]<=fehleraktuell)
						)
					){
					erstereintrag=false;
					fehleraktuell=genguete[k];
					indexaktuell=k;
				}
			}
			besteguete[i]=fehleraktuell;
			indexbeste[i]=indexaktuell;
			beste[i].copy(gen[indexaktuell]);
			bereits_gespeichert[indexaktuell]=true;
		}
	}

	public void neueGeneration(){
		// Elites return to the first slots.
		for(int i=0; i<beste.length; i++)
			gen[i].copy(beste[i]);
		for(int i=beste.length; i<gen.length; i++){
			int p=zufall.stelle(beste.length);
			// q is p plus an offset of at least 1, modulo beste.length, giving a second parent
			// other than p while the offset stays below beste.length; e.g. 5 elites, p=4, offset 3
			// gives q=2.
			int q=1+zufall.stelle(beste.length-1);q=(p+q)%beste.length;
			gen[i].rekombinieren(gen[p], gen[q]);
		}
		for(int i=0; i<sooftmutieren; i++){
			// Offset by beste.length so mutations fall after the elite slots.
			int p=beste.length+zufall.stelle(gen.length-beste.length);
			gen[p].mutieren(1);			
		}
		berechneFehler();
		findeBeste();
	}
}
