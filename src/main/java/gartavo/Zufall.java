package gartavo;

import java.util.Random;

import processing.core.PApplet;

public class Zufall{
	private PApplet pap;
	private long seed;
	private Random random;

	/**
	 * Mit festem seed wiederholt sich jeder Lauf des Programms.
	 */
	public Zufall(PApplet pap, long seed){
		this.pap=pap;
		this.seed=seed;
		random=new Random(seed);
	}

	public Zufall(PApplet pap){
		this(pap, System.nanoTime());
	}

	/**
	 * Gleichverteilte Stelle 0..anzahl-1.
	 */
	public int stelle(int anzahl){
		return(random.nextInt(anzahl));
	}

	/**
	 * Startet den Generator neu mit seinem seed und fuellt arr mit Zufallsbits 0/1.
	 */
	public void init(int[] arr){
		// Resetting to seed makes every init call fill the same pattern, and it also restarts the
		// sequence seen by later stelle calls.
		random.setSeed(seed);
		for(int i=0; i<arr.length; i++)
			arr[i]=stelle(2);
	}

	/**
	 * Fuellt index mit einer zufaelligen Reihenfolge von 0..index.length-1, jede Zahl einmal.
	 */
	public void puzzelReihenfolge(int[] index){
		for(int i=0; i<index.length; i++)
			index[i]=i;
		// This is a Fisher-Yates shuffle, where k covers 0..i so every order is equally likely.
		// Arrays of length 0 or 1 stay as filled.
		for(int i=index.length-1; i>0; i--){
			int k=stelle(i+1);
			int merker=index[i];index[i]=index[k];index[k]=merker;
		}
	}

	public void showReihenfolge(int[] index){
		for(int i=0; i<index.length; i++)
			System.out.print(index[i]+" ");
		System.out.println();
	}
}
