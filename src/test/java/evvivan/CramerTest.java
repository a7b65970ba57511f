/*
 * Checks Cramer.loese on systems of order 2, 3 and 4, and its false result for a singular matrix
 * and for orders 1 and 5.
 */
package evvivan;

import static org.junit.Assert.*;

import org.junit.Test;

public class CramerTest{

	@Test
	public void loestOrdnungZweiBisVier(){
		double[] x=new double[2];
		assertTrue(Cramer.loese(x, new double[][]{{2, 1}, {1, 3}}, new double[]{3, 5}));
		// The determinant is 2*3-1*1 = 5, so x = ((3*3-1*5)/5, (2*5-3*1)/5) = (0.8, 1.4).
		assertEquals(5.0, Cramer.det, 1e-12);
		assertArrayEquals(new double[]{0.8, 1.4}, x, 1e-12);

		double[][] A3={{2, 1, -1}, {-3, -1, 2}, {-2, 1, 2}};
		double[] x3=new double[3];
		assertTrue(Cramer.loese(x3, A3, new double[]{8, -11, -3}));
		assertArrayEquals(new double[]{2, 3, -1}, x3, 1e-12);

		double[][] A4={{4, 1, 0, 2}, {1, 3, -1, 0}, {0, 2, 5, 1}, {3, 0, 1, 6}};
		double[] loesung={1, -2, 3, 0.5}, b4=new double[4], x4=new double[4];
		// b4 is built as A4 times a known solution, so the expected result is exact by
		// construction.
		for(int i=0; i<4; i++)
			for(int k=0; k<4; k++)
				b4[i]+=A4[i][k]*loesung[k];
		assertTrue(Cramer.loese(x4, A4, b4));
		assertArrayEquals(loesung, x4, 1e-12);
	}

	@Test
	public void singulaerOderFalscheOrdnungGibtFalse(){
		double[] x={7, 7, 7};
		// Row two is twice row one, so the determinant is zero, and x must keep its old 7s.
		assertFalse(Cramer.loese(x, new double[][]{{1, 2, 3}, {2, 4, 6}, {1, 0, 1}}, new double[]{1, 2, 3}));
		assertArrayEquals(new double[]{7, 7, 7}, x, 0.0);
		assertFalse(Cramer.loese(x, new double[][]{{1}}, new double[]{1}));
		assertFalse(Cramer.loese(new double[5], new double[5][5], new double[5]));
	}
}
