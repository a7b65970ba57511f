/*
 * Checks the Graycode conversions: neighbouring integers differ in one bit, all-zero and all-one
 * bit strings map to the ends of the range, and arrays of doubles survive an encode and decode
 * round trip.
 */
package gartavo;

import static org.junit.Assert.*;

import org.junit.Test;

public class GraycodeTest{
	private Graycode graycode=new Graycode(null);

	@Test
	public void nachbarnUnterscheidenSichInEinemBit(){
		int[] alt=new int[4], neu=new int[4];
		for(int wert=1; wert<16; wert++){
			graycode.posint2gray(alt, wert-1, 15);
			graycode.posint2gray(neu, wert, 15);
			int verschieden=0;
			for(int i=0; i<4; i++)
				if(alt[i]!=neu[i])
					verschieden++;
			assertEquals(1, verschieden);
			assertEquals(wert, graycode.gray2posint(neu, 15));
		}
	}

	@Test
	public void nullenGebenMinimumEinsenMaximum(){
		assertEquals(-2.0, graycode.bin2double(new int[]{0, 0, 0, 0, 0}, -2.0, 3.0), 0.0);
		assertEquals( 3.0, graycode.bin2double(new int[]{1, 1, 1, 1, 1}, -2.0, 3.0), 0.0);
	}

	@Test
	public void gray2doublearrKehrtDoublearr2grayUm(){
		double[] min={0.0, 0.0}, max={1000.0, 100.0}, werte={123.456, 78.9}, zurueck=new double[2];
		int[] gray=new int[48];
		graycode.doublearr2gray(gray, werte, min, max);
		graycode.gray2doublearr(zurueck, gray, min, max);
		for(int i=0; i<2; i++)
			assertEquals(werte[i], zurueck[i], (max[i]-min[i])/((1<<24)-1));
	}
}
