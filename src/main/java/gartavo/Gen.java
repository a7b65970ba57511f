package gartavo;

public class Gen{
	private Zufall zufall;
	public int[] arr;

	/**
	 * Zufallsbits, einzeln mit stelle(2) gezogen.
	 */
	public Gen(Zufall zufall, int anzahlstellen){
		this.zufall=zufall;
		arr=new int[anzahlstellen];
		for(int i=0; i<arr.length; i++)
			arr[i]=zufall.stelle(2);
	}

	/**
	 * Kopiert die Werte, nicht das Feld.
	 */
	public void copy(Gen gen){
		// gen.arr must be at least as long as arr, since only arr.length values are copied.
		for(int i=0; i<arr.length; i++)
			arr[i]=gen.arr[i];
	}

	public void mutieren(int anzahl){
		for(int i=0; i<anzahl; i++){
			// Positions are drawn with replacement, so a bit hit twice flips back and at most
			// anzahl bits change.
			int k=zufall.stelle(arr.length);
			arr[k]=1-arr[k];
		}
	}

	/**
	 * Jedes Bit stammt zufaellig von a oder von b.
	 */
	public void rekombinieren(Gen a, Gen b){
		for(int i=0; i<arr.length; i++){
			if(zufall.stelle(2)==0)
				arr[i]=a.arr[i];
			else
				arr[i]=b.arr[i];
		}
	}

	public void show(){
		for(int i=0; i<arr.length; i++)
			System.out.print(arr[i]);
		System.out.println();
	}
}
