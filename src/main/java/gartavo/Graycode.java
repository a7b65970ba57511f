/*
 * Converts integers or doubles to and from bit arrays, in plain binary or Gray code, with bit 0
 * the least significant. Values are scaled linearly from a given range onto 0..2^n-1 for n bits,
 * and back. The array variants split one bit array into equal chunks, one per value. The Gray
 * variants convert the whole concatenated array around the binary ones.
 */
package gartavo;

import processing.core.PApplet;

//	Bemerkung: Die Werte, die die Klasse liefert, sind in manchen Faellen
// nicht genau dem angegebenen Intervall angepasst.

public class Graycode{
	private PApplet pap;
	public Graycode(PApplet pap){this.pap=pap;}

	/**
	 * Each Gray bit is the XOR of a binary bit and the next higher one, and the top bit is copied;
	 * e.g. 3 as [1,1,0] becomes [0,1,0].
	 */
	public void bin2gray(int[] gray, int[] bin){
		for(int i=0; i<bin.length; i++){
			if(i<bin.length-1){
				if(bin[i]!=bin[i+1])
					gray[i]=1;
				else
					gray[i]=0;
			}
			else {
				if(bin[i]!=0)
					gray[i]=1;
				else
					gray[i]=0;
			}
		}
	}
	public void gray2bin(int[] bin, int[] gray){
		// Walks from the top bit down, because each binary bit needs the decoded bit above it.
		for(int i=bin.length-1; i>=0; i--){
			if(i<bin.length-1){
				if(gray[i]!=bin[i+1])
					bin[i]=1;
				else
					bin[i]=0;
			}
			else {
				if(gray[i]!=0)
					bin[i]=1;
				else
					bin[i]=0;
			}
		}
	}
	
	public void showBitpattern(int[] bp){
		for(int i=0; i<bp.length; i++)
			System.out.print(bp[i]);
		System.out.println();
	}

	public void posint2bin(int[] bin, int wert, int maxwert){
		// Scales wert from 0..maxwert onto 0..2^n-1 with truncation, multiplying in long; e.g. 3
		// bits, wert 5, maxwert 10: 7*5/10=3, stored as [1,1,0]. maxwert 0 divides by zero.
		int maxgray=1;for(int i=0; i<bin.length; i++)maxgray*=2;maxgray--;
		wert=(int)((long)maxgray*wert/maxwert);
		for(int i=0; i<bin.length; i++){
			bin[i]=wert % 2;
			wert /=2;
		}
	}

	public void posint2gray(int[] gray, int wert, int maxwert){
		int[] bin=new int[gray.length];
		posint2bin(bin, wert, maxwert);
		bin2gray(gray, bin);
	}

	public int bin2posint(int[] bin, int maxwert){
		int wert=0, potenz=1;
		for(int i=0; i<bin.length; i++){
			wert+=bin[i]*potenz;
			potenz*=2;
		}
		// Inverse scaling, also truncated: [1,1,0] with maxwert 10 gives 3*10/7=4, not 5, the
		// inexactness the class note mentions.
		potenz--;
		return((int)((long)wert*maxwert/potenz));
	}
	
	public int gray2posint(int[] gray, int maxwert){
		int[] bin=new int[gray.length];
		gray2bin(bin, gray);
		return(bin2posint(bin, maxwert));
	}

	public void int2bin(int[] bin, int wert, int minwert, int maxwert){
		posint2bin(bin, wert-minwert, maxwert-minwert);
	}
	
	public void int2gray(int[] gray, int wert, int minwert, int maxwert){
		posint2gray(gray, wert-minwert, maxwert-minwert);
	}
	
	public int bin2int(int[] bin, int minwert, int maxwert){
		return(minwert+bin2posint(bin, maxwert-minwert));
	}
	
	public int gray2int(int[] gray, int minwert, int maxwert){
		return(minwert+gray2posint(gray, maxwert-minwert));
	}

	public void double2bin(int[] bin, double dwert, double dminwert, double dmaxwert){
		int maxbin=1;for(int i=0; i<bin.length; i++)maxbin*=2;maxbin--;
		// Adding 0.5 before truncating rounds to the nearest step instead of down; the input is
		// not clamped to the range.
		int wert=(int)(0.5+(dwert-dminwert)*maxbin/(dmaxwert-dminwert));
		posint2bin(bin, wert, maxbin);
	}
	
	public void double2gray(int[] gray, double dwert, double dminwert, double dmaxwert){
		int[] bin=new int[gray.length];
		double2bin(bin, dwert, dminwert, dmaxwert);
		bin2gray(gray, bin);
	}
	
	public double bin2double(int[] bin, double dminwert, double dmaxwert){
		int maxbin=1;for(int i=0; i<bin.length; i++)maxbin*=2;maxbin--;
		// With maxbin as maxwert, bin2posint returns the raw integer unchanged before the linear
		// mapping; 24 bits over [0,1000] give steps of about 0.0000596.
		int wert =bin2posint(bin, maxbin);
		return(dminwert+wert*(dmaxwert-dminwert)/maxbin);
	}

	public double gray2double(int[] gray, double dminwert, double dmaxwert){
		int[] bin=new int[gray.length];
		gray2bin(bin, gray);
		return(bin2double(bin, dminwert, dmaxwert));
	}
	
	/**
	 * Each value gets bin.length/dwert.length bits at offset i times that width; bits past the
	 * last full chunk stay untouched. With 48 bits and two values, value 0 uses bits 0..23 and
	 * value 1 uses bits 24..47.
	 */
	public void doublearr2bin( int[] bin, double[] dwert, double[] dminwert, double[] dmaxwert){
		int[][] bbin=new int[dwert.length][];
		for(int i=0; i<bbin.length; i++){
			bbin[i]=new int[bin.length/dwert.length];
			double2bin(bbin[i], dwert[i], dminwert[i], dmaxwert[i]);
		}
		for(int i=0; i<bbin.length; i++)
			for(int k=0; k<bbin[i].length; k++)
				bin[i*bbin[i].length+k]=bbin[i][k];
	}
	
	/**
	 * Gray coding spans the concatenated array, so a chunk's top bit depends on the next chunk;
	 * decode with gray2doublearr, not chunk by chunk.
	 */
	public void doublearr2gray( int[] gray, double[] dwert, double[] dminwert, double[] dmaxwert){
		int[] bin=new int[gray.length];
		doublearr2bin(bin, dwert, dminwert, dmaxwert);
		bin2gray(gray, bin);
	}

	/**
	 * Copies each chunk out and decodes it with that value's own range.
	 */
	public void bin2doublearr( double[] dwert, int[] bin, double[] dminwert, double[] dmaxwert){
		int[][] bbin=new int[dwert.length][];
		for(int i=0; i<bbin.length; i++){
			bbin[i]=new int[bin.length/dwert.length];
			for(int k=0; k<bbin[i].length; k++)
				bbin[i][k]=bin[i*bbin[i].length+k];
			dwert[i]=bin2double(bbin[i], dminwert[i], dmaxwert[i]);
		}
	}
	
	public void gray2doublearr( double[] dwert, int[] gray, double[] dminwert, double[] dmaxwert){
		int[] bin=new int[gray.length];
		gray2bin(bin, gray);
		bin2doublearr(dwert, bin, dminwert, dmaxwert);
	}

	public void intarr2bin( int[] bin, int[] dwert, int[] dminwert, int[] dmaxwert){
		int[][] bbin=new int[dwert.length][];
		for(int i=0; i<bbin.length; i++){
			bbin[i]=new int[bin.length/dwert.length];
			int2bin(bbin[i], dwert[i], dminwert[i], dmaxwert[i]);
		}
		for(int i=0; i<bbin.length; i++)
			for(int k=0; k<bbin[i].length; k++)
				bin[i*bbin[i].length+k]=bbin[i][k];
	}
	
	public void intarr2gray( int[] gray, int[] dwert, int[] dminwert, int[] dmaxwert){
		int[] bin=new int[gray.length];
		intarr2bin(bin, dwert, dminwert, dmaxwert);
		bin2gray(gray, bin);
	}

	public void bin2intarr( int[] dwert, int[] bin, int[] dminwert, int[] dmaxwert){
		int[][] bbin=new int[dwert.length][];
		for(int i=0; i<bbin.length; i++){
			bbin[i]=new int[bin.length/dwert.length];
			for(int k=0; k<bbin[i].length; k++)
				bbin[i][k]=bin[i*bbin[i].length+k];
			dwert[i]=bin2int(bbin[i], dminwert[i], dmaxwert[i]);
		}
	}
	
	public void gray2intarr( int[] dwert, int[] gray, int[] dminwert, int[] dmaxwert){
		int[] bin=new int[gray.length];
		gray2bin(bin, gray);
		bin2intarr(dwert, bin, dminwert, dmaxwert);
	}
	
	public void showParam( double[] param){
		for(int i=0; i<param.length; i++)
			System.out.println(i+".:"+param[i]);
	}
}
